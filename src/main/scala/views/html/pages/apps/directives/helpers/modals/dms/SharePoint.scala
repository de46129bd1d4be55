/*
 * Builds the HTML for a SharePoint archive settings form in an AngularJS page. The form covers
 * file name, URL, credentials, a Library/View archive type, name, path, two option checkboxes,
 * tool buttons and a table that maps columns to values. Each field binds to the client-side
 * `archive` object. Every server-side value comes from the `messages` argument passed to `apply`,
 * and `render` and `f` both delegate to `apply`. Validation, the column list and the row actions
 * run in the browser through scope names the markup refers to.
 */
package views.html.pages.apps.directives.helpers.modals.dms

import play.twirl.api._
import play.twirl.api.TemplateMagic._

/**
 * A one-argument HTML template that takes a `Messages` bundle. Passing `HtmlFormat` to the base
 * class tells `_display_` how to join the pieces and how to escape plain strings.
 */
object SharePoint extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template1[play.i18n.Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Has no state of its own, so the same `messages` always gives the same markup. Each label and
   * option caption is looked up by key, for example `reports.editor.modal.archive.sharepoint.url`
   * for the URL label.
   */
  def apply/*1.2*/(messages: play.i18n.Messages):play.twirl.api.HtmlFormat.Appendable = {
    // `_display_` folds the sequence below into a single `HtmlFormat.Appendable`. `format.raw`
    // pieces go out unchanged, while strings passed to `_display_` are HTML-escaped, and this
    // covers the translated labels.
    _display_ {

// Literal braces come out as separate raw pieces, so the browser sees Angular syntax such as
// `{{$index + 1}}`, which numbers rows from 1. Each `ng-required` compares `archive.type` with
// 'sharepoint', so a field is required only when SharePoint is the chosen archive type. Mapping
// rows get the input names `value0`, `value1` and so on, and their errors are read back as
// `form.value0.$invalid`. Each checkbox's `ng-init` keeps a truthy value and turns an unset one
// into false.
Seq[Any](format.raw/*1.18*/("""
"""),format.raw/*3.1*/("""

"""),format.raw/*5.1*/("""<div class="form-group" ng-class=""""),format.raw/*5.36*/("""{"""),format.raw/*5.37*/("""'has-error': form.filename.$invalid """),format.raw/*5.74*/("""}"""),format.raw/*5.75*/("""">
	<label class="col-sm-3 control-label">File Name:</label>
	<div class="col-sm-7">
		<input type="text" name="filename" class="form-control" ng-required="archive.type == '"""),_display_(/*7.91*/{"sharepoint"}),format.raw/*7.104*/("""'" ng-model="archive.fileName" />
	</div>
</div>

<div class="form-group" ng-class=""""),format.raw/*11.36*/("""{"""),format.raw/*11.37*/("""'has-error': form.url.$invalid """),format.raw/*11.68*/("""}"""),format.raw/*11.69*/("""">
	<label class="col-sm-3 control-label">"""),_display_(/*12.41*/messages("reports.editor.modal.archive.sharepoint.url")),format.raw/*12.97*/("""</label>
	<div class="col-sm-7">
		<input type="text" name="url" class="form-control" ng-required="archive.type == '"""),_display_(/*14.88*/{"sharepoint"}),format.raw/*14.101*/("""'" ng-model="archive.url" />
	</div>
</div>
<div class="form-group" ng-class=""""),format.raw/*17.35*/("""{"""),format.raw/*17.36*/("""'has-error': form.username.$invalid """),format.raw/*17.73*/("""}"""),format.raw/*17.74*/("""">
	<label class="col-sm-3 control-label">"""),_display_(/*18.41*/messages("reports.editor.modal.archive.sharepoint.username")),format.raw/*18.101*/("""</label>
	<div class="col-sm-7">
		<input type="text" name="username" class="form-control" ng-required="archive.type == '"""),_display_(/*20.92*/{"sharepoint"}),format.raw/*20.105*/("""'" ng-model="archive.user" />
	</div>
</div>
<div class="form-group" ng-class=""""),format.raw/*23.35*/("""{"""),format.raw/*23.36*/("""'has-error': form.password.$invalid """),format.raw/*23.73*/("""}"""),format.raw/*23.74*/("""">
	<label class="col-sm-3 control-label">"""),_display_(/*24.41*/messages("reports.editor.modal.archive.sharepoint.password")),format.raw/*24.101*/("""</label>
	<div class="col-sm-7">
		<input type="password" name="password" class="form-control" ng-required="archive.type == '"""),_display_(/*26.94*/{"sharepoint"}),format.raw/*26.107*/("""'" ng-model="archive.password" />
	</div>
</div>

<div class="form-group" ng-class=""""),format.raw/*30.36*/("""{"""),format.raw/*30.37*/("""'has-error': form.archtype.$invalid """),format.raw/*30.74*/("""}"""),format.raw/*30.75*/("""">
	<label class="col-sm-3 control-label">"""),_display_(/*31.41*/messages("reports.editor.modal.archive.sharepoint.archtype")),format.raw/*31.101*/("""</label>
	<div class="col-sm-7">
		<select class="form-control" name="archtype" ng-required="archive.type == '"""),_display_(/*33.81*/{"sharepoint"}),format.raw/*33.94*/("""'" ng-model="archive.spType" name="type">
			<option value=""""),_display_(/*34.20*/{"Library"}),format.raw/*34.30*/("""">"""),_display_(/*34.33*/messages("reports.editor.modal.archive.sharepoint.archtype.library")),format.raw/*34.101*/("""</option>
			<option value=""""),_display_(/*35.20*/{"View"}),format.raw/*35.27*/("""">"""),_display_(/*35.30*/messages("reports.editor.modal.archive.sharepoint.archtype.view")),format.raw/*35.95*/("""</option>
		</select>
	</div>
</div>
<div class="form-group" ng-class=""""),format.raw/*39.35*/("""{"""),format.raw/*39.36*/("""'has-error': form.name.$invalid """),format.raw/*39.69*/("""}"""),format.raw/*39.70*/("""">
	<label class="col-sm-3 control-label">"""),_display_(/*40.41*/messages("reports.editor.modal.archive.sharepoint.name")),format.raw/*40.97*/("""</label>
	<div class="col-sm-7">
		<input type="text" name="name" class="form-control" ng-required="archive.type == '"""),_display_(/*42.88*/{"sharepoint"}),format.raw/*42.101*/("""'" ng-model="archive.name" />
	</div>
</div>

<div class="form-group">
	<label class="col-sm-3 control-label">Path:</label>
	<div class="col-sm-7">
		<input type="text" name="sharepointpath" class="form-control" model="archive.path" ng-model="archive.path" />
	</div>
</div>

<div class="form-group">
	<label class="col-sm-3 control-label"></label>
	<div class="col-sm-7">
		<label class="checkbox i-checks"><input type="checkbox" ng-init="archive.createfolder= archive.createfolder ? archive.createfolder: false" name="createdir" ng-model="archive.createfolder"><i></i>"""),_display_(/*53.197*/messages("reports.editor.modal.archive.sharepoint.checkbox.createfolders")),format.raw/*53.272*/("""</label>
	</div>
</div>

<div class="form-group">
	<label class="col-sm-3 control-label"></label>
	<div class="col-sm-7">
		<label class="checkbox i-checks"><input type="checkbox" ng-init="archive.override = archive.override? archive.override: false" name="override" ng-model="archive.override"><i></i>"""),_display_(/*61.169*/messages("reports.editor.modal.archive.sharepoint.checkbox.overridefiles")),format.raw/*61.245*/("""</label>
	</div>
</div>
<div class="form-group">
	<label class="col-sm-3 control-label">"""),_display_(/*65.41*/messages("reports.editor.modal.archive.sharepoint.tools")),format.raw/*65.98*/("""</label>
	<div class="col-sm-7">
		<button class="btn btn-sm" ng-click="openMetadata()">"""),_display_(/*67.57*/messages("reports.editor.modal.archive.sharepoint.tools.button.open")),format.raw/*67.125*/("""<span class="badge">{{archive.mapping.length}}</span></button>
		<button class="btn btn-sm">"""),_display_(/*68.30*/messages("reports.editor.modal.archive.sharepoint.tools.button.test")),format.raw/*68.99*/("""</button>
		<button class="btn btn-sm" ng-show="metadataeditor" ng-click="getColumns()">"""),_display_(/*69.81*/messages("reports.editor.modal.archive.sharepoint.tools.button.open.refresh")),format.raw/*69.158*/("""</button>
		<button class="btn btn-sm" ng-show="metadataeditor" ng-click="addrow()">"""),_display_(/*70.76*/messages("reports.editor.modal.archive.sharepoint.tools.button.open.add")),format.raw/*70.149*/("""</button>
	</div>
</div>
<div class="col-sm-12" ng-show="metadataeditor">
	<table class="table table-striped m-b-none">
		<thead>
			<tr>
				<th width="30">#</th>
				<th width="280">"""),_display_(/*78.22*/messages("reports.editor.modal.archive.sharepoint.col")),format.raw/*78.78*/("""</th>
				<th>"""),_display_(/*79.10*/messages("reports.editor.modal.archive.sharepoint.varch")),format.raw/*79.67*/("""</th>
				<th width="20"></th>
			</tr>
		</thead>
		<tbody>
			<tr ng-repeat="mapitem in archive.mapping">
				<td>"""),format.raw/*85.9*/("""{"""),format.raw/*85.10*/("""{"""),format.raw/*85.12*/("""$index + 1"""),format.raw/*85.22*/("""}"""),format.raw/*85.23*/("""}"""),format.raw/*85.25*/("""</td>
				<td>
					<select class="form-control" ng-model="mapitem.name">
						<option ng-repeat="column in spcolumns" ng-model="mapitem.name">"""),format.raw/*88.73*/("""{"""),format.raw/*88.74*/("""{"""),format.raw/*88.76*/("""column"""),format.raw/*88.82*/("""}"""),format.raw/*88.83*/("""}"""),format.raw/*88.85*/("""</option>
					</select>
				</td>
				<td>
					<div class="form-group" ng-class=""""),format.raw/*92.40*/("""{"""),format.raw/*92.41*/("""'has-error': form."""),format.raw/*92.60*/("""{"""),format.raw/*92.61*/("""{"""),format.raw/*92.63*/("""'value'+ $index"""),format.raw/*92.78*/("""}"""),format.raw/*92.79*/("""}"""),format.raw/*92.81*/(""".$invalid """),format.raw/*92.91*/("""}"""),format.raw/*92.92*/("""">
						<input type="text" ng-pattern="varsregex.varsPattern" name=""""),format.raw/*93.67*/("""{"""),format.raw/*93.68*/("""{"""),format.raw/*93.70*/("""'value'+ $index"""),format.raw/*93.85*/("""}"""),format.raw/*93.86*/("""}"""),format.raw/*93.88*/(""""  class="form-control" ng-model="mapitem.value" />
						<small class="pull-right link-style" ng-click="addvar($index);"><a href="#">Add Variable</a></small>
						<span ng-show="form."""),format.raw/*95.28*/("""{"""),format.raw/*95.29*/("""{"""),format.raw/*95.31*/("""'value'+ $index"""),format.raw/*95.46*/("""}"""),format.raw/*95.47*/("""}"""),format.raw/*95.49*/(""".$error.pattern && form."""),format.raw/*95.73*/("""{"""),format.raw/*95.74*/("""{"""),format.raw/*95.76*/("""'value'+ $index"""),format.raw/*95.91*/("""}"""),format.raw/*95.92*/("""}"""),format.raw/*95.94*/(""".$invalid " class="help-block"> """),format.raw/*95.126*/("""{"""),format.raw/*95.127*/("""{"""),format.raw/*95.129*/("""varsregex.msg"""),format.raw/*95.142*/("""}"""),format.raw/*95.143*/("""}"""),format.raw/*95.145*/("""</span>
					</div>
				</td>
				<td><i class="glyphicon glyphicon-remove" style="margin-top:10px;" ng-click="remrow($index)"></i></td>
			</tr>
		</tbody>
	</table>
</div>

"""))}
  }

  // Gives the same result as `apply(messages)`, for callers that use the `render` name.
  def render(messages: play.i18n.Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // The template as a function value, so it can be passed where a `Messages => Appendable` is
  // expected. Every call forwards to `apply`.
  def f: play.i18n.Messages => play.twirl.api.HtmlFormat.Appendable = (messages) => apply(messages)

  // Returns this singleton with its exact singleton type, so callers that hold the template object
  // can reach `apply`, `render` and `f` through one reference.
  def ref: this.type = this

}
