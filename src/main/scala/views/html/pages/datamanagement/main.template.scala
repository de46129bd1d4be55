/*
 * Renders the Data Management page as one HTML fragment: a header with the breadcrumb trail, then
 * a strip of four tabs, each of whose panes embeds the output of another template. Tab state lives
 * in the browser. Each tab's ng-class and its pane's ng-class both test the AngularJS scope value
 * optab, and clicking a tab passes a route URL built on the server to the scope's opentab
 * function. The Messages argument is passed on to three of the embedded templates; the migration
 * pane is rendered without it.
 */
package views.html.pages.datamanagement

import play.i18n._
import play.twirl.api.{BaseScalaTemplate, Format}
import controllers.routes
import views.html.layouts.helpers.breadcrumbs

import com.draradex.core.helpers.Breadcrumbs
/**
 * Two-argument Twirl template object; apply, render and f all return the same HTML for the same
 * arguments.
 */
object main extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[Messages,Breadcrumbs,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Each tab's anchor href must match the id of its pane for the Bootstrap data-toggle to work:
   * import uses #global, migration uses #sysdefs, deletetable uses #inputservers and files uses
   * #files. Renaming only one side of a pair breaks switching to that tab.
   */
  def apply(messages: Messages, breadcrumbsLinks: Breadcrumbs):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Literal braces are written as separate raw fragments so that AngularJS object expressions such
// as {'active': optab == 'import'} reach the output unchanged. Each route URL is placed inside the
// quotes of opentab('...').
Seq[Any](format.raw("""

"""),format.raw("""<section class="wrapper" id="DataManagementCtrl">
	<div class="b-a padder">
		<div class="row">
			<div class="col-sm-8 m-b m-t">
				<span class="h3 font-thin"><i class="i i-settings"></i> Data Management</span>
				"""),_display_(breadcrumbs(breadcrumbsLinks)),format.raw("""
			"""),format.raw("""</div>
		</div>
	</div>
	<section class="panel panel-default">
		<div class="table-responsive" id="growthrate">
			<ul class="nav nav-tabs m-b-n-xxs bg-light">
				<li ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == 'import'"""),format.raw("""}"""),format.raw(""""><a href="#global" data-toggle="tab" class="m-l" ng-click="opentab('"""),_display_(routes.DataManagement.datamanagement("import")),format.raw("""')"><i class="fa fa-globe"></i> Import Data</a></li>
				<li ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == 'migration'"""),format.raw("""}"""),format.raw(""""><a href="#sysdefs" data-toggle="tab" ng-click="opentab('"""),_display_(routes.DataManagement.datamanagement("migration")),format.raw("""')"><i class="fa fa-building-o"></i> Data Migration</a></li>
				<li ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == 'deletetable'"""),format.raw("""}"""),format.raw(""""><a href="#inputservers" data-toggle="tab" ng-click="opentab('"""),_display_(routes.DataManagement.datamanagement("deletetable")),format.raw("""')"><i class="fa fa-trash"></i> Delete Table</a></li>
				<li ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == 'files'"""),format.raw("""}"""),format.raw(""""><a href="#files" data-toggle="tab" ng-click="opentab('"""),_display_(routes.DataManagement.datamanagement("files")),format.raw("""')"><i class="fa fa-file"></i> Files</a></li>
			</ul>
			<div class="tab-content">
				<div class="tab-pane wrapper-lg" id="global" ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == 'import'"""),format.raw("""}"""),format.raw("""" >"""),_display_(importData(messages)),format.raw("""</div>
				<div class="tab-pane wrapper-lg" id="sysdefs" ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == 'migration'"""),format.raw("""}"""),format.raw("""">"""),_display_(migration()),format.raw("""</div>
				<div class="tab-pane wrapper-lg" id="inputservers" ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == 'deletetable'"""),format.raw("""}"""),format.raw("""">"""),_display_(deleteAll(messages)),format.raw("""</div>
				<div class="tab-pane wrapper-lg" id="files" ng-class=""""),format.raw("""{"""),format.raw("""'active': optab == 'files'"""),format.raw("""}"""),format.raw("""">"""),_display_(files(messages)),format.raw("""</div>
			</div>
		</div>
	</section>
</section>



"""))
      }
    }
  }

  // Delegates to apply with the same two arguments.
  def render(messages:Messages,breadcrumbsLinks:Breadcrumbs): play.twirl.api.HtmlFormat.Appendable = apply(messages,breadcrumbsLinks)

  // Exposes apply as a two-argument function value.
  def f:((Messages,Breadcrumbs) => play.twirl.api.HtmlFormat.Appendable) = (messages,breadcrumbsLinks) => apply(messages,breadcrumbsLinks)

  // Returns this same object.
  def ref: this.type = this

}
