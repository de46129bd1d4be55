/*
 * Renders the settings modal for an output job as an HTML fragment whose behaviour comes almost
 * entirely from AngularJS bindings that run in the browser. The server adds only a few values:
 * localized Edit and Delete labels from the Messages argument, the date pattern from
 * AppConfig.htmldisplaydate, the two AppMapSelectionType option values and the fixed labels VAR1
 * to CURRENCY; the rest is literal markup. render and f both delegate to apply, and ref returns
 * the object itself, so there is no shared state and no order of calls to keep. The markup reads
 * scope names such as opentab, isAttach, builder, addonApproval, vars, attachments and
 * approvalSet.
 */
package views.html.pages.apps.directives.helpers.modals

import _root_.play.i18n.Messages
import _root_.com.draradex.core.helpers.AppConfig
import models.reports.configs.AppMapSelectionType

/**
 * Singleton template with one Messages parameter that yields HtmlFormat.Appendable. Passing
 * HtmlFormat to BaseScalaTemplate sets the escaping rules: a plain value given to _display_ is
 * HTML-escaped, while format.raw text is written exactly as given. Template1 fixes the
 * one-argument signature that render and f implement. The object declares no fields, so each call
 * depends only on its Messages argument.
 */
object Mergc extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the whole modal in one pass by handing _display_ a Seq of markup pieces in page order,
   * with server values spliced between them. messages is used only for the Edit and Delete labels
   * in each attachment row, through messages.at with keys under
   * reports.editor.DistAttachments.listattachments.button. Each of the three Concatenate rows
   * depends on its onServer checkbox. When it is checked, the row shows a disabled fileName field
   * and an Upload button that accepts .pdf. When it is unchecked, the row shows an editable path
   * field and a Browse button that calls ConcatserverBrowse with the row's name.
   */
  def apply(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    // _display_ merges the Seq into one HtmlFormat.Appendable, adding pieces that are already
    // Appendables as they are. The server values inside are plain values, so they are
    // HTML-escaped. AppConfig.htmldisplaydate becomes the pattern of Angular's date filter in each
    // database variable's Updated and Created cells. AppMapSelectionType.USERMAP and MANUAL become
    // the option values of Map Selection, so approvalSet.mapSelection holds their text form. Each
    // Mark button in the Variables pane shows a check mark once that entry's to field is greater
    // than 1.
    _display_ {
      {

// Braces are written through separate format.raw("{") and format.raw("}") pieces, so Angular
// interpolations like {{namePreview}} and object literals like concatAtBegin = {} reach the
// browser unchanged. ng-init starts opentab at 'general'. When builder is true, the Variables link
// is greyed and clicking it sets opentab back to 'general'. When addonApproval is false, the
// Approval link gets an empty data-toggle and also falls back to 'general'. With isAttach true,
// the tab list is hidden, the General pane cannot be active, the Attachments pane is forced active
// and the title reads Attachment.
Seq[Any](format.raw("""

"""),format.raw("""<div class="main-border modal-border">
	<div class="app-header modal-header-spec"></div>
	<div class="modal-header">
		<h3 class="modal-title"><i class="fa fa-gear"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""isAttach? 'Attachment': 'Settings'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</h3>
	</div>
	<div class="modal-body">
		<ul ng-hide="isAttach" class="nav nav-tabs m-b-n-xxs " ng-init="opentab = 'general'">
			<li ng-class=""""),format.raw("""{"""),format.raw("""'active': opentab == 'general'"""),format.raw("""}"""),format.raw(""""><a href="#general" data-toggle="tab" class="m-l" ng-click="opentab = 'general'"><i class="fa fa-gear"></i> General</a></li>
			<li ng-class=""""),format.raw("""{"""),format.raw("""'active': (opentab == 'variables'), disabled: builder"""),format.raw("""}"""),format.raw(""""><a href="" ng-style="builder ? """),format.raw("""{"""),format.raw("""color:'#ececec'"""),format.raw("""}"""),format.raw(""": """),format.raw("""{"""),format.raw("""}"""),format.raw("""" data-target="#vars" ng-click="opentab = !builder ? 'variables' : 'general'"><i class="fa fa-magic"></i> Variables</a></li>
			<li ng-class=""""),format.raw("""{"""),format.raw("""'active': (opentab == 'attach')"""),format.raw("""}"""),format.raw(""""><a href="" data-target="#attach" ng-click="opentab = 'attach'"><i class="fa fa-chain"></i> Attachments</a></li>
			<li ng-class=""""),format.raw("""{"""),format.raw("""'active': (opentab == 'concat')"""),format.raw("""}"""),format.raw(""""><a href="" data-target="#addattachment" ng-click="opentab = 'concat'"><i class="fa fa-code-fork"></i> Concatenate</a></li>
			"""),format.raw("""
			"""),format.raw("""<li ng-class=""""),format.raw("""{"""),format.raw("""'active': (opentab == 'approval' && addonApproval), disabled: !addonApproval"""),format.raw("""}"""),format.raw(""""><a href="" ng-style="!addonApproval ? """),format.raw("""{"""),format.raw("""color:'#ececec'"""),format.raw("""}"""),format.raw(""": """),format.raw("""{"""),format.raw("""}"""),format.raw("""" data-target="#approval" data-toggle=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""!addonApproval ? '' : 'tab'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" ng-click="opentab = addonApproval ? 'approval' : 'general'"><i class="fa fa-handshake-o"></i> Approval</a></li>
		</ul>
		<div class="tab-content">
			<br/>
			<div class="tab-pane " ng-class=""""),format.raw("""{"""),format.raw("""'active': (opentab == 'general' && !isAttach)"""),format.raw("""}"""),format.raw("""">
				<div class="mergc-general-cat">
					<label><i class="i i-file"></i> Output File Name</label>
					<br>
					<span>Preview:</span>
					<br>
					<pre class="mergc-general-preview" >"""),format.raw("""{"""),format.raw("""{"""),format.raw("""namePreview"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</pre>
					<div>
						<button class="btn" ng-click="AddFileNameModal()">File Name Builder</button>
					</div>
				</div>
				<br>
				<div class="mergc-general-cat">
					<label><i class="i i-clock2"></i> Smart Engine</label>
					<br>
					<div class="checkbox i-checks">
                       <label>
                         <input ng-disabled="!ismm" type="checkbox" ng-model="sendLog">
                         <i></i>
                        Send log by email
                       </label>
                     </div>
                     
                     <div class="checkbox i-checks">
                       <label>
                         <input ng-disabled="!ismm" type="checkbox" ng-model="testMode">
                         <i></i>
                        Test Mode
                       </label>
                     </div>
                     
                     <div class="checkbox i-checks">
                       <label>
                         <input ng-disabled="!ismm" type="checkbox" ng-model="noReportAttached">
                         <i></i>
                        No Report Attached
                       </label>
                     </div>   
				</div>
			 </div>
			<div class="tab-pane"  ng-class=""""),format.raw("""{"""),format.raw("""'active': opentab == 'variables'"""),format.raw("""}"""),format.raw("""">
				<div ng-hide="builder">
					<ul class="list-group">
						<li class="list-group-item">
							<span class="label label-primary">&lt;"""),_display_(("VAR1")),format.raw("""&gt;</span>
							<button type="button" class="btn btn-xs pull-right" ng-click="openMarkKey(vars.var1, 'Mark VAR 1', 'first', true)"><i class="fa fa-check" ng-show="vars.var1.to > 1"></i> Mark</button>
						</li>
						<li class="list-group-item">
							<span class="label label-primary">&lt;"""),_display_(("VAR2")),format.raw("""&gt;</span>
							<button type="button" class="btn btn-xs pull-right" ng-click="openMarkKey(vars.var2, 'Mark VAR 2', 'first', true)"><i class="fa fa-check" ng-show="vars.var2.to > 1"></i> Mark</button>
						</li>
						<li class="list-group-item">
							<span class="label label-primary">&lt;"""),_display_(("VAR3")),format.raw("""&gt;</span> <button type="button" class="btn btn-xs pull-right" ng-click="openMarkKey(vars.var3, 'Mark VAR 3', 'first', true)"><i class="fa fa-check" ng-show="vars.var3.to > 1"></i> Mark</button>
						</li>
						<li class="list-group-item">
							<span class="label label-primary">&lt;"""),_display_(("AMOUNT")),format.raw("""&gt;</span>
							<button type="button" class="btn btn-xs pull-right" ng-click="openMarkKey(vars.amount, 'Mark Amount', 'last', false)"><i class="fa fa-check" ng-show="vars.amount.to > 1"></i>Mark</button>
						</li>
						<li class="list-group-item">
							<span class="label label-primary">&lt;"""),_display_(("CURRENCY")),format.raw("""&gt;</span>
							<button type="button" class="btn btn-xs pull-right" ng-click="openMarkKey(vars.currency, 'Mark Currency', 'last', false)"><i class="fa fa-check" ng-show="vars.currency.to > 1"></i> Mark</button>
						</li>
					</ul>
				</div>
				<div class="mergc-variable-db" ng-hide="builder">	
					<button class="btn btn-primary btn-xs pull-right" ng-click="addCustomVar()">+ Add Variable</button>
					<h5><i class="fa fa-chain"></i> Custom Variables</h5>
					<ul class="list-group list-group-striped">
						<li class="list-group-item" ng-repeat="customVar in customVars">
							<span class="label label-primary">&lt;"""),format.raw("""{"""),format.raw("""{"""),format.raw("""customVar.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""&gt;</span>
							
							<div class="btn-group pull-right" role="group">
								<button type="button" class="btn btn-xs" ng-click="editCustomVar(customVar)"><i class="fa fa-check" ng-show="customVar.to > 1"></i> Mark</button>
								<button class="btn btn-xs btn-danger" ng-click="removeCustomVar(customVar)"><i class="fa fa-times"></i></button>
							</div>
						</li>
					</ul>
				</div>
				<br>
				<div class="mergc-variable-db">
					<button class="btn btn-primary btn-sm pull-right" ng-click="addGV()" ng-show="aclPerms.B2OUTPUT_MOD">+ Create Database Variables</button>
					<h5><i class="fa fa-database"></i> Database Variables</h5>
					
					<table class="table table-striped">
						<thead>
							<tr>
								<th>#</th>
								<th>Name</th>
								<th>Actions</th>
								<th>Updated</th>
								<th>Created</th>
							</tr>
						</thead>
						<tbody>
							<tr ng-repeat="gv in DBVars">
								<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""gv.id"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
								<td><span class="label label-primary">&lt;"""),format.raw("""{"""),format.raw("""{"""),format.raw("""gv.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""&gt;</span></td>
								<td>
									<div>
										<button class="btn btn-xs edit" ng-click="EditGV(gv)" ng-disabled="!aclPerms.B2OUTPUT_MOD"><i class="fa fa-edit" ></i> Edit</button>
										<button class="btn btn-xs btn-danger delete" ng-disabled="!aclPerms.B2OUTPUT_MOD" ng-click="deleteGV(gv)"><i class="fa fa-eraser"></i> Delete</button>
									</div>
								</td>
								<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""gv.updated | date:'"""),_display_(AppConfig.htmldisplaydate),format.raw("""'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
								<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""gv.created | date:'"""),_display_(AppConfig.htmldisplaydate),format.raw("""'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>	
							</tr>
						</tbody>
					</table>
				</div>
			</div>
			<div class="tab-pane" ng-class=""""),format.raw("""{"""),format.raw("""'active': (opentab == 'attach' || isAttach)"""),format.raw("""}"""),format.raw("""">
				<button class="btn btn-primary btn-sm pull-right" ng-click="addAttachment()">+ Add New Attachment</button>
				<h3><i class="fa fa-chain"></i> Attachments List</h3>
				<table class="table table-bordered fixed-table">
					<tr>
						<th>#</th>
						<th>Name</th>
						<th>From</th>
						<th>Type</th>
						<th>Actions</th>
					</tr>
					
					<tr ng-repeat="attachment in attachments">
						<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$index + 1"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
						<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""attachment.path"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
						<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""attachment.onServer ? 'Server' : 'Client'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
						<td><span class="label label-primary">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""attachment.folder ? 'Folder' : 'File'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span></td>
						<td>
							<div class="btn-group" role="group">
								<button class="btn btn-xs" ng-click="editAttachment($index)"><i class="fa fa-times"></i> """),_display_(messages.at("reports.editor.DistAttachments.listattachments.button.edit")),format.raw("""</button>
								<button class="btn btn-xs btn-danger" ng-click="deleteattachment($index)"><i class="fa fa-times"></i> """),_display_(messages.at("reports.editor.DistAttachments.listattachments.button.delete")),format.raw("""</button>
							</div>
						</td>
					</tr>
				</table>
			</div>
			<form name="concat" class="tab-pane" autocomplete="off" ng-class=""""),format.raw("""{"""),format.raw("""'active': opentab == 'concat'"""),format.raw("""}"""),format.raw("""">
					<div class="form-group row">
						<label class="col-sm-3 control-label">At the beginning</label>
						<div class="col-sm-7">
							<input type="text" ng-show="concatAtBegin.onServer" ng-disabled="true" name="concatAtBegin" ng-change="unValidPath = false" class="form-control" ng-model="concatAtBegin.fileName" />
							<input type="text" ng-hide="concatAtBegin.onServer" name="concatAtBegin" class="form-control" ng-model="concatAtBegin.path" />
						</div>
						<div class="form-group">
							<button class="btn btn-xs btn-primary" ng-show="concatAtBegin.onServer" name="uploadfile" ng-file-select ng-accept="'.pdf'" ng-model="concatAtBeginFile"><i class="fa fa-upload"></i> Upload</button>
							<button class="btn btn-xs btn-primary" ng-show="!concatAtBegin.onServer" ng-click="ConcatserverBrowse('concatAtBegin')"><i class="fa fa-upload"></i> Browse</button>
							<button class="btn btn-xs btn-default" ng-click="concatAtBegin = """),format.raw("""{"""),format.raw("""}"""),format.raw(""""  ><i class="fa fa-times"></i> Clear</button>
							
							<div class="progress" ng-show="concatAtBegin.concatisupload">
								<div class="progress-bar progress-bar-striped active" role="progressbar" aria-valuenow=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""concatAtBegin.concatuploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" aria-valuemin="0" aria-valuemax="100" style="width:"""),format.raw("""{"""),format.raw("""{"""),format.raw("""concatAtBegin.concatuploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""%">
									<span>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""concatAtBegin.concatuploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""% Complete</span>
								</div>
							</div>
							<label ng-show="uploadError && !concatAtBegin.filename" class="text-center text-danger">No file was uploaded</label>
							
							<div class="checkbox i-checks">
								<label>
									<input type="checkbox" ng-model="concatAtBegin.onServer" />
									<i></i> Upload File
								</label>
							</div>   
						</div>
					</div>
					
					
					<div class="form-group row" >
						<label class="col-sm-3 control-label">At the end</label>
						<div class="col-sm-7">
							<input type="text" ng-show="concatAtEnd.onServer" ng-disabled="true" name="concatAtEnd"  class="form-control" ng-model="concatAtEnd.fileName" />
							<input type="text" ng-hide="concatAtEnd.onServer" name="concatAtEnd" class="form-control" ng-model="concatAtEnd.path" />
						</div>
						<div class="form-group">
							<button class="btn btn-xs btn-primary" ng-show="concatAtEnd.onServer" name="uploadfile" ng-file-select ng-accept="'.pdf'" ng-model="concatAtEndFile"><i class="fa fa-upload"></i> Upload</button>
							<button class="btn btn-xs btn-primary" ng-show="!concatAtEnd.onServer" ng-click="ConcatserverBrowse('concatAtEnd')"><i class="fa fa-upload"></i> Browse</button>
							<button class="btn btn-xs btn-default" ng-click="concatAtEnd = """),format.raw("""{"""),format.raw("""}"""),format.raw(""""  ><i class="fa fa-times"></i> Clear</button>
							
							<div class="progress" ng-show="concatAtEnd.concatisupload">
								<div class="progress-bar progress-bar-striped active" role="progressbar" aria-valuenow=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""concatAtEnd.concatuploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" aria-valuemin="0" aria-valuemax="100" style="width:"""),format.raw("""{"""),format.raw("""{"""),format.raw("""concatAtEnd.concatuploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""%">
									<span>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""concatAtEnd.concatuploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""% Complete</span>
								</div>
							</div>
							<label ng-show="uploadError && !concatAtEnd.filename" class="text-center text-danger">No file was uploaded</label>
							
							<div class="checkbox i-checks">
								<label>
									<input type="checkbox" ng-model="concatAtEnd.onServer" />
									<i></i> Upload File
								</label>
							</div>   
						</div>
					</div>
					
					
					<div class="form-group row">
						<label class="col-sm-3 control-label">After each page</label>
						<div class="col-sm-7">
							<input type="text" ng-show="concatAfterEachPage.onServer" ng-disabled="true" name="concatAfterEachPage"  class="form-control" ng-model="concatAfterEachPage.fileName" />
							<input type="text" ng-hide="concatAfterEachPage.onServer" name="concatAfterEachPage" class="form-control" ng-model="concatAfterEachPage.path" />
						</div>
						<div class="form-group">
							<button class="btn btn-xs btn-primary" ng-show="concatAfterEachPage.onServer" name="uploadfile" ng-file-select ng-accept="'.pdf'" ng-model="concatAfterEachPageFile"><i class="fa fa-upload"></i> Upload</button>
							<button class="btn btn-xs btn-primary" ng-show="!concatAfterEachPage.onServer" ng-click="ConcatserverBrowse('concatAfterEachPage')"><i class="fa fa-upload"></i> Browse</button>

							<button class="btn btn-xs btn-default" ng-click="concatAfterEachPage = """),format.raw("""{"""),format.raw("""}"""),format.raw(""""  ><i class="fa fa-times"></i> Clear</button>
							
							<div class="progress" ng-show="concatAfterEachPage.concatisupload">
								<div class="progress-bar progress-bar-striped active" role="progressbar" aria-valuenow=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""concatAfterEachPage.concatuploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" aria-valuemin="0" aria-valuemax="100" style="width:"""),format.raw("""{"""),format.raw("""{"""),format.raw("""concatAfterEachPage.concatuploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""%">
									<span>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""concatAfterEachPage.concatuploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""% Complete</span>
								</div>
							</div>
							<label ng-show="uploadError && !concatAfterEachPage.filename" class="text-center text-danger">No file was uploaded</label>
							
							<div class="checkbox i-checks">
								<label>
									<input type="checkbox" ng-model="concatAfterEachPage.onServer" />
									<i></i> Upload File
								</label>
							</div>   
						</div>
					</div>

			</form>
			"""),format.raw("""
			
			"""),format.raw("""<div class="tab-pane" ng-class=""""),format.raw("""{"""),format.raw("""'active': (opentab == 'approval')"""),format.raw("""}"""),format.raw("""">
				<div class="mergc-general-cat">
					<label><i class="fa fa-handshake-o"></i> Approval Process</label>
					<br>
					<div class="form-group row">
						<span class="alert alert-warning" ng-show="approvalMsg">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""approvalMsg"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
						<div class="col-sm-4 pull-left">
							<label class="switch" style="margin-top:7px;">
								<input type="checkbox" ng-disabled="approvalMsg" ng-model="approval"><span></span> Enabled
							</label>
						</div>
					</div>
		
					<div class="form-group row">
						<div class="col-sm-4">
							<div class="checkbox i-checks">
								<label><input ng-disabled="!approval" type="checkbox" ng-model="approvalSet.notifyManager"><i></i> Notify Manager</label>
							</div>
						</div>
						<div class="col-sm-4">
							<div class="checkbox i-checks">
								<label><input ng-disabled="!approval" type="checkbox" ng-model="approvalSet.notifyBManager"><i></i> Notify Backup Manager</label>
							</div>
						</div>
					</div>
					<div class="form-group row">
						<div class="col-sm-4">
							<label class="control-label">Map Selection:</label>
							<select class="form-control" ng-model="approvalSet.mapSelection">
								<option value=""""),_display_(AppMapSelectionType.USERMAP),format.raw("""">User Map</option>
								<option value=""""),_display_(AppMapSelectionType.MANUAL),format.raw("""">Manual</option>
							</select>
						</div>
					</div>
				</div>	
				<br/>
				<label><i class="i i-signature"></i> Signature Positions</label>
				<button class="btn btn-xs pull-right" ng-click="addSign()" ng-disabled="!approval || disableAdd"><i class="fa fa-plus"></i> Add Signature</button>
				<br>
				<table class="table table-striped">
					<thead>
						<tr>
							<th>#</th>
							<th>Signature Position</th>
							<th>Action</th>
						</tr>
					</thead>
					<tbody>
						<tr ng-repeat="sign in approvalSet.signsPos">
							<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$index+1"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
							<td>
								<div class="input-group m-b" style="max-width:400px;">
									<input class="col-sm-5 form-control" type="number" ng-disabled="!approval" ng-model="sign.xCo" placeholder='X Pos' />
									<span class="input-group-addon">X</span>
									<input class="col-sm-5 form-control" type="number" ng-disabled="!approval" ng-model="sign.yCo" placeholder='Y Pos'/>
								</div>
							</td>
							<td><button class="btn btn-xs btn-danger delete" ng-click="delSign($index)" ng-disabled="!approval"><i class="fa fa-eraser"></i> Delete</button></td>	
						</tr>
					</tbody>
				</table>
			</div>
		</div>
	</div>
	<div class="modal-footer">
		<button class="btn btn-primary" ng-click="ok()">Done</button>
		<button class="btn" ng-click="cancel()">Cancel</button>
	</div>
</div>"""))
      }
    }
  }

  // Template1's entry point. It forwards its argument unchanged to apply, so for the same Messages
  // it returns exactly the same markup as apply.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Each call returns a new function that captures only this object and forwards to apply. This
  // lets callers pass the template wherever a function from Messages to Appendable is expected,
  // instead of invoking it at once.
  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns this singleton typed as its own singleton type, so a caller holding the result can
  // still reach apply, render and f without a cast.
  def ref: this.type = this

}
