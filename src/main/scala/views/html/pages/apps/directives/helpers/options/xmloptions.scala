/*
 * Renders a fixed collapsible panel holding one checkbox bound to
 * transform[transform.convertType].hasSign, the signature flag for the active conversion type.
 * apply takes no parameters, and render and f delegate to it.
 */
package views.html.pages.apps.directives.helpers.options

import play.twirl.api._

object xmloptions extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The checkbox is disabled while allDisabled or appdisable is truthy, and both toggle divs flip
// isCollapsed.
Seq[Any](format.raw("""<div class="more-options">
	<div class="more-option-btn open-btn pull-left" ng-show="isCollapsed"  ng-click="isCollapsed = !isCollapsed"></div>
	<div class="col-xs-12" uib-collapse="isCollapsed">
		<div class="well more-options-contains">
			
			<label class="checkboxes distlabel">
				<input ng-disabled="allDisabled || appdisable " type="checkbox" ng-model="transform[transform.convertType].hasSign"> 
				<i></i>
				<span class="distspan">
				 With Signature	
				</span>
			</label>
			
		</div>
		<div class="more-option-btn close-btn pull-left" ng-show="!isCollapsed" ng-click="isCollapsed = !isCollapsed"></div>
	</div>
</div>"""))
      }
    }
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
