/*
 * Renders a modal where the user picks one variable from a searchable dropdown and confirms or
 * cancels. Angular in the browser does all the work: `vars` and `choice.option` come from the page
 * scope, and the buttons call `ok` and `cancel` there.
 */
package views.html.pages.apps.directives.helpers.modals

/**
 * The object takes no parameters, so every render returns the same HTML.
 */
object addvars extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /*Modal Add Variables*/
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // The pieces are joined in order. Raw text is kept verbatim, and displayed values are
    // HTML-escaped.
    _display_ {
      {


// The dropdown filters `vars` by the typed search text, groups entries by their `src` field and
// highlights the match in each name. Picking an entry stores the whole object in `choice.option`.
// The Ok button passes the fixed argument 'file' into `ok`, and it is inserted through
// `_display_`, so it is escaped like any other value.
Seq[Any](format.raw("""<div class="modal-header">
	<h3><i class="fa fa-magic"></i> Add Variable</h3>
</div>
<div class="modal-body">
	<div class="row">
		<div class="form-group col-xs-6">
			<ui-select ng-model="choice.option" theme="select2" class="form-control" style="width:200px;">
				<ui-select-match placeholder="Variable ...">
					<span class="clear-btn-offset">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
				</ui-select-match>
				<ui-select-choices group-by="'src'" repeat="var in vars | filter: $select.search " >
					<div>
						<div ng-bind-html="var.name | highlight: $select.search"></div>
					</div>
				</ui-select-choices>
			</ui-select>
		</div>
	</div>
<!-- 
	<div class="wrapper">
		<h4><i class="fa fa-eye"></i> Preview</h4>
		<pre ng-show="pre == true">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""namePreview"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</pre>
		<pre ng-show="pre == false">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""fileString"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</pre>
	</div>
	-->
</div>
<div class="modal-footer">
	<button class="btn btn-primary" ng-click="ok('"""),_display_("""file"""),format.raw("""')"> Ok</button>
	<button class="btn" ng-click="cancel()">Cancel</button>
</div>"""))}
    }
  }

  // Same output as `apply`.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Returns `apply` as a function value that renders each time it is called.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Exposes the singleton itself with its exact type.
  def ref: this.type = this

}
