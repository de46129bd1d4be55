/*
 * Renders the local-client path section of the archive settings form as a parameterless HTML
 * fragment for AngularJS. Unlike the FTP and server sections it takes no Messages, so its visible
 * label and help texts are literal English. The path input writes archive.path, the same model
 * property the FTP section uses, and is required only while archive.type equals 'client'. The
 * scope it is placed in must supply varsregex, addvar, isOnline and clientbrowse, which the markup
 * calls.
 */
package views.html.pages.apps.directives.helpers.modals.archive

import play.twirl.api.TemplateMagic._

object LocalClient extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply/*1.2*/():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Validation feedback comes from two independent spans: varsregex.msg shows when the value fails
// ng-pattern against varsregex.varsPattern, and "Required" shows when the field is empty while
// required. Add Variable calls addvar('path'), naming the model property it targets. The Browse
// button is disabled whenever isOnline() is false, and the tooltip is enabled in exactly that
// case; a click passes archive.clientid to clientbrowse.
Seq[Any](format.raw/*2.1*/("""<!--  
<div class="form-group">
	<label class="col-sm-3 control-label">Client:</label>
	<div class="col-sm-7">
		<ui-select ng-model="archive.data.clientid" theme="select2" class="form-control" style="width:100%;">
			<ui-select-match placeholder="Select or search a client in the list...">"""),format.raw/*8.76*/("""{"""),format.raw/*8.77*/("""{"""),format.raw/*8.79*/("""$select.selected.hostname"""),format.raw/*8.105*/("""}"""),format.raw/*8.106*/("""}"""),format.raw/*8.108*/("""</ui-select-match>
			<ui-select-choices repeat="item.id as item in clients | filter: $select.search">
				<div ng-bind-html="item.hostname | highlight: $select.search"></div>
				<span class="label pull-right" ng-class=""""),format.raw/*11.46*/("""{"""),format.raw/*11.47*/("""'label-success': item.status == '"""),_display_(/*11.81*/("online")),format.raw/*11.90*/("""', 'label-danger': item.status == '"""),_display_(/*11.126*/("offline")),format.raw/*11.135*/("""'"""),format.raw/*11.137*/("""}"""),format.raw/*11.139*/("""">"""),format.raw/*11.141*/("""{"""),format.raw/*11.143*/("""{"""),format.raw/*11.145*/("""item.status | uppercase"""),format.raw/*11.170*/("""}"""),format.raw/*11.172*/("""}"""),format.raw/*11.174*/("""</span>
				<small ng-bind-html="item.user.displayName | highlight: $select.search"></small>
			</ui-select-choices>
		</ui-select>
	</div>
</div>
-->

<div class="form-group" ng-class=""""),format.raw/*19.34*/("""{"""),format.raw/*19.35*/("""'has-error': form.clientpath.$invalid """),format.raw/*19.73*/("""}"""),format.raw/*19.74*/("""">
	<label class="col-sm-3 control-label">Path on Client:</label>
	<div class="col-sm-7">
		<input type="text" name="clientpath" ng-pattern="varsregex.varsPattern" class="form-control " ng-required="archive.type == '"""),_display_(/*22.157*/("client")),format.raw/*22.167*/("""'" ng-model="archive.path" />
		<small class="pull-right link-style" ng-click="addvar('path');"><a href="#">Add Variable</a></small>
		<span ng-show="form.clientpath.$error.pattern && form.clientpath.$invalid " class="help-block"> """),format.raw/*24.100*/("""{"""),format.raw/*24.101*/("""{"""),format.raw/*24.103*/("""varsregex.msg"""),format.raw/*24.116*/("""}"""),format.raw/*24.117*/("""}"""),format.raw/*24.119*/("""</span>
        <span ng-show="form.clientpath.$error.required" class="help-block">Required</span>
	</div>
	<div class="col-sm-2" tooltip-placement="bottom" uib-tooltip="you must connect to the client" tooltip-trigger="mouseenter" tooltip-enable="!isOnline()">
		<button ng-disabled="!isOnline()" class="btn btn-sm" ng-click="clientbrowse(archive.clientid)">Browse</button>
	</div>
</div>
"""))
      }
    }
  }

  // Calls apply; with nothing to bind, every call yields the same markup.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Zero-argument function value that runs apply.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
