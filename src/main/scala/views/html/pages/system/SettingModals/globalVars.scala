/*
 * Renders, on the server, the HTML body of a modal for editing a global variable: its name, the
 * database server it runs on and its query text, with Test, Save and Cancel buttons. apply builds
 * the markup on each call from fixed text and one Cancel label looked up in the given Messages,
 * and render and f forward to it. Everything inside ng- attributes and double braces is left as
 * is, so the AngularJS scope of the modal supplies title, update, global.servers, ok(),
 * testQuery() and cancel() in the browser.
 */
package views.html.pages.system.SettingModals

import play.twirl.api._
import play.i18n.Messages

/**
 * Singleton Twirl template with one Messages argument; the HtmlFormat given to the base class
 * makes the result HTML and escapes any value passed to _display_ that is not raw.
 */
object globalVars extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  def apply(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Markup goes out through format.raw, so it is not escaped. Each double brace is written as
// separate single-brace pieces so the template parser keeps it literal, and the browser receives
// {{title}} and the like for Angular to fill. The select stores the chosen server's id in
// update.data.dbId while it shows that server's name and type. The buttons sit outside the form,
// so Test never submits it and Save calls ok() directly.
Seq[Any](format.raw("""

"""),format.raw("""<div class="modal-header">
	<h4><i class="fa fa-magic"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""title"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</h4>
</div>
<div class="modal-body">
	<form name="form" class="form-horizontal" novalidate show-validation ng-submit="ok()">
		<div class="form-group" ng-class=""""),format.raw("""{"""),format.raw("""'has-error': (form.$submitted || form.name.$touched) && form.name.$invalid """),format.raw("""}"""),format.raw("""">
			<label class="col-sm-3 control-label">Name:</label>
			<div class="col-sm-5">
				<input type="text" class="form-control" ng-model="update.name" name="name" required variable-field />
				<p class="help-block error" ng-show="(form.name.$submitted || form.name.$touched) && form.name.$error.required">You must specify a Name.</p>
			</div>
		</div>
		<div class="form-group" ng-class=""""),format.raw("""{"""),format.raw("""'has-error': (form.$submitted || form.db.$touched) && form.db.$invalid """),format.raw("""}"""),format.raw("""">
			<label class="col-sm-3 control-label">DB Connection:</label>
			<div class="col-sm-5">
				<ui-select ng-model="update.data.dbId" theme="select2" name="db" class="form-control" style="width:100%;" required>
					<ui-select-match placeholder="Select a database to run this query in"><i class="fa fa-database"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
					<ui-select-choices repeat="dbserver.id as dbserver in global.servers | filter: $select.search">
						<div ng-bind-html="dbserver.name | highlight: $select.search"></div>
						<small><i class="fa fa-database"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""dbserver.type"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</small>
					</ui-select-choices>
				</ui-select>
			</div>
		</div>
		<div class="form-group" ng-class=""""),format.raw("""{"""),format.raw("""'has-error': (form.$submitted || form.query.$touched) && form.query.$invalid """),format.raw("""}"""),format.raw("""">
			<label class="col-sm-3 control-label">Query:</label>
			<div class="col-sm-8">
				<textarea class="form-control" ng-model="update.data.query" name="query" rows="7" required></textarea>
				<p class="help-block error" ng-show="(form.$submitted || form.query.$touched) && form.query.$error.required">You must write a query for this variable.</p>
			</div>
		</div>
	</form>
</div>
<div class="modal-footer">
	<button class="btn btn-sm btn-primary pull-left" ng-click="testQuery()"><i class="fa fa-bolt"></i> Test</button>
	
	<button class="btn btn-primary" ng-click="ok()"><i class="fa fa-save"></i> Save</button>
	<button class="btn" ng-click="cancel()">"""),_display_(messages.at("system.settings.custom.property.modal.button.cancel")),format.raw("""</button>
</div>"""))
      }
    }
  }

  // Both forward to apply unchanged; f hands the template over as a function value.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  def f:(Messages => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns this same object, typed as its singleton type.
  def ref: this.type = this

}
