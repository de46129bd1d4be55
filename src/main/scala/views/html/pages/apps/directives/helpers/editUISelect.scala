/*
 * Renders a fixed HTML fragment for a labelled AngularJS ui-select dropdown. The label class,
 * label text and select class are filled in later in the browser by Angular interpolation. The
 * template takes no parameters, so apply, render and f return identical markup on every call.
 */
package views.html.pages.apps.directives.helpers

import play.twirl.api._
import play.twirl.api.TemplateMagic._

object editUISelect extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

    def apply():play.twirl.api.HtmlFormat.Appendable = {
        _display_ {
            {

// Each brace is emitted as its own raw piece, and joined they form literal "{{lclass}}",
// "{{label}}" and "{{sclass}}" markers. format.raw passes them through unescaped for Angular to
// resolve. Picking an entry calls setObj with the item and its active index.
Seq[Any](format.raw("""<div class="form-group" >
	<label class=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""lclass"""),format.raw("""}"""),format.raw("""}"""),format.raw("""">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""label"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""</label>
	<ui-select ng-model="list.selected" class=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""sclass"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" on-select="setObj($item,$select.activeIndex)" >
		<ui-select-match placeholder="Select or search..">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
		<ui-select-choices repeat="myItem in listObj | filter: $select.search" refresh="refreshResults($select)" refresh-delay="0">
		<div ng-bind="myItem"></div>
		</ui-select-choices>
	</ui-select>
</div>"""))
            }
        }
    }

    def render(): play.twirl.api.HtmlFormat.Appendable = apply()

    def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

    def ref: this.type = this

}
