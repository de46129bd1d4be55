package models.reports.configs.formats;

import lombok.Getter;
import lombok.Setter;

import models.reports.configs.BTransform;

/**
 * Excel output settings of a transform: convert mode ("as-is" or "table"), and whether the output
 * is CSV.
 */
@Getter
@Setter
public class BTransformExcel extends BTransform.Format {

	private boolean csv;
}
