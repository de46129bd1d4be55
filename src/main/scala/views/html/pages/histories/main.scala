/*
 * Renders the server-side HTML shell of the report run history page: a title with breadcrumbs, a
 * row of filter controls, a table of runs and a load-more footer. The single object main takes the
 * message bundle, a container id and breadcrumb links. Its apply method stitches fixed markup
 * together with a few server values: localized labels, the container id, a run source constant and
 * a configured date format. All ng- attributes and double-brace expressions pass through as plain
 * text for AngularJS in the browser, which fills the table, runs the filters and loads more rows.
 * render and f only forward to apply.
 */
package views.html.pages.histories

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.i18n.Messages

import com.draradex.core.helpers.{AppConfig, Breadcrumbs}
import models.reports.run.ReportRunSrc
import views.html.layouts.helpers.breadcrumbs
     // Mixing in Template3 lets the page be called generically with three arguments. HtmlFormat as
     // the format means values given to _display_ are HTML-escaped unless they are already Html,
     // while format.raw text is emitted exactly as written.
     object main extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template3[Messages,String,Breadcrumbs,play.twirl.api.HtmlFormat.Appendable] {

  // messages supplies every translated label through messages.at with keys under reports.logs,
  // such as the All option, the running, failed and new status options, and the progress, status
  // and actions headings. container becomes the id attribute of the outer section, so it should be
  // unique on the page that embeds this markup. breadcrumbsLinks is handed to the shared
  // breadcrumbs helper, and its output sits under the page title.
  def apply/*1.2*/(messages: Messages, container: String, breadcrumbsLinks: Breadcrumbs):play.twirl.api.HtmlFormat.Appendable = {
    // _display_ folds the whole Seq below into one Appendable, so the order of the pieces is
    // exactly the order of the output. Nothing is buffered or reordered, and the result is built
    // afresh on every call.
    _display_ {
      {


// Raw pieces are fixed markup and _display_ pieces are server values. Double curly braces are
// written as separate raw pieces so expressions like item.runid reach the browser untouched, and
// AngularJS fills them in per row. The created column mixes both: AppConfig.htmldisplaydate is
// placed inside an Angular date filter, so that setting decides how every timestamp appears on the
// client. The source option value comes from ReportRunSrc.ERP. Open is disabled unless aclRead and
// canRun hold, and it also needs hasMM when mmmode is set. Delete shows only with aclMod.
Seq[Any](format.raw/*1.66*/("""
"""),format.raw("""
"""),format.raw/*3.1*/("""<section class="wrapper histories" id=""""),_display_(/*3.41*/container),format.raw/*3.50*/("""" style="min-width:1125px;">
	<div class="b-a padder">
		<div class="row">
			<div class="col-sm-8 m-b m-t">
				<span class="h3 font-thin"><i class="i i-history"></i> History &amp; Real-time Monitoring</span>
				"""),_display_(/*8.6*/breadcrumbs(breadcrumbsLinks)),format.raw("""
			"""),format.raw("""</div>
		</div>
	</div>
	"""),format.raw("""
	"""),format.raw("""<div class=" panel panel-default">
		<div class="pull-left wrapper-sm col-xs-12" >
			<div class="form-group col-xs-6 col-md-3 col-lg-2">
				<label>Source</label>
				<select class="form-control input-sm history-input" ng-model="source" ng-change="upfilter(userid)" >
					<option value="all">"""),_display_(/*19.26*/messages/*19.34*/.at("reports.logs.filter.all")),format.raw("""</option>
					<option value=""""),_display_(/*20.22*/ReportRunSrc/*20.34*/.ERP),format.raw("""">Output Apps Reports</option>
				</select>
			</div>
			
		   	<div ng-if="userView" class="form-group col-xs-6 col-md-3 col-lg-2">
				<label >Show Jobs by User: </label>
				<ui-select ng-model="select.usersList" ng-change="changeuser(select.usersList)" theme="select2" class="form-control" ng-disabled="allusers">
					<ui-select-match placeholder="Select or search for user in the list..."><img style="max-height:19px;" ng-src=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.profilepic.thumbnail"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" class="img-circle" /> """),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.username"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
					<ui-select-choices class="list-group-item" repeat="user.id as user in users | filter: $select.search">
						<div>
							<img ng-src=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""user.profilepic.thumbnail"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" class="img-circle" style="max-height:19px;" /> """),format.raw("""{"""),format.raw("""{"""),format.raw("""user.username"""),format.raw("""}"""),format.raw("""}"""),format.raw("""
						"""),format.raw("""</div>
					</ui-select-choices>
				</ui-select>
			</div>
			
			<div class="form-group col-xs-6 col-md-3 col-lg-2">
				<label >Show Jobs by Report Name: </label>
				<ui-select ng-model="select.filterReports" ng-change="repCodefilter(select.filterReports.reportid)"  theme="select2" class="form-control">
					<ui-select-match placeholder="Report Name...">
						<button class="clear-btn" ng-click="clear($event,'filterReports')" >
	    					<span class="glyphicon glyphicon-remove"></span>
						</button>
						<span class="clear-btn-offset">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.reportname"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
					</ui-select-match>
					<ui-select-choices group-by="repGroup" repeat="repCode in reports | filter: $select.search">
						<div>
							<div ng-bind-html="repCode.reportname | highlight: $select.search"></div>
						</div>
					</ui-select-choices>
				</ui-select>
			</div>
			
			<div class="form-group col-xs-6 col-md-3 col-lg-2">
				<label>"""),_display_(messages/*48.13*/.at("reports.logs.filter")),format.raw("""</label>
				<select class="form-control input-sm history-input" ng-model="filterby" ng-change="upfilter(userid)" >
					<option value="all">"""),_display_(/*50.26*/messages/*50.34*/.at("reports.logs.filter.all")),format.raw("""</option>
					<option value=""""),_display_(/*51.22*/"completed"),format.raw("""">Completed</option>
					<option value=""""),_display_(/*52.22*/"running"),format.raw("""">"""),_display_(/*52.35*/messages/*52.43*/.at("reports.logs.filter.running")),format.raw("""</option>
					<option value=""""),_display_(/*53.22*/"new"),format.raw("""">Pending</option>
					<option value=""""),_display_(/*54.22*/"failed"),format.raw("""">"""),_display_(/*54.35*/messages/*54.43*/.at("reports.logs.filter.failed")),format.raw("""</option>
					<option value=""""),_display_(/*55.22*/"new"),format.raw("""">"""),_display_(/*55.35*/messages/*55.43*/.at("reports.logs.filter.new")),format.raw("""</option>
					<option value=""""),_display_(/*56.22*/"is in approval"),format.raw("""">In Approval</option>
				</select>
			</div>
			
			<div class="form-group col-xs-6 col-md-3 col-lg-2">
				<label >Show Jobs by Date: </label>	
				<section>
					<div>
						<input date-range-picker class="form-control date-picker pull-left history-input" type="text"  max="maxDate()" options="opts" ng-model="userdate" />
					</div>
				</section>
			</div>
			
			<div class="form-group col-xs-6 col-md-3 col-lg-2">
				<label >Show Jobs by InputServers: </label>	
				<ui-select ng-model="select.inputserverid" on-select="inputServerFilter($select.selected)"  theme="select2" class="form-control">
					<ui-select-match placeholder="Input Server...">
						<button class="clear-btn" ng-click="clear($event,'inputserverid')" >
	    					<span class="glyphicon glyphicon-remove"></span>
						</button>
						<span class="clear-btn-offset">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
					</ui-select-match>
					<ui-select-choices class="list-group-item"  repeat="is in inputServers | filter: $select.search " >
						<div>
							<div ng-bind-html="is.name | highlight: $select.search"></div>
						</div>
					</ui-select-choices>
				</ui-select>
			</div>	
		</div>
		
		<table class="table table-striped">
			<thead>
				<tr>
					<th>#</th>
					<th ng-if="userView">Executed By</th>
					<th style="max-width:280px;min-width: 180px;">Report Name</th>
					<th>Report Code</th>
					<th>Source</th>
					<th>inputserver</th>
					<th style="width:180px;">Created</th>
					<th>Output</th>
					<th style="width:180px;">"""),_display_(/*125.32*/messages/*125.40*/.at("reports.logs.progress")),format.raw("""</th>
					<th style="width:150px;">"""),_display_(/*126.32*/messages/*126.40*/.at("reports.logs.status")),format.raw("""</th>
					<th style="width:205px;">"""),_display_(/*127.32*/messages/*127.40*/.at("reports.logs.actions")),format.raw("""</th>
				</tr>
			</thead>
			<tbody>
				<tr ng-repeat="item in data">
					<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.runid"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
					<td ng-if="userView"><div class="label label-user" ng-class=""""),format.raw("""{"""),format.raw("""'label-info': item.executedby, ' label-warning': !item.executedby"""),format.raw("""}"""),format.raw(""""><i class="fa fa-user"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""item.executedby ? item.executedby : 'Not Executed'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</div></td>
					<td style="white-space:nowrap;"><i class="i i-copy2"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""item.reportname"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""<div class="label label-sm label-danger" ng-show="item.rDeleted">Deleted</div></td>
					<td style="word-break:break-word;">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.reportcode"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
					<td>External</td>
					<td style="position: relative;"><i class="i i-feed"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""item.inputserver"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""<span class="label label-sm label-info" ng-show="item.company != '000'">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.company"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span></td>
					<td><time title=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.created | amDateFormat: 'dddd, MMMM Do YYYY, h:mm:ss a' """),format.raw("""}"""),format.raw("""}"""),format.raw("""">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.created | date:'"""),_display_(/*136.85*/AppConfig/*136.94*/.htmldisplaydate),format.raw("""' """),format.raw("""}"""),format.raw("""}"""),format.raw("""</time></td>
					<td style="position:relative;">
						<div class="label frmt-badge frmtbg-"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.data.format"""),format.raw("""}"""),format.raw("""}"""),format.raw("""">
							<i class="fa """),format.raw("""{"""),format.raw("""{"""),format.raw("""item.data.icon"""),format.raw("""}"""),format.raw("""}"""),format.raw(""""></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""item.data.format | uppercase"""),format.raw("""}"""),format.raw("""}"""),format.raw("""
						"""),format.raw("""</div>
						<br>
						<i class="smart-engine-history" ng-class=""""),format.raw("""{"""),format.raw("""'smart-engine' :item.runMode !== 'b2win'"""),format.raw("""}"""),format.raw(""""></i>
					</td>
					<td>
						<div class="progress">
			  				<div ng-class="pbclass(item)" 
	  						class="m-n progress-bar" progress-bar role="progressbar"  aria-valuemin="0" aria-valuemax="100" progress-bar-watch="item.progress">
			 				</div>
						</div>
					</td>
					<td style="position:relative;width: 175px;">
						<span class="label" ng-class="labelclass(item)" style="display: inline-block;width: 70px;" ng-bind-html="label(item.status) | uppercase"></span>
						<span ng-show="item.status === 'completed' && item.stats.warnings >0"> """),format.raw("""{"""),format.raw("""{"""),format.raw("""item.stats.warnings"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""<i class="fa fa-exclamation-triangle text-warning" aria-hidden="true"></i> </span>
						<span ng-show="item.runMode != 'b2win' && item.status === 'completed' && item.stats.errors >0"> """),format.raw("""{"""),format.raw("""{"""),format.raw("""item.stats.errors"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""<i class="fa fa-exclamation-triangle text-danger" aria-hidden="true"></i> </span>
					</td>
					<td>
						<div style="display: flex;">
							<button class="btn btn-sm btn-primary w-button" style="margin-right:5px !important;" ng-click="run(item.runid,item)" ng-disabled="!item.aclRead || (item.mmmode && !hasMM) || !item.canRun">Open</button>
							<button class="btn btn-default btn-sm w-button basic" ng-click="showrun(item)" ng-disabled="!item.aclRead"><i class="fa fa-tasks"></i>&nbsp;Log</button>
							<button class="btn btn-sm w-button btn-prime delete" style="margin-right:5px !important;" ng-show="item.aclMod" ng-click="delrun(item)"><i class="fa fa-trash"></i>&nbsp;Delete</button>
						</div>
					</td>
				</tr>
			</tbody>
		</table>
		<div class="wrapper-sm">
			<div style="text-align:center" ng-hide="totalruns > 0">No Runs yet.</div>
			<span class="text-small pull-right" ng-show="totalruns > 0">Total Runs: <b>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""totalruns"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</b></span>
			<button class="btn btn-sm" ng-class=""""),format.raw("""{"""),format.raw("""disabled: isMore == false"""),format.raw("""}"""),format.raw("""" href="#" ng-click="loadhistories(userid)" ng-show="totalruns > 0"><i class="fa fa-refresh"></i> """),_display_(/*160.113*/messages/*160.121*/.at("reports.logs.button.loadmore")),format.raw("""</button>
		</div>
	</div>
</section>"""))
      }
    }
  }

  // Forwards to apply with the same arguments in the same order. This gives callers the generic
  // render entry point declared by Template3. There is no extra logic, so the output is identical
  // to calling apply directly.
  def render(messages:Messages,container:String,breadcrumbsLinks:Breadcrumbs): play.twirl.api.HtmlFormat.Appendable = apply(messages,container,breadcrumbsLinks)

  // Exposes the template as a plain three-argument function so callers can pass it around or
  // partially apply it. Each call of the returned function runs apply again, so no output is
  // cached between calls.
  def f:((Messages,String,Breadcrumbs) => play.twirl.api.HtmlFormat.Appendable) = (messages,container,breadcrumbsLinks) => apply(messages,container,breadcrumbsLinks)

  // Returns the singleton itself, typed as this.type. Callers that hold this reference keep direct
  // access to apply, render and f on the same object.
  def ref: this.type = this

}
