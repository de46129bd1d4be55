/*
 * Renders a fixed right-hand sidebar as HTML: a panel of four suggested clubs, each with a round
 * avatar and a coloured status dot, and a collapsible news panel with three articles and a count
 * badge. The only values worked out at render time are the four avatar URLs, which come from
 * routes.Assets.versioned. apply builds the output, and render and f both forward to apply, so all
 * three give the same HTML for the same Messages.
 */
package views.html.layouts

import play.twirl.api.TwirlFeatureImports._
import play.twirl.api.TwirlHelperImports._
import controllers._
import scala.collection.JavaConverters._
import play.core.j.PlayFormsMagicForJava._
import play.i18n.Messages

/**
 * Singleton template bound to HtmlFormat, so raw text is appended as it stands and values passed
 * through _display_ become Appendable output; Template1 fixes the single Messages parameter and
 * the Appendable result.
 */
object rightbar extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the sidebar by joining literal chunks and asset calls in document order. Each img src
   * attribute opens its quote at the end of one raw chunk and closes it at the start of the next,
   * so an edit to the markup must keep those quote pairs balanced.
   */
  def apply/*1.2*/(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    // _display_ folds the Seq below into one Appendable, keeping element order.
    _display_ {
      {


// The sequence alternates raw HTML with four _display_(routes.Assets.versioned(...)) calls, for
// img/a1.png through img/a4.png. The raw strings are appended without escaping, while the URL
// values go through the HtmlFormat display path. For example, the first raw chunk ends at src=" ,
// the versioned URL for img/a1.png follows, and the next chunk begins with the closing quote.
Seq[Any](format.raw/*1.21*/("""
"""),format.raw/*12.1*/("""<div class="wrapper dker" id="aside">
	<section class="panel panel-success portlet-item">
		<header class="panel-heading">Suggested Clubs</header>
		<ul class="list-group alt">
			<li class="list-group-item">
				<div class="media">
					<span class="pull-left thumb-sm"><img src=""""),_display_(routes.Assets.versioned("img/a1.png")),format.raw/*19.72*/(""""
						alt="Riley said" class="img-circle"></span>
					<div class="pull-right text-success m-t-sm">
						<i class="fa fa-circle"></i>
					</div>
					<div class="media-body">
						<div>
							<a href="#">Avery Lane</a>
						</div>
						<small class="text-muted">about 2 minutes ago</small>
					</div>
				</div>
			</li>
			<li class="list-group-item">
				<div class="media">
					<span class="pull-left thumb-sm"><img src=""""),_display_(routes.Assets.versioned("img/a2.png")),format.raw/*36.72*/(""""
						alt="Riley said" class="img-circle"></span>
					<div class="pull-right text-muted m-t-sm">
						<i class="fa fa-circle"></i>
					</div>
					<div class="media-body">
						<div>
							<a href="#">Morgan Reed</a>
						</div>
						<small class="text-muted">about 2 hours ago</small>
					</div>
				</div>
			</li>
			<li class="list-group-item">
				<div class="media">
					<span class="pull-left thumb-sm"><img src=""""),_display_(routes.Assets.versioned("img/a3.png")),format.raw/*53.72*/(""""
						alt="Riley said" class="img-circle"></span>
					<div class="pull-right text-warning m-t-sm">
						<i class="fa fa-circle"></i>
					</div>
					<div class="media-body">
						<div>
							<a href="#">Casey Hill</a>
						</div>
						<small class="text-muted">3 days ago</small>
					</div>
				</div>
			</li>
			<li class="list-group-item">
				<div class="media">
					<span class="pull-left thumb-sm"><img src=""""),_display_(routes.Assets.versioned("img/a4.png")),format.raw/*70.72*/(""""
						alt="Riley said" class="img-circle"></span>
					<div class="pull-right text-danger m-t-sm">
						<i class="fa fa-circle"></i>
					</div>
					<div class="media-body">
						<div>
							<a href="#">Jordan Vale</a>
						</div>
						<small class="text-muted">about 2 minutes ago</small>
					</div>
				</div>
			</li>
		</ul>
	</section>
	<section class="panel panel-default portlet-item">
		<header class="panel-heading">
			<ul class="nav nav-pills pull-right">
				<li><a href="#" class="panel-toggle text-muted"><i
						class="fa fa-caret-down text-active"></i><i
						class="fa fa-caret-up text"></i></a></li>
			</ul>
			News In Network<span class="badge bg-info">32</span>
		</header>
		<section class="panel-body">
			<article class="media">
				<div class="pull-left">
					<span class="fa-stack fa-lg"> <i
						class="fa fa-circle fa-stack-2x"></i> <i
						class="fa fa-bold fa-stack-1x text-white"></i>
					</span>
				</div>
				<div class="media-body">
					<a href="#" class="h4">Bootstrap 3: What you need to know</a> <small
						class="block m-t-xs">Sleek, intuitive, and powerful
						mobile-first front-end framework for faster and easier web
						development.</small> <em class="text-xs">Posted on <span
						class="text-danger">Feb 23, 2013</span></em>
				</div>
			</article>
			<div class="line pull-in"></div>
			<article class="media">
				<div class="pull-left">
					<span class="fa-stack fa-lg"> <i
						class="fa fa-circle fa-stack-2x text-info"></i> <i
						class="fa fa-file-o fa-stack-1x text-white"></i>
					</span>
				</div>
				<div class="media-body">
					<a href="#" class="h4">Bootstrap documents</a> <small
						class="block m-t-xs">There are a few easy ways to quickly
						get started with Bootstrap, each one appealing to a different
						skill level and use case. Read through to see what suits your
						particular needs.</small> <em class="text-xs">Posted on <span
						class="text-danger">Feb 12, 2013</span></em>
				</div>
			</article>
			<div class="line pull-in"></div>
			<article class="media">
				<div class="pull-left">
					<span class="fa-stack fa-lg"> <i
						class="fa fa-circle fa-stack-2x icon-muted"></i> <i
						class="fa fa-mobile fa-stack-1x text-white"></i>
					</span>
				</div>
				<div class="media-body">
					<a href="#" class="h4 text-success">Mobile first html/css
						framework</a> <small class="block m-t-xs">Bootstrap, Ratchet</small> <em
						class="text-xs">Posted on <span class="text-danger">Feb
							05, 2013</span></em>
				</div>
			</article>
		</section>
	</section>
</div>"""))
      }
    }
  }

  // Returns exactly what apply returns for the same Messages.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Function-value form of apply, for places that expect a Messages => Appendable; each call goes
  // straight to apply.
  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns this singleton with its precise singleton type, so callers can reach the template
  // object itself.
  def ref: this.type = this

}
