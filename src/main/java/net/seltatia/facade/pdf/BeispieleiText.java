/*
 * Three ways to make a PDF with iText are shown: laying out a paragraph directly, converting an
 * inline HTML string, and converting a web page fetched from a URL. main runs them in that order,
 * each on a fresh instance, writing the three DEST files into the working directory. An
 * IOException from any step leaves main and skips the steps after it.
 */
package net.seltatia.facade.pdf;

import com.itextpdf.html2pdf.ConverterProperties;
import com.itextpdf.html2pdf.HtmlConverter;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.Paragraph;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BeispieleiText {
	
	public static final String DEST1 = "ergebnis1.pdf";
	public static final String DEST2 = "ergebnis2.pdf";
	public static final String DEST3 = "ergebnis3.pdf";
	
	/**
	 * The image src is relative, so it is resolved against BASE_URL and loads as
	 * resources/iTextLogo.png.
	 */
	public static final String HTML =
			"<h1>Test</h1>"
			+ "<h2>Test1</h2>"
			+ "<p>Hello World</p>"
			+ "<img src=\"iTextLogo.png\">";
	/**
	 * This is a relative path, so it is resolved against the working directory at run time.
	 */
	public static final String BASE_URL = "resources";
	
	public static final String SOURCE_HTML = "https://www.google.com";
	
	
	public static void main(String args[]) throws IOException {
		new BeispieleiText().createPdf(DEST1);
		new BeispieleiText().createPdfFromHtml(HTML, DEST2);
		new BeispieleiText().createPdfFromHtmlUrl(SOURCE_HTML, DEST3);
	}
	
	
	public void createPdf(String dest) throws IOException {
		//Initialize PDF writer
		PdfWriter writer = new PdfWriter(new FileOutputStream(dest));
		//Initialize PDF document
		PdfDocument pdf = new PdfDocument(writer);
		
		Document document = new Document(pdf);
		document.add(new Paragraph("Hallo iText!"));
		
		// Closing the layout document also closes the PdfDocument and its writer, which finishes
		// and flushes the file. Without this call the PDF is left incomplete.
		document.close();
	}
	
	
	public void createPdfFromHtml(String html, String dest) throws IOException {
		ConverterProperties properties = new ConverterProperties();
		properties.setBaseUri(BASE_URL);
		HtmlConverter.convertToPdf(html, new FileOutputStream(dest), properties);
	}
	
	public void createPdfFromHtmlUrl(String url, String dest) throws IOException {
		InputStream in = new URL(url).openStream();
		ConverterProperties properties = new ConverterProperties();
		// The page's own address is the base URI, so relative links inside the fetched HTML
		// resolve against that page.
		properties.setBaseUri(url);
		HtmlConverter.convertToPdf(in, new FileOutputStream(dest), properties);
	}

}
