/*
 * Stand-in for iText's PdfDocument (the iText packages are AGPL-licensed and not used here).
 * It is an open OpenPDF document that writes through OpenPDF's PdfWriter into the writer's stream;
 * closing it finishes the file and closes the stream.
 */
package com.itextpdf.kernel.pdf;

public class PdfDocument extends com.lowagie.text.Document {
	
	public PdfDocument(PdfWriter writer) {
		com.lowagie.text.pdf.PdfWriter.getInstance(this, writer.out);
		open();
	}
}
