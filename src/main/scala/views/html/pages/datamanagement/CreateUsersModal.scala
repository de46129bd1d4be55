/*
 * Renders a two-step migration wizard modal whose behaviour lives entirely in an AngularJS scope.
 * The server fills in nothing but the AppConfig date format, and all labels are fixed English
 * text. Step one lists editable user rows, each with its own create button. Step two shows
 * migration timing, a log link, progress and the current line. The footer buttons switch between
 * the steps and start or finish the run based on curtab, finished, isrunning and progress.
 */
package views.html.pages.datamanagement

import _root_.com.draradex.core.helpers.AppConfig._
  object CreateUsersModal extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

    /**
     * Takes no arguments, so the same markup is returned on every call. Both the tab headers and
     * the panes use ng-class against curtab, so the scope's opentab must set curtab to 'step1' or
     * 'step2' for the matching pane to show. A row's inputs and button are disabled while
     * user.disable is set, and its spinner shows while user.inprocess is set.
     */
    def apply():play.twirl.api.HtmlFormat.Appendable = {
      _display_ {
        {

// Complete in divides the millisecond difference by 1000: timestart 10000 and timeend 13500 give
// 3.5 Seconds, and while timeend is unset the pane shows 0 instead. In the footer, Next appears
// only on step1, and its tooltip is enabled only when totalusrs is 0. Start Migration shows on
// step2 until finished and is disabled while isrunning. Finish needs both finished and progress at
// 100.
Seq[Any](format.raw("""<div class="modal-header">
	<h3 class="modal-title"><i class="fa fa-users"></i> Migration Wizard</h3>
</div>
<div class="modal-body">
	<div class="panel panel-default">
		<div class="panel-heading">
			<ul class="nav nav-tabs font-bold">
				<li ng-class="{'active': curtab == 'step1'}"><a href="#step1" ng-click="opentab('step1')" data-toggle="tab">Step 1 - Create Users</a></li>
				<li ng-class="{'active': curtab == 'step2'}"><a href="#step2" ng-click="opentab('step2')" data-toggle="tab">Step 2 - Start</a></li>
			</ul>
		</div>
		<div class="panel-body">
			<div class="tab-content">
				<div class="tab-pane" id="step1" ng-class="{'active': curtab == 'step1'}">
					<table class="table table-striped">
						<thead>
							<tr>
								<th>Username</th>
								<th>E-Mail</th>
								<th>First Name</th>
								<th>Last Name</th>
								<th>Action</th>
							</tr>
						</thead>
						<tbody>
							<tr ng-repeat="user in users">
								<td><input type="text" class="form-control" ng-model="user.user" ng-disabled="user.disable" /></td>
								<td><input type="text" class="form-control" ng-model="user.email" ng-disabled="user.disable" /></td>
								<td><input type="text" class="form-control" ng-model="user.firstname" ng-disabled="user.disable" /></td>
								<td><input type="text" class="form-control" ng-model="user.lastname" ng-disabled="user.disable" /></td>
								<td>
									<button class="btn btn-sm btn-primary" ng-disabled="user.disable" ng-click="createuser(user)">Create User <i class="fa fa-spin fa-spinner" ng-show="user.inprocess"></i></button>
									<div class="alert alert-success" ng-show="user.created">{{user.msg}}</div>
								</td>
							</tr>
						</tbody>
					</table>
				</div>
				<div class="tab-pane" id="step2" ng-class="{'active': curtab == 'step2'}">
					<p>Now we will start with the migration process, click on Start Migration button to start</p>
					<dl class="dl-horizontal">
						<dt>Started</dt>
						<dd>{{migration.timestart | date:'"""),_display_(htmldisplaydate),format.raw("""'}}</dd>
						
						<dt>Ended</dt>
						<dd>{{migration.timeend | date:'"""),_display_(htmldisplaydate),format.raw("""'}}</dd>
						
						<dt>Complete in</dt>
						<dd><div ng-show="migration.timeend > 0">{{(migration.timeend - migration.timestart) / 1000}} Seconds</div><div ng-show="!migration.timeend">0</div></dd>
						
						<dt>Log File</dt>
						<dd><a target="miglog" href="{{viewlogfile}}" class="btn btn-xs btn-default" style="margin-bottom:3px;">Open Log</a></dd>
						
						<dt>Process Status</dt>
						<dd style="width:250px;"><uib-progressbar style="margin-bottom:0;" class="progress-striped" type="{{status}}" ng-class="{'active': progress < 100}" value="progress" type="info"><i ng-show="progress < 100">{{progress}}%</i></uib-progressbar></dd>

						<dt>Currently</dt>
						<dd>{{lastline}}</dd>
					</dl>
				</div>
			</div>
		</div>
	</div>
</div>
<div class="modal-footer">
	<button class="btn" ng-click="cancel()">Cancel Migration</button>
	<button class="btn btn-primary" ng-click="opentab('step2')" ng-show="curtab == 'step1'" tooltip-placement="top" uib-tooltip="You didn't created any user's" tooltip-trigger="mouseenter" tooltip-enable="totalusrs == 0"><i class="glyphicon glyphicon-road"></i> Next</button>
	<button class="btn btn-primary" ng-click="runnow()" ng-show="curtab == 'step2' && !finished" ng-disabled="isrunning"><i class="glyphicon glyphicon-road"></i> Start Migration</button>
	<button class="btn btn-primary" ng-click="cancel()" ng-show="finished && progress == 100">Finish</button>
</div>
"""))
      }
    }
  }

  // render and f forward to apply, and ref returns this same object.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
