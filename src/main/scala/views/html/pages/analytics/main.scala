/*
 * Wraps a page body in the analytics section layout. It writes a section whose id is the container
 * string, a header with the Analytics title and the breadcrumbs rendered from breadcrumbsLinks,
 * and then the supplied content.
 */
package views.html.pages.analytics

import com.draradex.core.helpers.Breadcrumbs
import views.html.layouts.helpers.breadcrumbs

object main extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template3[String,Breadcrumbs,play.twirl.api.Html,play.twirl.api.HtmlFormat.Appendable] {

  def apply/*1.2*/(container : String, breadcrumbsLinks: Breadcrumbs, content: play.twirl.api.Html):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// _display_ escapes the container string before it goes into the id attribute, while content,
// already Html, is appended without escaping, so any markup in it reaches the page as given.
Seq[Any](format.raw/*1.79*/("""
"""),format.raw/*2.1*/("""<section class="wrapper" id=""""),_display_(/*2.31*/container),format.raw/*2.40*/("""">
	<div class="b-a padder">
		<div class="row">
			<div class="col-sm-8 m-b m-t">
				<span class="h3 font-thin"><i class="i i-stats"></i> Analytics</span>
				"""),_display_(/*7.6*/breadcrumbs(breadcrumbsLinks)),format.raw/*7.34*/("""
			"""),format.raw/*8.4*/("""</div>
			<div class="col-sm-4 m-b m-t"></div>
		</div>
	</div>
	"""),_display_(/*12.3*/content),format.raw/*12.10*/("""
"""),format.raw/*13.1*/("""</section>"""))
      }
    }
  }

  // render and f pass their three arguments to apply unchanged and in the same order.
  def render(container:String,breadcrumbsLinks:Breadcrumbs,content:play.twirl.api.Html): play.twirl.api.HtmlFormat.Appendable = apply(container,breadcrumbsLinks,content)

  def f:((String,Breadcrumbs,play.twirl.api.Html) => play.twirl.api.HtmlFormat.Appendable) = (container,breadcrumbsLinks,content) => apply(container,breadcrumbsLinks,content)

  def ref: this.type = this

}
