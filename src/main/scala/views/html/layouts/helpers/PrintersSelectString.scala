/*
 * Builds the same ui-select printer picker markup as a Twirl HTML template, taking one string that
 * is passed to clean($event,'…') on the clear button. apply builds the output, render and f
 * delegate to it, and ref returns the object itself.
 */
package views.html.layouts.helpers

import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._

object PrintersSelectString extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[String,play.twirl.api.HtmlFormat.Appendable] {

  def apply(model: String):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The choices repeat uses "item.name as item", so the select's bound value is the printer name
// string, and the filter matches $select.search against name only. Twirl's _display_ escapes model
// for HTML before it lands in the quoted clean argument.
Seq[Any](format.raw("""
"""),format.raw("""<ui-select-match placeholder="Select or search a printer in the list...">
	<button class="clear-btn" ng-click="clean($event,'"""),_display_(model),format.raw("""')" >
		<span class="glyphicon glyphicon-remove iconhover"> </span>
	</button>
	<span class="clear-btn-offset"> <i class="fa fa-print"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span> 
	<span class="badge pull-right">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.type"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
</ui-select-match>
<ui-select-choices  repeat="item.name as item in printers | filter: {name: $select.search}">
	<i class="fa fa-print"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""item.name"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""<span class="badge pull-right"> """),format.raw("""{"""),format.raw("""{"""),format.raw("""item.type"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
</ui-select-choices>
"""))
      }
    }
  }

  def render(model:String): play.twirl.api.HtmlFormat.Appendable = apply(model)

  def f:((String) => play.twirl.api.HtmlFormat.Appendable) = (model) => apply(model)

  def ref: this.type = this

}
