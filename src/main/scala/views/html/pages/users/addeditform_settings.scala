/*
 * Renders the settings part of a user add or edit form as HTML whose fields bind to an AngularJS
 * model rooted at user.settings. Number separators, date order, signature, e-mail and SMTP values
 * are filled, shown, hidden and validated in the browser, not here. The object's apply builds the
 * markup from an ordered sequence of raw text pieces and escaped values, and render and f only
 * forward to it. The server decides just a few things: whether the Developer API section appears,
 * whether the last button says Add or Update, and which localized labels, route URL and enum
 * values are written into the page.
 */
package views.html.pages.users

import com.draradex.core.defines.Justify
import com.draradex.core.helpers.TextHelper
import com.draradex.noms.acls.ACLPermissionCheck
import models.acl.defines.ACLSubject
import models.users
import models.users.UserClientFooterType.{OUTLOOK, Suite}
import play.core.j.PlayMagicForJava._
import play.i18n.Messages

/**
 * Template object that takes a Messages bundle, a users.User and an edit flag and returns an
 * HtmlFormat.Appendable. Mixing in Template3 lets callers use it through the generic
 * three-argument render. Passing HtmlFormat to the base class is what makes escaping of displayed
 * values HTML escaping. The object holds no fields, so every call builds fresh output from its
 * arguments alone and concurrent renders share nothing.
 */
