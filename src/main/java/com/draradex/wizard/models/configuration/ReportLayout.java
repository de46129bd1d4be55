package com.draradex.wizard.models.configuration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Getter;
import lombok.Setter;

import models.Logo;
import models.data.PaperType;

/**
 * The page layout of a B2Design design, kept as JSON in its WizardB2W object: the paper type and the
 * logo on the pages.
 */
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportLayout {

	private PaperType paperType;

	/** The logo as named in the layout; its image files are found through the logo itself. */
	@JsonIgnoreProperties(value = {"headerfile", "footerfile", "headthumb"}, ignoreUnknown = true)
	private Logo logo;

	public void removeLogo() {
		logo = null;
	}
}
