/*
 * Renders the collapsible extra-options panel for HTML output, toggled through the isCollapsed
 * scope flag, with a font-size picker and a logo picker.
 */
package views.html.pages.apps.directives.helpers.options

import play.twirl.api._
import play.twirl.api.TemplateMagic._

object htmloptions extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


Seq[Any](/*1.2*/format/*1.8*/.raw("""<div class="more-options">
	<div class="more-option-btn open-btn pull-left" ng-show="isCollapsed"  ng-click="isCollapsed = !isCollapsed"></div>
	<div class="col-xs-12" uib-collapse="isCollapsed">
		<div class="well more-options-contains">
			<fontsize checkedsize="transform[transform.convertType].fontSize"></fontsize>
			<picobj  setfunc="setLogo" mainobj="transform.html.logoName" service="services.logos" placeholder="Select Logo"></picobj>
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