object addeditform_settings extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template3[Messages,users.User,Boolean,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * The Scala user is never printed. It only feeds the permission check, while every form field
   * reads from the browser-side user object. isEdit drives both server-side conditionals. For
   * example, isEdit = false drops the Developer API section whatever the permission check would
   * say, because && stops before calling it, and it yields the Add button. messages is read only
   * inside that section, for the label, the regen and show button texts, and the API and secret
   * key captions. The download link joins the reverse-routed URL with ?userid={{user.id}}, so
   * Angular supplies the id in the browser.
   */
  def apply(messages: Messages, user: users.User, isEdit: Boolean):play.twirl.api.HtmlFormat.Appendable = {
    // _display_ folds the sequence of pieces below into one Appendable, keeping their order.
    // Pieces that are already Appendable, such as format.raw text and the nested conditional
    // blocks, pass through unchanged. Plain values such as the literal "digital", Justify.LEFT or
    // Suite are converted to text and HTML-escaped first. A conditional whose test is false and
    // has no else branch displays as empty output. The Developer API block therefore simply
    // vanishes rather than leaving markup behind.
    _display_ {
      {


// Raw pieces go out unescaped, so each {{ }} pair reaches the browser intact for Angular to fill,
// as in the upload percent bars. signType rules: 'digital' shows the p12 file and PIN rows.
// 'regular' shows image file, Position, Size By, then Border or Scale by signBorder. 'digitalimg'
// shows all of these except Size By and Border, so its Scale row depends only on signBorder. File
// uploads are required only while no file is stored, but the PIN is always required for both
// digital types. SMTP host, port and sender address are required, and the SMTP section shown, only
// for sendType 'usersmtp'. Mail Client Open appears only for 'client'.
Seq[Any](format.raw("""
"""),format.raw("""<form name="settings" novalidate>
	<div class="form-group" >
		<label class="col-sm-3 control-label">Thousand Separator:</label>
		<div class="col-sm-2">
			<div class="input-group m-b">
				<span class="input-group-addon">Original data </span>
				<input type="text" ng-model="user.settings.thouSepInput" name="thouSepInput" class="form-control"  ng-trim="false" />
			</div>
			"""),format.raw("""
		"""),format.raw("""</div>
	</div>
	<div class="form-group" >
		<label class="col-sm-3 control-label">Decimal Separator:</label>
		<div class="col-sm-2">
			<div class="input-group m-b">
				<span class="input-group-addon">Original data </span>
				<input type="text" name="decimalsep" ng-model="user.settings.decimalSepInput" class="form-control"  ng-trim="false" />
			</div>
		</div>
	</div>
	<div class="form-group">
		<label class="col-sm-3 control-label">Date Order:</label>
		<div class="col-sm-2">
			<select class="form-control" ng-model="user.settings.dateOrder">
				<option value=""></option>			
				<option value="mmddyyyy">mmddyyyy </option>
				<option value="mmddyy">mmddyy</option>
				<option value="ddmmyyyy">ddmmyyyy</option>
				<option value="ddmmyy">ddmmyy</option>
				<option value="yyyymmdd">yyyymmdd</option>
				<option value="yymmdd">yymmdd</option>
				<option value="yyyyddmm">yyyyddmm</option>
				<option value="yyddmm">yyddmm</option>
			</select>
		</div>
	</div>
<!--	<div class="form-group">-->
<!--		<label class="col-sm-3 control-label">Timezone:</label>-->
<!--		<div class="col-sm-2">-->
<!--			<select class="form-control" ng-model="user.settings.timezone">-->
<!--				<option value=""></option>			-->
<!--"""),_display_(for((key, value) <- TextHelper.getTimezones) yield {_display_(Seq[Any](format.raw("""-->
<!--				<option value=""""),_display_(key),format.raw("""">("""),_display_(value),format.raw(""") """),_display_(key),format.raw("""</option>-->
<!--""")))}),format.raw("""-->
<!--			</select>-->
<!--		</div>-->
<!--	</div>-->
	<div class="line line-dashed b-b line-lg pull-in"></div>
	<section class="form-group">
		<div class="form-group" >
			<h3 class="col-sm-3 control-label">Signature</h3>
			<div class="col-sm-2"></div>
		</div>
		<div class="form-group">
			<label class="col-sm-3 control-label">Type:</label>
			<div class="col-sm-2">
				<select class="form-control" ng-model="user.settings.signType">
					<option value=""""),_display_("none"),format.raw("""">None</option>
					<option value=""""),_display_("regular"),format.raw("""">Regular Image Only</option>
					<option value=""""),_display_("digital"),format.raw("""">Digital</option>
					<option value=""""),_display_("digitalimg"),format.raw("""">Digital Signature & Visual</option>
				</select>
			</div>
		</div>
		<div class="form-group" ng-show="user.settings.signType == '"""),_display_("digital"),format.raw("""' || user.settings.signType == '"""),_display_("digitalimg"),format.raw("""'">
			<label class="col-sm-3 control-label">Digital File:</label>
			<div class="col-sm-5">
				<div class="preview" ng-show="!digisignisupload && user.settings.digiSignFile != null">
					<div>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""user.settings.digiSignFile.filename"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""(Size: """),format.raw("""{"""),format.raw("""{"""),format.raw("""user.settings.digiSignFile.data.filesize"""),format.raw("""}"""),format.raw("""}"""),format.raw(""")</div>
				</div>
				<div class="progress" ng-show="digisignisupload">
					<div class="progress-bar progress-bar-striped active" role="progressbar" aria-valuenow=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""digisignuploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" aria-valuemin="0" aria-valuemax="100" style="width:"""),format.raw("""{"""),format.raw("""{"""),format.raw("""digisignuploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""%">
						<span>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""digisignuploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""% Complete</span>
					</div>
				</div>
				<p class="help-block error text-danger" ng-show="form.$submitted && form.digisignfileform.$error.required">You must upload a digital signature p12 file.</p>
				<div class="btn-group" role="group">
					<button class="btn btn-xs btn-primary" ng-file-select name="digisignfileform" ng-model="digisignaturefile" ng-accept="'.p12'" ng-required="user.settings.digiSignFile == null && (user.settings.signType == '"""),_display_("digital"),format.raw("""' || user.settings.signType == '"""),_display_("digitalimg"),format.raw("""')"><i class="fa fa-upload"></i> Upload</button>
					<button class="btn btn-xs btn-danger" ng-click="user.settings.digiSignFile = null"><i class="i i-file-remove"></i> Remove</button>
				</div>
			</div>
		</div>
		<div class="form-group" ng-show="user.settings.signType == '"""),_display_("digital"),format.raw("""' || user.settings.signType == '"""),_display_("digitalimg"),format.raw("""'">
			<label class="col-sm-3 control-label">File Password/PIN:</label>
			<div class="col-sm-2">
				<input type="password" class="form-control" ng-model="user.settings.signPasswordNew" name="signpass" ng-required="user.settings.signType == '"""),_display_("digital"),format.raw("""' || user.settings.signType == '"""),_display_("digitalimg"),format.raw("""'" />
				<p class="help-block error text-danger" ng-show="(form.signpass.$touched || form.$submitted) && form.signpass.$error.required">Enter a password/pin code for your digital signature.</p>
			</div>
		</div>
		<div ng-show="user.settings.signType == '"""),_display_("regular"),format.raw("""' || user.settings.signType == '"""),_display_("digitalimg"),format.raw("""'">
			<div class="form-group">
				<label class="col-sm-3 control-label">Visual Image File:</label>
				<div class="col-sm-5">
					<div class="preview" ng-show="!signisupload && user.settings.signature != null">
						<img ng-src=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""user.settings.signature.thumbnail"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" />
						<div>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""user.settings.signature.filename"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""(Size: """),format.raw("""{"""),format.raw("""{"""),format.raw("""user.settings.signature.data.filesize"""),format.raw("""}"""),format.raw("""}"""),format.raw(""")</div>
					</div>
					<div class="progress" ng-show="signisupload">
						<div class="progress-bar progress-bar-striped active" role="progressbar" aria-valuenow=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""signuploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" aria-valuemin="0" aria-valuemax="100" style="width:"""),format.raw("""{"""),format.raw("""{"""),format.raw("""signuploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""%">
							<span>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""signuploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""% Complete</span>
						</div>
					</div>
					<p class="help-block error text-danger" ng-show="form.$submitted && form.signimage.$error.required">You should upload an image file.</p>
					<div class="btn-group" role="group">
						<button class="btn btn-xs btn-primary" ng-file-select ng-model="signaturefile" ng-accept="'.pdf,.jpg'" name="signimage" ng-required="user.settings.signature == null && (user.settings.signType == '"""),_display_("regular"),format.raw("""' || user.settings.signType == '"""),_display_("digitalimg"),format.raw("""')"><i class="fa fa-upload"></i> Upload</button>
						<button class="btn btn-xs btn-danger" ng-click="user.settings.signature = null"><i class="i i-file-remove"></i> Remove</button>
					</div>
				</div>
			</div>
			<div class="form-group">
				<label class="col-sm-3 control-label">Position:</label>
				<div class="col-sm-2">
					<select class="form-control" ng-model="user.settings.signPosition">
						<option value=""""),_display_(Justify.LEFT),format.raw("""">Left</option>
						<option value=""""),_display_(Justify.RIGHT),format.raw("""">Right</option>
					</select>
				</div>
			</div>
			<div class="form-group" ng-show="user.settings.signType == '"""),_display_("regular"),format.raw("""'">
				<label class="col-sm-3 control-label">Size By:</label>
				<div class="col-sm-2">
					<select class="form-control" ng-model="user.settings.signBorder" ng-options="(item?'Border':'Scale') for item in [true, false]"></select>
				</div>
			</div>
			<div class="form-group" ng-show="!user.settings.signBorder">
				<label class="col-sm-3 control-label">Scale:</label>
				<div class="col-sm-2">
					<div class="input-group m-b">
						<input type="number" class="form-control" ng-model="user.settings.signScale" ng-init="user.settings.signScale = 100" />
						<span class="input-group-addon">%</span>
					</div>
				</div>
			</div>
			<div class="form-group" ng-show="user.settings.signBorder && user.settings.signType == '"""),_display_("regular"),format.raw("""'">
				<label class="col-sm-3 control-label">Border:</label>
				<div class="col-sm-2">
					<div class="input-group m-b">
						<span class="input-group-addon">Width</span>
						<input type="number" class="form-control" ng-model="user.settings.signBorderWidth" />
					</div>
					<div class="input-group m-b">
						<span class="input-group-addon">Height</span>
						<input type="number" class="form-control" ng-model="user.settings.signBorderHeight" />
					</div>
				</div>
			</div>
		</div>
	</section>
	<div class="line line-dashed b-b line-lg pull-in"></div>
	<section class="form-group sendsettings">
		<div class="form-group" >
			<h3 class="col-sm-3 control-label">E-Mail Settings</h3>
			<div class="col-sm-2"></div>
		</div>
		<div class="form-group" >
			<label class="col-sm-3 control-label">Sending Type</label>
			<div class="col-sm-2">
				<select class="form-control" ng-model="user.settings.sendType">
					<option value=""""),_display_("default"),format.raw("""">Default</option>
					<option value=""""),_display_("smtp"),format.raw("""">System Global SMTP</option>
					<option value=""""),_display_("usersmtp"),format.raw("""">User SMTP</option>
					<option value=""""),_display_("client"),format.raw("""">Client</option>
				</select>
			</div>
		</div>
		<div class="form-group" ng-show="user.settings.sendType == '"""),_display_("client"),format.raw("""'">
			<label class="col-sm-3 control-label">Mail Client Open</label>
			<div class="col-sm-2">
				<select class="form-control" ng-model="user.settings.mailClientOpen" ng-options="(item?'Opened':'Closed') for item in [true, false]"></select>
			</div>
		</div>
		<div class="form-group" >
			<label class="col-sm-3 control-label">Mail Client Footer (Signature)</label>
			<div class="col-sm-2">
				<select class="form-control" ng-model="user.settings.mailClientFooter">
					<option value=""""),_display_(Suite),format.raw("""">Suite Defined Footer</option>
					<option value=""""),_display_(OUTLOOK),format.raw("""">Outlook Footer</option>
				</select>
			</div>
		</div>
		<div class="form-group" >
			<label class="col-sm-3 control-label">Supervisor E-Mail:</label>
			<div class="col-sm-4">
				<input type="email" class="form-control" ng-model="user.settings.supervisorEmail" />
			</div>
		</div>
		<div class="form-group">
			<label class="col-sm-3 control-label">Email Footer:</label>
			<div class="col-sm-5">
				<textarea ng-wig="user.settings.footer"></textarea>
			</div>
		</div>
		<div class="form-group" >
			<label class="col-sm-3 control-label">Is HTML Email:</label>
			<div class="col-sm-5">
				<label class="checkbox i-checks" style="margin-left:20px;margin-bottom:10px;">
		        	<input type="checkbox" ng-model="user.settings.htmlFooter"><i></i>
		        </label>
			</div>
		</div>
	</section>
	<div class="line line-dashed b-b line-lg pull-in"></div>
	<section class="form-group smtpsettings" ng-show="user.settings.sendType == '"""),_display_("usersmtp"),format.raw("""'">
		<div class="form-group" >
			<h3 class="col-sm-3 control-label">SMTP Settings</h3>
			<div class="col-sm-2"></div>
		</div>
		<div class="form-group" style="margin:0;">
			<label class="col-sm-3 control-label">Server:</label>
			<div class="col-sm-3">
				<div class="input-group m-b">
					<span class="input-group-addon">Host</span>
					<input type="text" class="form-control" ng-model="user.settings.smtpHost" name="smtphost" ng-required="user.settings.sendType == '"""),_display_("usersmtp"),format.raw("""'" />
				</div>
				<p class="help-block error text-danger" ng-show="(form.smtphost.$touched || form.$submitted) && form.smtphost.$error.required">You must specify SMTP Host</p>
			</div>
			<div class="col-sm-2">
				<div class="input-group m-b">
					<span class="input-group-addon">Port:</span>
					<input type="number" name="smtpPort" class="form-control" min="0" ng-model="user.settings.smtpPort" name="smtpport" ng-required="user.settings.sendType == '"""),_display_("usersmtp"),format.raw("""'" />
				</div>
			</div>
		</div>
		
		<div class="form-group" style="margin:0;">
			<label class="col-sm-3 control-label"></label>
			<div class="col-sm-3">
				<label class="col-sm-5 control-label">SSL</label>
				<div class="col-sm-7">
					<label class="switch" style="margin-top:7px;">
						<input type="checkbox" ng-model="user.settings.smtpSSL"><span></span>
					</label>
				</div>
			</div>
			<div class="col-sm-3">
				<label class="col-sm-5 control-label">Start TLS</label>
				<div class="col-sm-7">
					<label class="switch" style="margin-top:7px;">
						<input type="checkbox" ng-model="user.settings.smtpTls"><span></span>
					</label>
				</div>
			</div>
			<div class="col-sm-3">
				<label class="col-sm-5 control-label">Authentication:</label>
				<div class="col-sm-7">
					<label class="switch" style="margin-top:7px;">
						<input type="checkbox" ng-model="user.settings.smtpAuth"><span></span>
					</label>
				</div>
			</div>
		</div>
		<div class="form-group" ng-show="user.settings.smtpAuth">
			<label class="col-sm-3 control-label">User:</label>
			<div class="col-sm-3">
				<input type="text" class="form-control" ng-model="user.settings.smtpUser" />
			</div>
		</div>
		<div class="form-group" ng-show="user.settings.smtpAuth">
			<label class="col-sm-3 control-label">Password:</label>
			<div class="col-sm-3">
				<input type="password" class="form-control" ng-model="user.settings.smtpPassNew" />
			</div>
		</div>
		<div class="form-group" >
			<label class="col-sm-3 control-label">Sender E-Mail:</label>
			<div class="col-sm-4">
				<input type="email" class="form-control" name="smtpsenderemail" ng-model="user.settings.senderEmail"  ng-required="user.settings.sendType == '"""),_display_("usersmtp"),format.raw("""'" />
				<p class="help-block error text-danger" ng-show="(form.smtpsenderemail.$touched || form.$submitted) && form.smtpsenderemail.$error.required">You must specify the send E-Mail address</p>
			</div>
		</div>
	</section>
	
	
	"""),_display_(if(isEdit && ACLPermissionCheck.permSystemCheck(user, ACLSubject.USER_MOD, true)) {_display_(Seq[Any](format.raw("""
	"""),format.raw("""<div class="line line-dashed b-b line-lg pull-in"></div>
	<section class="form-group sendsettings">
		<div class="form-group" >
			<h3 class="col-sm-3 control-label">Developer API</h3>
			<div class="col-sm-2"></div>
		</div>
		<div class="form-group">
			<label class="col-sm-3 control-label">"""),_display_(messages.at("users.profile.dev")),format.raw("""</label>
			<div class="col-sm-5">
				<div class="pull-right">
			        <button class="btn btn-sm" ng-disabled="!user.apiEnabled" ng-click="devgen('Developer Keys', 'Are you sure you want to generate new Developer Keys?')"><i class="fa fa-refresh"></i> """),_display_(messages.at("users.profile.dev.button.regen")),format.raw("""</button>
			        <button class="btn btn-sm" ng-disabled="!user.apiEnabled" ng-click="showdev()"><i class="fa fa-eye"></i> """),_display_(messages.at("users.profile.dev.button.show")),format.raw("""</button>
			        <a class="btn btn-sm" ng-disabled="!user.apiEnabled" target="_blank" href=""""),_display_(controllers.api.routes.Users.developer_getfile()),format.raw("""?userid="""),format.raw("""{"""),format.raw("""{"""),format.raw("""user.id"""),format.raw("""}"""),format.raw("""}"""),format.raw(""""><i class="fa fa-download"></i> Download bsuite.ini</a>
				</div>
				<div class="input-group m-b">
					<label class="checkbox i-checks" style="margin-left:20px;margin-bottom:10px;">
			        	<input type="checkbox" ng-model="user.apiEnabled"><i></i> Enable API usage for this user
			        </label>
				</div>
				<div class="input-group m-b" ng-show="user.apiEnabled">
					<span class="input-group-addon">"""),_display_(messages.at("users.profile.dev.api")),format.raw("""</span>
					<input type="text" ng-model="user.apikey" name="apikey" class="form-control" autocomplete="off" readonly />
				</div>
				<div class="input-group m-b" ng-show="user.apiEnabled">
					<span class="input-group-addon">"""),_display_(messages.at("users.profile.dev.secret")),format.raw("""</span>
					<input type="text" ng-model="user.sharedkey" name="sharedkey" class="form-control" autocomplete="off" readonly />
				</div>
			</div>
		</div>
		"""),format.raw("""
	"""),format.raw("""</section>
	""")))}),format.raw("""				
	
	"""),format.raw("""<div class="form-group">
		<div class="col-sm-offset-3 col-sm-5">
	"""),_display_(if(isEdit) {_display_(Seq[Any](format.raw("""
			"""),format.raw("""<button type="button" class="btn btn-sm btn-primary" ng-click="processForm()"><i class="i i-pencil"></i> Update</button>
	""")))} else {_display_(Seq[Any](format.raw("""
			"""),format.raw("""<button type="button" class="btn btn-sm btn-primary" ng-click="processForm()"><i class="i i-plus2"></i> Add</button>
	""")))}),format.raw("""
		"""),format.raw("""</div>
</div>
</form>"""))
      }
    }
  }

  // Positional entry point that Template3 requires so generic callers can render this template. It
  // adds no logic and returns exactly what apply returns for the same three arguments. Both the
  // permission check and the isEdit choice therefore behave identically whichever entry is used.
  def render(messages:Messages,user:users.User,isEdit:Boolean): play.twirl.api.HtmlFormat.Appendable = apply(messages,user,isEdit)

  // Exposes apply as a three-argument function value, so a caller can store or pass the template
  // like any other function. For example, f(messages, user, false) renders the Add variant without
  // the Developer API section. Each call still goes through apply, so the output matches render
  // and apply exactly.
  def f:((Messages, users.User, Boolean) => play.twirl.api.HtmlFormat.Appendable) = (messages, user, isEdit) => apply(messages,user,isEdit)

  // Returns this same object typed as its singleton type. This gives callers a reference to the
  // template itself rather than to a rendered result, which lets them reach render, apply or f
  // through it later.
  def ref: this.type = this

}
