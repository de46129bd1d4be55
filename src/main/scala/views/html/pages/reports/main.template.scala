/*
 * Renders the page shell for the reports section: an outer section whose id is the given
 * container, an optional header band with title, breadcrumbs and import and upload buttons, then
 * the supplied content wrapped in a panel. apply builds the markup, render and f forward to it,
 * and ref returns the object itself.
 */
package views.html.pages.reports

import com.draradex.core.helpers.Breadcrumbs
import play.twirl.api.Html
import views.html.layouts.helpers.breadcrumbs

object main extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable, play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template5[String, Breadcrumbs, Html, Boolean, Boolean, play.twirl.api.HtmlFormat.Appendable] {

  def apply(container: String, breadcrumbsLinks: Breadcrumbs, content: Html, topbar: Boolean, importBtn: Boolean):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {

        // The header is emitted only when topbar is true, and the two buttons only when importBtn
        // is also true, so importBtn has no effect while topbar is false. container passes through
        // _display_ as a String and is escaped, while content is Html and is inserted as is. The
        // buttons call import() and uploadRep() through ng-click, so the enclosing scope must
        // define both.
        Seq[Any](format.raw("\r\n\r\n\r\n"),format.raw("<section class=\"wrapper\" id=\""),_display_(container),format.raw("\" style=\"padding-bottom:0;\">\r\n"),_display_(if(topbar) {_display_(Seq[Any](format.raw("\r\n\t"),format.raw("<div class=\"b-a padder\">\r\n\t\t<div class=\"row\">\r\n\t\t\t<div class=\"col-sm-8 m-b m-t\">\r\n\t\t\t\t<span class=\"h3 font-thin\"><i class=\"i i-stack\"></i> Output Reports</span>\r\n\t\t\t\t<br/>\r\n\t\t\t\t<small>List of reports that have been printed before from your ERP, CRM and other systems, you can manage the defaults, configurations and designs from here.</small>\r\n\t\t\t\t"),_display_(breadcrumbs(breadcrumbsLinks)),format.raw("\r\n\t\t\t"),format.raw("</div>\r\n\t\t\t<div class=\"col-sm-4 m-b m-t\">\r\n\t\t\t"),_display_(if(importBtn) {_display_(Seq[Any](format.raw("\r\n\t\t\t\t"),format.raw("<button class=\"btn btn-default btn-rounded pull-right\" ng-click=\"import()\"><i class=\"glyphicon glyphicon-import\"></i> Import Report/Run</button>\r\n\t\t\t\t<button class=\"btn btn-default btn-rounded pull-right\" ng-click=\"uploadRep()\"><i class=\"fa fa-upload\"></i> Upload Report</button>\r\n\t\t\t")))}),format.raw("\r\n\t\t\t"),format.raw("</div>\r\n\t\t</div>\r\n\t</div>\r\n")))}),format.raw("\r\n\t"),format.raw("<section class=\"panel panel-default\" style=\"margin-bottom:0;\">"),_display_(content),format.raw("</section>\r\n</section>"))
      }
    }
  }

  def render(container:String,breadcrumbsLinks:Breadcrumbs,content:Html,topbar:Boolean,importBtn:Boolean): play.twirl.api.HtmlFormat.Appendable = apply(container,breadcrumbsLinks,content,topbar,importBtn)

  def f:((String,Breadcrumbs,Html,Boolean,Boolean) => play.twirl.api.HtmlFormat.Appendable) = (container,breadcrumbsLinks,content,topbar,importBtn) => apply(container,breadcrumbsLinks,content,topbar,importBtn)

  def ref: this.type = this

}
