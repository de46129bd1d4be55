/*
 * Renders the HTML for a client management panel as one Twirl HtmlFormat value: a sidebar listing
 * clients, and a detail area for the selected client with Settings, Printers and Client Log tabs.
 * Most of the markup is fixed and depends on AngularJS scope names such as clients, selclient and
 * logdata, and on handlers such as cselect, editClient, printtest and clientlog, which the page's
 * script must supply. Only two inputs come from the server side. The Messages bundle supplies the
 * printer-table headings and the test button label. The User passes through a permission check
 * that decides whether the log button, the log tab and the log pane appear. Both render and f
 * route to apply, so every entry point yields the same markup.
 */
package views.html.pages.users
import com.draradex.noms.acls.ACLPermissionCheck
import models.users.User
import com.draradex.core.helpers._
import models.acl.defines.ACLSubject
import play.i18n._

/**
 * Singleton template that takes Messages first and User second; the Template2 type parameters fix
 * that argument order and the HtmlFormat result type. The HtmlFormat instance given to the base
 * class decides how values passed through _display_ are escaped.
 */
object addeditform_userclients extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[Messages,User,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the page by joining fixed fragments with a few computed ones. Three regions are gated,
   * and each one calls ACLPermissionCheck.permSystemCheck(user, ACLSubject.USER_MOD, true)
   * separately with the same arguments. When the check returns false, that if produces no content.
   * As a result, the Get Local Log button, the Client Log tab link and the clientlog pane drop
   * out, while the Disconnect button and the other tabs stay. For example, a user who fails the
   * check sees two tabs, Settings and Printers, instead of three.
   */
  def apply/*1.2*/(messages: Messages, user : User):play.twirl.api.HtmlFormat.Appendable = {
    // Collapses the fragment sequence into a single Appendable. Raw fragments pass through
    // unescaped. Values handed to _display_, such as the messages.at headings and the
    // AppConfig.htmldisplaydate pattern, are escaped by HtmlFormat.
    _display_ {
      {


// The Seq order is the output order. Literal curly braces are emitted as separate raw fragments,
// so the browser receives Angular's double-brace bindings and ng-class object literals intact. For
// example, the sidebar icon gets ng-class {'text-success-dk': client.status == 'online',
// 'text-danger-dk': client.status == 'offline'}, so any other status value leaves the icon with
// neither colour class. The date columns mix both sides: the server writes
// AppConfig.htmldisplaydate into the Angular date filter's quoted format, giving printer.updated |
// date:'pattern'. The detail column is shown only while clients.length > 0, so an empty list
// leaves just the sidebar.
Seq[Any](format.raw/*1.39*/("""
"""),format.raw/*2.1*/("""
"""),format.raw/*3.1*/("""<section class="stretch row">
	<aside class="aside b-r b-light bg-light col-sm-3" style="padding:0;">
		<section class="vbox">
			<header class="header clearfix dk b-b b-light">
				<a class="btn btn-sm btn-link btn-icon pull-right" ng-click="loadclients()"><i class="fa fa-refresh i-2x"></i></a>
				<p class="h4 font-thin pull-left m-r-sm m-b-sm">Clients List</p>                  
			</header>
			<section class="scrollable hover">
				<div class="list-group no-radius no-border no-bg m-t-n-xxs m-b-none">
					<a href="#" ng-repeat="client in clients" class="list-group-item" ng-click="cselect(client)" ng-class=""""),format.raw/*11.9*/("""{"""),format.raw/*11.10*/("""'active': selclient == client"""),format.raw/*11.39*/("""}"""),format.raw/*11.40*/(""""><i class="fa fa-desktop"></i> """),format.raw/*12.32*/("""{"""),format.raw/*12.33*/("""{"""),format.raw/*12.34*/("""client.display"""),format.raw/*12.48*/("""}"""),format.raw/*12.49*/("""}"""),format.raw/*12.50*/(""" """),format.raw/*12.51*/("""<i class="i pull-right i-circle-sm" ng-class=""""),format.raw/*12.98*/("""{"""),format.raw/*12.99*/("""'text-success-dk': client.status == '"""),_display_(/*12.137*/("""online""")),format.raw/*12.144*/("""', 'text-danger-dk': client.status == '"""),_display_(/*12.183*/("""offline""")),format.raw/*12.191*/("""'"""),format.raw/*12.192*/("""}"""),format.raw/*12.193*/(""""></i></a>
				</div>
			</section>
		</section>
	</aside>
	<section class="col-sm-9" ng-show="clients.length > 0">
		<section class="container bg-white" style="min-height:430px;">
			<div class="wrapper m-b">
				<div class="row m-b">
					<div class="col-xs-4">
						<small>Hostname</small>
						<div class="text-lt font-bold">"""),format.raw/*25.38*/("""{"""),format.raw/*25.39*/("""{"""),format.raw/*25.40*/("""selclient.hostname"""),format.raw/*25.58*/("""}"""),format.raw/*25.59*/("""}"""),format.raw/*25.60*/("""</div>
					</div>
					<div class="col-xs-5">
						<small>Operation System</small>
						<div class="text-lt font-bold">"""),format.raw/*29.38*/("""{"""),format.raw/*29.39*/("""{"""),format.raw/*29.40*/("""selclient.os"""),format.raw/*29.52*/("""}"""),format.raw/*29.53*/("""}"""),format.raw/*29.54*/("""</div>
					</div>
				</div>
				<div class="row m-b">
					<div class="col-xs-4">
						<small>Status</small>
						<div class="text-lt">
<span class="label" ng-class=""""),format.raw/*36.35*/("""{"""),format.raw/*36.36*/("""'label-success': selclient.status == '"""),_display_(/*36.74*/("""online""")),format.raw/*36.81*/("""', 'label-danger': selclient.status == '"""),_display_(/*36.120*/("""offline""")),format.raw/*36.128*/("""'"""),format.raw/*36.129*/("""}"""),format.raw/*36.130*/("""">"""),format.raw/*36.132*/("""{"""),format.raw/*36.133*/("""{"""),format.raw/*36.134*/("""selclient.status | uppercase"""),format.raw/*36.162*/("""}"""),format.raw/*36.163*/("""}"""),format.raw/*36.164*/("""</span>
						</div>
					</div>
					<div class="col-xs-5">
						<small>UUID</small>
						<div class="text-lt font-bold">"""),format.raw/*41.38*/("""{"""),format.raw/*41.39*/("""{"""),format.raw/*41.40*/("""selclient.uuid"""),format.raw/*41.54*/("""}"""),format.raw/*41.55*/("""}"""),format.raw/*41.56*/("""</div>
					</div>
				</div>
				<div class="row m-b">
					<div class="col-xs-4">
						<small>Client ID</small>
						<div class="text-lt font-bold">"""),format.raw/*47.38*/("""{"""),format.raw/*47.39*/("""{"""),format.raw/*47.40*/("""selclient.id"""),format.raw/*47.52*/("""}"""),format.raw/*47.53*/("""}"""),format.raw/*47.54*/("""</div>
					</div>
					<div class="col-xs-5">
						<small>Agent</small>
						<div class="text-lt font-bold">"""),format.raw/*51.38*/("""{"""),format.raw/*51.39*/("""{"""),format.raw/*51.40*/("""selclient.agent"""),format.raw/*51.55*/("""}"""),format.raw/*51.56*/("""}"""),format.raw/*51.57*/("""</div>
					</div>
				</div>
				<div class="row m-b">
					<div class="col-xs-4">
						<small>Last IP</small>
						<div class="text-lt font-bold">"""),format.raw/*57.38*/("""{"""),format.raw/*57.39*/("""{"""),format.raw/*57.40*/("""selclient.lastip"""),format.raw/*57.56*/("""}"""),format.raw/*57.57*/("""}"""),format.raw/*57.58*/("""</div>
					</div>
					<div class="col-xs-7">
						<button class="btn btn-xs btn-primary" ng-click="updateclient(selclient.id)"><i class="fa fa-cloud-download"></i> Check and Update Client</button>
						<button class="btn btn-xs" ng-click="upsettings(selclient.id)"><i class="fa fa-refresh"></i> Sync Client Settings</button>
"""),_display_(/*62.2*/if(ACLPermissionCheck.permSystemCheck(user, ACLSubject.USER_MOD, true))/*62.94*/ {_display_(Seq[Any](format.raw/*62.96*/("""
						"""),format.raw/*63.7*/("""<button class="btn btn-xs" ng-click="getlog(selclient.id)"><i class="fa fa-history"></i> Get Local Log</button>
""")))}),format.raw/*64.2*/("""
						"""),format.raw/*65.7*/("""<button class="btn btn-xs btn-danger" ng-click="disconnect(selclient.id)"><i class="fa fa-ban"></i> Disconnect</button>
					</div>
				</div>
				<ul class="nav nav-tabs m-b-n-xxs bg-light">
					<li class="active"><a href="#clientsettings" data-toggle="tab" class="m-l"><i class="fa fa-user"></i> Settings</a></li>
					<li><a href="#clientprinters" data-toggle="tab"><i class="fa fa-cogs"></i> Printers</a></li>
"""),_display_(/*71.2*/if(ACLPermissionCheck.permSystemCheck(user, ACLSubject.USER_MOD, true))/*71.94*/ {_display_(Seq[Any](format.raw/*71.96*/("""
					"""),format.raw/*72.6*/("""<li><a href="#clientlog" data-toggle="tab"><i class="fa fa-history"></i> Client Log</a></li>
""")))}),format.raw/*73.2*/("""
				"""),format.raw/*74.5*/("""</ul>
				<div class="tab-content">
					<div class="panel tab-pane active" id="clientsettings">
						<div class="wrapper-lg">
							<div class="form-group" >
								<label class="col-sm-3 control-label">Display Name:</label>
								<div class="col-sm-7">
									<input type="text" class="form-control" ng-model="selclient.display" />
								</div>
							</div>
							<div class="form-group">
								<label class="col-sm-3 control-label">Local Directory:</label>
								<div class="col-sm-7">
									<input type="text" class="form-control" ng-model="selclient.localdir" ng-disabled="true" />
								</div>
							</div>
							<div class="form-group">
								<label class="col-sm-3 control-label">Description:</label>
								<div class="col-sm-7">
									<textarea ng-model="selclient.description" class="form-control" rows="5"></textarea>
								</div>
							</div>
							<div class="form-group">
								<label class="col-sm-3"></label>
								<div class="col-sm-7">
									<button type="button" class="btn btn-sm btn-primary" ng-click="editClient(selclient.id)"><i class="i i-pencil"></i> Update</button>
								</div>
							</div>
						</div>
					</div>
					<div class="panel tab-pane" id="clientprinters">
						<div class="wrapper-lg">
							<table class="table table-striped">
								<thead>
									<tr>
										<th>#</th>
										<th>"""),_display_(/*108.16*/messages/*108.24*/.at("system.printing.printers.name")),format.raw/*108.60*/("""</th>
										<th>"""),_display_(/*109.16*/messages/*109.24*/.at("system.printing.printers.desc")),format.raw/*109.60*/("""</th>
										<th>Default</th>
										<th style="width:200px;">Actions</th>
										<th>"""),_display_(/*112.16*/messages/*112.24*/.at("system.printing.printers.updated")),format.raw/*112.63*/("""</th>
										<th>"""),_display_(/*113.16*/messages/*113.24*/.at("system.printing.printers.created")),format.raw/*113.63*/("""</th>
									</tr>
								</thead>
								<tbody>
									<tr ng-repeat="printer in selclient.printers">
										<td>"""),format.raw/*118.15*/("""{"""),format.raw/*118.16*/("""{"""),format.raw/*118.17*/("""printer.id"""),format.raw/*118.27*/("""}"""),format.raw/*118.28*/("""}"""),format.raw/*118.29*/("""</td>
										<td>"""),format.raw/*119.15*/("""{"""),format.raw/*119.16*/("""{"""),format.raw/*119.17*/("""printer.name"""),format.raw/*119.29*/("""}"""),format.raw/*119.30*/("""}"""),format.raw/*119.31*/("""</td>
										<td>"""),format.raw/*120.15*/("""{"""),format.raw/*120.16*/("""{"""),format.raw/*120.17*/("""printer.description"""),format.raw/*120.36*/("""}"""),format.raw/*120.37*/("""}"""),format.raw/*120.38*/("""</td>
										<td><div class="label label-sm btn-primary" ng-show="printer.default"><i class="fa fa-check-square-o"></i> Default</div></td>
										<td>
											<button class="btn btn-xs btn-info" ng-click="printtest(printer.id)"><i class="fa fa-tasks"></i> """),_display_(/*123.108*/messages/*123.116*/.at("system.printing.printers.button.test")),format.raw/*123.159*/("""</button>
										</td>
										<td>"""),format.raw/*125.15*/("""{"""),format.raw/*125.16*/("""{"""),format.raw/*125.17*/("""printer.updated | date:'"""),_display_(/*125.42*/AppConfig/*125.51*/.htmldisplaydate),format.raw/*125.68*/("""'"""),format.raw/*125.69*/("""}"""),format.raw/*125.70*/("""}"""),format.raw/*125.72*/("""</td>
										<td>"""),format.raw/*126.15*/("""{"""),format.raw/*126.16*/("""{"""),format.raw/*126.17*/("""printer.created | date:'"""),_display_(/*126.42*/AppConfig/*126.51*/.htmldisplaydate),format.raw/*126.68*/("""'"""),format.raw/*126.69*/("""}"""),format.raw/*126.70*/("""}"""),format.raw/*126.72*/("""</td>
									</tr>
								</tbody>
							</table>
						</div>
					</div>
"""),_display_(/*132.2*/if(ACLPermissionCheck.permSystemCheck(user, ACLSubject.USER_MOD, true))/*132.94*/ {_display_(Seq[Any](format.raw/*132.96*/("""
					"""),format.raw/*133.6*/("""<div class="panel tab-pane" id="clientlog">
						<div class="wrapper-lg">
							<h4><i class="fa fa-history"></i> Client Logs: <button class="btn btn-xs pull-right" ng-click="clientlog()"><i class="fa fa-refresh"></i> Refresh Log</button></h4>
							<pre style="width:100%;word-wrap:break-word;">"""),format.raw/*136.53*/("""{"""),format.raw/*136.54*/("""{"""),format.raw/*136.55*/("""logdata"""),format.raw/*136.62*/("""}"""),format.raw/*136.63*/("""}"""),format.raw/*136.64*/("""</pre>
						</div>
					</div>
""")))}),format.raw/*139.2*/("""
				"""),format.raw/*140.5*/("""</div>
			</div>
		</section>
	</section>
</section>"""))
      }
    }
  }

  // Entry point required by Template2; it passes its arguments to apply in the same order, so it
  // produces exactly the same markup.
  def render(messages:Messages,user:User): play.twirl.api.HtmlFormat.Appendable = apply(messages,user)

  // Exposes the template as a two-argument function value. Each invocation runs apply afresh with
  // the given Messages and User, including the permission checks.
  def f:((Messages,User) => play.twirl.api.HtmlFormat.Appendable) = (messages,user) => apply(messages,user)

  // Returns this singleton typed as its own type, so a caller can hold the template object itself
  // instead of invoking it.
  def ref: this.type = this

}
