/*
 * Renders the migration tab. It holds a form for uploading an archive, picking an input server and
 * setting options, then a read-only log panel and an embedded modal template. Nothing here is
 * bound on the server. Every field, visibility rule and button state is an AngularJS binding on
 * the surrounding scope, which must supply migration, inputServers, companies, isupload,
 * uploadpercent, logdata, openfile, runMigration, tagTransform and repGroup. The object takes no
 * arguments, which is why the page embeds it as migration().
 */
package views.html.pages.datamanagement

import play.twirl.api.{BaseScalaTemplate, Format}
import com.draradex.noms.app.htmhelper._

/**
 * Zero-argument Twirl template; apply, render and f produce identical HTML.
 */
object migration extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * ng-init sets migration.inputserverid to 0. The run button is disabled while migration.file is
   * null or inputserverid is 0, so it stays disabled until an upload has set a file and a real
   * server is chosen. The company picker is shown only while includeMM is truthy and is disabled
   * until a server is selected. Its choices are filtered by the selected server. For example,
   * choosing server 3 lists only companies whose inputserverid is 3.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Double braces are emitted as separate raw fragments so that interpolations such as
// {{migration.file.filename}} appear intact in the output. The file preview shows only when no
// upload is running and a file exists. During an upload the progress bar shows instead, striped
// and labelled with the percentage while uploadpercent is below 100. The closing script element of
// type text/ng-template registers the output of CreateUsersModal, passed through
// HTMLHelper.compress, under the id CreateUsers.html, so scope code can load that markup by that
// id.
Seq[Any](format.raw("""<div>
	<div class="row">
		<div class="col-sm-7">
			<h3>Migrating Data from Baan/LN/ERP</h3>
			<div style="margin:10px 0 10px 0;">Before running a migration, we suggest that you backup your database, and (b2Win Home)/data directory, to prevent any failure in the migration process.</div>
			
			<form name="form" class="form-horizontal" novalidate show-validation>
				<div class="form-group" >
					<label class="col-sm-3 control-label">Migration Data:</label>
					<div class="col-sm-5">
						<div class="preview" ng-show="!isupload && migration.file != null">
							<div class="badge"><i class="fa """),format.raw("""{"""),format.raw("""{"""),format.raw("""migration.file.icon"""),format.raw("""}"""),format.raw("""}"""),format.raw(""""></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""migration.file.filename"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""(Size: """),format.raw("""{"""),format.raw("""{"""),format.raw("""migration.file.data.filesize"""),format.raw("""}"""),format.raw("""}"""),format.raw(""")</div>
						</div>
						<div class="progress" ng-show="isupload">
							<uib-progressbar style="margin-bottom:0;" class="progress-striped" ng-class=""""),format.raw("""{"""),format.raw("""'active': uploadpercent < 100"""),format.raw("""}"""),format.raw("""" value="uploadpercent" type="info"><i ng-show="uploadpercent < 100">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""uploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""%</i></uib-progressbar>
						</div>
						<div class="btn-group" role="group">
							<button class="btn btn-xs" ng-file-select ng-model="files" uib-tooltip="Upload a zip archive of draradex8 or b2win7 directoryfrom $BSE." tooltip-trigger="mouseenter" tooltip-placement="right"><i class="fa fa-upload"></i> Upload</button>
							<button class="btn btn-xs" ng-show="!isupload && migration.file != null" ng-click="openfile()">View File</button>
						</div>
					</div>
				</div>
				<div class="form-group">
					<label class="col-sm-3 control-label">Input Server:</label>
					<div class="col-sm-5">
						<select class="form-control" ng-model="migration.inputserverid" name="inputserverid" ng-options="inputServer.id as inputServer.name for inputServer in inputServers" ng-init="migration.inputserverid = 0" required></select>
					</div>
				</div>
				<div class="form-group">
					<label class="col-sm-3 control-label">Override Data:</label>
					<div class="col-sm-3">
						<label class="checkbox i-checks col-lg-offset-1" uib-tooltip="Existing data will be override without any ability to restore them!" tooltip-trigger="mouseenter" ><input type="checkbox" ng-model="migration.override"><i></i></label>
					</div>
				</div>
				<div class="form-group">
					<label class="col-sm-3 control-label">Include Mail Merge:</label>
					<div class="col-sm-3">
						<label class="checkbox i-checks col-lg-offset-1" uib-tooltip="Include Mail Merge Settings from Baan/LN" tooltip-trigger="mouseenter" ><input type="checkbox" ng-model="migration.includeMM"><i></i></label>
					</div>
				</div>
				<div class="form-group" ng-show="migration.includeMM">
					<label class="col-sm-3 control-label">Company:</label>
					<div class="col-sm-5">
						<ui-select ng-model="migration.comps" theme="select2" class="form-control" tagging="tagTransform" ng-disabled="!migration.inputserverid" multiple>
							<ui-select-match placeholder="Select or Search for companies">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$item.code"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""- """),format.raw("""{"""),format.raw("""{"""),format.raw("""$item.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
							<ui-select-choices group-by="repGroup" repeat="comp.code as comp in companies | filter: """),format.raw("""{"""),format.raw("""inputserverid: migration.inputserverid"""),format.raw("""}"""),format.raw("""">
								<div ng-bind-html="comp.name | highlight: $select.search"></div>
							</ui-select-choices>
						</ui-select>
					</div>
				</div>
				<div class="form-group" ng-show="false">
					<label class="col-sm-3 control-label">Migration Comment</label>
					<div class="col-sm-5">
						<input type="text" class="form-control" ng-model="migration.comment" />
					</div>
				</div>
				<div class="form-group">
					<div class="col-sm-offset-3 col-sm-5">
						<button type="button" class="btn btn-primary" ng-click="runMigration()" ng-disabled="migration.file == null || migration.inputserverid == 0"><i class="glyphicon glyphicon-road"></i> Open Migration Wizard</button>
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
<script type="text/ng-template" id="CreateUsers.html">"""),_display_(HTMLHelper.compress(CreateUsersModal())),format.raw("""</script>"""))
      }
    }
  }

  // Delegates to apply.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Exposes apply as a no-argument function value.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns this same object.
  def ref: this.type = this

}
