/*
 * Renders the HTML for an AngularJS form that adds or edits a configured run, with a name, a run
 * mode and a table of properties. The form's Angular bindings write to a client-side defobj
 * object, and its Add and submit buttons call AddProperty and processForm in the page's
 * controller. The server supplies only the existing property rows: each entry of the given map
 * becomes one table row through the configprop template. The render, f and ref members all reach
 * the same apply method.
 */
package views.html.pages.system.configuredRun

import scala.collection.JavaConversions._

/**
 * A Twirl template taking one argument, with output escaped and appended as HTML through
 * HtmlFormat.
 */
object addeditform extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template1[java.util.Map[String, com.draradex.noms.app.configrun.ConfiguredRunConfig],play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the page as one sequence of raw HTML pieces and nested template output. An empty or
   * unchanged map only changes the table body; every other piece of markup is fixed.
   */
  def apply/*1.2*/(allprops: java.util.Map[String, com.draradex.noms.app.configrun.ConfiguredRunConfig]):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Double braces are emitted as separate raw pieces so that Angular expressions such as the
// selected name and the button label reach the browser unchanged. The property table loop relies
// on the JavaConversions import to iterate the java.util.Map as key and value pairs, in the map's
// own iteration order. An empty map yields an empty tbody. In the property picker, an item is
// disabled when the mode is b2win and the item lacks b2win, or when the mode is mm and it lacks
// smartengine.
Seq[Any](format.raw/*1.55*/("""
"""),format.raw("""
"""),format.raw/*3.1*/("""<div class="wrapper-lg">
	<form name="form" class="form-horizontal" novalidate show-validation>
		<input type="hidden" ng-model="defobj.id" name="id" value="0" />
	
		<div class="form-group">
			<label class="col-sm-3 control-label">Name</label>
			<div class="col-sm-5">
				<input type="text" class="form-control" ng-model="defobj.name" name="name" required />
				<p class="help-block error text-danger" ng-show="(form.name.$touched || form.$submitted) && form.name.$error.required">Required</p>
				<p class="help-block error text-danger" ng-show="(form.name.$touched || form.$submitted) && (defobj.name | lowercase) == 'default'">word <em>default</em> is a reserved</p>
			</div>
		</div>
		
		<div class="form-group">
			<label class="col-sm-3 control-label">Type</label>
			<div class="col-sm-5">
				<select class="form-control input-sm" ng-model="defobj.runMode" ng-init="defobj.runMode = '"""),_display_(/*17.69*/"b2win"),format.raw/*17.74*/("""'">
					<option value=""""),_display_(/*18.21*/"b2win"),format.raw/*18.26*/("""">Transform</option>
					<option value=""""),_display_(/*19.21*/"mm"),format.raw/*19.23*/("""">Smart Engine</option>
				</select>
			</div>
		</div>
		
		<div class="form-group">
			<label class="col-sm-3 control-label">Properties</label>
			<div class="col-sm-5 pull-left">
			<ui-select ng-model="select.fieldSelect" name="fieldSelect" theme="select2" class="form-control">
				<ui-select-match placeholder="Select which property you wish to add...">"""),format.raw/*27.78*/("""{"""),format.raw/*27.79*/("""{"""),format.raw/*27.80*/("""$select.selected.name"""),format.raw/*27.101*/("""}"""),format.raw/*27.102*/("""}"""),format.raw/*27.103*/("""</ui-select-match>
				<ui-select-choices group-by="'group'" repeat="item in properties | filter: $select.search" ui-disable-choice="(defobj.runMode == '"""),_display_(/*28.144*/"b2win"),format.raw/*28.149*/("""' && !item.b2win) || (defobj.runMode == '"""),_display_(/*28.191*/"mm"),format.raw/*28.193*/("""' && !item.smartengine)">
					<div ng-bind-html="item.name | highlight: $select.search"></div>
				</ui-select-choices>
			</ui-select>
			</div>
			<button class="btn btn-primary col-sm 3" ng-click="AddProperty(select.fieldSelect, true)">Add</button>
		</div>
		
		<div class="line line-dashed b-b line-lg pull-in"></div>
		<table class="table table-striped">
			<thead>
				<tr>
					<th width="140">Type</th>
					<th width="150">Property</th>
					<th>Value</th>
					<th width="20"></th>
				</tr>
			</thead>
			<tbody>
"""),_display_(/*48.2*/for((key, value) <- allprops) yield /*48.31*/ {_display_(Seq[Any](format.raw/*48.33*/("""
  """),_display_(/*49.4*/configprop(key, value)),format.raw/*49.26*/("""
""")))}),format.raw/*50.2*/("""
			"""),format.raw/*50.4*/("""</tbody>
		</table>
		<div class="form-group">
			<div class="col-sm-offset-3 col-sm-5">
				<button type="button" class="btn btn-sm btn-primary" ng-click="processForm()"><i class="i i-pencil"></i> """),format.raw/*54.110*/("""{"""),format.raw/*54.111*/("""{"""),format.raw/*54.112*/("""button"""),format.raw/*54.118*/("""}"""),format.raw/*54.119*/("""}"""),format.raw/*54.120*/("""</button>
			</div>
		</div>
	</form>
</div>
"""))
      }
    }
  }

  // Same output as apply for the same map, which lets the template be called through the Template1
  // render interface.
  def render(allprops:java.util.Map[String, com.draradex.noms.app.configrun.ConfiguredRunConfig]): play.twirl.api.HtmlFormat.Appendable = apply(allprops)

  // Exposes apply as a plain function value, so the template can be passed where a function from
  // the map to HTML is expected.
  def f:((java.util.Map[String, com.draradex.noms.app.configrun.ConfiguredRunConfig]) => play.twirl.api.HtmlFormat.Appendable) = (allprops) => apply(allprops)

  // Returns this template object itself, with its singleton type.
  def ref: this.type = this

}
