/*
 * Builds the markup for a distribution options panel as a template with no parameters. Its apply
 * method joins fixed HTML fragments into one HtmlFormat value. That markup carries AngularJS
 * attributes that bind checkboxes for email, print, eFax, archive, download, launch, DMS and,
 * conditionally, a custom script option to fields of a browser-side dist object. It also adds a
 * run-mode switch, Split Key and Address Key buttons, and a pair of sending-mode radio buttons.
 * The only decision made on the server is whether ScriptsDepot reports any scripts; every other
 * enable, hide and disable rule is a scope expression evaluated in the browser. render and f both
 * reach the markup through apply.
 */
package views.html.pages.apps.directives

import com.draradex.noms.scripting.ScriptsDepot

/**
 * Mixing in BaseScalaTemplate with HtmlFormat supplies format.raw and _display_, and Template0
 * fixes the template at zero arguments, so callers render it with nothing from their own state.
 * Any data the panel needs must come from the Angular scope at runtime or, for the script option,
 * from ScriptsDepot.
 */
object distribute extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Produces the complete panel on every call; render and f both delegate here, so changes to the
   * markup belong only in this method.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // _display_ turns the sequence below into one Appendable by joining its parts in order, so the
    // order of the Seq elements is exactly the order of the page markup. Moving a fragment moves
    // that piece of HTML, and dropping a closing fragment leaves the tags unbalanced in the
    // output.
    _display_ {
      {


// format.raw emits its text unescaped, so tags and Angular expressions reach the browser as
// written. Braces are emitted as separate one-character raw pieces; joined, they give for example
// ng-class="{'fa-pencil': dist.email}", which shows the pencil link only while the email box is
// ticked. The same joining forms the {{switchTooltipMsg}} interpolation used as the run-mode
// switch tooltip. The ng-init on archive, download and launch evaluates isMMMode ? false : current
// value, so with isMMMode true each box starts unticked, and with it false the existing choice is
// kept. The HTML-commented launch label and bullet list are sent to the browser but never become
// active.
Seq[Any](format.raw/*1.1*/("""<section class="col-xs-12 col-md-3 fitscreen">
	<div class="col-md-12 main-border app-border">
		<div class="app-header app-header-spec">
			<div class="box-header"></div>
			<h3 class="dist"><div class="title">
				"""),format.raw/*6.5*/("""
			""" ),format.raw/*7.4*/("""</div></h3>
		</div>
		<div>
			<div ng-class=""""),format.raw/*10.19*/("""{"""),format.raw/*10.20*/("""'disable-app': allDisabled || appdisable || dim"""),format.raw/*10.67*/("""}"""),format.raw/*10.68*/("""">
				<div ng-show="loading">
					<span class="fa fa-spin fa-circle-o-notch load-pos"></span>
				</div>
			</div>		
			
			<div>
				<label class="checkboxes distlabel">
					<input ng-disabled="allDisabled || appdisable || isMacroSelected()" type="checkbox" ng-model="dist.email"> 
					<i></i>
					<span class="distspan">
					 Email	<a  href="#" ng-class=""""),format.raw/*20.27*/("""{"""),format.raw/*20.28*/("""'fa-pencil': dist.email"""),format.raw/*20.51*/("""}"""),format.raw/*20.52*/(""""   ng-click="emailModal()"  class="fa" tooltip-placement="right" uib-tooltip="Click to open" ></a>
					</span>
				</label>
				<label class="checkboxes distlabel">
					<input ng-disabled="allDisabled || appdisable || isMacroSelected()" type="checkbox" ng-model="dist.print">
					<i></i>
					<span class="distspan"> Print
						<a href="#" ng-class=""""),format.raw/*26.28*/("""{"""),format.raw/*26.29*/("""'fa-pencil': dist.print"""),format.raw/*26.52*/("""}"""),format.raw/*26.53*/(""""  ng-click="printsettingsModal()"  class="fa" tooltip-placement="right" uib-tooltip="Click to open" ></a>
					</span>
				</label>
				<label class="checkboxes distlabel"><input ng-disabled="allDisabled || appdisable || isMacroSelected()" type="checkbox" ng-model="dist.efax">
					<i></i>
					<span class="distspan"> eFax
						<a href="#" ng-class=""""),format.raw/*32.28*/("""{"""),format.raw/*32.29*/("""'fa-pencil': dist.efax"""),format.raw/*32.51*/("""}"""),format.raw/*32.52*/(""""   ng-click="emailModal('fax')"  class="fa" tooltip-placement="right" uib-tooltip="Click to open" ></a>
					</span>
				</label>
				<label class="checkboxes distlabel"><input ng-disabled="allDisabled || appdisable || isMacroSelected()" ng-init="dist.archive = isMMMode ? false: dist.archive " type="checkbox" ng-model="dist.archive"> 
					<i></i>
					<span class="distspan"> Archive
						<a href="#" ng-class=""""),format.raw/*38.28*/("""{"""),format.raw/*38.29*/("""'fa-pencil': dist.archive"""),format.raw/*38.54*/("""}"""),format.raw/*38.55*/(""""  ng-click="archivePathModal()"  class="fa" tooltip-placement="right" uib-tooltip="Click to open" ></a>
					</span>
				</label>
				<label class="checkboxes distlabel" tooltip-popup-delay="500" tooltip-placement="bottom" uib-tooltip="This feature is not available in Smart Engine" tooltip-trigger="mouseenter" tooltip-enable="isMMMode">
					<input ng-disabled="allDisabled || appdisable|| isMMMode || isMacroSelected()" ng-init= "dist.download= isMMMode? false: dist.download" type="checkbox" ng-model="dist.download"> <i></i>
					<span class="distspan"> Download </span>
				</label>
				<!--<label class="checkboxes distlabel" tooltip-placement="bottom" uib-tooltip="You must connect to the client" tooltip-trigger="mouseenter" tooltip-enable="(!isOnline() && defaultobj.transform.convertType != 'pdf' && defaultobj.transform.convertType != 'html') && isB2winMode"><input ng-disabled="allDisabled || appdisable || isMMMode" ng-init= "dist.launch = isMMMode? false: dist.launch" type="checkbox" ng-model="dist.launch">
					<i></i>
					<span tooltip-placement="bottom" tooltip-popup-delay="500" uib-tooltip="This feature is not available in Smart Engine" tooltip-trigger="mouseenter" tooltip-enable="isMMMode" class="distspan"> Launch
						<a href="#" ng-class=""""),format.raw/*54.28*/("""{"""),format.raw/*54.29*/("""'fa-pencil': dist.launch && (defaultobj.transform.convertType == 'pdf' || defaultobj.transform.convertType == 'html')"""),format.raw/*54.149*/("""}"""),format.raw/*54.150*/("""" uib-popover-template="launchSettings.html" popover-title="Launch Settings" popover-placement="right" popover-is-open="launchSettingsOpen" class="fa"></a>
					</span>
				</label>-->
				<div class="distlabel dist-action" tooltip-placement="bottom" uib-tooltip="You must connect to the client" tooltip-trigger="mouseenter" tooltip-enable="(!isOnline() && !launchInBrowser()) && isB2winMode">
					<label class="checkboxes distlabel">
						<input ng-disabled="allDisabled || appdisable || (!isOnline() && !launchInBrowser()) || isMMMode" ng-init= "dist.launch = isMMMode?  false: dist.launch" type="checkbox" ng-model="dist.launch"> <i></i>
						<span tooltip-placement="bottom" tooltip-popup-delay="500" uib-tooltip="This feature is not available in Smart Engine" tooltip-trigger="mouseenter" tooltip-enable="isMMMode" class="distspan"> Launch
							<a href="#" ng-class=""""),format.raw/*60.30*/("""{"""),format.raw/*60.31*/("""'fa-pencil': dist.launch && launchInBrowser()"""),format.raw/*60.75*/("""}"""),format.raw/*60.76*/("""" uib-popover-template="launchSettingsPopup.templateUrl" popover-title="Launch Settings" popover-placement="left" popover-is-open="launchSettingsOpen" class="fa"></a>
						</span>
					</label>
				</div>
				<label class="checkboxes distlabel" tooltip-popup-delay="500" tooltip-placement="bottom" uib-tooltip="You don't have license to use this feature" tooltip-trigger="mouseenter" tooltip-enable="!hasDMS" >
					<input ng-disabled="allDisabled || appdisable || isMacroSelected()|| !hasDMS || dmsIsExpired" type="checkbox" ng-model="dist.dms"> 
					<i></i>
					<span class="distspan"> DMS <a class="info-icon" ng-hide="hasDMS || dmsIsExpired" ng-click="noDMSLicense()" href=""></a>
						<a href="#" ng-class=""""),format.raw/*68.28*/("""{"""),format.raw/*68.29*/("""'fa-pencil': dist.dms"""),format.raw/*68.50*/("""}"""),format.raw/*68.51*/(""""  ng-click="dmsModal()" class="fa" ng-show="hasDMS" tooltip-placement="right" uib-tooltip="Click to open archiving on Document Management System" ></a>
					</span>
				</label>
"""),_display_(if(ScriptsDepot.scriptsCount() > 0) {_display_(Seq[Any](format.raw/*71.6*/("""
				"""),format.raw/*72.5*/("""<label class="checkboxes distlabel">
					<input ng-disabled="allDisabled || appdisable || isMacroSelected() || !isMMMode" type="checkbox" ng-model="dist.runScript"> 
					<i></i>
					<span class="distspan"> Custom
						<a href="#" ng-class=""""),format.raw/*76.28*/("""{"""),format.raw/*76.29*/("""'fa-pencil': dist.runScript"""),format.raw/*76.56*/("""}"""),format.raw/*76.57*/(""""  ng-click="scriptModal()"  class="fa" tooltip-placement="right" uib-tooltip="Click to open"></a>
					</span>
				</label>
			</div>
""")))}),format.raw/*80.3*/("""
			"""),format.raw/*81.4*/("""<span ng-if="isMacroSelected() && !isOnline()" class="text-danger">Connect your client to enable launch</span>
			<hr>
			<div>
				<div class="row">
					<div class="col-xs-7" tooltip-placement="bottom" uib-tooltip=""""),format.raw/*85.69*/("""{"""),format.raw/*85.70*/("""{"""),format.raw/*85.72*/("""switchTooltipMsg"""),format.raw/*85.88*/("""}"""),format.raw/*85.89*/("""}"""),format.raw/*85.91*/("""" tooltip-trigger="mouseenter" tooltip-enable="!canSwitch">
						<i class="smart-engine"></i>
						 <a class="info-icon info-smart-engine" ng-click="noSmartEngineLicense()" ng-hide="hasMM"></a>
						<label class="switch" style="margin-left: 11px;">
							<input type="checkbox" ng-disabled="allDisabled || appdisable || !canSwitch || (!hasMM && isB2winMode)" ng-click="switchRunMode()" ng-model="enabled"><span></span>
						</label>
					</div>
					<!-- 
					<div class="col-lg-7 col-md-12 col-xs-7">	
						<label>
						
							 <ul class="ul-fix-pos">
							 	<li>Split range into multiple documents</li>
							 	<li>Match documents with BPs</li>
							 	<li>Personalize message / attachments</li>
							 	<li>Deliver using BP's preferred channel</li>
							 </ul>
						
						</label>
					</div>
					 -->
					<div class="col-lg-5 col-md-12 col-xs-5 pull-left"  tooltip-popup-delay="800" tooltip-placement="bottom" uib-tooltip="This features are only available in the Smart Engine" tooltip-trigger="mouseenter" tooltip-enable="!enabled || !isMMMode">
						<button class="btn btn-primary dist-btn col-lg-12 col-md-6 col-xs-12 pull-left" ng-disabled="!enabled || !isMMMode" ng-click="asignKeysModal()">
							<span>Split Key</span>
							<span class="assign-keys-req" ng-class=""""),format.raw/*109.48*/("""{"""),format.raw/*109.49*/("""'on': dist.keys.vars.firstpagekey.to && isMMMode, 'assign-keys-req-dis': !enabled || !hasMM """),format.raw/*109.143*/("""}"""),format.raw/*109.144*/(""""></span>
						</button>
						<button class="btn btn-primary dist-btn col-lg-12 col-md-6 col-xs-12 pull-left" ng-disabled="!enabled || !isMMMode" ng-click="AddressBooksModal()">
							<span style="margin-left: -8px;">Address Key</span> 
							<span class="assign-keys-req" ng-class=""""),format.raw/*113.48*/("""{"""),format.raw/*113.49*/("""'on': ((dist.keys.bpKeyFrom == 'mark' && dist.keys.vars.bpkey.to) || (dist.keys.bpKeyFrom == 'var' && dist.keys.bpKeyVar.id)) && isMMMode, 'assign-keys-req-dis': !enabled || !hasMM """),format.raw/*113.178*/("""}"""),format.raw/*113.179*/(""""></span>
						</button>
					</div>
				</div>
				<div class="row">
					<div class="col-xs-12 sending-mode">
						<span class="pull-left sending-mode-label">Sending mode:</span>
						<br>
						<div class="col-xs-7 sending-mode-label"  tooltip-popup-delay="800" tooltip-placement="top" uib-tooltip="This feature is only available in the Smart Engine" tooltip-trigger="mouseenter" tooltip-enable="!enabled || !isMMMode"> 
							<div class="radioslabel-inline" style="width: 105px;">
								<input id="sendMode-obo" class="radios-small" ng-disabled="!enabled || allDisabled || appdisable || !isMMMode " type="radio"  ng-model="dist.sendMode" value=""""),_display_("One By One"),format.raw/*125.127*/("""">
								<label for="sendMode-obo">
								    <span class="radioslabel-small">One-By-One </span>
								</label>
							</div>
							<div class="radioslabel-inline" style="width: 23px;">
								<input id="sendMode-auto" class="radios-small" ng-disabled="!enabled || allDisabled || appdisable || !isMMMode" type="radio"  ng-model="dist.sendMode" value=""""),_display_("Auto"),format.raw/*130.142*/("""">
								<label for="sendMode-auto">
									<span class="radioslabel-small">Auto</span>
								</label>
							</div>
						</div>
						<div  class="col-lg-5 col-md-12 col-xs-5 pull-left">
							<button class="btn btn-primary dist-btn col-lg-12 col-md-6 col-xs-12 pull-left"  ng-click="mergcModal()">Settings</button>
						</div>
					</div>
				</div>
			</div>
		</div>
	</div>
</section>"""))
      }
    }
  }

  // Entry point required by Template0. It only calls apply, so render() and apply() return
  // equivalent markup and share the same ScriptsDepot check. Callers that hold the template
  // through its Template0 type use this method, while Scala views usually call apply directly.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Function-value form of the template. Each invocation of the returned function calls apply anew
  // rather than reusing an earlier result, so ScriptsDepot.scriptsCount() is read again every
  // time. If the depot gains or loses scripts between calls, the Custom option appears or
  // disappears accordingly.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns this object typed as its own singleton type, so code that needs the template as a
  // value rather than as rendered markup can pass it along and still call apply, render or f on it
  // without losing the precise type.
  def ref: this.type = this

}
