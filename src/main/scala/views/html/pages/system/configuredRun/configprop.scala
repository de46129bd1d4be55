/*
 * Renders one HTML table row that edits a single configuration property of a configured run, using
 * AngularJS bindings on the client. apply takes the property key and its ConfiguredRunConfig and
 * writes cells for group, name, an editor and a delete icon. Every editor binds to
 * defobj.content[property], so the key is the shared link between this row and the page's scope.
 * render and f both call apply, and ref returns the object itself.
 */
package views.html.pages.system.configuredRun

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.core.j.PlayMagicForJava._

/**
 * Two-argument template: the property key as a String, and the config item that describes it.
 */
object configprop extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[String,com.draradex.noms.app.configrun.ConfiguredRunConfig,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * The row is only rendered when defobj.content already has the key, and only shown when the
   * checkmap flag for the current run mode is set. For example, with property "fmt" and runMode
   * 'mm', it is visible only if checkmap['fmt'].smartengine is true; with 'b2win' it checks
   * checkmap['fmt'].b2win.
   */
  def apply/*1.2*/(property: String, item: com.draradex.noms.app.configrun.ConfiguredRunConfig):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {


// The editor is picked by exact string comparison on item.datatype, so a type not in the chain
// leaves the third cell empty. For enum, each element of item.values becomes an option whose value
// and label are both its asText(). Format shows two selects under mutually exclusive ng-if
// conditions: b2win lists item.values, and mm offers only pdf, excel and text. OutputFile, Archive
// and Print show a disabled input bound to a sub-field (namePreview, class, printer.printerName)
// and a button that passes the key to a scope function. Contact is a multi-select that accepts
// typed tags, refetches via getContacts 600 ms after typing stops, and locks chosen 'addressbook'
// entries.
Seq[Any](format.raw/*1.61*/("""
"""),format.raw/*2.1*/("""<tr ng-if="defobj.content['"""),_display_(/*2.29*/property),format.raw/*2.37*/("""'] !== undefined" ng-show="(defobj.runMode == '"""),_display_(/*2.86*/("b2win")),format.raw/*2.93*/("""' && checkmap['"""),_display_(/*2.109*/property),format.raw/*2.117*/("""'].b2win) || (defobj.runMode == '"""),_display_(/*2.151*/("mm")),format.raw/*2.154*/("""' && checkmap['"""),_display_(/*2.170*/property),format.raw/*2.178*/("""'].smartengine)">
	<td>"""),_display_(/*3.7*/item/*3.11*/.group),format.raw/*3.16*/("""</td>
	<td>"""),_display_(/*4.7*/item/*4.11*/.name),format.raw/*4.16*/("""</td>
	<td>
	"""),_display_(/*6.3*/if(item.datatype == "enum")/*6.30*/ {_display_(Seq[Any](format.raw/*6.32*/("""
		"""),format.raw/*7.3*/("""<select class="form-control input-sm" ng-model="defobj.content['"""),_display_(/*7.67*/property),format.raw/*7.75*/("""']">
            """),_display_(/*8.14*/for(arrayNode <- item.values.elements()) yield /*8.62*/ {_display_(Seq[Any](format.raw/*8.64*/("""
               """),format.raw/*9.16*/("""<option value=""""),_display_(/*9.32*/arrayNode/*9.41*/.asText()),format.raw/*9.50*/("""">"""),_display_(/*9.53*/arrayNode/*9.62*/.asText()),format.raw/*9.71*/("""</option>
            """)))}),format.raw/*10.14*/("""
		"""),format.raw/*11.3*/("""</select>
	""")))} else if(item.datatype == "bool") {_display_(Seq[Any](format.raw/*13.32*/("""
		"""),format.raw/*14.3*/("""<label class="switch" style="margin-top:7px;">
			<input type="checkbox" ng-model="defobj.content['"""),_display_(/*15.54*/property),format.raw/*15.62*/("""']"><span></span>
		</label>
	""")))} else if(item.datatype == "int") {_display_(Seq[Any](format.raw/*18.31*/("""
		"""),format.raw/*19.3*/("""<input type="number" class="form-control" ng-model="defobj.content['"""),_display_(/*19.71*/property),format.raw/*19.79*/("""']" />
	""")))} else if(item.datatype == "text") {_display_(Seq[Any](format.raw/*21.32*/("""
		"""),format.raw/*22.3*/("""<input type="text" class="form-control" ng-model="defobj.content['"""),_display_(/*22.70*/property),format.raw/*22.78*/("""']" />
	""")))} else if(item.datatype == "multitext") {_display_(Seq[Any](format.raw/*24.37*/("""
		"""),format.raw/*25.3*/("""<input type="text" class="form-control" ng-model="defobj.content['"""),_display_(/*25.70*/property),format.raw/*25.78*/("""']" />
	""")))} else if(item.datatype == "Format") {_display_(Seq[Any](format.raw/*27.34*/("""
		"""),format.raw/*28.3*/("""<select class="form-control input-sm" ng-model="defobj.content['"""),_display_(/*28.67*/property),format.raw/*28.75*/("""']" ng-if="defobj.runMode == '"""),_display_(/*28.106*/("b2win")),format.raw/*28.113*/("""'">
            """),_display_(/*29.14*/for(arrayNode <- item.values.elements()) yield /*29.62*/ {_display_(Seq[Any](format.raw/*29.64*/("""
               """),format.raw/*30.16*/("""<option value=""""),_display_(/*30.32*/arrayNode/*30.41*/.asText()),format.raw/*30.50*/("""">"""),_display_(/*30.53*/arrayNode/*30.62*/.asText()),format.raw/*30.71*/("""</option>
            """)))}),format.raw/*31.14*/("""
		"""),format.raw/*32.3*/("""</select>
		<select class="form-control input-sm" ng-model="defobj.content['"""),_display_(/*33.69*/property),format.raw/*33.77*/("""']" ng-if="defobj.runMode == '"""),_display_(/*33.108*/("mm")),format.raw/*33.112*/("""'">
            <option value="pdf">PDF</option>
            <option value="excel">Excel</option>
            <option value="text">Text</option>
		</select>
	""")))} else if(item.datatype == "OutputFile") {_display_(Seq[Any](format.raw/*39.38*/("""
		"""),format.raw/*40.3*/("""<div class="m-l-n col-xs-10"><input type="text" class="form-control" ng-model="defobj.content['"""),_display_(/*40.99*/property),format.raw/*40.107*/("""'].namePreview" ng-disabled="true" /></div>
		<div class="2">
			<button class="btn btn-info" ng-click="AddFileNameModal('"""),_display_(/*42.62*/property),format.raw/*42.70*/("""')">File Name</button>
		</div>
	""")))} else if(item.datatype == "Archive") {_display_(Seq[Any](format.raw/*45.35*/("""
		"""),format.raw/*46.3*/("""<div class="m-l-n col-xs-10"><input type="text" class="form-control" ng-model="defobj.content['"""),_display_(/*46.99*/property),format.raw/*46.107*/("""'].class" ng-disabled="true" /></div>
		<div class="2">
			<button class="btn btn-info" ng-click="archive('"""),_display_(/*48.53*/property),format.raw/*48.61*/("""')">Set Archive</button>
		</div>
	""")))} else if(item.datatype == "Print") {_display_(Seq[Any](format.raw/*51.33*/("""
		"""),format.raw/*52.3*/("""<div class="m-l-n col-xs-10"><input type="text" class="form-control" ng-model="defobj.content['"""),_display_(/*52.99*/property),format.raw/*52.107*/("""'].printer.printerName" ng-disabled="true" /></div>
		<div class="2">
			<button class="btn btn-info" ng-click="printer('"""),_display_(/*54.53*/property),format.raw/*54.61*/("""')">Set Printer</button>
		</div>
	""")))} else if(item.datatype == "PaperType") {_display_(Seq[Any](format.raw/*57.37*/("""
		"""),format.raw/*58.3*/("""<ui-select ng-model="defobj.content['"""),_display_(/*58.41*/property),format.raw/*58.49*/("""']" theme="select2" class="form-control" style="width:100%;">
			<ui-select-match placeholder="Select or search a Paper Type in the list...">"""),format.raw/*59.79*/("""{"""),format.raw/*59.80*/("""{"""),format.raw/*59.81*/("""$select.selected.name"""),format.raw/*59.102*/("""}"""),format.raw/*59.103*/("""}"""),format.raw/*59.104*/("""</ui-select-match>
			<ui-select-choices repeat="item in papertypes | filter: $select.search">
				<div ng-bind-html="item.name | highlight: $select.search"></div>
				<small ng-bind-html="item.name | highlight: $select.search"></small>
			</ui-select-choices>
		</ui-select>
	""")))} else if(item.datatype == "Contact") {_display_(Seq[Any](format.raw/*66.35*/("""
		"""),format.raw/*67.3*/("""<ui-select tagging-tokens="ENTER|TAB|,|SPACE" tagging="tagTransform" multiple ng-model="defobj.content['"""),_display_(/*67.113*/property),format.raw/*67.121*/("""']" theme="select2" class="form-control" close-on-select="false" style="width:100%;">
			<ui-select-match ui-lock-choice="$item.type == 'addressbook'" placeholder="Select or Search for contacts">"""),format.raw/*68.147*/("""{"""),format.raw/*68.148*/("""{"""),format.raw/*68.149*/("""$item.display"""),format.raw/*68.167*/("""}"""),format.raw/*68.168*/("""}"""),format.raw/*68.169*/("""</ui-select-match>
			<ui-select-choices refresh="getContacts($select.search)" refresh-delay="600" group-by="someGroupFn" repeat="item in contacts  | filter: $select.search">
				<div ng-bind-html="item.dhtml | highlight: $select.search"></div>
			</ui-select-choices>
		</ui-select>
	""")))}),format.raw/*73.3*/("""
	"""),format.raw/*74.2*/("""</td>
	<td>
		<span class="fa fa-times iconhover" ng-click="DeleteProperty('"""),_display_(/*77.66*/property),format.raw/*77.74*/("""')"></span>
	</td>					
</tr>"""))}
    }
    
    // Same result as apply; it exists so callers can use either name.
    def render(property:String,item:com.draradex.noms.app.configrun.ConfiguredRunConfig): play.twirl.api.HtmlFormat.Appendable = apply(property,item)
    
    // Exposes apply as a two-argument function value, for code that needs a function rather than
    // this object.
    def f:((String,com.draradex.noms.app.configrun.ConfiguredRunConfig) => play.twirl.api.HtmlFormat.Appendable) = (property,item) => apply(property,item)
    
    // Returns this template object with its singleton type.
    def ref: this.type = this

}
