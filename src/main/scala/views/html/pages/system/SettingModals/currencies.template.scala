/*
 * Renders the markup for a modal dialog that edits a currency, with code, name and ERP code inputs
 * bound to an AngularJS scope object named update. Twirl fills in only the Cancel caption, looked
 * up through the passed Messages. Everything else is literal text that AngularJS fills in and
 * wires to ok() and cancel() on the client, including the heading placeholder.
 */
package views.html.pages.system.SettingModals

import play.i18n.Messages
import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format

object currencies extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  def apply(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {

// The separate raw brace pieces join into a literal {{title}} in the output, so AngularJS fills in
// the heading, not Twirl. Code and Name are required and ERP code is optional; the dis scope flag
// can lock the Code input.
Seq[Any](format.raw("""

"""),format.raw("""<div class="modal-header">
	<h4>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""title"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</h4>
</div>
<div class="modal-body">
	<form name="form" novalidate show-validation ng-submit="ok()">
		<div class="panel-body">
			<div class="form-group">
				<label>Code:</label>
				<input type="text" class="form-control" ng-model="update.code" name="curcode" required ng-disabled="dis" />
				<p class="help-block error" ng-show="(form.curcode.$touched || form.curcode.$submitted) && form.curcode.$error.required">You must specify a code.</p>
			</div>
			<div class="form-group">
				<label>Name:</label>
				<input type="text" class="form-control" ng-model="update.name" name="curname" required />
				<p class="help-block error" ng-show="(form.curname.$touched || form.curname.$submitted) && form.curname.$error.required">You must specify a Name.</p>
			</div>
			<div class="form-group">
				<label>ERP Code:</label>
				<input type="text" class="form-control" ng-model="update.erpcode" name="erpcode" />
			</div>
		</div>
	</form>
</div>
<div class="modal-footer">
	<button class="btn btn-primary" ng-click="ok()"><i class="fa fa-save"></i> Save</button>
	<button class="btn" ng-click="cancel()">"""),_display_(messages.at("system.settings.custom.property.modal.button.cancel")),format.raw("""</button>
</div>"""))
      }
    }
  }

  // render, f and ref all delegate to apply, giving callers the same output through the Template1
  // interface, a function value or the singleton itself.
  def render(messages: Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  def ref: this.type = this

}
