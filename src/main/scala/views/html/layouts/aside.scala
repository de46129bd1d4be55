/*
 * Renders the sidebar navigation of the main layout from the user, their role label and a Messages
 * bundle. Each entry is built by link and wrapped by when into an Option that is Some only when
 * its check passes. area flattens those Options and writes a collapsible group only if any entry
 * is left. Checks are made through allowed, sometimes combined with licence flags. Dashboard,
 * Logos, Backgrounds, Messages and Printing are added with no check at all, so the Data and System
 * areas are never empty.
 */
package views.html.layouts

import com.draradex.noms.acls.ACLPermissionCheck.permSystemCheck
import com.draradex.noms.app.auth.GlobalController.{hasApproval, hasB2Data, hasMM}
import controllers.routes
import models.acl.defines.ACLSubject
import models.users.User
import play.i18n.Messages

/**
 * The left navigation of the main layout: the user's name and role, then the pages grouped by
 * area. Takes messages, user and roleName in that order.
 */
object aside extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template3[Messages,User,String,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * A link is shown only when the user has the right that its page asks for (the same checks as
   * the header: permSystemCheck with silent=true answers false instead of throwing), and an area
   * only when it has a link. The B2Data pages also need the B2Data licence and the approval pages
   * the Smart-Engine and Approval licences. roleName is shown under the name when it is not empty.
   * Every text and URL goes through _display_ and is HTML-escaped.
   */
  def apply(messages:Messages, user:User, roleName:String):play.twirl.api.HtmlFormat.Appendable = {
    // The helpers below are local to this call and read user and messages from apply's parameters,
    // so every render runs its checks again for the user it is given.
    _display_ {
      {

// One menu entry.
def link(url: String, icon: String, title: String): play.twirl.api.HtmlFormat.Appendable =
  // url, icon and title are each escaped separately. The icon is placed inside the class
  // attribute, so "i-grid2" gives class="i i-grid2 icon".
  _display_(Seq[Any](format.raw("""
						<li><a href=""""),_display_(url),format.raw(""""><i class="i """),_display_(icon),format.raw(""" icon"></i> <span>"""),_display_(title),format.raw("""</span></a></li>""")))

// One area with its entries; nothing when no entry is allowed.
def area(title: String, icon: String, links: Seq[Option[play.twirl.api.HtmlFormat.Appendable]]): play.twirl.api.HtmlFormat.Appendable = {
  // flatten drops the None entries and keeps the order of the rest. For example, a user without
  // APPLICATIONS but with B2OUTPUT_READ gets Reports, Runs and Logs, three links, in the B2Output
  // area.
  val shown = links.flatten
  // An empty fragment writes nothing, so an area whose entries are all hidden leaves no bare
  // header in the menu.
  if (shown.isEmpty) play.twirl.api.HtmlFormat.empty
  else _display_(Seq[Any](format.raw("""
				<li>
					<a href="#" class="auto">
						<span class="pull-right text-muted"><i class="i i-circle-sm-o text"></i><i class="i i-circle-sm text-active"></i></span>
						<i class="i """),_display_(icon),format.raw(""" icon"></i> <span class="font-bold">"""),_display_(title),format.raw("""</span>
					</a>
					<ul class="nav dk">"""),_display_(shown),format.raw("""
					</ul>
				</li>""")))
}

/**
 * allowed is evaluated once per entry and nothing is cached. ADDRESSBOOK_READ, for example, is
 * checked three times while the Data area is built.
 */
def allowed(subject: ACLSubject): Boolean = permSystemCheck(user, subject, true)

/**
 * entry is a by-name parameter, so when show is false the link markup is never built and link is
 * not called.
 */
def when(show: Boolean)(entry: => play.twirl.api.HtmlFormat.Appendable): Option[play.twirl.api.HtmlFormat.Appendable] =
  if (show) Some(entry) else None

/**
 * approvalLicensed is a def, so both flags are read again for each of the four Approval entries.
 * Both must be true before the ACL check counts.
 */
def approvalLicensed: Boolean = hasMM && hasApproval

// user must be non-null here, because getProfileThumbnail, getFirstname and getLastname are called
// on it directly. A null or empty roleName only leaves out the role span. The areas follow the
// static Dashboard link in the fixed order B2Output, B2Data, Analytics, Approval, Data, System.
Seq[Any](format.raw("""<aside class="bg-black aside-md hidden-print" id="nav">
	<section class="vbox">
		<section class="w-f scrollable">
			<div class="clearfix wrapper dk nav-user hidden-xs">
				<span class="thumb avatar pull-left m-r"><img src=""""),_display_(user.getProfileThumbnail),format.raw("""" class="dker" alt="..." /></span>
				<span class="hidden-nav-xs clear">
					<a href=""""),_display_(routes.User.profile),format.raw("""" title=""""),_display_(messages.at("aside.profile")),format.raw(""""><strong class="font-bold text-lt">"""),_display_(user.getFirstname),format.raw(""" """),_display_(user.getLastname),format.raw("""</strong></a>
"""),_display_(if(roleName != null && !roleName.isEmpty) {_display_(Seq[Any](format.raw("""
					<span class="text-muted text-xs block">"""),_display_(roleName),format.raw("""</span>""")))}),format.raw("""
				</span>
			</div>
			<nav class="nav-primary hidden-xs">
				<ul class="nav nav-main" data-ride="collapse">
				<li><a href=""""),_display_(routes.Home.index()),format.raw(""""><i class="i i-statistics icon"></i> <span class="font-bold">Dashboard</span></a></li>"""),
_display_(area("B2Output", "i-docs", Seq(
  when(allowed(ACLSubject.APPLICATIONS))(link(routes.Apps.index().url, "i-grid2", "Applications")),
  when(allowed(ACLSubject.B2OUTPUT_READ))(link(routes.SuiteUI.index("b2output/reports").url, "i-stack", "Reports")),
  when(allowed(ACLSubject.B2OUTPUT_READ))(link(routes.Histories.index().url, "i-history", "Runs")),
  when(allowed(ACLSubject.B2OUTPUT_READ))(link(routes.Histories.logs().url, "i-file2", "Logs"))
))),
_display_(area("B2Data", "i-data", Seq(
  when(hasB2Data && allowed(ACLSubject.B2DATA_READ))(link(routes.SuiteUI.index("b2data/reports").url, "i-stack", "Reports")),
  when(hasB2Data && allowed(ACLSubject.B2DATA_READ))(link(routes.SuiteUI.index("b2data/manager").url, "i-data", "Manager")),
  when(hasB2Data && allowed(ACLSubject.B2DATA_READ))(link(routes.SuiteUI.index("b2data/runs").url, "i-history", "Runs"))
))),
_display_(area("Analytics", "i-stats", Seq(
  when(allowed(ACLSubject.ANALYTICS_VIEW))(link(routes.Analytics.index().url, "i-stats", "Analytics"))
))),
_display_(area("Approval", "i-chat3", Seq(
  when(approvalLicensed && allowed(ACLSubject.APPROVAL_HISTORY))(link(routes.Approval.index().url, "i-chat3", "Documents")),
  when(approvalLicensed && allowed(ACLSubject.APPROVAL_HISTORY))(link(routes.Approval.history().url, "i-history", "History")),
  when(approvalLicensed && allowed(ACLSubject.APPROVAL_SETTINGS))(link(routes.ApprovalMaps.index().url, "i-flow-tree", "Approval Maps")),
  when(approvalLicensed && allowed(ACLSubject.APPROVAL_SETTINGS))(link(routes.ApprovalUserMaps.index().url, "i-users2", "User Maps"))
))),
_display_(area("Data", "i-stack", Seq(
  when(allowed(ACLSubject.COMPANY_READ))(link(routes.SuiteUI.index("companies").url, "i-office", "Companies")),
  when(allowed(ACLSubject.BP_READ))(link(routes.SuiteUI.index("bps").url, "i-users3", "Business Partners")),
  when(allowed(ACLSubject.ADDRESSBOOK_READ))(link(routes.SuiteUI.index("addressbooks").url, "i-book", "Address Books")),
  when(allowed(ACLSubject.ADDRESSBOOK_READ))(link(routes.SuiteUI.index("contacts").url, "i-user2", "Contacts")),
  when(allowed(ACLSubject.ADDRESSBOOK_READ))(link(routes.SuiteUI.index("emailgroups").url, "i-mail", "Email Groups")),
  when(allowed(ACLSubject.INPUTSERVER_READ))(link(routes.SuiteUI.index("inputservers").url, "i-server", "Input Servers")),
  when(allowed(ACLSubject.INPUTSERVER_READ))(link(routes.SuiteUI.index("dbs").url, "i-data", "Databases")),
  Some(link(routes.SuiteUI.index("logos").url, "i-images", "Logos")),
  Some(link(routes.SuiteUI.index("backgrounds").url, "i-images", "Backgrounds")),
  Some(link(routes.SuiteUI.index("messages").url, "i-chat", "Messages"))
))),
_display_(area("System", "i-settings", Seq(
  when(allowed(ACLSubject.SYSTEM_MOD))(link(routes.System.settings().url, "i-settings", messages.at("aside.system.settings"))),
  Some(link(routes.System.printing().url, "i-print", "Printing")),
  when(allowed(ACLSubject.CONFIGUREDRUN_READ))(link(routes.ConfiguredRuns.index().url, "i-clock", "Configured Runs")),
  when(allowed(ACLSubject.SYSTEM_MOD))(link(routes.DataManagement.datamanagement("import").url, "i-download", "Data Management")),
  when(allowed(ACLSubject.USER_MOD))(link(routes.Users.index().url, "i-users2", "Users")),
  when(allowed(ACLSubject.USER_MOD))(link(routes.SuiteUI.index("usersgroups").url, "i-users3", "User Groups")),
  when(allowed(ACLSubject.SYSTEM_MOD))(link(routes.SuiteUI.index("acl").url, "i-lock", "Access Control"))
))),
format.raw("""
				</ul>
			</nav>
		</section>
	</section>
</aside>"""))
      }
    }
  }

  // render takes the same arguments as apply and returns exactly its output.
  def render(messages:Messages,user:User,roleName:String): play.twirl.api.HtmlFormat.Appendable = apply(messages,user,roleName)

  // Exposes the template as a three-argument function, with parameters in the same order as apply.
  def f:((Messages,User,String) => play.twirl.api.HtmlFormat.Appendable) = (messages,user,roleName) => apply(messages,user,roleName)

  // ref returns this singleton template object.
  def ref: this.type = this

}
