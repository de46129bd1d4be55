/*
 * Builds the system settings page as a tabbed panel, with a localized header and breadcrumbs above
 * it. Each tab pane's body comes from its own settings sub-template, given the messages and/or
 * user it needs. The Globals, Encodings and Languages tabs always appear. The B2Output System
 * Defaults, Paper Types, Global Variables and Currencies tabs appear only when
 * GlobalController.hasb2Win() is true, and the tab header and pane for each are gated by the same
 * check. The active tab is chosen on the client side by comparing the Angular optab value with
 * each tab's key.
 */
package views.html.pages.system

import play.i18n.Messages
import com.draradex.noms.app.auth.GlobalController
import views.html.layouts.helpers.breadcrumbs
import java.lang._
import java.util._

/**
 * Twirl template object typed as Template4, so its four arguments and their order are fixed by the
 * signature of apply.
 */
object settings extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template4[Messages,models.users.User,List[models.system.SettingProperty],com.draradex.core.helpers.Breadcrumbs,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * The customSettings argument is accepted here, but the markup takes its tab bodies from the
   * sub-templates rather than from that list.
   */
  def apply(messages : Messages, user : models.users.User, customSettings : List[models.system.SettingProperty], breadcrumbsLinks : com.draradex.core.helpers.Breadcrumbs):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {

// Each Angular ng-class object literal is written as separate raw pieces, with the opening and
// closing braces emitted on their own, because a bare brace would otherwise be read as Twirl
// template syntax. For every tab, the key tested in the header's ng-class, the opentab argument,
// the href anchor and the pane's id and ng-class must all match. For example, optab == 'gv' marks
// both the Global Variables header and the gv pane active, while an empty optab selects the global
// pane. A new tab needs all five places kept in step, and it must sit under the same hasb2Win
// guard in both the list and the content.
Seq[Any](format.raw("""
"""),format.raw("""
"""),format.raw("""<section class="wrapper" id="SettingsCtrl">
	<div class="b-a padder">
		<div class="row">
			<div class="col-sm-8 m-b m-t">
				<span class="h3 font-thin"><i class="i i-settings"></i> """),_display_(messages.at("system.settings.header")),format.raw("""</span>
				"""),_display_(breadcrumbs(breadcrumbsLinks)),format.raw("""
			"""),format.raw("""</div>
		</div>
	</div>
	<section class="panel panel-default">
		<div class="table-responsive" id="growthrate">
			<ul class="nav nav-tabs m-b-n-xxs bg-light">
				<li ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == ''"""),format.raw("""}"""),format.raw(""""><a href="#global" data-toggle="tab" class="m-l" ng-click="opentab('')"><i class="fa fa-globe"></i> Globals Settings</a></li>
				"""),format.raw("""
				"""),format.raw("""
"""),_display_(if(GlobalController.hasb2Win()) {_display_(Seq[Any](format.raw("""
				"""),format.raw("""<li ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == 'sysdefs'"""),format.raw("""}"""),format.raw(""""><a href="#sysdefs" data-toggle="tab" ng-click="opentab('sysdefs')"><i class="fa fa-building-o"></i> B2Output System Defaults</a></li>
				<li ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == 'papertypes'"""),format.raw("""}"""),format.raw(""""><a href="#papertypes" data-toggle="tab" ng-click="opentab('papertypes')"><i class="fa fa-book"></i> Paper Types</a></li>
""")))}),format.raw("""
				"""),format.raw("""<li ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == 'encodings'"""),format.raw("""}"""),format.raw(""""><a href="#encodings" data-toggle="tab" ng-click="opentab('encodings')"><i class="fa fa-cogs"></i> Encodings</a></li>
				<li ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == 'languages'"""),format.raw("""}"""),format.raw(""""><a href="#languages" data-toggle="tab" ng-click="opentab('languages')"><i class="fa fa-language"></i> Languages</a></li>
"""),_display_(if(GlobalController.hasb2Win()) {_display_(Seq[Any](format.raw("""
				"""),format.raw("""<li ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == 'gv'"""),format.raw("""}"""),format.raw(""""><a href="#gv" data-toggle="tab" ng-click="opentab('gv')"><i class="fa fa-magic"></i> Global Variables</a></li>
				<li ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == 'currencies'"""),format.raw("""}"""),format.raw(""""><a href="#currencies" data-toggle="tab" ng-click="opentab('currencies')"><i class="fa fa-euro"></i> Currencies</a></li>
""")))}),format.raw("""
			"""),format.raw("""</ul>
			<div class="tab-content">
				<div class="tab-pane wrapper-lg" id="global" ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == ''"""),format.raw("""}"""),format.raw("""">"""),_display_(settingsGlobal()),format.raw("""</div>
				"""),format.raw("""
				"""),format.raw("""
"""),_display_(if(GlobalController.hasb2Win()) {_display_(Seq[Any](format.raw("""
				"""),format.raw("""<div class="tab-pane wrapper-lg" id="sysdefs" ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == 'sysdefs'"""),format.raw("""}"""),format.raw("""">"""),_display_(settingsSystemDefaults(messages)),format.raw("""</div>
				<div class="tab-pane wrapper-lg" id="papertypes" ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == 'papertypes'"""),format.raw("""}"""),format.raw("""">"""),_display_(settingsPaperType(messages, user)),format.raw("""</div>
""")))}),format.raw("""
				"""),format.raw("""<div class="tab-pane wrapper-lg" id="encodings" ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == 'encodings'"""),format.raw("""}"""),format.raw("""">"""),_display_(settingsEncoding(messages, user)),format.raw("""</div>
				<div class="tab-pane wrapper-lg" id="languages" ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == 'languages'"""),format.raw("""}"""),format.raw("""">"""),_display_(settingsLanguages(messages, user)),format.raw("""</div>
"""),_display_(if(GlobalController.hasb2Win()) {_display_(Seq[Any](format.raw("""
				"""),format.raw("""<div class="tab-pane wrapper-lg" id="gv" ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == 'gv'"""),format.raw("""}"""),format.raw("""">"""),_display_(settingsGlobalVars(user)),format.raw("""</div>
				<div class="tab-pane wrapper-lg" id="currencies" ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == 'currencies'"""),format.raw("""}"""),format.raw("""">"""),_display_(settingsCurrencies(messages, user)),format.raw("""</div>
""")))}),format.raw("""
			"""),format.raw("""</div>
		</div>
	</section>
</section>



"""))}
    }
  }

  // Template4 entry point that passes its arguments unchanged to apply.
  def render(messages:Messages,user:models.users.User,customSettings:List[models.system.SettingProperty],breadcrumbsLinks:com.draradex.core.helpers.Breadcrumbs): play.twirl.api.HtmlFormat.Appendable = apply(messages,user,customSettings,breadcrumbsLinks)

  // Exposes apply as a four-argument function value, so the template can be passed around as a
  // function.
  def f:((Messages,models.users.User,List[models.system.SettingProperty],com.draradex.core.helpers.Breadcrumbs) => play.twirl.api.HtmlFormat.Appendable) = (messages,user,customSettings,breadcrumbsLinks) => apply(messages,user,customSettings,breadcrumbsLinks)

  // Returns this template singleton for callers that need the object reference.
  def ref: this.type = this

}
