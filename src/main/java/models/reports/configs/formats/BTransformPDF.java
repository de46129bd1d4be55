package models.reports.configs.formats;

import lombok.Getter;
import lombok.Setter;

import models.reports.configs.BTransform;

/**
 * PDF output settings of a transform: convert mode ("native format", "custom design" or "plain
 * text"), layout (margins, line spacing, font scales), logo and background by name, security
 * (password and permissions) and the signature.
 */
@Getter
@Setter
public class BTransformPDF extends BTransform.Format {

	private double lineSpacing;

	private double leftMargin;

	private double topMargin;

	private double horizontalFontScale = 100;

	private double verticalFontScale = 100;

	private boolean paginationEnabled;

	private String logoName = "";

	private String bgName = "";

	/** The password that opens the PDF, empty for none. */
	private String password = "";

	private boolean allowPrinting = true;

	private boolean allowEditing = true;

	private boolean allowCopy = true;

	private boolean hasSign;

	/** Pages that carry the signature: "none", "all" or "last". */
	private String signAppearance = "none";

	private double signPosX;

	private double signPosY;

	public BTransformPDF() {
		setConvMode("native format");
		setFontSize(9);
	}
}
