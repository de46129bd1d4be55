package com.draradex.core.helpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CSVReader {

	/**
	 * Reads a comma-separated UTF-8 file, with quoted cells that may hold commas, line breaks and
	 * doubled quotes. Blank lines are skipped; every row is cut or padded with nulls to columns
	 * cells.
	 */
	public static List<List<String>> readCSVBuffer(File file, int columns) throws IOException {
		return readCSVBuffer(file, columns, StandardCharsets.UTF_8);
	}

	/** The same, from a file in this character set. */
	public static List<List<String>> readCSVBuffer(File file, int columns, Charset charset) throws IOException {
		List<List<String>> rows = new ArrayList<>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset))) {
			List<String> row = new ArrayList<>();
			StringBuilder cell = new StringBuilder();
			boolean quoted = false;
			int c = reader.read();
			if (c == '\uFEFF') {
				c = reader.read();
			}
			for (; c != -1; c = reader.read()) {
				if (quoted) {
					if (c != '"') {
						cell.append((char) c);
						continue;
					}
					reader.mark(1);
					if (reader.read() == '"') {
						cell.append('"');
					} else {
						reader.reset();
						quoted = false;
					}
				} else if (c == '"') {
					quoted = true;
				} else if (c == ',') {
					row.add(cell.toString());
					cell.setLength(0);
				} else if (c == '\n') {
					addRow(rows, row, cell, columns);
					row = new ArrayList<>();
				} else if (c != '\r') {
					cell.append((char) c);
				}
			}
			addRow(rows, row, cell, columns);
		}
		return rows;
	}

	private static void addRow(List<List<String>> rows, List<String> row, StringBuilder cell, int columns) {
		row.add(cell.toString());
		cell.setLength(0);
		if (row.size() == 1 && row.get(0).trim().isEmpty()) {
			return;
		}
		List<String> fitted = new ArrayList<>(columns);
		for (int i = 0; i < columns; i++) {
			fitted.add(i < row.size() ? row.get(i) : null);
		}
		rows.add(fitted);
	}
}
