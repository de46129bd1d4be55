/*
 * A Twirl template that takes no arguments and always renders empty HTML.
 */
package views.html.layouts

object AsideAudit extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {
// The empty sequence makes _display_ yield empty markup, so including this template adds nothing
// to a page.
Seq[Any]()
      }
    }
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
