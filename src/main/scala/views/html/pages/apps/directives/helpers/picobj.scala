/*
 * Renders a fixed HTML block for picking or typing an object in a select2-themed ui-select,
 * followed by a thumbnail preview of the chosen object. Nothing is passed in, so apply emits the
 * same text each time. render and f just call apply.
 */
package views.html.pages.apps.directives.helpers

import play.twirl.api._
import play.twirl.api.TemplateMagic._

object picobj extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

    def apply():play.twirl.api.HtmlFormat.Appendable = {
        _display_ {
            {

// Tagging with ENTER as the token lets typed text become a choice via tagTransform. Choices filter
// service by name and bind item.name as the model value, and the match shows selected.name or the
// raw selection when there is no name. The preview appears only when viewpic and mainobj are
// truthy. The image is hidden when isUndefinedOrNull(mainobj.headthumb) holds, and the disable-img
// class is added while disabled is set.
Seq[Any](format.raw("""<div class="form-group">
	<div>
		<ui-select ng-disabled="disabled" tagging="tagTransform" tagging-label="false" tagging-tokens="ENTER" on-select="setobj($item)" ng-model="pobj.mainobj" theme="select2" class="form-control" style="width:100%;">
	 		<ui-select-match placeholder=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""placeholder"""),format.raw("""}"""),format.raw("""}"""),format.raw("""">
	 			<button class="clear-btn" ng-click="clear($event)">
					<span class="glyphicon glyphicon-remove iconhover"></span>
				</button>
				<span class="clear-btn-offset">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.name ? $select.selected.name : $select.selected"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
			</ui-select-match>
			<ui-select-choices repeat="item.name as item in service | filter: """),format.raw("""{"""),format.raw("""name: $select.search"""),format.raw("""}"""),format.raw("""">
				<div>
					<div ng-bind-html="item.name | highlight: $select.search"></div>
					<img style="max-width: 50px;" ng-src=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.headthumb"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" /> 
				</div>
			</ui-select-choices>
		</ui-select>
		
<!-- 	<p class="help-block error" ng-show="(form.logo.$touched || form.$submitted) && form.logo.$error.required">Required</p> -->
	</div>
	<p>
	<div ng-show="viewpic" class="text-center">
		<div class="row">
			<div  ng-class=""""),format.raw("""{"""),format.raw("""'disable-img': disabled"""),format.raw("""}"""),format.raw("""" class="span12" ng-show="mainobj"  tooltip-placement="right" uib-tooltip="Thumbnail"  tooltip-trigger="mouseenter">
				<img ng-show="!isUndefinedOrNull(mainobj.headthumb)"  ng-src=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""mainobj.headthumb"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" />
			</div>
		</div>
	</div>
</div>"""))
            }
        }
    }

    def render(): play.twirl.api.HtmlFormat.Appendable = apply()

    // f wraps apply as a zero-argument function value, so rendering happens only when that
    // function is invoked.
    def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

    // ref returns this singleton typed as this.type, letting callers reach the template object
    // itself rather than its output.
    def ref: this.type = this

}
