/*
 * Renders the in-page CSV data import form as HTML for an AngularJS page to drive. The form covers
 * company, import type, sample file, upload, options and a start button, with a log panel below
 * it. The single entry point, apply, takes the request's Messages and joins a fixed sequence of
 * raw markup fragments and a few computed values into one HTML result. The client script owns the
 * runtime state the markup reads, such as imp, isupload, uploadpercent, isrunning and logdata;
 * nothing here computes it. The render, f and ref members give the standard template ways of
 * calling or referencing apply.
 */
package views.html.pages.datamanagement

import controllers._
import com.draradex.noms.dataimport.DataImportConfig.ImportType
import play.i18n.Messages
import play.twirl.api.{BaseScalaTemplate, Format}

/* In-page data import tool */
object importData extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  // The {{ ... }} pieces are AngularJS bindings written out as they are
  def apply(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    // _display_ joins the whole sequence, in order, into one HtmlFormat.Appendable, so the
    // fragments below must keep document order.
    _display_ {

// Fixed markup goes through format.raw and is written unescaped. Computed values go through
// _display_: the localized company error text, the ImportType constants and the versioned asset
// URLs. Each pair of AngularJS curly braces is emitted as separate raw pieces, so the browser
// receives literal {{ }} bindings. The same ImportType constant is written into an option value
// and into each ng-show comparison, so a selection reveals only its matching parts. For example,
// choosing Address Book Contacts sets imp.type to ADDRESS_BOOKS. That shows only the address book
// sample link and the Address Book Name field. The ng-init seeds imp.type with BUSINESS_PARTNERS,
// so on first load the business partners sample link is the visible one. Start Import stays
// disabled while imp.file is null or isrunning is true. The Comment group has ng-show="false", so
// it is always hidden while still bound to imp.comment.
Seq[Any](format.raw("""

"""),format.raw("""<div>
	<div class="row">
		<div class="col-sm-7">
			<h3>Import Data Configuration</h3>
			<form name="form" class="form-horizontal" novalidate show-validation>
				<div class="form-group">
					<label class="col-sm-3 control-label">Company:</label>
					<div class="col-sm-5">
						<ui-select ng-model="imp.company" theme="select2" class="form-control" style="width:200px;" required>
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
					<label class="col-sm-3 control-label">Import Type:</label>
					<div class="col-sm-5">
						<select class="form-control" ng-model="imp.type" ng-init="imp.type = '"""),_display_(ImportType.BUSINESS_PARTNERS),format.raw("""'">
							<option value=""""),_display_(ImportType.BUSINESS_PARTNERS),format.raw("""">Business Partners</option>
							<option value=""""),_display_(ImportType.ADDRESS_BOOKS),format.raw("""">Address Book Contacts</option>
							<option value=""""),_display_(ImportType.CONTACTS),format.raw("""">Contacts</option>
						</select>
					</div>
				</div>
				<div class="form-group">
					<label class="col-sm-3 control-label">Sample Data:</label>
					<div class="col-sm-5">
						<div ng-show="imp.type == '"""),_display_(ImportType.BUSINESS_PARTNERS),format.raw("""'">Business Partners Import file: <a target="_blank" class="btn btn-xs" href=""""),_display_(routes.Assets.versioned("files/Importbps.csv")),format.raw("""">Download File</a></div>
						<div ng-show="imp.type == '"""),_display_(ImportType.ADDRESS_BOOKS),format.raw("""'">Address Book Import file: <a target="_blank" class="btn btn-xs" href=""""),_display_(routes.Assets.versioned("files/Importaddressbook.csv")),format.raw("""">Download File</a></div>
						<div ng-show="imp.type == '"""),_display_(ImportType.CONTACTS),format.raw("""'">Contacts Import file: <a target="_blank" class="btn btn-xs" href=""""),_display_(routes.Assets.versioned("files/Importcontacts.csv")),format.raw("""">Download File</a></div>
					</div>
				</div>
				<div class="form-group">
					<label class="col-sm-3 control-label">CSV Import File:</label>
					<div class="col-sm-5">
						<div class="preview" ng-show="!isupload && imp.file != null">
							<div class="badge"><i class="fa """),format.raw("""{"""),format.raw("""{"""),format.raw("""imp.file.icon"""),format.raw("""}"""),format.raw("""}"""),format.raw(""""></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""imp.file.filename"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""(Size: """),format.raw("""{"""),format.raw("""{"""),format.raw("""imp.file.data.filesize"""),format.raw("""}"""),format.raw("""}"""),format.raw(""")</div>
						</div>
						<div class="progress" ng-show="isupload">
							<uib-progressbar style="margin-bottom:0;" class="progress-striped" ng-class=""""),format.raw("""{"""),format.raw("""'active': uploadpercent < 100"""),format.raw("""}"""),format.raw("""" value="uploadpercent" type="info"><i ng-show="uploadpercent < 100">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""uploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""%</i></uib-progressbar>
						</div>
						<div class="btn-group" role="group">
							<button class="btn btn-xs" ng-file-select ng-model="files" ng-accept="'.csv'" uib-tooltip="Upload a csv file with your data" tooltip-trigger="mouseenter" tooltip-placement="right"><i class="fa fa-upload"></i> Upload</button>
						</div>
					</div>
				</div>
				<div class="form-group" ng-show="imp.type == '"""),_display_(ImportType.ADDRESS_BOOKS),format.raw("""'">
					<label class="col-sm-3 control-label">Address Book Name:</label>
					<div class="col-sm-3">
						<input type="text" class="form-control" ng-model="imp.createName" />
					</div>
				</div>
				<div class="form-group">
					<label class="col-sm-3 control-label">Encoding:</label>
					<div class="col-sm-3">
						<input type="text" class="form-control" ng-model="imp.encoding" />
					</div>
				</div>
				<div class="form-group">
					<label class="col-sm-3 control-label">Override Data:</label>
					<div class="col-sm-3">
						<label class="checkbox i-checks col-lg-offset-1" uib-tooltip="Existing data will be override without any ability to restore them!" tooltip-trigger="mouseenter" ><input type="checkbox" ng-model="imp.override"><i></i></label>
					</div>
				</div>
				<div class="form-group">
					<label class="col-sm-3 control-label">Ignore Warnings:</label>
					<div class="col-sm-3">
						<label class="checkbox i-checks col-lg-offset-1"><input type="checkbox" ng-model="imp.ignorewarnings"><i></i></label>
					</div>
				</div>
				<div class="form-group" ng-show="false">
					<label class="col-sm-3 control-label">Comment:</label>
					<div class="col-sm-5">
						<input type="text" class="form-control" ng-model="imp.comment" />
					</div>
				</div>
				<div class="form-group">
					<div class="col-sm-offset-3 col-sm-5">
						<button type="button" class="btn btn-primary" ng-click="runImport()" ng-disabled="imp.file == null || isrunning"><i class="glyphicon glyphicon-road"></i> Start Import <i class="fa fa-spin fa-spinner" ng-show="isrunning"></i></button>
					</div>
				</div>
			</form>
		</div>
		<div class="col-sm-5"></div>
	</div>
	<br/>
	<h3>Log View</h3>

	<pre>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""logdata"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</pre>

</div>
"""))}
  }
  
  // Delegates to apply so the object meets the Template1 render contract; the output is identical
  // to apply's.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)
  
  // Exposes apply as a function value from Messages to the rendered HTML, for callers that need
  // the template as a function.
  def f:(Messages => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)
  
  // Returns this object with its singleton type, so callers can hold the template itself rather
  // than a rendered result.
  def ref: this.type = this
  
}
