package views.html.pages.system

import _root_.util.nimplicits._
import models.acl.defines.ACLSubject._
import models.users.User
import com.draradex.noms.acls.ACLPermissionCheck._
import com.draradex.core.helpers.AppConfig

/**
 * Renders the global variables page. Rows come from the scope's `GV` array through ng-repeat.
 */
object settingsGlobalVars extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[User,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Only the Create button depends on SYSTEM_MOD permission. Edit and Delete appear in every row.
   */
  def apply/*1.2*/(user: User):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The name is wrapped in &lt; and &gt; entities so the browser shows a literal <name> rather than
// parsing it as a tag. AppConfig.htmldisplaydate is spliced inside the single-quoted argument of
// Angular's date filter. It must therefore be a valid Angular date format with no single quote.
Seq[Any](format.raw/*1.16*/("""

"""),format.raw/*3.1*/("""<h3><i class="fa fa-magic"></i> Global Variables</h3>
<div class="m-b m-t">
	"""),_display_(/*5.3*/if(permSystemCheck(user, SYSTEM_MOD, true))/*5.45*/ {_display_(Seq[Any](format.raw/*5.47*/("""
		"""),format.raw/*6.3*/("""<button ng-click="addGV()" class="btn btn-default btn-rounded pull-right"><i class="fa fa-plus"></i> Create New Variable</button>
	""")))}),format.raw/*7.3*/("""
"""),format.raw/*8.1*/("""</div>
		
<table class="table table-striped">
	<thead>
		<tr>
			<th>#</th>
			<th>Name</th>
			<th>Type</th>
			<th>Report</th>
			<th>Created</th>
			<th>Updated</th>
			<th>Actions</th>
		</tr>
	</thead>
	<tbody>
		<tr ng-repeat="gv in GV">
			<td>{{gv.id}}</td>
			<td><span class="label label-primary">&lt;{{gv.name}}&gt;</span></td>
			<td>{{gv.type}}</td>
			<td></td>
			<td>{{gv.created | date:'"""),_display_(/*27.29*/AppConfig/*27.38*/.htmldisplaydate),format.raw/*27.54*/("""'}}</td>
			<td>{{gv.updated | date:'"""),_display_(/*28.30*/AppConfig/*28.39*/.htmldisplaydate),format.raw/*28.55*/("""'}}</td>
			<td>
				<div>
					<button class="btn btn-sm w-button btn-prime btn-secondary edit" ng-click="EditGV(gv)"><i class="fa fa-pencil" ></i>&nbsp;Edit</button>
					<button class="btn btn-sm w-button btn-prime delete" ng-click="deleteGV(gv)"><i class="fa fa-trash"></i>&nbsp;Delete</button>
				</div>
			</td>
		</tr>
	</tbody>
</table>
 """))
      }
    }
  }

  def render(user:User): play.twirl.api.HtmlFormat.Appendable = apply(user)

  def f:((User) => play.twirl.api.HtmlFormat.Appendable) = (user) => apply(user)

  def ref: this.type = this

}
