/*
 * Builds the printing page shell: a header with breadcrumbs and two tabs, jobs and printers. It
 * embeds the output of the `jobs` and `printers` templates, both rendered on the server with the
 * same `Messages` when this template runs. Tab switching depends on each link's href matching a
 * pane id, `#jobs` to `jobs` and `#printers` to `printers`.
 */
package views.html.pages.system.printing

import play.i18n.Messages
import com.draradex.core.helpers.Breadcrumbs
import views.html._


/**
 * Twirl template with two parameters, `Messages` and `Breadcrumbs`.
 */
object main extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template2[Messages,Breadcrumbs,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * `breadcrumbsLinks` is passed unchanged to `layouts.helpers.breadcrumbs`.
   */
  def apply/*1.2*/(messages: Messages, breadcrumbsLinks: Breadcrumbs):play.twirl.api.HtmlFormat.Appendable = {_display_ {

// Both tab panes are filled at once; only the `active` class on the jobs link and pane makes jobs
// the tab shown first.
Seq[Any](format.raw/*1.45*/("""


"""),format.raw/*4.1*/("""<section class="wrapper" id="PrintingCtrl">
	<div class="b-a padder">
		<div class="row">
			<div class="col-sm-8 m-b m-t">
				<span class="h3 font-thin"><i class="fa fa-print"></i> """),_display_(/*9.61*/messages/*9.69*/.at("system.printing.main.header")),format.raw/*9.102*/("""</span>
				"""),_display_(/*10.6*/layouts/*10.13*/.helpers.breadcrumbs(breadcrumbsLinks)),format.raw/*10.51*/("""
			"""),format.raw/*11.4*/("""</div>
		</div>
	</div>
	<section class="panel panel-default">
		<div class="table-responsive" id="growthrate">
			<ul class="nav nav-tabs m-b-n-xxs bg-light">
				<li class="active"><a href="#jobs" data-toggle="tab" class="m-l"><i class="fa fa-tasks"></i> """),_display_(/*17.99*/messages/*17.107*/.at("system.printing.main.panel.jobs")),format.raw/*17.145*/("""</a></li>
				<li><a href="#printers" data-toggle="tab"><i class="fa fa-bars"></i> """),_display_(/*18.75*/messages/*18.83*/.at("system.printing.main.panel.printers")),format.raw/*18.125*/("""</a></li>
				"""),format.raw/*19.5*/("""
			"""),format.raw/*20.4*/("""</ul>
			<div class="tab-content">
				<div class="tab-pane wrapper-lg active" id="jobs">"""),_display_(/*22.59*/jobs(messages)),format.raw/*22.65*/("""</div>
				<div class="tab-pane wrapper-lg" id="printers">"""),_display_(/*23.53*/printers(messages)),format.raw/*23.63*/("""</div>
				"""),format.raw/*24.5*/("""
			"""),format.raw/*25.4*/("""</div>
		</div>
	</section>
</section>
"""))}
  }
  
  // Implements `Template2.render` by delegating to `apply`.
  def render(messages:Messages,breadcrumbsLinks:Breadcrumbs): play.twirl.api.HtmlFormat.Appendable = apply(messages,breadcrumbsLinks)
  
  // Two-argument function form of the template, also delegating to `apply`.
  def f:((Messages,Breadcrumbs) => play.twirl.api.HtmlFormat.Appendable) = (messages,breadcrumbsLinks) => apply(messages,breadcrumbsLinks)
  
  // Returns this template object itself, typed as its singleton type.
  def ref: this.type = this

}
