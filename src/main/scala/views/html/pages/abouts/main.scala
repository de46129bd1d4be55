/*
 * Renders the server-side HTML shell of an about/system-information page as a Play Twirl template
 * that takes one string. The markup is almost all fixed text with AngularJS bindings such as
 * `stats.*`, `license.*` and `settings.*`. The server writes these bindings out as literal text
 * and does not evaluate them, so a browser-side scope must supply those objects for the page to
 * show any values. The server fills in only three values: the section id from `container`, a
 * versioned asset URL for the logo image, and a date format string taken from `AppConfig`. `apply`
 * builds the output, and `render` and `f` both call `apply` to expose the same result through
 * other call styles.
 */
package views.html.pages.abouts

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import _root_.com.draradex.core.helpers.AppConfig
import controllers.routes

/**
 * Singleton template object with a single `String` parameter and `HtmlFormat` output. Mixing in
 * `Template1[String, HtmlFormat.Appendable]` is what obliges the object to provide
 * `render(String)`. Passing `HtmlFormat` to `BaseScalaTemplate` makes it the format that
 * `_display_` uses, so interpolated values are HTML-escaped and raw pieces are not.
 */
object main extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template1[String,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the page for one call; the result depends on no state here beyond `container` and the
   * two server-side lookups (the asset route and `AppConfig.htmldisplaydate`). `container` becomes
   * the `id` attribute of the outer `section`. Because it goes through `_display_` with
   * `HtmlFormat`, characters such as `"` or `<` are escaped rather than closing the attribute. For
   * example, `apply("about")` yields `<section class="wrapper" id="about" >`. An empty string
   * yields `id=""`.
   */
  def apply/*1.2*/(container : String):play.twirl.api.HtmlFormat.Appendable = {
    // Concatenates the sequence below, in order, into one `HtmlFormat.Appendable`. This single
    // value is what `apply`, `render` and `f` return.
    _display_ {
      {


Seq[Any](format.raw/*1.25*/("""


"""),format.raw/*4.1*/("""<section class="wrapper" id=""""),_display_(/*5.31*/container),format.raw/*5.40*/("""" >
	<div class="post-item" id="aboutpage">
		<a id="downloadInformationBtn" class="btn btn-primary btn-xs pull-right" target="_blank" href="/ui/api/system/license?download=true"><i class="glyphicon glyphicon-export"></i> Download Information</a>
		<div class="caption wrapper-lg row">
			<div class="col-sm-6">
				<h4>About Product</h4>
				<div>
					<span>B2Win Suite is a product of VENDOR - Example Vendor Ltd</span><br/>
					<a title="Vendor website" href="https://www.vendor.example?from=b2winsuite" target="draradex">http://www.vendor.example</a>
					<img alt="vendor logo" class="pull-right" style="width:160px;" src=""""),_display_(/*14.72*/routes/*14.78*/.Assets.versioned("img/draradex_logo.png")),format.raw/*14.118*/("""" />
					<br/>
				</div>
			
				<h4>Statistics</h4>
				<div class="row m-n">
					<div class="col-md-4 b-b b-r">
						<div class="block padder-v">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-info hover-rotate"></i>
								<i class="i i-copy2 i-1x text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-info">"""),format.raw/*25.50*/("""{"""),format.raw/*25.51*/("""{"""),format.raw/*25.53*/("""stats.reports | number"""),format.raw/*25.76*/("""}"""),format.raw/*25.77*/("""}"""),format.raw/*25.78*/("""</span>
								<small class="text-muted text-u-c">Output Apps Reports</small>
							</span>
						</div>
					</div>
					<div class="col-md-4 b-b b-r">
						<div class="block padder-v">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-info"></i>
								<i class="i i-paperplane i-1x text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-info">"""),format.raw/*36.50*/("""{"""),format.raw/*36.51*/("""{"""),format.raw/*36.53*/("""stats.runs | number"""),format.raw/*36.73*/("""}"""),format.raw/*36.74*/("""}"""),format.raw/*36.75*/("""</span>
								<small class="text-muted text-u-c">Report Runs</small>
							</span>
						</div>
					</div>
					<div class="col-md-4 b-b">
						<div class="block padder-v">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-info"></i>
								<i class="i i-history i-1x text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-info">"""),format.raw/*47.50*/("""{"""),format.raw/*47.51*/("""{"""),format.raw/*47.53*/("""stats.convs | number"""),format.raw/*47.73*/("""}"""),format.raw/*47.74*/("""}"""),format.raw/*47.75*/("""</span>
								<small class="text-muted text-u-c">Conversions</small>
							</span>
						</div>
					</div>
					<div class="col-md-4 b-b b-r">
						<div class="block padder-v">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-info"></i>
								<i class="i i-users2 i-1x text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-info">"""),format.raw/*58.50*/("""{"""),format.raw/*58.51*/("""{"""),format.raw/*58.53*/("""stats.users | number"""),format.raw/*58.73*/("""}"""),format.raw/*58.74*/("""}"""),format.raw/*58.75*/(""" """),format.raw/*58.76*/("""<span class="label label-sm up count label-info">Licensed: """),format.raw/*58.136*/("""{"""),format.raw/*58.137*/("""{"""),format.raw/*58.139*/("""stats.usersl | number"""),format.raw/*58.160*/("""}"""),format.raw/*58.161*/("""}"""),format.raw/*58.162*/("""</span></span>
								<small class="text-muted text-u-c">Users</small>
							</span>
						</div>
					</div>
					<div class="col-md-4 b-b b-r">
						<div class="block padder-v">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-info"></i>
								<i class="i i-screen i-1x text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-info">"""),format.raw/*69.50*/("""{"""),format.raw/*69.51*/("""{"""),format.raw/*69.53*/("""stats.clients | number"""),format.raw/*69.75*/("""}"""),format.raw/*69.76*/("""}"""),format.raw/*69.77*/("""</span>
								<small class="text-muted text-u-c">Clients</small>
							</span>
						</div>
					</div>
					<div class="col-md-4 b-b">
						<div class="block padder-v">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-info"></i>
								<i class="i i-feed i-1x text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-info">"""),format.raw/*80.50*/("""{"""),format.raw/*80.51*/("""{"""),format.raw/*80.53*/("""stats.inputServers | number"""),format.raw/*80.81*/("""}"""),format.raw/*80.82*/("""}"""),format.raw/*80.83*/("""</span>
								<small class="text-muted text-u-c">Input Servers</small>
							</span>
						</div>
					</div>
					<div class="col-md-4 b-b b-r">
						<div class="block padder-v">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-info"></i>
								<i class="i i-data i-1x text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-info">"""),format.raw/*91.50*/("""{"""),format.raw/*91.51*/("""{"""),format.raw/*91.53*/("""stats.files | number"""),format.raw/*91.73*/("""}"""),format.raw/*91.74*/("""}"""),format.raw/*91.75*/(""" """),format.raw/*91.76*/("""<span class="label label-sm up count label-info">Total Size: """),format.raw/*91.139*/("""{"""),format.raw/*91.140*/("""{"""),format.raw/*91.142*/("""settings.storageSize"""),format.raw/*91.162*/("""}"""),format.raw/*91.163*/("""}"""),format.raw/*91.164*/("""</span></span>
								<small class="text-muted text-u-c">Files</small>
							</span>
						</div>
					</div>
					<div class="col-md-4 b-b b-r">
						<div class="block padder-v">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-info"></i>
								<i class="i i-pictures i-1x text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-info">"""),format.raw/*102.50*/("""{"""),format.raw/*102.51*/("""{"""),format.raw/*102.53*/("""stats.logos | number"""),format.raw/*102.74*/("""}"""),format.raw/*102.75*/("""}"""),format.raw/*102.76*/("""</span>
								<small class="text-muted text-u-c">Logos</small>
							</span>
						</div>
					</div>
					<div class="col-md-4 b-b">
						<div class="block padder-v">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-info"></i>
								<i class="i i-images i-1x text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-info">"""),format.raw/*113.50*/("""{"""),format.raw/*113.51*/("""{"""),format.raw/*113.53*/("""stats.backgrounds | number"""),format.raw/*113.80*/("""}"""),format.raw/*113.81*/("""}"""),format.raw/*113.82*/("""</span>
								<small class="text-muted text-u-c">Backgrounds</small>
							</span>
						</div>
					</div>
					<div class="col-md-4 b-b b-r">
						<div class="block padder-v">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-info"></i>
								<i class="i i-earth i-1x text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-info">"""),format.raw/*124.50*/("""{"""),format.raw/*124.51*/("""{"""),format.raw/*124.53*/("""stats.companies | number"""),format.raw/*124.77*/("""}"""),format.raw/*124.78*/("""}"""),format.raw/*124.79*/("""</span>
								<small class="text-muted text-u-c">Companies</small>
							</span>
						</div>
					</div>
					<div class="col-md-4 b-b b-r">
						<div class="block padder-v">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-info"></i>
								<i class="i i-file-openoffice i-1x text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-info">"""),format.raw/*135.50*/("""{"""),format.raw/*135.51*/("""{"""),format.raw/*135.53*/("""stats.designs | number"""),format.raw/*135.75*/("""}"""),format.raw/*135.76*/("""}"""),format.raw/*135.77*/("""</span>
								<small class="text-muted text-u-c">Designs</small>
							</span>
						</div>
					</div>
					<div class="col-md-4 b-b">
						<div class="block padder-v">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-info"></i>
								<i class="i i-location i-1x text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-info">"""),format.raw/*146.50*/("""{"""),format.raw/*146.51*/("""{"""),format.raw/*146.53*/("""stats.activities | number"""),format.raw/*146.78*/("""}"""),format.raw/*146.79*/("""}"""),format.raw/*146.80*/("""</span>
								<small class="text-muted text-u-c">Activities</small>
							</span>
						</div>
					</div>
					<div class="col-md-4 b-b b-r" ng-show="license.hasMM">
						<div class="block padder-v">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-info"></i>
								<i class="i i-phone2 i-1x text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-info">"""),format.raw/*157.50*/("""{"""),format.raw/*157.51*/("""{"""),format.raw/*157.53*/("""stats.contacts | number"""),format.raw/*157.76*/("""}"""),format.raw/*157.77*/("""}"""),format.raw/*157.78*/("""</span>
								<small class="text-muted text-u-c">Contacts</small>
							</span>
						</div>
					</div>
					<div class="col-md-4 b-b b-r" ng-show="license.hasMM">
						<div class="block padder-v">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-info"></i>
								<i class="i i-book i-1x text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-info">"""),format.raw/*168.50*/("""{"""),format.raw/*168.51*/("""{"""),format.raw/*168.53*/("""stats.addressbooks | number"""),format.raw/*168.80*/("""}"""),format.raw/*168.81*/("""}"""),format.raw/*168.82*/("""</span>
								<small class="text-muted text-u-c">Address Books</small>
							</span>
						</div>
					</div>
					<div class="col-md-4 b-b" ng-show="license.hasMM">
						<div class="block padder-v">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-info"></i>
								<i class="i i-users3 i-1x text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-info">"""),format.raw/*179.50*/("""{"""),format.raw/*179.51*/("""{"""),format.raw/*179.53*/("""stats.bps | number"""),format.raw/*179.72*/("""}"""),format.raw/*179.73*/("""}"""),format.raw/*179.74*/("""</span>
								<small class="text-muted text-u-c">Business Partners</small>
							</span>
						</div>
					</div>
					<div class="col-md-4 b-r">
						<div class="block padder-v">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-info"></i>
								<i class="i i-data i-1x text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-info">
									"""),format.raw/*191.54*/("""{"""),format.raw/*191.55*/("""{"""),format.raw/*191.57*/("""stats.dbs | number"""),format.raw/*191.76*/("""}"""),format.raw/*191.77*/("""}"""),format.raw/*191.78*/("""
									"""),format.raw/*192.54*/("""<span class="label label-sm up count label-info">Schemas: """),format.raw/*192.114*/("""{"""),format.raw/*192.115*/("""{"""),format.raw/*192.117*/("""stats.schemas"""),format.raw/*192.130*/("""}"""),format.raw/*192.131*/("""}"""),format.raw/*192.132*/("""</span>
									<span class="label label-sm up count label-info" style="margin-top:20px;">Active Connections: """),format.raw/*193.105*/("""{"""),format.raw/*193.106*/("""{"""),format.raw/*193.108*/("""stats.activeConnections"""),format.raw/*193.131*/("""}"""),format.raw/*193.132*/("""}"""),format.raw/*193.133*/("""</span>
								</span>
								<small class="text-muted text-u-c">DBConnections</small>
							</span>
						</div>
					</div>
					<div class="col-md-4 b-r">
						<div class="block padder-v">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-info"></i>
								<i class="i i-paperplane i-1x text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-info">
									"""),format.raw/*207.54*/("""{"""),format.raw/*207.55*/("""{"""),format.raw/*207.57*/("""stats.b2DataTotal | number"""),format.raw/*207.84*/("""}"""),format.raw/*207.85*/("""}"""),format.raw/*207.86*/("""
									"""),format.raw/*208.54*/("""<span class="label label-sm up count label-info">Deployed: """),format.raw/*208.114*/("""{"""),format.raw/*208.115*/("""{"""),format.raw/*208.117*/("""stats.b2DataDeployed"""),format.raw/*208.137*/("""}"""),format.raw/*208.138*/("""}"""),format.raw/*208.139*/("""</span>
									<span class="label label-sm up count label-info" style="margin-top:20px;">Active Sessions: """),format.raw/*209.105*/("""{"""),format.raw/*209.106*/("""{"""),format.raw/*209.108*/("""stats.b2DataActiveSessions"""),format.raw/*209.134*/("""}"""),format.raw/*209.135*/("""}"""),format.raw/*209.136*/("""</span>
								</span>
								<small class="text-muted text-u-c">B2Data WorkFlows</small>
							</span>
						</div>
					</div>
					<div class="col-md-4">
						<div class="block padder-v">
							<span class="i-s i-s-2x pull-left m-r-sm">
								<i class="i i-hexagon2 i-s-base text-info"></i>
								<i class="i i-data i-1x text-white"></i>
							</span>
							<span class="clear">
								<span class="h3 block m-t-xs text-info">
									"""),format.raw/*223.54*/("""{"""),format.raw/*223.55*/("""{"""),format.raw/*223.57*/("""stats.b2DataRunning | number"""),format.raw/*223.85*/("""}"""),format.raw/*223.86*/("""}"""),format.raw/*223.87*/("""
									"""),format.raw/*224.54*/("""<span class="label label-sm up count label-info">Total Iterations: """),format.raw/*224.122*/("""{"""),format.raw/*224.123*/("""{"""),format.raw/*224.125*/("""stats.b2DataIterations"""),format.raw/*224.147*/("""}"""),format.raw/*224.148*/("""}"""),format.raw/*224.149*/("""</span><br/>
									<span class="label label-sm up count label-info" style="margin-top:20px;">Open Storages: """),format.raw/*225.105*/("""{"""),format.raw/*225.106*/("""{"""),format.raw/*225.108*/("""stats.b2DataOpenStorage"""),format.raw/*225.131*/("""}"""),format.raw/*225.132*/("""}"""),format.raw/*225.133*/("""</span>
								</span>
								<small class="text-muted text-u-c">B2Data LIVE</small>
							</span>
						</div>
					</div>
				</div>

				<h4>B2Win Suite License</h4>
				<dl class="dl-horizontal" ng-hide="loadlic">
					<dt>Key ID</dt>
					<dd>"""),format.raw/*236.10*/("""{"""),format.raw/*236.11*/("""{"""),format.raw/*236.13*/("""license.keyId"""),format.raw/*236.26*/("""}"""),format.raw/*236.27*/("""}"""),format.raw/*236.28*/("""</dd>
					
					<dt>Type</dt>
					<dd><span class="label label-sm label-success">Licensed Version</span></dd>

					<dt>Licensed to</dt>
					<dd>"""),format.raw/*242.10*/("""{"""),format.raw/*242.11*/("""{"""),format.raw/*242.13*/("""license.licensedTo"""),format.raw/*242.31*/("""}"""),format.raw/*242.32*/("""}"""),format.raw/*242.33*/("""</dd>

					<dt>Licensed Email</dt>
					<dd>"""),format.raw/*245.10*/("""{"""),format.raw/*245.11*/("""{"""),format.raw/*245.13*/("""license.email"""),format.raw/*245.26*/("""}"""),format.raw/*245.27*/("""}"""),format.raw/*245.28*/("""</dd>
					
					<dt>Hostname</dt>
					<dd>"""),format.raw/*248.10*/("""{"""),format.raw/*248.11*/("""{"""),format.raw/*248.13*/("""license.hostName"""),format.raw/*248.29*/("""}"""),format.raw/*248.30*/("""}"""),format.raw/*248.31*/("""</dd>
					
					<dt>Users</dt>
					<dd>"""),format.raw/*251.10*/("""{"""),format.raw/*251.11*/("""{"""),format.raw/*251.13*/("""license.numOfUsers"""),format.raw/*251.31*/("""}"""),format.raw/*251.32*/("""}"""),format.raw/*251.33*/("""</dd>
					
					<dt>Reports</dt>
					<dd>"""),format.raw/*254.10*/("""{"""),format.raw/*254.11*/("""{"""),format.raw/*254.13*/("""license.numOfReports"""),format.raw/*254.33*/("""}"""),format.raw/*254.34*/("""}"""),format.raw/*254.35*/("""</dd>
					
					<dt>Input Servers</dt>
					<dd>"""),format.raw/*257.10*/("""{"""),format.raw/*257.11*/("""{"""),format.raw/*257.13*/("""license.numOfInputServers"""),format.raw/*257.38*/("""}"""),format.raw/*257.39*/("""}"""),format.raw/*257.40*/("""</dd>
					
					<dt>B2Data Developers</dt>
					<dd>"""),format.raw/*260.10*/("""{"""),format.raw/*260.11*/("""{"""),format.raw/*260.13*/("""license.numOfDevs"""),format.raw/*260.30*/("""}"""),format.raw/*260.31*/("""}"""),format.raw/*260.32*/("""</dd>
				</dl>
				<dl class="dl-horizontal" ng-hide="loadlic">
					<dt>Expire Date</dt>
					<dd>"""),format.raw/*264.10*/("""{"""),format.raw/*264.11*/("""{"""),format.raw/*264.13*/("""license.expireDate"""),format.raw/*264.31*/("""}"""),format.raw/*264.32*/("""}"""),format.raw/*264.33*/(""" """),format.raw/*264.34*/("""<span class="label label-sm" ng-class=""""),format.raw/*264.73*/("""{"""),format.raw/*264.74*/("""'label-danger': license.indays < 25, 'label-info': license.indays >=25"""),format.raw/*265.76*/("""}"""),format.raw/*265.77*/("""">Expires In: """),format.raw/*265.91*/("""{"""),format.raw/*265.92*/("""{"""),format.raw/*265.93*/("""license.indays"""),format.raw/*265.107*/("""}"""),format.raw/*265.108*/("""}"""),format.raw/*265.109*/(""" """),format.raw/*265.110*/("""days</span></dd>

					<dt>Version</dt>
					<dd>"""),format.raw/*268.10*/("""{"""),format.raw/*268.11*/("""{"""),format.raw/*268.13*/("""license.version"""),format.raw/*268.28*/("""}"""),format.raw/*268.29*/("""}"""),format.raw/*268.30*/("""</dd>

					<dt>Created Date</dt>
					<dd>"""),format.raw/*271.10*/("""{"""),format.raw/*271.11*/("""{"""),format.raw/*271.13*/("""license.created_date"""),format.raw/*271.33*/("""}"""),format.raw/*271.34*/("""}"""),format.raw/*271.35*/("""</dd>

					<dt>Created By</dt>
					<dd>"""),format.raw/*274.10*/("""{"""),format.raw/*274.11*/("""{"""),format.raw/*274.13*/("""license.created_by"""),format.raw/*274.31*/("""}"""),format.raw/*274.32*/("""}"""),format.raw/*274.33*/("""</dd>

					<dt>License file</dt>
					<dd>"""),format.raw/*277.10*/("""{"""),format.raw/*277.11*/("""{"""),format.raw/*277.13*/("""license.licensefile"""),format.raw/*277.32*/("""}"""),format.raw/*277.33*/("""}"""),format.raw/*277.34*/("""</dd>

					<dt>License file Size</dt>
					<dd>"""),format.raw/*280.10*/("""{"""),format.raw/*280.11*/("""{"""),format.raw/*280.13*/("""license.licensesize"""),format.raw/*280.32*/("""}"""),format.raw/*280.33*/("""}"""),format.raw/*280.34*/("""</dd>
				</dl>

				<h5>B2Output</h5>
				<dl class="dl-horizontal" ng-hide="loadlic">
					<dt>Base</dt>
					<dd><span class="label label-sm" ng-class=""""),format.raw/*286.48*/("""{"""),format.raw/*286.49*/("""'label-danger': !license.hasB2Win, 'label-success': license.hasB2Win"""),format.raw/*286.118*/("""}"""),format.raw/*286.119*/("""">"""),format.raw/*286.121*/("""{"""),format.raw/*286.122*/("""{"""),format.raw/*286.124*/("""license.hasB2Win ? 'Yes' : 'No'"""),format.raw/*286.155*/("""}"""),format.raw/*286.156*/("""}"""),format.raw/*286.157*/("""</span></dd>

					<dt>Smart Engine</dt>
					<dd>
						<span class="label label-sm" ng-class=""""),format.raw/*290.46*/("""{"""),format.raw/*290.47*/("""'label-danger': !license.hasMM, 'label-success': license.hasMM"""),format.raw/*290.109*/("""}"""),format.raw/*290.110*/("""">"""),format.raw/*290.112*/("""{"""),format.raw/*290.113*/("""{"""),format.raw/*290.115*/("""license.hasMM ? 'Yes' : 'No'"""),format.raw/*290.143*/("""}"""),format.raw/*290.144*/("""}"""),format.raw/*290.145*/("""</span>
						<span ng-show="license.hasMM">
							<small style="margin:0 5px 0 8px;">Expire date: """),format.raw/*292.58*/("""{"""),format.raw/*292.59*/("""{"""),format.raw/*292.61*/("""license.b2DizExpireDate"""),format.raw/*292.84*/("""}"""),format.raw/*292.85*/("""}"""),format.raw/*292.86*/("""</small> <span class="label label-sm" ng-class=""""),format.raw/*292.134*/("""{"""),format.raw/*292.135*/("""'label-danger': license.mmExpireDateInDays < 25, 'label-info': license.mmExpireDateInDays >=25"""),format.raw/*293.103*/("""}"""),format.raw/*293.104*/("""">Expires In: """),format.raw/*293.118*/("""{"""),format.raw/*293.119*/("""{"""),format.raw/*293.120*/("""license.mmExpireDateInDays"""),format.raw/*293.146*/("""}"""),format.raw/*293.147*/("""}"""),format.raw/*293.148*/(""" """),format.raw/*293.149*/("""days</span>
						</span>
					</dd>

					<dt>Switches</dt>
					<dd><span class="label label-sm" ng-class=""""),format.raw/*297.48*/("""{"""),format.raw/*297.49*/("""'label-danger': !license.addon_b2WinGear, 'label-success': license.addon_b2WinGear"""),format.raw/*297.132*/("""}"""),format.raw/*297.133*/("""">"""),format.raw/*297.135*/("""{"""),format.raw/*297.136*/("""{"""),format.raw/*297.138*/("""license.addon_b2WinGear ? 'Yes' : 'No'"""),format.raw/*297.176*/("""}"""),format.raw/*297.177*/("""}"""),format.raw/*297.178*/("""</span></dd>

					<dt>DMS</dt>
					<dd>
						<span class="label label-sm" ng-class=""""),format.raw/*301.46*/("""{"""),format.raw/*301.47*/("""'label-danger': !license.addon_DMS, 'label-success': license.addon_DMS"""),format.raw/*301.116*/("""}"""),format.raw/*301.117*/("""">"""),format.raw/*301.119*/("""{"""),format.raw/*301.120*/("""{"""),format.raw/*301.122*/("""license.addon_DMS ? 'Yes' : 'No'"""),format.raw/*301.154*/("""}"""),format.raw/*301.155*/("""}"""),format.raw/*301.156*/("""</span>
						<span ng-show="license.addon_DMS">
							<small style="margin:0 5px 0 8px;">Expire date: """),format.raw/*303.58*/("""{"""),format.raw/*303.59*/("""{"""),format.raw/*303.61*/("""license.dmsExpireDate"""),format.raw/*303.82*/("""}"""),format.raw/*303.83*/("""}"""),format.raw/*303.84*/("""</small> <span class="label label-sm" ng-class=""""),format.raw/*303.132*/("""{"""),format.raw/*303.133*/("""'label-danger': license.dmsExpireDateInDays < 25, 'label-info': license.dmsExpireDateInDays >=25"""),format.raw/*304.104*/("""}"""),format.raw/*304.105*/("""">Expires In: """),format.raw/*304.119*/("""{"""),format.raw/*304.120*/("""{"""),format.raw/*304.121*/("""license.dmsExpireDateInDays"""),format.raw/*304.148*/("""}"""),format.raw/*304.149*/("""}"""),format.raw/*304.150*/(""" """),format.raw/*304.151*/("""days</span>
						</span>
					</dd>

					<dt>Excel Designer</dt>
					<dd><span class="label label-sm" ng-class=""""),format.raw/*309.48*/("""{"""),format.raw/*309.49*/("""'label-danger': !license.addon_b2CustomXL, 'label-success': license.addon_b2CustomXL"""),format.raw/*309.134*/("""}"""),format.raw/*309.135*/("""">"""),format.raw/*309.137*/("""{"""),format.raw/*309.138*/("""{"""),format.raw/*309.140*/("""license.addon_b2CustomXL ? 'Yes' : 'No'"""),format.raw/*309.179*/("""}"""),format.raw/*309.180*/("""}"""),format.raw/*309.181*/("""</span></dd>

					<dt>PDF Designer</dt>
					<dd>
						<span class="label label-sm" ng-class=""""),format.raw/*313.46*/("""{"""),format.raw/*313.47*/("""'label-danger': !license.addon_b2Diz, 'label-success': license.addon_b2Diz"""),format.raw/*313.120*/("""}"""),format.raw/*313.121*/("""">"""),format.raw/*313.123*/("""{"""),format.raw/*313.124*/("""{"""),format.raw/*313.126*/("""license.addon_b2Diz ? 'Yes' : 'No'"""),format.raw/*313.159*/("""}"""),format.raw/*313.160*/("""}"""),format.raw/*313.161*/("""</span>
						<span ng-show="license.addon_b2Diz">
							<small style="margin:0 5px 0 8px;">Expire date: """),format.raw/*315.58*/("""{"""),format.raw/*315.59*/("""{"""),format.raw/*315.61*/("""license.b2DizExpireDate"""),format.raw/*315.84*/("""}"""),format.raw/*315.85*/("""}"""),format.raw/*315.86*/("""</small> <span class="label label-sm" ng-class=""""),format.raw/*315.134*/("""{"""),format.raw/*315.135*/("""'label-danger': license.b2DizExpireDateInDays < 25, 'label-info': license.b2DizExpireDateInDays >=25"""),format.raw/*316.107*/("""}"""),format.raw/*316.108*/("""">Expires In: """),format.raw/*316.122*/("""{"""),format.raw/*316.123*/("""{"""),format.raw/*316.124*/("""license.b2DizExpireDateInDays"""),format.raw/*316.153*/("""}"""),format.raw/*316.154*/("""}"""),format.raw/*316.155*/(""" """),format.raw/*316.156*/("""days</span>
						</span>
					</dd>

					<dt>XML Designer</dt>
					<dd><span class="label label-sm" ng-class=""""),format.raw/*320.48*/("""{"""),format.raw/*320.49*/("""'label-danger': !license.addon_XMLDesigner, 'label-success': license.addon_XMLDesigner"""),format.raw/*320.135*/("""}"""),format.raw/*320.136*/("""">"""),format.raw/*320.138*/("""{"""),format.raw/*320.139*/("""{"""),format.raw/*320.141*/("""license.addon_XMLDesigner ? 'Yes' : 'No'"""),format.raw/*320.181*/("""}"""),format.raw/*320.182*/("""}"""),format.raw/*320.183*/("""</span></dd>
				</dl>

				<h5>B2Data</h5>
				<dl class="dl-horizontal" ng-hide="loadlic">
					<dt>Query/B2Output</dt>
					<dd>
						<span class="label label-sm" ng-class=""""),format.raw/*326.46*/("""{"""),format.raw/*326.47*/("""'label-danger': !license.hasB2Data, 'label-success': license.hasB2Data"""),format.raw/*326.116*/("""}"""),format.raw/*326.117*/("""">"""),format.raw/*326.119*/("""{"""),format.raw/*326.120*/("""{"""),format.raw/*326.122*/("""license.hasB2Data ? 'Yes' : 'No'"""),format.raw/*326.154*/("""}"""),format.raw/*326.155*/("""}"""),format.raw/*326.156*/("""</span>
						<span ng-show="license.hasB2Data">
							<small style="margin:0 5px 0 8px;">Expire date: """),format.raw/*328.58*/("""{"""),format.raw/*328.59*/("""{"""),format.raw/*328.61*/("""license.b2DataExpireDate"""),format.raw/*328.84*/("""}"""),format.raw/*328.85*/("""}"""),format.raw/*328.86*/("""</small> <span class="label label-sm" ng-class=""""),format.raw/*328.134*/("""{"""),format.raw/*328.135*/("""'label-danger': license.b2DataExpireDateInDays < 25, 'label-info': license.b2DataExpireDateInDays >=25"""),format.raw/*329.107*/("""}"""),format.raw/*329.108*/("""">Expires In: """),format.raw/*329.122*/("""{"""),format.raw/*329.123*/("""{"""),format.raw/*329.124*/("""license.b2DataExpireDateInDays"""),format.raw/*329.154*/("""}"""),format.raw/*329.155*/("""}"""),format.raw/*329.156*/(""" """),format.raw/*329.157*/("""days</span>
						</span>
					</dd>
				</dl>
				<dl class="dl-horizontal">
				</dl>
				
				<h4>Input Servers</h4>
<table class="table table-striped">
	<thead>
		<tr>
			<th>#</th>
			<th>Name</th>
			<th>Hostname</th>
			<th>System Type</th>
			<th>Activated</th>
			<th>Created</th>
		</tr>
	</thead>
	<tbody>
		<tr ng-repeat="server in settings.inputServers">
			<td>"""),format.raw/*350.8*/("""{"""),format.raw/*350.9*/("""{"""),format.raw/*350.11*/("""server.id"""),format.raw/*350.20*/("""}"""),format.raw/*350.21*/("""}"""),format.raw/*350.22*/("""</td>
			<td>"""),format.raw/*351.9*/("""{"""),format.raw/*351.10*/("""{"""),format.raw/*351.12*/("""server.name"""),format.raw/*351.23*/("""}"""),format.raw/*351.24*/("""}"""),format.raw/*351.25*/("""</td>
			<td><span class="label label-primary"><i class="i i-feed"></i> """),format.raw/*352.70*/("""{"""),format.raw/*352.71*/("""{"""),format.raw/*352.73*/("""server.hostname"""),format.raw/*352.88*/("""}"""),format.raw/*352.89*/("""}"""),format.raw/*352.90*/("""</span></td>
			<td>"""),format.raw/*353.9*/("""{"""),format.raw/*353.10*/("""{"""),format.raw/*353.12*/("""server.systemType"""),format.raw/*353.29*/("""}"""),format.raw/*353.30*/("""}"""),format.raw/*353.31*/("""</td>
			<td><span class="label" ng-class=""""),format.raw/*354.38*/("""{"""),format.raw/*354.39*/("""'label-success': server.activated, 'label-danger': !server.activated"""),format.raw/*357.4*/("""}"""),format.raw/*357.5*/("""">"""),format.raw/*357.7*/("""{"""),format.raw/*357.8*/("""{"""),format.raw/*357.10*/("""server.activated ? 'ACTIVATED' : 'NOT ACTIVATED'"""),format.raw/*357.58*/("""}"""),format.raw/*357.59*/("""}"""),format.raw/*357.60*/("""</span></td>
			<td>"""),format.raw/*358.9*/("""{"""),format.raw/*358.10*/("""{"""),format.raw/*358.12*/("""server.created | date:'"""),_display_(/*358.36*/AppConfig/*358.45*/.htmldisplaydate),format.raw/*358.61*/("""'"""),format.raw/*358.62*/("""}"""),format.raw/*358.63*/("""}"""),format.raw/*358.65*/("""</td>
		</tr>
	</tbody>
</table>
			</div>
			<div class="col-sm-6">
				<h4>Application Server</h4>
				<dl class="dl-horizontal">
					<dt>Build Name</dt>
					<dd>"""),format.raw/*367.10*/("""{"""),format.raw/*367.11*/("""{"""),format.raw/*367.13*/("""settings.name"""),format.raw/*367.26*/("""}"""),format.raw/*367.27*/("""}"""),format.raw/*367.28*/("""</dd>

					<dt>Version</dt>
					<dd>"""),format.raw/*370.10*/("""{"""),format.raw/*370.11*/("""{"""),format.raw/*370.13*/("""settings.versionDisplay"""),format.raw/*370.36*/("""}"""),format.raw/*370.37*/("""}"""),format.raw/*370.38*/("""</dd>
	
					<dt>SBT Version</dt>
					<dd>"""),format.raw/*373.10*/("""{"""),format.raw/*373.11*/("""{"""),format.raw/*373.13*/("""settings.sbt"""),format.raw/*373.25*/("""}"""),format.raw/*373.26*/("""}"""),format.raw/*373.27*/("""</dd>
					
					<dt>Scala Version</dt>
					<dd>"""),format.raw/*376.10*/("""{"""),format.raw/*376.11*/("""{"""),format.raw/*376.13*/("""settings.scala"""),format.raw/*376.27*/("""}"""),format.raw/*376.28*/("""}"""),format.raw/*376.29*/("""</dd>
					
					<dt>Build Time</dt>
					<dd>"""),format.raw/*379.10*/("""{"""),format.raw/*379.11*/("""{"""),format.raw/*379.13*/("""settings.time"""),format.raw/*379.26*/("""}"""),format.raw/*379.27*/("""}"""),format.raw/*379.28*/("""</dd>
					
					<dt>Build Hash</dt>
					<dd>"""),format.raw/*382.10*/("""{"""),format.raw/*382.11*/("""{"""),format.raw/*382.13*/("""settings.build"""),format.raw/*382.27*/("""}"""),format.raw/*382.28*/("""}"""),format.raw/*382.29*/("""</dd>
					
					<dt>Build Branch</dt>
					<dd>"""),format.raw/*385.10*/("""{"""),format.raw/*385.11*/("""{"""),format.raw/*385.13*/("""settings.branch"""),format.raw/*385.28*/("""}"""),format.raw/*385.29*/("""}"""),format.raw/*385.30*/("""</dd>
					
					<dt>Storage Size</dt>
					<dd>"""),format.raw/*388.10*/("""{"""),format.raw/*388.11*/("""{"""),format.raw/*388.13*/("""settings.storageSize"""),format.raw/*388.33*/("""}"""),format.raw/*388.34*/("""}"""),format.raw/*388.35*/("""</dd>
					
					<dt>Started</dt>
					<dd><time title=""""),format.raw/*391.24*/("""{"""),format.raw/*391.25*/("""{"""),format.raw/*391.27*/("""settings.started| amDateFormat: 'dddd, MMMM Do YYYY, h:mm:ss a' """),format.raw/*391.92*/("""}"""),format.raw/*391.93*/("""}"""),format.raw/*391.94*/("""">"""),format.raw/*391.96*/("""{"""),format.raw/*391.98*/("""{"""),format.raw/*391.99*/("""settings.started | amCalendar"""),format.raw/*391.129*/("""}"""),format.raw/*391.130*/("""}"""),format.raw/*391.131*/("""</time></dd>
					
					<dt>Uptime</dt>
					<dd>"""),format.raw/*394.10*/("""{"""),format.raw/*394.11*/("""{"""),format.raw/*394.13*/("""settings.uptime"""),format.raw/*394.28*/("""}"""),format.raw/*394.29*/("""}"""),format.raw/*394.30*/("""</dd>
				</dl>
				<dl class="dl-horizontal">
					<dt>Database Driver</dt>
					<dd>"""),format.raw/*398.10*/("""{"""),format.raw/*398.11*/("""{"""),format.raw/*398.13*/("""settings.dbdriver"""),format.raw/*398.30*/("""}"""),format.raw/*398.31*/("""}"""),format.raw/*398.32*/("""</dd>
					
					<dt>Database URL</dt>
					<dd style="word-break:break-all;">"""),format.raw/*401.40*/("""{"""),format.raw/*401.41*/("""{"""),format.raw/*401.43*/("""settings.dburl"""),format.raw/*401.57*/("""}"""),format.raw/*401.58*/("""}"""),format.raw/*401.59*/("""</dd>
					
					<dt>Database Username</dt>
					<dd>"""),format.raw/*404.10*/("""{"""),format.raw/*404.11*/("""{"""),format.raw/*404.13*/("""settings.dbusername"""),format.raw/*404.32*/("""}"""),format.raw/*404.33*/("""}"""),format.raw/*404.34*/("""</dd>
					
					<dt>Database Size</dt>
					<dd>"""),format.raw/*407.10*/("""{"""),format.raw/*407.11*/("""{"""),format.raw/*407.13*/("""settings.dbsize"""),format.raw/*407.28*/("""}"""),format.raw/*407.29*/("""}"""),format.raw/*407.30*/("""</dd>

					<dt>Version</dt>
					<dd>"""),format.raw/*410.10*/("""{"""),format.raw/*410.11*/("""{"""),format.raw/*410.13*/("""settings.dbversion"""),format.raw/*410.31*/("""}"""),format.raw/*410.32*/("""}"""),format.raw/*410.33*/("""</dd>
				</dl>
				
				<h4>Applications</h4>
				<dl class="dl-horizontal">
					<dt>B2Win Loader</dt>
					<dd>"""),format.raw/*416.10*/("""{"""),format.raw/*416.11*/("""{"""),format.raw/*416.13*/("""settings.applics.nomsloader"""),format.raw/*416.40*/("""}"""),format.raw/*416.41*/("""}"""),format.raw/*416.42*/("""</dd>
					
					<dt>b2pdf</dt>
					<dd>"""),format.raw/*419.10*/("""{"""),format.raw/*419.11*/("""{"""),format.raw/*419.13*/("""settings.applics.b2pdf"""),format.raw/*419.35*/("""}"""),format.raw/*419.36*/("""}"""),format.raw/*419.37*/("""</dd>
	
					<dt>bpf2pdf</dt>
					<dd>"""),format.raw/*422.10*/("""{"""),format.raw/*422.11*/("""{"""),format.raw/*422.13*/("""settings.applics.bpf2pdf"""),format.raw/*422.37*/("""}"""),format.raw/*422.38*/("""}"""),format.raw/*422.39*/("""</dd>
					
					<dt>conv</dt>
					<dd>"""),format.raw/*425.10*/("""{"""),format.raw/*425.11*/("""{"""),format.raw/*425.13*/("""settings.applics.conv"""),format.raw/*425.34*/("""}"""),format.raw/*425.35*/("""}"""),format.raw/*425.36*/("""</dd>
					
					<dt>b2xml</dt>
					<dd>"""),format.raw/*428.10*/("""{"""),format.raw/*428.11*/("""{"""),format.raw/*428.13*/("""settings.applics.b2xml"""),format.raw/*428.35*/("""}"""),format.raw/*428.36*/("""}"""),format.raw/*428.37*/("""</dd>
					
					<dt>B2Win Connect</dt>
					<dd>"""),format.raw/*431.10*/("""{"""),format.raw/*431.11*/("""{"""),format.raw/*431.13*/("""settings.applics.nomsconn"""),format.raw/*431.38*/("""}"""),format.raw/*431.39*/("""}"""),format.raw/*431.40*/("""</dd>
					
					<dt>B2Win Client</dt>
					<dd>"""),format.raw/*434.10*/("""{"""),format.raw/*434.11*/("""{"""),format.raw/*434.13*/("""settings.applics.nomsclient"""),format.raw/*434.40*/("""}"""),format.raw/*434.41*/("""}"""),format.raw/*434.42*/("""</dd>
				</dl>
				
				<h4>SMTP Server</h4>
				<dl class="dl-horizontal">
					<dt>Server</dt>
					<dd>"""),format.raw/*440.10*/("""{"""),format.raw/*440.11*/("""{"""),format.raw/*440.13*/("""settings.smtp.host"""),format.raw/*440.31*/("""}"""),format.raw/*440.32*/("""}"""),format.raw/*440.33*/(""":"""),format.raw/*440.34*/("""{"""),format.raw/*440.35*/("""{"""),format.raw/*440.37*/("""settings.smtp.port"""),format.raw/*440.55*/("""}"""),format.raw/*440.56*/("""}"""),format.raw/*440.57*/("""</dd>
					
					<dt>Login</dt>
					<dd>"""),format.raw/*443.10*/("""{"""),format.raw/*443.11*/("""{"""),format.raw/*443.13*/("""settings.smtp.login"""),format.raw/*443.32*/("""}"""),format.raw/*443.33*/("""}"""),format.raw/*443.34*/("""</dd>
					
					<dt>Auth</dt>
					<dd>"""),format.raw/*446.10*/("""{"""),format.raw/*446.11*/("""{"""),format.raw/*446.13*/("""settings.smtp.auth"""),format.raw/*446.31*/("""}"""),format.raw/*446.32*/("""}"""),format.raw/*446.33*/("""</dd>
					
					<dt>Is SSL</dt>
					<dd>"""),format.raw/*449.10*/("""{"""),format.raw/*449.11*/("""{"""),format.raw/*449.13*/("""settings.smtp.ssl"""),format.raw/*449.30*/("""}"""),format.raw/*449.31*/("""}"""),format.raw/*449.32*/("""</dd>
					
					<dt>Send From</dt>
					<dd>"""),format.raw/*452.10*/("""{"""),format.raw/*452.11*/("""{"""),format.raw/*452.13*/("""settings.smtp.from"""),format.raw/*452.31*/("""}"""),format.raw/*452.32*/("""}"""),format.raw/*452.33*/("""</dd>
				</dl>
				
				<h4>Active Directory (LDAP) <span class="label label-sm" ng-class=""""),format.raw/*455.74*/("""{"""),format.raw/*455.75*/("""'label-success': settings.ldap.enabled, 'label-default': !settings.ldap.enabled"""),format.raw/*455.154*/("""}"""),format.raw/*455.155*/("""">"""),format.raw/*455.157*/("""{"""),format.raw/*455.158*/("""{"""),format.raw/*455.160*/("""settings.ldap.enabled ? 'Active' : 'Disabled'"""),format.raw/*455.205*/("""}"""),format.raw/*455.206*/("""}"""),format.raw/*455.207*/("""</span></h4>
				<dl class="dl-horizontal" ng-show="settings.ldap.enabled">
					<dt>URL</dt>
					<dd>"""),format.raw/*458.10*/("""{"""),format.raw/*458.11*/("""{"""),format.raw/*458.13*/("""settings.ldap.url"""),format.raw/*458.30*/("""}"""),format.raw/*458.31*/("""}"""),format.raw/*458.32*/(""", Auth Type: """),format.raw/*458.44*/("""{"""),format.raw/*458.45*/("""{"""),format.raw/*458.47*/("""settings.ldap.auth"""),format.raw/*458.65*/("""}"""),format.raw/*458.66*/("""}"""),format.raw/*458.67*/("""</dd>
					
					<dt>Domain</dt>
					<dd>"""),format.raw/*461.10*/("""{"""),format.raw/*461.11*/("""{"""),format.raw/*461.13*/("""settings.ldap.domain"""),format.raw/*461.33*/("""}"""),format.raw/*461.34*/("""}"""),format.raw/*461.35*/("""</dd>
					
					<dt>Query</dt>
					<dd>"""),format.raw/*464.10*/("""{"""),format.raw/*464.11*/("""{"""),format.raw/*464.13*/("""settings.ldap.query"""),format.raw/*464.32*/("""}"""),format.raw/*464.33*/("""}"""),format.raw/*464.34*/("""</dd>
					
					<dt>Auto Create User</dt>
					<dd>"""),format.raw/*467.10*/("""{"""),format.raw/*467.11*/("""{"""),format.raw/*467.13*/("""settings.ldap.autocreate"""),format.raw/*467.37*/("""}"""),format.raw/*467.38*/("""}"""),format.raw/*467.39*/("""</dd>
				</dl>
				
				<h4>Operation System</h4>
				<dl class="dl-horizontal">
					<dt>OS Name</dt>
					<dd>"""),format.raw/*473.10*/("""{"""),format.raw/*473.11*/("""{"""),format.raw/*473.13*/("""settings.osname"""),format.raw/*473.28*/("""}"""),format.raw/*473.29*/("""}"""),format.raw/*473.30*/("""</dd>
					
					<dt>OS Version</dt>
					<dd>"""),format.raw/*476.10*/("""{"""),format.raw/*476.11*/("""{"""),format.raw/*476.13*/("""settings.osversion"""),format.raw/*476.31*/("""}"""),format.raw/*476.32*/("""}"""),format.raw/*476.33*/("""</dd>
					
					<dt>Arch</dt>
					<dd>"""),format.raw/*479.10*/("""{"""),format.raw/*479.11*/("""{"""),format.raw/*479.13*/("""settings.osarch"""),format.raw/*479.28*/("""}"""),format.raw/*479.29*/("""}"""),format.raw/*479.30*/("""</dd>
					
					<dt>Current Time</dt>
					<dd>"""),format.raw/*482.10*/("""{"""),format.raw/*482.11*/("""{"""),format.raw/*482.13*/("""settings.date"""),format.raw/*482.26*/("""}"""),format.raw/*482.27*/("""}"""),format.raw/*482.28*/("""</dd>
					
					<dt>Hostname/IP</dt>
					<dd>"""),format.raw/*485.10*/("""{"""),format.raw/*485.11*/("""{"""),format.raw/*485.13*/("""settings.hostname"""),format.raw/*485.30*/("""}"""),format.raw/*485.31*/("""}"""),format.raw/*485.32*/("""</dd>
				</dl>
				
				<h4>Memory</h4>
				<dl class="dl-horizontal">
					<dt>Physical Memory (Total)</dt>
					<dd>"""),format.raw/*491.10*/("""{"""),format.raw/*491.11*/("""{"""),format.raw/*491.13*/("""settings.physicalMemorySize"""),format.raw/*491.40*/("""}"""),format.raw/*491.41*/("""}"""),format.raw/*491.42*/("""</dd>
					
					<dt>Physical Memory (Free)</dt>
					<dd>"""),format.raw/*494.10*/("""{"""),format.raw/*494.11*/("""{"""),format.raw/*494.13*/("""settings.freePhysicalMemory"""),format.raw/*494.40*/("""}"""),format.raw/*494.41*/("""}"""),format.raw/*494.42*/("""</dd>
					
					<dt>Swap Size</dt>
					<dd>"""),format.raw/*497.10*/("""{"""),format.raw/*497.11*/("""{"""),format.raw/*497.13*/("""settings.freeSwapSize"""),format.raw/*497.34*/("""}"""),format.raw/*497.35*/("""}"""),format.raw/*497.36*/("""</dd>
					
					<dt>Committed V-Memory</dt>
					<dd>"""),format.raw/*500.10*/("""{"""),format.raw/*500.11*/("""{"""),format.raw/*500.13*/("""settings.commitedVirtualMemorySize"""),format.raw/*500.47*/("""}"""),format.raw/*500.48*/("""}"""),format.raw/*500.49*/("""</dd>
				</dl>
				
				<h4>JVM Memory/CPU</h4>
				<dl class="dl-horizontal">
					<dt>Used Memory</dt>
					<dd>"""),format.raw/*506.10*/("""{"""),format.raw/*506.11*/("""{"""),format.raw/*506.13*/("""settings.usedmemory"""),format.raw/*506.32*/("""}"""),format.raw/*506.33*/("""}"""),format.raw/*506.34*/(""" """),format.raw/*506.35*/("""/ """),format.raw/*506.38*/("""{"""),format.raw/*506.39*/("""{"""),format.raw/*506.41*/("""settings.totalmemory"""),format.raw/*506.61*/("""}"""),format.raw/*506.62*/("""}"""),format.raw/*506.63*/("""</dd>
					
					<dt>Free Memory</dt>
					<dd>"""),format.raw/*509.10*/("""{"""),format.raw/*509.11*/("""{"""),format.raw/*509.13*/("""settings.freememory"""),format.raw/*509.32*/("""}"""),format.raw/*509.33*/("""}"""),format.raw/*509.34*/("""</dd>
					
					<dt>Max Memory</dt>
					<dd>"""),format.raw/*512.10*/("""{"""),format.raw/*512.11*/("""{"""),format.raw/*512.13*/("""settings.maxmemory"""),format.raw/*512.31*/("""}"""),format.raw/*512.32*/("""}"""),format.raw/*512.33*/("""</dd>

					<dt>CPU Usage</dt>
					<dd>"""),format.raw/*515.10*/("""{"""),format.raw/*515.11*/("""{"""),format.raw/*515.13*/("""settings.cpuusage"""),format.raw/*515.30*/("""}"""),format.raw/*515.31*/("""}"""),format.raw/*515.32*/("""</dd>

					<dt>Opened Files</dt>
					<dd>"""),format.raw/*518.10*/("""{"""),format.raw/*518.11*/("""{"""),format.raw/*518.13*/("""settings.openedfiles"""),format.raw/*518.33*/("""}"""),format.raw/*518.34*/("""}"""),format.raw/*518.35*/("""</dd>

					<dt>Threads Total</dt>
					<dd>"""),format.raw/*521.10*/("""{"""),format.raw/*521.11*/("""{"""),format.raw/*521.13*/("""settings.threadsTotal"""),format.raw/*521.34*/("""}"""),format.raw/*521.35*/("""}"""),format.raw/*521.36*/("""</dd>

					<dt>Threads NEW</dt>
					<dd>"""),format.raw/*524.10*/("""{"""),format.raw/*524.11*/("""{"""),format.raw/*524.13*/("""settings.threadsNew"""),format.raw/*524.32*/("""}"""),format.raw/*524.33*/("""}"""),format.raw/*524.34*/("""</dd>

					<dt>Threads RUNNABLE</dt>
					<dd>"""),format.raw/*527.10*/("""{"""),format.raw/*527.11*/("""{"""),format.raw/*527.13*/("""settings.threadsRunnable"""),format.raw/*527.37*/("""}"""),format.raw/*527.38*/("""}"""),format.raw/*527.39*/("""</dd>

					<dt>Threads BLOCKED</dt>
					<dd>"""),format.raw/*530.10*/("""{"""),format.raw/*530.11*/("""{"""),format.raw/*530.13*/("""settings.threadsBlocked"""),format.raw/*530.36*/("""}"""),format.raw/*530.37*/("""}"""),format.raw/*530.38*/("""</dd>

					<dt>Threads WAITING</dt>
					<dd>"""),format.raw/*533.10*/("""{"""),format.raw/*533.11*/("""{"""),format.raw/*533.13*/("""settings.threadsWaiting"""),format.raw/*533.36*/("""}"""),format.raw/*533.37*/("""}"""),format.raw/*533.38*/("""</dd>

					<dt>Threads TIMED_WAITING</dt>
					<dd>"""),format.raw/*536.10*/("""{"""),format.raw/*536.11*/("""{"""),format.raw/*536.13*/("""settings.threadsTimedWaiting"""),format.raw/*536.41*/("""}"""),format.raw/*536.42*/("""}"""),format.raw/*536.43*/("""</dd>

					<dt>Threads TERMINATED</dt>
					<dd>"""),format.raw/*539.10*/("""{"""),format.raw/*539.11*/("""{"""),format.raw/*539.13*/("""settings.threadsTerminated"""),format.raw/*539.39*/("""}"""),format.raw/*539.40*/("""}"""),format.raw/*539.41*/("""</dd>
				</dl>
				
				<h4>Java Specific</h4>
				<dl class="dl-horizontal">
					<dt>Java Version</dt>
					<dd>"""),format.raw/*545.10*/("""{"""),format.raw/*545.11*/("""{"""),format.raw/*545.13*/("""settings.javaversion"""),format.raw/*545.33*/("""}"""),format.raw/*545.34*/("""}"""),format.raw/*545.35*/("""</dd>
					
					<dt>Java Vendor</dt>
					<dd>"""),format.raw/*548.10*/("""{"""),format.raw/*548.11*/("""{"""),format.raw/*548.13*/("""settings.javavendor"""),format.raw/*548.32*/("""}"""),format.raw/*548.33*/("""}"""),format.raw/*548.34*/("""</dd>
					
					<dt>Java Home</dt>
					<dd>"""),format.raw/*551.10*/("""{"""),format.raw/*551.11*/("""{"""),format.raw/*551.13*/("""settings.javahome"""),format.raw/*551.30*/("""}"""),format.raw/*551.31*/("""}"""),format.raw/*551.32*/("""</dd>
					
					<dt>Java Class Path</dt>
					<dd>"""),format.raw/*554.10*/("""{"""),format.raw/*554.11*/("""{"""),format.raw/*554.13*/("""settings.javaclasspath"""),format.raw/*554.35*/("""}"""),format.raw/*554.36*/("""}"""),format.raw/*554.37*/("""</dd>
					
					<dt>User working directory</dt>
					<dd>"""),format.raw/*557.10*/("""{"""),format.raw/*557.11*/("""{"""),format.raw/*557.13*/("""settings.userdir"""),format.raw/*557.29*/("""}"""),format.raw/*557.30*/("""}"""),format.raw/*557.31*/("""</dd>
					
					<dt>User home directory</dt>
					<dd>"""),format.raw/*560.10*/("""{"""),format.raw/*560.11*/("""{"""),format.raw/*560.13*/("""settings.userhome"""),format.raw/*560.30*/("""}"""),format.raw/*560.31*/("""}"""),format.raw/*560.32*/("""</dd>
        			
        			<dt>Temporary Directory</dt>
					<dd>"""),format.raw/*563.10*/("""{"""),format.raw/*563.11*/("""{"""),format.raw/*563.13*/("""settings.tmpdir"""),format.raw/*563.28*/("""}"""),format.raw/*563.29*/("""}"""),format.raw/*563.30*/("""</dd>
        
        			<dt>Path Separator</dt>
					<dd>"""),format.raw/*566.10*/("""{"""),format.raw/*566.11*/("""{"""),format.raw/*566.13*/("""settings.pathseparator"""),format.raw/*566.35*/("""}"""),format.raw/*566.36*/("""}"""),format.raw/*566.37*/("""</dd>
        
					<dt>File Separator</dt>
					<dd>"""),format.raw/*569.10*/("""{"""),format.raw/*569.11*/("""{"""),format.raw/*569.13*/("""settings.fileseparator"""),format.raw/*569.35*/("""}"""),format.raw/*569.36*/("""}"""),format.raw/*569.37*/("""</dd>
					
					<dt>Line Separator</dt>
					<dd>"""),format.raw/*572.10*/("""{"""),format.raw/*572.11*/("""{"""),format.raw/*572.13*/("""settings.lineseparator"""),format.raw/*572.35*/("""}"""),format.raw/*572.36*/("""}"""),format.raw/*572.37*/("""</dd>
					
					<dt>User Country</dt>
					<dd>"""),format.raw/*575.10*/("""{"""),format.raw/*575.11*/("""{"""),format.raw/*575.13*/("""settings.usercountry"""),format.raw/*575.33*/("""}"""),format.raw/*575.34*/("""}"""),format.raw/*575.35*/("""</dd>
					
					<dt>User Lang</dt>
					<dd>"""),format.raw/*578.10*/("""{"""),format.raw/*578.11*/("""{"""),format.raw/*578.13*/("""settings.userlanguage"""),format.raw/*578.34*/("""}"""),format.raw/*578.35*/("""}"""),format.raw/*578.36*/("""</dd>
					
					<dt>Thousand Separator</dt>
					<dd>"""),format.raw/*581.10*/("""{"""),format.raw/*581.11*/("""{"""),format.raw/*581.13*/("""settings.thousandsep"""),format.raw/*581.33*/("""}"""),format.raw/*581.34*/("""}"""),format.raw/*581.35*/("""</dd>
					
					<dt>Currency Symbol</dt>
					<dd>"""),format.raw/*584.10*/("""{"""),format.raw/*584.11*/("""{"""),format.raw/*584.13*/("""settings.currency"""),format.raw/*584.30*/("""}"""),format.raw/*584.31*/("""}"""),format.raw/*584.32*/("""</dd>
				</dl>
			</div>
		</div>
	</div>
</section>
"""))}
    }
  }

  // Satisfies the `Template1` contract by delegating straight to `apply`. Callers that hold this
  // object only as a generic one-argument template therefore get exactly the same HTML as a direct
  // `apply(container)` call.
  def render(container:String): play.twirl.api.HtmlFormat.Appendable = apply(container)

  // Returns the template as a plain `String => HtmlFormat.Appendable` function, so it can be
  // passed where a function value is expected. Each call of the returned function runs `apply`
  // afresh with its argument. For example, `f("about")` produces the same markup as
  // `apply("about")`.
  def f:((String) => play.twirl.api.HtmlFormat.Appendable) = (container) => apply(container)

  // Returns this same singleton with its singleton type `this.type`. Code can hold on to the
  // template object itself, rather than a rendered result, and still call `apply`, `render` or `f`
  // on it later.
  def ref: this.type = this

}
