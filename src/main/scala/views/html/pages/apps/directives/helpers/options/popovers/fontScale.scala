/*
 * Renders a fixed, parameterless HTML popover for editing the PDF font scale through AngularJS
 * bindings. Only apply builds the markup; render and f just delegate to it.
 */
package views.html.pages.apps.directives.helpers.options.popovers

import play.twirl.api._

object fontScale extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// A checkbox toggles $parent.pdfLinkedScale, and ng-show picks the visible block from it. When
// unlinked, separate vertical and horizontal inputs appear. When linked, one input writes
// verticalFontScale and calls linkScale() on every change. Pressing Enter or clicking outside
// calls closePopover().
Seq[Any](format.raw("""<div click-anywhere-but-here="closePopover()">
	<div style="width: 150px">
		<div class="form-group">
			<label my-enter="closePopover()" class="checkboxes distlabel">
				<input type="checkbox" ng-click="linkScale()" ng-model="$parent.pdfLinkedScale">
				<i></i> 
				<span class="distspan"> Linked </span>
			</label>		
		</div>
		
		<div ng-show="!pdfLinkedScale">
			<div class="form-group">
				<label>Vertical: </label>
				<input my-enter="closePopover()" type="number" ng-model="transform.pdf.verticalFontScale" min=0 placeholder="Vertical"  class="form-control exclude">
			</div>
			<div class="form-group">
				<label>Horizontal: </label>
				<input my-enter="closePopover()" type="number" placeholder="Horizontal" ng-model="transform.pdf.horizontalFontScale" min=0  class="form-control exclude">
			</div>
		</div>
		<div ng-show="pdfLinkedScale">
			<div class="form-group">
				<input my-enter="closePopover()" type="number" placeholder="Linked Scale" ng-model="transform.pdf.verticalFontScale" ng-change="linkScale()" min=0 class="form-control exclude">
			</div>
		</div>
	</div>
</div>"""))
      }
    }
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Returns a thunk that calls apply again on each invocation instead of holding one rendered
  // result.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
