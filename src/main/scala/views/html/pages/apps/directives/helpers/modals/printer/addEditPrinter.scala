/*
 * Renders, for a given Messages bundle, the HTML of a modal form for choosing one printer and its
 * print options, driven by AngularJS in the browser. Scala fills in only the localized field
 * labels; every input binds to fields of an archive object on the page's scope, and the choices
 * come from a printers list there. The form is named form and marked novalidate, so the
 * show-validation directive and AngularJS validation handle errors rather than the browser. The
 * Done and Cancel buttons call ok() and cancel() on that scope.
 */
package views.html.pages.apps.directives.helpers.modals.printer

import play.i18n._

object addEditPrinter extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  def apply/*1.2*/(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The printer select is required and gets the has-error class while form.printer.$invalid holds.
// Its choices are printers filtered by the typed search text, and each shows item.name with
// item.type in a badge. The copies input allows 1 to 100, and its ng-init keeps an existing value
// and sets 1 only when archive.copies is falsy: undefined or 0 becomes 1, while 3 stays 3.
Seq[Any](format.raw/*2.1*/("""

"""),format.raw/*4.1*/("""<div class="modal-header">
	<h3 class="modal-title">Printer</h3>
</div>
<div class="modal-body">
	<form name="form" class="form-horizontal" novalidate show-validation>
		<div class="form-group"  ng-class=""""),format.raw/*9.39*/("""{"""),format.raw/*9.40*/("""'has-error': form.printer.$invalid """),format.raw/*9.75*/("""}"""),format.raw/*9.76*/("""">
			<label class="col-sm-3 control-label">"""),_display_(/*10.43*/messages/*10.51*/.at("reports.editor.print.form.printer")),format.raw/*10.91*/("""</label>
			<div class="col-sm-8">
				<ui-select ng-model="archive.printer" name="printer"  ng-required="true"  theme="select2" class="form-control" style="width:100%;">
					<ui-select-match placeholder="Select or search a printer in the list...">"""),format.raw/*13.80*/("""{"""),format.raw/*13.81*/("""{"""),format.raw/*13.83*/("""$select.selected.name"""),format.raw/*13.104*/("""}"""),format.raw/*13.105*/("""}"""),format.raw/*13.107*/("""</ui-select-match>
					<ui-select-choices repeat="item in printers | filter: $select.search">
						<div> <span style="font-size: 13px;">"""),format.raw/*15.45*/("""{"""),format.raw/*15.46*/("""{"""),format.raw/*15.48*/("""item.name"""),format.raw/*15.57*/("""}"""),format.raw/*15.58*/("""}"""),format.raw/*15.60*/("""</span> <small class="badge pull-right col-cs-3">"""),format.raw/*15.110*/("""{"""),format.raw/*15.111*/("""{"""),format.raw/*15.113*/("""item.type"""),format.raw/*15.122*/("""}"""),format.raw/*15.123*/("""}"""),format.raw/*15.125*/(""" """),format.raw/*15.126*/("""</small>  </div>
					</ui-select-choices>
				</ui-select>
			</div>
		</div>
		<div class="form-group">
			<label class="col-sm-3 control-label">"""),_display_(/*21.43*/messages/*21.51*/.at("reports.editor.print.form.copies")),format.raw/*21.90*/("""</label>
			<div class="col-sm-3">
				<input type="number" min="1" max="100" class="form-control" ng-model="archive.copies" ng-init="archive.copies = archive.copies ? archive.copies : 1" />
			</div>
		</div>
		<div class="form-group">
			<label class="col-sm-3 control-label"></label>
			<div class="col-sm-3">
				<label class="checkbox i-checks"><input type="checkbox" name="includeImages" ng-model="archive.includeImages"><i></i> """),_display_(/*29.95*/messages/*29.103*/.at("reports.editor.print.form.checkbox.printincludeimages")),format.raw/*29.163*/("""</label>
			</div>
		</div>
		
		<div class="form-group">
			<label class="col-sm-3 control-label"></label>
			<div class="col-sm-3">
				<label class="checkbox i-checks"><input type="checkbox" name="printAttachments" ng-model="archive.printAttachments"><i></i> """),_display_(/*36.100*/messages/*36.108*/.at("reports.editor.print.form.checkbox.printattachment")),format.raw/*36.165*/("""</label>
			</div>
		</div>
	</form>
</div>
<div class="modal-footer ng-scope">
	<button class="btn btn-primary" ng-click="ok()">Done</button>
	<button class="btn" ng-click="cancel()">Cancel</button>
</div>"""))
      }
    }
  }

  // Gives the same result as apply, for callers that use the render method of the Template1
  // interface.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Wraps apply as a Messages => Appendable function value.
  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns this singleton, typed as its own type.
  def ref: this.type = this

}
