package views.html.pages.approvalusermaps

import play.i18n._
import scala.collection.JavaConverters._

/**
 * Table shell for the approval user map list. Only the header is produced here; the rows come
 * from the JSON list (ApprovalUserMaps.list) in the browser.
 */
object list extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * The header cells follow the column order of the JSON list (umapid, buyer, map, company,
   * actions, updated, created). The tbody is always empty in this output.
   */
  def apply(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {_display_ {

Seq[Any](format.raw("""
"""),format.raw("""<div class="wrapper-sm">
	<table class="table table-striped m-b-none" width="100%">
		<thead>
			<tr>
				<th>#</th>
				<th>Buyer</th>
				<th>"""),_display_(messages.at("approval.map.name")),format.raw("""</th>
				<th>Company</th>
				<th style="width: 205px;">"""),_display_(messages.at("global.actions")),format.raw("""</th>
				<th style="width: 180px;">"""),_display_(messages.at("global.updated")),format.raw("""</th>
				<th style="width: 170px;">"""),_display_(messages.at("global.created")),format.raw("""</th>
			</tr>
		</thead>
		<tbody></tbody>
	</table>
</div>"""))}
  }

  // Same output as apply.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Function form of apply for higher-order use.
  def f:(Messages => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns this singleton.
  def ref: this.type = this

}
