/*
 * Renders a fixed HTML fragment for an AngularJS modal that asks how to save a design or a
 * customization. The server inserts no values, so every dynamic part is an Angular expression that
 * the browser evaluates against the modal's scope. apply builds the markup, and render and f both
 * just call apply. The Save and Cancel buttons pass control to save() and cancel() on that scope.
 */
package views.html.pages.apps.directives.helpers.modals

import play.twirl.api.TwirlFeatureImports._
import play.twirl.api.TwirlHelperImports._
import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format

/**
 * The template takes no parameters (Template0), so every call yields the same HTML. The HtmlFormat
 * passed in decides how raw and escaped pieces are written.
 */
object WizardSaveModal extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Joins the pieces in order into one Appendable. format.raw pieces are written unescaped. The
   * 'pdf' piece goes through _display_, which escapes it as HTML text; it has no special
   * characters, so it comes out unchanged.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Each double curly brace is written as two single-brace raw pieces, so the output holds Angular's
// {{ }} interpolation. For example, {{ds.type == 'pdf' ? 'Design' : 'Customization'}} shows Design
// when ds.type is pdf and Customization otherwise. When mcustom is true, the user picks
// ds.savemode: update is offered only while designs is non-empty and reveals a list that binds
// ds.designid to each design.id, and new reveals ds.designname. When mcustom is false, ng-init
// forces report, and only the language can be edited, behind the showeditlang toggle.
Seq[Any](format.raw("""<div class="modal-header">
	<h3 class="modal-title"><i class="fa fa-tachometer"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""ds.type == '"""),_display_("""pdf"""),format.raw("""' ? 'Saving Design from PDF Designer' : 'Saving Customization'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</h3>
</div>
<div class="modal-body panel">
	<form name="form" class="form-horizontal" novalidate>
		<div ng-if="mcustom">
			<div class="form-group">
				<label class="col-sm-4 control-label">Action:</label>
				<div class="col-sm-6">
					<select class="form-control" ng-model="ds.savemode">
						<option value="update" ng-if="designs.length > 0">Update Existing """),format.raw("""{"""),format.raw("""{"""),format.raw("""ds.type == '"""),_display_("""pdf"""),format.raw("""' ? 'Design' : 'Customization'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</option>
						<option value="report">Update Report default """),format.raw("""{"""),format.raw("""{"""),format.raw("""ds.type == '"""),_display_("""pdf"""),format.raw("""' ? 'Design' : 'Customization'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</option>
						<option value="new">Create a new """),format.raw("""{"""),format.raw("""{"""),format.raw("""ds.type == '"""),_display_("""pdf"""),format.raw("""' ? 'Design' : 'Customization'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</option>
					</select>
				</div>
			</div>
			<div class="form-group" ng-show="ds.savemode == 'update'">
				<label class="col-sm-4 control-label">Update """),format.raw("""{"""),format.raw("""{"""),format.raw("""ds.type == '"""),_display_("""pdf"""),format.raw("""' ? 'Design' : 'Customization'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</label>
				<div class="col-sm-6">
					<select class="form-control" ng-model="ds.designid" ng-options="design.id as design.name for design in designs"></select>
				</div>
			</div>
			<div class="form-group" ng-show="ds.savemode == 'new'">
				<label class="col-sm-4 control-label">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""ds.type == '"""),_display_("""pdf"""),format.raw("""' ? 'Design' : 'Customization'"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""Name:</label>
				<div class="col-sm-6">
					<input type="text" class="form-control" ng-model="ds.designname" />
				</div>
			</div>
			<div class="form-group" ng-hide="dislang">
				<label class="col-sm-4 control-label">For Language ID:</label>
				<div class="col-sm-5">
					<input type="text" class="form-control" ng-model="ds.langid" ng-disabled="dislang" />
				</div>
			</div>
		</div>
		<div class="wrapper-sm" ng-if="!mcustom" ng-init="ds.savemode = 'report'">
			<h4>Are you sure you want to save the """),format.raw("""{"""),format.raw("""{"""),format.raw("""ds.type == '"""),_display_("""pdf"""),format.raw("""' ? 'Design' : 'Customization'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""<span ng-show="perlang && !dislang">, Language: '"""),format.raw("""{"""),format.raw("""{"""),format.raw("""ds.langid"""),format.raw("""}"""),format.raw("""}"""),format.raw("""'</span> for this report?</h4>
			<a href="#" class="text-info" ng-click="showeditlang = !showeditlang" ng-init="showeditlang = false" ng-show="perlang && !dislang"><i class="fa" ng-class=""""),format.raw("""{"""),format.raw("""'fa-caret-down': showeditlang, 'fa-caret-right': !showeditlang"""),format.raw("""}"""),format.raw(""""></i> Edit the language</a>
			<div class="form-group" ng-show="showeditlang">
				<label class="col-sm-4 control-label">For Language ID:</label>
				<div class="col-sm-5">
					<input type="text" class="form-control" ng-model="ds.langid" />
				</div>
			</div>
		</div>
	</form>
</div>
<div class="modal-footer">
	<button class="btn btn-primary" ng-click="save()"><i class="fa fa-save"></i> Save</button>
	<button class="btn" ng-click="cancel()">Cancel</button>
</div>"""))
      }
    }
  }

  // Returns exactly what apply returns.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Each call of the returned function runs apply again; it does not reuse an earlier result.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns the template object itself, typed as its singleton type.
  def ref: this.type = this

}
