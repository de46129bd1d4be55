/*
 * Renders a fixed HTML fragment for an apps page. The fragment has a row of transform, design and
 * distribute elements joined by arrow images, a progress bar with run counters and per-action
 * result marks, and a run area with an execute control and status messages. The template takes no
 * arguments and embeds no Scala values, so every call yields the same markup. All changing content
 * comes from AngularJS attributes and double-brace expressions, which the browser evaluates
 * against its own scope. apply builds the fragment, render and f only call apply, and ref returns
 * the object itself.
 */
package views.html.pages.apps

import play.twirl.api.TwirlFeatureImports._
import play.twirl.api.TwirlHelperImports._
import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format
import play.api.templates.PlayMagic._
import scala.collection.JavaConverters._
import play.core.j.PlayMagicForJava._

/**
 * A zero-parameter template whose output type is HtmlFormat.Appendable; the HtmlFormat passed to
 * the parent constructor supplies the raw method and the joining of pieces used in the body. The
 * top row it renders gives the transform, design and distribute elements the same defaultobj,
 * appdisable and services bindings and the same dim expression, dim || (ismm && !isSuperUser). For
 * example, with dim false, ismm true and isSuperUser false, all three are dimmed. Mouseover on
 * that row sets mouseOnApps true and mouseleave sets it false, which switches the message spans of
 * the run area between light and dark yellow.
 */
