/*
 * Stand-in for iText's layout Document (the iText packages are AGPL-licensed and not used here).
 * It adds paragraphs to the OpenPDF document behind PdfDocument, which wraps long text and breaks
 * it across pages.
 */
package com.itextpdf.layout;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.Paragraph;

public class Document {
	
	private final PdfDocument pdf;
	
	public Document(PdfDocument pdf) {
		this.pdf = pdf;
	}
	
	public void add(Paragraph paragraph) {
		pdf.add(paragraph);
	}
	
	public void close() {
		pdf.close();
	}
}
