/*
 * Renders the HTML for an AngularJS modal that edits an archive destination, using Messages for
 * most labels. A required type select writes archive.type, and there is one wrapper div per type,
 * shown only when archive.type equals its value, that embeds the output of that destination's
 * template. The type select and the attachments checkbox are hidden while the scope's isFetch is
 * true. The prefix and suffix inputs appear only when archive.attachments is checked. Saving and
 * dismissing go through the scope's ok() and cancel() functions.
 */
package views.html.pages.apps.directives.helpers.modals.archive

import play.i18n.Messages
import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format

object addEditArchive extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the whole modal in one pass. messages supplies the type labels and the checkbox text,
   * and it is also passed to four of the five embedded destination templates, while LocalClient is
   * called with no arguments.
   */
  def apply(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Literal markup goes through format.raw without escaping, so the double braces in the title reach
// the browser as an Angular binding that shows fetchTitle or, when it is empty, 'Archive'. Each
// option value written here must match the string compared in the ng-show conditions below, or no
// destination section appears for that choice.
Seq[Any](format.raw("""

"""),format.raw("""<div class="modal-header">
	<h3 class="modal-title">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""fetchTitle ? fetchTitle : 'Archive'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</h3>
</div>
<div class="modal-body">
	<form name="form" my-enter="ok()" class="form-horizontal" novalidate show-validation>
		<div class="form-group"  ng-class=""""),format.raw("""{"""),format.raw("""'has-error': form.type.$invalid """),format.raw("""}"""),format.raw("""" ng-hide="isFetch">
			<label class="col-sm-3 control-label">"""),_display_(messages.at("reports.editor.modal.archive.settings.type")),format.raw("""</label>
			<div class="col-sm-5">
				<select class="form-control" ng-model="archive.type" required name="type">
					<option value=""""),_display_("server"),format.raw("""">"""),_display_(messages.at("reports.editor.modal.archive.settings.type.server")),format.raw("""</option>
					<option value=""""),_display_("client"),format.raw("""">"""),_display_(messages.at("reports.editor.modal.archive.settings.type.local")),format.raw("""</option>
					<option value=""""),_display_("winshare"),format.raw("""">Windows Share</option>
					<option value=""""),_display_("ftp"),format.raw("""">"""),_display_(messages.at("reports.editor.modal.archive.settings.type.ftp")),format.raw("""</option>
					<option value=""""),_display_("sftp"),format.raw("""">SFTP</option>
				</select>
			</div>
		</div>
		
		<div ng-show="archive.type == '"""),_display_("server"),format.raw("""'">"""),_display_(OnServer(messages)),format.raw("""</div>
		<div ng-show="archive.type == '"""),_display_("client"),format.raw("""'">"""),_display_(LocalClient()),format.raw("""</div>
		<div ng-show="archive.type == '"""),_display_("ftp"),format.raw("""'">"""),_display_(FTPServer(messages)),format.raw("""</div>
		<div ng-show="archive.type == '"""),_display_("sftp"),format.raw("""'">"""),_display_(SFTPServer(messages)),format.raw("""</div>
		<div ng-show="archive.type == '"""),_display_("winshare"),format.raw("""'">"""),_display_(WindowsShare(messages)),format.raw("""</div>
	
		<div class="form-group" ng-hide="isFetch">
			<label class="col-sm-3 control-label"></label>
			<div class="col-sm-3">
				<label class="checkbox i-checks"><input type="checkbox" name="attachments" ng-model="archive.attachments"><i></i> """),_display_(messages.at("reports.editor.modal.archive.settings.checkbox.archive")),format.raw("""</label>
			</div>
		</div>
		
		<div class="form-group" ng-show="archive.attachments">
			<label class="col-sm-3 control-label">Prefix</label>
			<div class="col-sm-5">
				<input type="text" class="form-control" ng-model="archive.attachPrefix" />
			</div>
		</div>
		
		<div class="form-group"  ng-show="archive.attachments">
			<label class="col-sm-3 control-label">Suffix</label>
			<div class="col-sm-5">
				<input type="text" class="form-control" ng-model="archive.attachSuffix" />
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

  // Gives the same result as apply, for callers that use the Template1 render method.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Wraps apply as a function value, for code that expects a Messages => Html function rather than
  // the template object.
  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  def ref: this.type = this

}
