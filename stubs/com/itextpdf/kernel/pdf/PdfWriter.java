/*
 * Stand-in for iText's PdfWriter (the iText packages are AGPL-licensed and not used here).
 * It holds the stream that PdfDocument hands on to OpenPDF's PdfWriter.
 */
package com.itextpdf.kernel.pdf;

import java.io.OutputStream;

public class PdfWriter {
	
	final OutputStream out;
	
	public PdfWriter(OutputStream out) {
		this.out = out;
	}
}
