/*
 * Renders a static HTML table of printers for an AngularJS page, with column headers localized on
 * the server through the given Messages. The row data is never passed in: each row comes from an
 * ng-repeat over the client-side `printers` scope value. The row buttons call the scope functions
 * `printtest` and `setdefault` with the printer id. The server-side configuration supplies the
 * display date format for the updated and created columns. Every public entry point (render, f,
 * apply) leads to the same markup.
 */
package views.html.pages.system.printing

import play.api.templates.PlayMagic._
import play.i18n._
import com.draradex.core.helpers._

object printers extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Concatenates the literal markup pieces and the looked-up message strings in order, through
   * _display_, into one Html value. Each header text is `messages.at` with a fixed key under
   * system.printing.printers.
   */
  def apply/*3.2*/(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
_display_ {Seq[Any](format.raw/*3.21*/("""
"""),format.raw/*5.1*/("""<div>
	"""),format.raw/*6.2*/("""
	"""),format.raw/*7.2*/("""<table class="table table-striped">
		<thead>
			<tr>
				<th>#</th>
				<th>"""),_display_(/*11.10*/messages/*11.18*/.at("system.printing.printers.name")),format.raw/*11.54*/("""</th>
				<th>"""),_display_(/*12.10*/messages/*12.18*/.at("system.printing.printers.desc")),format.raw/*12.53*/("""</th>
				<th>"""),_display_(/*13.10*/messages/*13.18*/.at("system.printing.printers.type")),format.raw/*13.53*/("""</th>
				<th>"""),_display_(/*14.10*/messages/*14.18*/.at("system.printing.printers.status")),format.raw/*14.55*/("""</th>
				<th style="width:200px;">"""),_display_(/*15.31*/messages/*15.39*/.at("system.printing.printers.actions")),format.raw/*15.78*/("""</th>
				<th>"""),_display_(/*16.10*/messages/*16.18*/.at("system.printing.printers.updated")),format.raw/*16.56*/("""</th>
				<th>"""),_display_(/*17.10*/messages/*17.18*/.at("system.printing.printers.created")),format.raw/*17.56*/("""</th>
			</tr>
		</thead>
		<tbody>
			<tr ng-repeat="printer in printers">
				<td>"""),format.raw/*22.9*/("""{"""),format.raw/*22.10*/("""{"""),format.raw/*22.12*/("""printer.id"""),format.raw/*22.22*/("""}"""),format.raw/*22.23*/("""}"""),format.raw/*22.24*/("""</td>
				<td>"""),format.raw/*23.10*/("""{"""),format.raw/*23.11*/("""{"""),format.raw/*23.13*/("""printer.name"""),format.raw/*23.25*/("""}"""),format.raw/*23.26*/("""}"""),format.raw/*23.27*/("""</td>
				<td>"""),format.raw/*24.10*/("""{"""),format.raw/*24.11*/("""{"""),format.raw/*24.13*/("""printer.description"""),format.raw/*24.32*/("""}"""),format.raw/*24.33*/("""}"""),format.raw/*24.34*/("""</td>
				<td><span class="label label-info">"""),format.raw/*25.40*/("""{"""),format.raw/*25.41*/("""{"""),format.raw/*25.43*/("""printer.type"""),format.raw/*25.55*/("""}"""),format.raw/*25.56*/("""}"""),format.raw/*25.57*/("""</span></td>
				<td>"""),format.raw/*26.10*/("""{"""),format.raw/*26.11*/("""{"""),format.raw/*26.13*/("""printer.status"""),format.raw/*26.27*/("""}"""),format.raw/*26.28*/("""}"""),format.raw/*26.29*/("""</td>
				<td>
					<div class="btn-group actions">
						<button class="btn btn-xs btn-info" ng-click="printtest(printer.id)"><i class="fa fa-tasks"></i> """),_display_(/*29.110*/messages/*29.118*/.at("system.printing.printers.button.test")),format.raw/*29.161*/("""</button>
						<button class="btn btn-xs" ng-class=""""),format.raw/*30.44*/("""{"""),format.raw/*30.45*/("""'btn-primary': printer.default == true"""),format.raw/*30.84*/("""}"""),format.raw/*30.85*/("""" ng-click="setdefault(printer.id)"><i class="fa" ng-class=""""),format.raw/*30.146*/("""{"""),format.raw/*30.147*/("""'fa-check-square-o': printer.default == true"""),format.raw/*30.192*/("""}"""),format.raw/*30.193*/(""""></i>"""),_display_(/*30.200*/messages/*30.208*/.at("system.printing.printers.button.default")),format.raw/*30.255*/("""</button>
					</div>
				</td>
				<td>"""),format.raw/*33.10*/("""{"""),format.raw/*33.11*/("""{"""),format.raw/*33.13*/("""printer.updated | date:'"""),_display_(/*33.38*/AppConfig/*33.47*/.htmldisplaydate),format.raw/*33.63*/("""'"""),format.raw/*33.64*/("""}"""),format.raw/*33.65*/("""}"""),format.raw/*33.67*/("""</td>
				<td>"""),format.raw/*34.10*/("""{"""),format.raw/*34.11*/("""{"""),format.raw/*34.13*/("""printer.created | date:'"""),_display_(/*34.39*/AppConfig/*34.48*/.htmldisplaydate),format.raw/*34.64*/("""'"""),format.raw/*34.65*/("""}"""),format.raw/*34.66*/("""}"""),format.raw/*34.68*/("""</td>
			</tr>
		</tbody>
	  </table>
  </div>
  """))}
  }

  // Same as apply, exposing the single-argument render signature.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Returns apply as a function value, so callers can pass the template around without calling it
  // yet.
  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns this same object.
  def ref: this.type = this

}
