/*
 * Renders, for a given Messages bundle, the HTML of a modal that lists printers in a table run by
 * AngularJS in the browser. Scala fills in only the localized header, column and button labels
 * through messages.at. The row data, the Server/Client badge and the add, edit, delprinter, ok and
 * cancel actions stay in the markup as AngularJS expressions, so the page's scope must supply
 * printers and those functions. apply builds the markup, and render, f and ref expose that same
 * call through the Twirl template interfaces.
 */
package views.html.pages.apps.directives.helpers.modals.printer

import play.i18n._

object DistPrintSettings extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the whole modal in one pass; messages is read only for label text, and nothing here
   * depends on how many printers the scope later holds.
   */
  def apply/*1.2*/(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Fragments are joined in order: format.raw pieces go out unescaped, while the strings returned by
// messages.at pass through _display_ and are HTML-escaped. The separate raw "{" and "}" pieces
// join into AngularJS double-brace bindings, so {{$index+1}} makes the first row show 1 and the
// second show 2. The source cell reads Server when printer.printer.onServer is truthy and Client
// otherwise. Edit receives both the printer and its index, while delete receives only the index.
Seq[Any](format.raw/*2.1*/("""

"""),format.raw/*4.1*/("""<div class="main-border modal-border">
	<div class="app-header modal-header-spec"></div>
	<div class="modal-header">
		<h3 class="modal-title">"""),_display_(/*7.28*/messages/*7.36*/.at("reports.editor.print.header")),format.raw/*7.70*/("""</h3>
	</div>
	<div class="modal-body">
		<div>
			<br/>
			<div id="listprinter">
				<div>
					<button class="btn btn-primary btn-sm pull-right" ng-click="add()">+ Add New Printer</button>
				</div>
				<h3>Printers List</h3>
				
				<table class="table table-bordered">
					<tr>
						<th>#</th>
						<th>"""),_display_(/*19.12*/messages/*19.20*/.at("reports.editor.print.list.panel.name")),format.raw/*19.63*/("""</th>
						<th>"""),_display_(/*20.12*/messages/*20.20*/.at("reports.editor.print.list.panel.copies")),format.raw/*20.65*/("""</th>
						<th>"""),_display_(/*21.12*/messages/*21.20*/.at("reports.editor.print.list.panel.printattachments")),format.raw/*21.76*/("""</th>
						<th>"""),_display_(/*22.12*/messages/*22.20*/.at("reports.editor.print.list.panel.printincludeimages")),format.raw/*22.77*/("""</th>
						<th>Source</th>
						<th style="width:130px;">"""),_display_(/*24.33*/messages/*24.41*/.at("reports.editor.print.list.panel.actions")),format.raw/*24.87*/("""</th>
						
					</tr>
					
					<tr ng-repeat="printer in printers track by $index">
						<td>"""),format.raw/*29.11*/("""{"""),format.raw/*29.12*/("""{"""),format.raw/*29.14*/("""$index+1"""),format.raw/*29.22*/("""}"""),format.raw/*29.23*/("""}"""),format.raw/*29.25*/("""</td>
						<td>"""),format.raw/*30.11*/("""{"""),format.raw/*30.12*/("""{"""),format.raw/*30.14*/("""printer.printer.printerName"""),format.raw/*30.41*/("""}"""),format.raw/*30.42*/("""}"""),format.raw/*30.44*/("""</td>
						<td>"""),format.raw/*31.11*/("""{"""),format.raw/*31.12*/("""{"""),format.raw/*31.14*/("""printer.copies"""),format.raw/*31.28*/("""}"""),format.raw/*31.29*/("""}"""),format.raw/*31.31*/("""</td>
						<td>"""),format.raw/*32.11*/("""{"""),format.raw/*32.12*/("""{"""),format.raw/*32.14*/("""printer.printAttachments"""),format.raw/*32.38*/("""}"""),format.raw/*32.39*/("""}"""),format.raw/*32.41*/("""</td>
						<td>"""),format.raw/*33.11*/("""{"""),format.raw/*33.12*/("""{"""),format.raw/*33.14*/("""printer.includeImages"""),format.raw/*33.34*/("""}"""),format.raw/*33.35*/("""}"""),format.raw/*33.37*/("""</td>
						<td><span class="badge">"""),format.raw/*34.30*/("""{"""),format.raw/*34.31*/("""{"""),format.raw/*34.33*/("""printer.printer.onServer? 'Server': 'Client'"""),format.raw/*34.77*/("""}"""),format.raw/*34.78*/("""}"""),format.raw/*34.80*/("""</span></td>
						<td>
							<div class="btn-group" role="group">
								<button class="btn btn-xs btn-default" ng-click="edit(printer,$index)"><i class="fa fa-pencil-square-o"></i> """),_display_(/*37.90*/messages/*37.98*/.at("reports.editor.print.list.panel.button.edit")),format.raw/*37.148*/("""</button>
								<button class="btn btn-xs btn-danger" ng-click="delprinter($index)"><i class="fa fa-times"></i> """),_display_(/*38.108*/messages/*38.116*/.at("reports.editor.print.list.panel.button.delete")),format.raw/*38.168*/("""</button>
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
</div>"""))
      }
    }
  }

  // Gives the same result as apply, for callers that use the render method of the Template1
  // interface.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Wraps apply as a Messages => Appendable function value, so the template can be passed around
  // where a function is expected.
  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns this singleton, typed as its own type.
  def ref: this.type = this

}
