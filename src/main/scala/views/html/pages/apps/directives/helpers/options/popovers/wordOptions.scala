/*
 * Renders a fixed HTML popover of Word conversion options: a searchable paper-type picker plus top
 * and left margin inputs in points. The paper type binds to transform[transform.convertType], so
 * the key written depends on the current convert type. Margins go through parent-scope fields and
 * change handlers. Enter or an outside click calls closePopover().
 */
package views.html.pages.apps.directives.helpers.options.popovers

import play.twirl.api._

object wordOptions extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the markup from raw chunks; there is no parameter, so the output is constant.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The choices come from services.papertype, filtered by the search text. A margin input gets the
// text-info class when the matching transform.word margin equals -1. Edits go to
// $parent.wordTopMargin or wordLeftMargin and then trigger setTopmargin() or setLeftmargin().
Seq[Any](format.raw/*1.1*/("""<div  click-anywhere-but-here="closePopover()" >
	<div class="form-group" style="width: 150px">
		<label>Paper Type:</label> 
		<ui-select ng-model="transform[transform.convertType].paperType" theme="select2" class="form-control exclude" style="width:100%;" >
			<ui-select-match placeholder="Select or search a Paper Type in the list...">"""),format.raw/*4.79*/("""{"""),format.raw/*4.80*/("""{"""),format.raw/*4.81*/("""$select.selected.name"""),format.raw/*4.102*/("""}"""),format.raw/*4.103*/("""}"""),format.raw/*4.104*/("""</ui-select-match>
			<ui-select-choices repeat="item in services.papertype | filter: $select.search">
				<div ng-bind-html="item.name | highlight: $select.search"></div>
				<small ng-bind-html="item.name | highlight: $select.search"></small>
			</ui-select-choices>
		</ui-select>
	</div>
	<div class="form-group">
		<label>Top Margin: (pt)</label>
		<input my-enter="closePopover()" type = "number" ng-class = """"),format.raw/*13.65*/("""{"""),format.raw/*13.66*/("""'text-info': transform.word.topMargin == -1"""),format.raw/*13.109*/("""}"""),format.raw/*13.110*/("""" ng-change="setTopmargin()" ng-model="$parent.wordTopMargin" class="form-control">
	</div>
	<div class="form-group">
		<label>Left Margin: (pt)</label> 
		<input my-enter="closePopover()" type = "number" ng-class = """"),format.raw/*17.65*/("""{"""),format.raw/*17.66*/("""'text-info': transform.word.leftMargin == -1"""),format.raw/*17.109*/("""}"""),format.raw/*17.110*/("""" ng-change="setLeftmargin()" ng-model="$parent.wordLeftMargin" class="form-control">
	</div>
</div>"""))}
    }
  }

  // Delegates to apply to fulfil Template0's render contract.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Exposes rendering as a deferred zero-argument function.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns the object itself.
  def ref: this.type = this

}
