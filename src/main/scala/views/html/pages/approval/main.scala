/*
 * Wraps caller-supplied content in an approvals page frame. The frame has a section whose id is
 * the container string, a header with a localized title and breadcrumbs, an optional Release All
 * button, the content inside a panel, and two ng-template script blocks that hold modal markup.
 * apply joins raw markup with the rendered values into one HTML value, and render and f forward to
 * it.
 */
package views.html.pages.approval

import play.i18n._
import play.twirl.api.Html
import com.draradex.noms.app.htmhelper.HTMLHelper
import views.html.layouts.helpers.breadcrumbs

object main extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template5[Messages,String,com.draradex.core.helpers.Breadcrumbs,play.twirl.api.Html,Boolean,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * The container String goes through _display_, which HTML-escapes plain strings in HtmlFormat.
   * The content argument is already Html, so it is inserted as is.
   */
  def apply/*1.2*/(messages: Messages, container: String, breadcrumbsLinks: com.draradex.core.helpers.Breadcrumbs, content: Html, addBtn: Boolean):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// When addBtn is false the if adds nothing, so the right column stays empty. The modal templates
// are registered under the ids approvalRevModal.html and approvalDetailModal.html, after passing
// through HTMLHelper.compress.
Seq[Any](format.raw/*1.134*/("""
"""),format.raw("""<section class="wrapper" id=""""),_display_(/*2.31*/container),format.raw("""">
	<div class="b-a padder">
		<div class="row">
			<div class="col-sm-8 m-b m-t">
				<span class="h3 font-thin"><i class="fa fa-handshake-o"></i> """),_display_(/*5.67*/messages/*5.75*/.at("approval.main.header.name")),format.raw(""" """),format.raw("""</span>
				"""),_display_(/*6.6*/breadcrumbs(breadcrumbsLinks)),format.raw("""
			"""),format.raw("""</div>
			<div class="col-sm-4 m-b m-t">
				"""),_display_(/*9.6*/if(addBtn)/*9.16*/ {_display_(Seq[Any](format.raw("""
					"""),format.raw("""<button class="btn btn-primary btn-rounded pull-right" ng-click="releaseAll()"><i class="fa fa-bolt"></i> Release All</button>
				""")))}),format.raw("""
			"""),format.raw("""</div>
		</div>
	</div>
	<section class="panel panel-default">"""),_display_(/*13.39*/content),format.raw("""</section>
	
	<script type="text/ng-template" id="approvalRevModal.html">"""),_display_(/*15.61*/HTMLHelper/*15.71*/.compress(approvalReviewModal())),format.raw("""</script>
	<script type="text/ng-template" id="approvalDetailModal.html">"""),_display_(/*16.64*/HTMLHelper/*16.74*/.compress(approvalDetailModal())),format.raw("""</script>
</section>"""))
      }
    }
  }

  def render(messages:Messages,container:String,breadcrumbsLinks:com.draradex.core.helpers.Breadcrumbs,content:Html,addBtn:Boolean): play.twirl.api.HtmlFormat.Appendable = apply(messages,container,breadcrumbsLinks,content,addBtn)

  def f:((Messages,String,com.draradex.core.helpers.Breadcrumbs,Html,Boolean) => play.twirl.api.HtmlFormat.Appendable) = (messages,container,breadcrumbsLinks,content,addBtn) => apply(messages,container,breadcrumbsLinks,content,addBtn)

  def ref: this.type = this

}
