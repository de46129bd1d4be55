package views.html.pages.approvalmaps

import play.i18n._
import scala.collection.JavaConverters._

/**
 * Modal markup for adding or editing an approval map: its name and its list of levels. A level is
 * added or changed in the level modal (leveladdeditmodal); this one only lists them. Only the
 * labels are resolved on the server; every {{...}}, ng-model and ng-click binding is left for the
 * client-side scope to supply.
 */
object mapaddeditmodal extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Deleted levels stay in the levels array and are only hidden through ng-show on lvl.deleted,
   * so the $index passed to editLevel and delLevel is the position in the full array. The Messages
   * lookups go through _display_, which HTML-escapes the returned strings.
   */
  def apply(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {_display_ {

Seq[Any](format.raw("""

"""),format.raw("""<div class="modal-header">
	<h3 class="modal-title">{{actionLabel}} Approval Map</h3>
</div>
<div class="modal-body">
	<form name="form" class="form-horizontal" novalidate show-validation>
		<div class="form-group">
			<label class="col-sm-3 control-label">"""),_display_(messages.at("approval.map.name")),format.raw(""":</label>
			<div class="col-sm-5">
				<input type="text" class="form-control" name="mapname" ng-model="map.name" required/>
				<p class="help-block error" ng-show="(form.mapname.$touched || form.$submitted) && form.mapname.$error.required">Map name is required</p>
			</div>
		</div>
		<div id="listLevels">
			<button class="btn btn-primary btn-sm pull-right" ng-click="addLevel()">+ Add New Level</button>
			<h3>Levels</h3>
			<table class="table table-bordered">
				<tr>
					<th>Level Name</th>
					<th>Level Description</th>
					<th>Manager</th>
					<th>Backup Manager</th>
					<th style="width:130px;">"""),_display_(messages.at("reports.editor.modalsarchive.actions")),format.raw("""</th>
				</tr>
				<tr ng-repeat="lvl in levels" ng-show="!lvl.deleted">
					<td>{{lvl.name}}</td>
					<td>{{lvl.description}}</td>
					<td>{{lvl.manager.username}}</td>
					<td>{{lvl.backup.username}}</td>
					<td>
						<div class="btn-group" role="group">
							<button class="btn btn-xs" ng-click="editLevel($index)"><i class="fa fa-pencil-square-o"></i> """),_display_(messages.at("reports.editor.modalsarchive.button.edit")),format.raw("""</button>
							<button class="btn btn-xs btn-danger" ng-click="delLevel($index)"><i class="fa fa-times"></i> """),_display_(messages.at("reports.editor.modalsarchive.button.delete")),format.raw("""</button>
						</div>
					</td>
				</tr>
			</table>
		</div>
	</form>
</div>
<div class="modal-footer">
	<button class="btn btn-md btn-primary" ng-click="processForm()"><i class="i i-plus2"></i> {{btnLabel}}</button>
	<button class="btn btn-md" ng-click="cancel()">Cancel</button>
</div>"""))}
  }

  // Same output as apply; kept for callers that use the render form.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Function value for passing the template where a Messages => Html is expected.
  def f:(Messages => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns this same singleton, so the template can be referenced as a value.
  def ref: this.type = this

}
