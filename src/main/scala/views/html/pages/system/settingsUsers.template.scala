/*
 * Renders the users section of the system settings as a Twirl template that depends only on
 * Messages. Its header, label and button texts come from message keys, and the form is an
 * AngularJS view bound to settings.DefaultUser. Submitting calls the scope's processForm(), and
 * the Reset button calls reset(). No permission check is applied here, unlike the paper-type page.
 */
package views.html.pages.system

import play.twirl.api.TwirlFeatureImports._
import play.twirl.api.TwirlHelperImports._
import play.i18n.Messages
import play.api.templates.PlayMagic._

object settingsUsers extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  def apply(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
  Seq[Any](format.raw("""
"""),format.raw("""<div style="margin-top: -30px">
	<h3>"""),_display_(messages.at("system.settings.users.header")),format.raw("""</h3>
	<form name="form" class="form-horizontal" novalidate
		ng-submit="processForm()" show-validation>
		<div class="form-group">
			<label class="col-sm-3 control-label">"""),_display_(messages.at("system.settings.users.default")),format.raw("""</label>
			<div class="col-sm-5">
				<input type="text" class="form-control" ng-model="settings.DefaultUser" name="DefaultUser" value="" />
			</div>
		</div>
		<div class="form-group">
			<div class="col-sm-offset-3 col-sm-5">
				<button type="submit" class="btn btn-sm btn-primary">"""),_display_(messages.at("system.settings.users.button.update")),format.raw("""</button>
				<button type="button" class="btn btn-sm btn-primary"
					ng-click="reset()">"""),_display_(messages.at("system.settings.users.button.reset")),format.raw("""</button>
			</div>
		</div>
	</form>
</div>"""))}
  }

  /**
   * Twirl's standard entry point; it delegates to apply.
   */
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  def f:(Messages => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  def ref: this.type = this

}
