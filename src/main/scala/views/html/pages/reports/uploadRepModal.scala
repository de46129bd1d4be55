/*
 * Renders the markup of an upload-report modal dialog and leaves every dynamic part to AngularJS
 * in the browser. The object takes no arguments, so apply returns the same HTML on every call, and
 * render, f and ref only expose that output in other forms. Inside the markup, double-brace
 * expressions, ng-model fields and ng-click handlers tie the form to scope values such as
 * archfile, pageLength, inputserver and reportCode, and to functions such as getReports, upload
 * and cancel. The form collects a .txt report file, a page length, a required input server, a
 * report code and an encoding. Optional .bpf and .rtf files sit in a collapsible advanced section.
 */
package views.html.pages.reports


/**
 * Mixing in Template0 marks this as a template with zero parameters. The HtmlFormat passed to
 * BaseScalaTemplate decides how the pieces in apply are joined and escaped.
 */
object uploadRepModal extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the markup anew on each call. It has no inputs and reads no state, so any two calls
   * give equal HTML.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // _display_ folds the sequence of pieces into one HtmlFormat.Appendable in their given order,
    // so the order of the raw pieces below is exactly the order of the page text.
    _display_ {
// Every piece goes through format.raw, which inserts its text unescaped and so keeps tags,
// attribute quotes and Angular syntax intact. Braces appear as separate one-character pieces, but
// pieces join with nothing between them. For example, the run of pieces for the first badge yields
// {{archfile.filename}} ({{archfile.data.filesize}}) for Angular to fill in. The required input
// server select drives the Required message once it is touched or the form is submitted. The
// Advanced section starts hidden because ng-init sets isCollapsed to true, and each click flips
// it.
Seq[Any](format.raw("""<div class="modal-header">
	<h3 class="modal-title"><i class="fa fa-upload"></i> Upload Report</h3>
</div>
<div class="modal-body panel">
	<form name="form" class="form-horizontal" novalidate>
		<div class="form-group">
			<label class="col-sm-3 control-label">Text File:</label>
			<div class="col-sm-8">
				<div class="preview" ng-show="!isupload && archfile != null">
					<div class="badge">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""archfile.filename"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""("""),format.raw("""{"""),format.raw("""{"""),format.raw("""archfile.data.filesize"""),format.raw("""}"""),format.raw("""}"""),format.raw(""")</div>
				</div>
				<div class="progress" ng-show="isupload">
					<div class="progress-bar progress-bar-striped active" role="progressbar" aria-valuenow=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""uploadpercentbpf"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" aria-valuemin="0" aria-valuemax="100" style="width:"""),format.raw("""{"""),format.raw("""{"""),format.raw("""uploadpercentbpf"""),format.raw("""}"""),format.raw("""}"""),format.raw("""%">
						<span>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""uploadpercentbpf"""),format.raw("""}"""),format.raw("""}"""),format.raw("""% Complete</span>
					</div>
				</div>
				<div class="btn-group" role="group">
					<button class="btn btn-xs btn-primary" ng-file-select ng-model="archfiles" ng-accept="'.txt'" ngf-pattern="'.txt'"  ><i class="fa fa-upload"></i> Browse</button>
				</div>
		    </div>
		</div>
		
		<div class="form-group">
			<label class="col-sm-3 control-label">Page Length:</label>
			<div class="col-sm-4">
				<input type="number" class="form-control" ng-model="pageLength"/>
		    </div>
		</div>
		<div id="advanced">
			
			<!-- The editable Server Select 
			<eui-select list-obj="serversListObj" setfunc="setis" lclass="col-sm-3 control-label" sclass="col-sm-4" ></eui-select>
			-->
			<div class="form-group">
				<label class="col-sm-3 control-label">Input Server:</label>
				<div class="col-sm-4">
					<select class="form-control" ng-model="inputserver" name="inputserver" ng-options="inputServer.name for inputServer in inputServers" ng-change="getReports()" required></select>
					<p class="help-block error" ng-show=" (form.inputserver.$touched || form.$submitted) && form.inputserver.$error.required">Required</p>
			    </div>
			</div>
			
			<!-- 
			<eui-select list-obj="repcodes" setfunc="setfunc" model="reportCode" lclass="col-sm-3 control-label" label="Report Code:" sclass="col-sm-4"></eui-select>
			<eui-select  setfunc="setfunc" model="reportDesc" lclass="col-sm-3 control-label" label="Report Description:" sclass="col-sm-4"></eui-select>	
			<eui-select list-obj="encodings" setfunc="setfunc" model="encoding" lclass="col-sm-3 control-label" label="Encoding:" sclass="col-sm-4"></eui-select>	
			-->
				
			<div class="form-group" >
				<label class="col-sm-3 control-label">Report Code: </label>
				<ui-select ng-model="select.reportcodes" class="col-sm-4" theme="select2" on-select="reportCode = $item" ng-click="checkCombo()">
					<ui-select-match placeholder="Select or search..">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
					<ui-select-choices repeat="myItem in repcodes | filter: $select.search">
						<div ng-bind="myItem"></div>
					</ui-select-choices>
				</ui-select>
				<a class="btn btn-sm btn-primary" ng-click="AddRepCode()"><i class="i i-plus2"></i> Add</a>
			</div>
			
			<div class="form-group" >
				<label class="col-sm-3 control-label">Encoding: </label>
				<ui-select ng-model="select.encoding" class="col-sm-4" theme="select2" on-select="setEncoding($item)"  >
					<ui-select-match placeholder="Select or search..">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
					<ui-select-choices repeat="myItem in encodings | filter: $select.search">
						<div ng-bind="myItem"></div>
					</ui-select-choices>
				</ui-select>
			</div>
			<div>
				<a  href="#" ng-init="isCollapsed = true" ng-click="isCollapsed = !isCollapsed"> + Advanced </a>
				<div uib-collapse="isCollapsed">
					<div class="well well-lg">
						<div class="form-group">
							<label class="col-sm-3 control-label">BPF File:</label>
							<div class="col-sm-8">
								<div class="preview" ng-show="!isuploadbpf && bpffile != null">
									<div class="badge">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""bpffile.filename"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""("""),format.raw("""{"""),format.raw("""{"""),format.raw("""bpffile.data.filesize"""),format.raw("""}"""),format.raw("""}"""),format.raw(""")</div>
								</div>
								<div class="progress" ng-show="isuploadbpf">
									<div class="progress-bar progress-bar-striped active" role="progressbar" aria-valuenow=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""uploadpercentbpf"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" aria-valuemin="0" aria-valuemax="100" style="width:"""),format.raw("""{"""),format.raw("""{"""),format.raw("""uploadpercentbpf"""),format.raw("""}"""),format.raw("""}"""),format.raw("""%">
										<span>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""uploadpercentbpf"""),format.raw("""}"""),format.raw("""}"""),format.raw("""% Complete</span>
									</div>
								</div>
								<div class="btn-group" role="group">
									<button class="btn btn-xs btn-primary" ng-file-select ng-model="bpffiles" ng-accept="'.bpf'" ngf-pattern="'.bpf'"  ><i class="fa fa-upload"></i> Browse</button>
								</div>
						    </div>
						</div>
						<div class="form-group">
							<label class="col-sm-3 control-label">RTF File:</label>
							<div class="col-sm-8">
								<div class="preview" ng-show="!isuploadrtf && rtffile != null">
									<div class="badge">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""rtffile.filename"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""("""),format.raw("""{"""),format.raw("""{"""),format.raw("""rtffile.data.filesize"""),format.raw("""}"""),format.raw("""}"""),format.raw(""")</div>
								</div>
								<div class="progress" ng-show="isuploadrtf">
									<div class="progress-bar progress-bar-striped active" role="progressbar" aria-valuenow=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""uploadpercentrtf"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" aria-valuemin="0" aria-valuemax="100" style="width:"""),format.raw("""{"""),format.raw("""{"""),format.raw("""uploadpercentrtf"""),format.raw("""}"""),format.raw("""}"""),format.raw("""%">
										<span>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""uploadpercentrtf"""),format.raw("""}"""),format.raw("""}"""),format.raw("""% Complete</span>
									</div>
								</div>
								<div class="btn-group" role="group">
									<button class="btn btn-xs btn-primary" ng-file-select ng-model="rtffiles" ng-accept="'.rtf'" ngf-pattern="'.rtf'"  ><i class="fa fa-upload"></i> Browse</button>
								</div>
						    </div>
						</div>						
					</div>
				</div>
			</div>
			
			
		</div>
	</form>
</div>
<div class="modal-footer">
	<button class="btn btn-md btn-primary" ng-click="upload()"><i class="i i-plus2"></i> Upload</button>
	<button class="btn btn-md" ng-click="cancel()">Cancel</button>
</div>"""))}
  }

  // Lets callers that only know the generic template type produce output without calling apply
  // directly. It returns exactly what apply returns.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Wraps apply in a zero-argument function value, so the template can be passed wherever a () =>
  // Appendable is expected. Each call of that function renders the markup again.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns this same singleton, typed as its own singleton type, so whoever receives it can still
  // reach apply, render and f.
  def ref: this.type = this

}
