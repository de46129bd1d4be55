/*
 * Renders the Delete All page of data management as a Twirl HTML template whose AngularJS bindings
 * choose a company and a record type, then call delAll() in the page's scope. The only input is a
 * Messages bundle, used just to look up the localized required-field error text. Everything else
 * is fixed markup. render and f both forward to apply, so each entry point yields the same HTML.
 */
package views.html.pages.datamanagement

import play.i18n._

/**
 * Template1 fixes the single parameter as Messages; HtmlFormat escapes values passed through
 * _display_, while format.raw text is written out unchanged.
 */
object deleteAll extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Output depends only on messages: raw markup fragments are concatenated with escaped dynamic
   * pieces, and no state is read or kept.
   */
  def apply(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {_display_ {

// The separate brace fragments emit AngularJS {{ }} interpolation verbatim, so
// $select.selected.code and name are filled in by the browser, not the server. Option values such
// as "address books" pass through _display_, so they are escaped. Each error paragraph reads the
// same message key and shows only when its field is empty and was touched or the form was
// submitted. The button has type button, so clicking it calls delAll() through ng-click without
// submitting the form.
Seq(format.raw("""

"""),format.raw("""<div style="height: 400px;">
	<div class="row">
		<div class="col-sm-7">
			<h3 class="modal-title">Delete All</h3>
			<div class="modal-body panel">
				<form name="deltable" class="form-horizontal" novalidate show-validation ng-submit="delAll()">
					<label>In order to delete all Business Partners/Contacts in a specific company, you need to verify that they are not linked in an address book.</label>
					
					<div class="form-group">	
						<label class="col-sm-3 control-label">Company:</label>
						<div class="col-sm-5">
							<ui-select ng-model="data.company" theme="select2" class="form-control" name="company" style="width:200px;" required>
								<ui-select-match placeholder="Company Name...">
									<span class="clear-btn-offset">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.code"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""- """),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
								</ui-select-match>
								<ui-select-choices group-by="repGroup" repeat="comp in companies | filter: $select.search ">
									<div>
										<div ng-bind-html="comp.name | highlight: $select.search"></div>
									</div>
								</ui-select-choices>
							</ui-select>
							<p class="help-block error" ng-show="(deltable.company.$touched || deltable.$submitted) && deltable.company.$error.required">"""),_display_(messages.at("contacts.form.ngshow.company.required")),format.raw("""</p>
						</div>
					</div>
					<div class="form-group">
						<label class="col-sm-3 control-label">Type:</label>
						<div class="col-sm-5">
							<select class="form-control" ng-model="data.type" name="type" required>
								<option value=""""),_display_("address books"),format.raw("""">Address Books</option>
								<option value=""""),_display_("business partners"),format.raw("""">Business Partners</option>
								<option value=""""),_display_("contacts"),format.raw("""">Contacts</option>
								<option value=""""),_display_("documents"),format.raw("""">Documents</option>
							</select>
							<p class="help-block error" ng-show="(deltable.type.$touched || deltable.$submitted) && deltable.type.$error.required">"""),_display_(messages.at("contacts.form.ngshow.company.required")),format.raw("""</p>
						</div>
					</div>
					<div class="form-group">
						<div class="col-sm-offset-3 col-sm-5">			
							<button type="button" class="btn btn-md btn-danger" ng-click="delAll()"><i class="fa fa-trash"></i> Delete All</button>
						</div>
					</div>					
				</form>
			</div>	
		</div>
	</div>
</div>"""))
}
}

  // Entry point of the template interface; it simply delegates to apply with the same Messages.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Function-valued form of the template, for callers that pass templates around as values.
  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns this same singleton.
  def ref: this.type = this

}
