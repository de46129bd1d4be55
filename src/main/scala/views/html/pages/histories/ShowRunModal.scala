/*
 * Builds the HTML for a modal that shows one report run, where the server fills in only localized
 * labels and the configured date pattern, and AngularJS fills in every run value later in the
 * browser. apply assembles the page as one ordered sequence of fixed markup and inserted values.
 * render and f both call apply, and ref returns the object itself. The page has a details column,
 * a status column with progress, export links and timestamps, and a tab panel of per-item logs and
 * raw log text. Nothing is stored between calls, so each call builds its output afresh.
 */
package views.html.pages.histories

import _root_.com.draradex.core.helpers.AppConfig
import play.i18n._

/**
 * A singleton template with exactly one parameter of type Messages, as Template1 declares. It
 * formats with HtmlFormat, so its result is an Html fragment that a Play view or controller can
 * embed or return. The object keeps no fields, which is why render, f and ref can all point back
 * to apply or to the object without any setup or call order.
 */
object ShowRunModal extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Takes Play's Java Messages and looks up each label key through messages.at, once for every
   * translated heading, column title and button text, while everything else is fixed markup. Run
   * data such as run.runid, run.status and run.runItems is never read here. It is written out as
   * AngularJS expressions that the browser evaluates against a client scope. That scope must
   * provide run, admin, mmmode, itemselected, logdata, logFileUrl, cancel() and refreshlog(). For
   * the header key, the argument passed is the literal text {{run.runid}}, so the translated
   * header carries an Angular binding that the browser later swaps for the run id.
   */
  def apply/*1.2*/(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    // _display_ folds the whole sequence into one HtmlFormat.Appendable in order. Parts wrapped in
    // format.raw go out unescaped, while strings passed through _display_ are HTML-escaped. That
    // covers every messages.at label, the AppConfig date pattern and the status literals. A
    // translation containing tags therefore shows those tags as text rather than as markup. The
    // date pattern is placed between single quotes inside Angular date filters such as
    // run.timestart | date:'pattern', so a pattern that contains a single quote would end that
    // Angular string early.
    _display_ {
      {


// Each Angular binding is emitted as separate single-brace chunks that join into the usual double
// braces, so the browser sees {{run.runid}}. The Completed value is (timeend − timestart) / 1000,
// shown only when timeend > 0. For example, 1000 and 61000 give 60 Seconds. The progress bar is
// striped and shows a percent label while progress < 100, so 42 gives a striped bar reading 42%,
// and 100 gives a plain bar with no label. Table rows are numbered with $index + 1 over all log
// lines, including filtered ones. So lines [success, pending, failed] show as rows 1 and 3.
Seq[Any](format.raw/*5.1*/("""

"""),format.raw/*8.1*/("""<close-Modal close="cancel()"></close-Modal>
<div class="modal-header">
	<h3 class="modal-title"><i class="glyphicon glyphicon-road"></i> """),_display_(messages.at("reports.view.topheader", "{{run.runid}}")),format.raw/*9.69*/("""</h3>
</div>
<div class="modal-body" style="overflow-y:scroll">
	<div class="row">
		<div class="col-sm-6">
			<h4>Run Details</h4>
			<dl class="dl-horizontal">
				<dt>"""),_display_(messages.at("reports.view.id")),format.raw/*15.9*/("""</dt>
				<dd>"""),format.raw/*16.9*/("""{"""),format.raw/*16.10*/("""{"""),format.raw/*16.11*/("""run.runid"""),format.raw/*16.20*/("""}"""),format.raw/*16.21*/("""}"""),format.raw/*16.22*/("""</dd>
	
				<dt>Report ID</dt>
				<dd>"""),format.raw/*18.9*/("""{"""),format.raw/*18.10*/("""{"""),format.raw/*18.11*/("""run.reportid"""),format.raw/*18.23*/("""}"""),format.raw/*18.24*/("""}"""),format.raw/*18.25*/("""</dd>
				
				<dt>Report Name</dt>
				<dd><div class="label label-sm label-primary"><i class="i i-copy2"></i> """),format.raw/*21.79*/("""{"""),format.raw/*21.80*/("""{"""),format.raw/*21.81*/("""run.reportcode"""),format.raw/*21.95*/("""}"""),format.raw/*21.96*/("""}"""),format.raw/*21.97*/("""</div></dd>
				
				<dt>Source</dt>
				<dd><div class="label label-sm label-primary">External</div></dd>
	
				<dt>Run Mode</dt>
				<dd><div class="label label-sm label-primary">"""),format.raw/*27.51*/("""{"""),format.raw/*27.52*/("""{"""),format.raw/*27.53*/("""run.runMode"""),format.raw/*27.64*/("""}"""),format.raw/*27.65*/("""}"""),format.raw/*27.66*/("""</div> <span class="label label-sm label-info" ng-show="run.runItems[0] && run.runItems[0].autoMode">"""),format.raw/*27.168*/("""{"""),format.raw/*27.169*/("""{"""),format.raw/*27.170*/("""run.runItems[0].autoMode ? 'Auto Mode' : ''"""),format.raw/*27.212*/("""}"""),format.raw/*27.213*/("""}"""),format.raw/*27.214*/("""</span></dd>
	
				<dt>Format</dt>
				<dd><div class="label label-sm label-info frmtbg-"""),format.raw/*30.59*/("""{"""),format.raw/*30.60*/("""{"""),format.raw/*30.61*/("""run.data.format"""),format.raw/*30.76*/("""}"""),format.raw/*30.77*/("""}"""),format.raw/*30.78*/(""""><i class="fa """),format.raw/*30.93*/("""{"""),format.raw/*30.94*/("""{"""),format.raw/*30.95*/("""run.data.icon"""),format.raw/*30.108*/("""}"""),format.raw/*30.109*/("""}"""),format.raw/*30.110*/(""""></i> """),format.raw/*30.117*/("""{"""),format.raw/*30.118*/("""{"""),format.raw/*30.119*/("""run.data.format"""),format.raw/*30.134*/("""}"""),format.raw/*30.135*/("""}"""),format.raw/*30.136*/("""</div></dd>
				
				<dt ng-show="run.data.autoMode">AutoMode CMD</dt>
				<dd ng-show="run.data.autoMode">"""),format.raw/*33.38*/("""{"""),format.raw/*33.39*/("""{"""),format.raw/*33.40*/("""run.data.command"""),format.raw/*33.56*/("""}"""),format.raw/*33.57*/("""}"""),format.raw/*33.58*/("""</dd>
	
				<dt>Bpf2Txt</dt>
				<dd>"""),format.raw/*36.9*/("""{"""),format.raw/*36.10*/("""{"""),format.raw/*36.11*/("""run.data.bpf2txt"""),format.raw/*36.27*/("""}"""),format.raw/*36.28*/("""}"""),format.raw/*36.29*/("""</dd>
	
				<dt ng-show="run.b2WMode">Defaults ID</dt>
				<dd ng-show="run.b2WMode"><div class="label label-sm label-info">"""),format.raw/*39.73*/("""{"""),format.raw/*39.74*/("""{"""),format.raw/*39.75*/("""run.runItems[0].tmpdefaultid"""),format.raw/*39.103*/("""}"""),format.raw/*39.104*/("""}"""),format.raw/*39.105*/("""</div></dd>
				
				<dt>Configured Run</dt>
				<dd><div class="label label-sm label-info">"""),format.raw/*42.48*/("""{"""),format.raw/*42.49*/("""{"""),format.raw/*42.50*/("""run.data.cr"""),format.raw/*42.61*/("""}"""),format.raw/*42.62*/("""}"""),format.raw/*42.63*/("""</div></dd>
				
				<dt>Language</dt>
				<dd><div class="label label-sm label-info">"""),format.raw/*45.48*/("""{"""),format.raw/*45.49*/("""{"""),format.raw/*45.50*/("""run.langId"""),format.raw/*45.60*/("""}"""),format.raw/*45.61*/("""}"""),format.raw/*45.62*/("""</div></dd>
				
				<dt>Page Length</dt>
				<dd><div class="label label-sm label-info">"""),format.raw/*48.48*/("""{"""),format.raw/*48.49*/("""{"""),format.raw/*48.50*/("""run.pageLength"""),format.raw/*48.64*/("""}"""),format.raw/*48.65*/("""}"""),format.raw/*48.66*/("""</div></dd>
				
				<dt>Company</dt>
				<dd><div class="label label-sm label-info">"""),format.raw/*51.48*/("""{"""),format.raw/*51.49*/("""{"""),format.raw/*51.50*/("""run.company != '' ? run.company : 'No Company'"""),format.raw/*51.96*/("""}"""),format.raw/*51.97*/("""}"""),format.raw/*51.98*/("""</div></dd>
				
				<dt>Encoding</dt>
				<dd><div class="label label-sm label-info">"""),format.raw/*54.48*/("""{"""),format.raw/*54.49*/("""{"""),format.raw/*54.50*/("""run.encoding"""),format.raw/*54.62*/("""}"""),format.raw/*54.63*/("""}"""),format.raw/*54.64*/("""</div></dd>
				
				<dt>Input Server</dt>
				<dd><div class="label label-sm label-info"><i class="i i-feed"></i> """),format.raw/*57.71*/("""{"""),format.raw/*57.72*/("""{"""),format.raw/*57.73*/("""run.inputserver"""),format.raw/*57.88*/("""}"""),format.raw/*57.89*/("""}"""),format.raw/*57.90*/("""</div></dd>
				
				<dt>"""),_display_(messages.at("reports.view.createdby")),format.raw/*59.9*/("""</dt>
				<dd><div class="label label-sm label-info"><i class="fa fa-user"></i> """),format.raw/*60.75*/("""{"""),format.raw/*60.76*/("""{"""),format.raw/*60.77*/("""run.createdby"""),format.raw/*60.90*/("""}"""),format.raw/*60.91*/("""}"""),format.raw/*60.92*/("""</div></dd>
				
				<dt>Login User</dt>
				<dd><div class="label label-sm label-info"><i class="fa fa-user"></i> """),format.raw/*63.75*/("""{"""),format.raw/*63.76*/("""{"""),format.raw/*63.77*/("""run.loginUser"""),format.raw/*63.90*/("""}"""),format.raw/*63.91*/("""}"""),format.raw/*63.92*/("""</div></dd>
			</dl>
			<h4 ng-if="mmmode">Smart Engine</h4>
			<dl ng-if="mmmode">
				<dt>Defaults ID</dt>
				<dd><div class="label label-sm label-info">"""),format.raw/*68.48*/("""{"""),format.raw/*68.49*/("""{"""),format.raw/*68.50*/("""run.defaultid"""),format.raw/*68.63*/("""}"""),format.raw/*68.64*/("""}"""),format.raw/*68.65*/("""</div></dd>
				<dt>Email Log Send</dt>
				<dd><div class="label label-sm label-info">"""),format.raw/*70.48*/("""{"""),format.raw/*70.49*/("""{"""),format.raw/*70.50*/("""run.data.emailLogSent"""),format.raw/*70.71*/("""}"""),format.raw/*70.72*/("""}"""),format.raw/*70.73*/("""</div></dd>
				<dt>Items</dt>
				<dd><div class="label label-sm label-info">"""),format.raw/*72.48*/("""{"""),format.raw/*72.49*/("""{"""),format.raw/*72.50*/("""run.runItems.length"""),format.raw/*72.69*/("""}"""),format.raw/*72.70*/("""}"""),format.raw/*72.71*/("""</div></dd>
			</dl>
		</div>
		<div class="col-sm-6">
			<h4>Status</h4>
			<dl class="dl-horizontal">
				<dt>"""),_display_(messages.at("reports.view.status")),format.raw/*79.9*/("""</dt>
				<dd><span class="label label-"""),format.raw/*80.35*/("""{"""),format.raw/*80.36*/("""{"""),format.raw/*80.37*/("""run.css"""),format.raw/*80.44*/("""}"""),format.raw/*80.45*/("""}"""),format.raw/*80.46*/("""">"""),format.raw/*80.48*/("""{"""),format.raw/*80.49*/("""{"""),format.raw/*80.50*/("""run.status | uppercase"""),format.raw/*80.73*/("""}"""),format.raw/*80.74*/("""}"""),format.raw/*80.75*/("""</span></dd>
				
				<div ng-if="run.timeend > 0 || mmmode" style="margin-top:3px;">
					<dt>"""),_display_(messages.at("reports.view.progress")),format.raw/*83.10*/("""</dt>
					<dd><uib-progressbar style="margin-bottom:0;" ng-class=""""),format.raw/*84.62*/("""{"""),format.raw/*84.63*/("""'active progress-striped': run.progress < 100"""),format.raw/*84.108*/("""}"""),format.raw/*84.109*/("""" value="run.progress" type=""""),format.raw/*84.139*/("""{"""),format.raw/*84.140*/("""{"""),format.raw/*84.141*/("""run.css"""),format.raw/*84.148*/("""}"""),format.raw/*84.149*/("""}"""),format.raw/*84.150*/(""""><i ng-show="run.progress < 100">"""),format.raw/*85.40*/("""{"""),format.raw/*85.41*/("""{"""),format.raw/*85.42*/("""run.progress"""),format.raw/*85.54*/("""}"""),format.raw/*85.55*/("""}"""),format.raw/*85.56*/("""%</i></uib-progressbar></dd>
				
					<dt>Message</dt>
					<dd>"""),format.raw/*89.10*/("""{"""),format.raw/*89.11*/("""{"""),format.raw/*89.12*/("""run.progressMsg"""),format.raw/*89.27*/("""}"""),format.raw/*89.28*/("""}"""),format.raw/*89.29*/("""</dd>
				
					<dt>"""),_display_(messages.at("reports.view.started")),format.raw/*91.10*/("""</dt>
					<dd>"""),format.raw/*92.10*/("""{"""),format.raw/*92.11*/("""{"""),format.raw/*92.12*/("""run.timestart | date:'"""),_display_(AppConfig.htmldisplaydate),format.raw/*92.70*/("""'"""),format.raw/*92.71*/("""}"""),format.raw/*92.72*/("""}"""),format.raw/*92.74*/("""</dd>
					
					<dt>"""),_display_(messages.at("reports.view.completed")),format.raw/*94.10*/("""</dt>
					<dd ng-show="run.timeend > 0"><b>"""),format.raw/*95.39*/("""{"""),format.raw/*95.40*/("""{"""),format.raw/*95.41*/("""(run.timeend - run.timestart) / 1000"""),format.raw/*95.78*/("""}"""),format.raw/*95.79*/("""}"""),format.raw/*95.80*/("""</b> Seconds</dd>
				
					<dt>"""),_display_(messages.at("reports.view.executedby")),format.raw/*97.10*/("""</dt>
					<dd><div class="label label-sm label-info"><i class="fa fa-user"></i> """),format.raw/*98.76*/("""{"""),format.raw/*98.77*/("""{"""),format.raw/*98.78*/("""run.executedby"""),format.raw/*98.92*/("""}"""),format.raw/*98.93*/("""}"""),format.raw/*98.94*/("""</div></dd>
				
					<div ng-show="run.b2WMode && run.runItems[0].outputFile != null">
						<dt>Output file name</dt>
						<dd>"""),format.raw/*101.12*/("""{"""),format.raw/*101.13*/("""{"""),format.raw/*101.14*/("""run.runItems[0].outputFile.filename"""),format.raw/*101.49*/("""}"""),format.raw/*101.50*/("""}"""),format.raw/*101.51*/("""</dd>
						
						<dt>Output file size</dt>
						<dd>"""),format.raw/*104.12*/("""{"""),format.raw/*104.13*/("""{"""),format.raw/*104.14*/("""run.runItems[0].outputFile.data.filesize"""),format.raw/*104.54*/("""}"""),format.raw/*104.55*/("""}"""),format.raw/*104.56*/("""</dd>
						
						<dt>Download File</dt>
						<dd><a class="btn btn-info btn-xs" target="_blank" ng-href=""""),format.raw/*107.66*/("""{"""),format.raw/*107.67*/("""{"""),format.raw/*107.68*/("""run.runItems[0].outputFile.url"""),format.raw/*107.98*/("""}"""),format.raw/*107.99*/("""}"""),format.raw/*107.100*/("""" ng-disabled="run.runItems[0].outputFile == null"><i class="glyphicon glyphicon-download"></i> Download</a></dd>
					</div>
					<div ng-show="run.b2WMode && run.runItems[0].outputFile == null">
						<dt>Output file</dt>
						<dd>No file was generated</dd>
					</div>
				</div>
				
				<dt ng-show="admin">Export</dt>
				<dd ng-show="admin">
					<div class="btn-group">
						<button class="btn btn-default btn-xs dropdown-toggle" data-toggle="dropdown"><i class="glyphicon glyphicon-export"></i> Export Data <span class="caret"></span></button>
						<ul class="dropdown-menu">
							<li><a title="Full Export" target="_blank" ng-href="/ui/api/reports/runs/export?runid="""),format.raw/*121.96*/("""{"""),format.raw/*121.97*/("""{"""),format.raw/*121.98*/("""run.runid"""),format.raw/*121.107*/("""}"""),format.raw/*121.108*/("""}"""),format.raw/*121.109*/("""&full=1"><i class="glyphicon glyphicon-export"></i> Full Run &amp; Report</a></li>
							<li><a title="Only specific run Export" target="_blank" ng-href="/ui/api/reports/runs/export?runid="""),format.raw/*122.107*/("""{"""),format.raw/*122.108*/("""{"""),format.raw/*122.109*/("""run.runid"""),format.raw/*122.118*/("""}"""),format.raw/*122.119*/("""}"""),format.raw/*122.120*/(""""><i class="glyphicon glyphicon-export"></i> Only this Run</a></li>
							<li><a title="Only specific run Export" target="_blank" ng-href="/ui/api/reports/export?reportid="""),format.raw/*123.105*/("""{"""),format.raw/*123.106*/("""{"""),format.raw/*123.107*/("""run.reportid"""),format.raw/*123.119*/("""}"""),format.raw/*123.120*/("""}"""),format.raw/*123.121*/(""""><i class="glyphicon glyphicon-export"></i> Report Only</a></li>
							<li><a title="Export Input Only" target="_blank" ng-href="/ui/api/reports/runs/export?runid="""),format.raw/*124.100*/("""{"""),format.raw/*124.101*/("""{"""),format.raw/*124.102*/("""run.runid"""),format.raw/*124.111*/("""}"""),format.raw/*124.112*/("""}"""),format.raw/*124.113*/("""&input=1"><i class="glyphicon glyphicon-export"></i> Export Input Only</a></li>
						</ul>
					</div>
				</dd>
				
				<dt>"""),_display_(messages.at("reports.view.created")),format.raw/*129.9*/("""</dt>
				<dd>"""),format.raw/*130.10*/("""{"""),format.raw/*130.11*/("""{"""),format.raw/*130.12*/("""run.created | date:'"""),_display_(AppConfig.htmldisplaydate),format.raw/*130.69*/("""'"""),format.raw/*130.70*/("""}"""),format.raw/*130.71*/("""}"""),format.raw/*130.73*/("""</dd>
				
				<dt>"""),_display_(messages.at("reports.view.updated")),format.raw/*132.9*/("""</dt>
				<dd>"""),format.raw/*133.10*/("""{"""),format.raw/*133.11*/("""{"""),format.raw/*133.12*/("""run.updated | date:'"""),_display_(AppConfig.htmldisplaydate),format.raw/*133.69*/("""'"""),format.raw/*133.70*/("""}"""),format.raw/*133.71*/("""}"""),format.raw/*133.73*/("""</dd>
			</dl>
		</div>
	</div>
	<div class="panel panel-default">
		<ul class="nav nav-tabs m-b-n-xxs bg-light">
			<li ng-show="run.b2WMode" class="active"><a href="#b2winlogs" data-toggle="tab" class="m-l"><i class="glyphicon glyphicon-list-alt"></i> B2Win Log</a></li>
			<li ng-show="run.mmmode" class="active"><a href="#itemstatus" data-toggle="tab"><i class="glyphicon glyphicon-list-alt"></i> """),_display_(messages.at("reports.view.panel.status")),format.raw/*138.162*/("""</a></li>
			<li ng-show="run.mmmode" ng-if="admin"><a href="#details" data-toggle="tab"><i class="glyphicon glyphicon-list-alt"></i> """),_display_(messages.at("reports.view.panel.details")),format.raw/*139.158*/("""</a></li>
			<li ng-if="admin"><a href="#runlog" data-toggle="tab"><i class="glyphicon glyphicon-stats"></i> """),_display_(messages.at("reports.view.panel.runlog")),format.raw/*140.100*/("""</a></li>
		</ul>
		<div class="tab-content">
			<div class="tab-pane" id="b2winlogs" ng-class=""""),format.raw/*143.51*/("""{"""),format.raw/*143.52*/("""'active': run.b2WMode"""),format.raw/*143.73*/("""}"""),format.raw/*143.74*/("""">
				<h4 class="m-xs">B2Win Admin log</h4>
				
				<table class="table table-striped m-b-none">
					<thead>
						<tr>
							<th width="30">#</th>
							<th>Timestamp</th>
							<th width="70">"""),_display_(messages.at("reports.view.panel.status.type")),format.raw/*151.24*/("""</th>
							<th style="word-break:break-word;">"""),_display_(messages.at("reports.view.panel.status.message")),format.raw/*152.68*/("""</th>
							<th width="70">"""),_display_(messages.at("reports.view.panel.status.status")),format.raw/*153.28*/("""</th>
						</tr>
					</thead>
					<tbody>
						<tr ng-repeat="line in run.runItems[0].adminLog.logLines" ng-if="line.status !== 'pending'">
							<td>"""),format.raw/*158.12*/("""{"""),format.raw/*158.13*/("""{"""),format.raw/*158.14*/("""$index + 1"""),format.raw/*158.24*/("""}"""),format.raw/*158.25*/("""}"""),format.raw/*158.26*/("""</td>
							<td>"""),format.raw/*159.12*/("""{"""),format.raw/*159.13*/("""{"""),format.raw/*159.14*/("""line.time | date:'"""),_display_(AppConfig.htmldisplaydate),format.raw/*159.72*/("""'"""),format.raw/*159.73*/("""}"""),format.raw/*159.74*/("""}"""),format.raw/*159.76*/("""</td>
							<td style="text-align:center;"><span class="label label-primary pull-right">"""),format.raw/*160.84*/("""{"""),format.raw/*160.85*/("""{"""),format.raw/*160.86*/("""line.type | uppercase"""),format.raw/*160.110*/("""}"""),format.raw/*160.111*/("""}"""),format.raw/*160.112*/("""</span></td>
							<td style="word-break:break-word;">"""),format.raw/*161.43*/("""{"""),format.raw/*161.44*/("""{"""),format.raw/*161.45*/("""line.msg"""),format.raw/*161.53*/("""}"""),format.raw/*161.54*/("""}"""),format.raw/*161.55*/("""</td>
							<td style="text-align:right;"><span class="label" ng-class=""""),format.raw/*162.67*/("""{"""),format.raw/*162.68*/("""'label-danger': line.status == '"""),_display_("failed"),format.raw/*162.100*/("""', 'label-primary': line.status == '"""),_display_("pending"),format.raw/*162.137*/("""', 'label-warning': line.status == '"""),_display_("warning"),format.raw/*162.173*/("""', 'label-success': line.status == '"""),_display_("success"),format.raw/*162.209*/("""'"""),format.raw/*162.210*/("""}"""),format.raw/*162.211*/("""">"""),format.raw/*162.213*/("""{"""),format.raw/*162.214*/("""{"""),format.raw/*162.215*/("""line.status | uppercase"""),format.raw/*162.240*/("""}"""),format.raw/*162.241*/("""}"""),format.raw/*162.242*/("""</span></td>
						</tr>
					</tbody>
				</table>
			</div>
			<div class="tab-pane" id="runlog" ng-if="admin">
				<h4 class="m-xs">
					<span>"""),_display_(messages.at("reports.view.panel.runlog.header")),format.raw/*169.14*/(""" """),format.raw/*169.15*/("""</span>
					<div class="btn-group">
						<button class="btn btn-xs" ng-click="refreshlog()"><i class="fa fa-refresh"></i> """),_display_(messages.at("reports.view.panel.runlog.refreshlog")),format.raw/*171.89*/("""</button>
						<a class="btn btn-default btn-xs" target="_blank" ng-href=""""),format.raw/*172.67*/("""{"""),format.raw/*172.68*/("""{"""),format.raw/*172.69*/("""logFileUrl"""),format.raw/*172.79*/("""}"""),format.raw/*172.80*/("""}"""),format.raw/*172.81*/(""""><i class="glyphicon glyphicon-download"></i> """),_display_(messages.at("reports.view.panel.runlog.downloadlog")),format.raw/*172.137*/("""</a>
						<a class="btn btn-default btn-xs" target="_blank" ng-href=""""),format.raw/*173.67*/("""{"""),format.raw/*173.68*/("""{"""),format.raw/*173.69*/("""run.repTXTfile.url"""),format.raw/*173.87*/("""}"""),format.raw/*173.88*/("""}"""),format.raw/*173.89*/("""" ng-if="run.repTXTfile != null"><i class="glyphicon glyphicon-download"></i> Text File</a>
						<a class="btn btn-default btn-xs" target="_blank" ng-href=""""),format.raw/*174.67*/("""{"""),format.raw/*174.68*/("""{"""),format.raw/*174.69*/("""run.repBPFfile.url"""),format.raw/*174.87*/("""}"""),format.raw/*174.88*/("""}"""),format.raw/*174.89*/("""" ng-if="run.repBPFfile != null"><i class="glyphicon glyphicon-download"></i> BPF File</a>
						<a class="btn btn-default btn-xs" target="_blank" ng-href=""""),format.raw/*175.67*/("""{"""),format.raw/*175.68*/("""{"""),format.raw/*175.69*/("""run.repRTFfile.url"""),format.raw/*175.87*/("""}"""),format.raw/*175.88*/("""}"""),format.raw/*175.89*/("""" ng-if="run.repRTFfile != null"><i class="glyphicon glyphicon-download"></i> RTF File</a>
					</div>
				</h4>
				<pre style="margin:4px;">"""),format.raw/*178.28*/("""{"""),format.raw/*178.29*/("""{"""),format.raw/*178.30*/("""logdata"""),format.raw/*178.37*/("""}"""),format.raw/*178.38*/("""}"""),format.raw/*178.39*/("""</pre>
			</div>
			<div class="tab-pane" id="itemstatus" ng-class=""""),format.raw/*180.52*/("""{"""),format.raw/*180.53*/("""'active': run.mmmode"""),format.raw/*180.73*/("""}"""),format.raw/*180.74*/("""">
				<h4 class="m-xs">
					<span>Status for Run Item:</span>
					<select ng-model="itemselected" style="font-size: 13px;" ng-options="(item.bdist.keyvalue+' ('+item.status+')') for (idx, item) in run.runItems"></select>
				</h4>
				<table class="table table-striped m-b-none">
					<thead>
						<tr>
							<th width="30">#</th>
							<th>Timestamp</th>
							<th width="70">"""),_display_(messages.at("reports.view.panel.status.type")),format.raw/*191.24*/("""</th>
							<th style="word-break:break-word;">"""),_display_(messages.at("reports.view.panel.status.message")),format.raw/*192.68*/("""</th>
							<th width="70">"""),_display_(messages.at("reports.view.panel.status.status")),format.raw/*193.28*/("""</th>
						</tr>
					</thead>
					<tbody>
						<tr ng-repeat="line in itemselected.adminLog.logLines" ng-if="line.status != '"""),_display_("pending"),format.raw/*197.86*/("""' && !line.resolved" ng-class=""""),format.raw/*197.118*/("""{"""),format.raw/*197.119*/("""'resolved': line.resolved"""),format.raw/*197.144*/("""}"""),format.raw/*197.145*/("""">
							<td>"""),format.raw/*198.12*/("""{"""),format.raw/*198.13*/("""{"""),format.raw/*198.14*/("""$index + 1"""),format.raw/*198.24*/("""}"""),format.raw/*198.25*/("""}"""),format.raw/*198.26*/("""</td>
							<td>"""),format.raw/*199.12*/("""{"""),format.raw/*199.13*/("""{"""),format.raw/*199.14*/("""line.time | date:'"""),_display_(AppConfig.htmldisplaydate),format.raw/*199.72*/("""'"""),format.raw/*199.73*/("""}"""),format.raw/*199.74*/("""}"""),format.raw/*199.76*/("""</td>
							<td style="text-align:center;"><span class="label label-primary pull-right">"""),format.raw/*200.84*/("""{"""),format.raw/*200.85*/("""{"""),format.raw/*200.86*/("""line.type | uppercase"""),format.raw/*200.110*/("""}"""),format.raw/*200.111*/("""}"""),format.raw/*200.112*/("""</span></td>
							<td style="word-break:break-word;">"""),format.raw/*201.43*/("""{"""),format.raw/*201.44*/("""{"""),format.raw/*201.45*/("""line.msg"""),format.raw/*201.53*/("""}"""),format.raw/*201.54*/("""}"""),format.raw/*201.55*/("""</td>
							<td style="text-align:right;"><span class="label" ng-class=""""),format.raw/*202.67*/("""{"""),format.raw/*202.68*/("""'label-danger': line.status == '"""),_display_("failed"),format.raw/*202.100*/("""', 'label-primary': line.status == '"""),_display_("pending"),format.raw/*202.137*/("""', 'label-warning': line.status == '"""),_display_("warning"),format.raw/*202.173*/("""', 'label-success': line.status == '"""),_display_("success"),format.raw/*202.209*/("""'"""),format.raw/*202.210*/("""}"""),format.raw/*202.211*/("""">"""),format.raw/*202.213*/("""{"""),format.raw/*202.214*/("""{"""),format.raw/*202.215*/("""line.status | uppercase"""),format.raw/*202.240*/("""}"""),format.raw/*202.241*/("""}"""),format.raw/*202.242*/("""</span></td>
						</tr>
					</tbody>
				</table>
			</div>
			<div class="tab-pane" id="details" ng-if="admin">
				<h4 class="m-xs">
					<span>"""),_display_(messages.at("reports.view.panel.details.header")),format.raw/*209.14*/("""</span>
					<select ng-model="itemselected" style="font-size: 13px;" ng-options="(item.bdist.keyvalue+' ('+item.status+')') for (idx, item) in run.runItems"></select>
				</h4>
				
				<pre>"""),format.raw/*213.9*/("""{"""),format.raw/*213.10*/("""{"""),format.raw/*213.11*/("""itemselected | json"""),format.raw/*213.31*/("""}"""),format.raw/*213.32*/("""}"""),format.raw/*213.33*/("""</pre>
			</div>
		</div>
	</div>
</div>
<div class="modal-footer">
	<button class="btn" ng-click="cancel()">Close</button>
</div>"""))
      }
    }
  }

  // Same output as apply for the same Messages. It fills the render method that Template1
  // requires, so code holding the template through that generic type can produce the modal without
  // naming this object. The Messages passed in decides the language of every label. The run data
  // itself still comes from the browser-side scope, not from this call.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Returns a function value that calls apply on each use, for callers that want a plain Messages
  // => Appendable. The function captures nothing but the object, so it can be created once and
  // reused for any number of Messages instances. Each result is an independent Html fragment.
  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns this object typed as its own singleton type. Callers keep the exact template type,
  // with apply, render and f, instead of a wider supertype. Because the object has no state, ref
  // hands back the same instance every time.
  def ref: this.type = this

}
