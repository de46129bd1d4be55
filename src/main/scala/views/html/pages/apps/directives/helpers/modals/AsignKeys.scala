/*
 * Renders a fixed modal dialog for splitting keys: a searchable key-type picker with add and
 * delete buttons, two rows that open marking of the first-page and other-page keys, and Done and
 * Cancel buttons. The template takes no input and produces the same markup on every call. All of
 * its behaviour comes from AngularJS directives in the markup, which call scope functions such as
 * setReportType, addDocType, openMarkKey, ok and cancel in the browser. The apply, render and f
 * entry points all yield the same HTML.
 */
package views.html.pages.apps.directives.helpers.modals

import play.twirl.api._
import play.twirl.api.TemplateMagic._

object AsignKeys extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Each double-brace pair is written as separate raw pieces, so Angular interpolations such as
// $select.selected.name reach the browser as literal text and are evaluated there, not on the
// server. The check icons appear only once the browser-side key's to value exceeds 1.
Seq[Any](format.raw("""<div class="main-border modal-border">
	<div class="app-header modal-header-spec"></div>
	<div class="modal-header">
		<h3 class="modal-title">Split Keys</h3>
	</div>
	<div class="modal-body">
		<ul class="list-group">
			<li class="list-group-item form-group"> 
				<ui-select ng-model="select.reportType" on-select="setReportType($item)" theme="select2" class="form-control" style="width:200px;">
					<ui-select-match  placeholder="Select Key Type ... ">
						<div> """),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.name"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""</div>
					</ui-select-match>
					<ui-select-choices  class="list-group-item row" repeat="option in docTypes | filter: $select.search">
						<span class="">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""option.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
						<span class="fa fa-trash" style="position: absolute;right: 0px;" ng-click="delDocType(option)"></span>
					</ui-select-choices>
				</ui-select>
				<button  class="btn fa fa-plus" style="position: absolute;right: 12px; top:13px;" ng-click="addDocType()">Add</button>
			</li>
			<li class="list-group-item">Mark First Page Key <button type="button" class="btn btn-xs pull-right" ng-click="openMarkKey(vars.firstpagekey, 'Report Key - First Page', 'first', false)"><i class="fa fa-check" ng-show="vars.firstpagekey.to > 1"></i> Mark</button></li>
			<li class="list-group-item">Mark Other Page Key <button type="button" class="btn btn-xs pull-right" ng-click="openMarkKey(vars.otherpagekey, 'Report Key - Other Page', 'last', false)"><i class="fa fa-check" ng-show="vars.otherpagekey.to > 1"></i> Mark</button></li>
		</ul>
	</div>
	<div class="modal-footer">
		<button class="btn btn-primary" ng-click="ok()">Done</button>
		<button class="btn" ng-click="cancel()">Cancel</button>
	</div>
</div>"""))
      }
    }
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Exposes apply as a zero-argument function value, for callers that take a template as a
  // function.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
