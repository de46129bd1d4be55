package com.draradex.core.logger;

import lombok.Builder;
import lombok.EqualsAndHashCode;

/**
 * Names a file logger: two entities with the same name and file path share one open logger.
 */
@Builder
@EqualsAndHashCode
public class LogEntity {
	final String name;
	final String filePath;
}
