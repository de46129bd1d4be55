/*
 * Renders a fixed chart panel that takes no server data. The heading holds an AngularJS {{title}}
 * binding, written brace by brace so it reaches the browser unchanged. The canvas attributes point
 * at scope values named data, labels and colors, with the legend turned on; render and f only call
 * apply.
 */
package views.html.widgets

import play.twirl.api._

object pieChart extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply/*1.2*/():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


Seq[Any](format.raw/*1.2*/("""<div class="panel b-a">
	<div class="panel-heading b-b">
		<i class="fa fa-file"></i>
		<span class="font-bold"> """),format.raw/*4.29*/("""{"""),format.raw/*4.30*/("""{"""),format.raw/*4.31*/("""title"""),format.raw/*4.36*/("""}"""),format.raw/*4.37*/("""}"""),format.raw/*4.38*/("""</span>
	</div>
	<div class="row m-n">
		<canvas id="pie" class="chart chart-pie" chart-data="data" chart-labels="labels" chart-colours="colors" chart-legend="true"></canvas>
	</div>
</div>"""))}
    }
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
