/*
 * Builds main-page responses for the controllers. A non-empty "tmpl" parameter returns only the
 * compressed fragment, which is marked cacheable in prod. Otherwise it renders the full layout for
 * the logged-in user with caching disabled. Any failure in that path, including having no user, is
 * logged and redirects to logout. It also builds the client URI and a build-info string.
 */
package com.draradex.noms.app.globals;

import com.draradex.core.helpers.AppConfig;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.app.auth.GlobalController;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.htmhelper.HTMLHelper;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import models.users.User;

import play.Logger;
import play.i18n.Messages;
import play.i18n.MessagesApi;
import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;

import views.html.layouts.layout;

@Singleton
public class APIGlobal extends GlobalController {

	private final MessagesApi messagesApi;
	private static final Logger.ALogger logger = Logger.of(APIGlobal.class);

	@Inject
	public APIGlobal(MessagesApi messages) {
		this.messagesApi = messages;
	}


	public Result MainPageResult(Http.Request req, Html content) {
		Result result;
		// Any non-empty value of "tmpl" selects the fragment path.
		String isTemplate = RequestHelper.getParamString(req, "tmpl");
		if (isTemplate != null && !isTemplate.isEmpty()) {
			result = ok(HTMLHelper.compress(content));
			if (AppConfig.isProd) {
				result = appendAssetCache(result);
			}
		} else {
			try {
				String version = AppConfig.BuildInfo.version;
				String uri = getUserURI(req);

				User curUser = AuthAction.getCurrentUser(req);
				if (curUser == null) {
					// Throwing here routes a missing user into the same catch as a render failure:
					// log it, then redirect.
					throw new Exception("No user logged in!");
				}
				long cacheKey = cacheKey(req);
				result = ok(layout.render(
					getMessages(req),
					AppConfig.isProd,
					curUser,
					"",
					new Html(""),
					true,
					version,
					cacheKey,
					uri
				));
				result = noCache(result);
			}catch (Exception e){
				logger.error("MainPageResult", e);
				result = redirect("/user/logout");
			}
		}
		return result;
	}

	public String getUserURI(Http.Request req) {

		String clienturi = RequestHelper.getBaseURL(req);
		if (AuthAction.isLoggedIn(req)) {
			clienturi += "/" + Objects.requireNonNull(AuthAction.getCurrentUser(req)).getUsername();
		}
		String encodedUrl = URLEncoder.encode(clienturi, StandardCharsets.ISO_8859_1);
		return "b2win://" + encodedUrl;
	}

	public Messages getMessages(Http.Request req) {
		return this.messagesApi.preferred(req);
	}

	public String getBuildString() {
		// A new SimpleDateFormat is made per call because that class is not thread-safe and this
		// object is a singleton.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
		return AppConfig.BuildInfo.product +
			" " + AppConfig.BuildInfo.version +
			", Build: " + sdf.format(AppConfig.BuildInfo.buildDate());
	}
}
