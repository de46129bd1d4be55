/*
 * Builds the HTML for a user profile page: a header with picture, name, username and email, then a
 * tab bar and matching panes for profile editing, settings, defaults, clients and activities. The
 * header fields and the activity count are written as literal double-brace bindings, so the
 * client-side scope fills them in, not the user argument. The user argument goes only to the
 * nested settings, defaults and clients forms, while messages goes to those forms and to the
 * activities label. render and f both delegate to apply, so all three produce the same markup.
 */
package views.html.pages.auth

import play.i18n.Messages
import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format

import views.html.pages.users._

/**
 * Takes a Messages and a User, in that order, and yields appendable HTML, so callers can also
 * render it through the generic two-argument template shape.
 */
object profile extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[Messages,models.users.User,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Joins a fixed sequence of raw markup chunks with the output of five nested templates. Nothing
   * here branches on the server, so every tab and pane is always emitted, and which ones show is
   * left to the ng-show and ng-class attributes in the browser.
   */
  def apply/*1.2*/(messages: Messages, user: models.users.User):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {

// Each brace is emitted as its own raw string so the page carries literal {{...}} and {...} text
// for the client to evaluate. Every tab link and its pane compare etab against the same value (''
// for profile, then 'settings', 'defaults', 'clients', 'activities'). If one side is changed
// without the other, a tab highlights while its pane stays hidden, or the reverse. Clicking the
// Clients tab also calls loadclients(), and the hidden id input starts at 0 and is bound to
// user.id through ng-model.
Seq[Any](format.raw("""
"""),format.raw/*65.1*/("""<section id="ProfileCtrl" class="vbox">
	<section class="scrollable bg-white">
		<div class="wrapper-lg bg-light">
			<div class="hbox">
				<aside class="aside-md">
					<div class="text-center">
						<img ng-src=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""user.profilepic.thumbnail"""),format.raw("""}"""),format.raw("""}"""),format.raw/*71.51*/("""" alt="..." class="img-circle m-b">
						<div class="">
							<div class="progress progress-xs progress-striped active inline m-b-none bg-white" style="width:128px">
								<div class="progress-bar bg-success" style="width:100%"></div>
							</div>
						</div>
					</div>
				</aside>
				<aside>
					"""),format.raw/*82.10*/("""
					"""),format.raw/*83.6*/("""<h3 class="font-bold m-b-none m-t-none">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""user.firstname"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""{"""),format.raw("""{"""),format.raw("""user.lastname"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</h3>
					<p>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""user.username"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</p>
					<p>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""user.email"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</p>
					"""),format.raw/*86.41*/("""
				"""),format.raw/*87.5*/("""</aside>
			</div>
		</div>
		<form name="form" class="form-horizontal" novalidate show-validation>
			<input type="hidden" ng-model="user.id" name="id" value="0" />
			
			<ul class="nav nav-tabs m-b-n-xxs bg-light">
				<li ng-class=""""),format.raw/*94.19*/("""{"""),format.raw/*94.20*/("""'active': etab == ''"""),format.raw/*94.40*/("""}"""),format.raw/*94.41*/(""""><a href="#edit" data-toggle="tab" class="m-l"><i class="fa fa-user"></i> Profile</a></li>
				<li ng-class=""""),format.raw/*95.19*/("""{"""),format.raw/*95.20*/("""'active': etab == 'settings'"""),format.raw/*95.48*/("""}"""),format.raw/*95.49*/("""" ng-show="settingsPerm"><a href="#usersettings" data-toggle="tab"><i class="fa fa-cogs"></i> Settings</a></li>
				<li ng-class=""""),format.raw/*96.19*/("""{"""),format.raw/*96.20*/("""'active': etab == 'defaults'"""),format.raw/*96.48*/("""}"""),format.raw/*96.49*/("""" ng-show="defaultsPerm"><a href="#userdefaults" data-toggle="tab"><i class="fa fa-bolt"></i> Defaults</a></li>
				<li ng-class=""""),format.raw/*97.19*/("""{"""),format.raw/*97.20*/("""'active': etab == 'clients'"""),format.raw/*97.47*/("""}"""),format.raw/*97.48*/(""""><a href="#userclients" data-toggle="tab" ng-click="loadclients()"><i class="fa fa-desktop"></i> Clients</a></li>
				<li ng-class=""""),format.raw/*98.19*/("""{"""),format.raw/*98.20*/("""'active': etab == 'activities'"""),format.raw/*98.50*/("""}"""),format.raw/*98.51*/(""""><a href="#activities" data-toggle="tab"><i class="fa fa-tasks"></i> """),_display_(/*98.131*/messages/*98.139*/.at("pages.auth.profile.activities")),format.raw/*98.175*/("""<span class="badge bg-primary badge-sm m-l-xs">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""total"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span></a></li>
			</ul>
			<div class="tab-content">
				<div class="panel tab-pane" id="edit" ng-class=""""),format.raw/*101.53*/("""{"""),format.raw/*101.54*/("""'active': etab == ''"""),format.raw/*101.74*/("""}"""),format.raw/*101.75*/("""">
					<div class="wrapper-lg">"""),_display_(/*102.30*/addeditform_profile(messages, true, false)),format.raw/*102.72*/("""</div>
				</div>
				<div class="panel tab-pane" id="usersettings" ng-class=""""),format.raw/*104.61*/("""{"""),format.raw/*104.62*/("""'active': etab == 'settings'"""),format.raw/*104.90*/("""}"""),format.raw/*104.91*/("""" ng-show="settingsPerm">
					<div class="wrapper-lg">"""),_display_(/*105.30*/addeditform_settings(messages, user, true)),format.raw/*105.71*/("""</div>
				</div>
				<div class="panel tab-pane" id="userdefaults" ng-class=""""),format.raw/*107.61*/("""{"""),format.raw/*107.62*/("""'active': etab == 'defaults'"""),format.raw/*107.90*/("""}"""),format.raw/*107.91*/("""" ng-show="defaultsPerm">
					<div class="wrapper-lg" style="min-height: 500px;">"""),_display_(/*108.60*/addeditform_defaults(user, true)),format.raw/*108.92*/("""</div>
				</div>
				<div class="panel tab-pane" id="userclients" ng-class=""""),format.raw/*110.59*/("""{"""),format.raw/*110.60*/("""'active': etab == 'clients'"""),format.raw/*110.87*/("""}"""),format.raw/*110.88*/("""">
					<div class="wrapper-lg">"""),_display_(/*111.30*/addeditform_userclients(messages, user)),format.raw/*111.69*/("""</div>
				</div>
				<div class="panel tab-pane" id="activities" ng-class=""""),format.raw/*113.59*/("""{"""),format.raw/*113.60*/("""'active': etab == 'activities'"""),format.raw/*113.90*/("""}"""),format.raw/*113.91*/("""">
					<div class="wrapper-lg">"""),_display_(/*114.30*/activities(messages)),format.raw/*114.49*/("""</div>
				</div>
			</div>
		</form>
	</section>
</section>"""))
    }
  }

  // Gives the same output as apply for the same arguments.
  def render(messages:Messages,user:models.users.User): play.twirl.api.HtmlFormat.Appendable = apply(messages,user)

  // Wraps apply as a two-argument function value, so the template can be passed where a function
  // is expected.
  def f:((Messages,models.users.User) => play.twirl.api.HtmlFormat.Appendable) = (messages,user) => apply(messages,user)

  // Returns this singleton object itself.
  def ref: this.type = this

}
