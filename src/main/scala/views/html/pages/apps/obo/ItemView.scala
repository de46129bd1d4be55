/*
 * Renders, with no arguments, the fixed HTML markup of an AngularJS page for editing and
 * dispatching one distribution item. The page has a To, Cc and Bcc recipient form, attachments,
 * subject and message, and a side panel showing per-action delivery status with retry buttons. It
 * also has operation controls such as priority, receipt, zip, approval map and direct mail or
 * print, and a footer with partner data and Close, Skip, Send or Release buttons. The Scala side
 * inserts no runtime data; every value shown is bound in the browser from scope names such as
 * item, actions, itemblocked, contacts and attachments. `apply` builds the whole page, and
 * `render`, `f` and `ref` all lead back to it.
 */
package views.html.pages.apps.obo

import play.twirl.api._

/**
 * Singleton template whose output type is HtmlFormat.Appendable. Mixing in Template0 fixes the
 * parameter list as empty, so callers get one identical page every time. Any per-item content must
 * come from the AngularJS scope in the browser, not from Scala arguments. Adding a parameter here
 * means switching to a TemplateN trait with a matching arity. `render` and `f` must then be
 * changed to take and forward the same arguments.
 */
object ItemView extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the page as a sequence of fragments and returns it as one Appendable. Nothing is
   * cached, so each call assembles the full markup again. The result contains no Scala-side values
   * beyond the string literals written inline. Given the same code, two calls therefore produce
   * the same HTML.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // `_display_` on a sequence turns each element into HtmlFormat content and joins them in order
    // into a single Appendable. The order of the sequence is the order of the HTML, so reordering
    // elements reorders the page.
    _display_ {
      {


// Static markup goes through `format.raw`, which appends it unescaped; string literals such as
// "running" or "custom" go through `_display_`, which HTML-escapes them, a no-op for these plain
// words. Separate raw "{" pieces join into AngularJS `{{ }}` interpolations. For example, "{" "{"
// "run.company" "}" "}" yields `{{run.company}}`, evaluated in the browser. Likewise "actions." +
// "custom" + ".active" becomes `actions.custom.active`. In the email status icon, pending false,
// success false, failed false and conversion.failed true give only fa-times. The priority button
// shows the text Normal only for 'normal', and only an icon for 'high' or 'low'.
Seq[Any](format.raw("""<section class="vbox bg-white itemview">
	<section class="row m-n itemviewtop">
		<div class="blockframe" ng-show="item.status == '"""),_display_("initfailed"),format.raw("""'">
			<span>There were a problem in initializing the item!<br/>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""actions.loadingdata.msg"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
		</div>
		<form name="form" class="col-md-9 m-n b-r bcolor form-horizontal scrollable" novalidate show-validation>
			<div class="form-group top-group">
				<label class="col-sm-2 control-label">To:</label>
				<div class="col-sm-9">
					<ui-select tagging="tagTransform" ng-disabled="itemblocked" multiple tagging-tokens="ENTER|TAB|,|SPACE" ng-model="item.bdist.sendSet.emailTo" theme="select2" class="form-control" close-on-select="false" style="width:100%;">
						<ui-select-match placeholder="Select or Search for contacts">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$item.display"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
						<ui-select-choices refresh="getContacts($select.search)" refresh-delay="600" group-by="someGroupFn" repeat="item in contacts | filter: $select.search">
							<div ng-bind-html="item.dhtml | highlight: $select.search"></div>
						</ui-select-choices>
					</ui-select>
					<button class="btn btn-xs btn-default sidebtn" ng-click="addContact('to')" ng-disabled="itemblocked"><i class="fa fa-plus text"></i> Add</button>
					<button type="button" class="btn btn-xs btn-link" ng-hide="showcc" ng-click="showcc = true"><i class="i i-plus2"></i> CC</button> <button type="button" class="btn btn-xs btn-link" ng-hide="showbcc" ng-click="showbcc = true"><i class="i i-plus2"></i> BCC</button>
				</div>
			</div>
					
			<div class="form-group" ng-show="showcc">
				<label class="col-sm-2 control-label">Cc:</label>
				<div class="col-sm-9">
					<ui-select tagging="tagTransform" ng-disabled="itemblocked" multiple tagging-tokens="ENTER|TAB|,|SPACE" ng-model="item.bdist.sendSet.emailCc" theme="select2" class="form-control" close-on-select="false" style="width:100%;">
						<ui-select-match placeholder="Select or Search for contacts">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$item.display"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
						<ui-select-choices refresh="getContacts($select.search)" refresh-delay="600" group-by="someGroupFn" repeat="item in contacts | filter: $select.search">
							<div ng-bind-html="item.dhtml | highlight: $select.search"></div>
						</ui-select-choices>
					</ui-select>
					<button class="btn btn-xs btn-default sidebtn" ng-click="addContact('cc')" ng-disabled="itemblocked"><i class="fa fa-plus text"></i> Add</button>
				</div>
			</div>
			<div class="form-group" ng-show="showbcc">
				<label class="col-sm-2 control-label">Bcc:</label>
				<div class="col-sm-9">
					<ui-select tagging="tagTransform" ng-disabled="itemblocked" multiple tagging-tokens="ENTER|TAB|,|SPACE" ng-model="item.bdist.sendSet.emailBcc" theme="select2" class="form-control" close-on-select="false" style="width:100%;">
						<ui-select-match placeholder="Select or Search for contacts">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$item.display"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
						<ui-select-choices refresh="getContacts($select.search)" refresh-delay="600" group-by="someGroupFn" repeat="item in contacts | filter: $select.search">
							<div ng-bind-html="item.dhtml | highlight: $select.search"></div>
						</ui-select-choices>
					</ui-select>
					<button class="btn btn-xs btn-default sidebtn" ng-click="addContact('bcc')" ng-disabled="itemblocked"><i class="fa fa-plus text"></i> Add</button>
				</div>
			</div>
			<div class="form-group">
				<label class="col-sm-2 control-label">Attachments:</label>
				<div class="col-sm-9">
					<div class="form-control ui-select-container ui-select-multiple select2 select2-container select2-container-multi" ng-disabled="itemblocked" style="width:100%;">
						<ul class="select2-choices">
							<li class="ui-select-match-item select2-search-choice" ng-hide="item.bdist.noReportAttached">
								<span class="fileattach" ng-click="genfile()"><span><i class="fa """),format.raw("""{"""),format.raw("""{"""),format.raw("""item.extra.icon"""),format.raw("""}"""),format.raw("""}"""),format.raw(""""></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""item.extra.filename"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span></span>
							</li>
							<li class="ui-select-match-item select2-search-choice" ng-repeat="file in attachments">
								<span class="fileattach" ng-click="openfile(file)"><span><i class="fa """),format.raw("""{"""),format.raw("""{"""),format.raw("""file.icon"""),format.raw("""}"""),format.raw("""}"""),format.raw(""""></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""file.fileName"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span></span>
								<a href="#" class="ui-select-match-close select2-search-choice-close" ng-hide="itemblocked" ng-click="remfile(file.id)"></a>
							</li>
						</ul>
					</div>
					<button class="btn btn-xs btn-default sidebtn addattach" ng-disabled="itemblocked" ng-file-select ng-multiple="true" ng-model="files"><i class="fa fa-upload"></i> Attach</button>
				</div>
				<div class="progress" ng-show="isupload">
					<uib-progressbar class="progress-striped active" value="uploadpercent" type="success"><i ng-show="showWarning">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""uploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""% Complete</i></uib-progressbar>
				</div>
			</div>
			<div class="form-group">
				<label class="col-sm-2 control-label">Subject:</label>
				<div class="col-sm-10">
					<input type="text" class="form-control" ng-model="item.bdist.sendSet.emailSubject" name="emailSubject" ng-disabled="itemblocked" />
				</div>
			</div>
			<div class="form-group msgfield">
				<label class="col-sm-2 control-label">Message:</label>
				<div class="col-sm-10">
					<section class="bg-light">
						<textarea ng-wig="item.bdist.sendSet.emailMessage" ng-disabled="itemblocked"></textarea>
	                </section>
				</div>
				<div class="col-lg-offset-2 col-lg-10">
					<div class="checkbox i-checks">
						<label><input type="checkbox" ng-model="item.bdist.sendSet.html"><i></i> HTML Email</label>
					</div>
				</div>
			</div>
		</form>
		<div class="col-md-3 m-n viewside">
			<div class="row m-n b-b bcolor actions">
				<h5>Actions</h5>
				
				<small ng-hide="actions.email.active || hasFax || hasEmail || actions.prints.active || actions.archives.active || actions.dmsarchives.active || actions.fax.active || actions."""),_display_("custom"),format.raw(""".active">No actions specified</small>
				
				<div class="action email" ng-show="actions.email.active || hasEmail" uib-popover-template="'actionstooltip.html'" popover-placement="right" ng-mouseover="actcur='email'" ng-mouseleave="actcur = ''" popover-is-open="actcur=='email'" popover-title="E-Mail Action">
					<i class="fa status" ng-class="""),format.raw("""{"""),format.raw("""'fa-check-square-o': actions.email.pending || (!actions.email.success && !actions.email.failed && !actions.conversion.failed), 'fa-check': actions.email.success, 'fa-times': actions.email.failed || actions.conversion.failed"""),format.raw("""}"""),format.raw(""""></i>
					<span>Email</span>
					<button class="btn btn-xs btn-link" ng-show="actions.email.retry" ng-click="resolve(actions.email.logLine.id)" ng-disabled="item.status == '"""),_display_("running"),format.raw("""'"><i class="fa fa-wrench" aria-hidden="true"></i> Retry</button>
				</div>
				<div class="action print" ng-show="actions.prints.active" uib-popover-template="'actionstooltip.html'" popover-placement="right" ng-mouseover="actcur='print'" ng-mouseleave="actcur = ''" popover-is-open="actcur=='print'" popover-title="Print Action(s)">
					<i class="fa status" ng-class="""),format.raw("""{"""),format.raw("""'fa-check-square-o': actions.prints.pending, 'fa-check': actions.prints.success, 'fa-times': actions.prints.failed"""),format.raw("""}"""),format.raw(""""></i>
					<span>Print</span>
					<button class="btn btn-xs btn-link" ng-show="actions.prints.retry" ng-click="resolve(actions.prints.logLine.id)" ng-disabled="item.status == '"""),_display_("running"),format.raw("""'"><i class="fa fa-wrench" aria-hidden="true"></i> Retry</button>
				</div>
				<div class="action archive" ng-show="actions.archives.active" uib-popover-template="'actionstooltip.html'" popover-placement="right" ng-mouseover="actcur='archive'" ng-mouseleave="actcur = ''" popover-is-open="actcur=='archive'" popover-title="Archiving Action(s)">
					<i class="fa status" ng-class="""),format.raw("""{"""),format.raw("""'fa-check-square-o': actions.archives.pending, 'fa-check': actions.archives.success, 'fa-times': actions.archives.failed"""),format.raw("""}"""),format.raw(""""></i>
					<span>Archive</span>
					<button class="btn btn-xs btn-link" ng-show="actions.archives.retry" ng-click="resolve(actions.archives.logLine.id)" ng-disabled="item.status == '"""),_display_("running"),format.raw("""'"><i class="fa fa-wrench" aria-hidden="true"></i> Retry</button>
				</div>
				<div class="action dms" ng-show="actions.dmsarchives.active" uib-popover-template="'actionstooltip.html'" popover-placement="right" ng-mouseover="actcur='dmsarchives'" ng-mouseleave="actcur = ''" popover-is-open="actcur=='dmsarchives'" popover-title="DMS Archiving Action(s)">
					<i class="fa status" ng-class="""),format.raw("""{"""),format.raw("""'fa-check-square-o': actions.dmsarchives.pending, 'fa-check': actions.dmsarchives.success, 'fa-times': actions.dmsarchives.failed"""),format.raw("""}"""),format.raw(""""></i>
					<span>DMS</span>
					<button class="btn btn-xs btn-link" ng-show="actions.dmsarchives.retry" ng-click="resolve(actions.dmsarchives.logLine.id)" ng-disabled="item.status == '"""),_display_("running"),format.raw("""'"><i class="fa fa-wrench" aria-hidden="true"></i> Retry</button>
				</div>
				<div class="action fax" ng-show="actions.fax.active || hasFax" uib-popover-template="'actionstooltip.html'" popover-placement="right" ng-mouseover="actcur='fax'" ng-mouseleave="actcur = ''" popover-is-open="actcur=='fax'" popover-title="Fax Action(s)">
					<i class="fa status" ng-class="""),format.raw("""{"""),format.raw("""'fa-check-square-o': actions.fax.pending || (!actions.fax.success && !actions.fax.failed && !actions.conversion.failed), 'fa-check': actions.fax.success, 'fa-times': actions.fax.failed || actions.conversion.failed"""),format.raw("""}"""),format.raw(""""></i>
					<span>Fax</span>
					<button class="btn btn-xs btn-link" ng-show="actions.fax.retry" ng-click="resolve(actions.fax.logLine.id)" ng-disabled="item.status == '"""),_display_("running"),format.raw("""'"><i class="fa fa-wrench" aria-hidden="true"></i> Retry</button>
				</div>
				<div class="action custom" ng-show="actions."""),_display_("custom"),format.raw(""".active" uib-popover-template="'actionstooltip.html'" popover-placement="right" ng-mouseover="actcur='"""),_display_("custom"),format.raw("""'" ng-mouseleave="actcur = ''" popover-is-open="actcur=='"""),_display_("custom"),format.raw("""'" popover-title="Custom Action(s)">
					<i class="fa status" ng-class="""),format.raw("""{"""),format.raw("""'fa-check-square-o': actions."""),_display_("custom"),format.raw(""".pending, 'fa-check': actions."""),_display_("custom"),format.raw(""".success, 'fa-times': actions."""),_display_("custom"),format.raw(""".failed"""),format.raw("""}"""),format.raw(""""></i>
					<span>Custom Action</span>
					<button class="btn btn-xs btn-link" ng-show="actions."""),_display_("custom"),format.raw(""".retry" ng-click="resolve(actions."""),_display_("custom"),format.raw(""".logLine.id)" ng-disabled="item.status == '"""),_display_("running"),format.raw("""'"><i class="fa fa-wrench" aria-hidden="true"></i> Retry</button>
				</div>
				
				<button class="btn btn-xs btn-link sendlog" ng-click="sendLog()" ng-show="item.finished">Sending Log</button>
			</div>
			<div class="row m-n operations bcolor">
				<span>Company: """),format.raw("""{"""),format.raw("""{"""),format.raw("""run.company"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
				<span ng-show="item.bdist.noReportAttached"><br/>No Report Attached</span>
				
				<div class="opwrap approvalemap" style="width: 140px;margin-top:10px;" ng-show="item.bdist.approvalSet.mapSelection == 'MANUAL'">
					<label class="prilabel">Approval Map</label>
					<ui-select ng-model="item.bdist.approvalSet.manualMapId" theme="select2" class="form-control">
						<ui-select-match placeholder="Select Map">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
						<ui-select-choices repeat="map.mapid as map in approvalMaps | filter: $select.search">
							<div ng-bind-html="map.name | highlight: $select.search"></div>
						</ui-select-choices>
					</ui-select>
				</div>
				
				<div class="opwrap priority">
					<label class="prilabel">Priority</label>
					<div class="btn-group" uib-dropdown>
						<button type="button" class="btn" uib-dropdown-toggle ng-disabled="itemblocked"><i class="fa" ng-class="""),format.raw("""{"""),format.raw("""'fa-exclamation' : item.bdist.sendSet.priority == '"""),_display_("high"),format.raw("""', 'fa-arrow-down' : item.bdist.sendSet.priority == '"""),_display_("low"),format.raw("""'"""),format.raw("""}"""),format.raw(""""></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""item.bdist.sendSet.priority == '"""),_display_("normal"),format.raw("""' ? 'Normal' : ''"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""<span class="caret"></span></button>
						<ul class="dropdown-menu" uib-dropdown-menu role="menu">
							<li role="menuitem"><a href="#" ng-click="setPriority('"""),_display_("normal"),format.raw("""')">Normal</a></li>
							<li role="menuitem"><a href="#" ng-click="setPriority('"""),_display_("high"),format.raw("""')"><i class="fa fa-exclamation"></i> High Importance</a></li>
							<li role="menuitem"><a href="#" ng-click="setPriority('"""),_display_("low"),format.raw("""')"><i class="fa fa-arrow-down"></i> Low Importance</a></li>
						</ul>
					</div>
				</div>

				<div class="opwrap checkop">
					<label class="checkboxes distlabel" style="width: 126px;">
						<input type="checkbox" ng-model="item.bdist.sendSet.requestReceipt" ng-disabled="itemblocked">
						<i></i>
						<span class="distspan"> Request Receipt</span>
					</label>
				</div>
				
				<div class="opwrap checkop">
					<label class="checkboxes distlabel" style="width: 165px;">
						<input type="checkbox" ng-model="item.bdist.sendSet.zipped" ng-disabled="itemblocked">
						<i></i>
						<span class="distspan"> Zip email attachments</span>
					</label>
				</div>
				
				<div class="opwrap">
					<button class="btn btn-xs btn-primary opsend" ng-click="sendstatus('"""),_display_("mailboss"),format.raw("""', false)" ng-disabled="actions.conversion.failed">Mail Boss</button>
					<div class="resulticon" ng-show="actions.mailboss.active" uib-popover-template="'actionstooltip.html'" popover-placement="right" ng-mouseover="actcur='mailboss'" ng-mouseleave="actcur = ''" popover-is-open="actcur=='mailboss'" popover-title="Mail Boss">
						<i class="fa" ng-class="""),format.raw("""{"""),format.raw("""'fa-check': actions.mailboss.success, 'failed fa-times': actions.mailboss.failed"""),format.raw("""}"""),format.raw(""""></i>
					</div>
				</div>
				<div class="opwrap">
					<button class="btn btn-xs btn-primary opsend" ng-click="sendstatus('"""),_display_("mailme"),format.raw("""', false)" ng-disabled="actions.conversion.failed">Mail Me</button>
					<div class="resulticon" ng-show="actions.mailme.active" uib-popover-template="'actionstooltip.html'" popover-placement="right" ng-mouseover="actcur='mailme'" ng-mouseleave="actcur = ''" popover-is-open="actcur=='mailme'" popover-title="Mail Me">
						<i class="fa" ng-class="""),format.raw("""{"""),format.raw("""'fa-check': actions.mailme.success, 'failed fa-times': actions.mailme.failed"""),format.raw("""}"""),format.raw(""""></i>
					</div>
				</div>
				<div class="opwrap">
					<button class="btn btn-xs btn-primary opsend" ng-click="printfile()" ng-disabled="actions.conversion.failed">Print</button>
					<div class="resulticon" ng-show="actions.uiprint.active" uib-popover-template="'actionstooltip.html'" popover-placement="right" ng-mouseover="actcur='uiprint'" ng-mouseleave="actcur = ''" popover-is-open="actcur=='uiprint'" popover-title="Direct Print">
						<i class="fa" ng-class="""),format.raw("""{"""),format.raw("""'fa-check': actions.uiprint.success, 'failed fa-times': actions.uiprint.failed"""),format.raw("""}"""),format.raw(""""></i>
					</div>
				</div>
			</div>
		</div>
	</section>
	
	<section class="row m-n b-t bcolor bottomview">
		<dl class="dl-horizontal">
			<dt>Business Partner</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.extra.bptitle"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Currency</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.bdist.currency"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Amount</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.bdist.amount"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
		</dl>
		<div class="main-btns" ng-hide="isRelease">
			<button type="button" class="btn" ng-class="""),format.raw("""{"""),format.raw("""'btn-primary': runcomplete"""),format.raw("""}"""),format.raw("""" ng-click="close()" tooltip-enable="!runcomplete" tooltip-placement="top" uib-tooltip="Continue Later or Abort">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""runcomplete ? 'Done' : 'Close'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</button>
			<button type="button" class="btn" ng-click="sendstatus('"""),_display_("next"),format.raw("""', true)" style="margin-left:6px;" ng-disabled="itemblocked || item.status == '"""),_display_("skipped"),format.raw("""'"><i class="fa fa-share"></i> Skip</button>
			<div class="btn-group" uib-dropdown style="margin-left:6px;">
				<button type="button" class="btn" ng-click="sendstatus('"""),_display_("send"),format.raw("""', true)" ng-class="""),format.raw("""{"""),format.raw("""'btn-primary': !itemblocked && item.status != '"""),_display_("running"),format.raw("""'"""),format.raw("""}"""),format.raw("""" ng-disabled="itemblocked || item.status == '"""),_display_("running"),format.raw("""'"><i class="fa fa-paper-plane-o"></i> Send</button>
				<button type="button" class="btn uib-dropdown-toggle" ng-class="""),format.raw("""{"""),format.raw("""'btn-primary': !itemblocked && item.status != '"""),_display_("running"),format.raw("""'"""),format.raw("""}"""),format.raw(""""  ng-disabled="itemblocked || item.status == '"""),_display_("running"),format.raw("""'" uib-dropdown-toggle ng-hide="runcomplete"><span class="caret"></span></button>
				<ul uib-dropdown-menu role="menu">
					<li><a href="#" ng-click="sendstatus('"""),_display_("send"),format.raw("""', true)"><i class="fa fa-paper-plane" aria-hidden="true"></i> Send</a></li>
					<li ng-class="""),format.raw("""{"""),format.raw("""'disabled': runcomplete"""),format.raw("""}"""),format.raw(""""><a href="#" ng-click="sendAll('"""),_display_("pending"),format.raw("""')"><i class="fa fa-paper-plane" aria-hidden="true"></i> Send All Pending</a></li>
					<li ng-class="""),format.raw("""{"""),format.raw("""'disabled': finished.skipped == 0"""),format.raw("""}"""),format.raw(""""><a href="#" ng-click="sendAll('"""),_display_("skipped"),format.raw("""')"><i class="fa fa-paper-plane" aria-hidden="true"></i> Send All Skipped</a></li>
				</ul>
			</div>
		</div>
		<div class="main-btns" ng-show="isRelease">
			<button type="button" class="btn" ng-click="close()" tooltip-placement="top" uib-tooltip="Close the release window">Close</button>
			<button type="button" class="btn btn-primary" ng-click="release()" style="margin-left:6px;" ng-disabled="itemblocked || pitem.status == '"""),_display_("running"),format.raw("""'"><i class="fa fa-share"></i> Release <i class="fa fa-spin fa-spinner" ng-show="pitem.status == '"""),_display_("running"),format.raw("""'"></i></button>
		</div>
	</section>
</section>
"""))
      }
    }
  }

  // Entry point expected by the Template0 contract. It simply delegates to `apply`, so both calls
  // return identical markup. Any change to how the page is built belongs in `apply`, not here.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Exposes the template as a zero-argument function value, for callers that take a function
  // rather than the object. Each invocation calls `apply` again and rebuilds the page. It does not
  // reuse a previously built result.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns this same singleton with its precise singleton type. Callers holding the reference can
  // therefore reach `apply`, `render` and `f` without a cast.
  def ref: this.type = this

}
