/*
 * Renders a fixed HTML popover, for a client-side Angular page, where the user picks where a PDF
 * signature appears (none, first, last or all pages) and its X and Y position. These settings bind
 * to transform.pdf.signAppearance, signPosX and signPosY. The template takes no arguments, so each
 * call produces the same markup, and all conditions are evaluated later in the browser. Pressing
 * Enter in any input or clicking outside the popover calls closePopover().
 */
package views.html.pages.apps.directives.helpers.options.popovers

import play.twirl.api._

object signature extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Joins the raw markup chunks and the _display_ values into one HtmlFormat result; the string
   * literals passed to _display_ are HTML-escaped, which leaves these plain words unchanged.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The None radio is never disabled. First and Last Page are disabled when the signature type is
// 'none' or 'digital', and All Pages when it is 'digitalimg' or 'none'. For example, with type
// 'digital', only None and All Pages stay selectable, the thumbnail block is hidden because it
// needs 'regular' or 'digitalimg', and the digital-signature note shows. With type 'digitalimg',
// All Pages is disabled while the thumbnail block and the note both show. Each interpolation brace
// is emitted as its own raw piece so that {{ }} reaches Angular literally.
Seq[Any](format.raw/*1.1*/("""<div click-anywhere-but-here="closePopover()">
	<div style="width: 170px" >
		<div class="radioslabel-inline">
			<input id="signAppearance-1" class="radios-small" my-enter="closePopover()" type="radio" ng-model="transform.pdf.signAppearance" value=""""),_display_(/*4.155*/("none")),format.raw/*4.160*/("""">
			<label for="signAppearance-1">
				<span class="radioslabel-small"> None</span>
			</label>
		</div>
		
		<div class="radioslabel-inline">
			<input id="signAppearance-2" class="radios-small" my-enter="closePopover()" type="radio" ng-model="transform.pdf.signAppearance" value=""""),_display_(/*10.155*/("first")),format.raw/*10.164*/("""" ng-disabled="services.signature.type == '"""),_display_(/*10.207*/("none")),format.raw/*10.212*/("""' || services.signature.type == '"""),_display_(/*10.246*/("digital")),format.raw/*10.256*/("""'">
			<label for="signAppearance-2">
				<span class="radioslabel-small"> First Page</span>
			</label>
		</div>
		
		<div class="radioslabel-inline">
			<input id="signAppearance-3" class="radios-small" my-enter="closePopover()" type="radio" ng-model="transform.pdf.signAppearance" value=""""),_display_(/*16.155*/("last")),format.raw/*16.163*/("""" ng-disabled="services.signature.type == '"""),_display_(/*16.206*/("none")),format.raw/*16.211*/("""' || services.signature.type == '"""),_display_(/*16.245*/("digital")),format.raw/*16.255*/("""'">
			<label for="signAppearance-3">
				<span class="radioslabel-small"> Last Page</span>
			</label>
		</div>
		
		<div class="radioslabel-inline">
			<input id="signAppearance-4" class="radios-small" my-enter="closePopover()" type="radio" ng-model="transform.pdf.signAppearance" value=""""),_display_(/*22.155*/("all")),format.raw/*22.161*/("""" ng-disabled="services.signature.type == '"""),_display_(/*22.204*/("digitalimg")),format.raw/*22.217*/("""' || services.signature.type == '"""),_display_(/*22.251*/("none")),format.raw/*22.256*/("""'">
			<label for="signAppearance-4">
				<span class="radioslabel-small"> All Pages</span>
			</label>
		</div>
		<div class="form-group col-xs-12">
			<label>Positions:</label>
			<div class="input-group m-b">
				<span class="input-group-addon">X</span>
				<input my-enter="closePopover()" type="number" ng-disabled="transform.pdf.signAppearance == 'none'" class="form-control exclude" ng-model="transform.pdf.signPosX">
			</div>
			<div class="input-group m-b">
				<span class="input-group-addon">Y</span>
				<input my-enter="closePopover()" type="number" ng-disabled="transform.pdf.signAppearance=='none'" class="form-control exclude" ng-model="transform.pdf.signPosY">
			</div>
		</div>
		<div class="form-group col-xs-12">
			<small ng-if="services.signature.type == '"""),_display_(/*38.46*/("none")),format.raw/*38.51*/("""'" class="text-info">You don't have any signature type specified in your profile.</small>
			<div ng-if="services.signature.type != '"""),_display_(/*39.45*/("none")),format.raw/*39.50*/("""'">
				<div ng-if="services.signature.type == '"""),_display_(/*40.46*/("regular")),format.raw/*40.56*/("""' || services.signature.type == '"""),_display_(/*40.90*/("digitalimg")),format.raw/*40.103*/("""'">
					<small class="text-danger" ng-show="!services.signature.thumbnail">No Signature assigned to preview</small>
					<img ng-show="services.signature.thumbnail" ng-src=""""),format.raw/*42.58*/("""{"""),format.raw/*42.59*/("""{"""),format.raw/*42.60*/("""services.signature.thumbnail"""),format.raw/*42.88*/("""}"""),format.raw/*42.89*/("""}"""),format.raw/*42.90*/(""""/>
				</div>
				<small ng-if="services.signature.type == '"""),_display_(/*44.48*/("digital")),format.raw/*44.58*/("""' || services.signature.type == '"""),_display_(/*44.92*/("digitalimg")),format.raw/*44.105*/("""'" class="text-info">You are signing using digital signature</small>
			</div>
		</div>
	</div>
</div>
"""))}
    }
  }

  // Satisfies Template0's no-argument render by delegating to apply, so both produce identical
  // output.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Returns a function that defers rendering until it is invoked.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns this same singleton, typed as itself.
  def ref: this.type = this

}
