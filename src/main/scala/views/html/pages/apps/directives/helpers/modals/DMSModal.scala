/*
 * Renders the DMS destinations modal: a table with one row per entry in the browser-side dmsList,
 * plus an add button and Done and Cancel footer buttons. Each row shows the entry's index, type,
 * name and attachments, with edit and delete buttons. Unlike a fixed template, apply takes a
 * Messages instance and looks up the localized column headers and button labels from it at render
 * time. Row data is filled in later by AngularJS in the browser. render and f forward to apply
 * with the same Messages.
 */
package views.html.pages.apps.directives.helpers.modals

import com.draradex.core.helpers._
import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.i18n._

object DMSModal extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * The caller chooses the language through the Messages it passes. Each messages.at key is
   * resolved once per call, and the result is inserted through _display_, which escapes it for
   * HTML.
   */
  def apply(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Row numbers come from Angular's zero-based $index plus one, so the first entry in dmsList shows
// as 1. The edit and delattach calls receive both the entry and that zero-based index.
Seq[Any](format.raw("""

"""),format.raw("""<section class="main-border modal-border">
	<div class="app-header modal-header-spec"></div>
	<div class="modal-header">

		<h3 class="modal-title">DMS Destinations</h3>
	</div>
	<div class="modal-body">
		<div>
			<br/>
			<div id="listarchives">
				<button class="btn btn-primary btn-sm pull-right" ng-click="add()">+ Add New DMS</button>
				<h3>DMS List</h3>
				<table class="table table-bordered">
					<tr>
						<th>#</th>
						<th>"""),_display_(messages.at("reports.editor.modalsarchive.type")),format.raw("""</th>
						<th>Name</th>
						<th>"""),_display_(messages.at("reports.editor.modalsarchive.incattachments")),format.raw("""</th>
						<th style="width:130px;">"""),_display_(messages.at("reports.editor.modalsarchive.actions")),format.raw("""</th>
						<!-- <th>"""),_display_(messages.at("reports.editor.modalsarchive.created")),format.raw("""</th> -->
					</tr>
					
					<tr ng-repeat="archive in dmsList">
						<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$index + 1"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
						<td><span class="badge">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""archive.type"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span></td>
						<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""archive.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
						<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""archive.attachments"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
						<td>
							<div class="btn-group" role="group">
								<button class="btn btn-xs btn-default" ng-click="edit(archive, $index)"><i class="fa fa-pencil-square-o"></i> """),_display_(messages.at("reports.editor.modalsarchive.button.edit")),format.raw("""</button>
								<button class="btn btn-xs btn-danger" ng-click="delattach(archive,$index)"><i class="fa fa-times"></i> """),_display_(messages.at("reports.editor.modalsarchive.button.delete")),format.raw("""</button>
							</div>
						</td>
						<!-- <td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""archive.created | date:'"""),_display_(AppConfig.htmldisplaydate),format.raw("""'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>-->
					</tr>
				</table>
			</div>
		</div>
	</div>
	<div class="modal-footer ng-scope">
		<button class="btn btn-primary" ng-click="ok()">Done</button>
		<button class="btn" ng-click="cancel()">Cancel</button>
	</div>
</section>"""))
      }
    }
  }

  def render(messages: Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  def ref: this.type = this

}
