/*
 * Renders a fixed font-size picker as HTML for an AngularJS ui-select. It has no parameters, so
 * every call returns the same markup. apply assembles the fragment, render and f only delegate to
 * apply, and ref hands back the object itself.
 */
package views.html.pages.apps.directives.helpers

import play.twirl.api._
import play.twirl.api.TemplateMagic._

object fontsize extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

    def apply():play.twirl.api.HtmlFormat.Appendable = {
        _display_ {
            {

// The split braces join into "{{...}}" and "{ fsize: $select.search }". The choices therefore
// filter fonts whose fsize matches the search text and sort them by fsize. Selecting a font stores
// its fsize as the model value and calls setSize with it. reset-search-input="false" keeps the
// typed text after a selection.
Seq[Any](format.raw("""<div class="form-group" >
	<label>Font Size: </label>
	<ui-select  class="col-sm-6 pull-right" style="padding: 0px 0px" ng-model="select.size" on-select="setSize($item.fsize)" reset-search-input="false" required="true" >
        <ui-select-match placeholder="Select font ...">
        	<span>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.fsize || $select.search"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
        </ui-select-match>
        <ui-select-choices repeat="font.fsize as font in (fonts | filter: """),format.raw("""{"""),format.raw(""" """),format.raw("""fsize: $select.search """),format.raw("""}"""),format.raw(""" """),format.raw("""| orderBy:'fsize')" refresh="refreshResults($select)" refresh-delay="0">
        	<span>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""font.fsize"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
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
