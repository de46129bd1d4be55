/*
 * Renders the shell of the approval map list: a striped table with a plain number column and four
 * localized header captions. The tbody is emitted empty, so no data rows are produced by this
 * template.
 */
package views.html.pages.approvalmaps

import play.i18n._
import scala.collection.JavaConverters._

/**
 * One-argument template; Messages is used only to look up the header captions, and each caption is
 * escaped before output.
 */
object list extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  def apply/*1.2*/(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {_display_ {

Seq[Any](format.raw/*1.16*/("""

"""),format.raw/*3.1*/("""<div class="wrapper-sm">
	<table class="table table-striped m-b-none" width="100%">
		<thead>
			<tr>
				<th>#</th>
				<th>"""),_display_(/*8.10*/messages/*8.18*/.at("global.map.name")),format.raw/*8.40*/("""</th>
				<th style="width: 170px;">"""),_display_(/*9.32*/messages/*9.40*/.at("global.created")),format.raw/*9.61*/("""</th>
				<th style="width: 180px;">"""),_display_(/*10.32*/messages/*10.40*/.at("global.updated")),format.raw/*10.61*/("""</th>
				<th style="width: 205px;">"""),_display_(/*11.32*/messages/*11.40*/.at("global.actions")),format.raw/*11.60*/("""</th>
			</tr>
		</thead>
		<tbody></tbody>
	</table>
</div>"""))}
  }

  // Forwards to apply unchanged.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  def f:(Messages => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  def ref: this.type = this

}
