/*
 * Renders one HTML section for an AngularJS page. apply takes a container string, writes it as the
 * section id, and joins fixed markup fragments with the output of main() into a single
 * HtmlFormat.Appendable. Nearly all of the markup passes through format.raw, so Angular directives
 * and {{ }} bindings such as services.source or defObj.reportname reach the browser unchanged and
 * are only evaluated there. On the server, only the id and the main() content are filled in.
 * render and f are other entry points that call apply, and each call builds a fresh Seq of
 * fragments.
 */
package views.html.pages.apps

import play.twirl.api._
import play.twirl.api.TemplateMagic._

/**
 * As a Template1[String, Appendable] with HtmlFormat as its format, the object is a one-argument
 * template. The format's raw and escape rules decide how each fragment in apply is written, and
 * the object declares no fields of its own.
 */
object wrapper extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[String,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * container becomes the id of the outer section. As a String it goes through _display_, so
   * HtmlFormat escapes it, e.g. a"b is written as a&quot;b. An empty string still produces id=""
   * rather than dropping the attribute.
   */
  def apply(container: String):play.twirl.api.HtmlFormat.Appendable = {
    // _display_ folds the Seq into one Appendable, keeping element order. Elements that are
    // already Appendable, such as the format.raw pieces and the result of _display_(main()), are
    // appended as they are, without being escaped again.
    _display_ {

// The braces of each Angular expression are emitted as separate raw pieces. For example,
// format.raw("{") twice, then format.raw("services.source"), then two closing braces, concatenate
// to the literal text {{services.source}}. Because these pieces go through raw rather than
// _display_, none of this text is HTML-escaped; only container and main() pass through _display_.
// main() is inserted after the header row and before the Recent Runs block, so whatever it renders
// sits between the save controls and the run list. The Show More link's href is fixed text and
// does not depend on container.
Seq[Any](format.raw("""
"""),format.raw("""<section class="wrapper wrappertweeks" id=""""),_display_(container),format.raw("""">
	<div ng-if="firstTime">
		<div class="welcome-msg">
			<div class="text">
				<span style="font-size: 20px;">Welcome to Demo Platform</span>
				<br>
				<span>To start using Demo Platform, first you need to print a report from ERP to Demo Platform Device</span>
			</div>	
		</div>
		<div ng-class=""""),format.raw("""{"""),format.raw("""'disable-app': firstTime"""),format.raw("""}"""),format.raw("""">
		</div>
	</div>
	<div class="row  form-group header-defaults ">
		<!-- report name and id -->
		<div class="col-lg-3">
			<div class="report-source">
				<label class="report-name-label" style="text-align:left;">Source:</label>
				<div class="clearfix"></div>
				<div class="col-xs-7 report-input">
					<div class="text">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""services.source"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</div>
				</div>
				<div class="clearfix"></div>
				<small class="col-xs-12 inputserver-version">
					<span>Input Server: """),format.raw("""{"""),format.raw("""{"""),format.raw("""fromReport ? services.report.inputservername : run.inputserver"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
				</small>
			</div>
		</div>
		<div class="col-lg-6">
			<div class="report-details">
				<label class="report-name-label"> Report Name: </label>
				<div class="clearfix"></div>
				<div class="col-xs-12 report-input">
					<div class="text">
						"""),format.raw("""{"""),format.raw("""{"""),format.raw("""firstTime? 'No Runs/Reports' : defObj.reportname"""),format.raw("""}"""),format.raw("""}"""),format.raw("""
						"""),format.raw("""<span ng-click="openLogData()" class="pull-right preview-report"></span>
					</div>
				</div>
				<div class="clearfix"></div>
				<small ng-hide="firstTime" class="col-xs-12 report-name-code">
					<span ng-if="fromReport">Report Created: <i am-time-ago=" services.report.created"></i> </span> 
					<span ng-if="!fromReport">Run Created:  <i am-time-ago="run.created"></i> </span>
					<span> | Report: """),format.raw("""{"""),format.raw("""{"""),format.raw("""fromReport ? services.report.report : run.reportcode"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
				</small>
			</div>
		</div>
		<!-- save  -->
		<div class="col-lg-3 pull-right" ng-class=""""),format.raw("""{"""),format.raw("""'save-mm': !isb2win || !isSuperUser"""),format.raw("""}"""),format.raw("""">
			<div class="pull-right" style="width: 154px;" ng-show="isSuperUser && ismm">
				<label ng-show="!select.company.global">Company: <span ng-show="!isSuperUser || !ismm">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""select.company.code"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>&nbsp </label>
				<div class="selectdefaults pull-right">
					<div ng-show="isSuperUser && ismm">
						<ui-select ng-disabled="offapp || dim" ng-model="select.company" on-select="changecompany($item)" theme="select2" class="form-control" style="width:85px;">
							<ui-select-match  placeholder="Select or search for Company in the list..." style="height:22px;">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.code"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
							<ui-select-choices  class="list-group-item" repeat="company.id as company in companies | filter:"""),format.raw("""{"""),format.raw("""inputserverid: inputserverid, name : $select.search"""),format.raw("""}"""),format.raw("""">
								<div>
									<span><i class="fa fa-building-o"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""company.code"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span> <span class="label label-sm label-primary pull-right" ng-show="company.configured">READY</span>
								</div>
							</ui-select-choices>
						</ui-select>
					</div>	
				</div>
			</div>
			<div  ng-show="!isSuperUser || !ismm">
				<label class="pull-right" style="margin-bottom: 9px;" ng-if="!fromReport && run.companyObject">Company: """),format.raw("""{"""),format.raw("""{"""),format.raw("""run.companyObject.code"""),format.raw("""}"""),format.raw("""}"""),format.raw("""&nbsp </label>
				<label class="pull-right" style="margin-bottom: 9px;" ng-if="fromReport">Company: """),format.raw("""{"""),format.raw("""{"""),format.raw("""select.company.code? select.company.code : '--'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""&nbsp </label>
				<div class="clearfix"></div>
			</div>
			
			<select class="select-user pull-right" ng-change="changeUser()" ng-show="isSuperUser && isb2win" ng-disabled="defaultId" ng-model="saveuser">
			  <option ng-value="true">My Defaults</option>
			  <option ng-value="false">Report Defaults</option>
			</select>
			
			<div class="clearfix"></div>
			<div class="pull-right save-reset" ng-hide="defaultId">	
				<a ng-show="(isb2win || firstTime) && !(!saveuser && !services.aclPerms.B2OUTPUT_MOD)" href="#" ng-click="(dim|| offapp) ? 0: reset()"><small ng-class=""""),format.raw("""{"""),format.raw("""'txt-disabled' : dim || offapp"""),format.raw("""}"""),format.raw("""">Reset</small></a>
				<button id="split-button" ng-disabled="offapp || dim || isSavingDefaults || (!saveuser && !services.aclPerms.B2OUTPUT_MOD)" type="button" ng-click="saveDefaults()" class="btn btn-primary save-btn"><i class="fa fa-spin fa-spinner" ng-show="isSavingDefaults"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""!isSavingDefaults ? 'Save Defaults' : 'Saving ...'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</button>
			</div>
			
			<div class="clearfix"></div>
			<small style="font-size: 10px;" class="pull-right">
				<i  ng-hide="(!defObj.touched && ismm) || firstTime || defaultId || defObj.type == 'system' || defObj.type == 'report'"> Last Saved: <span am-time-ago="defObj.updated"> </span> </i>
				<i  ng-show="defObj.type == 'system'">System Defaults is loaded</i>
				<i  ng-show="defObj.type == 'report'">Report Defaults is loaded</i>
				<i  ng-show="defaultId">You are loading a default from switches, defaults can't be saved</i>
				
				<!--  <span class="label label-sm label-primary" ng-show="defObj.type == 'system'"> SYSTEM</span>
				 	  <span class="label label-sm label-primary" ng-show="defObj.type == 'report'"> Report</span>
				 -->
			</small>
		</div>
	</div>
	
	"""),_display_(main()),format.raw("""
	
	"""),format.raw("""<div class="recent-reports row">
		<h2>Recent Runs</h2>
		<ul>
			<li ng-repeat="run in lastRuns"><a href="" ng-click="openRun(run.runid,run)">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""run.reportname"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</a><br><time title=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""run.created | amDateFormat: 'dddd, MMMM Do YYYY, h:mm:ss a' """),format.raw("""}"""),format.raw("""}"""),format.raw("""">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""run.created | amCalendar"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</time></li>
		</ul>
		<ul ng-if="lastRuns.length == 0" class="recent-reports row" >No Recent Runs</ul>
		<div class="show-more-runs">
			<a class="btn" href="/b2output/runs"><i class="fa fa-refresh"></i> Show More</a>
		</div>
	</div>
</section>"""))
      }
    }

  // render is the Template1 entry point used when the template is called generically. It adds
  // nothing of its own and returns exactly what apply(container) returns for the same string,
  // including the escaped id.
  def render(container:String): play.twirl.api.HtmlFormat.Appendable = apply(container)

  // f exposes the template as a String => Appendable function, so it can be passed wherever such a
  // function is expected. Each time the function is invoked it calls apply again and does not
  // reuse an earlier result.
  def f:((String) => play.twirl.api.HtmlFormat.Appendable) = (container) => apply(container)

  // ref returns the singleton object itself, typed as this.type. Callers holding it keep the
  // precise singleton type rather than a general template type.
  def ref: this.type = this

}
