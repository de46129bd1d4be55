/*
 * Renders a popover body that shows a status message for whichever action the Angular scope value
 * actcur names: email, archive, print, dmsarchives, mailboss, mailme, uiprint, fax or custom. Each
 * message sits in its own div guarded by ng-show. At most one div is visible when actcur holds one
 * of these names, and none when it holds any other value. apply builds the markup, and render and
 * f delegate to it.
 */
package views.html.pages.apps.obo

import play.twirl.api.TwirlFeatureImports._
import play.twirl.api.TwirlHelperImports._
import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format
import play.api.templates.PlayMagic._
import scala.collection.JavaConverters._
import play.core.j.PlayMagicForJava._

/**
 * A singleton template with no parameters, producing HTML through the HtmlFormat instance given to
 * BaseScalaTemplate.
 */
object ActionPopover extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Joins a constant sequence into one HtmlFormat value, so every call returns the same markup.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      // Only the email entry has a fallback: when actions.email.msg is the empty string, the fixed
      // text Sending to the selected emails is shown instead. The actcur names archive and print
      // read actions.archives.msg and actions.prints.msg, so those keys differ from the actcur
      // values. The braces are separate raw pieces, so the expressions reach Angular unchanged.
      Seq[Any](format.raw/*1.1*/("""<div class="actionpopup">
	<div ng-show="actcur == 'email'">"""),format.raw/*2.35*/("""{"""),format.raw/*2.36*/("""{"""),format.raw/*2.38*/("""actions.email.msg != '' ? actions.email.msg : 'Sending to the selected emails'"""),format.raw/*2.117*/("""}"""),format.raw/*2.118*/("""}"""),format.raw/*2.120*/("""</div>
	<div ng-show="actcur == 'archive'">"""),format.raw/*3.37*/("""{"""),format.raw/*3.38*/("""{"""),format.raw/*3.40*/("""actions.archives.msg"""),format.raw/*3.60*/("""}"""),format.raw/*3.61*/("""}"""),format.raw/*3.63*/("""</div>
	<div ng-show="actcur == 'print'">"""),format.raw/*4.35*/("""{"""),format.raw/*4.36*/("""{"""),format.raw/*4.38*/("""actions.prints.msg"""),format.raw/*4.56*/("""}"""),format.raw/*4.57*/("""}"""),format.raw/*4.59*/("""</div>
	<div ng-show="actcur == 'dmsarchives'">"""),format.raw/*5.41*/("""{"""),format.raw/*5.42*/("""{"""),format.raw/*5.44*/("""actions.dmsarchives.msg"""),format.raw/*5.67*/("""}"""),format.raw/*5.68*/("""}"""),format.raw/*5.70*/("""</div>
	<div ng-show="actcur == 'mailboss'">"""),format.raw/*6.38*/("""{"""),format.raw/*6.39*/("""{"""),format.raw/*6.41*/("""actions.mailboss.msg"""),format.raw/*6.61*/("""}"""),format.raw/*6.62*/("""}"""),format.raw/*6.64*/("""</div>
	<div ng-show="actcur == 'mailme'">"""),format.raw/*7.36*/("""{"""),format.raw/*7.37*/("""{"""),format.raw/*7.39*/("""actions.mailme.msg"""),format.raw/*7.57*/("""}"""),format.raw/*7.58*/("""}"""),format.raw/*7.60*/("""</div>
	<div ng-show="actcur == 'uiprint'">"""),format.raw/*8.37*/("""{"""),format.raw/*8.38*/("""{"""),format.raw/*8.40*/("""actions.uiprint.msg"""),format.raw/*8.59*/("""}"""),format.raw/*8.60*/("""}"""),format.raw/*8.62*/("""</div>
	<div ng-show="actcur == 'fax'">"""),format.raw/*9.33*/("""{"""),format.raw/*9.34*/("""{"""),format.raw/*9.36*/("""actions.fax.msg"""),format.raw/*9.51*/("""}"""),format.raw/*9.52*/("""}"""),format.raw/*9.54*/("""</div>
	<div ng-show="actcur == 'custom'">"""),format.raw/*10.36*/("""{"""),format.raw/*10.37*/("""{"""),format.raw/*10.39*/("""actions.custom.msg"""),format.raw/*10.57*/("""}"""),format.raw/*10.58*/("""}"""),format.raw/*10.60*/("""</div>
</div>"""))
    }
  }

  /**
   * Same output as apply, for callers that use render.
   */
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  /**
   * Wraps apply as a no-argument function value.
   */
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  /**
   * Returns this object itself, typed as its singleton type.
   */
  def ref: this.type = this

}
