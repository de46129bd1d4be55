/*
 * Renders the user default-settings form as one HTML value. The form offers a default printer,
 * supplier and customer address books, and a home page. Its controls are AngularJS bindings on
 * `user.defaults.*`, address-book choices come from `loadAB` and `addressbooks`, and the Update
 * button calls `processForm()`. The only server-side decisions are which home-page options appear:
 * each group needs both a feature flag and a permission check on the given user. `render`, `f` and
 * `ref` give Play the standard template entry points around `apply`.
 */
package views.html.pages.users

import com.draradex.noms.acls.ACLPermissionCheck
import models.users._
import com.draradex.noms.app.auth.GlobalController._
import models.acl.defines.ACLSubject
import views.html.layouts.helpers.PrintersOptionsSelect

/**
 * Implementing `Template2[User, Boolean, ...]` lets callers use this form wherever a two-argument
 * HTML template is expected, not only by calling `apply` directly.
 */
object addeditform_defaults extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[User,Boolean,play.twirl.api.HtmlFormat.Appendable] {

  /*
* User default settings form
*/
  def apply/*5.2*/(user: User, isEdit: Boolean):play.twirl.api.HtmlFormat.Appendable = {
    // `_display_` joins the whole sequence of fragments into one `Appendable`, in order.
    // `format.raw` pieces are emitted exactly as written.
    _display_ {
      {




// Each `{{$select.selected.name}}` is built from single `{` and `}` raw pieces, so the page
// receives the literal Angular expression. The two address-book selects use the same `loadAB` and
// `addressbooks` and differ only in the `user.defaults` field they set. In the home-page select,
// the `-` option has an empty value, so picking it sets `homePage` to `""`. An `if` with no `else`
// renders nothing when false. For example, with `hasb2Win` true but a user failing the
// `B2OUTPUT_READ` check, the list holds only `-`, Dashboard and any B2Data options.
Seq(format.raw/*6.2*/("""
"""),format.raw/*7.1*/("""
"""),format.raw/*8.1*/("""<form name="settings" novalidate>
	<section class="form-group">
		<div class="form-group" >
			<h3 class="col-sm-3 control-label">Preferences</h3>
			<div class="col-sm-2"></div>
		</div>
		<div class="form-group">
			<label class="col-sm-3 control-label">Default Printer:</label>
			<div class="col-sm-5">
				<ui-select ng-model="user.defaults.printer" theme="select2" class="form-control" style="width:100%;">
					"""),_display_(/*18.7*/PrintersOptionsSelect("printer")),format.raw/*18.39*/("""
				"""),format.raw/*19.5*/("""</ui-select>
			</div>
		</div>
		<div class="form-group">
			<label class="col-sm-3 control-label">Default Supplier Address Book:</label>
			<div class="col-sm-5">
				<ui-select ng-model="user.defaults.supplierAddressBookName" theme="select2" class="form-control" name="addressBook" style="width:100%;">
					<ui-select-match placeholder="Select or search a address book in the list...">"""),format.raw/*25.84*/("""{"""),format.raw/*25.85*/("""{"""),format.raw/*25.86*/("""$select.selected.name"""),format.raw/*25.107*/("""}"""),format.raw/*25.108*/("""}"""),format.raw/*25.109*/("""</ui-select-match>
					<ui-select-choices refresh="loadAB($select.search)" refresh-delay="600" repeat="item.name as item in addressbooks">
						<div ng-bind-html="item.name | highlight: $select.search"></div>
						<small ng-bind-html="item.description | highlight: $select.search"></small>
					</ui-select-choices>
				</ui-select>
			</div>
		</div>
		<div class="form-group">
			<label class="col-sm-3 control-label">Default Customer Address Book:</label>
			<div class="col-sm-5">
				<ui-select ng-model="user.defaults.customerAddressBookName" theme="select2" class="form-control" name="addressBook" style="width:100%;">
					<ui-select-match placeholder="Select or search a address book in the list...">"""),format.raw/*38.84*/("""{"""),format.raw/*38.85*/("""{"""),format.raw/*38.86*/("""$select.selected.name"""),format.raw/*38.107*/("""}"""),format.raw/*38.108*/("""}"""),format.raw/*38.109*/("""</ui-select-match>
					<ui-select-choices refresh="loadAB($select.search)" refresh-delay="600" repeat="item.name as item in addressbooks">
						<div ng-bind-html="item.name | highlight: $select.search"></div>
						<small ng-bind-html="item.description | highlight: $select.search"></small>
					</ui-select-choices>
				</ui-select>
			</div>
		</div>
		<div class="form-group">
			<label class="col-sm-3 control-label">Default Home page</label>
			<div class="col-sm-2">
				<select class="form-control" ng-model="user.defaults.homePage">
					<option value="">-</option>
					<option value="/">Dashboard</option>
					"""),_display_(if(hasb2Win && ACLPermissionCheck.permSystemCheck(user, ACLSubject.B2OUTPUT_READ, true))/*49.29*/ {_display_(Seq[Any](format.raw/*49.31*/("""
					"""),format.raw/*50.6*/("""<option value="/b2output/apps">B2Output</option>
<!--					<option value="/reports" ng-show="hasReportsMod">B2Output Reports</option>-->
					<option value="/b2output/runs">Runs History</option>
					""")))}),format.raw/*53.7*/("""
					"""),_display_(if(hasB2Data && ACLPermissionCheck.permSystemCheck(user, ACLSubject.B2DATA_READ, true))/*54.26*/ {_display_(Seq[Any](format.raw/*54.28*/("""
					"""),format.raw/*55.6*/("""<option value="/b2data/manager">B2Data</option>
					<option value="/b2data/reports" ng-show="hasB2DataAccess">B2Data Reports</option>
					""")))}),format.raw/*57.7*/("""
				"""),format.raw/*58.5*/("""</select>
			</div>
		</div>
<!--		"""),_display_(if(hasB2Data && ACLPermissionCheck.permSystemCheck(user, ACLSubject.B2DATA_READ, true))/*61.26*/ {_display_(Seq[Any](format.raw/*61.28*/("""-->
<!--		<div class="form-group">-->
<!--			<h3 class="col-sm-3 control-label">B2Data</h3>-->
<!--			<div class="col-sm-2"></div>-->
<!--		</div>-->
<!--		<div class="form-group">-->
<!--			<label class="col-sm-3 control-label">B2Data Auto Save</label>-->
<!--			<div class="col-sm-5">-->
<!--				<label class="switch" style="margin-top:7px;">-->
<!--					<input type="checkbox" ng-model="user.defaults.b2DataAutoSave"><span></span>-->
<!--				</label>-->
<!--			</div>-->
<!--		</div>-->
<!--		""")))}),format.raw/*75.6*/("""-->
		
		

	</section>
	
	<div class="form-group">
		<div class="col-sm-offset-3 col-sm-5">
			<button type="button" class="btn btn-sm btn-primary" ng-click="processForm()"><i class="i i-pencil"></i> Update</button>
		</div>
	</div>
</form>"""))
      }
    }
  }

  // Takes the same arguments as `apply` and returns its result unchanged.
  def render(user:User,isEdit:Boolean): play.twirl.api.HtmlFormat.Appendable = apply(user,isEdit)

  // Returns `apply` as a two-argument function value, so callers can pass the template around
  // without naming this object.
  def f:((User,Boolean) => play.twirl.api.HtmlFormat.Appendable) = (user,isEdit) => apply(user,isEdit)

  // Returns this template object itself, typed as its own singleton type.
  def ref: this.type = this

}
