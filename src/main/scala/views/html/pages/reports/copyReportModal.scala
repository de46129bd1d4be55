/*
 * Renders the HTML of an AngularJS modal for copying a report from one company to another, with
 * Play's i18n Messages as its only input. Almost all the markup is fixed text. The only values
 * filled in on the server are two translated "company required" error messages. Every other
 * binding is left as an Angular expression or scope function for the page's client code to supply,
 * including name, companies, repcodes, reportid, data.*, getReports(), checkCombo(), AddRepCode(),
 * copy() and cancel(). render and f just forward to apply, so all three give the same HTML for the
 * same Messages.
 */
package views.html.pages.reports

/**
 * Singleton template producing HtmlFormat.Appendable output. Mixing in Template1 with Messages as
 * its parameter type makes it a one-argument template, which is how list.scala embeds it.
 */
object copyReportModal extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[play.i18n.Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the page by joining a fixed sequence of pieces. Raw strings pass through unescaped,
   * while the two messages.at lookups go through _display_, which escapes a String as HTML. Both
   * lookups use the same key, so the From and To company errors show identical text.
   */
  def apply/*1.2*/(messages: play.i18n.Messages):play.twirl.api.HtmlFormat.Appendable = {
    // _display_ folds the Seq of pieces into one Appendable. The Seq order is the HTML order, so
    // new markup must be inserted as a piece at the right position.
    _display_ {

// Each Angular {{...}} expression is written out brace by brace as raw text, so it reaches the
// browser unevaluated and Angular fills it in. Rules kept by the markup: both companies are
// required. Changing the To company calls getReports(). The report picker shows only when
// data.newname is true and a To company is chosen, and is required only when data.newname is true.
// The From list filters on inputserverid and matches the search text against code or name. The
// export link builds its URL from the scope's reportid.
Seq(format.raw/*1.24*/("""

"""),format.raw/*3.1*/("""<div class="modal-header">
	<h3 class="modal-title"><i class="fa fa-copy"></i> Copy Report '"""),
format.raw/*4.66*/("""{"""),format.raw/*4.67*/("""{"""),format.raw/*4.69*/("""name"""),format.raw/*4.73*/("""}"""),format.raw/*4.74*/("""}"""),format.raw/*4.76*/("""'</h3>
</div>
<div class="modal-body panel">
	<form name="form" class="form-horizontal" novalidate>
		<div class="form-group">	
			<label class="col-sm-3 control-label">From Company:</label>
			<div class="col-sm-5">
				<ui-select ng-model="data.companyFrom" name="companyFrom" theme="select2" class="form-control" style="width:200px;" required>
					<ui-select-match placeholder="Company Name...">
						<span class="clear-btn-offset">"""),format.raw/*12.39*/("""{"""),format.raw/*12.40*/("""{"""),format.raw/*12.42*/("""$select.selected.code"""),format.raw/*12.63*/("""}"""),format.raw/*12.64*/("""}"""),format.raw/*12.66*/(""" """),format.raw/*12.67*/("""- """),format.raw/*12.70*/("""{"""),format.raw/*12.71*/("""{"""),format.raw/*12.73*/("""$select.selected.name"""),format.raw/*12.94*/("""}"""),format.raw/*12.95*/("""}"""),format.raw/*12.97*/("""</span>
					</ui-select-match>
					<ui-select-choices repeat="comp in companies | filter: """),format.raw/*14.63*/("""{"""),format.raw/*14.64*/(""" """),format.raw/*14.65*/("""inputserverid: inputserverid, code: $select.search, name: $select.search"""),format.raw/*14.136*/("""}"""),format.raw/*14.137*/("""">
						<div>
							<div ng-bind-html="comp.name | highlight: $select.search"></div>
						</div>
					</ui-select-choices>
				</ui-select>
				<p class="help-block error" ng-show="(form.companyFrom.$touched || form.$submitted) && form.companyFrom.$error.required">"""),_display_(messages.at("contacts.form.ngshow.company.required")),format.raw/*20.144*/("""</p>
				<p class="help-block">To copy only the configuration related to the selected company only.</p>
			</div>
		</div>
		<div class="line line-dashed b-b line-lg pull-in"></div>
		<div class="form-group">	
			<label class="col-sm-3 control-label">To Company:</label>
			<div class="col-sm-5">
				<ui-select ng-model="data.companyTo" name="companyTo" theme="select2" class="form-control" style="width:200px;" ng-change="getReports()" required>
					<ui-select-match placeholder="Company Name...">
						<span class="clear-btn-offset">"""),format.raw/*28.39*/("""{"""),format.raw/*28.40*/("""{"""),format.raw/*28.42*/("""$select.selected.code"""),format.raw/*28.63*/("""}"""),format.raw/*28.64*/("""}"""),format.raw/*28.66*/(""" """),format.raw/*28.67*/("""- """),format.raw/*28.70*/("""{"""),format.raw/*28.71*/("""{"""),format.raw/*28.73*/("""$select.selected.name"""),format.raw/*28.94*/("""}"""),format.raw/*28.95*/("""}"""),format.raw/*28.97*/("""</span>
					</ui-select-match>
					<ui-select-choices group-by="repGroup" repeat="comp in companies | filter: $select.search " >
						<div>
							<div ng-bind-html="comp.name | highlight: $select.search"></div>
						</div>
					</ui-select-choices>
				</ui-select>
				<p class="help-block error" ng-show="(form.companyTo.$touched || form.$submitted) && form.companyTo.$error.required">"""),_display_(messages.at("contacts.form.ngshow.company.required")),format.raw/*35.142*/("""</p>
			</div>
		</div>	
		<div class="form-group" ng-show="data.companyTo">
			<label class="col-sm-3 control-label">To Report:</label>
			<div class="col-sm-6">
				<select class="form-control" ng-model="data.newname" ng-options="(!item? 'Same Report Name' : 'New Name/Override') for item in [false, true]"></select>
			</div>
		</div>
		<div class="form-group" ng-show="data.newname && data.companyTo">
			<label class="col-sm-3 control-label">Select New Report:</label>
			<ui-select ng-model="data.report" name="report" class="col-sm-6" theme="select2" ng-click="checkCombo()" ng-disabled="!data.companyTo" ng-required="data.newname">
				<ui-select-match placeholder="Select or search..">"""),format.raw/*45.55*/("""{"""),format.raw/*45.56*/("""{"""),format.raw/*45.58*/("""$select.selected.name"""),format.raw/*45.79*/("""}"""),format.raw/*45.80*/("""}"""),format.raw/*45.82*/("""</ui-select-match>
				<ui-select-choices repeat="myItem in repcodes | filter: $select.search">
					<div>"""),format.raw/*47.11*/("""{"""),format.raw/*47.12*/("""{"""),format.raw/*47.14*/("""myItem.name"""),format.raw/*47.25*/("""}"""),format.raw/*47.26*/("""}"""),format.raw/*47.28*/(""" """),format.raw/*47.29*/("""("""),format.raw/*47.30*/("""{"""),format.raw/*47.31*/("""{"""),format.raw/*47.33*/("""myItem.report"""),format.raw/*47.46*/("""}"""),format.raw/*47.47*/("""}"""),format.raw/*47.49*/(""")</div>
				</ui-select-choices>
				<p class="help-block error" ng-show="(form.report.$touched || form.$submitted) && form.report.$error.required">You should select a report to override/copy to</p>
			</ui-select>
			<a class="btn btn-sm btn-primary" ng-click="AddRepCode()" ng-disabled="!data.companyTo"><i class="i i-plus2"></i> New Code/Name</a>
		</div>
		<div class="form-group">
			<label class="col-sm-3 control-label">Override if exists:</label>
			<div class="col-sm-6">
				<label class="checkbox i-checks col-lg-offset-1" uib-tooltip="Existing report will be overriden if it exists already." tooltip-trigger="mouseenter" ><input type="checkbox" ng-model="data.override"><i></i></label>
		    </div>
		</div>
	</form>
</div>
<div class="modal-footer">
	<a class="btn pull-left" title="Full Export" target="_blank" ng-href="/ui/api/reports/export?reportid="""),format.raw/*61.103*/("""{"""),format.raw/*61.104*/("""{"""),format.raw/*61.106*/("""reportid"""),format.raw/*61.114*/("""}"""),format.raw/*61.115*/("""}"""),format.raw/*61.117*/(""""><i class="glyphicon glyphicon-export"></i> Export Report</a>
	
	<button class="btn btn-md btn-primary" ng-click="copy()"><i class="fa fa-copy"></i> Copy</button>
	<button class="btn btn-md" ng-click="cancel()">Cancel</button>
</div>"""))}
  }

  // Same result as apply; lets callers use the template through the render name.
  def render(messages:play.i18n.Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Exposes apply as a plain Messages => Appendable function value for code that expects a
  // function.
  def f:((play.i18n.Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns this same object, typed as its singleton type.
  def ref: this.type = this

}
