/*
 * Stand-in for iText's HtmlConverter (the iText packages are AGPL-licensed and not used here).
 * jsoup parses the HTML and turns it into a DOM, Flying Saucer lays it out and writes the PDF.
 */
package com.itextpdf.html2pdf;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.jsoup.Jsoup;
import org.jsoup.helper.W3CDom;
import org.xhtmlrenderer.pdf.ITextRenderer;

public class HtmlConverter {
	
	public static void convertToPdf(String html, OutputStream pdfStream) throws IOException {
		convertToPdf(html, pdfStream, new ConverterProperties());
	}
	
	public static void convertToPdf(String html, OutputStream pdfStream, ConverterProperties properties) throws IOException {
		writePdf(Jsoup.parse(html), pdfStream, properties);
	}
	
	public static void convertToPdf(InputStream htmlStream, OutputStream pdfStream) throws IOException {
		convertToPdf(htmlStream, pdfStream, new ConverterProperties());
	}
	
	public static void convertToPdf(InputStream htmlStream, OutputStream pdfStream, ConverterProperties properties) throws IOException {
		// Without a charset jsoup finds it from the byte order mark or the meta tag, else UTF-8.
		writePdf(Jsoup.parse(htmlStream, null, ""), pdfStream, properties);
	}
	
	/**
	 * Lays out the HTML and writes it as PDF, then closes the PDF stream, which the callers leave
	 * open. An absolute URL as base URI is used as it is; any other value is a directory relative
	 * to the working directory, and without one the working directory is the base.
	 */
	private static void writePdf(org.jsoup.nodes.Document html, OutputStream pdfStream, ConverterProperties properties) throws IOException {
		String base = properties.baseUri == null ? "" : properties.baseUri;
		if(!base.matches("(?i)(https?|file):.*")) {
			base = new File(base).getAbsoluteFile().toURI().toString();
		}
		try(pdfStream) {
			ITextRenderer renderer = new ITextRenderer();
			renderer.setDocument(W3CDom.convert(html), base);
			renderer.layout();
			renderer.createPDF(pdfStream);
		}
	}
}
