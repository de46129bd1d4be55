/*
 * Builds the HTML for a confirmation modal that deletes all records of one chosen type for one
 * chosen company, and returns it as a single Twirl Appendable. The markup is driven by AngularJS
 * in the browser. The company picker writes to data.company, the type dropdown writes to
 * data.type, and the footer buttons call delAll() and cancel(). The enclosing scope must therefore
 * supply companies and those functions. The only server-side input is Messages, which localizes
 * the required-company error text.
 */
package views.html.pages.apps.directives.helpers.modals

import play.i18n._

object deleteAll extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Joins markup pieces in order. Pieces passed through format.raw go out unescaped, while a
   * String passed through _display_ is HTML-escaped by HtmlFormat.
   */
  def apply(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Each double brace is emitted as its own raw piece, so AngularJS, not the server, fills in
// $select.selected.code and name. The error paragraph shows only after the field is touched or the
// form is submitted while the company is still empty. The type dropdown starts at 'address books'.
Seq[Any](format.raw("""

"""),format.raw("""<div class="modal-header">
	<h3 class="modal-title">Delete All</h3>
</div>
<div class="modal-body panel">
	<form name="form" class="form-horizontal" novalidate show-validation>
		<label>In order to delete all Business Partners/Contacts in a specific company, you need to verify that they are not linked in an address book.</label>
		
		<div class="form-group">	
			<label class="col-sm-3 control-label">Company:</label>
			<div class="col-sm-5">
				<ui-select name="company" ng-model="data.company" theme="select2" class="form-control" style="width:200px;" required>
					<ui-select-match placeholder="Company Name...">
						<span class="clear-btn-offset">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.code"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""- """),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
					</ui-select-match>
					<ui-select-choices group-by="repGroup" repeat="comp in companies | filter: $select.search " >
						<div>
							<div ng-bind-html="comp.name | highlight: $select.search"></div>
						</div>
					</ui-select-choices>
				</ui-select>
				<p class="help-block error" ng-show="(form.company.$touched || form.$submitted) && form.company.$error.required">"""),_display_(messages.at("contacts.form.ngshow.company.required")),format.raw("""</p>
			</div>
		</div>
		<div class="form-group">
			<label class="col-sm-3 control-label">Type:</label>
			<div class="col-sm-5">
				<select class="form-control" ng-model="data.type" ng-init="data.type = '"""),_display_(("""address books""")),format.raw("""'">
					<option value=""""),_display_(("""address books""")),format.raw("""">Address Book Contacts</option>
					<option value=""""),_display_(("""business partners""")),format.raw("""">Business Partners</option>
					<option value=""""),_display_(("""contacts""")),format.raw("""">Contacts</option>
				</select>
			</div>
		</div>
	</form>
</div>
<div class="modal-footer">
	<button class="btn btn-md btn-danger" ng-click="delAll()"><i class="fa fa-trash"></i> Delete All</button>
	<button class="btn btn-md" ng-click="cancel()">Cancel</button>
</div>"""))
      }
    }
  }

  // Meets the Template1 contract by forwarding to apply, so callers get identical output either
  // way.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Exposes apply as a function value, so the template can be passed to code that expects a
  // Messages-to-HTML function.
  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  def ref: this.type = this

}
