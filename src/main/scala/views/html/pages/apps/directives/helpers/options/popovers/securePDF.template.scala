/*
 * Renders fixed HTML for a PDF security popover, again as parameterless markup driven by AngularJS
 * bindings in the hosting scope. apply emits a single raw fragment. render and f delegate to it,
 * and ref returns the object. The permission flags, the password and its visibility toggle all
 * live under transform.pdf.
 */
package views.html.pages.apps.directives.helpers.options.popovers

import play.twirl.api._
import play.twirl.api.TemplateMagic._

object securePDF extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


Seq[Any](format.raw("""<div  click-anywhere-but-here="closePopover()" >
	<div style="width:180px;" >
					<label my-enter="closePopover()" class="checkboxes distlabel" style="width: 50%;">
						<input ng-disabled="allDisabled" type="checkbox"  ng-model="transform.pdf.allowCopy">
						<i></i>
						<span class="distspan">Allow Copy</span>
					</label>			
					<label my-enter="closePopover()" class="checkboxes distlabel" style="width: 50%;">
						<input ng-disabled="allDisabled" type="checkbox"  ng-model="transform.pdf.allowEditing"> 
						<i></i>
						<span class="distspan">Allow Edit</span>
					</label>			
					<label my-enter="closePopover()" class="checkboxes distlabel" style="width: 50%;">
						<input ng-disabled="allDisabled" type="checkbox" ng-model="transform.pdf.allowPrinting"> 
						<i></i>
						<span class="distspan">Allow Print</span>
					</label>			
	
	<!--
		<label  class="checkboxes"><input type="checkbox"><i></i> </label>
		<label my-enter="closePopover()" class="checkboxes"><input type="checkbox" ng-model="transform.pdf.allowEditing"><i></i> Allow Edit</label>
		<label my-enter="closePopover()" class="checkboxes"><input type="checkbox" ng-model="transform.pdf.allowPrinting"><i></i> Allow Print</label>
	-->	
		<div class="input-group m-b">
			<span class="input-group-addon"><i class="glyphicon glyphicon-lock"></i></span>
			<input my-enter="$parent.closePopover()" type="password" placeholder="Password" class="form-control exclude" ng-model="transform.pdf.password" ng-show="!transform.pdf.showPass" autocomplete="off">
			<input my-enter="$parent.closePopover()" type="text" placeholder="Password/Var" class="form-control exclude" ng-model="transform.pdf.password" ng-show="transform.pdf.showPass" autocomplete="off">
		</div>
		<label class="checkboxes" style="width: 50%;">
			<input ng-disabled="allDisabled" type="checkbox" ng-model="transform.pdf.showPass"> 
			<i></i>
			<span class="distspan">Show Password</span>
		</label>	
	</div>
</div>"""))
      }
    }
  }

  // Same markup as apply, through the Template0 entry point.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Function value that calls apply each time it is invoked.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns this object, typed as its own singleton type.
  def ref: this.type = this

}
