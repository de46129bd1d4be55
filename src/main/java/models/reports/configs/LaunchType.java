package models.reports.configs;

/**
 * Where a launched output opens: a web browser tab, or the user's desktop client.
 */
public enum LaunchType {
	BROWSER,
	DESKTOP
}
