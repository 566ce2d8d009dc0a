/*
 * Stand-in for iText's Paragraph (the iText packages are AGPL-licensed and not used here).
 * It is an OpenPDF paragraph of the given text.
 */
package com.itextpdf.layout.element;

public class Paragraph extends com.lowagie.text.Paragraph {
	
	public Paragraph(String text) {
		super(text);
	}
}
