package com.draradex.noms.app.auth.action;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import models.acl.defines.ACLSubject;

import play.mvc.With;

/**
 * Guards an action (or every action of a controller) with {@link AuthAction}: the action runs only
 * for a request of a logged-in user who has every right in perms (system-wide ACLs).
 */
@With(AuthAction.class)
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Authentication {

	/** How a refused request is answered. */
	ResponseType response() default ResponseType.HTML;

	/** True: the action also runs without a logged-in user (the user is still attached when there is one). */
	boolean silent() default false;

	/** The system-wide rights the user must all have. */
	ACLSubject[] perms() default {};

	/** False: the guard logs nothing for this action (polled actions such as the keep-alive). */
	boolean logging() default true;
}
