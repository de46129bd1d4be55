/*
 * Renders the dashboard page as a single HTML fragment from a message bundle and a breadcrumbs
 * value. On the server side only localized strings, read through Messages.at, and link targets,
 * built from reverse routes, are filled in. Every figure, history row, activity and chart is left
 * as AngularJS markup, such as {{conversions | number}}, ng-repeat and ng-click, for script in the
 * browser to fill. apply, render and the function returned by f all run the same apply body, so
 * the page markup is changed in one place. No state is kept from one call to the next.
 */
package views.html.pages.dashboard

import play.twirl.api.TwirlFeatureImports._
import play.twirl.api.TwirlHelperImports._
import play.i18n.Messages
import play.api.templates.PlayMagic._
import com.draradex.core.helpers.Breadcrumbs

/**
 * A singleton template typed as Template2 over Messages and Breadcrumbs with HtmlFormat as its
 * output format. Values handed to _display_ are therefore HTML-escaped, while text passed to
 * format.raw is written exactly as given. The object holds no fields, so each render depends only
 * on its arguments and the fixed markup.
 */
object dashboard extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template2[Messages,Breadcrumbs,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the page in one pass, and the order of the Seq below is the order of the output. For
   * example, the Open button in each history row is hidden when (status is 'running' or 'new' and
   * item.mmmode is set) or item.canRun is false. With status 'new' and mmmode true it is hidden.
   * With status 'completed' and canRun true it is shown, and clicking it calls run with the row's
   * runid and runMode.
   */
  def apply/*1.2*/(messages: Messages, breadcrumbsLinks: Breadcrumbs):play.twirl.api.HtmlFormat.Appendable = {
    // _display_ folds the whole Seq[Any] into one HtmlFormat.Appendable. Nested Appendables, such
    // as the format.raw pieces, are appended as they are, while plain values such as Strings and
    // route URLs are escaped first.
    _display_ {
      {


// Each brace of every AngularJS expression is written as its own raw piece, and together these
// pieces reproduce {{ and }} literally in the page. For example, {{acttotal | number}} comes out
// of five pieces: '{', '{', 'acttotal | number', '}', '}'. Messages.at looks up keys such as
// dash.header, reports.logs.status and reports.logs.actions in the language carried by messages.
// The literals "running" and "new" pass through _display_ unchanged, because they hold no
// characters that escaping alters. controllers.routes.User.profile() is displayed as its URL, and
// "?tab=activities" follows as raw text.
Seq[Any](format.raw/*1.88*/("""

"""),format.raw/*4.1*/("""<section class="wrapper" id="DashboardCtrl" ng-cloak>
	<section class="row m-b-md">
		<div class="col-sm-6">
			<h3 class="m-b-xs text-black">"""),_display_(/*7.35*/messages/*7.43*/.at("dash.header")),format.raw/*7.61*/("""</h3>
			<small>Welcome back, """),format.raw/*8.26*/("""{"""),format.raw/*8.27*/("""{"""),format.raw/*8.28*/("""fullname"""),format.raw/*8.36*/("""}"""),format.raw/*8.37*/("""}"""),format.raw/*8.38*/("""</small>
		</div>
		"""),format.raw/*51.3*/("""
	"""),format.raw/*52.2*/("""</section>

	<div class="row">
		<div class="col-sm-6">
			<div class="panel b-a">
				<div class="panel-heading b-b">
					<i class="i i-stats"></i>
					<span class="font-bold"> Statistics</span>
				</div>
				<div class="row m-n">
					<div class="col-md-6 b-b b-r">
						<a href="/b2output/logs" class="block padder-v hover">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-danger hover-rotate"></i>
								<i class="i i-paperplane i-1x text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-danger">"""),format.raw/*71.52*/("""{"""),format.raw/*71.53*/("""{"""),format.raw/*71.54*/("""conversions | number"""),format.raw/*71.74*/("""}"""),format.raw/*71.75*/("""}"""),format.raw/*71.76*/("""</span>
								<small class="text-muted text-u-c" title="The total conversions you ran under your user">Conversions</small>
							</span>
						</a>
					</div>
					<div class="col-md-6 b-b">
						<a href="/b2output/reports" class="block padder-v hover">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-success-lt hover-rotate"></i>
								<i class="i i-copy2 i-sm text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-success">"""),format.raw/*84.52*/("""{"""),format.raw/*84.53*/("""{"""),format.raw/*84.54*/("""reportsCnt | number"""),format.raw/*84.74*/("""}"""),format.raw/*84.75*/("""}"""),format.raw/*84.76*/("""</span>
								<small class="text-muted text-u-c" title="The total reports you used in your system">Used Reports</small>
							</span>
						</a>
					</div>
					<div class="col-md-6 b-r">
						<a href=""""),_display_(/*90.16*/controllers/*90.27*/.routes.User.profile()),format.raw/*90.49*/("""?tab=activities" class="block padder-v hover">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-info hover-rotate"></i>
								<i class="i i-location i-sm text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-info">"""),format.raw/*97.50*/("""{"""),format.raw/*97.51*/("""{"""),format.raw/*97.52*/("""acttotal | number"""),format.raw/*97.70*/("""}"""),format.raw/*97.71*/("""}"""),format.raw/*97.72*/("""</span>
								<small class="text-muted text-u-c">Activities</small>
							</span>
						</a>
					</div>
					<div class="col-md-6">
						<div class="block padder-v hover">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-primary hover-rotate"></i>
								<i class="i i-alarm i-sm text-white"></i>
							</span>
							<span class="clear">
								<small class="text-muted text-u-c">Your session started</small>
								<span class="h4 block m-t-xs text-primary">"""),format.raw/*111.53*/("""{"""),format.raw/*111.54*/("""{"""),format.raw/*111.55*/("""lastlogin | amCalendar"""),format.raw/*111.80*/("""}"""),format.raw/*111.81*/("""}"""),format.raw/*111.82*/("""</span>
							</span>
						</div>
					</div>
					
					"""),format.raw/*120.6*/("""
				"""),format.raw/*121.5*/("""</div>
			</div>
		</div>
		<div class="col-md-6 col-sm-6 histories">
			<section class="panel b-a">
				<div class="panel-heading b-b">
					<i class="i i-paperplane"></i>
					<span class="font-bold"> Latest Runs</span>
					<a class="btn btn-xs btn-primary pull-right" title="View all history" href=""""),_display_(/*129.84*/controllers/*129.95*/.routes.Histories.index()),format.raw/*129.120*/("""">View All</a>
				</div>
				<table class="table table-striped ">
					<thead>
						<tr>
							<th style="max-width:130px">Report</th>
							<th>Format</th>
							<th>"""),_display_(/*136.13*/messages/*136.21*/.at("reports.logs.status")),format.raw/*136.47*/("""</th>
							<th>"""),_display_(/*137.13*/messages/*137.21*/.at("reports.logs.actions")),format.raw/*137.48*/("""</th>
							<th>Updated</th>
						</tr>
					</thead>
					<tbody>
						<tr ng-repeat="item in history">
							<td style="max-width:130px;word-wrap: break-word;" title=""""),format.raw/*142.67*/("""{"""),format.raw/*142.68*/("""{"""),format.raw/*142.69*/("""item.reportname"""),format.raw/*142.84*/("""}"""),format.raw/*142.85*/("""}"""),format.raw/*142.86*/(""""><i class="i i-copy2"></i> """),format.raw/*143.35*/("""{"""),format.raw/*143.36*/("""{"""),format.raw/*143.37*/("""item.reportname"""),format.raw/*143.52*/("""}"""),format.raw/*143.53*/("""}"""),format.raw/*143.54*/("""</td>
							<td style="position:relative;">
								<div class="label frmt-badge frmtbg-"""),format.raw/*146.45*/("""{"""),format.raw/*146.46*/("""{"""),format.raw/*146.47*/("""item.data.format"""),format.raw/*146.63*/("""}"""),format.raw/*146.64*/("""}"""),format.raw/*146.65*/("""">
									<i class="fa """),format.raw/*147.23*/("""{"""),format.raw/*147.24*/("""{"""),format.raw/*147.25*/("""item.data.icon"""),format.raw/*147.39*/("""}"""),format.raw/*147.40*/("""}"""),format.raw/*147.41*/(""""></i> """),format.raw/*147.49*/("""{"""),format.raw/*147.50*/("""{"""),format.raw/*147.51*/("""item.data.format | uppercase"""),format.raw/*147.79*/("""}"""),format.raw/*147.80*/("""}"""),format.raw/*147.81*/("""
								"""),format.raw/*148.9*/("""</div>
								<br>
								<i class="smart-engine-history" ng-class=""""),format.raw/*150.51*/("""{"""),format.raw/*150.52*/("""'smart-engine' :item.runMode !== 'b2win'"""),format.raw/*150.92*/("""}"""),format.raw/*150.93*/(""""></i>
							</td>
							<td style="position:relative;width: 175px;">
								<span class="label" ng-class="labelclass(item)" style="display: inline-block;width: 70px;"  ng-bind-html="label(item.status) | uppercase"></span>
								<span ng-show="item.status === 'completed' && item.stats.warnings >0"> """),format.raw/*154.82*/("""{"""),format.raw/*154.83*/("""{"""),format.raw/*154.84*/("""item.stats.warnings"""),format.raw/*154.103*/("""}"""),format.raw/*154.104*/("""}"""),format.raw/*154.105*/(""" """),format.raw/*154.106*/("""<i class="fa fa-exclamation-triangle text-warning" aria-hidden="true"></i> </span>
								<span ng-show="item.runMode != 'b2win' && item.status === 'completed' && item.stats.errors >0"> """),format.raw/*155.107*/("""{"""),format.raw/*155.108*/("""{"""),format.raw/*155.109*/("""item.stats.errors"""),format.raw/*155.126*/("""}"""),format.raw/*155.127*/("""}"""),format.raw/*155.128*/(""" """),format.raw/*155.129*/("""<i class="fa fa-exclamation-triangle text-danger" aria-hidden="true"></i> </span>
							</td>
							<td>
								<div class="btn-group">
									<button class="btn btn-xs btn-primary" ng-hide="((item.status == '"""),_display_(/*166.107*/("running")),format.raw/*166.117*/("""' || item.status == '"""),_display_(/*166.139*/("new")),format.raw/*166.145*/("""') && item.mmmode) || !item.canRun" ng-click="run(item.runid,item.runMode)"><i class="fa fa-play"></i>  Open</button>
									<button class="btn btn-xs" ng-click="showrun(item)" ng-disabled="!item.aclRead"><i class="fa fa-tasks"></i> Log</button>
								</div>
							</td>
							<td><time title=""""),format.raw/*170.25*/("""{"""),format.raw/*170.26*/("""{"""),format.raw/*170.27*/("""item.created | amDateFormat: 'dddd, MMMM Do YYYY, h:mm:ss a' """),format.raw/*170.91*/("""}"""),format.raw/*170.92*/("""}"""),format.raw/*170.93*/("""">"""),format.raw/*170.95*/("""{"""),format.raw/*170.96*/("""{"""),format.raw/*170.97*/("""item.created | amCalendar"""),format.raw/*170.123*/("""}"""),format.raw/*170.124*/("""}"""),format.raw/*170.125*/("""</time></td>
						</tr>
					</tbody>
				</table>
			</section>
		</div>
	</div>

	<section>
		<barchart title="Conversions Chart" reports="reportsCnt" stats="false"></barchart>		
		<div class="row">
			<div class="col-md-4">
				<piechart title="Reports"></piechart>
			</div>
			<div class="col-md-4">
				<pieconvchart title="Conversion Formats"></pieconvchart>
			</div>
			<div class="col-md-4">
				<section class="panel b-a">
					<div class="panel-heading b-b">
						<i class="i i-location"></i>
						<span class="font-bold"> Latest Activities</span>
						<a class="btn btn-xs btn-primary pull-right" title="View all activities" href=""""),_display_(/*193.90*/controllers/*193.101*/.routes.User.profile()),format.raw/*193.123*/("""?tab=activities">View All</a>
					</div>
					<div class="row m-n">
		                <ul class="list-unstyled wrapper">
		                  <li ng-repeat="act in actsdata">
		                  	<p>
		                    	<small><strong>"""),format.raw/*198.42*/("""{"""),format.raw/*198.43*/("""{"""),format.raw/*198.44*/("""act.title"""),format.raw/*198.53*/("""}"""),format.raw/*198.54*/("""}"""),format.raw/*198.55*/("""</strong></small>
		                      	<br>
		                      	<small>"""),format.raw/*200.39*/("""{"""),format.raw/*200.40*/("""{"""),format.raw/*200.41*/("""act.body"""),format.raw/*200.49*/("""}"""),format.raw/*200.50*/("""}"""),format.raw/*200.51*/("""</small> 
		                    	<small class="block text-muted" title=""""),format.raw/*201.64*/("""{"""),format.raw/*201.65*/("""{"""),format.raw/*201.66*/("""act.created | amDateFormat: 'dddd, MMMM Do YYYY, h:mm:ss a' """),format.raw/*201.130*/("""}"""),format.raw/*201.131*/("""}"""),format.raw/*201.132*/(""""><i class="fa fa-clock-o"></i> """),format.raw/*201.166*/("""{"""),format.raw/*201.167*/("""{"""),format.raw/*201.168*/("""act.created | amCalendar"""),format.raw/*201.192*/("""}"""),format.raw/*201.193*/("""}"""),format.raw/*201.194*/("""</small>
		                  	</p>
		                  </li>
		            	</ul>
					</div>
				</section>
			</div>
		</div>
	</section>
</section>"""))
      }
    }
  }

  // The entry point that Play's template interfaces expect. It forwards both arguments unchanged
  // to apply, so its output is identical to a direct apply call.
  def render(messages:Messages,breadcrumbsLinks:Breadcrumbs): play.twirl.api.HtmlFormat.Appendable = apply(messages,breadcrumbsLinks)

  // Exposes the template as a two-argument function, so it can be passed wherever a (Messages,
  // Breadcrumbs) => Appendable is required. Each invocation runs apply again, so no output is
  // cached between calls.
  def f:((Messages,Breadcrumbs) => play.twirl.api.HtmlFormat.Appendable) = (messages,breadcrumbsLinks) => apply(messages,breadcrumbsLinks)

  // Returns this same object typed as its own singleton type, so a caller holding the reference
  // still has apply, render and f.
  def ref: this.type = this

}
