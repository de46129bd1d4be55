/*
 * Renders a fixed AngularJS modal for inserting variables by design name. It holds a text input
 * bound to designVariable, a link-styled button that calls addvar(), and Save and Cancel buttons
 * that call ok() and cancel(). With no parameters, apply, render and f all yield the same HTML,
 * and the scope that defines those names belongs to whichever page embeds the modal.
 */
package views.html.pages.apps.directives.helpers.options

import play.twirl.api._
import play.twirl.api.TemplateMagic._

object designvaroption extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Static markup only, with nothing escaped or interpolated, so the example text is written with
   * &lt; and &gt; by hand.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


Seq[Any](/*1.2*/format/*1.8*/.raw("""<div class="modal-header">
	<h3 class="modal-title">Insert Variable(s) with design name</h3>
</div>
<div class="modal-body">
	<form class="form-horizontal" style="margin:0 40px 0 40px;">
		<div class="form-group" style="margin-bottom:5px;">
			<div class="col-sm-8">
				<input type="text" class="form-control" ng-model="designVariable" />
			</div>
			<div class="col-sm-4">
				<button class="btn-link" ng-click="addvar();">List all Variables</button>
			</div>
		</div>
		<div>For example: <b>template_&lt;VAR1&gt;</b></div>
	</form>
</div>
<div class="modal-footer ng-scope">
	<button class="btn btn-primary" ng-click="ok()">Save</button>
	<button class="btn" ng-click="cancel()">Cancel</button>
</div>"""))}
    }
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Wraps apply in a zero-argument function so the template can be passed around and rendered
  // later.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
