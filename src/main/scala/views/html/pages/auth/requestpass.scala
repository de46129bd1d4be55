/*
 * Renders the forgotten-password request page. Any "error" or "success" flash values on the
 * request are shown as alerts. Below them is a form that posts to the ForgotPassword.sendpass
 * route, with one email field prefilled from the email argument, and then a link back to the login
 * route.
 */
package views.html.pages.auth

import play.i18n.Messages
import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format
import views.html.helper

object requestpass extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template3[play.mvc.Http.Request,Messages,String,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Each flash key is tested with isPresent before get() is called, so get() runs only when a
   * value exists. If both keys are set, both alerts appear. Flash text, the prefilled email and
   * message strings pass through _display_, which HTML-escapes them, while the surrounding markup
   * is raw.
   */
  def apply/*1.2*/(req: play.mvc.Http.Request, messages: Messages, email: String):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {

// The input is named email though its placeholder reads Username, so sendpass receives whatever is
// typed under the email key.
Seq[Any](format.raw/*1.50*/("""
"""),format.raw/*2.1*/("""<div>
	"""),_display_(/*3.3*/if(req.flash().get("error").isPresent)/*3.41*/ {_display_(Seq[Any](format.raw/*3.43*/("""
	"""),format.raw/*4.2*/("""<div class="alert alert-danger">"""),_display_(/*4.34*/req/*4.37*/.flash().get("error").get()),format.raw/*4.64*/("""</div>
	""")))}),format.raw/*5.3*/("""
	"""),_display_(/*6.3*/if(req.flash().get("success").isPresent)/*6.43*/ {_display_(Seq[Any](format.raw/*6.45*/("""
	"""),format.raw/*7.2*/("""<div class="alert alert-success">"""),_display_(/*7.36*/req/*7.39*/.flash().get("success").get()),format.raw/*7.68*/("""</div>
	""")))}),format.raw/*8.3*/("""

	"""),_display_(/*10.3*/helper/*10.9*/.form(action = controllers.user.routes.ForgotPassword.sendpass())/*10.74*/ {_display_(Seq[Any](format.raw/*10.76*/("""
		"""),format.raw/*11.3*/("""<div class="list-group">
			<div class="list-group-item">
				<input type="text" name="email" placeholder="Username" value=""""),_display_(/*13.68*/email),format.raw/*13.73*/("""" class="form-control no-border">
			</div>
		</div>
		<button type="submit" class="btn btn-lg btn-primary btn-block">"""),_display_(/*16.67*/messages/*16.75*/.at("pages.auth.resetpass")),format.raw/*16.102*/("""</button>
		<br/>
		<div class="alert alert-info">"""),_display_(/*18.34*/messages/*18.42*/.at("pages.auth.resetpassnote")),format.raw/*18.73*/("""</div>
	""")))}),format.raw/*19.3*/("""
	"""),format.raw/*20.2*/("""<div class="text-center m-t m-b">
		<a href=""""),_display_(/*21.13*/controllers/*21.24*/.user.routes.Login.login()),format.raw/*21.50*/(""""><small>"""),_display_(/*21.60*/messages/*21.68*/.at("pages.auth.gotologin")),format.raw/*21.95*/("""</small></a>
	</div>
</div>"""))
    }
  }

  def render(req:play.mvc.Http.Request,messages:Messages,email:String): play.twirl.api.HtmlFormat.Appendable = apply(req,messages,email)

  // Wraps apply as a three-argument function value.
  def f:((play.mvc.Http.Request,Messages,String) => play.twirl.api.HtmlFormat.Appendable) = (req,messages,email) => apply(req,messages,email)

  def ref: this.type = this

}
