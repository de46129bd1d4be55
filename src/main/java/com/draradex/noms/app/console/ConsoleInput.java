package com.draradex.noms.app.console;

/**
 * The fields of a console call (the ERP's request to run a report) that a run is made from.
 */
public class ConsoleInput {

	/** Lines per page of the report text; 0 when the console sent none. */
	public int pagelength;

	/** The console asked for the job to run at once, without opening the application. */
	public boolean isAutoMode;
}
