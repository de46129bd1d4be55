/*
 * Renders the print-jobs tab as an HTML fragment whose rows are filled in the browser by
 * AngularJS. Only the localized labels and the date format are resolved on the server, through
 * `messages.at` and `AppConfig.htmldisplaydate`. Everything in `{{ }}`, `ng-repeat`, `ng-click`
 * and `ng-class` is emitted as literal text and evaluated against a client-side scope that
 * supplies `jobs`, `isload`, `getjobs` and `openfile`. `render` and `f` both route to `apply`, so
 * any markup change belongs there.
 */
package views.html.pages.system.printing

import play.i18n.Messages

import com.draradex.core.helpers._;

/**
 * Twirl template object with one `Messages` parameter, producing `HtmlFormat` output.
 */
object jobs extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * The body is wrapped in `_display_`, which escapes `Appendable` results and leaves `format.raw`
   * fragments unescaped.
   */
  def apply/*1.2*/(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {_display_ {

// Angular braces are emitted as separate `format.raw` pieces so the Angular expressions reach the
// page literally. In the status column, `completed` maps to label-success, `failed`/`ERROR` to
// label-danger, `NEW`/`QUEUED` to label-info and `IN_PROGRESS` to label-warning; any other status
// gets an unstyled label. The progress bar always has value 100 and is marked active only for NEW,
// QUEUED and IN_PROGRESS. Its percentage text shows only below 100, so a job at 40 shows "40%"
// inside a full bar. The created column splices `AppConfig.htmldisplaydate` between quotes as the
// Angular `date` filter format.
Seq[Any](format.raw/*1.27*/("""

"""),format.raw/*3.1*/("""<div>
<button class="btn btn-primary pull-right" ng-click="getjobs(true)" ng-class=""""),format.raw/*4.80*/("""{"""),format.raw/*4.81*/("""'disabled': isload"""),format.raw/*4.99*/("""}"""),format.raw/*4.100*/(""""><i class="fa fa-refresh"></i> """),_display_(/*5.33*/messages/*5.41*/.at("system.printing.jobs.button.reload")),format.raw/*5.82*/(""" """),format.raw/*6.2*/("""<i class="fa fa-spin fa-spinner" ng-show="isload"></i></button>
<br/>
<table class="table table-striped">
	<thead>
		<tr>
			<th>#</th>
			<th>"""),_display_(/*13.9*/messages/*13.17*/.at("system.printing.jobs.filename")),format.raw/*13.53*/("""</th>
			<th>"""),_display_(/*14.9*/messages/*14.17*/.at("system.printing.jobs.message")),format.raw/*14.52*/("""</th>
			<th>"""),_display_(/*15.9*/messages/*15.17*/.at("system.printing.jobs.pages")),format.raw/*15.50*/("""</th>
			<th>"""),_display_(/*16.9*/messages/*16.17*/.at("system.printing.jobs.status")),format.raw/*16.51*/("""</th>
			<th>"""),_display_(/*17.9*/messages/*17.17*/.at("system.printing.jobs.progress")),format.raw/*17.53*/("""</th>
			<th>"""),_display_(/*18.9*/messages/*18.17*/.at("system.printing.jobs.printer")),format.raw/*18.52*/("""</th>
			<th>Printer Owner</th>
			<th style="width:210px;">"""),_display_(/*20.29*/messages/*20.37*/.at("system.printing.jobs.actions")),format.raw/*20.72*/("""</th>
			<th>"""),_display_(/*21.9*/messages/*21.17*/.at("system.printing.jobs.created")),format.raw/*21.52*/("""</th>
		</tr>
	</thead>
	<tbody>
		<tr ng-repeat="job in jobs">
			<td>"""),format.raw/*26.9*/("""{"""),format.raw/*26.10*/("""{"""),format.raw/*26.12*/("""job.id"""),format.raw/*26.18*/("""}"""),format.raw/*26.19*/("""}"""),format.raw/*26.21*/("""</td>
			<td>"""),format.raw/*27.9*/("""{"""),format.raw/*27.10*/("""{"""),format.raw/*27.12*/("""job.file.filename"""),format.raw/*27.29*/("""}"""),format.raw/*27.30*/("""}"""),format.raw/*27.32*/("""</td>
			<td>"""),format.raw/*28.9*/("""{"""),format.raw/*28.10*/("""{"""),format.raw/*28.12*/("""job.message"""),format.raw/*28.23*/("""}"""),format.raw/*28.24*/("""}"""),format.raw/*28.26*/("""</td>
			<td>"""),format.raw/*29.9*/("""{"""),format.raw/*29.10*/("""{"""),format.raw/*29.12*/("""job.numberOfPages"""),format.raw/*29.29*/("""}"""),format.raw/*29.30*/("""}"""),format.raw/*29.32*/("""</td>
			<td><span class="label" ng-class=""""),format.raw/*30.37*/("""{"""),format.raw/*31.4*/("""'label-success': job.status == 'completed', 'label-danger': job.status == 'failed' || job.status == 'ERROR', 'label-info': job.status == 'NEW' || job.status == 'QUEUED', 'label-warning': job.status == 'IN_PROGRESS'"""),format.raw/*32.4*/("""}"""),format.raw/*32.5*/("""">"""),format.raw/*32.7*/("""{"""),format.raw/*32.8*/("""{"""),format.raw/*32.9*/("""job.status"""),format.raw/*32.19*/("""}"""),format.raw/*32.20*/("""}"""),format.raw/*32.21*/("""</span></td>
			<td>
				<uib-progressbar ng-class=""""),format.raw/*33.35*/("""{"""),format.raw/*33.36*/("""'active': job.status == 'NEW' || job.status == 'QUEUED' || job.status == 'IN_PROGRESS'"""),format.raw/*33.126*/("""}"""),format.raw/*33.127*/("""" value="100" type="info">
					<i ng-show="job.progress < 100">"""),format.raw/*34.37*/("""{"""),format.raw/*34.38*/("""{"""),format.raw/*34.40*/("""job.progress"""),format.raw/*34.53*/("""}"""),format.raw/*34.54*/("""}"""),format.raw/*34.56*/("""%</i>
				</uib-progressbar>
			</td>
			<td><span class="label label-info">"""),format.raw/*37.40*/("""{"""),format.raw/*37.41*/("""{"""),format.raw/*37.43*/("""job.printer.name"""),format.raw/*37.59*/("""}"""),format.raw/*37.60*/("""}"""),format.raw/*37.62*/("""</span></td>
			<td><span class="label label-info">"""),format.raw/*38.40*/("""{"""),format.raw/*38.41*/("""{"""),format.raw/*38.43*/("""job.printer.owner"""),format.raw/*38.60*/("""}"""),format.raw/*38.61*/("""}"""),format.raw/*38.63*/("""</span></td>
			<td>
				<div class="btn-group actions">
					<button class="btn btn-xs btn-info" ng-click="openfile(job.file)"><i class="fa fa-eye"></i>"""),_display_(/*41.98*/messages/*41.106*/.at("system.printing.jobs.button.view")),format.raw/*41.145*/("""</button>
				</div>
			</td>
			<td>"""),format.raw/*44.9*/("""{"""),format.raw/*44.10*/("""{"""),format.raw/*44.12*/("""job.created | date:'"""),_display_(/*44.33*/AppConfig/*44.42*/.htmldisplaydate),format.raw/*44.58*/("""'"""),format.raw/*44.59*/("""}"""),format.raw/*44.60*/("""}"""),format.raw/*44.61*/("""</td>
		</tr>
	</tbody>
  </table>
  </div>"""))}
  }
  
  // Implements `Template1.render` by calling `apply` with the same argument.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)
  
  // Exposes the template as a plain function value; each call still goes through `apply`.
  def f:(Messages => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)
  
  // Returns this template object itself, typed as its singleton type.
  def ref: this.type = this

}
