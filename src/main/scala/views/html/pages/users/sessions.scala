/*
 * Renders the HTML for an open-sessions admin section whose table rows are filled in by AngularJS
 * in the browser. Only the section id, taken from container, and the breadcrumb trail, drawn by
 * the breadcrumbs helper, come from the server. The session count, the table rows and the kill
 * button are AngularJS markup that reads a sessions array and a kill function from the page scope.
 */
package views.html.pages.users

import play.twirl.api._

import com.draradex.core.helpers.Breadcrumbs
import views.html.layouts.helpers.breadcrumbs

object sessions extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[String,Breadcrumbs,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Both arguments go through _display_, so HtmlFormat HTML-escapes the container String, while
   * the breadcrumbs result is inserted as HTML that is already built.
   */
  def apply/*1.2*/(container:String, breadcrumbsLinks: Breadcrumbs):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The pieces are joined in order into one HtmlFormat result. Each brace is written as its own raw
// piece, so a binding such as {{item.user.id}} reaches the browser unchanged and AngularJS fills
// it in for each ng-repeat row. The Started cell shows a calendar-style time, with the full date
// format in its title tooltip.
Seq[Any](format.raw/*1.111*/("""

"""),format.raw/*3.1*/("""<section class="wrapper" id=""""),_display_(/*3.31*/container),format.raw/*3.40*/("""">
	<div class="b-a padder">
		<div class="row">
			<div class="col-sm-8 m-b m-t">
				<span class="h3 font-thin"><i class="i i-users2"></i> Open Sessions <span class="label label-sm label-info">"""),format.raw/*6.86*/("""{"""),format.raw/*6.87*/("""{"""),format.raw/*6.88*/("""sessions.length"""),format.raw/*6.103*/("""}"""),format.raw/*6.104*/("""}"""),format.raw/*6.105*/("""</span></span>
				"""),_display_(/*7.6*/breadcrumbs(breadcrumbsLinks)),format.raw/*7.34*/("""
			"""),format.raw/*8.4*/("""</div>
		</div>
	</div>
	<section class="panel panel-default">
		<table class="table table-striped">
			<thead>
				<tr>
						<th>UserID</th>
						<th>Username</th>
						<th>Full Name</th>
						<th>IP</th>
						<th>Browser</th>
						<th>Started</th>
						<th>Last Activity</th>
						<th style="width: 160px;">Actions</th>
				</tr>
			</thead>
			<tbody>
				<tr ng-repeat="item in sessions">
					<td>"""),format.raw/*27.11*/("""{"""),format.raw/*27.12*/("""{"""),format.raw/*27.13*/("""item.user.id"""),format.raw/*27.25*/("""}"""),format.raw/*27.26*/("""}"""),format.raw/*27.27*/("""</td>
					<td><div class="label label-primary"><i class="fa fa-user"></i> """),format.raw/*28.71*/("""{"""),format.raw/*28.72*/("""{"""),format.raw/*28.73*/("""item.user.username"""),format.raw/*28.91*/("""}"""),format.raw/*28.92*/("""}"""),format.raw/*28.93*/("""</div></td>
					<td>"""),format.raw/*29.10*/("""{"""),format.raw/*29.11*/("""{"""),format.raw/*29.12*/("""item.user.displayName"""),format.raw/*29.33*/("""}"""),format.raw/*29.34*/("""}"""),format.raw/*29.35*/("""</td>
					<td>"""),format.raw/*30.10*/("""{"""),format.raw/*30.11*/("""{"""),format.raw/*30.12*/("""item.user.lastip"""),format.raw/*30.28*/("""}"""),format.raw/*30.29*/("""}"""),format.raw/*30.30*/("""</td>
					<td>"""),format.raw/*31.10*/("""{"""),format.raw/*31.11*/("""{"""),format.raw/*31.12*/("""item.userAgent"""),format.raw/*31.26*/("""}"""),format.raw/*31.27*/("""}"""),format.raw/*31.28*/("""</td>
					<td><time title=""""),format.raw/*32.23*/("""{"""),format.raw/*32.24*/("""{"""),format.raw/*32.25*/("""item.started | amDateFormat: 'dddd, MMMM Do YYYY, h:mm:ss a' """),format.raw/*32.92*/("""}"""),format.raw/*32.93*/("""}"""),format.raw/*32.94*/("""">"""),format.raw/*32.96*/("""{"""),format.raw/*32.97*/("""{"""),format.raw/*32.98*/("""item.started | amCalendar"""),format.raw/*32.125*/("""}"""),format.raw/*32.126*/("""}"""),format.raw/*32.127*/("""</time></td>
					<td>"""),format.raw/*33.10*/("""{"""),format.raw/*33.11*/("""{"""),format.raw/*33.12*/("""item.lastActivity | amCalendar"""),format.raw/*33.43*/("""}"""),format.raw/*33.44*/("""}"""),format.raw/*33.45*/("""</td>
					<td><button class="btn btn-xs btn-danger" ng-click="kill('Kill Session', 'Are you sure you want to kill the session for', item)" ng-disabled="item.disconnect"><i class="fa fa-ban"></i> Kill Session <i class="fa fa-spin fa-spinner" ng-show="item.disconnect"></i></button></td>
				</tr>
			</tbody>
		</table>
	</section>
</section>"""))}
    }
  }

  // render and f forward to apply with the same arguments, giving the Template2 interface a method
  // and a function value that produce the same output.
  def render(container:String,breadcrumbsLinks:Breadcrumbs): play.twirl.api.HtmlFormat.Appendable = apply(container,breadcrumbsLinks)

  def f:((String,Breadcrumbs) => play.twirl.api.HtmlFormat.Appendable) = (container,breadcrumbsLinks) => apply(container,breadcrumbsLinks)

  def ref: this.type = this

}
