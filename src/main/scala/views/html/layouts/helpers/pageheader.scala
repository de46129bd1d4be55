/*
 * Builds the page header HTML: a title, a breadcrumb trail built from the given Breadcrumbs,
 * caller-supplied button markup, and an optional search form whose input and Go button carry
 * AngularJS bindings. apply produces the markup, and render, f and ref expose the same output
 * through the Template4 interface.
 */
package views.html.layouts.helpers

import com.draradex.core.helpers.Breadcrumbs
import play.twirl.api.{BaseScalaTemplate, Format, HtmlFormat, Template4}

object pageheader extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](HtmlFormat) with Template4[String,Breadcrumbs,play.twirl.api.Html,Boolean,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * The String title is HTML-escaped when displayed, but otherButtons is already Html and is
   * appended unchanged. When searchBtn is false the if yields nothing, so the header closes right
   * after the buttons.
   */
  def apply(title: String, breadcrumbsLinks: Breadcrumbs, otherButtons: play.twirl.api.Html, searchBtn: Boolean) = {

    _display_(Seq[Any](format.raw("""

"""),format.raw("""<header class="header bg-light lt b-b b-light">
	<p class="h3 font-thin pull-left m-r m-b-sm">"""),_display_(/*7.47*/title),format.raw("""</p>
	<div class="pull-left" style="margin-top:10px;">"""),_display_(/*8.50*/breadcrumbs(breadcrumbsLinks)),format.raw("""</div>
	"""),_display_(/*9.3*/otherButtons),format.raw("""
	
"""),_display_(/*11.2*/if(searchBtn)/*11.15*/ {_display_(Seq[Any](format.raw("""
	"""),format.raw("""<form method="post" class="m-t-sm pull-right pull-none-xs input-s-lg m-b-sm">
		<div class="input-group">
			<input type="text" id="address" ng-model="search" name="address" class="input-sm form-control" placeholder="Search" />
			<span class="input-group-btn"><button class="btn btn-sm btn-default" ng-click="update()">Go!</button></span>
		</div>
	</form>
""")))}),format.raw("""
"""),format.raw("""</header>""")))
  }

  /**
   * Gives the same result as apply, under the name the Template4 interface expects.
   */
  def render(title:String,breadcrumbsLinks:Breadcrumbs,otherButtons:play.twirl.api.Html,searchBtn:Boolean): play.twirl.api.HtmlFormat.Appendable = apply(title, breadcrumbsLinks, otherButtons, searchBtn)

  /**
   * Wraps apply as a four-argument function so the template can be passed around as a value.
   */
  def f:((String,Breadcrumbs,play.twirl.api.Html,Boolean) => play.twirl.api.HtmlFormat.Appendable) = (title,breadcrumbsLinks,otherButtons,searchBtn) => apply(title,breadcrumbsLinks,otherButtons,searchBtn)

  def ref: this.type = this

}
