/*
 * Renders the approval history page for an AngularJS scope. It has a search box and a status
 * filter that call refetch() on change, a table with one row per entry in data.items, and a footer
 * with the total and a load-more button. On the server side the template fills in the localized
 * labels from messages, the status option values from ApprovalStatus and, for the given user,
 * whether each row has a Void button. All row data, filtering and paging stay as bindings that the
 * browser resolves.
 */
package views.html.pages.approval

import com.draradex.noms.acls.ACLPermissionCheck
import play.i18n.Messages
import play.twirl.api._

object history extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[Messages, models.users.User,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * messages supplies the text of the All option and of the load-more button. user is read only by
   * the ACL check on ACLSubject.APPROVAL_VOID. Without that permission the Void button is left out
   * of the markup entirely rather than disabled. Where it is present, it is still disabled on the
   * client when item.status already equals STATUS_VOID's value.
   */
  def apply/*1.39*/(messages: Messages, user: models.users.User):play.twirl.api.HtmlFormat.Appendable = {
    // The footer shows No Documents yet whenever data.total is not above 0, and otherwise shows
    // the total and the load-more button. That button gets the disabled class once isMore is
    // false.
    _display_ {
      {
import models.acl.defines.ACLSubject
import models.approval.ApprovalStatus

// The status filter's empty option sends no status, so refetch() then covers every status. In the
// Status column a row shows its status uppercased unless it equals STATUS_RELEASED_WITH_ERRORS's
// value; in that case it shows RELEASED with a red With Errors tag instead. The Log button is
// disabled only when the status is neither released value and runItem.failednum is 0. For example,
// a to-be-signed row with failednum 2 stays enabled, but one with 0 does not. Its issue count
// badge appears only when runItem.status is the literal failed.
Seq[Any](format.raw/*1.75*/("""
"""),format.raw/*3.1*/("""<div class="pull-left wrapper-sm col-xs-12">
	<div class="form-group col-xs-12  col-md-6 col-lg-per-20">
		<label>Search:</label> <input class="form-control" ng-model="filter.search" type="text" ng-change="refetch()">
	</div>

	<div class="form-group col-xs-12 col-md-6 col-lg-per-20">
		<label>Status</label>
		<select class="form-control input-sm history-input" ng-model="filter.status" ng-change="refetch()">
			<option value="">"""),_display_(/*11.21*/messages/*11.29*/.at("reports.logs.filter.all")),format.raw/*11.59*/("""</option>
			<option value=""""),_display_(/*12.19*/ApprovalStatus/*12.33*/.STATUS_TO_BE_SIGNED),format.raw/*12.53*/("""">To be signed</option>
			<option value=""""),_display_(/*13.19*/ApprovalStatus/*13.33*/.STATUS_APPROVED),format.raw/*13.49*/("""">Approved</option>
			<option value=""""),_display_(/*14.19*/ApprovalStatus/*14.33*/.STATUS_VOID),format.raw/*14.45*/("""">Void</option>
			<option value=""""),_display_(/*15.19*/ApprovalStatus/*15.33*/.STATUS_RELEASED),format.raw/*15.49*/("""">Released</option>
			<option value=""""),_display_(/*16.19*/ApprovalStatus/*16.33*/.STATUS_RELEASED_WITH_ERRORS),format.raw/*16.61*/("""">Released (With Errors)</option>
			<option value=""""),_display_(/*17.19*/ApprovalStatus/*17.33*/.STATUS_DENIED),format.raw/*17.47*/("""">Denied</option>
		</select>
	</div>
</div>

<table class="table table-striped">
	<thead>
		<tr>
			<th>#</th>
			<th>Company</th>
			<th>DocID</th>
			<th>Buyer</th>
			<th>Amount</th>
			<th>Status</th>
			<th>Last Update</th>
			<th>Actions</th>
		</tr>
	</thead>
	<tbody>
		<tr ng-repeat="item in data.items">
			<td>"""),format.raw/*34.8*/("""{"""),format.raw/*34.9*/("""{"""),format.raw/*34.10*/("""item.id"""),format.raw/*34.17*/("""}"""),format.raw/*34.18*/("""}"""),format.raw/*34.19*/("""</td>
			<td>"""),format.raw/*35.9*/("""{"""),format.raw/*35.10*/("""{"""),format.raw/*35.11*/("""item.company.code"""),format.raw/*35.28*/("""}"""),format.raw/*35.29*/("""}"""),format.raw/*35.30*/("""</td>
			<td><i class="i i-copy2"></i> """),format.raw/*36.34*/("""{"""),format.raw/*36.35*/("""{"""),format.raw/*36.36*/("""item.docId"""),format.raw/*36.46*/("""}"""),format.raw/*36.47*/("""}"""),format.raw/*36.48*/("""</td>
			<td><div class="label label-info label-user"><i class="fa fa-user"></i> """),format.raw/*37.77*/("""{"""),format.raw/*37.78*/("""{"""),format.raw/*37.79*/("""item.buyername"""),format.raw/*37.93*/("""}"""),format.raw/*37.94*/("""}"""),format.raw/*37.95*/("""</div></td>
			<td>"""),format.raw/*38.9*/("""{"""),format.raw/*38.10*/("""{"""),format.raw/*38.11*/("""item.amount"""),format.raw/*38.22*/("""}"""),format.raw/*38.23*/("""}"""),format.raw/*38.24*/(""" """),format.raw/*38.25*/("""{"""),format.raw/*38.26*/("""{"""),format.raw/*38.27*/("""item.currency.code"""),format.raw/*38.45*/("""}"""),format.raw/*38.46*/("""}"""),format.raw/*38.47*/("""</td>
			<td>
				<span class="label label-info" ng-show="item.status != '"""),_display_(/*40.62*/ApprovalStatus/*40.76*/.STATUS_RELEASED_WITH_ERRORS.getValue),format.raw/*40.111*/("""'">"""),format.raw/*40.114*/("""{"""),format.raw/*40.115*/("""{"""),format.raw/*40.116*/("""item.status | uppercase"""),format.raw/*40.141*/("""}"""),format.raw/*40.142*/("""}"""),format.raw/*40.143*/("""</span>
				<span class="label label-info" ng-show="item.status == '"""),_display_(/*41.62*/ApprovalStatus/*41.76*/.STATUS_RELEASED_WITH_ERRORS.getValue),format.raw/*41.111*/("""'">RELEASED <span class="label label-danger" style="font-size:8px;">With Errors</span></span>
			</td>
			<td><time title=""""),format.raw/*43.21*/("""{"""),format.raw/*43.22*/("""{"""),format.raw/*43.23*/("""item.updated | amDateFormat: 'dddd, MMMM Do YYYY, h:mm:ss a' """),format.raw/*43.91*/("""}"""),format.raw/*43.92*/("""}"""),format.raw/*43.93*/("""">"""),format.raw/*43.95*/("""{"""),format.raw/*43.96*/("""{"""),format.raw/*43.97*/("""item.updated | amCalendar"""),format.raw/*43.123*/("""}"""),format.raw/*43.124*/("""}"""),format.raw/*43.125*/("""</time></td>
			<td>
				<button class="btn btn-xs btn-primary" ng-click="detail(item)"><i class="fa fa-info" aria-hidden="true"></i> Detail</button>
				<button class="btn btn-xs" ng-click="sendLog(item)" ng-disabled="item.status != '"""),_display_(/*46.89*/ApprovalStatus/*46.103*/.STATUS_RELEASED.getValue),format.raw/*46.128*/("""' && item.status != '"""),_display_(/*46.150*/ApprovalStatus/*46.164*/.STATUS_RELEASED_WITH_ERRORS.getValue),format.raw/*46.199*/("""' && item.runItem.failednum == 0"><i class="fa fa-info" aria-hidden="true"></i> Log <span class="itemstatus label pull-right label-danger" ng-show="item.runItem.status == '"""),_display_("failed"),format.raw/*46.365*/("""'">"""),format.raw/*46.368*/("""{"""),format.raw/*46.369*/("""{"""),format.raw/*46.370*/("""item.runItem.failednum"""),format.raw/*46.392*/("""}"""),format.raw/*46.393*/("""}"""),format.raw/*46.394*/(""" """),format.raw/*46.395*/("""Issues</span></button>
				
				"""),_display_(/*48.6*/if(ACLPermissionCheck.permSystemCheck(user, ACLSubject.APPROVAL_VOID, true))/*48.82*/ {_display_(Seq[Any](format.raw/*48.84*/("""
					"""),format.raw/*49.6*/("""<button class="btn btn-xs" ng-click="void(item)" ng-disabled="item.status == '"""),_display_(/*49.85*/ApprovalStatus/*49.99*/.STATUS_VOID.getValue),format.raw/*49.119*/("""'"><i class="fa fa-stop-circle" aria-hidden="true"></i> Void</button>
				""")))}),format.raw/*50.6*/("""
			"""),format.raw/*51.4*/("""</td>
		</tr>
	</tbody>
</table>
<div class="wrapper-sm">
	<div style="text-align: center" ng-hide="data.total > 0">No Documents yet.</div>
	<span class="text-small pull-right" ng-show="data.total > 0">Total Documents: <b>"""),format.raw/*57.86*/("""{"""),format.raw/*57.87*/("""{"""),format.raw/*57.88*/("""data.total"""),format.raw/*57.98*/("""}"""),format.raw/*57.99*/("""}"""),format.raw/*57.100*/("""</b></span>
	<button class="btn btn-sm" ng-class=""""),format.raw/*58.39*/("""{"""),format.raw/*58.40*/("""disabled: isMore == false"""),format.raw/*58.65*/("""}"""),format.raw/*58.66*/("""" href="#" ng-click="loadmore()" ng-show="data.total > 0"><i class="fa fa-refresh"></i> """),_display_(/*58.155*/messages/*58.163*/.at("reports.logs.button.loadmore")),format.raw/*58.198*/("""</button>
</div>
"""))
      }
    }
  }

  // render and f pass the two arguments straight through to apply, in the call forms Template2
  // requires.
  def render(messages:Messages,user:models.users.User): play.twirl.api.HtmlFormat.Appendable = apply(messages,user)

  def f:((Messages,models.users.User) => play.twirl.api.HtmlFormat.Appendable) = (messages,user) => apply(messages,user)

  // ref returns this template object itself.
  def ref: this.type = this

}
