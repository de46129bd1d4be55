package views.html.pages.apps.directives.helpers.modals

import play.twirl.api._

/**
 * The modal that the macros list (Macros, AddmacroModal()) opens to add or edit a macro: its name,
 * description and content. The macro type comes from the list it was opened from.
 */
object addMacro extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Raw output, so the Angular expressions reach the browser unescaped. The name is required and
// must be free for the report and type; the server answers a taken name with an error that the
// scope shows in errorMsg.
Seq[Any](format.raw("""<div class="modal-header">
	<h3 class="modal-title">{{actionLabel}} Macro</h3>
</div>
<div class="modal-body">
	<form name="form" class="form-horizontal" novalidate show-validation>
		<div class="form-group">
			<label class="col-sm-3 control-label">Name:</label>
			<div class="col-sm-6">
				<input type="text" class="form-control" name="name" ng-model="macro.name" required/>
				<p class="help-block error" ng-show="(form.name.$touched || form.$submitted) && form.name.$error.required">Name is required</p>
			</div>
		</div>
		<div class="form-group">
			<label class="col-sm-3 control-label">Description:</label>
			<div class="col-sm-6">
				<input type="text" class="form-control" ng-model="macro.description"/>
			</div>
		</div>
		<div class="form-group">
			<label class="col-sm-3 control-label">Content:</label>
			<div class="col-sm-8">
				<textarea class="form-control" rows="8" ng-model="macro.content"></textarea>
			</div>
		</div>
		<p class="text-danger" ng-show="errorMsg">{{errorMsg}}</p>
	</form>
</div>
<div class="modal-footer">
	<button class="btn btn-primary" ng-click="ok()"><i class="fa fa-plus"></i> {{btnLabel}}</button>
	<button class="btn" ng-click="cancel()">Cancel</button>
</div>"""))
      }
    }
  }

  // Same markup as apply; the template takes no arguments, so every call renders identical output.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Wraps apply as a zero-argument function for callers that want the template as a value.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
