/*
 * Renders a collapsible panel of extra Excel options whose controls write straight into
 * defaultobj.transform.excel on the AngularJS scope: a fontsize element for font size, two radio
 * buttons for page orientation and a checkbox for CSV output. One scope flag, isCollapsed, drives
 * the uib-collapse panel and both toggle buttons, and each button flips it. The template takes no
 * parameters, so apply, render and f return the same markup on each call.
 */
package views.html.pages.apps.directives.helpers.options

import play.twirl.api._
import play.twirl.api.TemplateMagic._

object exceloptions extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The orientation values pass through _display_, which escapes them for HTML, but portrait and
// landscape have no special characters, so they appear unchanged. The ng-class braces are emitted
// as separate raw pieces, giving {portrait: ...orientation == 'portrait', landscape:
// ...orientation == 'landscape'}, so when landscape is chosen the right-hand div gets the
// landscape class. The open button shows only while isCollapsed is true and the close button only
// while it is false.
Seq[Any](/*1.2*/format/*1.8*/.raw("""<div  class="more-options">
	<div class="more-option-btn open-btn pull-left" ng-show="isCollapsed"  ng-click="isCollapsed = !isCollapsed"></div>
	<div class="col-xs-12" uib-collapse="isCollapsed">
		<div class="well more-options-contains">
			<fontsize checkedsize="defaultobj.transform.excel.fontSize"></fontsize>
			<!-- Orientation -->
			<div> 
				<div>	
					<input id="excel-orientation-1" class="radios-small" type="radio" name="excelorientation" ng-model="defaultobj.transform.excel.orientation" value=""""),_display_("portrait"),format.raw("""">
					<label for="excel-orientation-1">
					  <span class="radioslabel-small"> """),_display_("portrait"),format.raw(""" """),format.raw("""</span>
					</label>
				</div>
				<div class="radioslabel-inline">
					<input id="excel-orientation-2" class="radios-small" type="radio" name="excelorientation" ng-model="defaultobj.transform.excel.orientation" value=""""),_display_("landscape"),format.raw("""">
					<label for="excel-orientation-2">
					  <span class="radioslabel-small">"""),_display_("landscape"),format.raw("""</span>
					</label>
				</div>		
				<div ng-class=""""),format.raw("""{"""),format.raw("""portrait: defaultobj.transform.excel.orientation  == '"""),_display_("portrait"),format.raw("""' , landscape: defaultobj.transform.excel.orientation  == '"""),_display_("landscape"),format.raw("""'"""),format.raw("""}"""),format.raw("""" class="pull-right"></div>
				<br>
			</div>
			
			<br>
			<div>
				<label>Output Format:</label>
				<div class="form-group">
				<label class="checkboxes distlabel">
					<input type="checkbox" ng-model="defaultobj.transform.excel.csv">
					<i></i> 
					<span class="distspan"> 
						CSV 
					</span>
				</label>	
			</div>
		</div>
		</div>
		<div class="more-option-btn close-btn pull-left" ng-show="!isCollapsed" ng-click="isCollapsed = !isCollapsed"></div>
	</div>
</div>"""))}
    }
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
