/*
 * Renders fixed HTML for a PDF options popover whose fields are AngularJS bindings, so all its
 * behaviour lives in the client scope that hosts it. apply builds the markup from one sequence of
 * raw fragments plus two escaped string literals. render and f only delegate to apply, and ref
 * returns the object itself. The template takes no arguments and reads no server state, so every
 * call yields the same markup. Paper type, orientation and line spacing write into
 * transform[transform.convertType], while pagination and margins go through transform.pdf and
 * parent-scope values.
 */
package views.html.pages.apps.directives.helpers.options.popovers

import play.twirl.api._
import play.twirl.api.TemplateMagic._

object pdfOptions extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * _display_ joins the fragment sequence into one HtmlFormat value.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Single braces are emitted as separate raw pieces that join in the output, so the select shows
// {{$select.selected.name}} for Angular to fill in. The literals "portrait" and "landscape" pass
// through _display_ unchanged. Both radios share the name pdforientation and one model, so picking
// one clears the other, and the empty div then gets class portrait or landscape to match. The
// margin inputs write $parent.pdfTopMargin and $parent.pdfLeftMargin, call setPDFTopmargin() or
// setPDFLeftmargin() on change, and take class text-info while the matching transform.pdf margin
// equals -1.
Seq[Any](format.raw("""<div name="pdfOptions"  click-anywhere-but-here="closePopover()" >
	<div class="row" style="width:270px">
		<div class="col-sm-6">
			<div class="form-group">
				<label> Paper Type:</label>
				<ui-select ng-model="transform[transform.convertType].paperType" theme="select2" class="form-control" style="width:100%;" >
					<ui-select-match placeholder="Select or search a Paper Type in the list...">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
					<ui-select-choices repeat="item in services.papertype | filter: $select.search">
						<div>
							<div ng-bind-html="item.name | highlight: $select.search"></div>
							<small ng-bind-html="item.description | highlight: $select.search"></small>
						</div>
					</ui-select-choices>
				</ui-select>
			</div>
			<div> 
				<div>
					<input id="pdforientation-1" class="radios-small" type="radio" name="pdforientation" ng-model="transform[transform.convertType].orientation" value=""""),_display_(("portrait")),format.raw("""">
					<label for="pdforientation-1">
					  	<span class="radioslabel-small">Portrait</span>
					</label>
				</div>
	
				<div>
					<input id="pdforientation-2" class="radios-small" type="radio" name="pdforientation" ng-model="transform[transform.convertType].orientation" value=""""),_display_(("landscape")),format.raw("""">
					<label for="pdforientation-2">
					  <span class="radioslabel-small">Landscape</span>
					</label>
				</div>
				
				<div ng-class="""),format.raw("""{"""),format.raw("""portrait: transform[transform.convertType].orientation  == '"""),_display_(("portrait")),format.raw("""' , landscape: transform[transform.convertType].orientation  == '"""),_display_(("landscape")),format.raw("""'"""),format.raw("""}"""),format.raw("""" class="pull-right"></div>
			</div>
			<br>
			<br>
			<label class="checkboxes" style="width: 50%;">
				<input type="checkbox" ng-model="transform.pdf.paginationEnabled">
				<i></i>
				<span class="distspan">Add Pagination</span>
			</label>
		</div>
		<div class="col-sm-6" style="border-left:1px solid rgba(0, 0, 0, 0.09);">
			<div class="form-group">
				<label>Line Spacing: (%)</label>
				<input my-enter="closePopover()" type="number" min="0"  ng-model="transform[transform.convertType].lineSpacing" class="form-control">
			</div>
			<div class="form-group">
				<label>Top Margin: (pt)</label>
				<input my-enter="closePopover()" type = "number" ng-class = """),format.raw("""{"""),format.raw("""'text-info': transform.pdf.topMargin == -1"""),format.raw("""}"""),format.raw("""" ng-change="setPDFTopmargin()" ng-model="$parent.pdfTopMargin" name="pdfTopMargin" class="form-control" >
			</div>
			<div class="form-group">
				<label>Left Margin: (pt)</label>
				<input my-enter="closePopover()" type = "number" ng-class = """),format.raw("""{"""),format.raw("""'text-info': transform.pdf.leftMargin == -1"""),format.raw("""}"""),format.raw(""""  ng-change="setPDFLeftmargin()" ng-model="$parent.pdfLeftMargin" name="pdfLeftMargin" class="form-control">
			</div>
		</div>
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
