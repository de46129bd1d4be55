package com.draradex.noms.app.dbcon;

import javax.inject.Singleton;

/**
 * The loader of the database connections that the report engine's jobs use, one for the whole
 * program. The controllers that start jobs get it injected and hand it on to the engine.
 */
@Singleton
public class DBConnectionLoader {
}
