/*
 * Renders a fixed HTML fragment for an AngularJS view: a collapsible panel of PDF options whose
 * bindings refer to scope members such as transform.pdf, services, defaultobj and several popover
 * descriptors, which the surrounding scope must provide. apply takes no arguments and keeps no
 * state, so each call yields the same markup, and render and f simply route back to it. The logo
 * and background pickers, the thumbnail and the popovers all act in the browser.
 */
package views.html.pages.apps.directives.helpers.options

import play.twirl.api._

object pdfoptions extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the output by handing a Seq of pieces to _display_, which joins them into one
   * HtmlFormat value; format.raw pieces are emitted without HTML escaping.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


Seq[Any](format.raw("""<div class="more-options">
	<div class="more-option-btn open-btn pull-left" ng-show="isCollapsed"  ng-click="isCollapsed = !isCollapsed"></div>
	<div class="col-xs-12" uib-collapse="isCollapsed">
		<div class="well more-options-contains">
			<!-- 
			<fontsize checkedsize="transform[transform.convertType].fontSize"></fontsize>
			<picobj mainobj="transform[transform.convertType].logo" service="services.logos" placeholder="Select Logo"></picobj>
			<picobj mainobj="transform[transform.convertType].background" service="services.backgrounds" placeholder="Select Background"></picobj>
			-->
			
			<div>
				<div class="form-group">
					<picobj mainobj="transform.pdf.logoName" setfunc="setLogo" service="services.logos" placeholder="Select Logo"></picobj>	
					"""),format.raw("""

"""),format.raw("""<div class="form-group">
	<div>
		<ui-select tagging="tagTransform" tagging-label="false" tagging-tokens="ENTER" on-select="setBackground($item)" ng-model="transform.pdf.bgName" theme="select2" class="form-control" style="width:100%;">
	 		<ui-select-match placeholder="Select Background">
	 			<button class="clear-btn" ng-click="clearBg($event)">
					<span class="glyphicon glyphicon-remove iconhover"></span>
				</button>
				<span class="clear-btn-offset">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.name ? $select.selected.name : $select.selected"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
			</ui-select-match>
			<ui-select-choices repeat="item.name as item in services.bgs | filter: """),format.raw("""{"""),format.raw("""name: $select.search"""),format.raw("""}"""),format.raw("""">
				<div>
					<div ng-bind-html="item.name | highlight: $select.search"></div>
					<img style="max-width: 50px;" ng-src=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.headthumb"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" /> 
				</div>
			</ui-select-choices>
		</ui-select>
	</div>
	<p>
	<div class="text-center">
		<div class="row">
			<div class="span12" ng-show="defaultobj.pdfBg" tooltip-placement="right" uib-tooltip="Thumbnail"  tooltip-trigger="mouseenter">
				<img ng-show="!isUndefinedOrNull(defaultobj.pdfBg.headthumb)" ng-src=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""defaultobj.pdfBg.headthumb"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" />
			</div>
		</div>
	</div>
</div>
				</div>
			</div>
			
			<div>
				<p ng-show="transform.pdf.convMode != '"""),_display_("""custom design"""),format.raw("""'">
				 	<button  uib-popover-template="fontPDF.templateUrl" popover-placement="right" popover-title="Font Scale" class="btn btn-xs btn-default"  popover-is-open="fontScale">Font Scale</button>
				</p>
				<p>
				 	<button  uib-popover-template="securePDF.templateUrl" popover-placement="right" popover-title=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""securePDF.title"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" class="btn btn-xs btn-default" popover-is-open="secure" autocomplete="off" >Secure PDF</button>
				</p>
				<p>	
					<button  uib-popover-template="signature.templateUrl" popover-placement="right" popover-title="Signature" class="btn btn-xs btn-default" popover-is-open="sign" >Signature</button>
				</p>
				<p ng-show="transform.pdf.convMode != '"""),_display_("""custom design"""),format.raw("""'">
					<button  uib-popover-template="pdfOptions.templateUrl" popover-title=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""pdfOptions.title"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" popover-placement="right" class="btn btn-xs btn-primary" popover-is-open="moreOptions"><span class="fa fa-list-alt"></span> More Options</button>	
				</p>
			</div>
		</div>
		<div class="more-option-btn close-btn pull-left" ng-show="!isCollapsed" ng-click="isCollapsed = !isCollapsed"></div>
	</div>
</div>"""))
      }
    }
  }

  // Meets the Template0 contract by delegating to apply, so both give identical markup.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Exposes the template as a zero-argument function; each call renders afresh through apply.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns this same object, typed as its own singleton type.
  def ref: this.type = this

}
