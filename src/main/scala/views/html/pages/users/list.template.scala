/*
 * Renders the users table shell, with column headers and an empty body. It also places the
 * import-users modal inside a script block as an Angular template with the id
 * importUsersModal.html.
 */
package views.html.pages.users

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import com.draradex.noms.app.htmhelper.HTMLHelper._

object list extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// No rows are written here, so the tbody starts empty. The ImportUsersModal output goes through
// compress before it is placed inside the script tag.
Seq[Any](format.raw/*1.2*/("""<div class="wrapper-sm">
	<table class="table table-striped m-b-none" width="100%">
		<thead>
			<tr>
				<th>#</th>
				<th style="width:50px;">Thumbnail</th>
				<th>Username</th>
				<th>First Name</th>
				<th>Last name</th>
				<th>E-Mail</th>
				<th style="width: 170px;">Last Login</th>
				<th style="width: 170px;">Created</th>
				<th>Activated</th>
				<th style="width: 160px;">Actions</th>
			</tr>
		</thead>
		<tbody></tbody>
	</table>
</div>
<script type="text/ng-template" id="importUsersModal.html">"""),_display_(/*20.60*/compress(/*20.69*/views/*20.74*/.html.pages.users.ImportUsersModal())),format.raw/*20.111*/("""</script>"""))
      }
    }
  }

  // The template takes no arguments, so render and f just call apply.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
