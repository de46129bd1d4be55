/*
 * Builds the HTML for a modal dialog that imports report data. The dialog has a zip upload control
 * with a progress bar, source and target company pickers, optional database connection and schema
 * pickers, an original-code switch, and Import and Cancel buttons. Only two validation messages
 * depend on the server side; they are looked up through the Messages argument. The {{...}}
 * bindings, ng-show conditions and the import() and cancel() calls are left in the markup for an
 * AngularJS scope in the browser to resolve. apply produces the markup, render and f forward to
 * it, and ref returns the object itself.
 */
package views.html.pages.reports

import play.i18n._

/**
 * The object is a singleton template that takes exactly one argument, a Messages, as Template1
 * declares. Because HtmlFormat is the format, strings passed through _display_ are HTML-escaped,
 * while format.raw pieces are inserted verbatim.
 */
object ImportModal extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * The messages argument is read only to resolve the key contacts.form.ngshow.company.required.
   * That message is used twice, under the source company picker and under the target company
   * picker, so both show the same localized text.
   */
  def apply/*1.2*/(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    // _display_ concatenates every element of the Seq below, in order, into a single
    // HtmlFormat.Appendable, which apply returns.
    _display_ {
      {



Seq[Any](format.raw/*1.19*/("""

"""),format.raw/*3.1*/("""<div class="modal-header">
	<h3 class="modal-title">Import Report Data</h3>
</div>
<div class="modal-body panel">
	<form name="form" class="form-horizontal" novalidate>
		<div class="form-group">
			<label class="col-sm-4 control-label">Import File:</label>
			<div class="col-sm-6">
				<div class="preview" ng-show="!isupload && archfile != null">
					<div class="badge">"""),format.raw/*10.25*/("""{"""),format.raw/*10.26*/("""{"""),format.raw/*10.27*/("""archfile.filename"""),format.raw/*10.44*/("""}"""),format.raw/*10.45*/("""}"""),format.raw/*10.46*/(""" """),format.raw/*10.47*/("""("""),format.raw/*10.48*/("""{"""),format.raw/*10.49*/("""{"""),format.raw/*10.50*/("""archfile.data.filesize"""),format.raw/*10.72*/("""}"""),format.raw/*10.73*/("""}"""),format.raw/*10.74*/(""")</div>
				</div>
				<div class="progress" ng-show="isupload">
					<div class="progress-bar progress-bar-striped active" role="progressbar" aria-valuenow=""""),format.raw/*13.99*/("""{"""),format.raw/*13.100*/("""{"""),format.raw/*13.101*/("""uploadpercent"""),format.raw/*13.114*/("""}"""),format.raw/*13.115*/("""}"""),format.raw/*13.116*/("""" aria-valuemin="0" aria-valuemax="100" style="width:"""),format.raw/*13.171*/("""{"""),format.raw/*13.172*/("""{"""),format.raw/*13.173*/("""uploadpercent"""),format.raw/*13.186*/("""}"""),format.raw/*13.187*/("""}"""),format.raw/*13.188*/("""%">
						<span>"""),format.raw/*14.13*/("""{"""),format.raw/*14.14*/("""{"""),format.raw/*14.15*/("""uploadpercent"""),format.raw/*14.28*/("""}"""),format.raw/*14.29*/("""}"""),format.raw/*14.30*/("""% Complete</span>
					</div>
				</div>
				<div class="btn-group" role="group">
					<button class="btn btn-xs btn-primary" ng-file-select ng-model="archfiles" ng-accept="'*.zip'"><i class="fa fa-upload"></i> Upload</button>
					<button class="btn btn-xs btn-danger" ng-click="archfile = null" ng-disabled="archfile == null">Remove</button>
				</div>
		    </div>
		</div>
		<div class="form-group">	
			<label class="col-sm-3 control-label">Source Company:</label>
			<div class="col-sm-5">
				<ui-select ng-model="data.srcCompany" name="companyFrom" theme="select2" class="form-control" style="width:200px;" ng-disabled="archfile == null" required>
					<ui-select-match placeholder="Company Name...">
						<span class="clear-btn-offset">"""),format.raw/*29.38*/("""{"""),format.raw/*29.39*/("""{"""),format.raw/*29.40*/("""$select.selected.code"""),format.raw/*29.61*/("""}"""),format.raw/*29.62*/("""}"""),format.raw/*29.63*/(""" """),format.raw/*29.64*/("""- """),format.raw/*29.67*/("""{"""),format.raw/*29.68*/("""{"""),format.raw/*29.69*/("""$select.selected.name"""),format.raw/*29.90*/("""}"""),format.raw/*29.91*/("""}"""),format.raw/*29.92*/("""</span>
					</ui-select-match>
					<ui-select-choices repeat="comp in srcComps | filter: $select.search ">
						<div>
							<div ng-bind-html="comp.name | highlight: $select.search"></div>
						</div>
					</ui-select-choices>
				</ui-select>
				<p class="help-block error" ng-show="(form.companyFrom.$touched || form.$submitted) && form.companyFrom.$error.required">"""),_display_(/*37.101*/messages/*37.109*/.at("contacts.form.ngshow.company.required")),format.raw/*37.153*/("""</p>
			</div>
		</div>	
		<div class="line line-dashed b-b line-lg pull-in"></div>
		<div class="form-group">	
			<label class="col-sm-3 control-label">Target Company:</label>
			<div class="col-sm-5">
				<ui-select ng-model="data.companyTo" name="companyTo" theme="select2" class="form-control" style="width:200px;" ng-disabled="archfile == null || data.srcCompany == null" required>
					<ui-select-match placeholder="Company Name...">
						<span class="clear-btn-offset">"""),format.raw/*45.38*/("""{"""),format.raw/*45.39*/("""{"""),format.raw/*45.40*/("""$select.selected.code"""),format.raw/*45.61*/("""}"""),format.raw/*45.62*/("""}"""),format.raw/*45.63*/(""" """),format.raw/*45.64*/("""- """),format.raw/*45.67*/("""{"""),format.raw/*45.68*/("""{"""),format.raw/*45.69*/("""$select.selected.name"""),format.raw/*45.90*/("""}"""),format.raw/*45.91*/("""}"""),format.raw/*45.92*/("""</span>
					</ui-select-match>
					<ui-select-choices group-by="repGroup" repeat="comp in companies | filter: $select.search ">
						<div>
							<div ng-bind-html="comp.name | highlight: $select.search"></div>
						</div>
					</ui-select-choices>
				</ui-select>
				<p class="help-block error" ng-show="(form.companyTo.$touched || form.$submitted) && form.companyTo.$error.required">"""),_display_(/*53.103*/messages/*53.111*/.at("contacts.form.ngshow.company.required")),format.raw/*53.155*/("""</p>
				<p class="help-block error" ng-show="data.srcCompany == null">You must select a company to import the dump from.</p>
			</div>
		</div>
		<div class="form-group" ng-show="builder && dbconnections.length > 0">
			<label class="col-sm-3 control-label">DB Connection:</label>
			<div class="col-sm-5">
				<ui-select ng-model="data.db" theme="select2" name="db" class="form-control" style="width:100%;" on-select="dbSelected($item)" ng-required="builder">
					<ui-select-match placeholder="Select a DB Connection for Queries"><i class="fa fa-database"></i> """),format.raw/*63.102*/("""{"""),format.raw/*63.103*/("""{"""),format.raw/*63.104*/("""$select.selected.name"""),format.raw/*63.125*/("""}"""),format.raw/*63.126*/("""}"""),format.raw/*63.127*/("""</ui-select-match>
					<ui-select-choices repeat="dbserver in dbconnections | filter: """),format.raw/*64.70*/("""{"""),format.raw/*64.71*/("""name: $select.search"""),format.raw/*64.91*/("""}"""),format.raw/*64.92*/("""">
						<div ng-bind-html="dbserver.name | highlight: $select.search"></div>
						<small><i class="fa fa-database"></i> """),format.raw/*66.46*/("""{"""),format.raw/*66.47*/("""{"""),format.raw/*66.48*/("""dbserver.type"""),format.raw/*66.61*/("""}"""),format.raw/*66.62*/("""}"""),format.raw/*66.63*/("""</small>
					</ui-select-choices>
				</ui-select>
				<p class="help-block error text-danger" ng-show="form.db.$touched && form.db.$error.required">You must enter a valid db connection</p>
			</div>
		</div>
		<div class="form-group" ng-show="builder && data.db != null">
			<label class="col-sm-3 control-label">DB Schema:</label>
			<div class="col-sm-5">
				<ui-select ng-model="data.dbSchema" theme="select2" name="dbSchema" class="form-control" style="width:100%;" ng-required="builder">
					<ui-select-match placeholder="Select a DB Connection Schema to use"><i class="fa fa-database"></i> """),format.raw/*75.103*/("""{"""),format.raw/*75.104*/("""{"""),format.raw/*75.105*/("""$select.selected.name"""),format.raw/*75.126*/("""}"""),format.raw/*75.127*/("""}"""),format.raw/*75.128*/("""</ui-select-match>
					<ui-select-choices repeat="dbSchema in dbSchemas | filter: """),format.raw/*76.65*/("""{"""),format.raw/*76.66*/("""enabled: true, name: $select.search"""),format.raw/*76.102*/("""}"""),format.raw/*76.103*/("""">
						<div ng-bind-html="dbSchema.name | highlight: $select.search"></div>
						<small><i class="fa fa-database"></i> """),format.raw/*78.46*/("""{"""),format.raw/*78.47*/("""{"""),format.raw/*78.48*/("""dbSchema.type"""),format.raw/*78.61*/("""}"""),format.raw/*78.62*/("""}"""),format.raw/*78.63*/("""</small>
					</ui-select-choices>
				</ui-select>
				<p class="help-block error text-danger" ng-show="form.dbSchema.$touched && form.dbSchema.$error.required">You must enter a valid db schema</p>
			</div>
		</div>
		<div class="form-group">
			<label class="col-sm-4 control-label">Original Report Code:</label>
			<div class="col-sm-8">
				<label class="switch" style="margin-top:7px;">
					<input type="checkbox" ng-model="data.origcode"><span></span>
				</label>
		    </div>
		</div>
	</form>
</div>
<div class="modal-footer">
	<button class="btn btn-md btn-primary" ng-click="import()"><i class="i i-plus2"></i> Import</button>
	<button class="btn btn-md" ng-click="cancel()">Cancel</button>
</div>"""))
      }
    }
  }

  // render calls apply with the same argument, so both return identical markup for a given
  // Messages.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // f wraps apply in a function value of type Messages => Appendable, which lets the template be
  // passed where a function is expected. Each call goes through apply.
  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // ref returns this object typed as its own singleton type, so callers can reach the template
  // object itself rather than a rendered result.
  def ref: this.type = this

}
