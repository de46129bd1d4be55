/*
 * Renders the languages settings panel for an AngularJS page in the same shape as the encodings
 * panel. It holds an ng-template with id languages.html containing compress(languages(messages)),
 * an add button shown only when permSystemCheck(user, SYSTEM_MOD, true) holds, and a table that
 * ng-repeats over the scope's languages.
 */
package views.html.pages.system

import play.i18n._
import com.draradex.noms.app.htmhelper.HTMLHelper._
import _root_.util.nimplicits._
import models.users._
import models.acl.defines.ACLSubject._
import com.draradex.noms.acls.ACLPermissionCheck._
import views.html.pages.system.SettingModals._

object settingsLanguages extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[Messages,User,play.twirl.api.HtmlFormat.Appendable] {

  def apply/*1.22*/(messages: Messages, user: User):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Rows are keyed by code rather than by a numeric id. deleteLanguage receives lang.code, while
// EditLanguage receives the whole row object, so the scope's handlers must accept those argument
// shapes.
Seq[Any](format.raw/*1.35*/("""

"""),format.raw/*3.1*/("""<div style="margin-top: -30px">
	<h3>Languages </h3>
	<script type="text/ng-template" id="languages.html">"""),_display_(/*5.54*/compress(languages(messages))),format.raw/*5.85*/("""</script>
	<div class="m-b m-t">
		"""),_display_(/*7.4*/if(permSystemCheck(user, SYSTEM_MOD, true))/*7.46*/ {_display_(Seq[Any](format.raw/*7.48*/("""
			"""),format.raw/*8.4*/("""<button ng-click="addLanguage()" class="btn btn-default btn-rounded pull-right"><i class="fa fa-plus"></i> Add Language</button>
		""")))}),format.raw/*9.4*/("""
	"""),format.raw/*10.2*/("""</div>
		
	<table class="table table-striped">
		<thead>
			<tr>
				<th>Code</th>
				<th>Name</th>
				<th>Actions</th>
			</tr>
		</thead>
		<tbody>
			<tr ng-repeat="lang in languages">
				<td>{{lang.code}}</td>
				<td>{{lang.name}}</td>			
				<td><button class="btn btn-sm w-button btn-prime btn-secondary edit" ng-click="EditLanguage(lang)"><i class="fa fa-pencil" ></i>&nbsp;Edit</button><button class="btn btn-sm w-button btn-prime delete" ng-click="deleteLanguage(lang.code)"><i class="fa fa-trash"></i>&nbsp;Delete</button></td>
			</tr>
		</tbody>
	</table>
</div>
  """))
      }
    }
  }

  // render and f forward unchanged to apply, so callers using either get identical output for the
  // same Messages and User.
  def render(messages:Messages,user:User): play.twirl.api.HtmlFormat.Appendable = apply(messages,user)

  def f:((Messages,User) => play.twirl.api.HtmlFormat.Appendable) = (messages,user) => apply(messages,user)

  def ref: this.type = this

}
