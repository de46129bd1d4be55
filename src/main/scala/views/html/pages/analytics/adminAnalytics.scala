/*
 * Renders the admin analytics panel, whose only tab is a users pane filled by userList(), and
 * shows that pane only when permSystemCheck passes the given user for ACLSubject.USER_MOD.
 */
package views.html.pages.analytics

import com.draradex.noms.acls.ACLPermissionCheck
import models.acl.defines.ACLSubject
import models.users.User

object adminAnalytics extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[User,play.twirl.api.HtmlFormat.Appendable] {

  def apply/*1.2*/(user : User):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// When the check returns false, the if adds nothing, but the section and tab-content tags around
// it are still written out, so the result is an empty panel.
Seq[Any](format.raw/*1.32*/("""
"""),format.raw/*2.1*/("""
"""),format.raw/*3.1*/("""<section class="panel panel-default">
		<div class="tab-content">
			"""),_display_(/*5.5*/if(ACLPermissionCheck.permSystemCheck(user, ACLSubject.USER_MOD, true))/*5.75*/ {_display_(Seq[Any](format.raw/*5.77*/("""
				"""),format.raw/*6.5*/("""<div class="tab-pane active" id="users">
					"""),_display_(/*7.7*/userList()),format.raw/*7.16*/(""" """),format.raw/*8.5*/("""&nbsp;
				</div>
			""")))}),format.raw/*9.5*/("""
		"""),format.raw/*10.3*/("""</div>
</section>


"""))
      }
    }
  }

  // render, f and ref all lead back to apply with the same user.
  def render(user:User): play.twirl.api.HtmlFormat.Appendable = apply(user)

  def f:((User) => play.twirl.api.HtmlFormat.Appendable) = (user) => apply(user)

  def ref: this.type = this

}
