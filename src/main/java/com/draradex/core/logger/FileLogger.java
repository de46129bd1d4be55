package com.draradex.core.logger;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.FileAppender;

import org.slf4j.LoggerFactory;

/**
 * Loggers that write to a file of their own, apart from the application's log.
 */
public class FileLogger {

	/**
	 * A logger named name that appends to the file at path (creating it and its folders).
	 */
	public static Logger initLogger(String path, String name) {
		LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();

		PatternLayoutEncoder encoder = new PatternLayoutEncoder();
		encoder.setContext(context);
		encoder.setPattern("%date{yyyy-MM-dd HH:mm:ss.SSS} %-5level %msg%n");
		encoder.start();

		FileAppender<ILoggingEvent> appender = new FileAppender<>();
		appender.setContext(context);
		appender.setName(name);
		appender.setFile(path);
		appender.setAppend(true);
		appender.setEncoder(encoder);
		appender.start();

		Logger logger = context.getLogger(name);
		logger.detachAndStopAllAppenders();
		logger.addAppender(appender);
		logger.setLevel(Level.DEBUG);
		logger.setAdditive(false);
		return logger;
	}

	/**
	 * Stops the logger's appenders, which closes its file.
	 */
	public static void closeLogger(Logger logger) {
		if (logger != null) {
			logger.detachAndStopAllAppenders();
		}
	}
}
