package models.reports.configs.file;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The name pattern of an output file, as the text the file-name builder shows ("fileName", e.g.
 * "&lt;REPORT&gt;_&lt;DATE:yyyyMMdd&gt;") and as its parts ("choices"): each part is a variable
 * ("option" is the variable, "name" its format if any) or free text (option FREE_TEXT, "name" the
 * text).
 */
@Getter
@Setter
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class OutputFile {

	public static final String FREE_TEXT = "FREE_TEXT";

	private String fileName;

	private List<Part> choices = new ArrayList<>();

	/** Reads the parts from the pattern text: &lt;VAR&gt; and &lt;VAR:format&gt; are variables, the rest free text. */
	public OutputFile(String fileName) {
		this.fileName = fileName;
		this.choices = parse(fileName);
	}

	/** The pattern text; when only the parts are set, the text made from them. */
	public String getFileName() {
		if (fileName == null || fileName.isEmpty()) {
			return build(choices);
		}
		return fileName;
	}

	private static List<Part> parse(String text) {
		List<Part> parts = new ArrayList<>();
		if (text == null) {
			return parts;
		}
		int pos = 0;
		while (pos < text.length()) {
			int open = text.indexOf('<', pos);
			int close = open < 0 ? -1 : text.indexOf('>', open + 1);
			if (open < 0 || close < 0) {
				parts.add(new Part(FREE_TEXT, text.substring(pos)));
				break;
			}
			if (open > pos) {
				parts.add(new Part(FREE_TEXT, text.substring(pos, open)));
			}
			String token = text.substring(open + 1, close);
			int colon = token.indexOf(':');
			if (colon < 0) {
				parts.add(new Part(token, ""));
			} else {
				parts.add(new Part(token.substring(0, colon), token.substring(colon + 1)));
			}
			pos = close + 1;
		}
		return parts;
	}

	private static String build(List<Part> parts) {
		StringBuilder text = new StringBuilder();
		if (parts == null) {
			return "";
		}
		for (Part part : parts) {
			if (part == null || part.getOption() == null) {
				continue;
			}
			String name = part.getName() == null ? "" : part.getName();
			if (FREE_TEXT.equals(part.getOption())) {
				text.append(name);
			} else if (name.isEmpty()) {
				text.append('<').append(part.getOption()).append('>');
			} else {
				text.append('<').append(part.getOption()).append(':').append(name).append('>');
			}
		}
		return text.toString();
	}

	/** One part of the name: a variable (option) with its format (name), or free text. */
	@Getter
	@Setter
	@NoArgsConstructor
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Part {
		private String option;
		private String name;

		public Part(String option, String name) {
			this.option = option;
			this.name = name;
		}
	}
}
