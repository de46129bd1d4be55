/*
 * Renders an AngularJS table of activity items, with header labels taken from the given Messages.
 * The rows come from an ng-repeat over the client-side `data` scope value and show each item's
 * created date, title, body and toid. A footer button asks the scope for further items. The render
 * and f methods only delegate to apply.
 */
package views.html.pages.users

import play.api.templates.PlayMagic._
import play.i18n._
import com.draradex.core.helpers._

object activities extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  def apply/*3.2*/(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
// The braces written as separate raw pieces become Angular's {{ }} expressions in the page. The
// Load More button is disabled while the scope's `isMore` is falsy, and its click calls
// `loadActs()` to fetch more rows into `data`.
_display_ {Seq[Any](format.raw/*3.21*/("""

"""),format.raw/*6.1*/("""<table class="table table-striped">
	<thead>
		<tr>
			<th>"""),_display_(/*9.9*/messages/*9.17*/.at("users.activities.time")),format.raw/*9.44*/("""</th>
			<th>"""),_display_(/*10.9*/messages/*10.17*/.at("users.activities.title")),format.raw/*10.46*/("""</th>
			<th>Description</th>
			<th>"""),_display_(/*12.9*/messages/*12.17*/.at("users.activities.toid")),format.raw/*12.45*/("""</th>
		</tr>
	</thead>
	<tbody>
		<tr ng-repeat="item in data">
			<td>"""),format.raw/*17.8*/("""{"""),format.raw/*17.9*/("""{"""),format.raw/*17.11*/("""item.created | date:'"""),_display_(/*17.33*/AppConfig/*17.42*/.htmldisplaydate),format.raw/*17.58*/("""'"""),format.raw/*17.59*/("""}"""),format.raw/*17.60*/("""}"""),format.raw/*17.62*/("""</td>
			<td>"""),format.raw/*18.8*/("""{"""),format.raw/*18.9*/("""{"""),format.raw/*18.11*/("""item.title"""),format.raw/*18.21*/("""}"""),format.raw/*18.22*/("""}"""),format.raw/*18.23*/("""</td>
			<td>"""),format.raw/*19.8*/("""{"""),format.raw/*19.9*/("""{"""),format.raw/*19.11*/("""item.body"""),format.raw/*19.20*/("""}"""),format.raw/*19.21*/("""}"""),format.raw/*19.22*/("""</td>
			<td>"""),format.raw/*20.8*/("""{"""),format.raw/*20.9*/("""{"""),format.raw/*20.11*/("""item.toid"""),format.raw/*20.20*/("""}"""),format.raw/*20.21*/("""}"""),format.raw/*20.22*/("""</td>
		</tr>
	</tbody>
	<tfoot>
		<tr>
			<td colspan="3"><button class="btn btn-sm" ng-disabled="!isMore" href="#" ng-click="loadActs()"><i class="fa fa-refresh"></i> Load More</button></td>
		</tr>
	</tfoot>
</table>"""))}
  }

  // Delegates to apply with the same Messages.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Function-value form of apply.
  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns this same object.
  def ref: this.type = this

}
