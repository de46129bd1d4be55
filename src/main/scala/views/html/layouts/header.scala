/*
 * Renders the fixed top navigation bar for a signed-in user as one Twirl HTML value. apply joins
 * raw markup with escaped dynamic values. render and f only forward to apply, and ref returns the
 * singleton itself. Server-side conditions decide which blocks appear: a server label, an approval
 * link, and the user and system administration menu entries gated by permSystemCheck on the given
 * user. Text inside double braces and the ng- attributes are left for the HeaderCtrl AngularJS
 * controller, which fills in the online status, client list, notification count and session count
 * in the browser.
 */
package views.html.layouts

import com.draradex.core.helpers.AppConfig
import com.draradex.noms.acls.ACLPermissionCheck.permSystemCheck
import com.draradex.noms.app.auth.GlobalController.{hasApproval, hasMM}
import controllers.routes
import models.acl.defines.ACLSubject
import models.system.SettingProperty
import models.users.User
import play.i18n.Messages

/**
 * Template4 fixes the argument order as Messages, User, String, String. Callers must keep this
 * order because version and uri share a type, so swapping them would still compile.
 */
object header extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template4[Messages,User,String,String,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * messages supplies localized labels through at(key). user drives the permission checks, the
   * avatar and the displayed name. version is written into the logo link title, and uri becomes
   * the href of the client-open menu item as given. _display_ HTML-escapes each of these values
   * when it writes them.
   */
  def apply(messages:Messages, user:User, version: String, uri: String):play.twirl.api.HtmlFormat.Appendable = {
    // _display_ flattens the sequence below into a single HtmlFormat value. Each if that has no
    // else adds empty output when its condition is false.
    _display_ {
      {

import java.net.InetAddress.getLocalHost



// Braces are split into separate raw fragments so that Twirl keeps them literal, and they join
// into Angular {{ }} expressions in the output. The label span shows the ServerLabel setting when
// it is non-empty, so a label of QA appears even in production. When the setting is empty, it
// shows the local host name outside production and nothing in production. The approval link needs
// hasMM, hasApproval and the APPROVAL_HISTORY check all true, and && skips permSystemCheck once a
// flag is false. USER_MOD adds the sessions and users entries, SYSTEM_MOD adds settings and about,
// and the logout entry always appears.
Seq[Any](format.raw("""
"""),format.raw("""
"""),format.raw("""<header class="bg-white-only navbar-fixed-top header header-md navbar navbar-fixed-top-xs box-shadow" ng-controller="HeaderCtrl" >
	<div class="navbar-header bg-primary aside-md">
		<a title="B2Win Suite """),_display_(version),format.raw(""" """),format.raw("""- Dashboard" href=""""),_display_(routes.Home.index()),format.raw("""">
			<img src='"""),_display_(routes.Assets.versioned("img/logo_small-wide.png")),format.raw("""' class="m-r-sm" alt="scale" style="margin:8px 0 0 10px;">
		</a>
		"""),format.raw("""
		
	"""),_display_(if(!SettingProperty.getSettingsString("ServerLabel").isEmpty) {_display_(Seq[Any](format.raw("""
		"""),format.raw("""<span class="label label-sm up count srvlabel">"""),_display_(SettingProperty.getSettingsString("ServerLabel")),format.raw("""</span>
	""")))}else{if(!AppConfig.isProd) {_display_(Seq[Any](format.raw("""
		"""),format.raw("""<span class="label label-sm up count srvlabel">"""),_display_(getLocalHost().getHostName()),format.raw("""</span>
	""")))}}),format.raw("""
	"""),format.raw("""</div>
	<!-- audit sidebar -->
"""),format.raw("""
	"""),format.raw("""
	"""),format.raw("""<ul class="nav navbar-nav navbar-right m-n hidden-xs nav-user user">
		"""),format.raw("""
		"""),format.raw("""<li class="dropdown">
			<a href="#" class="dropdown-toggle" data-toggle="dropdown">Connected Clients <span class="label label-sm up count" ng-class=""""),format.raw("""{"""),format.raw("""'label-danger': !online, 'label-success': online"""),format.raw("""}"""),format.raw("""">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""online ? 'ONLINE' : 'OFFLINE'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span><b class="caret"></b></a>
			<ul class="dropdown-menu animated fadeInRight" style="width:250px;">
			  	<li ng-repeat="client in clients" ng-class=""""),format.raw("""{"""),format.raw("""'active': selclient.id == client.id"""),format.raw("""}"""),format.raw("""" ng-click="setclient(client)"><a title=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""client.display"""),format.raw("""}"""),format.raw("""}"""),format.raw(""", Hostname: """),format.raw("""{"""),format.raw("""{"""),format.raw("""client.hostname"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" href=""""),_display_(routes.User.profile),format.raw("""?tab=clients"><i class="fa fa-desktop"></i>  """),format.raw("""{"""),format.raw("""{"""),format.raw("""client.display"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""<span class="label pull-right" ng-class=""""),format.raw("""{"""),format.raw("""'label-success': client.status == '"""),_display_("online"),format.raw("""', 'label-danger': client.status == '"""),_display_("offline"),format.raw("""'"""),format.raw("""}"""),format.raw("""">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""client.status | uppercase"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span></a></li>
			  	<li><a title="Download B2Win Desktop Client Install Program" href=""""),_display_(controllers.api.routes.UsersClient.installer),format.raw("""" target="b2wininstaller"><i class="i i-download"></i> Download Client</a></li>
			</ul>
		</li>
"""),_display_(if(hasMM && hasApproval && permSystemCheck(user, ACLSubject.APPROVAL_HISTORY, true)) {_display_(Seq[Any](format.raw("""
		"""),format.raw("""<li class="hidden-xs">
			<a href=""""),_display_(routes.Approval.index),format.raw("""" title="Approval - Documents awaiting actions"><i class="i i-chat3"></i> <span class="badge badge-sm up bg-danger count" ng-show="notifications > 0">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""notifications"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span></a>
		</li>
""")))}),format.raw("""
		"""),format.raw("""<li class="dropdown">
			<a href="#" class="dropdown-toggle" data-toggle="dropdown">
				<span class="thumb-sm avatar pull-left"><img src=""""),_display_(user.getProfileThumbnail),format.raw("""" alt="..." /></span>
				"""),_display_(user.getFirstname),format.raw(""" """),_display_(user.getLastname),format.raw(""" """),format.raw("""<b class="caret"></b>
			</a>
			<ul class="dropdown-menu animated fadeInRight">
				<li><a href=""""),_display_(routes.User.profile),format.raw("""" title="User Profile"><i class="fa fa-user"></i> """),_display_(messages.at("aside.profile")),format.raw("""</a></li>
				<li><span class="arrow top"></span> <a title="Open B2Win Client with the current user login" href=""""),_display_(uri),format.raw(""""><i class="i i-info icon"></i> Open B2Win Client</a></li>
				<li><span class="arrow top"></span> <a title="View B2Win Manuals and help files" href=""""),_display_(routes.Help.manualpage("user")),format.raw(""""><i class="i i-support icon"></i> Help</a></li>
				<li class="divider"></li>
				"""),_display_(if(permSystemCheck(user, ACLSubject.USER_MOD, true)) {_display_(Seq[Any](format.raw("""
				"""),format.raw("""<li><span class="arrow top"></span> <a title="Open Sessions List" href=""""),_display_(routes.Users.sessions),format.raw(""""><i class="i i-eye2"></i> Open Sessions <span class="label label-sm count label-info">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""sessize"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span></a></li>
				<li><span class="arrow top"></span> <a title="Users List" href=""""),_display_(routes.Users.index),format.raw(""""><i class="i i-users2"></i> Users</a></li>
				""")))}),format.raw("""
				"""),_display_(if(permSystemCheck(user, ACLSubject.SYSTEM_MOD, true)) {_display_(Seq[Any](format.raw("""
				"""),format.raw("""<li><span class="arrow top"></span> <a title="System Settings" href=""""),_display_(routes.System.settings),format.raw(""""><i class="i i-settings"></i> """),_display_(messages.at("aside.system.settings")),format.raw("""</a></li>
				<li><span class="arrow top"></span> <a title="About" href=""""),_display_(routes.Abouts.index),format.raw(""""><i class="i i-info icon"></i> About</a></li>
				<li class="divider"></li>
				""")))}),format.raw("""
				"""),format.raw("""<li><a target="_self" href=""""),_display_(controllers.user.routes.Logout.logout),format.raw("""" title="Logout from B2Win Suite"><i class="i i-logout"></i> """),_display_(messages.at("header.logout")),format.raw("""</a></li>
			</ul>
		</li>
	</ul>
</header>"""))
      }
    }
  }

  // Forwards to apply with the same arguments, matching the render signature that Template4
  // expects.
  def render(messages:Messages,user:User,version:String,uri:String): play.twirl.api.HtmlFormat.Appendable = apply(messages,user,version,uri)

  // Exposes apply as a four-argument function value, so the template can be passed wherever such a
  // function is expected.
  def f:((Messages,User,String,String) => play.twirl.api.HtmlFormat.Appendable) = (messages,user,version,uri) => apply(messages,user,version,uri)

  // Returns this object with its singleton type, so callers can refer to the template without
  // losing its exact type.
  def ref: this.type = this

}
