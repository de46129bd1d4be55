/*
 * Renders a modal, with no server-side input, for picking a named template from the scope's
 * templates list. Choosing an entry sets select.template to that template's name, because the
 * repeat uses template.name as the value, and also calls setTemplate with the whole item. Remove
 * passes select.template to deleteTemplate, the pencil icon calls templateEdit, and the footer
 * calls addTemplateModal, select() or cancel(). The edit, remove and create controls appear only
 * while TEMPLATE_MOD is truthy on the scope.
 */
package views.html.pages.apps.directives.helpers.modals

object excelTemplate extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The clear button hands $event to clearTemp so the handler can act on the click inside the select
// widget. The brace pieces are emitted raw so that AngularJS binds the names in the browser.
Seq[Any](format.raw("""<div class="modal-header">
	<h3><span class="i i-libreoffice"></span> Select Template</h3>
</div>
	
<div class="modal-body">
	<div class="form-group">
		<div class="row">
			<div class="col-sm-9">
				<ui-select ng-model="select.template" on-select="setTemplate($item)" theme="select2"  class="form-control" style="width:100%;">
					<ui-select-match placeholder="Select Template ...">
						<button class="clear-btn" ng-click="clearTemp($event)">
							<span class="glyphicon glyphicon-remove iconhover"></span>
						</button>
						<span class="clear-btn-offset"> """),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.name """),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""</span>
					</ui-select-match>
					<ui-select-choices repeat="template.name as template in templates">
						<div >
							<span>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""template.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
							<i ng-show="TEMPLATE_MOD" class="fa fa-pencil pull-right" style="cursor:pointer" ng-click="templateEdit(template)"></i>
						</div>
					</ui-select-choices>
				</ui-select>
			</div>
			<div class="col-sm-3">
				<button ng-show="TEMPLATE_MOD" class="btn btn-sm btn-danger" ng-click="deleteTemplate(select.template)"><i class="glyphicon glyphicon-remove"></i> Remove</button>
			</div>
		</div>
	</div>
</div>
<div class="modal-footer">
	<button ng-show="TEMPLATE_MOD" class="btn btn-sm btn-primary" ng-click="addTemplateModal()" style="float:left;"><i class="fa fa-plus"></i> Create Template</button>
	<button type="button" class="btn btn-sm btn-primary" ng-click="select()"><i class="fa fa-check text-success"></i> Done</button>
	<button type="button" class="btn btn-sm" ng-click="cancel()">Cancel</button>
</div>
"""))
      }
    }
  }

  // Meets the Template0 contract by forwarding to apply, which takes no arguments.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Wraps apply as a zero-argument function for callers that take templates as values.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
