package com.draradex.noms.engine.jobs;

import lombok.Getter;
import lombok.Setter;

/**
 * The progress of a running report job: how far it is (0 to 100) and what it does now.
 */
@Getter
@Setter
public class JobRunStatus {

	private int value;

	private String msg = "";
}
