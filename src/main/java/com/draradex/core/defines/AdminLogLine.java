package com.draradex.core.defines;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One line of a run item's admin log: the step it belongs to (type, e.g. "conversion"), its status
 * ("pending", "success", "warning" or "failed"), its message and whether it may be retried or has been
 * resolved.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class AdminLogLine {
	private String type;
	private String status;
	private String msg;
	private Date time;
	private boolean resolvable;
	private boolean resolved;
}
