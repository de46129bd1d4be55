package views.html.js

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import models.users.User
import controllers.routes
import play.api.libs.json.{JsObject, JsString, Json}

/**
 * The client router script (served as text/javascript by controllers.js.Router): the site
 * configuration and the table of the pages the browser app opens, each with the URL of its
 * fragment (the page's URL plus addtourl, which makes the page answer only its content).
 */
object router_2 extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template3[User,Html,Html,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * user is the logged-in user (for the per-user stylesheet, skipped when null), addtourl the
   * query string added to every fragment URL ("?tmpl=1&lang=1&cache=<key>"), and siteconf the site
   * configuration as a JSON object ({} when the caller could not build it). The controller
   * collapses white space in the result, so the script has no line comments and ends every
   * statement with a semicolon. Strings go through the JSON writer, so the script holds them as
   * proper string literals.
   */
  def apply(user: User, addtourl: Html, siteconf: Html):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {

// One page: its path pattern (":name" marks a path parameter), its fragment URL and, where the
// page names one, the id of its section (the client controller that drives it).
def page(path: String, controller: String): JsObject = {
  val base = Json.obj("path" -> path, "templateUrl" -> (path + addtourl.body))
  if (controller == null) base else base + ("controller" -> JsString(controller))
}

def suiteui(name: String): JsObject = page(routes.SuiteUI.index(name).url, "SuiteUICtrl")

def pages = Json.arr(
  page(routes.Home.index().url, null),
  page(routes.User.profile().url, null),
  page(routes.Abouts.index().url, "AboutCtrl"),
  page(routes.Help.manualpage(":manual").url, "HelpCtrl"),
  page(routes.Apps.index().url, "AppsCtrl"),
  page(routes.Histories.index().url, "HistoriesListCtrl"),
  page(routes.Histories.logs().url, "HistoriesLogsCtrl"),
  page(routes.Analytics.index().url, "AnalyticsCtrl"),
  page(routes.Approval.index().url, "ApprovalStatusesListCtrl"),
  page(routes.Approval.history().url, "ApprovalHistoryCtrl"),
  page(routes.ApprovalMaps.index().url, "ApprovalMapsListCtrl"),
  page(routes.ApprovalUserMaps.index().url, "ApprovalUserMapsListCtrl"),
  page(routes.Users.index().url, "UsersListCtrl"),
  page(routes.Users.add().url, "UsersAddCtrl"),
  page(routes.Users.edit(":userid").url, "UsersEditCtrl"),
  page(routes.Users.sessions().url, "UsersSessionsCtrl"),
  page(routes.System.settings().url, null),
  page(routes.System.printing().url, null),
  page(routes.DataManagement.datamanagement(":tab").url, null),
  page(routes.ConfiguredRuns.index().url, "ConfiguredRunListCtrl"),
  page(routes.ConfiguredRuns.add().url, "ConfiguredRunEditCtrl"),
  page(routes.ConfiguredRuns.edit(":defid").url, "ConfiguredRunEditCtrl"),
  suiteui("b2output/reports"),
  suiteui("b2data/reports"),
  suiteui("b2data/manager"),
  suiteui("b2data/runs"),
  suiteui("usersgroups"),
  suiteui("acl"),
  suiteui("inputservers"),
  suiteui("dbs"),
  suiteui("companies"),
  suiteui("bps"),
  suiteui("addressbooks"),
  suiteui("contacts"),
  suiteui("emailgroups"),
  suiteui("logos"),
  suiteui("backgrounds"),
  suiteui("messages")
);

def siteconfJson: String = if (siteconf == null || siteconf.body.trim.isEmpty) "{}" else siteconf.body

def userCss: String = if (user == null) "" else controllers.js.routes.Router.css(user.getId).url

Seq[Any](format.raw("""var siteconfig = """),_display_(Html(siteconfJson)),format.raw(""";
var b2winRouter = {
	addtourl: """),_display_(Html(Json.stringify(JsString(addtourl.body)))),format.raw(""",
	routes: """),_display_(Html(Json.stringify(pages))),format.raw("""
};
(function () {
	var cssUrl = """),_display_(Html(Json.stringify(JsString(userCss)))),format.raw(""";
	if (cssUrl) {
		var link = document.createElement('link');
		link.rel = 'stylesheet';
		link.type = 'text/css';
		link.href = cssUrl;
		document.getElementsByTagName('head')[0].appendChild(link);
	}
})();
"""))
      }
    }
  }

  def render(user:User,addtourl:Html,siteconf:Html): play.twirl.api.HtmlFormat.Appendable = apply(user,addtourl,siteconf)

  def f:((User,Html,Html) => play.twirl.api.HtmlFormat.Appendable) = (user,addtourl,siteconf) => apply(user,addtourl,siteconf)

  def ref: this.type = this

}
