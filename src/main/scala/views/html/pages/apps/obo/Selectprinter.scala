/*
 * Renders a printer-selection dialog with a header, a clickable list of printers that AngularJS
 * builds from the scope's printers array, a warning shown while no printer is chosen, and Done and
 * Cancel buttons. apply emits fixed markup, and render and f both delegate to it.
 */
package views.html.pages.apps.obo

import play.twirl.api._

object Selectprinter extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /*  Dialog to choose a printer  */
  def apply/*2.2*/():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      // Each printer row calls selprint(prnt) when clicked and is highlighted when its id equals
      // printer.id. The red warning appears whenever printer is falsy, for example before the
      // first click.
      Seq(format.raw/*2.4*/("""<div class="modal-header">
	<h3 class="modal-title"><i class="fa fa-print"></i> Choose Printer </h3>
</div>
<div class="modal-body">
	<div class="row">
		<section class="col-sm-12">
			<h4 style=" margin:0 0 5px 0;">Printers</h4>
			<section class="panel panel-info portlet-item">
				<div class="list-group bg-white">
					<a href="#" ng-repeat="prnt in printers"  class="list-group-item" ng-class=""""),format.raw/*11.85*/("""{"""),format.raw/*11.86*/("""'active': prnt.id == printer.id"""),format.raw/*11.117*/("""}"""),format.raw/*11.118*/("""" style="font-size:14px;" ng-click="selprint(prnt)">
						<i class="fa fa-print"></i> """),format.raw/*12.36*/("""{"""),format.raw/*12.37*/("""{"""),format.raw/*12.38*/("""prnt.name"""),format.raw/*12.47*/("""}"""),format.raw/*12.48*/("""}"""),format.raw/*12.49*/("""
						"""),format.raw/*13.7*/("""<span class="badge pull-right">"""),format.raw/*13.39*/("""{"""),format.raw/*13.40*/("""{"""),format.raw/*13.41*/("""prnt.type"""),format.raw/*13.50*/("""}"""),format.raw/*13.51*/("""}"""),format.raw/*13.52*/("""</span>
						<small style="display:block;">"""),format.raw/*14.38*/("""{"""),format.raw/*14.39*/("""{"""),format.raw/*14.40*/("""prnt.description"""),format.raw/*14.56*/("""}"""),format.raw/*14.57*/("""}"""),format.raw/*14.58*/("""</small>
					</a>
				</div>
			</section>
		</section>
	</div>
</div>
<p ng-show="!printer" class="text-danger text-center">You must select a printer</p>
<div class="modal-footer">
	<button class="btn btn-sm btn-primary" ng-click="done()"><i class="fa fa-check"></i> Done</button>
	<button class="btn btn-sm" ng-click="cancel()">Cancel</button>
</div>
"""))
    }
  }

  /**
   * Template0 entry point for callers that hold the template generically. It simply calls apply.
   */
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  /**
   * Returns a deferred renderer, and each invocation builds the markup again through apply.
   */
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
