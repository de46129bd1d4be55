/*
 * Renders the HTML body of a modal for adding or editing a paper type, with three required fields:
 * a name, a width and a height. The only value computed on the server is the localized Cancel
 * label taken from the given Messages. The title, the update model and the ok() and cancel()
 * handlers are bound by AngularJS in the browser, and render and f simply forward to apply.
 */
package views.html.pages.system.SettingModals

import play.twirl.api._
import play.i18n.Messages

object papertype extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  def apply(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Width and height are number inputs with min 1, so Angular sets $error.min for any value below 1.
// A value of 1 passes, 0 or −5 shows the min message, and an empty box shows the required message
// instead. An error appears only after the field is touched or submitted.
Seq[Any](format.raw("""


"""),format.raw("""<div class="modal-header">
	<h4>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""title"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</h4>
</div>
<div class="modal-body">
	<form name="form" novalidate show-validation ng-submit="ok()">
		<div class="panel-body">
			<div class="form-group">
				<label>Name:</label>
				<input type="text" class="form-control" ng-model="update.name" name="papername" required />
				<p class="help-block error" ng-show="(form.papername.$touched || form.papername.$submitted) && form.papername.$error.required">You must specify a paper type name.</p>
			</div>
			<div class="form-group">
				<label>Width:</label>
				<input type="number" min="1" class="form-control" ng-model="update.width" name="paperwidth" required  />
				<p class="help-block error" ng-show="(form.paperwidth.$touched || form.paperwidth.$submitted) && form.paperwidth.$error.required">You must specify a paper width.</p>
				<p class="help-block error" ng-show="(form.paperwidth.$touched || form.paperwidth.$submitted) && form.paperwidth.$error.min">Width must be wider than 1</p>
			</div>
			<div class="form-group">
				<label>Height:</label>
				<input type="number" min="1" class="form-control" ng-model="update.height" name="paperheight" required />
				<p class="help-block error" ng-show="(form.paperheight.$touched || form.paperheight.$submitted) && form.paperheight.$error.required">You must specify a paper height.</p>
				<p class="help-block error" ng-show="(form.paperheight.$touched || form.paperheight.$submitted) && form.paperheight.$error.min">height must be higher than 1</p>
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

  // Both forward to apply; f gives the template as a function from Messages to HTML.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  def f:(Messages => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns the template object itself.
  def ref: this.type = this

}
