/*
 * Renders the markup of a modal form for adding or editing a report template, where AngularJS in
 * the browser supplies all behaviour: the Scala side only fills in option values, radio values and
 * `ng-show` comparisons from `ReportTemplateType` and `ReportTemplateTableType`. All other text,
 * including the `{{ }}` interpolations and the `ng-` attributes, is written out unchanged. The
 * page scope that receives the form must provide `templateObj`, `isEdit`, the error flags and the
 * functions `addform()`, `serverbrowse()`, `clientbrowse()`, `editShare()` and `cancel()`. The
 * template takes no arguments, so `apply`, `render` and `f` always produce the same HTML.
 */
package views.html.pages.apps.directives.helpers.modals

import models.reports.ReportTemplateType
import models.reports.ReportTemplateTableType

/**
 * As a `Template0`, the object renders with no parameters, and its output type is Twirl's HTML
 * appendable. Escaping follows the `HtmlFormat` passed to the base class.
 */
object addTemplate extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /*Modal create Template*/
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // `_display_` folds the sequence of pieces into one HTML value, in order. Raw pieces are
    // appended as they are, while plain values are converted to text and HTML-escaped first.
    _display_ {
      {


// Each double brace is written as two single `format.raw` pieces, so `{{isEdit ? 'Edit' : 'Add'}}`
// reaches the browser literally for Angular to evaluate. For example, `isEdit` true shows "Edit
// Template" and also disables the name input. Every template source appears twice: once as an
// option value and again in the `ng-show` and `ng-required` tests of its section. Because both
// come from the same constant, choosing an option reveals exactly the matching section. The
// server, client and share sections all bind one input named `path` to `templateObj.path`, and
// only the visible one is required. The share section's empty-path message reads
// `template.path.$error.required`, which works because the form is named "template". The table
// name input and both radio buttons stay disabled until `sheetContainsTable` is checked. Each
// radio's value is the constant itself and its label is that constant's `displayName`, so
// `templateObj.tableType` holds the rendered text of REPLACE or APPEND.
Seq[Any](format.raw("""<form name="template" novalidate show-validation ng-submit="addform()">
	<div class="modal-header">
		<h3><span class="i i-libreoffice"></span> """),
format.raw("""{"""),format.raw("""{"""),format.raw("""isEdit ? 'Edit' : 'Add'"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""Template</h3>
	</div>
	
	<div class="modal-body">
		<div class="form-group">
			<label>Name:</label>
			<input type="text" name="alias" ng-model="templateObj.name" class="form-control" ng-disabled="isEdit" />
			<label ng-show="nameError" class="text-center text-danger"> Template name already exists. </label>
		</div>
		
		<div class="form-group">
			<label>Get Template from:</label>
			<select ng-model="templateObj.from" class="form-control"  >
				<option value=""""),_display_(ReportTemplateType.server),format.raw("""">Server</option>
				<option ng-show="onlineClient" value=""""),_display_(ReportTemplateType.client),format.raw("""">Client</option>
				<option value=""""),_display_(ReportTemplateType.upload),format.raw("""">Upload</option>
				<option value=""""),_display_(ReportTemplateType.winshare),format.raw("""">Windows Share</option>
			</select>
		</div>	
		
		<div ng-show="templateObj.from == '"""),_display_(ReportTemplateType.server),format.raw("""'">
			<div class="form-group">
				<label>Template File Path:</label>
				<div class="input-group">
					<input my-enter="addform()" type="text" name="path" ng-required="templateObj.from == '"""),_display_(ReportTemplateType.server),format.raw("""'" ng-model="templateObj.path" class="form-control">
					<div class="input-group-btn">
						<button type="button" class="btn btn-default" ng-click="serverbrowse()"><i class="glyphicon glyphicon-folder-open"></i></button>
					</div>
				</div>
				<label ng-show="pathError" class="text-center text-danger"> The file path can't be empty. </label>
			</div>
		</div>
		
		<div ng-show="templateObj.from == '"""),_display_(ReportTemplateType.client),format.raw("""'">
			<div class="form-group">
				<label>Template File Path:</label>
				<div class="input-group">
					<input my-enter="addform()" type="text" name="path" ng-required="templateObj.from == '"""),_display_(ReportTemplateType.client),format.raw("""'" ng-model="templateObj.path" class="form-control" >
					<div class="input-group-btn">
						<button type="button" class="btn btn-default" ng-click="clientbrowse()"><i class="glyphicon glyphicon-folder-open"></i></button>
					</div>
				</div>
				<label ng-show="pathError" class="text-center text-danger">The file path can't be empty.</label>
			</div>
		</div>
		
		<div ng-show="templateObj.from == '"""),_display_(ReportTemplateType.upload),format.raw("""'" class="form-group">
			<button type="button" class="btn btn-xs  btn-primary" ng-required="templateObj.from == '"""),_display_(ReportTemplateType.upload),format.raw("""'" name="uploadfile" ng-file-select ng-model="templateFile"><i class="fa fa-upload"></i> Upload</button>
			<div class="preview" ng-show="!templateisupload && templateObj.templateFile != null">
				<div class="badge"><i class="fa """),format.raw("""{"""),format.raw("""{"""),format.raw("""templateObj.templateFile.icon"""),format.raw("""}"""),format.raw("""}"""),format.raw(""""></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""templateObj.templateFile.filename"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""(Size: """),format.raw("""{"""),format.raw("""{"""),format.raw("""templateObj.templateFile.data.filesize"""),format.raw("""}"""),format.raw("""}"""),format.raw(""")</div>
			</div>
			<div class="progress" ng-show="templateisupload">
				<div class="progress-bar progress-bar-striped active" role="progressbar" aria-valuenow=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""templateuploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" aria-valuemin="0" aria-valuemax="100" style="width:"""),format.raw("""{"""),format.raw("""{"""),format.raw("""templateuploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""%">
					<span>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""templateuploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""% Complete</span>
				</div>
			</div>
			<label ng-show="uploadError && !firstfile.filename && templateObj.from == '"""),_display_(ReportTemplateType.upload),format.raw("""'" class="text-center text-danger">No file was uploaded</label>
		</div>
		
		<div ng-show="templateObj.from == '"""),_display_(ReportTemplateType.winshare),format.raw("""'">
			<div class="form-group">
				<label>Share File path:</label>
				<div class="input-group">
					<input my-enter="addform()" type="text" name="path" ng-required="templateObj.from == '"""),_display_(ReportTemplateType.winshare),format.raw("""'" ng-model="templateObj.path" class="form-control" >
					<div class="input-group-btn">
						<button type="button" class="btn btn-default" ng-click="editShare()"><i class="fa fa-gear"></i></button>
					</div>
				</div>
				<label ng-show="pathError && template.path.$error.required && templateObj.from == '"""),_display_(ReportTemplateType.winshare),format.raw("""'" class="text-center text-danger">The file path can't be empty.</label>
				<label ng-show="winshareError && templateObj.from == '"""),_display_(ReportTemplateType.winshare),format.raw("""'" class="text-center text-danger">Windows Share settings are empty</label>
			</div>
		</div>

		<div class="form-group">
			<label>Output to sheet:</label>
			<input type="text" name="sheet" ng-model="templateObj.sheet" class="form-control" />
			<label ng-show="sheetError" class="text-center text-danger">Sheet name should not be empty.</label>
		</div>

		<div class="form-group">
			<div class="checkbox i-checks">
				<label><input type="checkbox" ng-model="templateObj.sheetContainsTable"><i></i> My sheet contains a table</label>
			</div>
		</div>

		<div class="form-group">
			<label>Table name:</label>
			<input type="text" name="tableName" ng-model="templateObj.tableName" class="form-control" ng-disabled="!templateObj.sheetContainsTable" />
			<label ng-show="templateObj.sheetContainsTable && !templateObj.tableName" class="text-center text-danger">Table name can't be empty</label>
		</div>

		<div class="form-group">
			<div>
				<input id="tableType-1" class="radios-small" type="radio" name="tableType" ng-model="templateObj.tableType" ng-disabled="!templateObj.sheetContainsTable" value=""""),_display_(ReportTemplateTableType.REPLACE),format.raw("""">
				<label for="tableType-1">
					<span class="radioslabel-small">"""),_display_(ReportTemplateTableType.REPLACE.displayName),format.raw("""</span>
				</label>
			</div>
			<div class="radioslabel-inline">
				<input id="tableType-2" class="radios-small" type="radio" name="tableType" ng-model="templateObj.tableType" ng-disabled="!templateObj.sheetContainsTable" value=""""),_display_(ReportTemplateTableType.APPEND),format.raw("""">
				<label for="tableType-2">
					<span class="radioslabel-small">"""),_display_(ReportTemplateTableType.APPEND.displayName),format.raw("""</span>
				</label>
			</div>
		</div>
	</div>
	
	<div class="modal-footer">
		<button type="submit" class="btn btn-sm btn-primary"><i class="fa fa-check text-success"></i> Done</button>
		<button type="button" class="btn btn-sm" ng-click="cancel()">Cancel</button>
	</div>
</form>"""))}
    }
  }

  // Delegates to `apply`, so both entry points return identical markup.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Supplies the renderer as a zero-argument function, which can be passed around and called
  // later. Each call renders a fresh copy.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns this singleton with its precise type, so callers can reach the template object itself
  // rather than only its output.
  def ref: this.type = this

}