object main extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the whole fragment on each call from literal pieces only. In its run area, the icon
   * class follows defObj.transform.convertType: excel, pdf, word, html, text or xml each pick one
   * class, and any other value picks none. The execute control starts with pressed = 1; mousedown
   * sets it to 0 unless executed or offapp is true, and mouseup sets it back to 1. The
   * execute-disabled class is added when executed, offapp or a missing B2OUTPUT_EXECUTE permission
   * holds. The pending message needs dim, isPending, a null isOBOLocked and finished.pending above
   * 0, and the lock message needs isOBOLocked owned by another user id.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // _display_ joins the Seq pieces, in order, into one Appendable. Every piece goes through
    // format.raw, so nothing is HTML-escaped, and quotes, angle brackets and ampersands reach the
    // browser as written. Braces sit in pieces of their own. Joined, format.raw("{"),
    // format.raw("{"), format.raw("pb"), format.raw("}"), format.raw("}") becomes {{pb}}, an
    // AngularJS interpolation that is evaluated only in the browser. Edits must keep these pieces
    // whole and in order, because a dropped brace turns an expression into literal text on the
    // page.
    _display_ {


// The progress bar class follows convStatus. 'completed' gives the success class, 'running' gives
// striped active info, 'in progress', 'ready' or 'new' give warning, and 'failed' or 'aborted'
// give danger. 'pb-new' is added when pb is 0 and firstTime is false. With isb2win the label shows
// pb as a percent; with ismm it shows finished.done/finished.total, plus counters picked by
// run.status. In the action list, each span ends with " | " only when some later span's flag is
// set. For example, with only archiveErr and dmsErr true, the list reads Archive | DMS. The
// commented block reaches the browser inside an HTML comment, so nothing in it is shown.
Seq[Any](format.raw("""<!-- Transform , Design , Distribute directives  -->
<div class="row apps-struct" ng-mouseover="mouseOnApps = true" ng-mouseleave="mouseOnApps =false">
	<transform defaultobj="defObj" appdisable="offapp" dim="dim || (ismm && !isSuperUser)" services="services"></transform>
	<div class="arrow-pic col-xs-12 col-md-1"></div>
	<design defaultobj="defObj" appdisable="offapp" dim="dim || (ismm && !isSuperUser)" services="services" runid="run.runid" langid="langid"></design>
	<div class="arrow-pic col-xs-12 col-md-1"></div>
	<distribute defaultobj="defObj" appdisable="offapp" dim="dim || (ismm && !isSuperUser)" runmode=""""), format.raw("""{"""), format.raw("""{"""), format.raw("""defObj.runmode"""), format.raw("""}"""), format.raw("""}"""), format.raw("""" services="services" fromrunid="fromRunId"></distribute>
</div>

<!--  progressbar and run -->
<div class="execute-bar row" >
	
	<div class="col-xs-12 col-md-8 progress-bar-custom">
		<div class="col-xs-12">
			<div class="progress progress-border" style="margin-bottom: 5px;">
  				<div ng-class=""""), format.raw("""{"""), format.raw("""'pb-new' : pb == 0 && !firstTime,'progress-bar-success': convStatus == 'completed', 'active progress-bar-striped progress-bar-info': convStatus == 'running', 'progress-bar-warning': convStatus == 'in progress' ||  convStatus == 'ready' || convStatus == 'new' , 'progress-bar-danger': (convStatus == 'failed' ||  convStatus == 'aborted')"""), format.raw("""}"""), format.raw("""" 
  				class="progress-bar"  progress-bar role="progressbar" aria-valuenow="pb" aria-valuemin="0" aria-valuemax="100" progress-bar-watch="pb">
 					<label ng-if="isb2win" class="pb-percent"> """), format.raw("""{"""), format.raw("""{"""), format.raw("""pb"""), format.raw("""}"""), format.raw("""}"""), format.raw("""%</label>
 					<label ng-if="ismm" class="pb-percent"> """), format.raw("""{"""), format.raw("""{"""), format.raw("""finished.done"""), format.raw("""}"""), format.raw("""}"""), format.raw("""/"""), format.raw("""{"""), format.raw("""{"""), format.raw("""finished.total"""), format.raw("""}"""), format.raw("""}"""), format.raw("""</label>
 					
 				</div>
 				
			</div>
			<div class="pull-right">
				<small ng-if="isb2win" class="t-m-md-n">"""), format.raw("""{"""), format.raw("""{"""), format.raw("""progressMsg"""), format.raw("""}"""), format.raw("""}"""), format.raw(""" """), format.raw("""&nbsp</small>
				<span ng-if="ismm">
					<small ng-if="run.status == 'completed'">
						<strong>"""), format.raw("""{"""), format.raw("""{"""), format.raw("""finished.total"""), format.raw("""}"""), format.raw("""}"""), format.raw("""</strong> Total  | <strong class="text-success">"""), format.raw("""{"""), format.raw("""{"""), format.raw("""finished.completed"""), format.raw("""}"""), format.raw("""}"""), format.raw("""</strong> Success | <strong>"""), format.raw("""{"""), format.raw("""{"""), format.raw("""finished.skipped"""), format.raw("""}"""), format.raw("""}"""), format.raw("""</strong> Skipped  
					</small>
					
					<small ng-if=" run.status == 'failed' || run.status == 'aborted'">
						<strong>"""), format.raw("""{"""), format.raw("""{"""), format.raw("""finished.total"""), format.raw("""}"""), format.raw("""}"""), format.raw("""</strong>	Total | <strong class="text-success">"""), format.raw("""{"""), format.raw("""{"""), format.raw("""finished.completed"""), format.raw("""}"""), format.raw("""}"""), format.raw("""</strong> Success | <strong ng-class=""""), format.raw("""{"""), format.raw("""'text-danger' : finished.failed>0 """), format.raw("""}"""), format.raw("""">"""), format.raw("""{"""), format.raw("""{"""), format.raw("""finished.failed"""), format.raw("""}"""), format.raw("""}"""), format.raw("""</strong> With Issues | <span class="text-danger"> <strong>"""), format.raw("""{"""), format.raw("""{"""), format.raw("""finished.aborted"""), format.raw("""}"""), format.raw("""}"""), format.raw("""</strong></span> Aborted | <strong>"""), format.raw("""{"""), format.raw("""{"""), format.raw("""finished.skipped"""), format.raw("""}"""), format.raw("""}"""), format.raw("""</strong> Skipped  
					</small>
					
					<small ng-if="run.status == 'ready' || run.status == 'in process'">
						<strong>"""), format.raw("""{"""), format.raw("""{"""), format.raw("""finished.total"""), format.raw("""}"""), format.raw("""}"""), format.raw("""</strong> Total | <strong class="text-success">"""), format.raw("""{"""), format.raw("""{"""), format.raw("""finished.completed"""), format.raw("""}"""), format.raw("""}"""), format.raw("""</strong> Success | <strong>"""), format.raw("""{"""), format.raw("""{"""), format.raw("""finished.skipped"""), format.raw("""}"""), format.raw("""}"""), format.raw("""</strong> Skipped  
					</small>
					<!-- 
					<small ng-if="run.status == 'aborted'">
						Total <strong class="text-success">"""), format.raw("""{"""), format.raw("""{"""), format.raw("""finished.total"""), format.raw("""}"""), format.raw("""}"""), format.raw("""</strong> | Completed <strong>"""), format.raw("""{"""), format.raw("""{"""), format.raw("""finished.completed"""), format.raw("""}"""), format.raw("""}"""), format.raw("""</strong> | Failed  <strong class="text-danger">"""), format.raw("""{"""), format.raw("""{"""), format.raw("""finished.failed"""), format.raw("""}"""), format.raw("""}"""), format.raw("""</strong> | Skipped <strong>"""), format.raw("""{"""), format.raw("""{"""), format.raw("""finished.skipped"""), format.raw("""}"""), format.raw("""}"""), format.raw("""</strong> | Aborted <strong class="text-danger">"""), format.raw("""{"""), format.raw("""{"""), format.raw("""finished.aborted"""), format.raw("""}"""), format.raw("""}"""), format.raw("""</strong> | Running <strong>"""), format.raw("""{"""), format.raw("""{"""), format.raw("""finished.running"""), format.raw("""}"""), format.raw("""}"""), format.raw("""</strong>
					</small>
					-->
				</span>
				<small ng-if="isb2win && pb == 100">
					<span ng-show="actions.conversion.failed" class="cursor-pointer" tooltip-popup-delay="500" tooltip-placement="bottom" uib-tooltip=""""), format.raw("""{"""), format.raw("""{"""), format.raw("""actions.conversion.msg"""), format.raw("""}"""), format.raw("""}"""), format.raw("""" tooltip-trigger="mouseenter"> 
						<i class="fa text-danger fa-times"></i>
						 Conversion  
						<span ng-show="archiveErr || emailErr || printErr || efaxErr || downloadErr || launchErr || launchBrowserErr || launchMacroErr || dmsErr"> | </span> 
					</span>
					<span ng-show="archiveErr" class="cursor-pointer" tooltip-popup-delay="500" tooltip-placement="bottom" uib-tooltip=""""), format.raw("""{"""), format.raw("""{"""), format.raw("""actions.archives.msg"""), format.raw("""}"""), format.raw("""}"""), format.raw("""" tooltip-trigger="mouseenter" tooltip-enable="archiveErr"> 
						<i class="fa" ng-class=""""), format.raw("""{"""), format.raw("""'fa-check': actions.archives.success ,'text-success': actions.archives.success, 'fa-times': !actions.archives.success, 'text-danger': !actions.archives.success """), format.raw("""}"""), format.raw(""""></i>
						<i ng-if="actions.archives.warning" class="fa fa-exclamation-triangle text-warning" aria-hidden="true"></i>
						 Archive  
						<span ng-show="emailErr || printErr || efaxErr || downloadErr || launchErr || launchBrowserErr || launchMacroErr || dmsErr"> | </span> 
					</span>  
					<span ng-show="printErr" class="cursor-pointer" tooltip-popup-delay="500" tooltip-placement="bottom" uib-tooltip=""""), format.raw("""{"""), format.raw("""{"""), format.raw("""actions.prints.msg"""), format.raw("""}"""), format.raw("""}"""), format.raw("""" tooltip-trigger="mouseenter" tooltip-enable="printErr">
						<i class="fa" ng-class=""""), format.raw("""{"""), format.raw("""'fa-check': actions.prints.success ,'text-success': actions.prints.success, 'fa-times': !actions.prints.success, 'text-danger': !actions.prints.success """), format.raw("""}"""), format.raw(""""></i>
						<i ng-if="actions.prints.warning" class="fa fa-exclamation-triangle text-warning" aria-hidden="true"></i> 
						 Print	 
						 <span ng-show="emailErr || efaxErr || downloadErr || launchErr || launchBrowserErr || launchMacroErr || dmsErr"> | </span> 
					</span>  
					<span ng-show="emailErr" class="cursor-pointer" tooltip-popup-delay="500" tooltip-placement="bottom" uib-tooltip=""""), format.raw("""{"""), format.raw("""{"""), format.raw("""actions.email.msg"""), format.raw("""}"""), format.raw("""}"""), format.raw("""" tooltip-trigger="mouseenter" tooltip-enable="emailErr"> 
						<i class="fa" ng-class=""""), format.raw("""{"""), format.raw("""'fa-check': actions.email.success ,'text-success': actions.email.success, 'fa-times': !actions.email.success, 'text-danger': !actions.email.success """), format.raw("""}"""), format.raw(""""></i>
						<i ng-if="actions.email.warning" class="fa fa-exclamation-triangle text-warning" aria-hidden="true"></i>
						 Email 
						 <span ng-show="efaxErr  || downloadErr || launchErr || launchBrowserErr || launchMacroErr || dmsErr"> | </span> 
					</span>  
					<span ng-show="efaxErr" class="cursor-pointer" tooltip-popup-delay="500" tooltip-placement="bottom" uib-tooltip=""""), format.raw("""{"""), format.raw("""{"""), format.raw("""actions.fax.msg"""), format.raw("""}"""), format.raw("""}"""), format.raw("""" tooltip-trigger="mouseenter" tooltip-enable="efaxErr"> 
						<i class="fa" ng-class=""""), format.raw("""{"""), format.raw("""'fa-check': actions.fax.success ,'text-success': actions.fax.success, 'fa-times': !actions.fax.success, 'text-danger': !actions.fax.success """), format.raw("""}"""), format.raw(""""></i>
						<i ng-if="actions.fax.warning" class="fa fa-exclamation-triangle text-warning" aria-hidden="true"></i>
						 eFax	
						 <span ng-show="downloadErr || launchErr || launchBrowserErr || launchMacroErr || dmsErr"> | </span>  
					</span>
					<span ng-show="downloadErr" class="cursor-pointer" tooltip-popup-delay="500" tooltip-placement="bottom" uib-tooltip=""""), format.raw("""{"""), format.raw("""{"""), format.raw("""actions.download.msg"""), format.raw("""}"""), format.raw("""}"""), format.raw("""" tooltip-trigger="mouseenter" tooltip-enable="downloadErr"> 
						<i class="fa" ng-class=""""), format.raw("""{"""), format.raw("""'fa-check': actions.download.success ,'text-success': actions.download.success, 'fa-times': !actions.download.success, 'text-danger': !actions.download.success """), format.raw("""}"""), format.raw(""""></i>
						<i ng-if="actions.download.warning" class="fa fa-exclamation-triangle text-warning" aria-hidden="true"></i>
						Download	
						<span ng-show="launchErr || launchBrowserErr || launchMacroErr || dmsErr"> | </span>  
					</span>
					<span ng-show="launchErr" class="cursor-pointer" tooltip-popup-delay="500" tooltip-placement="bottom" uib-tooltip=""""), format.raw("""{"""), format.raw("""{"""), format.raw("""actions.launchclient.msg"""), format.raw("""}"""), format.raw("""}"""), format.raw("""" tooltip-trigger="mouseenter" tooltip-enable="launchErr">   
						<i class="fa" ng-class=""""), format.raw("""{"""), format.raw("""'fa-check': actions.launchclient.success ,'text-success': actions.launchclient.success, 'fa-times': !actions.launchclient.success, 'text-danger': !actions.launchclient.success """), format.raw("""}"""), format.raw(""""></i>
						<i ng-if="actions.launchclient.warning" class="fa fa-exclamation-triangle text-warning" aria-hidden="true"></i>
						Launch	
						<span ng-show="launchBrowserErr || launchMacroErr || dmsErr"> | </span> 
					</span>
					<span ng-show="launchBrowserErr" class="cursor-pointer" tooltip-popup-delay="500" tooltip-placement="bottom" uib-tooltip=""""), format.raw("""{"""), format.raw("""{"""), format.raw("""actions.launchbrowser.msg"""), format.raw("""}"""), format.raw("""}"""), format.raw("""" tooltip-trigger="mouseenter" tooltip-enable="launchBrowserErr">
						<i class="fa" ng-class=""""), format.raw("""{"""), format.raw("""'fa-check': actions.launchbrowser.success ,'text-success': actions.launchbrowser.success, 'fa-times': !actions.launchbrowser.success, 'text-danger': !actions.launchbrowser.success """), format.raw("""}"""), format.raw(""""></i>
						<i ng-if="actions.launchbrowser.warning" class="fa fa-exclamation-triangle text-warning" aria-hidden="true"></i>
						Launch in browser
						<span ng-show="launchMacroErr || dmsErr"> | </span>
					</span>
					<span ng-show="launchMacroErr" class="cursor-pointer" tooltip-popup-delay="500" tooltip-placement="bottom" uib-tooltip=""""), format.raw("""{"""), format.raw("""{"""), format.raw("""actions.launchmacro.msg"""), format.raw("""}"""), format.raw("""}"""), format.raw("""" tooltip-trigger="mouseenter" tooltip-enable="launchMacroErr">   
						<i class="fa" ng-class=""""), format.raw("""{"""), format.raw("""'fa-check': actions.launchmacro.success ,'text-success': actions.launchmacro.success, 'fa-times': !actions.launchmacro.success, 'text-danger': !actions.launchmacro.success """), format.raw("""}"""), format.raw(""""></i>
						<i ng-if="actions.launchmacro.warning" class="fa fa-exclamation-triangle text-warning" aria-hidden="true"></i>
						Macro
						<span ng-show="dmsErr"> | </span> 
					</span>
					<span ng-show="dmsErr" class="cursor-pointer" tooltip-popup-delay="500" tooltip-placement="bottom" uib-tooltip=""""), format.raw("""{"""), format.raw("""{"""), format.raw("""actions.dmsarchives.msg"""), format.raw("""}"""), format.raw("""}"""), format.raw("""" tooltip-trigger="mouseenter" tooltip-enable="dmsErr">   
						<i class="fa" ng-class=""""), format.raw("""{"""), format.raw("""'fa-check': actions.dmsarchives.success ,'text-success': actions.dmsarchives.success, 'fa-times': !actions.dmsarchives.success, 'text-danger': !actions.dmsarchives.success """), format.raw("""}"""), format.raw(""""></i>
						<i ng-if="actions.dmsarchives.warning" class="fa fa-exclamation-triangle text-warning" aria-hidden="true"></i>
						DMS	 
					</span>
					<span ng-if="warnings > 0"> | """), format.raw("""{"""), format.raw("""{"""), format.raw("""warnings"""), format.raw("""}"""), format.raw("""}"""), format.raw(""" """), format.raw("""<i class="fa fa-exclamation-triangle text-warning" aria-hidden="true"></i>  </span>
				
				</small>
				<button class="btn btn-xs" ng-show="isb2win && pb == 100 || firstTime" ng-disabled="offapp" ng-click="showlog()"><i class="i i-clock2"></i> Detailed Log</button>
				<button class="btn btn-xs" ng-disabled="isPending || !isRunDefined()" ng-show="ismm" ng-click="showlog()" style="margin-left:7px"> Detailed Log </button>
				<button class="btn btn-xs btn-primary" ng-disabled="isPending || !run.finished" ng-show="ismm" ng-click="viewResults()" style="margin-left:7px"> View Results</button>
			</div>
		</div>
	</div>
	
	<!-- Run -->
	<div class="col-xs-12 col-md-4  row run-bar pull-right">
		<div class="col-xs-4" ng-class=""""), format.raw("""{"""), format.raw("""'runiconexcel': defObj.transform.convertType === 'excel', 
																			'runiconpdf': defObj.transform.convertType === 'pdf', 
																			'runiconword': defObj.transform.convertType === 'word',
																			'runiconhtml': defObj.transform.convertType === 'html',
																			'runicontext': defObj.transform.convertType === 'text',
																			'runiconxml': defObj.transform.convertType === 'xml' ,'disable-img':executed || offapp || !services.aclPerms.B2OUTPUT_EXECUTE"""), format.raw("""}"""), format.raw(""""></div>
		<div class="col-xs-8" ng-init="pressed = 1" ng-class=""""), format.raw("""{"""), format.raw("""'execute': pressed == 1 ,'execute-pressed': pressed != 1 ,'execute-disabled':executed || offapp || !services.aclPerms.B2OUTPUT_EXECUTE """), format.raw("""}"""), format.raw("""" ng-mouseup="pressed = 1" ng-mousedown="pressed = executed||offapp ? 1: 0" ng-click="excute()"></div>
		<div>
			<span class="msg-change-settings" ng-class=""""), format.raw("""{"""), format.raw("""'light-yellow': !mouseOnApps, 'dark-yellow': mouseOnApps"""), format.raw("""}"""), format.raw("""" ng-show="dim && isSuperUser && ( (!isPending) || isFromERP)">Run again with same settings or <br> <a class="change-msg" href="#" ng-click="changeSettings()">Change Settings</a></span>
			<span class="msg-change-settings" ng-class=""""), format.raw("""{"""), format.raw("""'light-yellow': !mouseOnApps, 'dark-yellow': mouseOnApps"""), format.raw("""}"""), format.raw("""" ng-show="dim && isPending && isOBOLocked == null && finished.pending > 0">You still have <b class="pending-msg">"""), format.raw("""{"""), format.raw("""{"""), format.raw("""finished.pending"""), format.raw("""}"""), format.raw("""}"""), format.raw(""" """), format.raw("""documents pending </b>push run to resume or <a class="change-msg" href="#" ng-click="abortPending()">Abort pending</a></span>
			<span class="msg-change-settings" ng-show="isOBOLocked != null && user.id != isOBOLocked.userid" class="pull-right">This run is locked by the user: <b>"""), format.raw("""{"""), format.raw("""{"""), format.raw("""isOBOLocked.username"""), format.raw("""}"""), format.raw("""}"""), format.raw("""</b>, """), format.raw("""{"""), format.raw("""{"""), format.raw("""isOBOLocked.created | amCalendar"""), format.raw("""}"""), format.raw("""}"""), format.raw("""</span>
			<span class="msg-change-settings" ng-show="!services.aclPerms.B2OUTPUT_EXECUTE" class="pull-right">You don't have execute access on this report!</span>
		</div>

	</div>
	
</div>
"""))}
  }

  // Returns exactly what apply returns and is the method callers use when they hold this object as
  // a Template0. Since apply reads no arguments or state, repeated calls to either method produce
  // identical markup.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Wraps apply in a function value, so the template can be passed wherever a () =>
  // HtmlFormat.Appendable is expected. Each invocation of the function renders again rather than
  // reusing an earlier result.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns this object typed as its own singleton type, so a caller keeps the exact template type
  // instead of a wider parent type.
  def ref: this.type = this

}
