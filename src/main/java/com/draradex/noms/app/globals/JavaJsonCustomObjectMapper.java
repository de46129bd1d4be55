/*
 * Builds a Jackson mapper when constructed and installs it as Play's global Json mapper. The Guice
 * module in this package binds it as an eager singleton, so this runs once at startup. It adds
 * modules for Optional types, java.time, constructor parameter names and Scala types, serializes
 * empty beans instead of failing, and ignores unknown JSON properties.
 */
package com.draradex.noms.app.globals;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;
import com.fasterxml.jackson.module.scala.DefaultScalaModule;

import play.Logger;
import play.libs.Json;

public class JavaJsonCustomObjectMapper {

	private static final Logger.ALogger logger = Logger.of(JavaJsonCustomObjectMapper.class);

	JavaJsonCustomObjectMapper() {
		ObjectMapper mapper = JsonMapper.builder()
				.addModules(new Jdk8Module(),
						new JavaTimeModule(),
						new ParameterNamesModule(),
						new DefaultScalaModule())
				.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
				.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
				.build();

		Json.setObjectMapper(mapper);

		logger.trace("Init global Json Mapper completed.");
	}

}
