/*
 * Renders a static modal fragment for an idle-session timeout: a countdown bar, then a re-login
 * form, with each part shown or hidden by client-side scope values. The template takes no
 * arguments, so everything dynamic is resolved in the browser through double-brace bindings and
 * ng- attributes. The only server-side value is the Home.index route behind the Go to Login Page
 * link.
 */
package views.html.pages.auth

import _root_.controllers.routes

object loginModal extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the same markup on every call, since nothing in it depends on input.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {
      

// Each double-brace pair is written as separate single-brace raw pieces, which yields literal
// {{countdown}}, {{errMsg}}, {{killsess}} and {{lastError}} for client-side interpolation. The
// markup expects the scope to supply countdown, showlogin, user.login, user.password, wronglogin,
// errMsg, loading, killsess and lastError, plus login() and refpage() handlers. Required-field
// errors appear only after a field is touched or the form is submitted.
Seq[Any](format.raw/*1.2*/("""<div class="modal-header">
	<h3 class="modal-title">Session Idle Login</h3>
</div>
<div class="modal-body">
	<div idle-countdown="countdown" ng-hide="showlogin">
		<div>You'll be logged out in """),format.raw/*6.33*/("""{"""),format.raw/*6.34*/("""{"""),format.raw/*6.36*/("""countdown"""),format.raw/*6.45*/("""}"""),format.raw/*6.46*/("""}"""),format.raw/*6.48*/(""" """),format.raw/*6.48*/("""second(s).</div>
		<uib-progressbar value="countdown" animate="false" type="warning" class="progress-striped active">"""),format.raw/*7.101*/("""{"""),format.raw/*7.102*/("""{"""),format.raw/*7.104*/("""countdown"""),format.raw/*7.113*/("""}"""),format.raw/*7.114*/("""}"""),format.raw/*7.116*/(""" """),format.raw/*7.116*/("""second(s).</uib-progressbar>
	</div>

	<h4 ng-show="showlogin">You have been logged out, you can login again and continue working</h4>
	<form name="form" ng-show="showlogin" novalidate show-validation ng-submit="login()">
		<div class="list-group">
			<div class="list-group-item form-group">
				<input type=text name="login" ng-model="user.login" placeholder="Email/Username" class="form-control no-border" required />
				<p class="help-block error" ng-show="(form.login.$touched || form.$submitted) && form.login.$error.required">Insert a username or email address.</p>
			</div>
			<div class="list-group-item form-group">
				<input type="password" name="password" ng-model="user.password" placeholder="Password" class="form-control no-border" required />
				<p class="help-block error" ng-show="(form.password.$touched || form.$submitted) && form.password.$error.required">You need to insert a password.</p>
				<p class="help-block error" ng-show="wronglogin">"""),format.raw/*19.53*/("""{"""),format.raw/*19.54*/("""{"""),format.raw/*19.56*/("""errMsg"""),format.raw/*19.62*/("""}"""),format.raw/*19.63*/("""}"""),format.raw/*19.64*/("""</p>
			</div>
		</div>
		<button class="btn btn-primary btn-block" type="submit" ng-disabled="loading">Login</button>
		<a class="btn btn-default btn-block" title="Go to Login Page" href=""""),_display_(/*23.73*/routes/*23.79*/.Home.index()),format.raw/*23.91*/("""" ng-click="refpage()" ng-disabled="loading">Go to Login Page</a>
		<br/>
		<div class="alert alert-warning" ng-show="killsess">To kill the open session click here: <a target="_self" ng-href=""""),format.raw/*25.151*/("""{"""),format.raw/*25.152*/("""{"""),format.raw/*25.154*/("""killsess"""),format.raw/*25.162*/("""}"""),format.raw/*25.163*/("""}"""),format.raw/*25.164*/("""">Kill session</a></div>
		<div ng-show="lastError && !loading" class="alert alert-danger">"""),format.raw/*26.67*/("""{"""),format.raw/*26.68*/("""{"""),format.raw/*26.70*/("""lastError"""),format.raw/*26.79*/("""}"""),format.raw/*26.80*/("""}"""),format.raw/*26.81*/("""</div>
	</form>
</div>"""))
      }
    }
  }

  // Forwards directly to apply with no arguments.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Zero-argument function value wrapping apply.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
