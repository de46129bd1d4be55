/*
 * Renders, on the server, an HTML fragment of form groups that an AngularJS scope drives for an
 * archive whose type is idm. The server fills in just one value: a translated label looked up from
 * the passed Messages. Every other dynamic part is an Angular binding or directive that the
 * browser evaluates against scope names such as archive, attributes and varsregex, and the
 * handlers syncIDM, addrow, remrow, addvar and addvarUniqueValue. apply builds the markup, and
 * render and f delegate to it, so callers can use any of the three. The fragment has no form tag
 * of its own and reads validation state from an enclosing form named form.
 */
package views.html.pages.apps.directives.helpers.modals.dms

import play.i18n.Messages

/**
 * A single stateless object serves as the template. Template1 fixes its one argument as Messages
 * and its result as HTML, and HtmlFormat escapes every value passed through _display_.
 */
object IDM extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the whole fragment in one pass. messages is used only once, for the override-files
   * checkbox label near the end. All other visible text, such as Document Type and Add Attribute,
   * is fixed English.
   */
  def apply/*1.2*/(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    // Joins the pieces of the Seq below into one HtmlFormat.Appendable. format.raw pieces are
    // emitted verbatim, while _display_ values are HTML-escaped first.
    _display_ {
      {


// Each single brace is its own raw piece, so the joined output holds literal Angular expressions
// such as {{entity.name}} and ng-class objects. Mapping rows name their inputs 'value'+$index, so
// rows get value0, value1 and so on, and form.value0.$invalid marks only the first row. The
// document-type select is required only while archive.type equals idm. Attribute options in the
// mapping hide system attributes and the key already picked as the unique attribute. ng-init sets
// createRevision and override to false when they are unset. The override checkbox is hidden while
// createRevision is checked.
Seq[Any](format.raw/*2.1*/("""

"""),format.raw/*4.1*/("""<div class="form-group" ng-class=""""),format.raw/*4.35*/("""{"""),format.raw/*4.36*/("""'has-error': form.name.$invalid """),format.raw/*4.69*/("""}"""),format.raw/*4.70*/("""">
	<label class="col-sm-3 control-label">Document Type:</label>
	<div class="col-sm-7">
		<div ng-show="!archive.synced">You have to sync</div>
		<select class="form-control" ng-show="archive.synced" name="name" ng-required="archive.type == '"""),_display_(/*8.102*/("""idm""")),format.raw/*8.106*/("""'" ng-change="onEntityChange()" ng-model="archive.name">
			<option ng-repeat="entity in archive.lastEntities" ng-model="entity.name">"""),format.raw/*9.78*/("""{"""),format.raw/*9.79*/("""{"""),format.raw/*9.80*/("""entity.name"""),format.raw/*9.92*/("""}"""),format.raw/*9.93*/("""}"""),format.raw/*9.94*/("""</option>
		</select>
	</div>
	<div class="col-sm-2">
		<button class="btn btn-sm" ng-click="syncIDM()" ng-disabled="syncing"><i ng-show="syncing" class="fa fa-spinner fa-spin"></i><i ng-show="!syncing" class="fa fa-refresh"></i> Sync</button>
	</div>
</div>
<div class="form-group">
	<label class="col-sm-3 control-label"></label>
	<div class="col-sm-7">
		<label class="checkbox i-checks"><input type="checkbox" name="uniqueAttr" ng-model="archive.uniqueAttr"><i></i> Use specific unique attribute</label>
	</div>
</div>
<div class="form-group col-sm-12" ng-show="archive.uniqueAttr">
	<div class="col-sm-6" ng-class=""""),format.raw/*22.35*/("""{"""),format.raw/*22.36*/("""'has-error': form.uniqueAttrKey.$invalid """),format.raw/*22.77*/("""}"""),format.raw/*22.78*/("""">
		<select class="form-control" name="uniqueAttrKey" ng-model="archive.uniqueAttrKey" ng-required="archive.uniqueAttr">
			<option ng-repeat="attribute in attributes" ng-show="!attribute.system" value=""""),format.raw/*24.82*/("""{"""),format.raw/*24.83*/("""{attribute.key"""),format.raw/*24.97*/("""}"""),format.raw/*24.98*/("""}"""),format.raw/*24.99*/("""">"""),format.raw/*24.101*/("""{"""),format.raw/*24.102*/("""{attribute.name"""),format.raw/*24.117*/("""}"""),format.raw/*24.118*/("""}"""),format.raw/*24.119*/(""" """),format.raw/*24.120*/("""("""),format.raw/*24.121*/("""{"""),format.raw/*24.122*/("""{attribute.type"""),format.raw/*24.137*/("""}"""),format.raw/*24.138*/("""}"""),format.raw/*24.139*/(""")</option>
		</select>
	</div>
	<div class="col-sm-6" ng-class=""""),format.raw/*27.34*/("""{"""),format.raw/*27.35*/("""'has-error': form.uniqueAttrValue.$invalid """),format.raw/*27.78*/("""}"""),format.raw/*27.79*/("""">
		<input type="text" ng-pattern="varsregex.varsPattern" name="uniqueAttrValue"  class="form-control" ng-model="archive.uniqueAttrValue" ng-required="archive.uniqueAttr" />
		<small class="pull-right link-style" ng-click="addvarUniqueValue();"><a href="#">Add Variable</a></small>
	</div>
</div>
<div class="col-sm-12">
	<div style="float:right">
		<button class="btn btn-sm" ng-click="addrow()"><i class="fa fa-plus"></i> Add Attribute</button>
	</div>
</div>
<div class="col-sm-12">
	<table class="table table-striped m-b-none">
		<thead>
			<tr>
				<th width="30">#</th>
				<th width="280">IDM Attribute</th>
				<th>Value</th>
				<th width="20"></th>
			</tr>
		</thead>
		<tbody>
			<tr ng-repeat="mapitem in archive.mapping">
				<td>"""),format.raw/*50.10*/("""{"""),format.raw/*50.11*/("""{$index + 1"""),format.raw/*50.22*/("""}"""),format.raw/*50.23*/("""}"""),format.raw/*50.24*/("""</td>
				<td>
					<select class="form-control" ng-model="mapitem.name">
						<option ng-repeat="attribute in attributes" ng-model="mapitem.name" ng-show="!attribute.system && archive.uniqueAttrKey != attribute.key" value=""""),format.raw/*53.100*/("""{"""),format.raw/*53.101*/("""{attribute.key"""),format.raw/*53.115*/("""}"""),format.raw/*53.116*/("""}"""),format.raw/*53.117*/("""">"""),format.raw/*53.119*/("""{"""),format.raw/*53.120*/("""{attribute.required ? '*' : ''"""),format.raw/*53.150*/("""}"""),format.raw/*53.151*/("""}"""),format.raw/*53.152*/("""{"""),format.raw/*53.153*/("""{attribute.name"""),format.raw/*53.168*/("""}"""),format.raw/*53.169*/("""}"""),format.raw/*53.170*/(""" """),format.raw/*53.171*/("""("""),format.raw/*53.172*/("""{"""),format.raw/*53.173*/("""{attribute.type"""),format.raw/*53.188*/("""}"""),format.raw/*53.189*/("""}"""),format.raw/*53.190*/(""")</option>
					</select>
				</td>
				<td>
					<div class="form-group" ng-class=""""),format.raw/*57.39*/("""{"""),format.raw/*57.40*/("""'has-error': form."""),format.raw/*57.58*/("""{"""),format.raw/*57.59*/("""{"""),format.raw/*57.60*/("""'value'+ $index"""),format.raw/*57.75*/("""}"""),format.raw/*57.76*/("""}"""),format.raw/*57.77*/(""".$invalid """),format.raw/*57.88*/("""}"""),format.raw/*57.89*/("""">
						<input type="text" ng-pattern="varsregex.varsPattern" name=""""),format.raw/*58.68*/("""{"""),format.raw/*58.69*/("""{'value'+ $index"""),format.raw/*58.84*/("""}"""),format.raw/*58.85*/("""}"""),format.raw/*58.86*/(""""  class="form-control" ng-model="mapitem.value" />
						<small class="pull-right link-style" ng-click="addvar($index);"><a href="#">Add Variable</a></small>
						<span ng-show="form."""),format.raw/*60.31*/("""{"""),format.raw/*60.32*/("""{'value'+ $index"""),format.raw/*60.47*/("""}"""),format.raw/*60.48*/("""}"""),format.raw/*60.49*/(""".$error.pattern && form."""),format.raw/*60.73*/("""{"""),format.raw/*60.74*/("""{'value'+ $index"""),format.raw/*60.89*/("""}"""),format.raw/*60.90*/("""}"""),format.raw/*60.91*/(""".$invalid " class="help-block"> """),format.raw/*60.123*/("""{"""),format.raw/*60.124*/("""{varsregex.msg"""),format.raw/*60.138*/("""}"""),format.raw/*60.139*/("""}"""),format.raw/*60.140*/("""</span>
					</div>
				</td>
				<td><i class="glyphicon glyphicon-remove" style="margin-top:10px;" ng-click="remrow($index)"></i></td>
			</tr>
		</tbody>
	</table>
</div>
<div class="form-group">
	<label class="col-sm-3 control-label"></label>
	<div class="col-sm-7">
		<label class="checkbox i-checks"><input type="checkbox" ng-init="archive.createRevision = archive.createRevision ? archive.createRevision: false" name="createRevision" ng-model="archive.createRevision"><i></i>Create a new revision</label>
	</div>
</div>
<div class="form-group" ng-hide="archive.createRevision">
	<label class="col-sm-3 control-label"></label>
	<div class="col-sm-7">
		<label class="checkbox i-checks"><input type="checkbox" ng-init="archive.override = archive.override? archive.override: false" name="override" ng-model="archive.override"><i></i>"""),_display_(/*77.108*/messages("reports.editor.modal.archive.sharepoint.checkbox.overridefiles")),format.raw/*77.183*/("""</label>
	</div>
</div>
"""))}
    }
  }

  // Gives the standard Template1 render entry point and returns exactly what apply builds for the
  // same messages.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Exposes apply as a function value for places that expect a Messages-to-HTML function. Each
  // call renders the fragment again.
  def f:(Messages => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns the template object itself, typed as its own singleton type.
  def ref: this.type = this

}
