/*
 * Runs the steps of the sample programs BeispieleiText and PDFConverterMain against files shipped
 * in the project root, reusing the text and image readers of PDFConverterTest. Each PDF goes into
 * a temporary directory and is checked for expected words and for embedded images found by width.
 */
package net.seltatia.facade.pdf;

import static net.seltatia.facade.pdf.PDFConverterTest.imageWidths;
import static net.seltatia.facade.pdf.PDFConverterTest.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The two programs' own steps with the files shipped in the project root, where Surefire runs.
 */
public class SampleProgramsTest {
	
	@TempDir
	Path dir;
	
	@Test
	public void beispieleiTextWritesTextAndHtmlWithImage() throws IOException {
		Path text = dir.resolve("ergebnis1.pdf");
		Path html = dir.resolve("ergebnis2.pdf");
		// A new instance for each step keeps the two outputs independent.
		new BeispieleiText().createPdf(text.toString());
		new BeispieleiText().createPdfFromHtml(BeispieleiText.HTML, html.toString());
		assertTrue(text(text).contains("Hallo iText!"));
		assertTrue(text(html).contains("Hello World"));
		// the paragraph after the closed <h2> is set in the regular face, not the headings' bold one
		assertTrue(new String(Files.readAllBytes(html), StandardCharsets.ISO_8859_1).contains("/BaseFont/Times-Roman"));
		assertEquals(List.of(200), imageWidths(html));
	}
	
	@Test
	public void pdfConverterMainConvertsShippedFilesWithImages() throws IOException {
		Path file = dir.resolve("result6.pdf");
		Path html = dir.resolve("result4.pdf");
		// Passing "resources" as base resolves the shipped HTML's relative image paths against
		// that directory under the working directory.
		PDFConverter.htmlFileToPDF(PDFConverterMain.SOURCE_PATH2, file.toString(), "resources");
		PDFConverter.htmlTextToPDF(PDFConverterMain.HTML_TEXT2, html.toString(), "resources");
		assertTrue(text(file).contains("Logo"));
		assertEquals(List.of(200), imageWidths(file));
		assertTrue(text(html).contains("Orangen"));
		// containsAll allows further images; both the 200-pixel logo and a 16-pixel image must be
		// embedded.
		assertTrue(imageWidths(html).containsAll(List.of(200, 16)));
	}
}
