/*
 * Renders the server-side HTML shell of the history logs page as a Twirl template, which AngularJS
 * then fills in the browser. Only a few values are set on the server: the section id, the
 * breadcrumb trail, the date format used in the Time column, and the localized "load more" label.
 * Every `{{ }}` expression and `ng-*` attribute is passed through unchanged, so the rows, the user
 * picker and the paging all depend on the Angular scope that controls this section. That scope
 * must provide `data`, `users`, `select`, `userView`, `allusers`, `isMore`, `userid`, `refresh`,
 * `changeuser` and `loadLogs`.
 */
package views.html.pages.histories

import play.i18n.Messages
import com.draradex.core.helpers._

/**
 * A singleton template object that takes three arguments (messages, container id, breadcrumbs) and
 * produces escaped HTML output through `HtmlFormat`.
 */
object logs extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template3[Messages,String,Breadcrumbs,play.twirl.api.HtmlFormat.Appendable] {

/**
 * Builds the page by joining raw literal chunks with `_display_` values into a single sequence.
 * Strings passed to `_display_` are HTML-escaped, so a container of `a"b` cannot break out of the
 * `id` attribute. Chunks passed to `format.raw` are emitted exactly as written.
 */
def apply(messages: Messages, container: String, breadcrumbsLinks: Breadcrumbs):play.twirl.api.HtmlFormat.Appendable = {
     // Each Angular `{{ }}` is assembled from separate raw "{" and "}" chunks so that Twirl never
     // treats the braces as its own syntax. For example, `{{item.username}}` reaches the browser
     // whole, and Angular binds it per row. In the Time cell, the date filter pattern is taken
     // from `AppConfig.htmldisplaydate` at render time. The Output cell inserts `item.format` into
     // class names, so a format of `pdf` yields `frmtbg-pdf`, the icon `fa-file-pdf-o` and the
     // label `PDF`. Any `runMode` other than `b2win` adds the `smart-engine` class. In Log
     // Details, a log line appears only if its status is not `pending` and it is not `resolved`;
     // its badge colour then follows its status. The load-more button is shown only when `data` is
     // non-empty and is disabled only when `isMore` is strictly `false`. Because `undefined ==
     // false` is false in JavaScript, an unset `isMore` leaves the button enabled.
     _display_(Seq[Any](format.raw("""

"""),format.raw("""<section class="wrapper" id=""""),_display_(container),format.raw("""" >
	<div class="b-a padder">
		<div class="row">
			<div class="col-sm-8 m-b m-t">
				<span class="h3 font-thin"><i class="i i-clock2"></i> History Logs</span>
				"""),_display_(/*7.6*/views.html.layouts.helpers.breadcrumbs(breadcrumbsLinks)),format.raw("""
			"""),format.raw("""</div>
		</div>
	</div>
	<div class="pull-right wrapper-sm">
		<button class="btn btn-sm rounded-btn-default" ng-click="refresh(userid)"><i class="fa fa-refresh"></i> Refresh</button>
	</div>
	<div class=" panel panel-default" >
		<div class="pull-left wrapper-sm">
			<div ng-if="userView" class="form-group">
				<label >Show Jobs by User: </label>
				<ui-select ng-model="select.usersList" ng-change="changeuser(select.usersList)" theme="select2" class="form-control" ng-disabled="allusers" style="width:200px;">
					<ui-select-match placeholder="Select or search for user in the list..."><img style="max-height:19px;" ng-src=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.profilepic.thumbnail"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" class="img-circle" /> """),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.username"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
					<ui-select-choices class="list-group-item" repeat="user.id as user in users | filter: $select.search">
						<div>
							<img ng-src=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""user.profilepic.thumbnail"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" class="img-circle" style="max-height:19px;" /> """),format.raw("""{"""),format.raw("""{"""),format.raw("""user.username"""),format.raw("""}"""),format.raw("""}"""),format.raw("""
						"""),format.raw("""</div>
					</ui-select-choices>
				</ui-select>
			</div>
		</div>
	
		<table class="table table-striped">
			<thead>
				<tr>
					<th>Time</th>
					<th>User</th>
					<th>Report Name</th>
					<th>Report Id</th>
					<th>Actions</th>
					<th>Output</th>
					<th>Log Details</th>
				</tr>
			</thead>
			<tbody>
				<tr ng-repeat="item in data">
					<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.created | date:'"""),_display_(com.draradex.core.helpers.AppConfig.htmldisplaydate),format.raw("""'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
					<td><div class="label label-info"><i class="fa fa-user"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""item.username"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</div></td>
					<td><i class="i i-copy2"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""item.reportName"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
					<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.reportid"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
					<td>
						<div ng-show="item.actionDownload" class="label label-info"><i ng-class=""""),format.raw("""{"""),format.raw("""'fa-check': item.actionDownload """),format.raw("""}"""),format.raw("""" class="fa text-success "></i> Download</div> 
						<div ng-show="item.actionLaunch" class="label label-info"><i ng-class=""""),format.raw("""{"""),format.raw("""'fa-check': item.actionLaunch """),format.raw("""}"""),format.raw("""" class="fa text-success "></i> Launch</div> 
						<div ng-show="item.actionArchive" class="label label-info"><i ng-class=""""),format.raw("""{"""),format.raw("""'fa-check': item.actionArchive """),format.raw("""}"""),format.raw("""" class="fa text-success "></i> Archive</div> 
						<div ng-show="item.actionPrint" class="label label-info"><i ng-class=""""),format.raw("""{"""),format.raw("""'fa-check': item.actionPrint """),format.raw("""}"""),format.raw("""" class="fa text-success "></i> Print</div> 
						<div ng-show="item.actionEmail" class="label label-info"><i ng-class=""""),format.raw("""{"""),format.raw("""'fa-check': item.actionEmail """),format.raw("""}"""),format.raw("""" class="fa text-success "></i> Email</div> 
						<div ng-show="item.actionFax" class="label label-info"><i ng-class=""""),format.raw("""{"""),format.raw("""'fa-check': item.actionFax """),format.raw("""}"""),format.raw("""" class="fa text-success "></i> Fax</div> 
						<div ng-show="item.actionDMS" class="label label-info"><i ng-class=""""),format.raw("""{"""),format.raw("""'fa-check': item.actionDMS """),format.raw("""}"""),format.raw("""" class="fa text-success "></i> DMS</div> 
					</td>

					<td>
						<div class="label label-info frmtbg-"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.format"""),format.raw("""}"""),format.raw("""}"""),format.raw(""""><i class="fa fa-file-"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.format"""),format.raw("""}"""),format.raw("""}"""),format.raw("""-o"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""item.format | uppercase"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</div>
						<br>
						<i class="smart-engine-history" ng-class=""""),format.raw("""{"""),format.raw("""'smart-engine' :item.runMode !== 'b2win'"""),format.raw("""}"""),format.raw(""""></i>
					</td>
					<td>
						<dl class="dl-horizontal">
							<div ng-repeat="line in item.data.adminLog.logLines" ng-if="line.status != '"""),_display_("pending"),format.raw("""' && !line.resolved">
								<dt>
									<span class="label pull-left label-primary">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""line.type | uppercase"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
									<span class="label pull-right" ng-class=""""),format.raw("""{"""),format.raw("""'label-danger': line.status == '"""),_display_("failed"),format.raw("""', 'label-primary': line.status == '"""),_display_("pending"),format.raw("""', 'label-warning': line.status == '"""),_display_("warning"),format.raw("""', 'label-success': line.status == '"""),_display_("success"),format.raw("""'"""),format.raw("""}"""),format.raw("""">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""line.status | uppercase"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
								</dt>
								<dd style="word-break: break-word;">- """),format.raw("""{"""),format.raw("""{"""),format.raw("""line.msg"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
							</div>
						</dl>
					</td>
				</tr>
			</tbody>
		</table>
		<div class="wrapper-sm">
			<div style="text-align:center" ng-hide="data.length > 0">No Logs yet.</div>
			<button class="btn btn-sm" ng-disabled="isMore == false" ng-class=""""),format.raw("""{"""),format.raw("""disabled: isMore == false"""),format.raw("""}"""),format.raw("""" href="#" ng-show="data.length > 0" ng-click="loadLogs()"><i class="fa fa-refresh"></i> """),_display_(messages.at("reports.logs.button.loadmore")),format.raw("""</button>
		</div>
	</div>
</section>""")))
      }
    
  // Delegates directly to `apply` with the same three arguments, so both entry points produce
  // identical output.
  def render(messages:Messages,container:String,breadcrumbsLinks:Breadcrumbs): play.twirl.api.HtmlFormat.Appendable = apply(messages,container,breadcrumbsLinks)
  
  // Exposes `apply` as a three-argument function value, so callers can pass the template around or
  // compose it like any other function.
  def f:((Messages,String,Breadcrumbs) => play.twirl.api.HtmlFormat.Appendable) = (messages,container,breadcrumbsLinks) => apply(messages,container,breadcrumbsLinks)
  
  // Returns this same singleton, typed as its own type, for callers that need a reference to the
  // template object.
  def ref: this.type = this

}
