/*
 * Renders the HTML fragment for the paper-type settings page as a Twirl template taking Messages
 * and the current User. The markup is an AngularJS view: it calls papertypelist() on init, lists
 * each entry of the scope's papertypes in a table, and embeds the paper-type modal markup as an
 * inline ng-template. Whether the Add button appears is decided on the server from the user's
 * permissions, while every other binding is resolved later in the browser.
 */
package views.html.pages.system

import play.twirl.api.TwirlFeatureImports._
import play.twirl.api.TwirlHelperImports._
import play.i18n.Messages
import models.users.User
import play.api.templates.PlayMagic._
import com.draradex.noms.app.htmhelper.HTMLHelper._
import models.acl.defines.ACLSubject
import com.draradex.noms.acls.ACLPermissionCheck.permSystemCheck

object settingsPaperType extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template2[Messages,User,play.twirl.api.HtmlFormat.Appendable] {

  def apply(messages: Messages, user: User):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
  // The modal markup from SettingModals.papertype is compressed and placed in a script tag with id
  // papertype.html, so Angular can load that template by id without a separate request. The Add
  // button is output only when permSystemCheck passes for ACLSubject.SYSTEM_MOD.
  Seq[Any](format.raw("""

"""),format.raw("""
<div data-ng-init="papertypelist()" style="margin-top:-30px">
	<h3>Paper Types</h3>
	<script type="text/ng-template" id="papertype.html">"""),_display_(compress(SettingModals.papertype(messages))),format.raw("""</script>
	<div class="m-b m-t">
		"""),_display_(if(
			permSystemCheck(user, ACLSubject.SYSTEM_MOD, true)
		) {_display_(Seq[Any](format.raw("""
			"""),format.raw("""<button ng-click="addPapertype()" class="btn btn-default btn-rounded pull-right"><i class="fa fa-plus"></i> Add PaperType</button>
		""")))}),format.raw("""
	"""),format.raw("""</div>
	<table class="table table-striped">
		<thead>
			<tr>
				<th>#</th>
				<th>Name</th>
				<th>Width</th>
				<th>Height</th>
				<th>Actions</th>
			</tr>
		</thead>
		<tbody>
			<tr ng-repeat="pt in papertypes">
				<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""pt.id"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
				<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""pt.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
				<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""pt.width"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
				<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""pt.height"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
				<td><button class="btn btn-sm w-button btn-prime btn-secondary edit" ng-click="EditPapertype(pt)"><i class="fa fa-pencil" ></i>&nbsp;Edit</button><button class="btn btn-sm w-button btn-prime delete" ng-click="deletept(pt.id)"><i class="fa fa-trash"></i>&nbsp;Delete</button></td>
			</tr>
		</tbody>
  	</table>
</div>
  """))}
  }

  /**
   * Twirl's standard entry point; it just delegates to apply.
   */
  def render(messages:Messages,user:User): play.twirl.api.HtmlFormat.Appendable = apply(messages,user)

  /**
   * Exposes apply as a two-argument function value.
   */
  def f:((Messages,User) => play.twirl.api.HtmlFormat.Appendable) = (messages,user) => apply(messages,user)

  def ref: this.type = this

}
