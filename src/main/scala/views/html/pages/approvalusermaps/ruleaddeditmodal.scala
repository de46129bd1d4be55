/*
 * Produces the HTML of a modal dialog for entering one approval rule: an amount range, a currency
 * and an ordered list of approval steps. All field values are bound to an AngularJS scope object
 * named ruleobj. The Scala side inserts only one localized label; everything inside {{ }} is
 * emitted literally for Angular to evaluate in the browser. The scope has to supply actionLabel,
 * currencies, levels and the addStep, removeStep, processFormL and cancelL functions. Callers
 * reach the markup through apply, render or f, which all give the same result for the same
 * Messages.
 */
package views.html.pages.approvalusermaps

import play.i18n._
import play.twirl.api.{BaseScalaTemplate, Format}

/**
 * Twirl template object taking one Messages argument; the HtmlFormat passed to the base class
 * decides how _display_ escapes inserted values.
 */
object ruleaddeditmodal extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Returns the finished HTML; the Messages argument is used only for the currency label.
   */
  def apply(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {

// Braces are written as separate format.raw pieces so that Angular's {{ }} interpolation reaches
// the page unchanged. The one server-evaluated value is messages.at("global.currency"), and
// _display_ HTML-escapes it. The remove button shows only on the last row, and only when that row
// is not also the first, so steps are removed from the end and one always stays. Add Step is
// disabled once uisteps holds seven or more entries.
Seq(format.raw("""

"""),format.raw("""<div class="modal-header">
	<h3 class="modal-title">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""actionLabel"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""Approval User Map Rule</h3>
</div>
<div class="modal-body">
	<form name="form" class="form-horizontal" novalidate>
		<div class="form-group">
			<label class="col-sm-3 control-label">From Amount:</label>
			<div class="col-sm-4">
				<input type="number" class="form-control" ng-model="ruleobj.fromamount"/>
		    </div>
		</div>
		<div class="form-group">
			<label class="col-sm-3 control-label">To Amount:</label>
			<div class="col-sm-4">
				<input type="number" class="form-control" ng-model="ruleobj.toamount"/>
		    </div>
		</div>		
		<div class="form-group">
			<label class="col-sm-3 control-label">"""),_display_(messages.at("global.currency")),format.raw(""":</label>
			<div class="col-sm-5">
				<ui-select ng-model="ruleobj.currency" theme="select2" class="form-control" style="width:100%;">
					<ui-select-match placeholder="Select or search a currency in the list...">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
					<ui-select-choices repeat="item in currencies | filter: $select.search">
						<div ng-bind-html="item.name | highlight: $select.search"></div>
						<small ng-bind-html="item.code | highlight: $select.search"></small>
					</ui-select-choices>
				</ui-select>
			</div>
		</div>	
		<span style="margin-right:10px;"><b>Approval Levels:</b></span>
		<div class="form-group">
			<ul class="list-group no-radius" style="margin:3px;">
			  	<li class="list-group-item" ng-class-odd="'choicesOdd'" ng-class-even="'choicesEven'" data-ng-repeat="step in ruleobj.uisteps">
			   	  <span>Step """),format.raw("""{"""),format.raw("""{"""),format.raw("""$index+1"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
			      <select ng-model="step.name">
			         <option ng-repeat="level in levels" value=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""level.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""level.name"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""- (Manager: """),format.raw("""{"""),format.raw("""{"""),format.raw("""level.manager.displayName"""),format.raw("""}"""),format.raw("""}"""),format.raw(""")</option>
			      </select>
			      <button class="btn btn-xs btn-danger" ng-show="$last && !$first" ng-click="removeStep()"><i class="fa fa-minus-square"></i></button>
			    </li>
			</ul>
			<button class="btn btn-primary btn-xs pull-right" ng-click="addStep()" ng-disabled="ruleobj.uisteps.length > 6"><i class="fa fa-plus-square"></i> Add Step</button>
		</div>			
	</form>
</div>
<div class="modal-footer">
	<button class="btn btn-md btn-primary" ng-click="processFormL()"><i class="i i-plus2"></i> OK</button>
	<button class="btn btn-md" ng-click="cancelL()">Cancel</button>
</div>"""))}
  }

  // Same output as apply; this is the method Template1 callers use.
  def render(messages: Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  def ref: this.type = this

}
