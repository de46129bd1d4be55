package com.draradex.core.logger;

import ch.qos.logback.classic.Logger;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.cache.RemovalListener;

import java.util.concurrent.TimeUnit;

/**
 * The file loggers that are open, one per LogEntity: get opens it on first use, and a logger left
 * unused for 30 minutes is closed and dropped.
 */
public class NewFileLogger {

	public static final LoadingCache<LogEntity, Logger> openLogs = CacheBuilder.newBuilder()
			.expireAfterAccess(30, TimeUnit.MINUTES)
			.removalListener((RemovalListener<LogEntity, Logger>) removal -> FileLogger.closeLogger(removal.getValue()))
			.build(new CacheLoader<LogEntity, Logger>() {
				@Override
				public Logger load(LogEntity entity) {
					return FileLogger.initLogger(entity.filePath, entity.name);
				}
			});

	public static void cleanUp() {
		openLogs.cleanUp();
	}
}
