package models.reports.configs;

/**
 * How an item finds its approval map: through the approval user maps, or the map chosen by hand.
 */
public enum AppMapSelectionType {
	USERMAP,
	MANUAL
}
