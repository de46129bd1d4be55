/*
 * Renders a password-reset page: danger and success alerts taken from the request's flash scope, a
 * form that posts a new password and its repeat to the reset-submit route built from the user id
 * and hash, and a link to the login page. The apply method builds the markup, and render and f
 * forward to it unchanged.
 */
package views.html.pages.auth

import play.twirl.api.TwirlFeatureImports._
import play.twirl.api.TwirlHelperImports._
import controllers.user.routes._
import views.html.helper.form

/**
 * Template4's type parameters fix the argument order as request, user id, hash, redirect, with
 * HTML as the result type.
 */
object resetpass extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template4[play.mvc.Http.Request,java.lang.Integer,String,String,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * The userid and hash values go into both the form's target route and hidden fields. The
   * redirect value goes only into a hidden field.
   */
  def apply/*1.2*/(req: play.mvc.Http.Request, userid: java.lang.Integer, hash: String, redirect: String):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Each flash key is read as a Java Optional and checked with isPresent before get, so an absent
// key gives no alert. Values passed to _display_ are HTML-escaped, while format.raw writes literal
// markup. For userid 7 and hash "abc", the form targets newpassSubmit(7, "abc").
Seq[Any](format.raw/*1.85*/("\r\n"),format.raw/*3.1*/("<div>\r\n\t"),_display_(/*4.3*/if(req.flash.get("error").isPresent)/*4.39*/ {_display_(Seq[Any](format.raw/*4.41*/("\r\n\t"),format.raw/*5.2*/("<div class=\"alert alert-danger\">"),_display_(req.flash.get("error").get),format.raw/*5.36*/("</div>\r\n\t")))}),format.raw/*6.3*/("\r\n\t"),_display_(/*7.3*/if(req.flash.get("success").isPresent)/*7.41*/ {_display_(Seq[Any](format.raw/*7.43*/("\r\n\t"),format.raw/*8.2*/("<div class=\"alert alert-success\">"),_display_(req.flash.get("success").get),format.raw/*8.38*/("</div>\r\n\t")))}),format.raw/*9.3*/("\r\n\t"),_display_(/*10.3*/form(ResetPassword.newpassSubmit(userid, hash))/*10.50*/ {_display_(Seq[Any](format.raw/*10.52*/("\r\n\t\t"),format.raw/*11.3*/("<input type=\"hidden\" name=\"userid\" value=\""),_display_(/*11.46*/userid),format.raw/*11.52*/("\" />\r\n\t\t<input type=\"hidden\" name=\"hash\" value=\""),_display_(/*12.44*/hash),format.raw/*12.48*/("\" />\r\n\t\t<input type=\"hidden\" name=\"redirect\" value=\""),_display_(/*13.49*/redirect),format.raw/*13.57*/("\" />\r\n\t\t<div class=\"list-group\">\r\n\t\t\t<div class=\"list-group-item\">\r\n\t\t\t\t<input type=\"password\" name=\"password\" placeholder=\"Password\" class=\"form-control no-border\" />\r\n\t\t\t</div>\r\n\t\t\t<div class=\"list-group-item\">\r\n\t\t\t\t<input type=\"password\" name=\"repassword\" placeholder=\"Re-Password\" class=\"form-control no-border\" />\r\n\t\t\t</div>\r\n\t\t</div>\r\n\t\t<button type=\"submit\" class=\"btn btn-lg btn-primary btn-block\">Change Password</button>\r\n\t\t<br/>\r\n\t")))}),format.raw/*23.3*/("\r\n\t"),format.raw/*24.2*/("<div class=\"text-center m-t m-b\">\r\n\t\t<a href=\""),_display_(/*25.13*/Login/*25.18*/.login()),format.raw/*25.25*/("\"><small>Go to Login</small></a>\r\n\t</div>\r\n</div>"))}
    }
  }
    
    // Gives the same output as apply for the same four arguments.
    def render(req:play.mvc.Http.Request,userid:java.lang.Integer,hash:String,redirect:String): play.twirl.api.HtmlFormat.Appendable = apply(req,userid,hash,redirect)
    
    // Exposes apply as a four-argument function value.
    def f:((play.mvc.Http.Request,java.lang.Integer,String,String) => play.twirl.api.HtmlFormat.Appendable) = (req,userid,hash,redirect) => apply(req,userid,hash,redirect)
    
    // Returns this same singleton.
    def ref: this.type = this

}
