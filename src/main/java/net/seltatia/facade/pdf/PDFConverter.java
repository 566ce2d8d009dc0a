package net.seltatia.facade.pdf;

import com.itextpdf.html2pdf.ConverterProperties;
import com.itextpdf.html2pdf.HtmlConverter;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.Paragraph;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Utility class for the coversion of text, HTML or web pages into PDF files.
 */
public class PDFConverter {
	
	/**
	 * Takes a text string as input and converts it into a PDF, starting a new paragraph
	 * on every line break.
	 * @param text text to be converted into PDF
	 * @param dest path and filename of generated PDF
	 * @throws IOException in case of an error with the file 
	 */
	public static void textToPDF(String text, String dest) throws IOException {
		// Null or empty input returns without writing anything and without an exception, so the
		// caller cannot tell that no file was created.
		if(text == null || text.length() == 0 || dest == null || dest.length() == 0) {
			return;
		}
		PdfWriter writer = new PdfWriter(new FileOutputStream(dest));
		PdfDocument pdf = new PdfDocument(writer);
		Document document = new Document(pdf);
		// Each line becomes one paragraph. Example: "a\n\nb\n" gives ["a", "", "b"], so there are
		// three paragraphs with an empty one in the middle, and the trailing line break is dropped
		// by split.
		String[] lines = text.split("\n");
		for(int i = 0; i < lines.length; i++) {
			document.add(new Paragraph(lines[i]));
		}
		// Closing the Document closes the writer and completes the PDF; it must come after the
		// last add.
		document.close();
	}
	
	/**
	 * Takes an HTML string as input and converts it into a PDF.
	 * @param htmlText text with valid HTML content
	 * @param dest path and filename of generated PDF
	 * @throws IOException in case of an error with the file 
	 */
	public static void htmlTextToPDF(String htmlText, String dest) throws IOException {
		if(htmlText == null || htmlText.length() == 0 || dest == null || dest.length() == 0) {
			return;
		}
		HtmlConverter.convertToPdf(htmlText, new FileOutputStream(dest));
	}
	
	/**
	 * Takes an HTML string as input and converts it into a PDF. In case the HTML content
	 * contains image or other elements with a source path that is not absolute and therefore
	 * cannot directly be resolved, the base URI provided as third method parameter will get
	 * prefixed to those "relative" paths.
	 * @param htmlText text with valid HTML content
	 * @param dest path and filename of generated PDF
	 * @param baseUri URI of the base directory to get prepended to relative resource paths
	 * @throws IOException in case of an error with the file
	 */
	public static void htmlTextToPDF(String htmlText, String dest, String baseUri) throws IOException {
		// All three arguments are required here. A missing base URI does not fall back to the
		// two-argument variant; the method returns without writing.
		if(htmlText == null || htmlText.length() == 0 || dest == null || dest.length() == 0
				|| baseUri == null || baseUri.length() <= 0) {
			return;
		}
		ConverterProperties properties = new ConverterProperties();
		properties.setBaseUri(baseUri);
		HtmlConverter.convertToPdf(htmlText, new FileOutputStream(dest), properties);
	}
	
	/**
	 * Takes an HTML file as input and converts it into a PDF.
	 * @param source input file with valid HTML content
	 * @param dest path and filename of generated PDF
	 * @throws IOException in case of an error with the file 
	 */
	public static void htmlFileToPDF(String source, String dest) throws IOException {
		if(source == null || source.length() == 0 || dest == null || dest.length() == 0) {
			return;
		}
		HtmlConverter.convertToPdf(new FileInputStream(new File(source)), new FileOutputStream(dest));
	}
	
	/**
	 * Takes an HTML file as input and converts it into a PDF. In case the HTML content
	 * contains image or other elements with a source path that is not absolute and therefore
	 * cannot directly be resolved, the base URI provided as third method parameter will get
	 * prefixed to those "relative" paths.
	 * @param source input file with valid HTML content
	 * @param dest path and filename of generated PDF
	 * @param baseUri URI of the base directory to get prepended to relative resource paths
	 * @throws IOException in case of an error with the file
	 */
	public static void htmlFileToPDF(String source, String dest, String baseUri) throws IOException {
		if(source == null || source.length() == 0 || dest == null || dest.length() == 0
				|| baseUri == null || baseUri.length() <= 0) {
			return;
		}
		ConverterProperties properties = new ConverterProperties();
		properties.setBaseUri(baseUri);
		// Relative sources in the file resolve against baseUri, not against the location of the
		// source file.
		HtmlConverter.convertToPdf(new FileInputStream(new File(source)), new FileOutputStream(dest), properties);
	}
	
	/**
	 * Takes an URL to redirect to a web page as input and converts it into a PDF.
	 * @param url URI of the web page for conversion 
	 * @param dest path and filename of generated PDF
	 * @throws IOException in case of an error with the file 
	 */
	public static void urlToPDF(String url, String dest) throws IOException {
		if(url == null || url.length() == 0 || dest == null || dest.length() == 0) {
			return;
		}
		InputStream in = new URL(url).openStream();
		ConverterProperties properties = new ConverterProperties();
		// The page URL doubles as base URI, so relative images, stylesheets and links on the
		// fetched page resolve against that page.
		properties.setBaseUri(url);
		HtmlConverter.convertToPdf(in, new FileOutputStream(dest), properties);
	}
}
