/*
 * A Guice module that binds the workflow factory, app start and stop handlers and REST client as
 * eager singletons. Eager singletons are built as soon as the injector starts, so startup and
 * shutdown registration run at boot. It binds the parent actors by name and the child actors
 * through their factories. It also provides the Ebean DatabaseConfig of the default server.
 */
package com.draradex.noms.app.globals;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.draradex.noms.app.apis.SuiteRestClient;
import com.draradex.noms.websocket.ClientParentActor;
import com.draradex.noms.websocket.UserActor;
import com.draradex.workflow.engine.core.manager.WorkFlowFactory;

import controllers.suiteui.graphql.subscriptions.SubscriptionActor;
import controllers.suiteui.graphql.subscriptions.SubscriptionParentActor;

import io.ebean.config.DatabaseConfig;

import play.db.ebean.EbeanConfig;
import play.libs.akka.AkkaGuiceSupport;

public class AppModule extends AbstractModule implements AkkaGuiceSupport {

	@Override
	protected void configure() {

		bind(WorkFlowFactory.class).asEagerSingleton();
		bind(AppStopper.class).asEagerSingleton();
		bind(AppStarter.class).asEagerSingleton();
		bind(SuiteRestClient.class).asEagerSingleton();
		bindActor(ClientParentActor.class, "clientParent");
		bindActorFactory(UserActor.class, UserActor.Factory.class);
		bindActor(SubscriptionParentActor.class, "subscription");
		bindActorFactory(SubscriptionActor.class, SubscriptionActor.Factory.class);
	}

	/**
	 * The Ebean configuration of the default datasource, as play-ebean reads it.
	 */
	@Provides
	DatabaseConfig serverConfig(EbeanConfig ebeanConfig) {
		// Looks up the default server's name in play-ebean's config map.
		return ebeanConfig.serverConfigs().get(ebeanConfig.defaultServer());
	}
}
