/*
 * Renders a fixed Bootstrap modal fragment for entering one text value. Its single input is bound
 * to the Angular scope field str, and Add and Cancel call ok() and cancel(), which the scope
 * hosting the modal must define.
 */
package views.html.pages.apps.directives.helpers.modals

import play.twirl.api._
import play.twirl.api.TemplateMagic._

     object AddString extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


Seq[Any](format.raw("""<div class="modal-header">
	<h3 class="modal-title">Add Document Type</h3>
</div>
<div class="modal-body">
	<form class="form-horizontal">
		<div class="form-group">
			<label class="col-sm-3 control-label">Type:</label>
			<div class="col-sm-7">
				<input type="text" class="form-control" ng-model="str" />
			</div>
		</div>
	</form>
</div>
<div class="modal-footer ng-scope">
	<button class="btn btn-primary" ng-click="ok()">Add</button>
	<button class="btn" ng-click="cancel()">Cancel</button>
</div>"""))
      }
    }
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // render and f both defer to apply, so every entry point yields the same markup, built from no
  // arguments and no state.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
