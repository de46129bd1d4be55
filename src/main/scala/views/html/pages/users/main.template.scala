/*
 * Wraps the body of a users page in a common frame: a section whose id is the container string, a
 * header with the Users title, breadcrumbs and optional action buttons, and a panel holding the
 * content. The Add User link and Import Users button appear only when newButton is true and
 * permSystemCheck grants the user USER_MOD. The import button calls import() in the Angular scope.
 */
package views.html.pages.users

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import java.lang._
import models.acl.defines.ACLSubject
import models.users.User
import com.draradex.core.helpers.Breadcrumbs
import com.draradex.noms.acls.ACLPermissionCheck._
import controllers._
import views.html.layouts.helpers.breadcrumbs

object main extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template5[User,String,Breadcrumbs,Html,Boolean,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * content is typed Html, so it is inserted as is. container is a String, so HtmlFormat escapes
   * it on its way into the id attribute.
   */
  def apply/*1.2*/(user: User, container: String, breadcrumbsLinks: Breadcrumbs, content: Html, newButton: Boolean):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The label shows {{user.username}} as literal Angular interpolation, visible only when the client
// scope has a user. It is separate from the server-side user parameter, which only feeds the
// permission check.
Seq[Any](format.raw/*1.123*/("""
"""),format.raw/*3.1*/("""<section class="wrapper" id=""""),_display_(/*3.31*/container),format.raw/*3.40*/("""">
	<div class="b-a padder">
		<div class="row">
			<div class="col-sm-8 m-b m-t">
				<span class="h3 font-thin"><i class="i i-users2"></i> Users <span class="label label-sm label-info" ng-show="user">"""),format.raw/*7.153*/("""{"""),format.raw/*7.155*/("""{"""),format.raw/*7.157*/("""user.username"""),format.raw/*7.170*/("""}"""),format.raw/*7.172*/("""}"""),format.raw/*7.174*/("""</span></span>
				"""),_display_(/*8.6*/breadcrumbs(breadcrumbsLinks)),format.raw/*8.34*/("""
			"""),format.raw/*9.4*/("""</div>
			<div class="col-sm-4 m-b m-t">
		"""),_display_(/*11.4*/if(newButton)/*11.17*/{_display_(Seq[Any](format.raw/*11.18*/("""
			"""),_display_(/*12.5*/if(permSystemCheck(user, ACLSubject.USER_MOD, true))/*12.57*/{_display_(Seq[Any](format.raw/*12.58*/("""
				"""),format.raw/*13.5*/("""<a href=""""),_display_(/*13.15*/routes/*13.21*/.Users.add()),format.raw/*13.33*/("""" class="btn btn-default btn-rounded pull-right"><i class="fa fa-plus"></i> Add User</a>
				<button class="btn btn-default btn-rounded pull-right" ng-click="import()"><i class="fa fa-plus"></i> Import Users</button>
			""")))}),format.raw/*15.5*/("""
		""")))}),format.raw/*16.4*/("""
			"""),format.raw/*17.4*/("""</div>
		</div>
	</div>
	<section class="panel panel-default">"""),_display_(/*20.39*/content),format.raw/*20.46*/("""</section>
</section>"""))
      }
    }
  }

  // render and f forward all five arguments to apply in the same order.
  def render(user:User,container:String,breadcrumbsLinks:Breadcrumbs,content:Html,newButton:Boolean): play.twirl.api.HtmlFormat.Appendable = apply(user,container,breadcrumbsLinks,content,newButton)

  def f:((User,String,Breadcrumbs,Html,Boolean) => play.twirl.api.HtmlFormat.Appendable) = (user,container,breadcrumbsLinks,content,newButton) => apply(user,container,breadcrumbsLinks,content,newButton)

  def ref: this.type = this

}
