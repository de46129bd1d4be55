/*
 * Renders the shared user profile form as HTML for an AngularJS page, binding each input to a
 * field of the client-side user object and showing validation messages from the form's error
 * state. Labels come from the Messages lookup, and the isEdit flag picks between add and edit
 * variants in three places: the password fields, the group selector and the submit button. The
 * object satisfies Play's three-argument template interface. Callers reach the same output through
 * apply, render or f. No state is kept between calls, so every call builds fresh markup from its
 * arguments alone.
 */
package views.html.pages.users

import play.i18n.Messages

/**
 * A singleton template bound to HtmlFormat, so its output is an HTML Appendable. Template3 fixes
 * the argument types to Messages, Boolean and Boolean, in that order. Callers must pass the flags
 * positionally, so swapping isEdit and showRoles would still compile but render the wrong variant.
 * In the markup, Username, User Groups and Activated are literal English labels, while the other
 * labels are looked up in Messages, so only those follow the current language.
 */
object addeditform_profile extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template3[Messages,Boolean,Boolean,play.twirl.api.HtmlFormat.Appendable] {

  /**
 * This template file holds user details required for both Add/Edit page
 */
def apply/*8.2*/(messages: Messages, isEdit: Boolean, showRoles: Boolean):play.twirl.api.HtmlFormat.Appendable = {
// _display_ folds the whole sequence into one Appendable in order. Text from messages.at goes
// through _display_, so HtmlFormat escapes it before output. The format.raw pieces are written out
// unchanged. For example, a translation containing "<" appears as text rather than a tag. The
// password and group markup is the literal fixed text in format.raw, so it is not escaped.
_display_ {

// The Seq lists the pieces in page order. Each Angular binding such as {{uploadpercent}} is built
// from separate single-brace raw pieces, so the browser receives the double braces for Angular to
// fill in. When isEdit is true, both password inputs get an ng-init with a fixed literal and no
// required attribute. They then start non-empty, so the form can be saved without retyping a
// password. When false, they start empty and are required, the group multiselect is shown, and the
// button reads create instead of update.
Seq[Any](format.raw/*8.65*/("""

"""),format.raw/*10.1*/("""<div my-enter="processForm()">
	<div class="form-group">
		<label class="col-sm-3 control-label">Username</label>
		<div class="col-sm-5">
			<input ng-disabled="disuser" type="text" class="form-control" name="username" ng-model="user.username" required />
			<p class="help-block error text-danger" ng-show="(form.username.$touched || form.$submitted) && form.username.$error.required">Required</p>
		</div>
	</div>
	<div class="form-group">
		<label class="col-sm-3 control-label">"""),_display_(/*16.42*/messages/*16.50*/.at("users.profile.fname")),format.raw/*16.76*/("""</label>
		<div class="col-sm-5">
			<input type="text" class="form-control" ng-model="user.firstname" name="firstname" required />
			<p class="help-block error text-danger" ng-show="(form.firstname.$touched || form.$submitted) && form.firstname.$error.required">Required</p>
		</div>
	</div>
	<div class="form-group">
		<label class="col-sm-3 control-label">"""),_display_(/*22.42*/messages/*22.50*/.at("users.profile.lname")),format.raw/*22.76*/("""</label>
		<div class="col-sm-5">
			<input type="text" class="form-control" ng-model="user.lastname" name="lastname" required />
			<p class="help-block error text-danger" ng-show="(form.lastname.$touched || form.$submitted) && form.lastname.$error.required">Required</p>
		</div>
	</div>
	<div class="form-group">
		<label class="col-sm-3 control-label">"""),_display_(/*28.42*/messages/*28.50*/.at("users.profile.pic")),format.raw/*28.74*/("""</label>
		<div class="col-sm-5">
			<div class="preview" ng-show="!isupload && user.profilepic != null">
				<img ng-show="user.profilepic.thumbnail" ng-src=""""),format.raw/*31.55*/("""{"""),format.raw/*31.56*/("""{"""),format.raw/*31.57*/("""user.profilepic.thumbnail"""),format.raw/*31.82*/("""}"""),format.raw/*31.83*/("""}"""),format.raw/*31.84*/("""" />
				<div class="badge">"""),_display_(/*32.25*/messages/*32.33*/.at("users.profile.pic.size", "{{user.profilepic.filename}}", "{{user.profilepic.data.filesize}}")),format.raw/*32.130*/("""</div>
			</div>
			<div class="progress" ng-show="isupload">
				<div class="progress-bar progress-bar-striped active" role="progressbar" aria-valuenow=""""),format.raw/*35.98*/("""{"""),format.raw/*35.99*/("""{"""),format.raw/*35.100*/("""uploadpercent"""),format.raw/*35.113*/("""}"""),format.raw/*35.114*/("""}"""),format.raw/*35.115*/("""" aria-valuemin="0" aria-valuemax="100" style="width:"""),format.raw/*35.169*/("""{"""),format.raw/*35.170*/("""{"""),format.raw/*35.171*/("""uploadpercent"""),format.raw/*35.184*/("""}"""),format.raw/*35.185*/("""}"""),format.raw/*35.186*/("""%">
					<span>"""),format.raw/*36.12*/("""{"""),format.raw/*36.13*/("""{"""),format.raw/*36.14*/("""uploadpercent"""),format.raw/*36.27*/("""}"""),format.raw/*36.28*/("""}"""),format.raw/*36.29*/("""% Complete</span>
				</div>
			</div>
			<div class="btn-group" role="group">
				<button class="btn btn-xs btn-primary" ng-file-select ng-model="profilepicfiles" ng-accept="'image/*'"><i class="fa fa-upload"></i> Upload</button>
				<button class="btn btn-xs" ng-show="!isupload && user.profilepic != null" ng-click="openfile(user.profilepic)">View File</button>
				<button class="btn btn-xs btn-danger" ng-click="user.profilepic = null" ng-show="user.profilepic.filename!='default.jpg'"><i class="i i-file-remove"></i> Remove</button>
			</div>
		</div>
	</div>
	<div class="form-group">
		<label class="col-sm-3 control-label">"""),_display_(/*45.42*/messages/*45.50*/.at("users.profile.email")),format.raw/*45.76*/("""</label>
		<div class="col-sm-5">
			<input type="email" class="form-control" name="email" ng-model="user.email" value="" required />
		    <p class="help-block error text-danger" ng-show="(form.email.$touched || form.$submitted) && form.email.$error.required">"""),_display_(/*48.103*/messages/*48.111*/.at("users.profile.email.ngshow.required")),format.raw/*48.153*/("""</p>
   		    <p class="help-block error text-danger" ng-show="form.email.$error.email">"""),_display_(/*49.80*/messages/*49.88*/.at("users.profile.email.ngshow.error")),format.raw/*49.127*/("""</p>
		</div>
	</div>
	<div class="form-group">
		<label class="col-sm-3 control-label required">"""),_display_(/*53.49*/messages/*53.57*/.at("users.profile.password")),format.raw/*53.86*/("""</label>
		<div class="col-sm-5">
			<input type="password" ng-model="user.password" name="password" class="form-control" ng-minlength="6" ng-maxlength="20" """),_display_(if(isEdit)/*55.129*/{_display_(Seq(format.raw/*55.130*/("""ng-init="user.password = 'aasaaaaaaa'"""")))}),format.raw/*55.169*/(""" """),_display_(if(!isEdit)/*56.5*/{_display_(Seq(format.raw/*56.6*/("""required""")))}),format.raw/*56.15*/(""" """),format.raw/*56.16*/("""/>
		    <p class="help-block error text-danger" ng-show="(form.password.$touched || form.$submitted) && form.password.$error.required">"""),_display_(/*57.107*/messages/*57.115*/.at("users.profile.password.ngshow.required")),format.raw/*57.161*/("""</p>
               <p class="help-block error text-danger" ng-show="form.password.$error.minlength || form.password.$error.maxlength">"""),_display_(/*58.102*/messages/*58.110*/.at("users.profile.password.ngshow.length")),format.raw/*58.153*/("""</p>
		</div>
	</div>
	<div class="form-group">
		<label class="col-sm-3 control-label required">"""),_display_(/*62.49*/messages/*62.57*/.at("users.profile.repassword")),format.raw/*62.88*/("""</label>
		<div class="col-sm-5">
			<input type="password" ng-model="user.repassword" name="repassword" class="form-control" ng-minlength="6" ng-maxlength="20" """),_display_(if(isEdit)/*64.131*/{_display_(Seq(format.raw/*64.132*/("""ng-init="user.repassword = 'aasaaaaaaa'"""")))}),format.raw/*64.166*/(""" """),_display_(if(!isEdit)/*65.5*/{_display_(Seq(format.raw/*65.6*/("""required""")))}),format.raw/*65.15*/(""" """),format.raw/*65.16*/("""match="user.password" />
               <p class="help-block error text-danger" ng-show="(form.repassword.$touched || form.$submitted) && form.repassword.$error.required">"""),_display_(/*66.117*/messages/*66.125*/.at("users.profile.repassword.ngshow.required")),format.raw/*66.172*/("""</p>
               <p class="help-block error text-danger" ng-show="form.repassword.$error.mismatch">"""),_display_(/*67.98*/messages/*67.106*/.at("users.profile.repassword.ngshow.match")),format.raw/*67.150*/("""</p>
               <p class="help-block error text-danger" ng-show="form.repassword.$error.minlength || form.repassword.$error.maxlength">"""),_display_(/*68.107*/messages/*68.115*/.at("users.profile.repassword.ngshow.length")),format.raw/*68.159*/("""</p>
		</div>
	</div>
"""),format.raw/*71.2*/("""
	"""),format.raw/*71.3*/("""<div class="form-group">
		<label class="col-sm-3 control-label">"""),_display_(/*72.42*/messages/*72.50*/.at("users.profile.phone")),format.raw/*72.76*/("""</label>
		<div class="col-sm-5">
			<input type="tel" ng-model="user.phone" class="form-control" />
		</div>
	</div>
	<div class="form-group">
		<label class="col-sm-3 control-label">"""),_display_(/*78.42*/messages/*78.50*/.at("users.profile.language")),format.raw/*78.79*/("""</label>
		<div class="col-sm-5">
			<select class="form-control" ng-model="user.lang" name="lang" ng-init="user.lang = 'en'">
				<option value="en">English</option>
				<option value="ar">Arabic</option>
				<option value="he">Hebrew</option>
			</select>
		</div>
	</div>
	<div class="form-group">
		<label class="col-sm-3 control-label">User Groups</label>
		<div class="col-sm-5">
			<span ng-repeat="group in groups" class="badge bg-primary" style="margin-right:3px;"><i class="fa fa-group icon"></i> """),format.raw/*89.15*/("""{"""),format.raw/*89.16*/("""{"""),format.raw/*89.17*/("""group.name"""),format.raw/*89.28*/("""}"""),format.raw/*89.29*/("""}"""),format.raw/*89.30*/("""</span>
			"""),_display_(if(!isEdit)/*90.5*/{_display_(Seq(format.raw/*90.6*/("""
				"""),format.raw/*91.5*/("""<div
					ng-dropdown-multiselect=""
					options="userGroups"
					selected-model="user.groups"
					extra-settings="example8settings"
					ng-model="user.groups">
				</div>
			""")))}),format.raw/*98.5*/("""
		"""),format.raw/*99.3*/("""</div>
	</div>
	<div class="form-group">
		<label class="col-sm-3 control-label">Activated</label>
		<div class="col-sm-5">
			<label class="switch" style="margin-top:7px;">
				<input type="checkbox" ng-model="user.activated"><span></span>
			</label>
		</div>
	</div>
	<div class="line line-dashed b-b line-lg pull-in"></div>
	<div class="form-group">
		<label class="col-sm-3 control-label">"""),_display_(/*111.42*/messages/*111.50*/.at("users.profile.comments")),format.raw/*111.79*/("""</label>
		<div class="col-sm-5">
			<textarea class="form-control" ng-model="user.comment" rows="5"></textarea>
		</div>
	</div>
	<div class="form-group">
		<div class="col-sm-offset-3 col-sm-5">
"""),_display_(if(isEdit)/*118.34*/{_display_(Seq(format.raw/*118.35*/("""
			"""),format.raw/*119.4*/("""<button type="button" class="btn btn-sm btn-primary" ng-click="processForm()"><i class="i i-pencil"></i> """),_display_(/*119.107*/messages/*119.115*/.at("global.button.update")),format.raw/*119.142*/("""</button>
""")))}/*120.3*/else/*120.7*/{_display_(Seq(format.raw/*120.8*/("""
			"""),format.raw/*121.4*/("""<button type="button" class="btn btn-sm btn-primary" ng-click="processForm()"><i class="i i-plus2"></i> """),_display_(/*121.110*/messages/*121.118*/.at("global.button.create")),format.raw/*121.145*/("""</button>
""")))}),format.raw/*122.2*/("""
		"""),format.raw/*122.4*/("""</div>
	</div>
</div>"""))}
  }

  // Takes the same three arguments in the same order and forwards them to apply, so both names
  // give identical HTML. This is the entry point that the Template3 interface requires. A caller
  // holding the template through that interface gets the same markup as one calling apply
  // directly.
  def render(messages:Messages,isEdit:Boolean,showRoles:Boolean): play.twirl.api.HtmlFormat.Appendable = apply(messages,isEdit,showRoles)

  // Returns apply as a three-argument function value, so the template can be passed where a
  // function is expected and called later. Each call of the returned function runs apply again
  // with the arguments given at that time, so nothing from an earlier call is reused.
  def f:((Messages,Boolean,Boolean) => play.twirl.api.HtmlFormat.Appendable) = (messages,isEdit,showRoles) => apply(messages,isEdit,showRoles)

  // Returns this same singleton, typed as its own singleton type. A caller holding ref can
  // therefore reach apply, render and f through it without losing the precise type.
  def ref: this.type = this

}
