/*
 * Renders the encodings settings panel as HTML for an AngularJS page. It embeds an ng-template
 * with id encodings.html holding compress(encodings(messages)), and a table whose rows ng-repeat
 * over the scope's encodings list. The add button appears only when permSystemCheck(user,
 * SYSTEM_MOD, true) holds. Each row's buttons call EditEncoding with the whole row and
 * deleteEncoding with its id. render and f both forward to apply, so every entry point yields the
 * same markup.
 */
package views.html.pages.system

import _root_.util.nimplicits._
import models.acl.defines.ACLSubject._
import models.users.User
import play.i18n.Messages
import com.draradex.noms.acls.ACLPermissionCheck._
import views.html.pages.system.SettingModals._
import com.draradex.noms.app.htmhelper.HTMLHelper._

/**
 * Template2 fixes the parameter order to Messages then User, which render and f keep.
 */
object settingsEncoding extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[Messages,User,play.twirl.api.HtmlFormat.Appendable] {

  def apply/*1.2*/(messages: Messages, user: User):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Literal HTML is emitted raw, and the _display_ parts are appended through HtmlFormat. The
// ng-template body is built on the server per render, while the table cells are filled in by
// Angular in the browser.
Seq[Any](format.raw/*1.35*/("""

"""),format.raw/*3.1*/("""<div style="margin-top: -30px">
	<h3>Encodings </h3>
	<script type="text/ng-template" id="encodings.html">"""),_display_(/*5.55*/compress(encodings(messages))),format.raw/*5.86*/("""</script>
	<div class="m-b m-t">
		"""),_display_(/*7.4*/if(permSystemCheck(user, SYSTEM_MOD, true))/*7.46*/ {_display_(Seq[Any](format.raw/*7.48*/("""
			"""),format.raw/*8.4*/("""<button ng-click="addEncoding()" class="btn btn-default btn-rounded pull-right"><i class="fa fa-plus"></i> Add Encoding</button>
		""")))}),format.raw/*9.4*/("""
	"""),format.raw/*10.2*/("""</div>
	<table class="table table-striped">
		<thead>
			<tr>
				<th>#</th>
				<th>Name</th>
				<th>Code</th>
				<th>Description</th>
				<th>Actions</th>
			</tr>
		</thead>
		<tbody>
			<tr ng-repeat="encode in encodings">
				<td>{{encode.id}}</td>
				<td>{{encode.name}}</td>
				<td>{{encode.code}}</td>
				<td>{{encode.description}}</td>
				<td><button class="btn btn-sm w-button btn-prime btn-secondary edit" ng-click="EditEncoding(encode)"><i class="fa fa-pencil" ></i>&nbsp;Edit</button><button class="btn btn-sm w-button btn-prime delete" ng-click="deleteEncoding(encode.id)"><i class="fa fa-trash"></i>&nbsp;Delete</button></td>
				
			</tr>
		</tbody>
	</table>
</div>
  """))
      }
    }
  }

  def render(messages:Messages,user:User): play.twirl.api.HtmlFormat.Appendable = apply(messages,user)

  def f:((Messages,User) => play.twirl.api.HtmlFormat.Appendable) = (messages,user) => apply(messages,user)

  def ref: this.type = this

}
