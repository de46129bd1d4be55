/*
 * Renders a fixed collapsible panel of Word export options bound to the scope's transform object.
 * A font size picker and two orientation radios write into transform[transform.convertType], so
 * they follow the active conversion type. A logo picker writes into transform.word, and a More
 * Options button opens a popover. apply has no parameters or state, and render and f delegate to
 * it.
 */
package views.html.pages.apps.directives.helpers.options

import play.twirl.api._

object wordoptions extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The two radios share one name and one ng-model, so picking either writes 'portrait' or
// 'landscape' into orientation. The absolutely placed preview div takes its CSS class from that
// same value; for example, choosing landscape gives it the class landscape. The literal values
// pass through _display_, which HTML-escapes them without changing them.
Seq[Any](format.raw("""<div class="more-options">
	<div class="more-option-btn open-btn pull-left" ng-show="isCollapsed"  ng-click="isCollapsed = !isCollapsed"></div>
	<div class="col-xs-12" uib-collapse="isCollapsed">
		<div class="well more-options-contains">
			<fontsize checkedsize="transform[transform.convertType].fontSize"></fontsize>
			<div>
				<div> 
					<input id="wordorientation-1" class="radios-small" type="radio" name="wordorientation"  ng-model="transform[transform.convertType].orientation" value=""""),_display_("""portrait"""),format.raw("""">
					<label for="wordorientation-1" >
						<span class="radioslabel-small"> """),_display_("""portrait"""),format.raw(""" """),format.raw("""</span>
					</label>
				</div>
				<div>
					<input id="wordorientation-2" class="radios-small" type="radio" name="wordorientation" ng-model="transform[transform.convertType].orientation" value=""""),_display_("""landscape"""),format.raw("""">
					<label for="wordorientation-2">
						<span class="radioslabel-small">"""),_display_("""landscape"""),format.raw("""</span>
					</label>
				</div>
				<div style="position: absolute;right: 42px;top: 86px;" ng-class=""""),format.raw("""{"""),format.raw("""portrait: transform[transform.convertType].orientation  == '"""),_display_("""portrait"""),format.raw("""' , landscape: transform[transform.convertType].orientation  == '"""),_display_("""landscape"""),format.raw("""'"""),format.raw("""}"""),format.raw("""" class="pull-right"></div>
			</div>
			<br>
			<div class="row">
				<picobj setfunc="setLogo" mainobj="transform.word.logoName" service="services.logos" placeholder="Select Logo"></picobj>
				<!-- 
				<picobj setfunc="setBackground" mainobj="transform.word.bgName" service="services.bgs" placeholder="Select Background"></picobj>
				-->
				<button  uib-popover-template="wordOptions.templateUrl" popover-placement="right" popover-title=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""wordOptions.title"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" class="btn btn-xs btn-primary" popover-is-open="moreOptions"><span class="fa fa-list-alt"></span> More Options</button>
			</div>
		</div>
		<div class="more-option-btn close-btn pull-left" ng-show="!isCollapsed" ng-click="isCollapsed = !isCollapsed"></div>
	</div>
</div>"""))
      }
    }
  }

  // Meets the Template0 contract by delegating to apply.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Wraps apply as a zero-argument function that renders afresh on each call.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns this same object, typed as its own singleton type.
  def ref: this.type = this

}
