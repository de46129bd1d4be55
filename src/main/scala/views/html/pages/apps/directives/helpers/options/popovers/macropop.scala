/*
 * Renders a parameterless popover that wraps the macros element in a fixed-size box with a high
 * z-index.
 */
package views.html.pages.apps.directives.helpers.options.popovers

import play.twirl.api._

object macropop extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The same mmo scope value reaches the macros element as macro-modal-open and closePops on an
// outside click.
Seq[Any](format.raw("""<div style="width:250px; height:100px ; z-index:2000" click-anywhere-but-here="closePops(mmo)">
	<macros macro-modal-open="mmo" input="macroInput"></macros>
</div>"""))
      }
    }
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
