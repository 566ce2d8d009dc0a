/*
 * Checks PDFConverter's four entry points by writing PDFs into a per-test temporary directory and
 * reading them back with OpenPDF. text() pulls the words from every page, and imageWidths() lists
 * the embedded images, so each test asserts on both content and images. The image tests copy
 * resources/iTextLogo.png, relative to the working directory, next to the output as logo.png so
 * that the relative src can resolve. The URL test serves page and image from a local HttpServer.
 */
package net.seltatia.facade.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStream;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.sun.net.httpserver.HttpServer;

public class PDFConverterTest {
	
	static final String HTML = "<h1>Einkaufsliste</h1><ul><li>Bananen</li><li>Äpfel</li></ul>";
	/**
	 * The relative src finds logo.png only through a base directory or URL; without one no image
	 * is embedded, as htmlFileToPDFWithAndWithoutBase expects.
	 */
	static final String HTML_IMG = "<p>Mit Bild</p><img src=\"logo.png\">";
	
	/**
	 * JUnit injects a fresh directory for each test method, so file names may repeat across tests.
	 */
	@TempDir
	Path dir;
	
	/**
	 * The text of all pages of a PDF.
	 */
	static String text(Path pdf) throws IOException {
		PdfReader reader = new PdfReader(pdf.toString());
		StringBuilder text = new StringBuilder();
		// PdfReader numbers pages from 1, hence the inclusive bound; the newline keeps words of
		// adjacent pages apart.
		for(int i = 1; i <= reader.getNumberOfPages(); i++) {
			text.append(new PdfTextExtractor(reader).getTextFromPage(i)).append('\n');
		}
		reader.close();
		return text.toString();
	}
	
	/**
	 * The pixel widths of the images that a PDF holds.
	 */
	static List<Integer> imageWidths(Path pdf) throws IOException {
		PdfReader reader = new PdfReader(pdf.toString());
		List<Integer> widths = new ArrayList<>();
		// Scans every indirect object from 1 up to the xref size and keeps streams whose /Subtype
		// is /Image, reading their /Width entry.
		for(int i = 1; i < reader.getXrefSize(); i++) {
			PdfObject object = reader.getPdfObject(i);
			if(object instanceof PdfStream && PdfName.IMAGE.equals(((PdfStream) object).get(PdfName.SUBTYPE))) {
				widths.add(((PdfNumber) ((PdfStream) object).get(PdfName.WIDTH)).intValue());
			}
		}
		reader.close();
		return widths;
	}
	
	@Test
	public void textToPDFWritesEachLine() throws IOException {
		Path pdf = dir.resolve("text.pdf");
		PDFConverter.textToPDF("Erste Zeile\nZweite Zeile\nDritte Zeile", pdf.toString());
		String text = text(pdf);
		assertTrue(text.contains("Erste Zeile"), text);
		assertTrue(text.contains("Zweite Zeile"), text);
		assertTrue(text.contains("Dritte Zeile"), text);
	}
	
	@Test
	public void htmlTextToPDFWritesHeadingAndList() throws IOException {
		Path pdf = dir.resolve("html.pdf");
		PDFConverter.htmlTextToPDF(HTML, pdf.toString());
		String text = text(pdf);
		assertTrue(text.contains("Einkaufsliste"), text);
		assertTrue(text.contains("Bananen"), text);
		assertTrue(text.contains("Äpfel"), text);
	}
	
	@Test
	public void htmlTextToPDFLoadsImageFromBaseDirectory() throws IOException {
		Files.copy(Path.of("resources/iTextLogo.png"), dir.resolve("logo.png"));
		Path pdf = dir.resolve("bild.pdf");
		PDFConverter.htmlTextToPDF(HTML_IMG, pdf.toString(), dir.toString());
		// A list of exactly one 200 means the logo was found once through the base directory.
		assertEquals(List.of(200), imageWidths(pdf));
	}
	
	@Test
	public void htmlFileToPDFWithAndWithoutBase() throws IOException {
		Files.copy(Path.of("resources/iTextLogo.png"), dir.resolve("logo.png"));
		Path source = Files.writeString(dir.resolve("seite.html"), HTML + HTML_IMG);
		Path plain = dir.resolve("ohne.pdf");
		Path withBase = dir.resolve("mit.pdf");
		PDFConverter.htmlFileToPDF(source.toString(), plain.toString());
		PDFConverter.htmlFileToPDF(source.toString(), withBase.toString(), dir.toString());
		String text = text(plain);
		assertTrue(text.contains("Äpfel"), text);
		// Without a base, logo.png beside seite.html is not picked up, so the PDF holds no image
		// while its text is still complete.
		assertEquals(List.of(), imageWidths(plain));
		assertEquals(List.of(200), imageWidths(withBase));
	}
	
	@Test
	public void urlToPDFLoadsPageAndRelativeImage() throws IOException {
		byte[] page = HTML_IMG.getBytes(StandardCharsets.UTF_8);
		byte[] image = Files.readAllBytes(Path.of("resources/iTextLogo.png"));
		// Port 0 lets the system choose a free port, read back for the URL below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Only /seiten/logo.png returns the image and every other path returns the page, so
			// the image arrives only if src resolves against the page's directory.
			byte[] body = exchange.getRequestURI().getPath().equals("/seiten/logo.png") ? image : page;
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			Path pdf = dir.resolve("web.pdf");
			PDFConverter.urlToPDF("http://127.0.0.1:" + server.getAddress().getPort() + "/seiten/index.html", pdf.toString());
			String text = text(pdf);
			assertTrue(text.contains("Mit Bild"), text);
			assertEquals(List.of(200), imageWidths(pdf));
		} finally {
			// Stopping in finally releases the port even when an assertion fails.
			server.stop(0);
		}
	}
	
	@Test
	public void missingArgumentsWriteNoFile() throws IOException {
		// Every call below lacks one argument (null or empty text, source, destination or base),
		// and all share this destination, so any written file would fail the check.
		String dest = dir.resolve("leer.pdf").toString();
		PDFConverter.textToPDF(null, dest);
		PDFConverter.textToPDF("", dest);
		PDFConverter.textToPDF("Text", "");
		PDFConverter.htmlTextToPDF(null, dest);
		PDFConverter.htmlTextToPDF(HTML, null);
		PDFConverter.htmlTextToPDF(HTML, dest, null);
		PDFConverter.htmlTextToPDF(HTML, dest, "");
		PDFConverter.htmlFileToPDF("", dest);
		PDFConverter.htmlFileToPDF("html_file1.html", dest, null);
		PDFConverter.urlToPDF(null, dest);
		PDFConverter.urlToPDF("http://127.0.0.1/", "");
		assertFalse(new File(dest).exists());
	}
}
