/*
 * Renders the page where a user who arrived with a reset hash fills in name and e-mail and, unless
 * LDAP authentication is enabled, a new password, then submits to the password-reset route. apply
 * writes the request's flash messages, a form whose hidden fields carry the user id, hash and
 * redirect target, and AngularJS validation texts taken from messages. Server values that seed
 * Angular's ng-init expressions pass through expressionString, which turns them into escaped
 * string-literal contents so that Angular reads them as plain text.
 */
package views.html.pages.auth

import com.draradex.noms.app.auth.ldap.AuthLDAPUser
import controllers.user.routes
import play.twirl.api._
import play.mvc.Http.Request
import models.users.User

/**
 * Template5 binds the five parameters, in this order, to apply, render and f.
 */
object createnewuserpass extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template5[play.i18n.Messages,Request,String,User,String,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * hash and user.getId build the submit URL and fill the hidden fields, req supplies the flash
   * values, and redirect is stored in a hidden field and in the user.redirect model.
   */
  def apply/*1.2*/(messages: play.i18n.Messages, req: Request, hash: String, user: User, redirect: String):play.twirl.api.HtmlFormat.Appendable = {
    // The pieces below are returned as one Html value. format.raw text passes through unescaped,
    // while each _display_ of a String is HTML-escaped, which is what the flash alerts and plain
    // value attributes rely on.
    _display_ {
      {


// Each flash alert is written only when its key is present. Values inside ng-init sit between
// single quotes in an Angular expression, so they go through expressionString. The visible
// redirect value instead has each "{{" replaced by "{{'{{'}}", so "a{{b" becomes "a{{'{{'}}b" and
// Angular shows the braces rather than evaluating them. When AuthLDAPUser.isEnabled is true, the
// password pair is left out entirely. Otherwise both inputs need 6 to 20 characters, and
// repassword must match user.password.
Seq[Any](format.raw/*1.122*/("""
"""),format.raw/*5.1*/("""
"""),format.raw/*6.1*/("""<div>
	"""),_display_(/*7.3*/if(req.flash.get("error").isPresent)/*7.39*/ {_display_(Seq[Any](format.raw/*7.41*/("""
		"""),format.raw/*8.3*/("""<div class="alert alert-danger">"""),_display_(/*8.36*/req/*8.39*/.flash().get("error").get()),format.raw/*8.66*/("""</div>
	""")))}),format.raw/*11.3*/("""
	"""),_display_(/*12.3*/if(req.flash.get("success").isPresent)/*12.41*/{_display_(Seq[Any](format.raw/*12.42*/("""
		"""),format.raw/*13.3*/("""<div class="alert alert-success">"""),_display_(/*13.37*/req/*13.40*/.flash().get("success").get()),format.raw/*13.69*/("""</div>
	""")))}),format.raw/*16.3*/("""
	"""),format.raw/*18.2*/("""<form method="post" name="form" ng-submit="submitcheck('"""),_display_(/*18.60*/routes/*18.66*/.ResetPassword.newpassSubmit(user.getId, hash)),format.raw/*18.112*/("""')" novalidate show-validation>
		<input type="hidden" name="userid" ng-model="user.userid" value=""""),_display_(/*19.69*/user/*19.73*/.getId),format.raw/*19.79*/("""" ng-init="user.userid = """),_display_(/*19.105*/user/*19.109*/.getId),format.raw/*19.115*/("""" />
		<input type="hidden" name="hash" ng-model="user.hash" value=""""),_display_(/*20.65*/hash),format.raw/*20.69*/("""" ng-init="user.hash = '"""),_display_(/*20.95*/expressionString(hash)),format.raw/*20.99*/("""'" />
		<input type="hidden" name="redirect" ng-model="user.redirect" value=""""),_display_(/*21.72*/Option(redirect).map(_.replace("{{", "{{'{{'}}")).orNull),format.raw/*21.80*/("""" ng-init="user.redirect = '"""),_display_(/*21.109*/expressionString(redirect)),format.raw/*21.117*/("""'" />
		<div class="list-group">
			<div class="form-group">
				<label>Username</label>
				<input type="text" disabled class="form-control no-border" value=""""),_display_(/*25.73*/user/*25.77*/.getUsername()),format.raw/*25.91*/("""" />
			</div>
			<div class="form-group">
				<label>First Name</label>
				<input type="text" name="firstname" ng-model="user.firstname" placeholder="Your First Name" class="form-control no-border" ng-init="user.firstname = '"""),_display_(/*29.173*/expressionString(user/*29.177*/.getFirstname())),format.raw/*29.191*/("""'" required />
				<p class="help-block error text-danger" ng-show="(form.firstname.$touched || form.$submitted) && form.firstname.$error.required">Required</p>
			</div>
			<div class="form-group">
				<label>Last Name</label>
				<input type="text" name="lastname" ng-model="user.lastname" placeholder="Your Last Name" class="form-control no-border" ng-init="user.lastname = '"""),_display_(/*33.162*/expressionString(user/*33.166*/.getLastname())),format.raw/*33.180*/("""'" required />
				<p class="help-block error text-danger" ng-show="(form.lastname.$touched || form.$submitted) && form.lastname.$error.required">Required</p>
			</div>
			<div class="form-group">
				<label>E-Mail</label>
				<input type="email" name="email" placeholder="Your E-Mail Address" class="form-control no-border" ng-model="user.email" ng-init="user.email = '"""),_display_(/*37.165*/expressionString(user/*37.169*/.getEmail())),format.raw/*37.180*/("""'" required />
				<p class="help-block error text-danger" ng-show="(form.email.$touched || form.$submitted) && form.email.$error.required">"""),_display_(/*38.98*/messages/*38.106*/.at("users.profile.email.ngshow.required")),format.raw/*38.148*/("""</p>
				<p class="help-block error text-danger" ng-show="form.email.$error.email">"""),_display_(/*39.79*/messages/*39.87*/.at("users.profile.email.ngshow.error")),format.raw/*39.126*/("""</p>
			</div>
"""),_display_(/*41.5*/if(!AuthLDAPUser.isEnabled)/*41.32*/{_display_(Seq[Any](format.raw/*41.33*/("""
			"""),format.raw/*42.4*/("""<div class="form-group">
				<label>Password</label>
				<input type="password" name="password" placeholder="Enter a password" class="form-control no-border" ng-model="user.password" ng-minlength="6" ng-maxlength="20" required />
				<p class="help-block error text-danger" ng-show="(form.password.$touched || form.$submitted) && form.password.$error.required">"""),_display_(/*45.162*/messages/*45.170*/.at("users.profile.password.ngshow.required")),format.raw/*45.215*/("""</p>
				<p class="help-block error text-danger" ng-show="form.password.$error.minlength || form.password.$error.maxlength">"""),_display_(/*46.92*/messages/*46.100*/.at("users.profile.password.ngshow.length")),format.raw/*46.143*/("""</p>
			</div>
			<div class="form-group">
				<label>Re-Password</label>
				<input type="password" name="repassword" placeholder="Re-Enter password" class="form-control no-border" ng-model="user.repassword" ng-minlength="6" ng-maxlength="20" match="user.password" required />
				<p class="help-block error text-danger" ng-show="(form.repassword.$touched || form.$submitted) && form.repassword.$error.required">"""),_display_(/*50.165*/messages/*50.173*/.at("users.profile.repassword.ngshow.required")),format.raw/*50.220*/("""</p>
				<p class="help-block error text-danger" ng-show="form.repassword.$error.mismatch">"""),_display_(/*51.87*/messages/*51.95*/.at("users.profile.repassword.ngshow.match")),format.raw/*51.139*/("""</p>
				<p class="help-block error text-danger" ng-show="form.repassword.$error.minlength || form.repassword.$error.maxlength">"""),_display_(/*52.104*/messages/*52.112*/.at("users.profile.repassword.ngshow.length")),format.raw/*52.157*/("""</p>
			</div>
""")))}),format.raw/*54.5*/("""
		"""),format.raw/*55.3*/("""</div>
		<div class="alert alert-danger" ng-show="errorMsg">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""errorMsg"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</div>
		<button type="submit" class="btn btn-lg btn-primary btn-block">Update</button>
		<br/>
	</form>
	<div class="text-center m-t m-b">
		<a href=""""),_display_(/*61.13*/routes/*61.19*/.Login.login),format.raw/*61.30*/(""""><small>Go to Login</small></a>
	</div>
</div>"""))
      }
    }
  }

  // Delegates to apply with the same arguments in the same order.
  def render(messages:play.i18n.Messages,req:Request,hash:String,user:User,redirect:String): play.twirl.api.HtmlFormat.Appendable = apply(messages,req,hash,user,redirect)

  // Exposes apply as a five-argument function value; each call renders again.
  def f:((play.i18n.Messages,Request,String,User,String) => play.twirl.api.HtmlFormat.Appendable) = (messages,req,hash,user,redirect) => apply(messages,req,hash,user,redirect)

  def ref: this.type = this

  private def expressionString(value: String): String = {
    // null maps to an empty string, so ng-init then sets the model to '' and the field starts
    // blank.
    if (value == null) ""
    else value.flatMap { c =>
      // The c < 128 test keeps letters and digits from other scripts out, because isLetterOrDigit
      // also accepts them. %04x always gives exactly four hex digits, since a Char is at most
      // 0xFFFF. Characters outside the Basic Multilingual Plane arrive as two surrogate Chars and
      // are escaped one at a time.
      if (c < 128 && Character.isLetterOrDigit(c)) c.toString
      else "\\u%04x".format(c.toInt)
    }
  }

}
