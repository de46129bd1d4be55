package views.html.pages.help

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import controllers.routes

/**
 * The help page: one manual (a PDF from the static files, public/manuals) shown in the page, with
 * a link that opens it on its own.
 */
object manualpage extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template2[String,String,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * container is the id of the outer section; manualfile is the manual's file name (for example
   * "user.pdf"), looked up under manuals/ in the static files. Both are Strings and are
   * HTML-escaped on output. The static files route refuses paths that leave the public folder.
   */
  def apply(container: String, manualfile: String):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {

def manualUrl = {{routes.Assets.versioned("manuals/" + manualfile).url}};

Seq[Any](format.raw("""
"""),format.raw("""<section class="wrapper" id=""""),_display_(container),format.raw("""">
	<div class="b-a padder">
		<div class="row">
			<div class="col-sm-8 m-b m-t">
				<span class="h3 font-thin"><i class="i i-support"></i> Help</span>
			</div>
			<div class="col-sm-4 m-b m-t">
				<a class="btn btn-default btn-rounded pull-right" target="_blank" href=""""),_display_(manualUrl),format.raw(""""><i class="fa fa-external-link"></i> Open Manual</a>
			</div>
		</div>
	</div>
	<section class="panel panel-default">
		<object class="manual-pdf" data=""""),_display_(manualUrl),format.raw("""" type="application/pdf" width="100%" style="height:80vh;">
			<p class="wrapper">This browser cannot show the manual here. <a target="_blank" href=""""),_display_(manualUrl),format.raw("""">Download """),_display_(manualfile),format.raw("""</a></p>
		</object>
	</section>
</section>"""))
      }
    }
  }

  def render(container:String,manualfile:String): play.twirl.api.HtmlFormat.Appendable = apply(container,manualfile)

  def f:((String,String) => play.twirl.api.HtmlFormat.Appendable) = (container,manualfile) => apply(container,manualfile)

  def ref: this.type = this

}
