/*
 * Renders the full-page login HTML from a request, a message bundle and four caller-supplied
 * values. apply builds the page as one sequence of literal markup and escaped values. The page has
 * an optional centred heading, then one alert for each flash key present (error, success, warning,
 * killurl), then a form that posts the credentials and a hidden redirect value to
 * LoginSubmit.loginSubmit. render and f only forward to apply, so any change to the page belongs
 * in apply.
 */
package views.html.pages.auth

import _root_.controllers.user.routes
import play.i18n._
import play.mvc.Http.Request

object login extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template6[Request,Messages,String,String,String,Boolean,play.twirl.api.HtmlFormat.Appendable] {

  import views.html.helper._

  /**
   * Each flash key is checked with isPresent before get, so a missing key adds no alert at all.
   * topMessage is compared only against the empty string, so an empty value drops the heading
   * while any other text, even whitespace, shows it. When clearCache is true, a trailing script
   * empties the browser's localStorage.
   */
  def apply/*1.2*/(req:Request, messages:Messages, redirect:String, email:String, topMessage:String, clearCache:Boolean):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Text passed to format.raw is written as is, while values wrapped in _display_ (topMessage, flash
// texts, redirect, email, routes and message lookups) go through HtmlFormat escaping. email is
// echoed into the username field so the user's input survives a failed attempt, but the password
// field is never prefilled.
Seq[Any](format.raw/*1.95*/("""
"""),format.raw/*9.1*/("""
"""),_display_(/*11.2*/if(topMessage != "")/*11.22*/ {_display_(Seq[Any](format.raw/*11.24*/("""
	"""),format.raw/*12.2*/("""<h3 style="text-align:center;">"""),_display_(/*12.34*/topMessage),format.raw/*12.44*/("""</h3>
""")))}),format.raw/*13.2*/("""
"""),format.raw/*14.1*/("""<div>
"""),_display_(/*15.2*/if(req.flash().get("error").isPresent())/*15.42*/{_display_(Seq[Any](format.raw/*15.43*/("""
	"""),format.raw/*16.2*/("""<div id="loginErrorMsg" class="alert alert-danger">"""),_display_(/*16.54*/{req.flash().get("error").get()}),format.raw/*16.87*/("""</div>
""")))}),format.raw/*17.2*/("""
"""),_display_(/*18.2*/if(req.flash().get("success").isPresent())/*18.44*/{_display_(Seq[Any](format.raw/*18.45*/("""
	"""),format.raw/*19.2*/("""<div class="alert alert-success">"""),_display_(/*19.37*/{req.flash().get("success").get()}),format.raw/*19.71*/("""</div>
""")))}),format.raw/*20.2*/("""
"""),_display_(/*21.2*/if(req.flash().get("warning").isPresent())/*21.44*/{_display_(Seq[Any](format.raw/*21.45*/("""
  """),format.raw/*22.3*/("""<div class="alert alert-warning">"""),_display_(/*22.37*/{req.flash().get("warning").get()}),format.raw/*22.71*/("""</div>
""")))}),format.raw/*23.2*/("""
"""),_display_(/*24.2*/if(req.flash().get("killurl").isPresent())/*24.44*/{_display_(Seq[Any](format.raw/*24.45*/("""
  """),format.raw/*25.3*/("""<div class="alert alert-warning">To kill the open session click here: <a id="killSessionBtn" href=""""),_display_(/*25.103*/{req.flash().get("killurl").get()}),format.raw/*25.137*/("""">Kill session</a></div>
""")))}),format.raw/*26.2*/("""

	"""),_display_(/*28.3*/form(action = routes.LoginSubmit.loginSubmit())/*28.50*/{_display_(Seq[Any](format.raw/*28.51*/("""
		"""),format.raw/*29.3*/("""<input type="hidden" name="redirect" value=""""),_display_(/*29.49*/redirect),format.raw/*29.57*/("""" />
		<div class="list-group">
			<div class="list-group-item">
				<input type="text" name="email" placeholder="Username" value=""""),_display_(/*32.69*/email),format.raw/*32.74*/("""" class="form-control no-border" />
			</div>
			<div class="list-group-item">
				<input type="password" name="password" placeholder="Password" class="form-control no-border" />
			</div>
		</div>
		<button type="submit" class="btn btn-lg btn-primary btn-block">"""),_display_(/*38.66*/messages/*38.74*/.at("pages.auth.login")),format.raw/*38.97*/("""</button>
		<div class="text-center m-t m-b">
			<a href=""""),_display_(/*40.14*/routes/*40.20*/.ForgotPassword.resetpass()),format.raw/*40.46*/(""""><small>"""),_display_(/*40.56*/messages/*40.64*/.at("pages.auth.forgotpass")),format.raw/*40.92*/("""</small></a>
		</div>
	""")))}),format.raw/*42.3*/("""
"""),format.raw/*43.1*/("""</div>
"""),_display_(if(clearCache) {_display_(Seq[Any](format.raw("""<script>window.localStorage.clear();console.log('Cleared all local storage.');</script>""")))}))
      }
    }
  }

  // Positional forwarder to apply, taking the same six arguments in the same order.
  def render(req:Request,messages:Messages,redirect:String,email:String,topMessage:String,clearCache:Boolean): play.twirl.api.HtmlFormat.Appendable = apply(req,messages,redirect,email,topMessage,clearCache)

  // Exposes apply as a six-argument function value for callers that take the template as a
  // parameter.
  def f:((Request,Messages,String,String,String,Boolean) => play.twirl.api.HtmlFormat.Appendable) = (req,messages,redirect,email,topMessage,clearCache) => apply(req,messages,redirect,email,topMessage,clearCache)

  def ref: this.type = this

}
