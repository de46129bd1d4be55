/*
 * Renders a modal for editing a text encoding, with name, code and description fields bound to an
 * AngularJS scope object named update. Twirl emits static markup: the {{title}} heading is
 * assembled from raw pieces for AngularJS to fill. Only the Cancel caption is localized from the
 * passed Messages; the labels and error texts are fixed English.
 */
package views.html.pages.system.SettingModals

import play.i18n.Messages
import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format

object encodings extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  def apply(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {

// Name and Code carry required, so each help paragraph appears when that error is set together
// with the touched or submitted flag named in its ng-show. Description is an optional textarea.
// Save calls ok(), the same handler as form submission, and Cancel calls cancel().
Seq[Any](format.raw("""

"""),format.raw("""<div class="modal-header">
	<h4>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""title"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</h4>
</div>
<div class="modal-body">
	<form name="form" novalidate show-validation ng-submit="ok()">
		<div class="panel-body">
			<div class="form-group">
				<label>Name:</label>
				<input type="text" class="form-control" ng-model="update.name" name="encname" required />
				<p class="help-block error" ng-show="(form.encname.$submitted || form.encname.$touched ) && form.encname.$error.required">You must specify encoding name.</p>
			</div>
			<div class="form-group">
				<label>Code:</label>
				<input type="text" class="form-control" ng-model="update.code" name="enccode" required />
				<p class="help-block error" ng-show="(form.enccode.$submitted || form.enccode.$touched  )&& form.enccode.$error.required">You must specify a and encoding code.</p>
			</div>
			<div class="form-group">
				<label>Description:</label>
				<textarea class="form-control" ng-model="update.description" name="encdescription"></textarea>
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

  // render and f forward to apply unchanged, so callers through either get identical markup.
  def render(messages: Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  def ref: this.type = this

}
