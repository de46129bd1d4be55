/*
 * Renders the static markup of an email-sending dialog as HTML for the browser. In the browser,
 * AngularJS directives in that markup bind it to scope data and handlers that this code does not
 * define. Those include the address lists under item.send, attachment handling, priority, the
 * subject and message variables, and the ok and cancel actions. The server side takes no input.
 * apply builds one Seq of raw fragments and a few escaped literals, and _display_ joins them in
 * order. render and f both call apply, and ref hands back the object itself.
 */
package views.html.pages.apps.directives.helpers.modals.email

import play.twirl.api.TwirlFeatureImports._
import play.twirl.api.TwirlHelperImports._
import scala.collection.JavaConverters._
import play.core.j.PlayMagicForJava._
import play.core.j.PlayFormsMagicForJava._

/**
 * A Template0 takes no arguments, so every caller gets the same markup. HtmlFormat is the format
 * in use, which means format.raw pieces pass through unchanged while _display_ of a String is
 * HTML-escaped. The five escaped literals here ("high", "low", "normal", "mailboss", "mailme") are
 * plain words, so escaping leaves them as they are.
 */
object ItemView extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Nothing here depends on request or model data, so the result is the same on every call. Moving
   * any of the AngularJS bindings to the server side would mean adding template parameters and
   * changing the Template0 type.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // Joins the parts of the Seq[Any] below, in order, into one HtmlFormat.Appendable. Raw
    // fragments are appended verbatim and String parts are escaped. The order of the Seq is the
    // order of the HTML, so reordering elements would break the markup.
    _display_ {
      {


// Each brace is a separate raw piece, and the pieces join so the browser gets intact AngularJS {{
// }} interpolations such as {{$item.display}}. The To field's ng-required holds only when all
// three of item.send.emailTo, emailCc and emailBcc are empty, with an undefined length counted as
// empty, and when isrun is true or item.send.appear is not true. For example, with isrun false and
// appear true, empty lists pass; with isrun true and one Cc entry, emailCc.length is 1 and To is
// not required.
Seq[Any](format.raw("""<section class="vbox bg-white itemview">
	<section class="row m-n">
		<form name="form" class="col-md-9 m-n b-r bcolor form-horizontal scrollable" novalidate show-validation>
			<div ng-show="ismm && showfrom" class="form-group top-group">
				<label class="col-sm-2 control-label">From:</label>
				<div class="col-sm-9">
					<ui-select tagging-tokens="ENTER|TAB|,|SPACE" close-on-select="true"  tagging="tagTransform" ng-disabled="itemblocked" limit="1" multiple ng-model="from.data" theme="select2" class="form-control" close-on-select="false" style="width:100%;">
						<ui-select-match placeholder="Select or Search for contacts">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$item.display"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
						<ui-select-choices refresh="getContacts($select.search)" refresh-delay="600" group-by="someGroupFn" repeat="item in contacts  | filter: $select.search">
							<div ng-bind-html="item.dhtml | highlight: $select.search"></div>
						</ui-select-choices>
					</ui-select>
				</div>
			</div>
			<div ng-show="ismm && !showfrom" class="form-group top-group">
				<label class="col-sm-2 control-label" style="cursor: pointer;" ng-click="showfrom = true"><i class="i i-plus2"></i> FROM</label>
			</div>
			<div class="form-group" ng-class=""""),format.raw("""{"""),format.raw("""'top-group': !ismm, 'has-error': form.emailTo.$invalid """),format.raw("""}"""),format.raw("""">
				<label class="col-sm-2 control-label">To:</label>
				<div class="col-sm-9">
					<ui-select ng-required="((item.send.appear!= true && !isrun )|| isrun ) && (item.send.emailTo.length == 0 || item.send.emailTo.length === undefined) && (item.send.emailCc.length == 0 || item.send.emailCc.length === undefined) && (item.send.emailBcc.length == 0 || item.send.emailBcc.length === undefined)" name="emailTo" tagging-tokens="ENTER|TAB|,|SPACE" close-on-select="true" tagging="tagTransform" ng-disabled="itemblocked"  multiple ng-model="item.send.emailTo" theme="select2" class="form-control"  style="width:100%;">
						<ui-select-match ui-lock-choice="$item.type == 'addressbook'" placeholder="Select or Search for contacts" ><span>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$item.display"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span></ui-select-match>
						<ui-select-choices refresh="getContacts($select.search)" refresh-delay="600" group-by="someGroupFn" repeat="item in contacts  | filter: $select.search" >
							<div ng-bind-html="item.dhtml | highlight: $select.search"></div>
						</ui-select-choices >
					</ui-select>
					<span ng-show="form.emailTo.$error.required" class="help-block">Required</span>
					<button class="btn btn-xs btn-default sidebtn" ng-click="addContact('to')" ng-disabled="itemblocked"><i class="fa fa-plus text"></i> Add</button>
					<button type="button" class="btn btn-xs btn-link" ng-hide="showcc" ng-click="showcc = true"><i class="i i-plus2"></i> CC</button> <button type="button" class="btn btn-xs btn-link" ng-hide="showbcc" ng-click="showbcc = true"><i class="i i-plus2"></i> BCC</button>
				</div>
			</div>
					
			<div class="form-group" ng-show="showcc">
				<label class="col-sm-2 control-label">Cc:</label>
				<div class="col-sm-9">
					<ui-select tagging-tokens="ENTER|TAB|,|SPACE" close-on-select="true" tagging="tagTransform" ng-disabled="itemblocked" multiple ng-model="item.send.emailCc" theme="select2" class="form-control" close-on-select="false" style="width:100%;">
						<ui-select-match ui-lock-choice="$item.type == 'addressbook'" placeholder="Select or Search for contacts">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$item.display"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
						<ui-select-choices refresh="getContacts($select.search)" refresh-delay="600" group-by="someGroupFn" repeat="item in contacts  | filter: $select.search">
							<div ng-bind-html="item.dhtml | highlight: $select.search"></div>
						</ui-select-choices>
					</ui-select>
					<button class="btn btn-xs btn-default sidebtn" ng-click="addContact('cc')" ng-disabled="itemblocked"><i class="fa fa-plus text"></i> Add</button>
				</div>
			</div>
			<div class="form-group" ng-show="showbcc">
				<label class="col-sm-2 control-label">Bcc:</label>
				<div class="col-sm-9">
					<ui-select tagging-tokens="ENTER|TAB|,|SPACE" close-on-select="true" tagging="tagTransform" ng-disabled="itemblocked" multiple ng-model="item.send.emailBcc" theme="select2" class="form-control" close-on-select="false" style="width:100%;">
						<ui-select-match ui-lock-choice="$item.type == 'addressbook'" placeholder="Select or Search for contacts">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$item.display"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
						<ui-select-choices refresh="getContacts($select.search)" refresh-delay="600" group-by="someGroupFn" repeat="item in contacts | filter: $select.search">
							<div ng-bind-html="item.dhtml | highlight: $select.search"></div>
						</ui-select-choices>
					</ui-select>
					<button class="btn btn-xs btn-default sidebtn" ng-click="addContact('bcc')" ng-disabled="itemblocked"><i class="fa fa-plus text"></i> Add</button>
				</div>
			</div>
			<div  class="form-group">
				<label class="col-sm-2 control-label">Attachments:</label>
				<div class="col-sm-9">
					<div class="form-control ui-select-container ui-select-multiple select2 select2-container select2-container-multi" ng-disabled="itemblocked" style="width:100%;">
						<ul class="select2-choices">
							<li class="ui-select-match-item select2-search-choice" ng-repeat="file in attachments">
								<span ng-click="openAttach()"><i class="fa fa-paperclip"></i>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""file.fileName != '' ? file.fileName : file.path"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
								<a href="#" class="ui-select-match-close select2-search-choice-close" ng-disabled="itemblocked" ng-click="remfile($index)"></a>
							</li>
						</ul>
					</div>
					<button class="btn btn-xs btn-default sidebtn addattach" ng-disabled="itemblocked" ng-click="openAttach()"><i class="fa fa-upload"></i> Attach</button>
				</div>
				<div class="progress" ng-show="isupload">
					<uib-progressbar class="progress-striped active" value="uploadpercent" type="success"><i ng-show="showWarning">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""uploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""% Complete</i></uib-progressbar>
				</div>
			</div>
			<div class="form-group" >
				<label class="col-sm-2 control-label">Subject:</label>
				<div class="col-sm-10">
					<input type="text" ng-pattern="varsregex.varsPattern" class="form-control" ng-model="item.send.emailSubject" name="emailSubject" ng-disabled="itemblocked" />
					<small class="pull-right link-style" ng-click="addvar('emailSubject');"><a href="#">Add Variable</a></small>
					<span ng-show="form.emailSubject.$error.pattern && form.emailSubject.$invalid " class="help-block"> """),format.raw("""{"""),format.raw("""{"""),format.raw("""varsregex.msg"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
				</div>
			</div>
			<div class="form-group msgfield">
				<label class="col-sm-2 control-label">Message:</label>
				<div class="col-sm-10">
					<section class="scrollable bg-light">
						<textarea name="emailmessage"  ng-wig="item.send[emailModel]" ng-trim="false" ng-disabled="itemblocked"></textarea>
	                </section>
	                <small class="pull-right link-style" ng-click="addvar(emailModel);"><a href="#">Add Variable</a></small>
	                <span ng-show="!msgValid " class="text-danger help-block"> """),format.raw("""{"""),format.raw("""{"""),format.raw("""varsregex.msg"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
				</div>
				
				
				<div class="col-lg-offset-2 col-lg-10">
					<div class="checkbox i-checks">
						<label><input type="checkbox" ng-model="item.send.html"><i></i> HTML Email</label>
					</div>
				</div>
			</div>
		</form>
		<div class="col-md-3 m-n viewside">
			<div class="row m-n b-b bcolor actions">
			</div>
			<div class="row m-n operations bcolor" ng-show="!isfax">
				<span>Company: """),format.raw("""{"""),format.raw("""{"""),format.raw("""company"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
				<div class="opwrap priority" >
					<label class="prilabel">Priority</label>
					<div class="btn-group"  uib-dropdown>
						<button type="button"  class="btn" uib-dropdown-toggle ng-disabled="itemblocked"><i class="fa" ng-class=""""),format.raw("""{"""),format.raw("""'fa-exclamation' : item.send.priority == '"""),_display_("high"),format.raw("""', 'fa-arrow-down' :item.send.priority == '"""),_display_("low"),format.raw("""'"""),format.raw("""}"""),format.raw(""""></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""item.send.priority == '"""),_display_("normal"),format.raw("""' ? 'Normal' : ''"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""<span class="caret"></span></button>
						<ul class="dropdown-menu"  uib-dropdown-menu role="menu">
							<li role="menuitem"><a href="#" ng-click="setPriority('"""),_display_("normal"),format.raw("""')">Normal</a></li>
							<li role="menuitem"><a href="#" ng-click="setPriority('"""),_display_("high"),format.raw("""')"><i class="fa fa-exclamation"></i> High Importance</a></li>
							<li role="menuitem"><a href="#" ng-click="setPriority('"""),_display_("low"),format.raw("""')"><i class="fa fa-arrow-down"></i> Low Importance</a></li>
						</ul>
					</div>
				</div>
				
				<div class="opwrap checkop" ng-show="!isfax">
					<label class="checkboxes distlabel" style="width: 126px;">
						<input type="checkbox"  ng-model="item.send.requestReceipt" ng-disabled="itemblocked">
						<i></i>
						<span class="distspan"> Request Receipt</span>
					</label>
				</div>
				
				<div class="opwrap checkop" ng-show="!isfax">
					<label class="checkboxes distlabel" style="width: 165px;">
						<input type="checkbox" ng-model="item.send.zipped" ng-disabled="itemblocked">
						<i></i>
						<span class="distspan"> Zip email attachments</span>
					</label>
				</div>
				
				
				<u ng-show="ismm">If No Recipient : </u>
				
				<div  ng-show="ismm && !isfax" class="opwrap checkop">
					<label class="checkboxes distlabel">
						<input type="checkbox" ng-model="item.send.noreceip_mailme" ng-disabled="itemblocked">
						<i></i>
						<span class="distspan">Mail Me</span>
					</label>
				</div>
				<div  ng-show="ismm && !isfax" class="opwrap checkop">
					<label class="checkboxes distlabel">
						<input type="checkbox" ng-model="item.send.noreceip_print" ng-disabled="itemblocked">
						<i></i>
						<span class="distspan">  Print</span>
					</label>
				</div>
					
				<div class="opwrap" ng-show="isrun">
					<button class="btn btn-xs btn-primary opsend" ng-click="sendstatus('"""),_display_("mailboss"),format.raw("""', false)" ng-disabled="actions.conversion.failed">Mail Boss</button>
					<div class="resulticon" ng-show="actions.mailboss.active" uib-popover-template="'actionstooltip.html'" popover-placement="right" ng-mouseover="actcur='mailboss'" ng-mouseleave="actcur = ''" popover-is-open="actcur=='mailboss'" popover-title="Mail Boss">
						<i class="fa" ng-class=""""),format.raw("""{"""),format.raw("""'fa-check': actions.mailboss.success, 'failed fa-times': actions.mailboss.failed"""),format.raw("""}"""),format.raw(""""></i>
					</div>
				</div>
				<div class="opwrap" ng-show="isrun">
					<button class="btn btn-xs btn-primary opsend" ng-click="sendstatus('"""),_display_("mailme"),format.raw("""', false)" ng-disabled="actions.conversion.failed">Mail Me</button>
					<div class="resulticon" ng-show="actions.mailme.active" uib-popover-template="'actionstooltip.html'" popover-placement="right" ng-mouseover="actcur='mailme'" ng-mouseleave="actcur = ''" popover-is-open="actcur=='mailme'" popover-title="Mail Me">
						<i class="fa" ng-class=""""),format.raw("""{"""),format.raw("""'fa-check': actions.mailme.success, 'failed fa-times': actions.mailme.failed"""),format.raw("""}"""),format.raw(""""></i>
					</div>
				</div>
				
			</div>
		</div>
	</section>
	
	<section style="height:57px" class="row m-n b-t bcolor bottomview">
		<div ng-show="!isrun && !ismm && !isfax" class="pull-left">
			<div class="col-lg-offset-1 col-lg-12">
				<div class="checkbox i-checks">
					<label><input type="checkbox" ng-model="item.send.appear"><i></i> Always show this window before sending</label>
				</div>
			</div>
		</div>
		<div class="main-btns">
			<button type="button" class="btn btn-primary" ng-click="ok()">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""isrun? "Send": "Done""""),format.raw("""}"""),format.raw("""}"""),format.raw("""</button>
			<button type="button" class="btn" ng-click="cancel()" style="margin-left:6px;">Cancel</button>
		</div>
	</section>
</section>
"""))
      }
    }
  }

  // Delegates to apply so that callers using the generic render entry point get the same markup.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Returns a zero-argument function that calls apply only when it is invoked. Each call of the
  // function builds a new Appendable.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns this object typed as its own singleton type, so callers get the same template instance
  // without losing the specific type.
  def ref: this.type = this

}
