/*
 * Renders a fixed HTML fragment for an AngularJS modal form that adds or edits an attachment. All
 * dynamic behaviour comes from Angular expressions on the scope, such as action in the heading and
 * the fields of attach. apply joins the literal pieces, and render and f only call apply. The
 * controls call ok(), cancel(), addvar() and Attachbrowse() on the scope.
 */
package views.html.pages.apps.directives.helpers.modals

import play.twirl.api.TwirlFeatureImports._
import play.twirl.api.TwirlHelperImports._
import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format

/**
 * The template takes no parameters, so its output is the same on every call.
 */
object addEditAttachment extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The path input is invalid when it is empty (required) or when it fails varsregex.varsPattern. In
// either case the row gets has-error, and a pattern failure also shows varsregex.msg. The label
// and the Browse button follow attach.onServer. When onServer is false and isOnline() returns
// false, Browse is disabled and its hover popover is enabled. When onServer is true, Browse stays
// enabled whatever isOnline() returns.
Seq[Any](format.raw("""<form name="form" autocomplete="off" novalidate>
	<div class="modal-header">
		<h3><span class ="i i-libreoffice"></span> """),format.raw("""{"""),format.raw("""{"""),format.raw("""action"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""Attachment </h3>
	</div>
	
	<div class="modal-body">
		<div>
			<div class="form-group row">
				<label class="col-sm-3 control-label"> Server: </label>
				<div class="col-sm-7">
					<label class="checkbox i-checks" ><input type="checkbox" ng-model="attach.onServer"><i style="margin-left: 0px;"></i></label>
				</div>
			</div>
			<div class="form-group row">
				<label class="col-sm-3 control-label">Folder:</label>
				<div class="col-sm-7">
					<label class="checkbox i-checks" ><input type="checkbox" ng-model="attach.folder"><i style="margin-left: 0px;"></i></label>
				</div>
			</div>
			<div class="form-group row"  ng-class=""""),format.raw("""{"""),format.raw(""" """),format.raw("""'has-error': form.path.$invalid  """),format.raw("""}"""),format.raw("""">
				<label class="col-sm-3 control-label">Path on """),format.raw("""{"""),format.raw("""{"""),format.raw("""attach.onServer ? 'Server' : 'Client'"""),format.raw("""}"""),format.raw("""}"""),format.raw(""":</label>
				<div class="col-sm-7">
					<input type="text" name="path" ng-pattern="varsregex.varsPattern" required class="form-control" ng-model="attach.path" />
					<small class="pull-right link-style" ng-click="addvar();"><a href="#">Add Variable</a></small>
					<span ng-show="form.path.$error.pattern && form.path.$invalid " class="help-block"> """),format.raw("""{"""),format.raw("""{"""),format.raw("""varsregex.msg"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
        			<span ng-show="form.path.$error.required" class="help-block">Required</span>
					
				</div>
				<div class="col-sm-2"  uib-popover="you must connect the Client !" popover-trigger="'mouseenter'" popover-enable="!attach.onServer && !isOnline()">
					<button class="btn btn-sm" ng-disabled="!attach.onServer && !isOnline()"   ng-click="Attachbrowse()">Browse</button>
				</div>
			</div>
		</div>
	</div>
	
	<div class="modal-footer">
		<button class="btn btn-sm btn-primary" ng-click="ok()" ><i class="fa fa-check text-success"></i> Done</button>
		<button class="btn btn-sm" ng-click="cancel()">Cancel</button>
	</div>
</form>"""))
      }
    }
  }

  // Returns exactly what apply returns.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Each call of the returned function runs apply again.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns the template object itself, typed as its singleton type.
  def ref: this.type = this

}
