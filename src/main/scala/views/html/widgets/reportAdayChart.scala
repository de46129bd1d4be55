/*
 * Renders a fixed HTML panel that takes no Scala inputs, so every value it shows is filled in
 * later by Angular bindings in the page that includes it. The heading, a bar-chart canvas and a
 * footer with two counts are all literal markup.
 */
package views.html.widgets

import play.twirl.api._
import play.twirl.api.TemplateMagic._

object reportAdayChart extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Each brace is emitted as its own raw piece, but the output reads `{{title}}`, `{{total |
// number}}` and `{{reports | number}}`. Nothing is escaped, and the footer shows only while
// `stats` is truthy in scope.
Seq[Any](format.raw/*1.1*/("<section class=\"panel b-a\">\r\n\t<div class=\"panel-heading b-b\"><span class=\"font-bold\"> "),format.raw/*2.58*/("{"),format.raw("{"),format.raw("title"),format.raw("}"),format.raw("}")/*2.66*/,format.raw("</span></div>\r\n\t<div class=\"panel-body\">\r\n\t\t<canvas id=\"bar\" class=\"chart chart-bar\" chart-data=\"data\" height=\"50\" chart-labels=\"labels\"></canvas> \r\n\t</div>\r\n\t<footer class=\"panel-footer bg-white\" ng-show=\"stats\">\r\n\t\t<div class=\"row text-center no-gutter\">\r\n\t\t\t<div class=\"col-xs-3 b-r b-light\">\r\n\t\t\t\t<p class=\"h3 font-bold m-t\">"),format.raw/*9.34*/("{"),format.raw("{"),format.raw("total | number"),format.raw("}"),format.raw("}")/*9.51*/,format.raw("</p>\r\n\t\t\t\t<p class=\"text-muted\">Conversions</p>\r\n\t\t\t</div>\r\n\t\t\t<div class=\"col-xs-3 b-r b-light\">\r\n\t\t\t\t<p class=\"h3 font-bold m-t\">"),format.raw/*13.34*/("{"),format.raw("{"),format.raw("reports | number"),format.raw("}"),format.raw("}")/*13.52*/,format.raw("</p>\r\n\t\t\t\t<p class=\"text-muted\">Reports</p>\r\n\t\t\t</div>\r\n\t\t</div>\r\n\t</footer>\r\n</section>\r\n"))
      }
    }
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Wraps apply in a zero-argument function so callers can defer rendering.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
