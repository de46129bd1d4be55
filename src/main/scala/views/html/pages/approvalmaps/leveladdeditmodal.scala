/*
 * Renders the add/edit dialog for one approval map level as an HTML fragment driven by client-side
 * AngularJS bindings. Only the two checkbox labels are filled in on the server, looked up through
 * the passed Messages. Every other dynamic value is a literal {{...}} expression or ng-* attribute
 * that the browser evaluates against its scope. In that scope, lvlobj holds the level being
 * edited, levelList and users feed the pickers, and processFormL and cancelL handle the footer
 * buttons. render and f only forward to apply, so all output comes from one place.
 */
package views.html.pages.approvalmaps

import play.i18n._
import scala.collection.JavaConverters._

/**
 * Singleton template typed as taking one Messages argument and producing HTML, so callers can use
 * it directly or through the generic one-argument template interface.
 */
object leveladdeditmodal extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the fragment by joining a fixed sequence of pieces inside _display_ into one
   * HtmlFormat.Appendable; no part of the output depends on the input except the two label
   * lookups.
   */
  def apply/*1.2*/(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {_display_ {

// Raw pieces pass through unescaped, while each messages.at result goes through _display_, which
// HTML-escapes plain strings. Curly braces are emitted as separate one-character raw pieces, so
// "{", "{", "actionLabel", "}", "}" join to {{actionLabel}} in the page, and editing a piece
// changes the Angular expression the browser sees. The manager and backup pickers both list the
// same users collection filtered by the search text, and the backup-signature checkbox stays
// disabled until lvlobj.activebackup is true.
Seq[Any](format.raw/*1.16*/("""

"""),format.raw/*3.1*/("""<div class="modal-header">
	<h3 class="modal-title">"""),format.raw/*4.27*/("""{"""),format.raw/*4.28*/("""{"""),format.raw/*4.30*/("""actionLabel"""),format.raw/*4.41*/("""}"""),format.raw/*4.42*/("""}"""),format.raw/*4.44*/(""" """),format.raw/*4.45*/("""Approval Map Level</h3>
</div>
<div class="modal-body">
	<form name="form" class="form-horizontal" novalidate>
		<div class="form-group">
			<label class="col-sm-3 control-label">Level Name:</label>
			<div class="col-sm-4">
				<select class="form-control" ng-model="lvlobj.name">
					<option ng-repeat="lvl in levelList" value=""""),format.raw/*10.51*/("""{"""),format.raw/*10.52*/("""{"""),format.raw/*10.54*/("""lvl"""),format.raw/*10.57*/("""}"""),format.raw/*10.58*/("""}"""),format.raw/*10.60*/("""">"""),format.raw/*10.63*/("""{"""),format.raw/*10.64*/("""{"""),format.raw/*10.66*/("""lvl"""),format.raw/*10.69*/("""}"""),format.raw/*10.70*/("""}"""),format.raw/*10.72*/("""</option>
				</select>
			</div>
		</div>
		<div class="form-group">
			<label class="col-sm-3 control-label">Level Description:</label>
			<div class="col-sm-4">
				<input type="text" class="form-control" ng-model="lvlobj.description"/>
		    </div>
		</div>		
	   	<div class="form-group">
			<label class="col-sm-3 control-label">Manager:</label>
			<ui-select ng-model="lvlobj.manager" ng-change="changemanager(select.usersList)" theme="select2" class="col-sm-3 form-control" style="width:170px; margin-left:15px;">
				<ui-select-match placeholder="Select or search for user in the list..."><img style="max-height:19px;" ng-src=""""),format.raw/*25.96*/("""{"""),format.raw/*25.97*/("""{"""),format.raw/*25.99*/("""$select.selected.profilepic.thumbnail"""),format.raw/*25.136*/("""}"""),format.raw/*25.137*/("""}"""),format.raw/*25.139*/("""" class="img-circle" /> """),format.raw/*25.165*/("""{"""),format.raw/*25.166*/("""{"""),format.raw/*25.168*/("""$select.selected.username"""),format.raw/*25.193*/("""}"""),format.raw/*25.194*/("""}"""),format.raw/*25.196*/("""</ui-select-match>
				<ui-select-choices class="list-group-item" repeat="user in users | filter: $select.search">
					<div>
						<img ng-src=""""),format.raw/*28.21*/("""{"""),format.raw/*28.22*/("""{"""),format.raw/*28.24*/("""user.profilepic.thumbnail"""),format.raw/*28.49*/("""}"""),format.raw/*28.50*/("""}"""),format.raw/*28.52*/("""" class="img-circle" style="max-height:19px;" /> """),format.raw/*28.103*/("""{"""),format.raw/*28.104*/("""{"""),format.raw/*28.106*/("""user.username"""),format.raw/*28.120*/("""}"""),format.raw/*28.121*/("""}"""),format.raw/*28.123*/("""
					"""),format.raw/*29.6*/("""</div>
				</ui-select-choices>
			</ui-select>
		</div>
	   	<div class="form-group">
			<label class="col-sm-3 control-label">Backup Manager:</label>
			<ui-select ng-model="lvlobj.backup" ng-change="changebackup(select.usersList)" theme="select2" class="col-sm-3form-control" style="width:170px; margin-left:15px;">
				<ui-select-match placeholder="Select or search for user in the list..."><img style="max-height:19px;" ng-src=""""),format.raw/*35.96*/("""{"""),format.raw/*35.97*/("""{"""),format.raw/*35.99*/("""$select.selected.profilepic.thumbnail"""),format.raw/*35.136*/("""}"""),format.raw/*35.137*/("""}"""),format.raw/*35.139*/("""" class="img-circle" /> """),format.raw/*35.165*/("""{"""),format.raw/*35.166*/("""{"""),format.raw/*35.168*/("""$select.selected.username"""),format.raw/*35.193*/("""}"""),format.raw/*35.194*/("""}"""),format.raw/*35.196*/("""</ui-select-match>
				<ui-select-choices class="list-group-item" repeat="user in users | filter: $select.search">
					<div>
						<img ng-src=""""),format.raw/*38.21*/("""{"""),format.raw/*38.22*/("""{"""),format.raw/*38.24*/("""user.profilepic.thumbnail"""),format.raw/*38.49*/("""}"""),format.raw/*38.50*/("""}"""),format.raw/*38.52*/("""" class="img-circle" style="max-height:19px;" /> """),format.raw/*38.103*/("""{"""),format.raw/*38.104*/("""{"""),format.raw/*38.106*/("""user.username"""),format.raw/*38.120*/("""}"""),format.raw/*38.121*/("""}"""),format.raw/*38.123*/("""
					"""),format.raw/*39.6*/("""</div>
				</ui-select-choices>
			</ui-select>
		</div>		
		<div class="form-group" style="border-top:1px solid rgba(0, 0, 0, 0.09);">
			<label class="col-sm-3"></label>
			<div class="col-sm-5">
				<label class="checkbox i-checks" ><input type="checkbox" name="activebackup" ng-model="lvlobj.activebackup" ng-change="aBChange()"><i></i> """),_display_(/*46.108*/messages/*46.116*/.at("approval.level.activebackup")),format.raw/*46.150*/("""</label>
				<label class="checkbox i-checks" ><input type="checkbox" name="usebackupsign" ng-model="lvlobj.usebmsign" ng-disabled="!lvlobj.activebackup"><i></i> """),_display_(/*47.120*/messages/*47.128*/.at("approval.level.usebackupsign")),format.raw/*47.162*/("""</label>
			</div>
		</div>			
	</form>
</div>
<div class="modal-footer">
	<button class="btn btn-md btn-primary" ng-click="processFormL()"><i class="i i-plus2"></i> OK</button>
	<button class="btn btn-md" ng-click="cancelL()">Cancel</button>
</div>"""))}
  }

  // Gives the same result as apply and satisfies the one-argument template interface.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Exposes apply as a function value, so the template can be passed wherever a Messages => HTML
  // function is expected.
  def f:(Messages => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns this object itself with its singleton type.
  def ref: this.type = this

}
