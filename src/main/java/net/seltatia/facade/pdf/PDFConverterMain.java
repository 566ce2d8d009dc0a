/*
 * Sample inputs are passed once to each PDFConverter method, producing seven PDFs under results/.
 * The calls run in order inside one try block. The first IOException stops all later conversions,
 * while files already written stay on disk. The converter methods return without writing anything
 * when an argument is null or empty, so every constant here must be non-empty to yield a file.
 */
package net.seltatia.facade.pdf;

import java.io.IOException;

public class PDFConverterMain {
	
	/**
	 * textToPDF splits on "\n", so this text becomes two paragraphs.
	 */
	public static final String TEXT1 = "Sehr geehrte Damen und Herren,\nWir freuen uns...";
	/**
	 * This text has three "\n" breaks, so textToPDF turns it into four paragraphs. Each long line
	 * wraps inside its own paragraph.
	 */
	public static final String TEXT2 = "Es ist schon eine seltsame Geschichte: Der Kutscher Salim wurde stumm. Wäre "
		+ "sie nicht vor meinen Augen geschehen, ich hätte sie für übertrieben gehalten. "
		+ "Sie begann im August 1959 im alten Viertel von Damaskus. "
		+ "Wollte ich eine ähnlich unglaubliche Geschichte erfinden, so wäre "
		+ "Damaskus der beste Ort dafür. Nirgendwo anders als in Damaskus könnte sie spielen.\n"
		+ "Unter den Einwohnern von Damaskus gab es zu jener Zeit "
		+ "seltsame Menschen. Wen wundert das bei einer alten Stadt? Man sagt, wenn eine "
		+ "Stadt über tausend Jahre ununterbrochen bewohnt bleibt, "
		+ "versieht sie ihre Einwohner mit Merkwürdigkeiten, die sich in den vergangenen Epochen "
		+ "angesammelt haben. Damaskus blickt sogar auf ein paar tausend Jahre zurück. "
		+ "Da kann man sich vorstellen, was für sonderbare Menschen in den verwinkelten Gassen "
		+ "dieser Stadt herumlaufen. "
		+ "Der alte Kutscher Salim war der merkwürdigste unter ihnen. Er war klein und "
		+ "schmächtig, doch seine warme und tiefe Stimme ließ ihn leicht als einen großen Mann "
		+ "mit breiten Schultern erscheinen, und schon zu Lebzeiten wurde er zur Legende, "
		+ "was nicht viel heißen will in einer Stadt, wo Legenden und Pistazienrollen nur "
		+ "zwei von tausendundeiner Spezialität sind.\n"
		+ "Durch die vielen Putsche der fünfziger Jahre verwechselten die Bewohner des alten "
		+ "Viertels die Namen von Ministern und Politikern nicht selten mit denen von "
		+ "Schauspielern und anderen Berühmtheiten. Aber für alle gab es im alten Stadtviertel "
		+ "nur diesen einen Kutscher Salim, der solche Geschichten erzählen konnte, dass die "
		+ "Zuhörer lachen und weinen mussten..\n"
		+ "Unter den merkwürdigen Menschen hatten einige für jedes Geschehen ein passendes "
		+ "Sprichwort parat. Doch es gab nur einen Mann in Damaskus, der zu allem eine Geschichte wusste, "
		+ "ob man sich nun in den Finger geschnitten, sich eine Erkältung geholt oder "
		+ "unglücklich verliebt hatte. "
		+ "Wie aber wurde der Kutscher Salim zum bekanntesten Erzähler "
		+ "in unserem Viertel? Die Antwort auf diese Frage ist, wie nicht anders zu erwarten, "
		+ "eine Geschichte.";
	
	/**
	 * This HTML has no relative resources, so main converts it without a base URI.
	 */
	public static final String HTML_TEXT1 = "<h1>Einkaufsliste</h1><ul><li>Bananen</li><li>Äpfel</li><li>Trauben</li><li>Ananas</li><li>Orangen</li></ul>";
	/**
	 * Both images are given as relative CSS url() values, so they load only when a base URI is
	 * passed, as main does, which makes them resources/iTextLogo.png and
	 * resources/iTextLogoSmall.png.
	 */
	public static final String HTML_TEXT2 = "<body style=\"background-image: url('iTextLogo.png'); background-repeat: no-repeat; background-color: rgba(255,255,255,0.8); background-blend-mode: lighten\"><h1>Einkaufsliste</h1><ul style=\"list-style-image: url('iTextLogoSmall.png')\"><li>Bananen</li><li>Äpfel</li><li>Trauben</li><li>Ananas</li><li>Orangen</li></ul></body>";

	/**
	 * These source paths are relative to the working directory and are opened with
	 * FileInputStream. A missing file throws FileNotFoundException.
	 */
	public static final String SOURCE_PATH1 = "html_file1.html";
	public static final String SOURCE_PATH2 = "html_file2.html";
	public static final String SOURCE_URL = "https://de.wikipedia.org/wiki/Der_Zauberlehrling";

	/**
	 * FileOutputStream does not create directories, so results/ must already exist. Otherwise the
	 * very first call throws and nothing is produced.
	 */
	public static final String DEST_PATH1 = "results/result1.pdf";
	public static final String DEST_PATH2 = "results/result2.pdf";
	public static final String DEST_PATH3 = "results/result3.pdf";
	public static final String DEST_PATH4 = "results/result4.pdf";
	public static final String DEST_PATH5 = "results/result5.pdf";
	public static final String DEST_PATH6 = "results/result6.pdf";
	public static final String DEST_PATH7 = "results/result7.pdf";

	public static void main(String[] args) {
		try {
			PDFConverter.textToPDF(TEXT1, DEST_PATH1);
			PDFConverter.textToPDF(TEXT2, DEST_PATH2);
			PDFConverter.htmlTextToPDF(HTML_TEXT1, DEST_PATH3);
			PDFConverter.htmlTextToPDF(HTML_TEXT2, DEST_PATH4, "resources");
			// This call gets no base URI. Only html_file2.html, converted on the next line, has
			// its relative paths resolved against resources.
			PDFConverter.htmlFileToPDF(SOURCE_PATH1, DEST_PATH5);
			PDFConverter.htmlFileToPDF(SOURCE_PATH2, DEST_PATH6, "resources");
			// This call needs network access. The converter sets SOURCE_URL as the base URI, so
			// the page's images and stylesheets load from the same site.
			PDFConverter.urlToPDF(SOURCE_URL, DEST_PATH7);
		} catch (IOException e) {
			// Only the message is printed, without a stack trace, and main then ends normally.
			System.out.println(e.getMessage());
		}
	}

}
