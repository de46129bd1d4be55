/*
 * Renders fixed HTML for an AngularJS modal that binds a report code and description to
 * data.reportCode and data.reportDesc and offers ok() and cancel() buttons handled by the
 * enclosing scope. It takes no arguments, so apply, render and f always return identical markup.
 */
package views.html.pages.reports

/**
 * Template0 marks a template with no parameters.
 */
object AddReportCodeModal extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {

// No input has required or other validation attributes, so nothing in this markup prevents ok()
// from being clicked with empty fields.
Seq(format.raw("""<div class="modal-header">
	<h3 class="modal-title">Add New Report</h3>
</div>
<div class="modal-body panel">
	<form name="form" class="form-horizontal" novalidate>
	
			<div class="form-group">
				<label class="col-sm-5 control-label">Report Code:</label>
				<div class="col-sm-7">
					<input type="text" class="form-control" ng-model="data.reportCode"/>
			    </div>
			</div>
			<div class="form-group">
				<label class="col-sm-5 control-label">Report Description:</label>
				<div class="col-sm-7">
					<textarea class="form-control" ng-model="data.reportDesc"></textarea>
			    </div>
			</div>
	</form>
</div>
<div class="modal-footer">
	<button class="btn btn-md btn-primary" ng-click="ok()"><i class="i i-plus2"></i> Add</button>
	<button class="btn btn-md" ng-click="cancel()">Cancel</button>
</div>"""))
}
  }

  // Delegates to apply, as the zero-argument template interface expects.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
