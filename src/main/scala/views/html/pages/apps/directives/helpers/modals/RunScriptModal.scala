/*
 * Produces a static AngularJS modal form for choosing a script from the scope's scripts list and
 * previewing the selected scriptItem. The dropdown binds scriptSet.scriptName and passes the
 * picked item to onSelected. The preview shows the name, description, report, filename, remaining
 * properties and a text preview, and the footer buttons call ok() or cancel(). apply emits the
 * markup as raw text, and render and f delegate to it, so all data binding happens in the browser.
 */
package views.html.pages.apps.directives.helpers.modals

import play.twirl.api._

object RunScriptModal extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The split brace pieces concatenate into Angular interpolations such as {{scriptItem.name}};
// format.raw leaves them unescaped so they reach the browser intact. The form sets novalidate and
// autocomplete off, so the browser neither runs its own validation nor autofills fields.
Seq[Any](format.raw("""<form name="form" autocomplete="off" novalidate>
	<div class="modal-header">
		<h3><span class ="i i-libreoffice"></span> Custom Action</h3>
	</div>
	
	<div class="modal-body">
		<div class="form-group row">
			<label class="col-sm-3 control-label">Select Action:</label>
			<div class="col-sm-7">
				<ui-select ng-model="scriptSet.scriptName" theme="select2" class="form-control" on-select="onSelected($item)" style="width:200px;">
					<ui-select-match placeholder="Select Script from list ...">
						<span class="clear-btn-offset">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
					</ui-select-match>
					<ui-select-choices repeat="script.name as script in scripts | filter: $select.search " >
						<div ng-bind-html="script.name | highlight: $select.search"></div>
					</ui-select-choices>
				</ui-select>
			</div>
		</div>
		<br/>
		<div class="form-group row scriptprev">
			<div class="col-sm-12">
				<dl class="dl-horizontal">
					<dt>Name</dt>
					<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""scriptItem.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
					
					<dt>Description</dt>
					<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""scriptItem.description"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
					
					<dt>Report</dt>
					<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""scriptItem.report"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
					
					<dt>Filename</dt>
					<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""scriptItem.fileName"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
					
					<dt><br/><b>Properties:</b></dt>
					<dd></dd>
					
					<div ng-repeat="(key, value) in scriptItem.props" ng-hide="key === 'name' || key === 'description' || key === 'report'">
						<dt>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""key"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dt>
						<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""value"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
					</div>
				</dl>
				
				<pre style="max-height:250px;" ng-hide="scriptItem.encrypted">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""scriptItem.preview"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</pre>
			</div>
		</div>
	</div>
	
	<div class="modal-footer">
		<button class="btn btn-sm btn-primary" ng-click="ok()" ><i class="fa fa-check text-success"></i> Done</button>
		<button class="btn btn-sm" ng-click="cancel()">Cancel</button>
	</div>
</form>"""))
      }
    }
  }

  // Returns exactly what apply returns and takes no arguments.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
