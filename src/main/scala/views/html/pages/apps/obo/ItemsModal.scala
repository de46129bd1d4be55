/*
 * Builds the HTML for a modal that lists a run's items, each with a status label, plus a status
 * filter, Success/With Issues/Skipped counters and a progress bar. All of the interactive parts
 * are evaluated in the browser by AngularJS. The object takes no parameters, and apply writes
 * fixed markup whose double-brace expressions and ng- attributes read run, items, item, filterby,
 * finished and isRelease and call filter and viewItem from the AngularJS scope. The counters and
 * progress footer are hidden whenever isRelease is truthy. The output of ItemView() is appended
 * after the sidebar as the modal's second pane, and render and f both delegate to apply.
 */
package views.html.pages.apps.obo

import play.twirl.api._

/**
 * Singleton template with no parameters. BaseScalaTemplate is given HtmlFormat, which supplies the
 * raw and escaping writers used below, and Template0 fixes the zero-argument render signature. It
 * declares no fields, so separate renders share nothing.
 */
object ItemsModal extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /*  Modal listing the items of a run with their statuses  */
  def apply/*2.2*/():play.twirl.api.HtmlFormat.Appendable = {
    // Fragments are appended in sequence order into one HtmlFormat value. Literal markup goes
    // through format.raw without escaping, and the braces of each double-brace expression are
    // emitted one at a time so that AngularJS still receives {{...}} intact. Status words such as
    // running are written through _display_, which escapes text, but these plain words come out
    // unchanged.
    _display_ {
      // The list shows every item when filterby is empty; otherwise it shows only items whose
      // status equals filterby. For example, filter('failed') leaves just the failed rows, and
      // Cancel calls filter('') to show all items again. Each row shows bdist.keyvalue, or 'Not
      // Available' when that is an empty string, and is marked active when its id matches item.id.
      // Status words map to labels, so completed shows Sent and failed shows failednum followed by
      // Issues. A status outside the listed words gets no label. Pending is items.length minus
      // finished.done, so 10 items with 7 done show 3 pending and a 7/10 bar.
      Seq(format.raw/*2.4*/("""<div id="obo" class="modal-wrap main-border modal-border">
	<div class="app-header modal-header-spec">
		<div class="box-header-long"></div>
		<h3 class="obo"><span class="title"></span></h3>
	</div>
	<section class="hbox stretch">
		<aside class="aside b-r bcolor bg-light">
			<div class="list-top bg-light dk">
				<h4>"""),format.raw/*9.10*/("""{"""),format.raw/*9.11*/("""{"""),format.raw/*9.12*/("""run.reportname"""),format.raw/*9.26*/("""}"""),format.raw/*9.27*/("""}"""),format.raw/*9.28*/("""</h4>
				<span>"""),format.raw/*10.11*/("""{"""),format.raw/*10.12*/("""{"""),format.raw/*10.13*/("""items.length"""),format.raw/*10.25*/("""}"""),format.raw/*10.26*/("""}"""),format.raw/*10.27*/(""" """),format.raw/*10.28*/("""<i class="fa fa-refresh fa-spin" ng-show="run.status == '"""),_display_(/*10.86*/("""running""")),format.raw/*10.94*/("""'"></i></span>
				<div class="dlabel">Total Documents</div>
			</div>
			<div class="filteredby" ng-show="filterby != ''">Filtered by: '"""),format.raw/*13.69*/("""{"""),format.raw/*13.70*/("""{"""),format.raw/*13.71*/("""filterby"""),format.raw/*13.79*/("""}"""),format.raw/*13.80*/("""}"""),format.raw/*13.81*/("""' <button class="btn btn-xs btn-link filter" ng-click="filter('')">Cancel</button></div>
			<section class="scrollable">
				<div class="list-group no-radius no-border no-bg m-t-n-xxs m-b-none">
					<div class="noitems" ng-show="items.length == 0">No Items to display</div>
					<a href="#" class="list-group-item" ng-repeat="pitem in items" title=""""),format.raw/*17.75*/("""{"""),format.raw/*17.76*/("""{"""),format.raw/*17.77*/("""pitem.bdist.keyvalue"""),format.raw/*17.97*/("""}"""),format.raw/*17.98*/("""}"""),format.raw/*17.99*/("""" ng-class=""""),format.raw/*17.111*/("""{"""),format.raw/*17.112*/("""'active' : pitem.id == item.id"""),format.raw/*17.142*/("""}"""),format.raw/*17.143*/("""" ng-show="filterby == '' || pitem.status == filterby" ng-click="viewItem(pitem)">
						<span>"""),format.raw/*18.13*/("""{"""),format.raw/*18.14*/("""{"""),format.raw/*18.15*/("""pitem.bdist.keyvalue != '' ? pitem.bdist.keyvalue : 'Not Available'"""),format.raw/*18.82*/("""}"""),format.raw/*18.83*/("""}"""),format.raw/*18.84*/("""</span>
						
						<span class="itemstatus pull-right" ng-show="pitem.status == '"""),_display_(/*20.71*/("""pending""")),format.raw/*20.79*/("""'">Pending</span>
						<span class="itemstatus label pull-right label-success" ng-show="pitem.status == '"""),_display_(/*21.89*/("""completed""")),format.raw/*21.99*/("""'">Sent</span>
						<span class="itemstatus label pull-right label-default" ng-show="pitem.status == '"""),_display_(/*22.89*/("""skipped""")),format.raw/*22.97*/("""'">Skipped</span>
						<span class="itemstatus label pull-right label-danger" ng-show="pitem.status == '"""),_display_(/*23.89*/("""failed""")),format.raw/*23.97*/("""'">"""),format.raw/*23.100*/("""{"""),format.raw/*23.101*/("""{"""),format.raw/*23.102*/("""pitem.failednum"""),format.raw/*23.117*/("""}"""),format.raw/*23.118*/("""}"""),format.raw/*23.119*/(""" """),format.raw/*23.120*/("""Issues</span>
						<span class="itemstatus label pull-right label-danger" ng-show="pitem.status == '"""),_display_(/*24.89*/("""aborted""")),format.raw/*24.97*/("""'">Aborted</span>
						<span class="itemstatus label pull-right label-default" ng-show="pitem.status == '"""),_display_(/*25.89*/("""queue""")),format.raw/*25.96*/("""'">Queued</span>
						<span class="itemstatus label pull-right label-warning" ng-show="pitem.status == '"""),_display_(/*26.89*/("""noaction""")),format.raw/*26.98*/("""'">No Action</span>
						<span class="itemstatus label pull-right label-danger" ng-show="pitem.status == '"""),_display_(/*27.89*/("""initfailed""")),format.raw/*27.100*/("""'">Init Failed</span>
						<span class="itemstatus label pull-right label-warning" ng-show="pitem.status == '"""),_display_(/*28.89*/("""ainproc""")),format.raw/*28.98*/("""'">In Approval</span>
						<span class="itemstatus label pull-right label-warning" ng-show="pitem.status == '"""),_display_(/*29.89*/("""void""")),format.raw/*29.95*/("""'">Approval Void</span>
						<span class="itemstatus label pull-right label-danger" ng-show="pitem.status == '"""),_display_(/*30.89*/("""denied""")),format.raw/*30.97*/("""'">Approval Denied</span>
						<span class="itemstatus label pull-right label-danger" ng-show="pitem.status == '"""),_display_(/*31.89*/("""failinapp""")),format.raw/*31.99*/("""'">Already In Approval</span>
						<i class="running pull-right fa fa-refresh fa-spin" ng-show="pitem.status == '"""),_display_(/*32.86*/("""running""")),format.raw/*32.94*/("""'"></i>
					</a>
				</div>
			</section>
			<div class="list-bottom bg-light dk" ng-hide="isRelease">
				<div class="stats">
					<div class="sline" ng-class=""""),format.raw/*39.35*/("""{"""),format.raw/*39.36*/("""'active': filterby == '"""),_display_(/*39.59*/("""completed""")),format.raw/*39.69*/("""'"""),format.raw/*39.70*/("""}"""),format.raw/*39.71*/("""">
						<i class="fa fa-check"></i>
						<label>Success</label>
						<span class="count">"""),format.raw/*42.27*/("""{"""),format.raw/*42.28*/("""{"""),format.raw/*42.29*/("""finished."""),_display_(/*42.38*/("""completed""")),format.raw/*42.48*/("""}"""),format.raw/*42.49*/("""}"""),format.raw/*42.50*/(""" """),format.raw/*42.51*/("""<i class="fa fa-circle-o-notch fa-spin fa-spin" ng-show="finished.progress"></i></span>
						<button class="btn btn-xs btn-link filter" ng-click="filter('"""),_display_(/*43.69*/("""completed""")),format.raw/*43.79*/("""')">Filter</button>
					</div>
					<div class="sline" ng-class=""""),format.raw/*45.35*/("""{"""),format.raw/*45.36*/("""'active': filterby == '"""),_display_(/*45.59*/("""failed""")),format.raw/*45.65*/("""'"""),format.raw/*45.66*/("""}"""),format.raw/*45.67*/("""">
						<i class="fa fa-times failed"></i>
						<label>With Issues</label>
						<span class="count">"""),format.raw/*48.27*/("""{"""),format.raw/*48.28*/("""{"""),format.raw/*48.29*/("""finished."""),_display_(/*48.38*/("""failed""")),format.raw/*48.44*/("""}"""),format.raw/*48.45*/("""}"""),format.raw/*48.46*/("""</span>
						<button class="btn btn-xs btn-link filter" ng-click="filter('"""),_display_(/*49.69*/("""failed""")),format.raw/*49.75*/("""')">Filter</button>
					</div>
					<div class="sline" ng-class=""""),format.raw/*51.35*/("""{"""),format.raw/*51.36*/("""'active': filterby == '"""),_display_(/*51.59*/("""skipped""")),format.raw/*51.67*/("""'"""),format.raw/*51.68*/("""}"""),format.raw/*51.69*/("""">
						<i class="fa fa-share"></i>
						<label>Skipped</label>
						<span class="count">"""),format.raw/*54.27*/("""{"""),format.raw/*54.28*/("""{"""),format.raw/*54.29*/("""finished."""),_display_(/*54.38*/("""skipped""")),format.raw/*54.46*/("""}"""),format.raw/*54.47*/("""}"""),format.raw/*54.48*/("""</span>
						<button class="btn btn-xs btn-link filter" ng-click="filter('"""),_display_(/*55.69*/("""skipped""")),format.raw/*55.77*/("""')">Filter</button>
					</div>
				</div>
				<div class="progressbox">
					<div class="pending">
						<span class="count">"""),format.raw/*60.27*/("""{"""),format.raw/*60.28*/("""{"""),format.raw/*60.29*/("""items.length - finished.done"""),format.raw/*60.57*/("""}"""),format.raw/*60.58*/("""}"""),format.raw/*60.59*/("""</span>
						<span class="plabel">Pending <button class="btn btn-xs btn-link filter" ng-click="filter('"""),_display_(/*61.98*/("""pending""")),format.raw/*61.106*/("""')">Filter</button></span>
					</div>
					
					<uib-progressbar class="progressbar" max="items.length" value="finished.done" type="info" ng-class=""""),format.raw/*64.104*/("""{"""),format.raw/*64.105*/("""'progress-striped active': finished.progress"""),format.raw/*64.149*/("""}"""),format.raw/*64.150*/(""""><i>"""),format.raw/*64.156*/("""{"""),format.raw/*64.157*/("""{"""),format.raw/*64.158*/("""finished.done"""),format.raw/*64.171*/("""}"""),format.raw/*64.172*/("""}"""),format.raw/*64.173*/("""/"""),format.raw/*64.174*/("""{"""),format.raw/*64.175*/("""{"""),format.raw/*64.176*/("""items.length"""),format.raw/*64.188*/("""}"""),format.raw/*64.189*/("""}"""),format.raw/*64.190*/("""</i></uib-progressbar>
				</div>
			</div>
		</aside>
		"""),_display_(/*68.4*/ItemView()),format.raw/*68.13*/("""
	"""),format.raw/*69.2*/("""</section>
</div>
"""))
    }
  }

  /**
   * Zero-argument render required by Template0. It only delegates to apply, so any change to the
   * markup belongs in apply.
   */
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  /**
   * Returns apply as a function value, so a caller can pass the template around and render it
   * later. Each call rebuilds the markup.
   */
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  /**
   * Returns this singleton with its precise type, for callers that need the object itself rather
   * than its rendered output.
   */
  def ref: this.type = this

}
