/*
 * Renders an AngularJS modal form, with labels localized through the passed Messages, for choosing
 * where an archive is stored. A select bound to archive.type picks IDM, SharePoint or Google
 * Drive, and the matching sub-form from the SharePoint, IDM or GoogleDrive templates is shown. The
 * markup leaves all behaviour to the enclosing Angular scope, which has to supply archive, opentab
 * and the addform, editform, ok and cancel functions. apply builds the HTML, and render and f both
 * delegate to it.
 */
package views.html.pages.apps.directives.helpers.modals.dms

import play.i18n._

// Modal for choosing and configuring the document management system an archive is stored in
object addEditDMS extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable, play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages, play.twirl.api.HtmlFormat.Appendable] {

  def apply(messages: Messages) = {
      
    // All three sub-forms are emitted and only toggled by ng-show on archive.type, so they stay in
    // the DOM whichever type is chosen. ng-init assigns 'idm' when archive.type is empty, so a new
    // entry starts on IDM. The attachments checkbox is hidden for IDM, and the Prefix and Suffix
    // inputs appear whenever archive.attachments is true. The separate raw brace pieces join into
    // the ng-class object {'has-error': form.type.$invalid}. opentab decides whether Add or Save
    // shows.
    _display_(Seq(format.raw("""

"""),format.raw("""<div class="modal-header">
	<h3 class="modal-title">DMS - Document Management Systems</h3>
</div>
<div class="modal-body">
	<form name="form" class="form-horizontal" novalidate show-validation>
		<div class="form-group"  ng-class=""""),format.raw("""{"""),format.raw("""'has-error': form.type.$invalid """),format.raw("""}"""),format.raw("""">
			<label class="col-sm-3 control-label">"""),_display_(messages.at("reports.editor.modal.archive.settings.type")),format.raw("""</label>
			<div class="col-sm-7" ng-init="archive.type?archive.type: archive.type ='"""),_display_(("idm")),format.raw("""' ">
				<select class="form-control" ng-model="archive.type" required name="type">
					<option value=""""),_display_(("idm")),format.raw("""">IDM - Infor Document Management</option>
					<option value=""""),_display_(("sharepoint")),format.raw("""">"""),_display_(messages.at("reports.editor.modal.archive.settings.type.sharepoint")),format.raw("""</option>
					<option value=""""),_display_(("gsuitedrive")),format.raw("""">Google Drive</option>
				</select>
			</div>
		</div>
		<div ng-show="archive.type == '"""),_display_(("sharepoint")),format.raw("""'">"""),_display_(SharePoint(messages)),format.raw("""</div>
		<div ng-show="archive.type == '"""),_display_(("idm")),format.raw("""'">"""),_display_(IDM(messages)),format.raw("""</div>
		<div ng-show="archive.type == '"""),_display_(("gsuitedrive")),format.raw("""'">"""),_display_(GoogleDrive()),format.raw("""</div>
		
		<div class="form-group" ng-hide="archive.type == '"""),_display_(("idm")),format.raw("""'">
			<label class="col-sm-3 control-label"></label>
			<div class="col-sm-7">
				<label class="checkbox i-checks"><input type="checkbox" name="attachments" ng-model="archive.attachments"><i></i> """),_display_(messages.at("reports.editor.modal.archive.settings.checkbox.archive")),format.raw("""</label>
			</div>
		</div>
		
		<div class="form-group" ng-show="archive.attachments">
			<label class="col-sm-3 control-label">Prefix</label>
			<div class="col-sm-7">
				<input type="text" class="form-control" ng-model="archive.attachPrefix" />
			</div>
		</div>
		
		<div class="form-group"  ng-show="archive.attachments">
			<label class="col-sm-3 control-label">Suffix</label>
			<div class="col-sm-7">
				<input type="text" class="form-control" ng-model="archive.attachSuffix" />
			</div>
		</div>
	
		<div class="form-group">
			<label class="col-sm-3 control-label"></label>
			<div class="col-sm-7">
	
		<button ng-show="opentab == 'add'" class="btn btn-primary" ng-click="addform()">"""),_display_(messages.at("reports.editor.modal.archive.settings.button.add")),format.raw("""</button>
		<button ng-show="opentab == 'edit'" class="btn btn-primary" ng-click="editform()">"""),_display_(messages.at("reports.editor.modal.archive.settings.button.save")),format.raw("""</button>
			
			</div>
		</div>
	</form>
</div>
<div class="modal-footer ng-scope">
	<button class="btn btn-primary" ng-click="ok()">Done</button>
	<button class="btn" ng-click="cancel()">Cancel</button>
</div>""")))
  }

  /**
   * Returns exactly what apply builds for the same messages.
   */
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  /**
   * Wraps apply as a function value so callers can pass the template around.
   */
  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  /**
   * Gives access to this singleton template object itself.
   */
  def ref: this.type = this

}
