/*
 * Binds the JSON mapper class as an eager singleton, so Guice builds it, and thereby installs the
 * global mapper, at startup.
 */
package com.draradex.noms.app.globals;

import com.google.inject.AbstractModule;

public class JavaJsonCustomObjectMapperModule extends AbstractModule {

	@Override
	protected void configure() {
		bind(JavaJsonCustomObjectMapper.class).asEagerSingleton();
	}
}
