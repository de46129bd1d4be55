/*
 * Renders the System Defaults settings page as HTML: a read-only name field, a table of per-format
 * defaults for Excel, Word, Text, PDF, HTML and XML, action and print toggles, a global format
 * choice, and Update and Reset buttons. Only two pieces come from Scala values: the printer
 * choices produced by PrintersSelectString and the localized Reset label. Everything else is fixed
 * markup bound in the browser through AngularJS ng-model expressions on a scope object named
 * defobj, with papertypes and bgs supplying the choice lists. The entry points apply, render and f
 * all yield the same HTML for a given Messages.
 */
package views.html.pages.system

import play.i18n._
import views.html.layouts.helpers.PrintersSelectString

/**
 * Extending BaseScalaTemplate with HtmlFormat is what makes format.raw and _display_ below produce
 * HtmlFormat.Appendable values. Template1[Messages, ...] fixes the one parameter as a play.i18n
 * Messages. As a Scala object it is a single shared instance with no fields. Each call therefore
 * builds its output only from the messages argument and the literal markup, and concurrent renders
 * share no mutable state.
 */
object settingsSystemDefaults extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * The messages argument is read in exactly one place, the Reset button label looked up under the
   * key system.settings.global.button.reset. The heading, column titles, option labels and Update
   * button are English literals, so a different locale changes only that one label. Extra text can
   * be localized by adding more messages.at calls, wrapped in _display_ the same way so that they
   * are HTML-escaped.
   */
  def apply/*1.2*/(messages:Messages):play.twirl.api.HtmlFormat.Appendable = {
    // Joins the sequence of fragments into one Appendable, keeping their order. Pieces wrapped in
    // format.raw are appended verbatim. Strings passed to _display_ are escaped for HTML, so a
    // literal such as "portrait" passes through unchanged, while a translated label containing "<"
    // would appear as "&lt;" instead of opening a tag.
    _display_ {
      {



// Fragment order is page order, so moving a piece moves it in the output. For each select, the
// option's value string is what Angular stores in defobj, and it can differ from the visible
// label. Picking Excel "Designer" stores "table" in defobj.excelConvMode, while PDF "Designer"
// stores "custom design". Each ui-select that repeats "item.id as item in ..." stores the chosen
// item's id and shows its name. The Angular {{ }} braces are emitted as separate raw pieces so
// they reach the browser literally.
Seq[Any](format.raw/*1.24*/("""
"""),format.raw/*2.1*/("""

"""),format.raw/*4.1*/("""<h3>System Defaults</h3>
<div class="wrapper-lg">
	<form name="form" class="form-horizontal" novalidate show-validation>
		<div class="form-group" >
			<label class="col-sm-3 control-label">Name</label>
			<div class="col-sm-3">
				<input type="text" class="form-control" ng-model="defobj.name" name="name" ng-disabled="true" />
			</div>
		</div>
		
		<div class="line line-dashed b-b line-lg pull-in"></div>
		<table class="table table-striped">
			<thead>
				<tr>
					<th width="90">Type</th>
					<th width="120">Property</th>
					<th>Value</th>
				</tr>
			</thead>
			<tbody>
				<tr>
					<td>Excel</td>
					<td>Convert Mode</td>
					<td>
						<select class="form-control input-sm" ng-model="defobj.excelConvMode">
							<option value=""""),_display_(/*30.24*/("as-is")),format.raw/*30.32*/("""">As-is</option>
							<option value=""""),_display_(/*31.24*/("table")),format.raw/*31.31*/("""">Designer</option>
							"""),format.raw/*32.9*/("""
						"""),format.raw/*33.7*/("""</select>
					</td>
				</tr>
				<tr>
					<td>Excel</td>
					<td>Font Size</td>
					<td><input type="number" class="form-control" ng-model="defobj.excelFontSize" /></td>
				</tr>
				<tr>
					<td>Excel</td>
					<td>Orientation</td>
					<td>
						<select class="form-control input-sm col-md-3" ng-model="defobj.excelOrientation">
							<option value=""""),_display_(/*46.24*/("portrait")),format.raw/*46.35*/("""">"""),_display_(/*46.38*/("portrait")),format.raw/*46.49*/("""</option>
							<option value=""""),_display_(/*47.24*/("landscape")),format.raw/*47.36*/("""">"""),_display_(/*47.39*/("landscape")),format.raw/*47.51*/("""</option>
						</select>
					</td>
				</tr>
				<tr>
					<td><br/><br/></td>
					<td></td>
					<td></td>
				</tr>
				<!-- 
				<tr>
					<td>Excel</td>
					<td>Macro</td>
					<td>
						<label class="checkbox i-checks col-xs-offset-1" style="width:20px"><input type="checkbox" ng-model="defobj.excelWithMacro" ><i></i></label>
					</td>
				</tr>
				-->
				<tr>
					<td>Word</td>
					<td>Convert Mode</td>
					<td>
						<select class="form-control input-sm" ng-model="defobj.wordConvMode" >
							<option value=""""),_display_(/*72.24*/("native format")),format.raw/*72.39*/("""">Native Format</option>
							<option value=""""),_display_(/*73.24*/("plain text")),format.raw/*73.36*/("""">Plain Text</option>
							"""),format.raw/*74.9*/("""
						"""),format.raw/*75.7*/("""</select>
					</td>
				</tr>
				<tr>
					<td>Word</td>
					<td>Font Size</td>
					<td><input type="number" class="form-control" ng-model="defobj.wordFontSize" /></td>
				</tr>
				<tr>
					<td>Word</td>
					<td>Orientation</td>
					<td>
						<select class="form-control input-sm col-md-3" ng-model="defobj.wordOrientation">
							<option value=""""),_display_(/*87.24*/("portrait")),format.raw/*87.35*/("""">"""),_display_(/*87.38*/("portrait")),format.raw/*87.49*/("""</option>
							<option value=""""),_display_(/*88.24*/("landscape")),format.raw/*88.36*/("""">"""),_display_(/*88.39*/("landscape")),format.raw/*88.51*/("""</option>
						</select>
					</td>
				</tr>
				<tr>
					<td>Word</td>
					<td>Top Margin</td>
					<td><input type="number" class="form-control" ng-model="defobj.wordTopMargin"/></td>
				</tr>
				<tr>
					<td>Word</td>
					<td>Left Margin</td>
					<td><input type="number" class="form-control" ng-model="defobj.wordLeftMargin"  /></td>
				</tr>
				<tr>
					<td>Word</td>
					<td>Paper Type</td>
					<td>
						<ui-select ng-model="defobj.wordPaperType" theme="select2" class="form-control" style="width:100%;" >
							<ui-select-match placeholder="Select or search a Paper Type in the list...">"""),format.raw/*107.84*/("""{"""),format.raw/*107.85*/("""{"""),format.raw/*107.86*/("""$select.selected.name"""),format.raw/*107.107*/("""}"""),format.raw/*107.108*/("""}"""),format.raw/*107.109*/("""</ui-select-match>
							<ui-select-choices repeat="item.id as item in papertypes | filter: $select.search">
								<div ng-bind-html="item.name | highlight: $select.search"></div>
								<small ng-bind-html="item.name | highlight: $select.search"></small>
							</ui-select-choices>
						</ui-select>
					</td>
				</tr>
				<!-- 
				<tr>
					<td>Word</td>
					<td>Macro</td>
					<td>
						<label class="checkbox i-checks col-xs-offset-1" style="width:20px"><input type="checkbox" ng-model="defobj.wordWithMacro" ><i></i></label>
					</td>
				</tr>
				-->
				<tr>
					<td><br/><br/></td>
					<td></td>
					<td></td>
				</tr>
				<tr>
					<td>Text</td>
					<td>Convert Mode</td>
					<td>
						<select class="form-control input-sm" ng-model="defobj.textConvMode" >
							"""),format.raw/*135.9*/("""
							"""),format.raw/*136.8*/("""<option value=""""),_display_(/*136.24*/("as-is")),format.raw/*136.32*/("""">"""),_display_(/*136.35*/("as-is")),format.raw/*136.43*/("""</option>
						</select>
					</td>
				</tr>
				<tr>
					<td><br/><br/></td>
					<td></td>
					<td></td>
				</tr>
				<tr>
					<td>PDF</td>
					<td>Convert Mode</td>
					<td>
						<select class="form-control input-sm" ng-model="defobj.pdfConvMode" >
							<option value=""""),_display_(/*151.24*/("native format")),format.raw/*151.39*/("""">"""),_display_(/*151.42*/("native format")),format.raw/*151.57*/("""</option>
							<option value=""""),_display_(/*152.24*/("custom design")),format.raw/*152.40*/("""">Designer</option>
							<option value=""""),_display_(/*153.24*/("plain text")),format.raw/*153.36*/("""">Plain Text</option>
						</select>
					</td>
				</tr>
				<tr>
					<td>PDF</td>
					<td>Font Horizontal Scale</td>
					<td><input type="number" class="form-control" ng-model="defobj.pdfHorizontalFontScale" /></td>
				</tr>
				<tr>
					<td>PDF</td>
					<td>Font Vertical Scale</td>
					<td><input type="number" class="form-control" ng-model="defobj.pdfVerticalFontScale"  /></td>
				</tr>
				<tr>
					<td>PDF</td>
					<td>Orientation</td>
					<td>
						<select class="form-control input-sm col-md-3" ng-model="defobj.pdfOrientation" >
							<option value=""""),_display_(/*171.24*/("portrait")),format.raw/*171.35*/("""">"""),_display_(/*171.38*/("portrait")),format.raw/*171.49*/("""</option>
							<option value=""""),_display_(/*172.24*/("landscape")),format.raw/*172.36*/("""">"""),_display_(/*172.39*/("landscape")),format.raw/*172.51*/("""</option>
						</select>
					</td>
				</tr>
				<tr>
					<td>PDF</td>
					<td>Line Spacing</td>
					<td><input type="number" class="form-control" ng-model="defobj.pdfLineSpacing"  /></td>
				</tr>
				<tr>
					<td>PDF</td>
					<td>Top Margin</td>
					<td><input type="number" class="form-control" ng-model="defobj.pdfTopMargin"  /></td>
				</tr>
				<tr>
					<td>PDF</td>
					<td>Left Margin</td>
					<td><input type="number" class="form-control" ng-model="defobj.pdfLeftMargin" /></td>
				</tr>
				<tr>
					<td>PDF</td>
					<td>Paper Type</td>
					<td>
						<ui-select ng-model="defobj.pdfPaperType" theme="select2" class="form-control" style="width:100%;">
							<ui-select-match placeholder="Select or search a Paper Type in the list...">"""),format.raw/*190.84*/("""{"""),format.raw/*190.85*/("""{"""),format.raw/*190.86*/("""$select.selected.name"""),format.raw/*190.107*/("""}"""),format.raw/*190.108*/("""}"""),format.raw/*190.109*/("""</ui-select-match>
							<ui-select-choices repeat="item.id as item in papertypes | filter: $select.search">
								<div ng-bind-html="item.name | highlight: $select.search"></div>
								<small ng-bind-html="item.name | highlight: $select.search"></small>
							</ui-select-choices>
						</ui-select>
					</td>
				</tr>
				<tr>
					<td>PDF</td>
					<td>Background</td>
					<td>
						<ui-select ng-model="defobj.pdfBackground"  theme="select2" class="form-control" style="width:100%;">
							<ui-select-match placeholder="Select Background ...">
							<button class="clear-btn" ng-click="clear($event,'pdfBackground')">
					    		<span class="glyphicon glyphicon-remove iconhover"></span>
							</button>
							<span class="clear-btn-offset">"""),format.raw/*207.40*/("""{"""),format.raw/*207.41*/("""{"""),format.raw/*207.42*/("""$select.selected.name"""),format.raw/*207.63*/("""}"""),format.raw/*207.64*/("""}"""),format.raw/*207.65*/("""</span>
							</ui-select-match>
							<ui-select-choices repeat="item.id as item in bgs | filter: $select.search">
								<div ng-click="defobj.pdfBackground = item">			
									<div ng-bind-html="item.name | highlight: $select.search"></div>
									<img style="max-width: 50px;" ng-src=""""),format.raw/*212.49*/("""{"""),format.raw/*212.50*/("""{"""),format.raw/*212.51*/("""item.firstfile.thumbnail"""),format.raw/*212.75*/("""}"""),format.raw/*212.76*/("""}"""),format.raw/*212.77*/("""" />
								</div>
							</ui-select-choices>
						</ui-select>
					</td>
				</tr>
				<tr>
					<td>PDF</td>
					<td>Signature Appearance</td>
					<td>
						<select class="form-control input-sm col-md-3"  ng-model="defobj.pdfSignAppearance" >
							<option value=""""),_display_(/*224.24*/("none")),format.raw/*224.30*/("""">"""),_display_(/*224.33*/("none")),format.raw/*224.39*/("""</option>
							<option value=""""),_display_(/*225.24*/("all")),format.raw/*225.29*/("""">"""),_display_(/*225.32*/("all")),format.raw/*225.36*/("""</option>
							<option value=""""),_display_(/*226.24*/("last")),format.raw/*226.30*/("""">"""),_display_(/*226.33*/("last")),format.raw/*226.39*/("""</option>
						</select>
					</td>
				</tr>
				<tr>
					<td>PDF</td>
					<td>Signature Position X</td>
					<td><input type="number" class="form-control" ng-model="defobj.pdfSignPosX"  /></td>
				</tr>
				<tr>
					<td>PDF</td>
					<td>Signature Position Y</td>
					<td><input type="number" class="form-control" ng-model="defobj.pdfSignPosY"  /></td>
				</tr>
				<tr>
					<td>PDF</td>
					<td>Allow Copy</td>
					<td>
						<label class="checkbox i-checks col-xs-offset-1" style="width:20px"><input type="checkbox" ng-model="defobj.pdfAllowCopy" ><i></i></label>
					</td>
				</tr>
				<tr>
					<td>PDF</td>
					<td>Allow Printing</td>
					<td>
						<label class="checkbox i-checks col-xs-offset-1" style="width:20px"><input type="checkbox" ng-model="defobj.pdfAllowPrinting" ><i></i></label>
					</td>
				</tr>
				<tr>
					<td>PDF</td>
					<td>Allow Editting</td>
					<td>
						<label class="checkbox i-checks col-xs-offset-1" style="width:20px"><input type="checkbox" ng-model="defobj.pdfAllowEditing" ><i></i></label>
					</td>
				</tr>
				<tr>
					<td>PDF</td>
					<td>Secure Password</td>
					<td><input type="password" class="form-control" ng-model="defobj.pdfPassword" /></td>
				</tr>
				<tr>
					<td><br/><br/></td>
					<td></td>
					<td></td>
				</tr>
				<tr>
					<td>HTML</td>
					<td>Convert Mode</td>
					<td>
						<select class="form-control input-sm" ng-model="defobj.htmlConvMode" >
							<option value=""""),_display_(/*272.24*/("standard")),format.raw/*272.35*/("""">"""),_display_(/*272.38*/("standard")),format.raw/*272.49*/("""</option>
							"""),format.raw/*273.9*/("""
						"""),format.raw/*274.7*/("""</select>
					</td>
				</tr>
				<tr>
					<td>HTML</td>
					<td>Font Size</td>
					<td><input type="number" class="form-control" ng-model="defobj.htmlFontSize" /></td>
				</tr>
				<tr>
					<td><br/><br/></td>
					<td></td>
					<td></td>
				</tr>
				
				<tr>
					<td>XML</td>
					<td>Convert Mode</td>
					<td>
						<select class="form-control input-sm" ng-model="defobj.xmlConvMode" >
							<option value=""""),_display_(/*292.24*/("standard")),format.raw/*292.35*/("""">"""),_display_(/*292.38*/("standard")),format.raw/*292.49*/("""</option>
							"""),format.raw/*293.9*/("""
						"""),format.raw/*294.7*/("""</select>
					</td>
				</tr>
				<tr>
					<td><br/><br/></td>
					<td></td>
					<td></td>
				</tr>
				<tr>
					<td>Action</td>
					<td>Launch</td>
					<td>
						<label class="checkbox i-checks col-xs-offset-1" style="width:20px"><input type="checkbox" ng-model="defobj.actionLaunch" ><i></i></label>
					</td>
				</tr>
				<tr>
					<td>Action</td>
					<td>E-Mail</td>
					<td>
						<label class="checkbox i-checks col-xs-offset-1" style="width:20px"><input type="checkbox" ng-model="defobj.actionSend" ><i></i></label>
					</td>
				</tr>
				<tr>
					<td>Action</td>
					<td>Archive</td>
					<td>
						<label class="checkbox i-checks col-xs-offset-1" style="width:20px"><input type="checkbox" ng-model="defobj.actionArchive" ><i></i></label>
					</td>
				</tr>
				<tr>
					<td>Action</td>
					<td>Is Server Archive</td>
					<td>
						<label class="checkbox i-checks col-xs-offset-1" style="width:20px"><input type="checkbox" ng-model="defobj.ServerArchive" ><i></i></label>
					</td>
				</tr>
				<tr>
					<td>Archive</td>
					<td>Path</td>
					<td>
						<input type="text" class="form-control" ng-model="defobj.ArchivePath" >
					</td>
				</tr>
				<tr>
					<td>Action</td>
					<td>Print</td>
					<td>
						<label class="checkbox i-checks col-xs-offset-1" style="width:20px"><input type="checkbox" ng-model="defobj.actionPrint" ><i></i></label>
					</td>
				</tr>
				<tr>
					<td>Action</td>
					<td>Is Server Print</td>
					<td>
						<label class="checkbox i-checks col-xs-offset-1" style="width:20px"><input type="checkbox" ng-model="defobj.ServerPrint" ><i></i></label>
					</td>
				</tr>
				<tr>
					<td>Print</td>
					<td>Printer</td>
					<td>
						<ui-select theme="select2" class="form-control" ng-model="defobj.Printer" >
							"""),_display_(/*352.9*/PrintersSelectString("excelPrinter")),format.raw/*352.45*/("""
						"""),format.raw/*353.7*/("""</ui-select>
					</td>
				</tr>
				<tr>
					<td>Action</td>
					<td>Download</td>
					<td>
						<label class="checkbox i-checks col-xs-offset-1" style="width:20px"><input type="checkbox" ng-model="defobj.actionDownload" ><i></i></label>
					</td>
				</tr>
				<tr>
					<td>Action</td>
					<td>eFax</td>
					<td>
						<label class="checkbox i-checks col-xs-offset-1" style="width:20px"><input type="checkbox" ng-model="defobj.actionFax" ><i></i></label>
					</td>
				</tr>
				<tr>
					<td>Action</td>
					<td>DMS</td>
					<td>
						<label class="checkbox i-checks col-xs-offset-1" style="width:20px"><input type="checkbox" ng-model="defobj.actionDMS" ><i></i></label>
					</td>
				</tr>
				<tr>
					<td>Global</td>
					<td>Output File Name</td>
					<td><div class="m-l-n col-xs-10"><input  class="form-control" type="text" ng-model="defobj.outputFile" ng-disabled="true" /></div> <button class="btn btn-info" ng-click="AddFileNameModal()">File Name</button></td>
				</tr>
				<tr>
					<td>Global</td>
					<td>Format</td>
					<td>
						<select class="form-control input-sm" ng-model="defobj.startupTab">
							<option value=""""),_display_(/*387.24*/("pdf")),format.raw/*387.30*/("""">"""),_display_(/*387.33*/("pdf")),format.raw/*387.39*/("""</option>
							<option value=""""),_display_(/*388.24*/("excel")),format.raw/*388.31*/("""">"""),_display_(/*388.34*/("excel")),format.raw/*388.41*/("""</option>
							<option value=""""),_display_(/*389.24*/("word")),format.raw/*389.31*/("""">"""),_display_(/*389.34*/("word")),format.raw/*389.41*/("""</option>
							<option value=""""),_display_(/*390.24*/("text")),format.raw/*390.30*/("""">"""),_display_(/*390.33*/("text")),format.raw/*390.40*/("""</option>
							<option value=""""),_display_(/*391.24*/("xml")),format.raw/*391.30*/("""">"""),_display_(/*391.33*/("xml")),format.raw/*391.39*/("""</option>
							<option value=""""),_display_(/*392.24*/("html")),format.raw/*392.31*/("""">"""),_display_(/*392.34*/("html")),format.raw/*392.41*/("""</option>
						</select>
					</td>
				</tr>
				
			"""),format.raw/*397.4*/("""</tbody>
		</table>
		<div class="form-group">
			<div class="col-sm-offset-3 col-sm-5">
				<button type="button" class="btn btn-sm btn-primary" ng-click="editdefault()">Update</button>
				<button type="button" class="btn btn-sm btn-primary" ng-click="reset()">"""),_display_(/*402.78*/(messages.at("system.settings.global.button.reset"))),format.raw/*402.130*/("""</button>
			</div>
		</div>
	</form>
</div>
"""))
      }
    }
  }

  // Template1's standard entry point, which delegates straight to apply, so both return identical
  // HTML for the same Messages. Callers that treat templates generically through the Template1
  // interface reach the page this way rather than through apply.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Exposes the template as a plain Messages => Appendable function value, for code that expects a
  // function rather than the template object. The function keeps no result between calls: every
  // invocation runs apply again and rebuilds the whole page from the messages it is given.
  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns this same singleton, typed as its own singleton type, so a caller holding the
  // reference keeps access to apply, render and f without any widening of the type.
  def ref: this.type = this

}
