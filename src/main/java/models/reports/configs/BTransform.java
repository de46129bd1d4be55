package models.reports.configs;

import lombok.Getter;
import lombok.Setter;

import models.JsonSettings;
import models.reports.configs.formats.BTransformExcel;
import models.reports.configs.formats.BTransformPDF;

/**
 * The transform settings of a report default: the output format chosen ("convertType": pdf,
 * excel, word, html, text or xml) and the settings of each format. Stored as JSON on its
 * ReportDefault. Properties the browser adds that have no field here are kept as they are.
 */
@Getter
@Setter
public class BTransform extends JsonSettings {

	private String convertType = "pdf";

	private BTransformPDF pdf = new BTransformPDF();

	private BTransformExcel excel = new BTransformExcel();

	private Word word = new Word();

	private Html html = new Html();

	private Text text = new Text();

	private Xml xml = new Xml();

	/**
	 * What every output format has: its convert mode, font size, orientation and paper, the design
	 * chosen (0: the report's default design), and a macro or template to apply.
	 */
	@Getter
	@Setter
	public abstract static class Format extends JsonSettings {

		private String convMode = "as-is";

		private double fontSize = 10;

		private String orientation = "portrait";

		private String paperType = "";

		private long designId;

		private boolean withMacro;

		private String macroName = "";

		private boolean withTemplate;

		private String templateName = "";

	}

	/** Word output: margins, logo and background. */
	@Getter
	@Setter
	public static class Word extends Format {

		private double leftMargin;

		private double topMargin;

		private String logoName = "";

		private String bgName = "";
	}

	/** HTML output: its logo. */
	@Getter
	@Setter
	public static class Html extends Format {

		private String logoName = "";
	}

	/** Plain text output. */
	public static class Text extends Format {
	}

	/** XML output: whether it is signed. */
	@Getter
	@Setter
	public static class Xml extends Format {

		private boolean hasSign;

		public Xml() {
			setConvMode("standard");
		}
	}
}
