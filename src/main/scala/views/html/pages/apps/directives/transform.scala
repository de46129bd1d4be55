/*
 * Renders one fixed HTML panel, driven by AngularJS, for choosing an output format and a
 * conversion mode. A shared radio group writes the chosen format to transform.convertType. That
 * value then controls which mode group, logo and option directive are shown. The object takes no
 * arguments, and apply emits one constant string sequence. render and f both go through apply, so
 * every call yields the same markup. All enabling, hiding and tooltip logic lives in scope names
 * the markup reads, such as appdisable, ismm, hasXMLDesign, hasPDFDesign, services and defaultobj.
 * Those are evaluated in the browser, not in Scala.
 */
package views.html.pages.apps.directives

/**
 * Template0 marks a template with no parameters. The HtmlFormat passed to the base class supplies
 * the format that _display_ and format.raw use, so all output is HtmlFormat.Appendable. Being an
 * object, it holds no per-request state. Any data the panel shows must therefore come from the
 * Angular scope at runtime, not from Scala arguments.
 */
object transform extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the result from the single literal sequence below. There are no inputs and no branches,
   * so repeated calls produce identical content. Nothing here can fail on empty or missing data,
   * because the only dynamic parts are Angular expressions that Scala passes through as plain
   * text.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // _display_ folds the items of the Seq into one Appendable in order. The order matters,
    // because the markup is split across several raw pieces that only form valid HTML once they
    // are joined.
    _display_ {
      {


// format.raw adds text without HTML escaping, which keeps tags and Angular attributes intact.
// Braces are emitted as separate raw pieces that join in order. For example, raw("{"), raw("{"),
// raw("openMacros.title"), raw("}"), raw("}") yield {{openMacros.title}}. Mode radios bind to
// transform[transform.convertType].convMode, so each format keeps its own mode: switching from
// excel to pdf reads transform.pdf.convMode and leaves transform.excel.convMode untouched. The
// logo reads defaultobj[convertType+'Logo'], so 'pdf' shows defaultobj.pdfLogo.headthumb. The XML
// Designer radio is enabled only when hasXMLDesign and ismm are both true and appdisable is false.
Seq[Any](format.raw("""<section class="col-xs-12  col-md-3 fitscreen" >
	
	<div  class="col-md-12 main-border app-border">
			
		<div class="app-header app-header-spec">
			<div class="box-header "></div>
			<h3 class="transform"><span class="title"></span></h3>
		</div>
		<div ng-class=""""),format.raw("""{"""),format.raw("""'disable-app': allDisabled || appdisable || dim"""),format.raw("""}"""),format.raw("""">
			<div ng-show="loading">
				<span class="fa fa-spin fa-circle-o-notch load-pos"></span>
			</div>
		</div>
		<div>
			<div class="row">
				<div class="col-xs-4 col-sm-md-6 col-md-6 col-lg-4">
					<input id="format-excel" class="radios" type="radio" name="format" ng-model="transform.convertType" ng-disabled="appdisable" value="excel">
					<label for="format-excel">
				       <span class="radioslabel excellabel">Excel</span>
				    </label>
				</div>
				
				<div class="col-xs-4 col-sm-md-6 col-md-6 col-lg-4">
					<input id="format-pdf" type="radio" class="radios" name="format" ng-model="transform.convertType" ng-disabled="appdisable" value="pdf">
					<label  for="format-pdf">
				      <span class="radioslabel pdflabel">PDF</span>
				    </label>
			    </div>
			    
			    <div class="col-xs-4 col-sm-md-6 col-md-6 col-lg-4" tooltip-popup-delay="500" tooltip-placement="bottom" uib-tooltip="This feature is not available in Smart Engine" tooltip-trigger="mouseenter" tooltip-enable="ismm">
				    <input id="format-word" class="radios" type="radio" name="format" ng-model="transform.convertType" ng-disabled="appdisable || ismm" value="word">
				    <label for="format-word">
				    	<span class="radioslabel wordlabel">Word</span>
				    </label>
			    </div>
			    <div class="col-xs-4 col-sm-md-6 col-md-6 col-lg-4">
				    <input id="format-html" class="radios" type="radio" name="format" ng-model="transform.convertType" ng-disabled="appdisable || ismm" value="html">	
				    <label for="format-html">
				      <span class="radioslabel htmllabel">HTML</span>
				    </label>
			    </div>
			    <div class="col-xs-4 col-sm-md-6 col-md-6 col-lg-4">
				    <input id="format-text" class="radios" type="radio" name="format" ng-model="transform.convertType" ng-disabled="appdisable" value="text">
				    <label for="format-text" >
				       <span  class="radioslabel textlabel">TEXT</span>
				    </label>
			    </div>
			    <div class="col-xs-4 col-sm-md-6 col-md-6 col-lg-4" tooltip-popup-delay="500" tooltip-placement="bottom" uib-tooltip="You don't have License to use XML with SmartEngine" tooltip-trigger="mouseenter" tooltip-enable="!hasXMLDesign && ismm">
				    <input id="format-xml" class="radios" type="radio" name="format" ng-model="transform.convertType" ng-disabled="appdisable || (!hasXMLDesign && ismm)" value="xml">
				    <label for="format-xml" >
				      <span class="radioslabel xmllabel">XML</span>
				    </label>
				</div>
			 </div>
			 
		    <hr>
		    
		    <label>Mode</label>
			<div >
				 <!-- excel -->
				<div ng-show="transform.convertType ==='excel'" style="position:relative">
					<div class="radioslabel-inline" style="width:68px">
						<input id="mode-excel-1" class="radios-small" type="radio" name="excelmode" ng-model="transform[transform.convertType].convMode" ng-disabled="appdisable" value="as-is">
						<label for="mode-excel-1">
						   <span class="radioslabel-small">As-is</span>
						</label>
					</div>
					<div class="radioslabel-inline">
				    	<input id="mode-excel-2" class="radios-small" type="radio" name="excelmode" ng-model="transform[transform.convertType].convMode" ng-disabled="appdisable" value="table">
						<label for="mode-excel-2">
						  <span class="radioslabel-small">Designer</span>
						</label>
					</div>
					<div class="separator">
						<span aria-hidden="true"></span>
					</div>
					
					<label class="checkboxes distlabel" tooltip-placement="bottom" uib-tooltip="You must connect to the client" tooltip-trigger="mouseenter" tooltip-enable="!isOnline() && isb2win" style="width: 80px;">
						<input type="checkbox" ng-click="closeMacroPop(transform[transform.convertType].withMacro)" ng-model="transform[transform.convertType].withMacro" ng-disabled="appdisable || ismm "> 
						<i></i>
						<span class="distspan" >
					  		Macro <a ng-show="transform[transform.convertType].withMacro && isOnline()" popover-append-to-body="true" popover-is-open="excelMacroOpen" ng-class=""""),format.raw("""{"""),format.raw("""'fa-pencil': true && !ismm"""),format.raw("""}"""),format.raw("""" ng-click=" excelMacroPop = !excelMacroPop; setMacroInput()"  uib-popover-template="openMacros.templateUrl" popover-title=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""openMacros.title"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" popover-placement="bottom"  class="fa" tooltip-placement="right" uib-tooltip="Click to open" ></a>
						</span>
					</label>
					<label class="checkboxes distlabel" tooltip-placement="bottom" uib-tooltip="You don't have permission to read templates'" tooltip-trigger="mouseenter" tooltip-enable="!services.aclPerms.TEMPLATE_READ" style="width: 100px;">
						<input type="checkbox" ng-change="openTemplateWithCheck()" ng-model="transform[transform.convertType].withTemplate" ng-disabled="appdisable || !services.aclPerms.TEMPLATE_READ">
						<i></i>
						<span class="distspan" >
							Template <a class="fa fa-pencil" ng-show="transform[transform.convertType].withTemplate" ng-click="openTemplateSelect()" popover-title="Excel Template" popover-placement="bottom" tooltip-placement="right" uib-tooltip="Click to open" ></a>
						</span>
					</label>
				</div>
				<!-- pdf -->
				  <div ng-show="transform.convertType ==='pdf'">	
				 	  <div class="radioslabel-inline" style="width: 116px;">
					 	  <input id="mode-pdf-1"  class="radios-small" type="radio" name="pdfmode" ng-model="transform[transform.convertType].convMode" ng-disabled="appdisable || !services.hasPDFNative" value="native format">  
						  <label for="mode-pdf-1" >
						     <span class="radioslabel-small">Native Format</span>
						  </label>
					  </div>
					  <div class="radioslabel-inline"  tooltip-popup-delay="500" tooltip-placement="bottom" uib-tooltip="You don't have License to use this feature" tooltip-trigger="mouseenter" tooltip-enable="!hasPDFDesign">
					  	  <input id="mode-pdf-2" class="radios-small" type="radio" ng-disabled="appdisable || !hasPDFDesign" name="pdfmode" ng-model="transform[transform.convertType].convMode"  value="custom design">
						  <label for="mode-pdf-2">
						    <span class="radioslabel-small">Designer</span>
						  </label>
					  </div>
					  <div class="radioslabel-inline">
						  <input id="mode-pdf-3" class="radios-small" type="radio" name="pdfmode" ng-model="transform[transform.convertType].convMode" ng-disabled="appdisable" value="plain text">
						  <label  for="mode-pdf-3">
						  	<span class="radioslabel-small">Plain Text</span>
						  </label>
					  </div>	  
				</div>
				<!-- word -->
				<div ng-show="transform.convertType ==='word'">
					<div class="radioslabel-inline" style="width: 116px;">
						<input id="mode-word-1" class="radios-small" type="radio" name="wordmode" ng-model="transform[transform.convertType].convMode" ng-disabled="appdisable || !services.hasWordNative" value="native format">
						<label for="mode-word-1">
							<span class="radioslabel-small">Native Format</span>
						</label>
					</div>
					
					<div class="radioslabel-inline">
						<input id="mode-word-2" class="radios-small" type="radio" name="wordmode" ng-model="transform[transform.convertType].convMode" ng-disabled="appdisable" value="plain text">
						<label for="mode-word-2">
						   <span class="radioslabel-small">Plain Text</span>
						</label>
					</div>
					<div class="separator">
						<span aria-hidden="true"></span>
					</div>
					<label class="checkboxes distlabel" tooltip-placement="bottom" uib-tooltip="You must connect to the client" tooltip-trigger="mouseenter" tooltip-enable="!isOnline() && isb2win">
						<input type="checkbox" ng-change="closeMacroPop(transform[transform.convertType].withMacro)" ng-model="transform[transform.convertType].withMacro" ng-disabled="appdisable || ismm"> 
						<i></i>
						<span class="distspan" >
							Macro <a ng-show="transform[transform.convertType].withMacro && isOnline()" popover-append-to-body="true" popover-is-open="wordMacroOpen" ng-class=""""),format.raw("""{"""),format.raw("""'fa-pencil': true && !ismm"""),format.raw("""}"""),format.raw("""" ng-click=" wordMacroPop = !wordMacroPop; setMacroInput()"  uib-popover-template="openMacros.templateUrl" popover-title=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""openMacros.title"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" popover-placement="bottom"  class="fa" tooltip-placement="right" uib-tooltip="Click to open" ></a>
						</span>		
					</label>
				</div>
				<!-- HTML -->
				<div ng-show="transform.convertType ==='html'">
					<div class="radioslabel-inline">
						<input id="mode-html-1" class="radios-small" type="radio" name="htmlmode" ng-model="transform[transform.convertType].convMode" ng-disabled="appdisable" value="standard">
					    <label for="mode-html-1">
					    	<span class="radioslabel-small">Standard</span>
					    </label>
				    </div>
				</div>
				<!-- text -->
				<div ng-show="transform.convertType ==='text'">
					<div class="radioslabel-inline">
						<input id="mode-text-1" class="radios-small" type="radio" name="textmode" ng-model="transform[transform.convertType].convMode" ng-disabled="appdisable" value="as-is">
						<label for="mode-text-1">
						  <span class="radioslabel-small">As-is</span>
						</label>
				  	</div>
				</div>
				<!-- Xml -->
				<div ng-show="transform.convertType ==='xml'">
					<div class="radioslabel-inline">
						<input id="mode-xml-1" class="radios-small" type="radio" name="standardmode" ng-model="transform[transform.convertType].convMode" ng-disabled="appdisable || ismm" value="standard">
						<label for="mode-xml-1">
					    	<span class="radioslabel-small">Standard</span>
						</label>
					</div>
					<div class="radioslabel-inline" tooltip-popup-delay="500" tooltip-placement="bottom" uib-tooltip="You don't have License to use this feature" tooltip-trigger="mouseenter" tooltip-enable="!hasXMLDesign">
						<input id="mode-xml-2" class="radios-small" ng-disabled="appdisable || !hasXMLDesign || !ismm" type="radio" name="standardmode" ng-model="transform[transform.convertType].convMode" value="designed" tooltip-popup-delay="500" tooltip-placement="bottom" uib-tooltip="This feature is available in Smart Engine only" tooltip-trigger="mouseenter" tooltip-enable="!ismm">
						<label for="mode-xml-2">
					    	<span class="radioslabel-small">Designer</span>
						</label>
					</div>
				</div>
			</div>
			<div ng-show="defaultobj[transform.convertType+'Logo']" class="row logo-container">
				<label>Logo:</label>
				<div class="span12"  tooltip-placement="right" uib-tooltip="Thumbnail"  tooltip-trigger="mouseenter">
					<img ng-src=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""defaultobj[transform.convertType+'Logo'].headthumb"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" style="max-height:70px;" />
				</div>
			</div>
		</div>
	</div>
	<div ng-hide="allDisabled || appdisable || dim">
		<exceloptions ng-show="transform.convertType ==='excel'" services="services" defaultobj="defaultobj"></exceloptions>
		<wordoptions ng-show="transform.convertType ==='word'"></wordoptions>
		<pdfoptions ng-show="transform.convertType ==='pdf'"></pdfoptions>
		<htmloptions ng-show="transform.convertType ==='html'"></htmloptions>
		<xmloptions ng-show="transform.convertType ==='xml'"></xmloptions>
	</div>
	
</section>


"""))
      }
    }
  }

  // render is the entry point that Template0 requires. It simply calls apply, so the two can be
  // used in place of each other and give the same markup.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Returns a fresh zero-argument function that calls apply each time it is invoked. This lets
  // callers that expect a () => Appendable value take this template without calling it right away.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns the object itself, typed as its own singleton type. Callers can then hold or pass the
  // template as a value while keeping access to apply, render and f.
  def ref: this.type = this

}
