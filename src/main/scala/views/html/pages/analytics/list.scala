/*
 * Produces the AngularJS markup for the analytics list view. It has a date-range input bound to
 * admindate and a Go link that calls fetch('pie'). Below those are line and doughnut canvases
 * bound to the scope's linedata and piedata fields, and a table that repeats one row per entry of
 * names. The server supplies no row data: each cell is an Angular binding filled in the browser.
 * Only the Created column's date format and the row-detail modal template come from server-side
 * code.
 */
package views.html.pages.analytics

import com.draradex.core.helpers.AppConfig
import com.draradex.noms.app.htmhelper.HTMLHelper._

/**
 * A template object that takes no parameters; apply(), render() and the function from f all
 * produce the same markup.
 */
object list extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply/*1.1*/():play.twirl.api.HtmlFormat.Appendable = {
    // Each row's modal button passes 'lg' and the row object to openDetails. The script block at
    // the end puts the output of compress(ViewRowModal()) into Angular's template cache under the
    // id AnalyticsViewRow.html, where a lookup by that id finds it.
    _display_ {
      {


// Angular's double braces are written as separate raw pieces so they reach the browser unchanged.
// For example, the first cell joins into <td>{{name.id}}</td>, which Angular fills from the
// current row. The Created cell mixes in one server value: AppConfig.htmldisplaydate goes through
// _display_, which HTML-escapes it, and becomes the format string of Angular's date filter. The
// result is {{name.created | date:'...'}} with that format between the quotes.
Seq[Any](format.raw/*1.3*/("""<div class="col-md-12">
		<div class="col-md-3 pull-left">
			<input date-range-picker class="form-control date-picker" type="text" ng-model="admindate" />
		</div>
		<div>
			 <a ng-click="fetch('pie')"	class="btn btn-default btn-icon btn-rounded btn-sm">Go</a> 
		</div>
	</div>
	<div>
			<div class="col-md-6 bg-light dk m-b">  	
				<section> 
					<header class="font-bold padder-v">
					<h4>Line</h4> </header>
					<div class="panel-body flot-legend">
						<canvas id="line" class="chart chart-line" data="linedata" labels="linelabels" legend="true" series="lineseries" click="lineonClick"> </canvas>
					</div>
				</section>
			</div>
			<div class="col-md-6 bg-light dk m-b">
				<section>
			  		<header class="font-bold padder-v">
						<h4>Doughnut</h4>		
				 	</header>
					<div class="panel-body">
						<canvas id="pie" class="chart chart-pie" data="piedata" labels="pielabels" click="pieclick" legend="true"></canvas>
					</div>
				</section>
			</div>
		<div class="table-responsive">
			<table class="table table-striped m-b-none">
				<thead>
					<tr>
						<th>#</th>
						<th>Report ID</th>
						<th>Report Type</th>
						<th>Report Value</th>
						<th>Key ID</th>
						<th>BP Name</th>
						<th>BP Code</th>
						<th>Contact Name</th>
						<th>Contact Country</th>
						<th>Address Book</th>		
						<th>Archive</th>
						<th>Print</th>
						<th>Email</th>
						<th>Fax</th>
						<th width="160">Actions</th>
						<th width="170">Created</th>
					</tr>
				</thead>
				<tbody>
					<tr ng-repeat="name in names">
					<td>"""),format.raw/*56.11*/("""{"""),format.raw/*56.12*/("""{"""),format.raw/*56.13*/("""name.id"""),format.raw/*56.20*/("""}"""),format.raw/*56.21*/("""}"""),format.raw/*56.22*/("""</td>
					<td>"""),format.raw/*57.11*/("""{"""),format.raw/*57.12*/("""{"""),format.raw/*57.13*/("""name.reportid"""),format.raw/*57.26*/("""}"""),format.raw/*57.27*/("""}"""),format.raw/*57.28*/("""</td>
					<td><div class="badge">"""),format.raw/*58.29*/("""{"""),format.raw/*58.30*/("""{"""),format.raw/*58.31*/("""name.reportType"""),format.raw/*58.46*/("""}"""),format.raw/*58.47*/("""}"""),format.raw/*58.48*/("""</div></td>
					<td><div class="badge">"""),format.raw/*59.29*/("""{"""),format.raw/*59.30*/("""{"""),format.raw/*59.31*/("""name.reportValue"""),format.raw/*59.48*/("""}"""),format.raw/*59.49*/("""}"""),format.raw/*59.50*/("""</div></td>
					<td><div class="badge">"""),format.raw/*60.29*/("""{"""),format.raw/*60.30*/("""{"""),format.raw/*60.31*/("""name.keyId"""),format.raw/*60.41*/("""}"""),format.raw/*60.42*/("""}"""),format.raw/*60.43*/("""</div></td>
					<td><div>"""),format.raw/*61.15*/("""{"""),format.raw/*61.16*/("""{"""),format.raw/*61.17*/("""name.bpName"""),format.raw/*61.28*/("""}"""),format.raw/*61.29*/("""}"""),format.raw/*61.30*/("""</div></td>
					<td><div class="badge">"""),format.raw/*62.29*/("""{"""),format.raw/*62.30*/("""{"""),format.raw/*62.31*/("""name.bpCode"""),format.raw/*62.42*/("""}"""),format.raw/*62.43*/("""}"""),format.raw/*62.44*/("""</div></td>
					<td><div class="badge">"""),format.raw/*63.29*/("""{"""),format.raw/*63.30*/("""{"""),format.raw/*63.31*/("""name.contactName"""),format.raw/*63.47*/("""}"""),format.raw/*63.48*/("""}"""),format.raw/*63.49*/("""</div></td>
					<td><div class="badge">"""),format.raw/*64.29*/("""{"""),format.raw/*64.30*/("""{"""),format.raw/*64.31*/("""name.contactCountry"""),format.raw/*64.51*/("""}"""),format.raw/*64.52*/("""}"""),format.raw/*64.53*/("""</div></td>
					<td><div class="badge">"""),format.raw/*65.29*/("""{"""),format.raw/*65.30*/("""{"""),format.raw/*65.31*/("""name.abName"""),format.raw/*65.42*/("""}"""),format.raw/*65.43*/("""}"""),format.raw/*65.44*/("""</div></td>
					<td><div>"""),format.raw/*66.15*/("""{"""),format.raw/*66.16*/("""{"""),format.raw/*66.17*/("""name.actionArchive"""),format.raw/*66.35*/("""}"""),format.raw/*66.36*/("""}"""),format.raw/*66.37*/("""</div></td>
					<td><div>"""),format.raw/*67.15*/("""{"""),format.raw/*67.16*/("""{"""),format.raw/*67.17*/("""name.actionPrint"""),format.raw/*67.33*/("""}"""),format.raw/*67.34*/("""}"""),format.raw/*67.35*/("""</div></td>
					<td><div>"""),format.raw/*68.15*/("""{"""),format.raw/*68.16*/("""{"""),format.raw/*68.17*/("""name.actionEmail"""),format.raw/*68.33*/("""}"""),format.raw/*68.34*/("""}"""),format.raw/*68.35*/("""</div></td>
					<td><div>"""),format.raw/*69.15*/("""{"""),format.raw/*69.16*/("""{"""),format.raw/*69.17*/("""name.actionFax"""),format.raw/*69.31*/("""}"""),format.raw/*69.32*/("""}"""),format.raw/*69.33*/("""</div></td>
					<td><button class="btn btn-primary" ng-click="openDetails('lg',name)">modal</button></td>
					<td><div class="badge">"""),format.raw/*71.29*/("""{"""),format.raw/*71.30*/("""{"""),format.raw/*71.31*/("""name.created  | date:'"""),_display_(/*71.56*/AppConfig/*71.65*/.htmldisplaydate),format.raw/*71.81*/("""'"""),format.raw/*71.82*/("""}"""),format.raw/*71.83*/("""}"""),format.raw/*71.84*/("""</div></td>
				  </tr>
				</tbody>
			</table>		
		</div>
	</div> 
	<script type="text/ng-template" id="AnalyticsViewRow.html">"""),_display_(/*77.61*/compress(ViewRowModal())),format.raw/*77.85*/("""</script>
"""))
      }
    }
  }

  // render and f just call apply, so any change to the markup belongs in apply alone.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
