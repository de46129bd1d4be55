/*
 * Builds the HTML for a modal that lists archive entries in a table, with localized headings and
 * buttons wired to AngularJS scope handlers. apply takes a Messages object and looks up each label
 * through messages.at, then joins that text with fixed markup into one Appendable. render and f
 * only forward to apply. The rows are not filled on the server: the emitted {{...}} expressions
 * and the ng-repeat over archives are evaluated in the browser. The controller scope must supply
 * archives, add, edit, delarchive, ok and cancel.
 */
package views.html.pages.apps.directives.helpers.modals

import play.i18n._

object DistArchiveSettings extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  def apply/*1.2*/(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
Seq(format.raw/*1.20*/("""

"""),format.raw/*3.1*/("""<section class="main-border modal-border">
	<div class="app-header modal-header-spec"></div>
	<div class="modal-header">
		<h3 class="modal-title">"""),_display_(/*6.28*/messages/*6.36*/.at("reports.editor.modalsarchive.header")),format.raw/*6.78*/("""</h3>
	</div>
	<div class="modal-body">
		<div>
			<br/>
			<div id="listarchives">
				<div>
					<button class="btn btn-primary btn-sm pull-right" ng-click="add()" >+ Add New Archive</button>
				</div>
				<h3>Archives List</h3>
				<table class="table table-bordered">
					<tr>
						<th>#</th>
						<th>"""),_display_(/*17.12*/messages/*17.20*/.at("reports.editor.modalsarchive.type")),format.raw/*17.61*/("""</th>
						<th>Path</th>
						<th>"""),_display_(/*19.12*/messages/*19.20*/.at("reports.editor.modalsarchive.incattachments")),format.raw/*19.70*/("""</th>
						<th style="width:130px;">"""),_display_(/*20.32*/messages/*20.40*/.at("reports.editor.modalsarchive.actions")),format.raw/*20.83*/("""</th>
					</tr>
					
					<tr ng-repeat="archive in archives">
						<td>"""),format.raw/*24.11*/("""{"""),format.raw/*24.12*/("""{"""),format.raw/*24.14*/("""$index + 1"""),format.raw/*24.24*/("""}"""),format.raw/*24.25*/("""}"""),format.raw/*24.27*/("""</td>
						<td><span class="badge">"""),format.raw/*25.32*/("""{"""),format.raw/*25.33*/("""{"""),format.raw/*25.35*/("""archive.type"""),format.raw/*25.47*/("""}"""),format.raw/*25.48*/("""}"""),format.raw/*25.50*/("""</span></td>
						<td>"""),format.raw/*26.11*/("""{"""),format.raw/*26.12*/("""{"""),format.raw/*26.14*/("""archive.type =="server" ? archive.serverpath : archive.path"""),format.raw/*26.73*/("""}"""),format.raw/*26.74*/("""}"""),format.raw/*26.76*/("""</td>
						<td>"""),format.raw/*27.11*/("""{"""),format.raw/*27.12*/("""{"""),format.raw/*27.14*/("""archive.attachments"""),format.raw/*27.33*/("""}"""),format.raw/*27.34*/("""}"""),format.raw/*27.36*/("""</td>
						<td>
							<div class="btn-group" role="group">
								<button class="btn btn-xs btn-default" ng-click="edit(archive,$index)"><i class="fa fa-pencil-square-o"></i> """),_display_(/*30.122*/messages/*30.130*/.at("reports.editor.modalsarchive.button.edit")),format.raw/*30.177*/("""</button>
								<button class="btn btn-xs btn-danger" ng-click="delarchive(archive,$index)"><i class="fa fa-times"></i> """),_display_(/*31.116*/messages/*31.124*/.at("reports.editor.modalsarchive.button.delete")),format.raw/*31.173*/("""</button>
							</div>
						</td>
					</tr>
				</table>
			</div>
		</div>
	</div>
	<div class="modal-footer ng-scope">
		<button class="btn btn-primary" ng-click="ok()">Done</button>
		<button class="btn" ng-click="cancel()">Cancel</button>
	</div>
</section>"""))}
  }

  // Gives the same result as apply, for callers that use the render name.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Function value that wraps apply, so the template can be passed where a Messages-to-HTML
  // function is expected.
  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns this template object itself.
  def ref: this.type = this

}
