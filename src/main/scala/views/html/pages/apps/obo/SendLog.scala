/*
 * Renders a fixed HTML fragment for an AngularJS modal that lists an item's admin log lines and
 * offers a retry for each line. The markup holds no server data. apply takes no arguments and only
 * joins literal text, so every dynamic value is bound in the browser from the scope names item,
 * resolve and cancel. render and f are the Template0 entry points, and both return apply's result.
 */
package views.html.pages.apps.obo

import play.twirl.api._

object SendLog extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Joins the pieces with format.raw, which emits text unescaped, and with _display_ on the status
   * literals, which HTML-escapes them. None of those literals holds a character that needs
   * escaping, so the output is the plain concatenation and is the same on every call.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The loading overlay shows only while item.status is 'running'. Rows whose status is 'pending'
// are dropped by ng-if, and resolved rows get the 'resolved' class. Braces are written as separate
// raw pieces so that the double-brace Angular bindings reach the browser intact; for example,
// $index 0 shows as row 1. The Retry button is hidden for resolved, non-resolvable or successful
// lines, is disabled while item.status is 'void', and passes line.id to the scope's resolve.
Seq[Any](format.raw/*1.1*/("""<div class="itemlogloading" ng-show="item.status == '"""),_display_(/*1.55*/("running")),format.raw/*1.65*/("""'">
	<i class="fa fa-refresh fa-spin fa-3x fa-fw"></i>
	<span class="status">Retrying action</span>
	
	<div class="blkframe"></div>
</div>
<div id="viewitemlog" class="modal-body" style="overflow-y:scroll">
	<table class="table table-striped m-b-none">
		<thead>
			<tr>
				<th width="30">#</th>
				<th>Timestamp</th>
				<th width="70">Type</th>
				<th>Message</th>
				<th width="70">Settings</th>
				<th width="70">Status</th>
				<th width="70">Retry</th>
			</tr>
		</thead>
		<tbody>
			<tr ng-repeat="line in item.adminLog.logLines" ng-if="line.status != '"""),_display_(/*23.76*/("pending")),format.raw/*23.87*/("""'" ng-class=""""),format.raw/*23.100*/("""{"""),format.raw/*23.101*/("""'resolved': line.resolved"""),format.raw/*23.126*/("""}"""),format.raw/*23.127*/("""">
				<td>"""),format.raw/*24.10*/("""{"""),format.raw/*24.11*/("""{"""),format.raw/*24.12*/("""$index + 1"""),format.raw/*24.22*/("""}"""),format.raw/*24.23*/("""}"""),format.raw/*24.24*/("""</td>
				<td><time title=""""),format.raw/*25.23*/("""{"""),format.raw/*25.24*/("""{"""),format.raw/*25.25*/("""line.time | amDateFormat: 'dddd, MMMM Do YYYY, h:mm:ss a' """),format.raw/*25.96*/("""}"""),format.raw/*25.97*/("""}"""),format.raw/*25.98*/("""">"""),format.raw/*25.100*/("""{"""),format.raw/*25.101*/("""{"""),format.raw/*25.102*/("""line.time | amCalendar"""),format.raw/*25.127*/("""}"""),format.raw/*25.128*/("""}"""),format.raw/*25.129*/("""</time></td>
				<td style="text-align:center;"><span class="label label-primary pull-right">"""),format.raw/*26.82*/("""{"""),format.raw/*26.83*/("""{"""),format.raw/*26.84*/("""line.type | uppercase"""),format.raw/*26.107*/("""}"""),format.raw/*26.108*/("""}"""),format.raw/*26.109*/("""</span></td>
				<td>"""),format.raw/*27.10*/("""{"""),format.raw/*27.11*/("""{"""),format.raw/*27.12*/("""line.msg"""),format.raw/*27.20*/("""}"""),format.raw/*27.21*/("""}"""),format.raw/*27.22*/("""</td>
				<td><button class="btn btn-xs" ng-disabled="true">Details</button></td>
				<td style="text-align:right;"><span class="label" ng-class=""""),format.raw/*29.66*/("""{"""),format.raw/*29.67*/("""'label-danger': line.status == '"""),_display_(/*29.99*/("failed")),format.raw/*29.108*/("""', 'label-warning': line.status == '"""),_display_(/*29.145*/("warning")),format.raw/*29.154*/("""', 'label-success': line.status == '"""),_display_(/*29.191*/("success")),format.raw/*29.200*/("""'"""),format.raw/*29.201*/("""}"""),format.raw/*29.202*/("""">"""),format.raw/*29.204*/("""{"""),format.raw/*29.205*/("""{"""),format.raw/*29.206*/("""line.status | uppercase"""),format.raw/*29.231*/("""}"""),format.raw/*29.232*/("""}"""),format.raw/*29.233*/("""</span></td>
				<td><button class="btn btn-xs btn-primary" ng-hide="line.resolved || !line.resolvable || line.status == '"""),_display_(/*30.125*/("success")),format.raw/*30.136*/("""'" ng-disabled="item.status == '"""),_display_(/*30.169*/("void")),format.raw/*30.175*/("""'" ng-click="resolve(line.id)"><i class="fa fa-wrench" aria-hidden="true"></i> Retry</button></td>
			</tr>
		</tbody>
	</table>
</div>
<div class="modal-footer">
	<button class="btn" ng-click="cancel()">Close</button>
</div>"""))
      }
    }
  }

  // Gives the same output as apply, for callers that use the Template0 render signature.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Wraps apply as a zero-argument function so the template can be passed as a value; each call
  // renders again.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
