/*
 * Renders a full-width section whose data-page attribute carries the page argument, wrapping an
 * iframe that loads the url argument at a fixed 900-pixel height. Callers use apply, render or the
 * function value f, and all three produce the same markup.
 */
package views.html.pages.suiteui

import scala._
import java.lang._

object main extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template3[String,String,String,play.twirl.api.HtmlFormat.Appendable] {

  def apply(container : String, page : String, url : String):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {

// The _display_ calls escape page and url as HTML, so quotes in either value cannot break out of
// their attribute.
Seq[Any](format.raw("""

"""),format.raw("""<section class="wrapper" id="SuiteUICtrl" data-page=""""),_display_(page),format.raw("""" style="padding:0 !important;width:100%;margin:0;">
	<!--<div class="ng-loader-wrap">
		<div class="ng-loader"></div>
	</div>-->
	<iframe class="builder" id="builderframe" src=""""),_display_(url),format.raw("""" frameBorder="0" style="padding-bottom:0;width:100%;height:900px"></iframe>
</section>"""))}
    }
  }

  // Template3 entry point that forwards unchanged to apply.
  def render(container:String,page:String,url:String): play.twirl.api.HtmlFormat.Appendable = apply(container,page,url)

  def f:((String,String,String) => play.twirl.api.HtmlFormat.Appendable) = (container,page,url) => apply(container,page,url)

  // Returns the singleton itself.
  def ref: this.type = this

}
