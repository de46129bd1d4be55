/*
 * Renders the custom-settings form from two sources of rows. One row is written on the server for
 * each SettingProperty in customSettings and is bound to settings.<name>. Another row is written
 * by Angular for each entry in the scope's items array and is bound to customs[item]. The
 * custPropModal template is registered for the add-property flow started by addCustom().
 * Submitting runs processForm(), and reset runs reset().
 */
package views.html.pages.system

import play.core.j.PlayMagicForJava._
import models.system.SettingProperty
import views.html.pages.system.SettingModals._

import com.draradex.noms.app.htmhelper.HTMLHelper;
object settingsCustom extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[play.i18n.Messages,java.util.List[SettingProperty],play.twirl.api.HtmlFormat.Appendable] {

  def apply(messages: play.i18n.Messages, customSettings: java.util.List[SettingProperty]):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {

// The for loop over the java.util.List relies on the PlayMagicForJava import to convert it to a
// Scala collection. An empty list writes no server rows and leaves only the Angular ones. Each
// property name is used twice, once as the label and once as the ng-model suffix. For example, the
// name Region binds to settings.Region, so names must be usable as Angular property paths.
Seq[Any](format.raw("""


"""),format.raw("""<script type="text/ng-template" id="custPropModal.html">"""),_display_(HTMLHelper.compress(custPropModal(messages))),format.raw("""</script>
	
<h3>"""),_display_(messages.at("system.settings.custom.header")),format.raw("""</h3>
<button class="btn btn-default btn-rounded pull-right" ng-click="addCustom()">"""),_display_(messages.at("system.settings.custom.button.property")),format.raw("""</button>
			
<form name="form" id="custompropsform" class="form-horizontal" novalidate ng-submit="processForm()" show-validation>
"""),_display_(for(customItem <- customSettings) yield {_display_(Seq[Any](format.raw("""
"""),format.raw("""<div class="form-group">
	<label class="col-sm-3 control-label">"""),_display_(customItem.getName),format.raw("""</label>
	<div class="col-sm-5">
		<input type="text" class="form-control" ng-model="settings."""),_display_(customItem.getName),format.raw(""""  />
	</div>
</div>
""")))}),format.raw("""
	"""),format.raw("""<div class="form-group" ng-repeat="item in items">
		<label class="col-sm-3 control-label">{{item}}</label>
		<div class="col-sm-5">
			<input type="text" class="form-control" ng-model="customs[item]"  />
		</div>
	</div>
	<div class="form-group">
		<div class="col-sm-offset-3 col-sm-5">
			<button type="submit" class="btn btn-sm btn-primary">"""),_display_(messages.at("system.settings.custom.button.update")),format.raw("""</button>
			<button type="button" class="btn btn-sm btn-primary" ng-click="reset()">"""),_display_(messages.at("system.settings.custom.button.reset")),format.raw("""</button>
		</div>
	</div>
</form>"""))
      }
    }
  }

  def render(messages:play.i18n.Messages,customSettings:java.util.List[SettingProperty]): play.twirl.api.HtmlFormat.Appendable = apply(messages,customSettings)

  // f exposes the same two-argument rendering as a function value.
  def f:((play.i18n.Messages,java.util.List[SettingProperty]) => play.twirl.api.HtmlFormat.Appendable) = (messages,customSettings) => apply(messages,customSettings)

  def ref: this.type = this

}
