/*
 * Stand-in for iText's ConverterProperties (the iText packages are AGPL-licensed and not used here).
 * It only keeps the base URI that HtmlConverter hands on to Flying Saucer.
 */
package com.itextpdf.html2pdf;

public class ConverterProperties {
	
	String baseUri;
	
	public void setBaseUri(String baseUri) {
		this.baseUri = baseUri;
	}
}
