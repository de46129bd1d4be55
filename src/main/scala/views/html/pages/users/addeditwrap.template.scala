/*
 * Builds the tabbed add/edit form for a user as HTML, leaving AngularJS attributes in the markup
 * for the browser to bind. The Profile and Settings tabs always appear, while Defaults, Clients
 * and Activities appear only when isEdit is true. The body of each tab pane comes from a separate
 * form template, which gets the messages, user and isEdit values passed in, so this object only
 * lays out the tabs and their containers.
 */
package views.html.pages.users

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import java.lang._
import models.users.User
import play.i18n.Messages

object addeditwrap extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template3[Messages,User,Boolean,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * isEdit is checked twice, once for the tab links and once for the panes. Each link's href must
   * match a pane id, so adding or removing a tab means editing both blocks. With isEdit false,
   * only the Profile and Settings panes render, and the profile form always receives true as its
   * third argument.
   */
  def apply/*1.2*/(messages: Messages, user: User, isEdit: Boolean):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Each brace is written as its own raw piece, so the page holds the literal {{total}} for Angular
// to fill in on the client rather than anything evaluated on the server.
Seq[Any](format.raw/*1.42*/("""
"""),format.raw/*3.1*/("""<form name="form" class="form-horizontal" novalidate show-validation>
	<input type="hidden" ng-model="user.id" name="id" value="0" />
	
	<ul class="nav nav-tabs m-b-n-xxs bg-light">
		<li class="active"><a href="#edituser" data-toggle="tab" class="m-l"><i class="fa fa-user"></i> Profile</a></li>
		<li><a href="#usersettings" data-toggle="tab" ng-show="settingsPerm"><i class="fa fa-cogs"></i> Settings</a></li>
"""),_display_(/*8.2*/if(isEdit)/*8.12*/ {_display_(Seq[Any](format.raw/*8.14*/("""
		"""),format.raw/*9.3*/("""<li><a href="#userdefaults" data-toggle="tab" ng-show="defaultsPerm"><i class="fa fa-bolt"></i> Defaults</a></li>
		<li><a href="#userclients" data-toggle="tab" ng-click="loadclients()"><i class="fa fa-desktop"></i> Clients</a></li>
		<li><a href="#activities" data-toggle="tab"><i class="fa fa-tasks"></i> Activities <span class="badge bg-primary badge-sm m-l-xs">"""),format.raw/*11.139*/("""{"""),format.raw/*11.141*/("""{"""),format.raw/*11.143*/("""total"""),format.raw/*11.148*/("""}"""),format.raw/*11.150*/("""}"""),format.raw/*11.152*/("""</span></a></li>
""")))}),format.raw/*12.2*/("""
	"""),format.raw/*12.3*/("""</ul>
	<div class="tab-content">
		<div class="panel tab-pane active" id="edituser">
			<div class="wrapper-lg">"""),_display_(/*15.28*/addeditform_profile(messages, isEdit, true)),format.raw/*15.71*/("""</div>
		</div>
		<div class="panel tab-pane" id="usersettings" ng-show="settingsPerm">
			<div class="wrapper-lg">"""),_display_(/*18.28*/addeditform_settings(messages, user, isEdit)),format.raw/*18.71*/("""</div>
		</div>
"""),_display_(/*20.2*/if(isEdit)/*20.12*/ {_display_(Seq[Any](format.raw/*20.14*/("""
		"""),format.raw/*21.3*/("""<div class="panel tab-pane" id="userdefaults" ng-show="defaultsPerm">
			<div class="wrapper-lg" style="min-height: 500px;">"""),_display_(/*22.56*/addeditform_defaults(user, isEdit)),format.raw/*22.90*/("""</div>
		</div>
		<div class="panel tab-pane" id="userclients">
			<div class="wrapper-lg">"""),_display_(/*25.28*/addeditform_userclients(messages, user)),format.raw/*25.67*/("""</div>
		</div>
		<div class="panel tab-pane" id="activities">
			<div class="wrapper-lg">"""),_display_(/*28.28*/activities(messages)),format.raw/*28.48*/("""</div>
		</div>
""")))}),format.raw/*30.2*/("""
	"""),format.raw/*30.3*/("""</div>
</form>
"""))
      }
    }
  }

  // Gives the same output as apply, so callers can use the template through the Template3
  // interface.
  def render(messages:Messages,user:User,isEdit:Boolean): play.twirl.api.HtmlFormat.Appendable = apply(messages,user,isEdit)

  def f:((Messages,User,Boolean) => play.twirl.api.HtmlFormat.Appendable) = (messages,user,isEdit) => apply(messages,user,isEdit)

  def ref: this.type = this

}
