/*
 * Renders a fixed HTML fragment for a modal dialog whose content is bound in the browser by
 * AngularJS. The dialog has a header with the title and four page buttons, a variable-name form
 * shown only for custom selections, a read-only text area with a numbered gutter, and a footer
 * with the selection position, page counter and action buttons. The template takes no arguments,
 * so every call yields the same markup, and all changing values come from the Angular scope. apply
 * builds the output, and render and f both delegate to it.
 */
package views.html.pages.apps.marking

import play.twirl.api.TwirlFeatureImports._
import play.twirl.api.TwirlHelperImports._
import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format
import play.api.templates.PlayMagic._
import scala.collection.JavaConverters._
import play.core.j.PlayMagicForJava._

/**
 * A singleton template with no parameters. Template0 fixes the arity, and the HtmlFormat instance
 * passed to BaseScalaTemplate decides how the pieces below are escaped or passed through.
 */
object Marking extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds one HtmlFormat value from a constant sequence of pieces. Nothing depends on input, so
   * the result is the same on each call.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // _display_ joins the sequence into a single Appendable, using the format given to the object.
    _display_ {
      // Each Angular interpolation brace is emitted as its own format.raw piece, so {{title}},
      // {{text}} and the footer counters reach the browser unchanged for Angular to fill in. For
      // example, on page 2 of 5 the counter reads 2/5, and the gutter numbers lines from 1 through
      // $index + 1. The _display_ pieces holding first and last go through HtmlFormat escaping,
      // which leaves those plain words as they are. Each pagination button is disabled when
      // blockpages is set, when apidata.asize is 1, or when activepage equals that word.
      Seq[Any](format.raw/*1.1*/("""<div class="modal-header">
	<h3 class="modal-title">Marking """),format.raw/*2.35*/("""{"""),format.raw/*2.36*/("""{"""),format.raw/*2.38*/("""title"""),format.raw/*2.43*/("""}"""),format.raw/*2.44*/("""}"""),format.raw/*2.46*/("""</h3>
	<div class="btn-group pull-right" style="margin-top:-30px;" role="group">
		<button type="button" class="btn btn-sm" ng-click="pagefirst()" ng-show="showpagination" ng-disabled="blockpages || apidata.asize == 1 || activepage == '"""),_display_(/*4.162*/("""first""")),format.raw/*4.168*/("""'"><i class="fa fa-arrow-circle-left"></i> First</button>
		<button type="button" class="btn btn-sm" ng-click="pageprev()" ng-show="showpagination" ng-disabled="blockpages || apidata.asize == 1 || activepage == '"""),_display_(/*5.162*/("""first""")),format.raw/*5.168*/("""'"><i class="fa fa-chevron-left" aria-hidden="true"></i></button>
		<button type="button" class="btn btn-sm" ng-click="pagenext()" ng-show="showpagination" ng-disabled="blockpages || apidata.asize == 1 || activepage == '"""),_display_(/*6.162*/("""last""")),format.raw/*6.167*/("""'"><i class="fa fa-chevron-right" aria-hidden="true"></i></button>
		<button type="button" class="btn btn-sm" ng-click="pagelast()" ng-show="showpagination" ng-disabled="blockpages || apidata.asize == 1 || activepage == '"""),_display_(/*7.161*/("""last""")),format.raw/*7.166*/("""'">Last <i class="fa fa-arrow-circle-right"></i></button>
	</div>
</div>
<div class="modal-body markmodalbody">
	<form name="form" class="form-horizontal" novalidate style="margin-top:10px;">
		<div class="form-group" ng-show="selection.custom">
			<label class="col-sm-4 control-label">Variable Name:</label>
			<div class="col-sm-4">
				<div class="input-group m-b">
					<span class="input-group-addon">&lt;</span>
					<input type="text" name="markname" class="form-control" ng-model="selection.name" ng-required="selection.custom" variable-field />
					<span class="input-group-addon">&gt;</span>
				</div>
				<p class="help-block error text-danger" ng-show="form.markname.$touched && form.markname.$error.required">You must enter a variable name</p>
			</div>
		</div>
	</form>
	<div class="linedwrap">
		<div id="linesbox" class="lines">
			<div class="codelines">
				<div class="lineno" ng-repeat="line in lines track by $index" on-finish-render="ngRepeatFinished">"""),format.raw/*23.75*/("""{"""),format.raw/*23.76*/("""{"""),format.raw/*23.78*/("""$index + 1"""),format.raw/*23.88*/("""}"""),format.raw/*23.89*/("""}"""),format.raw/*23.91*/("""</div>
			</div>
		</div>
		<div class="linedtextarea">
			<textarea id="reportText" wrap="off" style="resize:none;" readonly>"""),format.raw/*27.72*/("""{"""),format.raw/*27.73*/("""{"""),format.raw/*27.75*/("""text"""),format.raw/*27.79*/("""}"""),format.raw/*27.80*/("""}"""),format.raw/*27.82*/("""</textarea>
		</div>
	</div>
</div>
<div class="modal-footer markfooter">
	<div class="pull-left">Position Line: <b>"""),format.raw/*32.44*/("""{"""),format.raw/*32.45*/("""{"""),format.raw/*32.47*/("""selection.line"""),format.raw/*32.61*/("""}"""),format.raw/*32.62*/("""}"""),format.raw/*32.64*/("""</b>, X (From)x(To): <b>"""),format.raw/*32.89*/("""{"""),format.raw/*32.90*/("""{"""),format.raw/*32.92*/("""selection.from"""),format.raw/*32.106*/("""}"""),format.raw/*32.107*/("""}"""),format.raw/*32.109*/("""x"""),format.raw/*32.110*/("""{"""),format.raw/*32.111*/("""{"""),format.raw/*32.113*/("""selection.to"""),format.raw/*32.125*/("""}"""),format.raw/*32.126*/("""}"""),format.raw/*32.128*/("""</b></div>
	<div class="markpagination">"""),format.raw/*33.30*/("""{"""),format.raw/*33.31*/("""{"""),format.raw/*33.33*/("""pageno"""),format.raw/*33.39*/("""}"""),format.raw/*33.40*/("""}"""),format.raw/*33.42*/("""/"""),format.raw/*33.43*/("""{"""),format.raw/*33.44*/("""{"""),format.raw/*33.46*/("""apidata.asize"""),format.raw/*33.59*/("""}"""),format.raw/*33.60*/("""}"""),format.raw/*33.62*/("""</div>
	"""),format.raw/*34.2*/("""
	
	"""),format.raw/*36.2*/("""<button type="button" class="btn" ng-click="clearmark()"><i class="fa fa-eraser" aria-hidden="true"></i> Clear</button>
	<button type="button" class="btn btn-primary" ng-click="getOrDone()"><i class="fa" ng-class=""""),format.raw/*37.96*/("""{"""),format.raw/*37.97*/("""'fa-paint-brush': !isSaved, 'fa-check': isSaved"""),format.raw/*37.144*/("""}"""),format.raw/*37.145*/("""" aria-hidden="true"></i> """),format.raw/*37.172*/("""{"""),format.raw/*37.173*/("""{"""),format.raw/*37.175*/("""isSaved ? 'Done' : 'Save Selection'"""),format.raw/*37.210*/("""}"""),format.raw/*37.211*/("""}"""),format.raw/*37.213*/("""</button>
		
	"""),format.raw/*39.2*/("""
	"""),format.raw/*40.2*/("""<button class="btn" ng-click="cancel()">Cancel</button>
</div>"""))
    }
  }

  /**
   * Same output as apply, for callers that use the render entry point.
   */
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  /**
   * Wraps apply as a function value, so the template can be passed wherever a no-argument function
   * is expected.
   */
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  /**
   * Returns this object itself, typed as its singleton type.
   */
  def ref: this.type = this

}
