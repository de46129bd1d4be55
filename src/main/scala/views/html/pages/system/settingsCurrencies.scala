/*
 * Renders the currency admin panel with three parts. It registers the currencies modal markup as
 * an Angular template, shows an Add Currency button only to users who pass a system permission
 * check, and lays out a table that ng-repeat fills from the scope's currencies array. In each row,
 * Edit hands the whole row object to EditCurrency, while Delete passes only cur.code to
 * deleteCurrency.
 */
package views.html.pages.system

import views.html.pages.system.SettingModals._

import com.draradex.noms.acls.ACLPermissionCheck
import com.draradex.noms.app.htmhelper.HTMLHelper;
import models.acl.defines.ACLSubject
object settingsCurrencies extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[play.i18n.Messages,models.users.User,play.twirl.api.HtmlFormat.Appendable] {

  def apply(messages: play.i18n.Messages, user: models.users.User):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {

// currencies(messages) comes from SettingModals and is compressed before it goes inside a
// text/ng-template script with id currencies.html. Angular's template cache can then serve it to a
// modal without another request. The Add Currency button is decided on the server. When
// permSystemCheck(user, SYSTEM_MOD, true) returns false, no button markup is written at all.
Seq[Any](format.raw("""
"""),format.raw("""

"""),format.raw("""<div style="margin-top: -30px">
	<h3>Currencies </h3>
	
	<script type="text/ng-template" id="currencies.html">"""),_display_(HTMLHelper.compress(currencies(messages))),format.raw("""</script>
	<div class="m-b m-t">
		"""),_display_(if (ACLPermissionCheck.permSystemCheck(user, ACLSubject.SYSTEM_MOD, true)) {_display_(Seq[Any](format.raw("""
			"""),format.raw("""<button ng-click="addCurrency()" class="btn btn-default btn-rounded pull-right"><i class="fa fa-plus"></i> Add Currency</button>
		""")))}),format.raw("""
	"""),format.raw("""</div>
		
	<table class="table table-striped">
		<thead>
			<tr>
				<th>Code</th>
				<th>Name</th>
				<th>ERP Code</th>
				<th>Actions</th>
			</tr>
		</thead>
		<tbody>
			<tr ng-repeat="cur in currencies">
				<td>{{cur.code}}</td>
				<td>{{cur.name}}</td>
				<td>{{cur.erpcode}}</td>
				<td>
					<button class="btn btn-sm w-button btn-prime btn-secondary edit" ng-click="EditCurrency(cur)"><i class="fa fa-pencil" ></i>&nbsp;Edit</button>
					<button class="btn btn-sm w-button btn-prime delete" ng-click="deleteCurrency(cur.code)"><i class="fa fa-trash"></i>&nbsp;Delete</button>
				</td>
			</tr>
		</tbody>
	</table>
</div>"""))
      }
    }
  }

  def render(messages:play.i18n.Messages,user:models.users.User): play.twirl.api.HtmlFormat.Appendable = apply(messages,user)

  def f:((play.i18n.Messages,models.users.User) => play.twirl.api.HtmlFormat.Appendable) = (messages,user) => apply(messages,user)

  def ref: this.type = this

}
