/*
 * Produces the fixed HTML of a paginated log preview modal. apply takes no arguments and returns
 * the same markup on each call, and render and f only call apply. The page text and counters come
 * from AngularJS bindings that the browser resolves: logdata, pageno, activepage, showpagination
 * and apidata.
 */
package views.html.pages.apps.directives.helpers.modals

object LogData extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply/*1.2*/():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
// First and previous are disabled when activepage is 'first'. Next and last are disabled when
// activepage is 'last' or when pageno equals apidata.asize. The footer counter joins pageno and
// apidata.pages.length, for example "3/10". The log text sits in a pre block capped at 500px tall.
Seq(format.raw/*1.4*/("""<div class="main-border modal-border">
	<div class="app-header modal-header-spec"></div>
	<div class="modal-header">
		<h3 class="modal-title">Report Preview</h3>
		<div class="btn-group pull-right" style="margin-top:-30px;" role="group">
			<button type="button" class="btn" ng-click="pagefirst()" ng-show="showpagination" ng-disabled="activepage == 'first'"><i class="fa fa-arrow-circle-left"></i> First</button>
			<button type="button" class="btn" ng-click="pageprev()" ng-show="showpagination" ng-disabled="activepage == 'first'"><i class="fa fa-chevron-left" aria-hidden="true"></i></button>
			<button type="button" class="btn" ng-click="pagenext()" ng-show="showpagination" ng-disabled="activepage == 'last' || pageno == apidata.asize"><i class="fa fa-chevron-right" aria-hidden="true"></i></button>
			<button type="button" class="btn" ng-click="pagelast()" ng-show="showpagination" ng-disabled="activepage == 'last' || pageno == apidata.asize">Last <i class="fa fa-arrow-circle-right"></i></button>
		</div>
	</div>
	<div class="modal-body">
			<pre  style=" max-height:500px;">"""),format.raw/*17.37*/("""{"""),format.raw/*17.38*/("""{"""),format.raw/*17.40*/("""logdata"""),format.raw/*17.47*/("""}"""),format.raw/*17.48*/("""}"""),format.raw/*17.50*/("""</pre>
	</div>
	<center>"""),format.raw/*19.9*/("""{"""),format.raw/*19.10*/("""{"""),format.raw/*19.12*/("""pageno"""),format.raw/*19.18*/("""}"""),format.raw/*19.19*/("""}"""),format.raw/*19.21*/("""/"""),format.raw/*19.22*/("""{"""),format.raw/*19.23*/("""{"""),format.raw/*19.25*/("""apidata.pages.length"""),format.raw/*19.45*/("""}"""),format.raw/*19.46*/("""}"""),format.raw/*19.48*/("""</center>
	
	<div class="modal-footer ng-scope">
		<button class="btn btn-primary" ng-click="ok()">OK</button>
	</div>
</div>"""))}
  }

  // Forwards to apply with no arguments.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns this template object itself.
  def ref: this.type = this

}
