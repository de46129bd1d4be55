package views.html.pages.approvalusermaps

import play.i18n._
import play.twirl.api.Html
import scala.collection.JavaConverters._
import views.html.layouts.helpers.breadcrumbs

/**
 * Page frame for the approval user maps (which approval map applies to a buyer in a company). It
 * wraps caller-supplied content in a panel below the title, breadcrumbs and new-user-map button.
 */
object main extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template4[Messages,String,com.draradex.core.helpers.Breadcrumbs,Html,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * container becomes the section id and is HTML-escaped as text. content is Html and is inserted
   * as markup without escaping. createUserMap() is only a client binding and is not resolved here.
   */
  def apply(messages:Messages, container: String, breadcrumbsLinks: com.draradex.core.helpers.Breadcrumbs, content: Html):play.twirl.api.HtmlFormat.Appendable = {_display_ {

Seq[Any](format.raw("""
"""),format.raw("""<section class="wrapper" id=""""),_display_(container),format.raw("""">
	<div class="b-a padder">
		<div class="row">
			<div class="col-sm-8 m-b m-t">
				<span class="h3 font-thin"><i class="i i-arrow-left3"></i> """),_display_(messages.at("approval.usermap.name")),format.raw("""</span>
				"""),_display_(breadcrumbs(breadcrumbsLinks)),format.raw("""
			"""),format.raw("""</div>
			<div class="col-sm-4 m-b m-t">
				<a ng-click="createUserMap()" class="btn btn-default btn-rounded pull-right" style="margin:0 5px 0 5px;"><i class="fa fa-plus"></i> """),_display_(messages.at("approval.usermap.newmap")),format.raw("""</a>
			</div>
		</div>
	</div>
	<section class="panel panel-default">"""),_display_(content),format.raw("""</section>
</section>"""))}
  }

  // Same output as apply, with the same four arguments in the same order.
  def render(messages:Messages,container:String,breadcrumbsLinks:com.draradex.core.helpers.Breadcrumbs,content:Html): play.twirl.api.HtmlFormat.Appendable = apply(messages,container,breadcrumbsLinks,content)

  // Four-argument function form of apply.
  def f:((Messages,String,com.draradex.core.helpers.Breadcrumbs,Html) => play.twirl.api.HtmlFormat.Appendable) = (messages,container,breadcrumbsLinks,content) => apply(messages,container,breadcrumbsLinks,content)

  // Returns this singleton.
  def ref: this.type = this

}
