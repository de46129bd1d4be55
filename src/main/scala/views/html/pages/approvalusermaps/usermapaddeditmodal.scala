/*
 * Produces the HTML of the modal used to create or edit an approval user map, which ties a buyer,
 * an approval map and a company to a list of amount-range rules. As in the rule modal, Scala only
 * fills localized labels through messages.at. All {{ }} expressions, ng-model bindings and button
 * handlers are left for AngularJS to resolve against the scope object umap and the rules array.
 * The rules themselves are not edited in this markup; it lists them and hands edit and delete
 * requests to editRule and delRule by row index. The footer button text comes from btnLabel, so
 * the same markup serves both adding and editing.
 */
package views.html.pages.approvalusermaps

import play.i18n._
import play.twirl.api.{BaseScalaTemplate, Format}

/**
 * Template object with the same apply, render, f and ref shape as the rule modal; only the markup
 * differs.
 */
object usermapaddeditmodal extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Deleted rules stay in the rules array and are only hidden through ng-show on rule.deleted. The
   * $index passed to editRule and delRule therefore counts hidden rows too, and it matches the
   * position in the full array. Add New Rule is disabled once actualRuleLength exceeds 6, which
   * allows at most seven rules. The tooltip with that limit is switched on by the same
   * actualRuleLength count.
   */
  def apply(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    // _display_ joins the Seq of raw and escaped pieces into one Appendable in sequence order, so
    // the order of the pieces is the order of the page.
    _display_ {

// The map and company fields show a required error after the field is touched or the form is
// submitted, keyed by their name attributes. The buyer select is marked required but has no name,
// so no message is tied to it. Choosing a map fires mapChange() through on-select. The company
// select is locked when contact.id is above zero or blockcomany is truthy. The Levels column shows
// rule.levelsStr as stored on each rule; the text is not built from the steps here, so scope code
// has to fill it in. Values from messages.at are HTML-escaped by _display_, while the fixed
// English text and the tooltip wording are raw literals.
Seq(format.raw("""

"""),format.raw("""<div class="modal-header">
	<h3 class="modal-title">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""actionLabel"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""Approval User Map</h3>
</div>
<div class="modal-body">
	<div class="wrapper-lg">
		<form name="form" class="form-horizontal" novalidate show-validation>
			<div class="form-group">
				<label class="col-sm-3 control-label">Buyer:</label>
				<ui-select ng-model="umap.buyer" theme="select2" class="col-sm-3form-control" style="width:170px; margin-left:15px;" required>
					<ui-select-match placeholder="Select or search for user in the list..."><img style="max-height:19px;" ng-src=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.profilepic.thumbnail"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" class="img-circle" /> """),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.username"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
					<ui-select-choices class="list-group-item" repeat="user in users | filter: $select.search">
						<div>
							<img ng-src=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""user.profilepic.thumbnail"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" class="img-circle" style="max-height:19px;" /> """),format.raw("""{"""),format.raw("""{"""),format.raw("""user.username"""),format.raw("""}"""),format.raw("""}"""),format.raw("""
						"""),format.raw("""</div>
					</ui-select-choices>
				</ui-select>
			</div>
			<div class="form-group">
				<label class="col-sm-3 control-label">"""),_display_(messages.at("approval.map.name")),format.raw(""":</label>
				<ui-select ng-model="umap.map" on-select="mapChange()" theme="select2" class="col-sm-3form-control" name="map" style="width:170px; margin-left:15px;" required>
					<ui-select-match placeholder="Select or search for map in the list..."><img style="max-height:19px;" ng-src=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.profilepic.thumbnail"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" class="img-circle" /> """),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
					<ui-select-choices class="list-group-item" repeat="map in maps | filter: $select.search">
						<div>
							"""),format.raw("""{"""),format.raw("""{"""),format.raw("""map.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""
						"""),format.raw("""</div>
					</ui-select-choices>
				</ui-select>
				<p class="help-block error" ng-show="(form.map.$touched || form.$submitted) && form.map.$error.required">Map is required</p>
			</div>			
			<div class="form-group">	
				<label class="col-sm-3 control-label">Company:</label>
				<div class="col-sm-5">
					<ui-select ng-model="umap.company" ng-disabled="contact.id > 0 || blockcomany" theme="select2" class="form-control" name="company" style="width:200px;" required>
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
			<div>
				<br/>
				<div id="listRules">
					<div tooltip-placement="right" uib-tooltip="you can only add 7 Rules" tooltip-trigger="mouseenter" tooltip-enable="actualRuleLength > 6">
						<button ng-disabled="actualRuleLength > 6" class="btn btn-primary btn-sm pull-right" ng-click="addRule()" >+ Add New Rule</button>
					</div>
					<h3>Rules List</h3>
					<table class="table table-bordered">
						<tr>
							<th>"""),_display_(messages.at("approval.rule.from")),format.raw("""</th>
							<th>"""),_display_(messages.at("approval.rule.to")),format.raw("""</th>
							<th>"""),_display_(messages.at("approval.rule.currency")),format.raw("""</th>
							<th>"""),_display_(messages.at("approval.rule.levels")),format.raw("""</th>
							<th style="width:130px;">"""),_display_(messages.at("reports.editor.modalsarchive.actions")),format.raw("""</th>
						</tr>
						
						<tr ng-repeat="rule in rules" ng-show="!rule.deleted">
							<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""rule.fromamount"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
							<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""rule.toamount"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
							<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""rule.currency.code"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
							<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""rule.levelsStr"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
							<td>
								<div class="btn-group" role="group">
									<button class="btn btn-xs" ng-click="editRule($index)"><i class="fa fa-pencil-square-o"></i> """),_display_(messages.at("reports.editor.modalsarchive.button.edit")),format.raw("""</button>
									<button class="btn btn-xs btn-danger" ng-click="delRule($index)"><i class="fa fa-times"></i> """),_display_(messages.at("reports.editor.modalsarchive.button.delete")),format.raw("""</button>
								</div>
							</td>
						</tr>
					</table>
				</div>
			</div>					
		</form>
	</div>
</div>
<div class="modal-footer">
	<button class="btn btn-primary" ng-click="processForm()"><i class="fa fa-plus"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""btnLabel"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</button>
	<button class="btn" ng-click="cancel()">Cancel</button>
</div>"""))}
  }

  // Delegates to apply, so callers that hold the template as a Template1 get identical output.
  def render(messages: Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Exposes the template as a plain function from Messages to HTML, for code that passes templates
  // around as values.
  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns this singleton with its exact singleton type.
  def ref: this.type = this

}
