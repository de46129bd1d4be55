/*
 * Produces the fixed HTML of a modal for importing a design file. It takes no arguments, so apply
 * returns the same markup on every call, and render and f just call apply. All behaviour lives in
 * AngularJS bindings resolved in the browser, so the scope must supply designfile, designfiles,
 * isupload, uploadpercent, import and cancel.
 */
package views.html.pages.apps.directives.helpers.modals

object ImportDesign extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply/*1.2*/():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
// The preview badge shows only while no upload is running and designfile is set. During an upload
// the progress bar appears and its width follows uploadpercent, so a value of 40 renders
// width:40%. Upload accepts only .b2w and .json files. Remove clears designfile and is disabled
// once designfile is null.
Seq(format.raw/*1.4*/("""<div class="modal-header">
	<h3 class="modal-title">Import Design File</h3>
</div>
<div class="modal-body panel">
	<form name="form" class="form-horizontal" novalidate>
		<div>
			<div class="preview" ng-show="!isupload && designfile != null">
				<div class="badge">"""),format.raw/*7.25*/("""{"""),format.raw/*7.26*/("""{"""),format.raw/*7.28*/("""designfile.filename"""),format.raw/*7.47*/("""}"""),format.raw/*7.48*/("""}"""),format.raw/*7.50*/(""" """),format.raw/*7.51*/("""("""),format.raw/*7.52*/("""{"""),format.raw/*7.53*/("""{"""),format.raw/*7.55*/("""designfile.data.filesize"""),format.raw/*7.79*/("""}"""),format.raw/*7.80*/("""}"""),format.raw/*7.82*/(""")</div>
			</div>
			<div class="progress" ng-show="isupload">
				<div class="progress-bar progress-bar-striped active" role="progressbar" aria-valuenow=""""),format.raw/*10.97*/("""{"""),format.raw/*10.98*/("""{"""),format.raw/*10.100*/("""uploadpercent"""),format.raw/*10.113*/("""}"""),format.raw/*10.114*/("""}"""),format.raw/*10.116*/("""" aria-valuemin="0" aria-valuemax="100" style="width:"""),format.raw/*10.170*/("""{"""),format.raw/*10.171*/("""{"""),format.raw/*10.173*/("""uploadpercent"""),format.raw/*10.186*/("""}"""),format.raw/*10.187*/("""}"""),format.raw/*10.189*/("""%">
					<span>"""),format.raw/*11.12*/("""{"""),format.raw/*11.13*/("""{"""),format.raw/*11.15*/("""uploadpercent"""),format.raw/*11.28*/("""}"""),format.raw/*11.29*/("""}"""),format.raw/*11.31*/("""% Complete</span>
				</div>
			</div>
			<div class="btn-group" role="group">
				<button class="btn btn-xs btn-primary" ng-file-select ng-model="designfiles" ng-accept="'.b2w,.json'"><i class="fa fa-upload"></i> Upload</button>
				<button class="btn btn-xs btn-danger" ng-click="designfile = null" ng-disabled="designfile == null">Remove</button>
		    </div>
		</div>
	</form>
</div>
<div class="modal-footer">
	<button class="btn btn-block btn-primary" ng-click="import()"><i class="i i-plus2"></i> Import Design</button>
	<button class="btn btn-block" ng-click="cancel()">Cancel</button>
</div>
"""))}
  }

  // Forwards to apply with no arguments.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Zero-argument function value wrapping apply.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
