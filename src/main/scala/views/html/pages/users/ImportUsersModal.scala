/*
 * Renders the HTML for a two-step modal that imports users from a CSV file, with all behaviour
 * driven by AngularJS bindings to scope names such as curtab, impfile, users, validate and
 * importData. Step 1 uploads a file and shows progress; step 2 lists the parsed users in an
 * editable table where each row can be switched on or off. The markup is fixed text, except for
 * one server-side value, the versioned URL of the example CSV. The render, f and ref members each
 * hand back either the same output as apply or the object itself.
 */
package views.html.pages.users

import play.twirl.api._
import play.twirl.api.TemplateMagic._
import controllers.routes

/**
 * A Twirl template that takes no arguments (Template0) and produces HTML-format output; callers
 * reach it through apply, render or f.
 */
object ImportUsersModal extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the page from a sequence of raw fragments, which are emitted without HTML escaping.
   * Single braces and the double braces of Angular interpolations such as {{impfile.filename}} are
   * written as separate raw pieces so they reach the browser as literal text for Angular to
   * evaluate.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // Joins the fragment sequence into one HtmlFormat value.
    _display_ {
      // The step-2 tab link swallows the click with preventDefault and stopPropagation while
      // impfile is unset, and the Next button is disabled in the same case, so step 2 opens only
      // after an upload. Next calls opentab('step2') before opencsv(). The progress bar uses
      // uploadpercent three times: with 40 it renders aria-valuenow="40", width:40% and "40%
      // Complete". Username, e-mail and password are required only while the row's user.enabled is
      // on, and these required fields are what the "Some Fields are required" notice checks
      // through importcsv.$invalid. The example-file link is the only fragment passed through
      // _display_ instead of raw. Cancel and Import hide once finished is true, and Close then
      // appears.
      Seq(format.raw("""<form name="importcsv">
	<div class="modal-header">
		<h3 class="modal-title"><i class="fa fa-users"></i> Import Users</h3>
	</div>
	<div class="modal-body">
		<div class="panel panel-default">
			<div class="panel-heading">
				<ul class="nav nav-tabs font-bold">
					<li ng-class=""""),format.raw("""{"""),format.raw("""'active': curtab == 'step1'"""),format.raw("""}"""),format.raw(""""><a href="#step1" ng-click="opentab('step1')" data-toggle="tab">Step 1 - Upload file</a></li>
					<li ng-class=""""),format.raw("""{"""),format.raw("""'active': curtab == 'step2'"""),format.raw("""}"""),format.raw(""""><a href="#step2" ng-click="impfile ? opentab('step2') : ($event.preventDefault() || $event.stopPropagation())" ng-disabled="!impfile" data-toggle="tab">Step 2 - Edit Users</a></li>
				</ul>
			</div>
			<div class="panel-body">
				<div class="tab-content">
					<div class="tab-pane" id="step1" ng-class=""""),format.raw("""{"""),format.raw("""'active': curtab == 'step1'"""),format.raw("""}"""),format.raw("""">
						<form name="form" class="form-horizontal" novalidate>
							<div class="form-group">
								<label class="col-sm-4 control-label">Import File:</label>
								<div class="col-sm-8">
									<div class="preview" ng-show="!isupload && impfile != null">
										<div class="badge">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""impfile.filename"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""("""),format.raw("""{"""),format.raw("""{"""),format.raw("""impfile.data.filesize"""),format.raw("""}"""),format.raw("""}"""),format.raw(""")</div>
									</div>
									<div class="progress" ng-show="isupload">
										<div class="progress-bar progress-bar-striped active" role="progressbar" aria-valuenow=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""uploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" aria-valuemin="0" aria-valuemax="100" style="width:"""),format.raw("""{"""),format.raw("""{"""),format.raw("""uploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""%">
											<span>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""uploadpercent"""),format.raw("""}"""),format.raw("""}"""),format.raw("""% Complete</span>
										</div>
									</div>
									<div class="btn-group" role="group">
										<a target="_blank" class="btn btn-xs btn-info" href=""""),_display_(routes.Assets.versioned("files/Importusers.csv")),format.raw(""""><i class="fa fa-download"></i> Download Example</a>
										<button class="btn btn-xs btn-primary" ng-file-select ng-model="files" ng-accept="'.csv'"><i class="fa fa-upload"></i> Upload</button>
										<button class="btn btn-xs btn-danger" ng-click="impfile = null" ng-disabled="impfile == null">Remove</button>
									</div>
							    </div>
							</div>
							<div class="form-group">
								<label class="col-sm-4"></label>
								"""),format.raw("""
							"""),format.raw("""</div>
						</form>
					</div>
					<i style="margin-left: 50%;" class="fa fa-spin fa-spinner" ng-show="fetching"></i>
					<div ng-show="!fetching" class="tab-pane" id="step2" ng-class=""""),format.raw("""{"""),format.raw("""'active': curtab == 'step2'"""),format.raw("""}"""),format.raw("""">
						<table class="table table-striped">
							<thead>
								<tr>
									<th>Import</th>
									<th>Username</th>
									<th>E-Mail</th>
									<th>First Name</th>
									<th>Last Name</th>
									"""),format.raw("""
									"""),format.raw("""<th>Password</th>
									<th style="max-width:100px;">Errors</th>
								</tr>
							</thead>
							<tbody>
								<tr ng-repeat="user in users" ng-init="validate(user,true)">
									<td>
										<label class="switch" style="margin-top:7px;">
											<input type="checkbox" ng-model="user.enabled"><span></span>
										</label>
									</td>
									<td><div class="form-group" ng-class=""""),format.raw("""{"""),format.raw("""'has-error' : !user.userName && user.enabled"""),format.raw("""}"""),format.raw(""""><input type="text" name="username" class="form-control" ng-model="user.userName" ng-disabled="!user.enabled" ng-required="user.enabled" ng-change="validate(user)"/></div></td>
									<td><div class="form-group" ng-class=""""),format.raw("""{"""),format.raw("""'has-error' : !user.email && user.enabled"""),format.raw("""}"""),format.raw(""""><input type="text" class="form-control" ng-model="user.email" ng-disabled="!user.enabled" ng-change="validate(user)" ng-required="user.enabled"/></div></td>
									<td><input type="text" class="form-control" ng-model="user.firstName" ng-disabled="!user.enabled" /></td>
									<td><input type="text" class="form-control" ng-model="user.lastName" ng-disabled="!user.enabled" /></td>
									"""),format.raw("""
									"""),format.raw("""<td><div class="form-group" ng-class=""""),format.raw("""{"""),format.raw("""'has-error' : !user.password && user.enabled"""),format.raw("""}"""),format.raw(""""><input type="password" class="form-control" ng-model="user.password" ng-disabled="!user.enabled" ng-required="user.enabled" ng-change="validate(user)" /></div></td>
									<td><textarea style="max-width:100px;" class="text-danger" ng-disabled="true" ng-model="user.message"></textarea></td>
								</tr>
							</tbody>
						</table>
					</div>
				</div>
			</div>
		</div>
		<span class="text-danger text-center" ng-show="importcsv.$invalid" style="margin-left: 50%;"> Some Fields are required </span>
	</div>
	<div class="modal-footer">
		<button class="btn" ng-hide="finished" ng-click="cancel('Import Users','Are you sure you want to cancel importing user process?')">Cancel</button>
		<button class="btn" ng-click="importData()" ng-show="curtab == 'step2' && !finished">Import</button>
		
		<button class="btn btn-primary" ng-click="opentab('step2');opencsv()" ng-show="curtab == 'step1'" ng-disabled="!impfile"><i class="glyphicon glyphicon-road"></i> Next</button>
		<button class="btn btn-primary" ng-click="cancel()" ng-show="finished">Close</button>
	</div>
</form>"""))
    }
  }

  /**
   * Gives the same result as apply.
   */
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  /**
   * Returns a function that calls apply only when it is invoked, so rendering can be deferred.
   */
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  /**
   * Returns this singleton typed as this.type.
   */
  def ref: this.type = this

}
