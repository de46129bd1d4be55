/*
 * Builds the HTML for an approvals table: a striped table whose header row gets most of its column
 * labels from the given Messages, followed by an empty body. apply joins raw markup fragments and
 * message lookups in order and hands them to _display_ to make one HTML value. render and f
 * forward to apply unchanged.
 */
package views.html.pages.approval

import play.i18n._

object list extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Each label comes from messages.at with a fixed key. The "#" and "Company" headings are literal
   * text, so they read the same in every language.
   */
  def apply/*1.2*/(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The fragments are emitted in sequence order, so header cells appear left to right as listed. The
// tbody is opened and closed at once, with no rows.
Seq[Any](format.raw("""

"""),format.raw("""<div class="wrapper-sm">
	<table class="table table-striped m-b-none" width="100%">
		<thead>
			<tr>
				<th>#</th>
				<th>"""),_display_(/*4.24*/messages/*4.32*/.at("approval.docid")),format.raw/*4.53*/("""</th>
				<th>"""),_display_(/*5.10*/messages/*5.18*/.at("approval.status")),format.raw/*5.39*/("""</th>
				<th>"""),_display_(/*6.10*/messages/*6.18*/.at("global.bp")),format.raw/*6.33*/("""</th>
				<th>Company</th>
				<th>"""),_display_(/*8.10*/messages/*8.18*/.at("approval.buyer")),format.raw/*8.38*/("""</th>
				<th>"""),_display_(/*9.10*/messages/*9.18*/.at("approval.manager")),format.raw/*9.40*/("""</th>
				<th>"""),_display_(/*10.10*/messages/*10.18*/.at("approval.amount")),format.raw/*10.40*/("""</th>
				<th style="width: 170px;">"""),_display_(/*11.31*/messages/*11.39*/.at("global.created")),format.raw/*11.60*/("""</th>
				<th style="width: 180px;">"""),_display_(/*12.31*/messages/*12.39*/.at("global.updated")),format.raw/*12.60*/("""</th>
				<th style="width: 205px;">"""),_display_(/*13.31*/messages/*13.39*/.at("global.actions")),format.raw/*13.60*/("""</th>
			</tr>
		</thead>
		<tbody></tbody>
	</table>
</div>"""))
      }
    }
  }

  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // The same call as render, as a function value.
  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  def ref: this.type = this

}
