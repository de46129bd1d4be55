/*
 * Renders the reports list page: a striped table with translated column headings and an empty
 * body. After the table come four modal templates, each embedded in a text/ng-template script that
 * AngularJS registers under the script's id. Only messages changes the output.
 */
package views.html.pages.reports

import com.draradex.noms.app.htmhelper.HTMLHelper._

object list extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[play.i18n.Messages,play.twirl.api.HtmlFormat.Appendable] {

  def apply/*1.2*/(messages: play.i18n.Messages):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {

// No rows are rendered on the server, so the tbody stays empty. Each modal's HTML is passed
// through compress before embedding. ImportModal and copyReportModal take messages, while
// uploadRepModal and AddReportCodeModal take no arguments. The script ids are the names the client
// code must use to open each modal.
Seq(format.raw/*1.24*/("""
"""),format.raw/*3.1*/("""<div id="reportslist" class="wrapper-sm">
	<table class="table table-striped m-b-none" width="100%">
		<thead>
			<tr>
				<th>#</th>
				<th>"""),_display_(messages.at("reports.list.name")),format.raw/*8.11*/("""</th>
				<th>"""),_display_(messages.at("reports.list.code")),format.raw/*9.11*/("""</th>
				<th>Input Server</th>
				<th>"""),_display_(messages.at("reports.list.createdby")),format.raw/*11.11*/("""</th>
				<th style="width: 150px;">"""),_display_(messages.at("reports.list.actions")),format.raw/*12.32*/("""</th>
				<th style="width: 180px;">"""),_display_(messages.at("reports.list.updated")),format.raw/*13.31*/("""</th>
				<th style="width: 170px;">"""),_display_(messages.at("reports.list.created")),format.raw/*14.31*/("""</th>
			</tr>
		</thead>
		<tbody></tbody>
	</table>
</div>
<script type="text/ng-template" id="importModal.html">"""),_display_(compress(ImportModal(messages))),format.raw/*19.82*/("""</script>
<script type="text/ng-template" id="copyReportModal.html">"""),_display_(compress(copyReportModal(messages))),format.raw/*20.87*/("""</script>
<script type="text/ng-template" id="uploadRepModal.html">"""),_display_(compress(uploadRepModal())),format.raw/*21.86*/("""</script>
<script type="text/ng-template" id="AddReportCodeModal.html">"""),_display_(compress(AddReportCodeModal())),format.raw/*22.94*/("""</script>"""))}
  }

  // Forwards to apply and gives the same output for the same messages.
  def render(messages:play.i18n.Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // apply as a function value.
  def f:((play.i18n.Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  def ref: this.type = this

}
