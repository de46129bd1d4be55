/*
 * Renders the HTML body of a modal for adding or editing a language, with two required fields: a
 * code of at most three characters and a name. The only value set on the server is the Cancel
 * label from the given Messages. The title, the update model, the dis flag and the ok() and
 * cancel() handlers come from the AngularJS scope in the browser, and render and f forward to
 * apply.
 */
package views.html.pages.system.SettingModals

import play.twirl.api._
import play.i18n.Messages

object languages extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  def apply(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The code input is disabled whenever dis is truthy in the scope, so the code can be held fixed
// while the name stays editable; the split single braces keep {{title}} literal for Angular.
Seq[Any](format.raw("""

"""),format.raw("""<div class="modal-header">
	<h4>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""title"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</h4>
</div>
<div class="modal-body">
	<form name="form" novalidate show-validation ng-submit="ok()">
		<div class="panel-body">
			<div class="form-group">
				<label>Code:</label>
				<input type="text" class="form-control" maxlength="3" ng-model="update.code" name="langcode" required ng-disabled="dis" />
				<p class="help-block error" ng-show="(form.langcode.$submitted || form.langcode.$touched) && form.langcode.$error.required">You must specify a language code.</p>
				<p class="help-block error" ng-show="(form.langcode.$submitted || form.langcode.$touched) && form.langcode.$error.maxlength">You must specify a language code.</p>
			</div>
			<div class="form-group">
				<label>Name:</label>
				<input type="text" class="form-control" ng-model="update.name" name="langname" required />
				<p class="help-block error" ng-show="(form.langname.$submitted || form.langname.$touched)  && form.langname.$error.required">You must specify a language name.</p>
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

  // Both return apply(messages) unchanged.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  def f:(Messages => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  def ref: this.type = this

}
