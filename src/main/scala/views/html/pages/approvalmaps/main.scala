/*
 * Renders the page frame for approval maps. It outputs a section whose id is the given container
 * string, a localized title followed by the breadcrumb trail, and a new-map button wired to the
 * client-side createMap handler. The caller's content is placed inside a panel below these.
 */
package views.html.pages.approvalmaps

import play.i18n._
import play.twirl.api.Html
import scala.collection.JavaConverters._
import views.html.layouts.helpers.breadcrumbs

/**
 * Four-argument template; parameters are taken in the order messages, container, breadcrumbs,
 * content, and render and f keep that same order.
 */
object main extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template4[Messages,String,com.draradex.core.helpers.Breadcrumbs,Html,play.twirl.api.HtmlFormat.Appendable] {

  def apply/*1.2*/(messages:Messages, container: String, breadcrumbsLinks: com.draradex.core.helpers.Breadcrumbs, content: Html):play.twirl.api.HtmlFormat.Appendable = {_display_ {

// container is a plain String, so _display_ escapes it inside the id attribute, while content is
// already Html and is inserted as-is. breadcrumbs(breadcrumbsLinks) is called here, and its
// returned HTML is spliced in right after the title.
Seq[Any](format.raw/*1.81*/("""
"""),format.raw/*3.1*/("""<section class="wrapper" id=""""),_display_(/*3.31*/container),format.raw/*3.40*/("""">
	<div class="b-a padder">
		<div class="row">
			<div class="col-sm-8 m-b m-t">
				<span class="h3 font-thin"><i class="i i-arrow-left3"></i> """),_display_(/*6.66*/messages/*6.74*/.at("approval.map.name")),format.raw/*6.98*/("""</span>
				"""),_display_(/*7.6*/breadcrumbs(breadcrumbsLinks)),format.raw/*7.35*/("""
			"""),format.raw/*8.4*/("""</div>
			<div class="col-sm-4 m-b m-t">
				<a ng-click="createMap()" class="btn btn-default btn-rounded pull-right" style="margin:0 5px 0 5px;"><i class="fa fa-plus"></i> """),_display_(/*10.100*/messages/*10.108*/.at("approval.map.newmap")),format.raw/*10.134*/("""</a>
			</div>
		</div>
	</div>
	<section class="panel panel-default">"""),_display_(/*14.40*/content),format.raw/*14.47*/("""</section>
</section>"""))}
  }

  def render(messages:Messages,container:String,breadcrumbsLinks:com.draradex.core.helpers.Breadcrumbs,content:Html): play.twirl.api.HtmlFormat.Appendable = apply(messages,container,breadcrumbsLinks,content)

  def f:((Messages,String,com.draradex.core.helpers.Breadcrumbs,Html) => play.twirl.api.HtmlFormat.Appendable) = (messages,container,breadcrumbsLinks,content) => apply(messages,container,breadcrumbsLinks,content)

  def ref: this.type = this

}
