/*
 * Renders a modal for adding a custom property name, whose value is checked on the client for
 * uniqueness against a server endpoint. The header, validation texts, name label and Cancel
 * caption come from Messages keys. The check URL comes from Play's reverse router, so a changed
 * route is picked up whenever the page renders.
 */
package views.html.pages.system.SettingModals

import play.i18n.Messages
import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format

object custPropModal extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  def apply(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {

// The reverse-routed URL is written HTML-escaped into ng-unique-check. The required message shows
// once the field is touched or the form submitted, and the taken message whenever the unique error
// is set. The hidden id starts at 0, and the {{ newproperty }} placeholder below echoes the typed
// name as the user types.
Seq[Any](format.raw("""

"""),format.raw("""<div class="modal-header">
	<h3 class="modal-title">"""),_display_(messages.at("system.settings.custom.property.modal.header")),format.raw("""</h3>
</div>
<div class="modal-body">
	<form name="form" novalidate show-validation ng-submit="ok()">
		<input type="hidden" ng-model="id" name="id" value="0" />
		<input type="text" class="form-control" ng-model="newproperty" name="newproperty" value="" required ng-unique-check=""""),_display_(controllers.api.routes.System.settings_checkprop()),format.raw("""" />
		<p class="help-block error" ng-show="(form.newproperty.$touched || form.$submitted) && form.newproperty.$error.required">"""),_display_(messages.at("system.settings.custom.property.modal.ngshow.required")),format.raw("""</p>
		<p class="help-block error" ng-show="form.newproperty.$error.unique">"""),_display_(messages.at("system.settings.custom.property.modal.ngshow.taken")),format.raw("""</p>
	</form>
	"""),_display_(messages.at("system.settings.custom.property.modal.name")),format.raw(""" """),format.raw("""<b>"""),format.raw("""{"""),format.raw("""{"""),format.raw(""" """),format.raw("""newproperty """),format.raw("""}"""),format.raw("""}"""),format.raw("""</b>
</div>
<div class="modal-footer">
	<button class="btn btn-primary" ng-click="ok()"><i class="fa fa-save"></i> Save</button>
	<button class="btn" ng-click="cancel()">"""),_display_(messages.at("system.settings.custom.property.modal.button.cancel")),format.raw("""</button>
</div>"""))
      }
    }
  }

  // Both render and f forward to apply without change, so any edit to the markup belongs in apply
  // alone.
  def render(messages: Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  def ref: this.type = this

}
