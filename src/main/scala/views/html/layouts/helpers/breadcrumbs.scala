/*
 * Renders a Breadcrumbs value through Twirl as a ul of li items. apply walks the links by index:
 * the last entry is shown as plain text without a link, and every earlier entry becomes an anchor.
 * render and f delegate to apply, and ref returns the object.
 */
package views.html.layouts.helpers

import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import com.draradex.core.helpers.Breadcrumbs
import scala.collection.JavaConverters._
import play.core.j.PlayMagicForJava._

object breadcrumbs extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Breadcrumbs,play.twirl.api.HtmlFormat.Appendable] {

  def apply(breadcrumbs: Breadcrumbs):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


Seq[Any](format.raw("""
"""),format.raw("""<ul class="breadcrumb">
"""),_display_(for(index <- (0 until breadcrumbs.links.size()) ) yield {_display_(Seq[Any](format.raw("""
	"""),_display_(if(index+1 == breadcrumbs.links.size()){_display_(Seq[Any](format.raw("""
		"""),format.raw("""<li><i class="i i-"""),_display_(breadcrumbs.links(index).icon),format.raw(""" """),format.raw("""icon"></i> """),_display_(breadcrumbs.links(index).name),format.raw("""</li>
	""")))}else{_display_(Seq[Any](format.raw("""
		"""),_display_(if(breadcrumbs.links(index).url == "#"){_display_(Seq[Any](format.raw("""
			"""),format.raw("""<li><a title=""""),_display_(breadcrumbs.links(index).title),format.raw("""" ng-href=""""),_display_(breadcrumbs.links(index).extra),format.raw("""""><i class="i i-"""),_display_(breadcrumbs.links(index).icon),format.raw(""" """),format.raw("""icon"></i> """),_display_(breadcrumbs.links(index).name),format.raw("""</a></li>
		""")))}else{_display_(Seq[Any](format.raw("""
			"""),format.raw("""<li><a title=""""),_display_(breadcrumbs.links(index).title),format.raw("""" """),_display_(breadcrumbs.links(index).extra),format.raw(""" """),format.raw("""href=""""),_display_(breadcrumbs.links(index).url),format.raw("""""><i class="i i-"""),_display_(breadcrumbs.links(index).icon),format.raw(""" """),format.raw("""icon"></i> """),_display_(breadcrumbs.links(index).name),format.raw("""</a></li>
		""")))}),format.raw("""
	""")))}),format.raw("""
""")))}),format.raw("""
"""),format.raw("""</ul>"""))
      }
    }
  }

  def render(breadcrumbs:Breadcrumbs): play.twirl.api.HtmlFormat.Appendable = apply(breadcrumbs)

  def f:((Breadcrumbs) => play.twirl.api.HtmlFormat.Appendable) = (breadcrumbs) => apply(breadcrumbs)

  def ref: this.type = this

}
