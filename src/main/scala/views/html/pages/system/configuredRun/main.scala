/*
 * Renders the page frame for the configured-run section: a header bar with title, breadcrumbs and
 * a permission-dependent Add button, followed by a panel that wraps caller-supplied HTML. The
 * surrounding markup is fixed; only the wrapper id, the breadcrumb trail, the button state and the
 * inner content vary per call.
 */
package views.html.pages.system.configuredRun
import com.draradex.core.helpers.Breadcrumbs
import com.draradex.noms.acls.ACLPermissionCheck
import controllers.routes
import models.acl.defines.ACLSubject
import models.users.User
import play.twirl.api.Html

object main extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template4[User,String,Breadcrumbs,play.twirl.api.Html,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * container is a String, so _display_ escapes it before it becomes the section id, while content
   * is an Html value and is inserted verbatim into the panel.
   */
  def apply(user: User, container: String, breadcrumbsLinks: Breadcrumbs, content: Html):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The Add button has three outcomes: with CONFIGUREDRUN_MOD it links to routes.ConfiguredRuns.add;
// failing that, CONFIGUREDRUN_READ yields the same button disabled and without an href; with
// neither permission nothing is emitted in that column.
Seq[Any](format.raw("""

"""),format.raw("""
"""),format.raw("""<section class="wrapper" id=""""),_display_(container),format.raw("""">
	<div class="b-a padder">
		<div class="row">
			<div class="col-sm-8 m-b m-t">
				<span class="h3 font-thin"><i class="i i-book"></i> Configured Run </span>
				"""),_display_(views.html.layouts.helpers.breadcrumbs(breadcrumbsLinks)),format.raw("""
			"""),format.raw("""</div>
			<div class="col-sm-4 m-b m-t">
					"""),_display_(if (ACLPermissionCheck.permSystemCheck(user, ACLSubject.CONFIGUREDRUN_MOD, true)) {_display_(Seq[Any](format.raw("""
						"""),format.raw("""<a href=""""),_display_(routes.ConfiguredRuns.add),format.raw("""" class="btn btn-default btn-rounded pull-right"><i class="fa fa-plus"></i> Add Configured Run</a>
					""")))} else {_display_(Seq[Any](format.raw("""
						"""),_display_(if (ACLPermissionCheck.permSystemCheck(user, ACLSubject.CONFIGUREDRUN_READ, true)) {_display_(Seq[Any](format.raw("""
							"""),format.raw("""<a class="btn btn-default btn-rounded pull-right" disabled="disabled"><i class="fa fa-plus"></i> Add Configured Run</a>
						""")))}),format.raw("""
					""")))}),format.raw("""
			"""),format.raw("""</div>
		</div>
	</div>
	<section class="panel panel-default">"""),_display_(content),format.raw("""</section>
</section>"""))
      }
    }
  }

  // Forwards to apply; f exposes the same rendering as a four-argument function and ref returns
  // this singleton.
  def render(user:User,container:String,breadcrumbsLinks:Breadcrumbs,content:Html): play.twirl.api.HtmlFormat.Appendable = apply(user,container,breadcrumbsLinks,content)

  def f:((User,String,Breadcrumbs,Html) => play.twirl.api.HtmlFormat.Appendable) = (user,container,breadcrumbsLinks,content) => apply(user,container,breadcrumbsLinks,content)

  def ref: this.type = this

}
