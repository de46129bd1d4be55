/*
 * Builds the HTML for a modal dialog that shows one stored file's details, a preview area and
 * print, download and cancel controls. On the server, only the localized labels from the given
 * Messages and the date format from AppConfig are filled in. Every `{{...}}` expression and `ng-*`
 * attribute passes through as text, for AngularJS to evaluate in the browser against a scope that
 * provides storedfile, filecontent, imgprev, printfile() and cancel(). render and f both delegate
 * to apply, so each entry point yields the same markup.
 */
package views.html.pages.datamanagement

import com.draradex.core.helpers.AppConfig.htmldisplaydate

/**
 * A singleton HTML template with one Messages parameter: the Template1 mixin fixes its arity, and
 * HtmlFormat makes inserted values HTML-escaped while raw pieces pass unchanged.
 */
object ViewFileModal extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[play.i18n.Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Messages is the Java i18n API, so each label comes from messages.at(key, args...) in the
   * caller's language; the output holds no file data of its own.
   */
  def apply/*1.2*/(messages: play.i18n.Messages):play.twirl.api.HtmlFormat.Appendable = {
    // _display_ joins the Seq of raw and displayed pieces, in order, into one
    // HtmlFormat.Appendable.
    _display_ {
      
// Each `{` and `}` is emitted as its own raw piece, so the page receives literal
// `{{storedfile.id}}` style expressions that Angular binds later.
Seq(format.raw/*1.22*/("""

"""),format.raw/*3.1*/("""<div class="modal-header">
	<h3 class="modal-title"><i class="fa """),format.raw/*4.39*/("""{"""),format.raw/*4.40*/("""{"""),format.raw/*4.42*/("""storedfile.icon"""),format.raw/*4.57*/("""}"""),format.raw/*4.58*/("""}"""),format.raw/*4.60*/(""""></i> """),_display_(/*4.69*/messages/*4.77*/.at("files.view.panel.header", "{{storedfile.id}}")),format.raw/*4.128*/("""</h3>
</div>

<div class="modal-body" style="overflow-y:scroll">
	<h4>"""),_display_(/*8.7*/messages/*8.15*/.at("files.view.header")),format.raw/*8.39*/("""</h4>
	<div class="row">
		<dl class="dl-horizontal col-sm-6">
			<dt>"""),_display_(/*11.8*/messages/*11.16*/.at("files.view.id")),format.raw/*11.36*/(""": </dt>
			<dd>"""),format.raw/*12.9*/("""{"""),format.raw/*12.10*/("""{"""),format.raw/*12.12*/("""storedfile.id"""),format.raw/*12.25*/("""}"""),format.raw/*12.26*/("""}"""),format.raw/*12.28*/("""</dd>
			
			<dt>"""),_display_(/*14.8*/messages/*14.16*/.at("files.view.name")),format.raw/*14.38*/(""": </dt>
			<dd style="word-break:break-word;">"""),format.raw/*15.39*/("""{"""),format.raw/*15.40*/("""{"""),format.raw/*15.42*/("""storedfile.filename"""),format.raw/*15.61*/("""}"""),format.raw/*15.62*/("""}"""),format.raw/*15.64*/("""</dd>
			
			<dt>"""),_display_(/*17.8*/messages/*17.16*/.at("files.view.extension")),format.raw/*17.43*/(""": </dt>
			<dd>"""),format.raw/*18.9*/("""{"""),format.raw/*18.10*/("""{"""),format.raw/*18.12*/("""storedfile.ext"""),format.raw/*18.26*/("""}"""),format.raw/*18.27*/("""}"""),format.raw/*18.29*/("""</dd>
			
			<dt>"""),_display_(/*20.8*/messages/*20.16*/.at("global.size")),format.raw/*20.34*/(""": </dt>
			<dd>"""),format.raw/*21.9*/("""{"""),format.raw/*21.10*/("""{"""),format.raw/*21.12*/("""storedfile.data.filesize"""),format.raw/*21.36*/("""}"""),format.raw/*21.37*/("""}"""),format.raw/*21.39*/("""</dd>
			
			<dt ng-show="storedfile.thumbnail != null">"""),_display_(/*23.48*/messages/*23.56*/.at("files.view.thumbnail")),format.raw/*23.83*/(""":</dt>
			<dd ng-show="storedfile.thumbnail != null"><img style="max-width:120px;" ng-show="storedfile.thumbnail != null" ng-src=""""),format.raw/*24.109*/("""{"""),format.raw/*24.110*/("""{"""),format.raw/*24.112*/("""storedfile.thumbnail"""),format.raw/*24.132*/("""}"""),format.raw/*24.133*/("""}"""),format.raw/*24.135*/("""" /></dd>
			
			<dt>"""),_display_(/*26.8*/messages/*26.16*/.at("files.view.data")),format.raw/*26.38*/(""": </dt>
			<dd>"""),format.raw/*27.9*/("""{"""),format.raw/*27.10*/("""{"""),format.raw/*27.12*/("""storedfile.data | json"""),format.raw/*27.34*/("""}"""),format.raw/*27.35*/("""}"""),format.raw/*27.37*/("""</dd>
		</dl>
		<dl class="dl-horizontal col-sm-6">
			<dt>"""),_display_(/*30.8*/messages/*30.16*/.at("files.view.comment")),format.raw/*30.41*/(""": </dt>
			<dd>"""),format.raw/*31.9*/("""{"""),format.raw/*31.10*/("""{"""),format.raw/*31.12*/("""storedfile.comment"""),format.raw/*31.30*/("""}"""),format.raw/*31.31*/("""}"""),format.raw/*31.33*/("""</dd>
			
			<dt>"""),_display_(/*33.8*/messages/*33.16*/.at("files.view.library")),format.raw/*33.41*/(""": </dt>
			<dd>"""),format.raw/*34.9*/("""{"""),format.raw/*34.10*/("""{"""),format.raw/*34.12*/("""storedfile.lib"""),format.raw/*34.26*/("""}"""),format.raw/*34.27*/("""}"""),format.raw/*34.29*/("""</dd>
			
			<dt>"""),_display_(/*36.8*/messages/*36.16*/.at("files.view.label")),format.raw/*36.39*/(""": </dt>
			<dd><span class="badge">"""),format.raw/*37.28*/("""{"""),format.raw/*37.29*/("""{"""),format.raw/*37.31*/("""storedfile.label"""),format.raw/*37.47*/("""}"""),format.raw/*37.48*/("""}"""),format.raw/*37.50*/("""</span></dd>
			
			<dt>"""),_display_(/*39.8*/messages/*39.16*/.at("files.view.download")),format.raw/*39.42*/(""": </dt>
			<dd>
				<a class="btn btn-info btn-xs" target="_blank" ng-href=""""),format.raw/*41.62*/("""{"""),format.raw/*41.63*/("""{"""),format.raw/*41.65*/("""storedfile.url"""),format.raw/*41.79*/("""}"""),format.raw/*41.80*/("""}"""),format.raw/*41.82*/(""""><i class="glyphicon glyphicon-download"></i> Download</a>
				<button class="btn btn-xs" ng-click="printfile()" ng-class=""""),format.raw/*42.66*/("""{"""),format.raw/*42.67*/("""'disabled': storedfile.data.printable != true"""),format.raw/*42.113*/("""}"""),format.raw/*42.114*/(""""><i class="glyphicon glyphicon-print"></i> """),_display_(/*43.48*/messages/*43.56*/.at("global.button.print")),format.raw/*43.82*/("""</button>
			</dd>
			
			<dt>"""),_display_(/*47.8*/messages/*47.16*/.at("global.created")),format.raw/*47.37*/(""": </dt>
			<dd>"""),format.raw/*48.9*/("""{"""),format.raw/*48.10*/("""{"""),format.raw/*48.12*/("""storedfile.created | date:'"""),_display_(/*48.39*/htmldisplaydate),format.raw/*48.53*/("""'"""),format.raw/*48.54*/("""}"""),format.raw/*48.56*/("""}"""),format.raw/*48.58*/("""</dd>
			
			<dt>"""),_display_(/*50.8*/messages/*50.16*/.at("global.updated")),format.raw/*50.37*/(""": </dt>
			<dd>"""),format.raw/*51.9*/("""{"""),format.raw/*51.10*/("""{"""),format.raw/*51.12*/("""storedfile.updated | date:'"""),_display_(/*51.39*/htmldisplaydate),format.raw/*51.53*/("""'"""),format.raw/*51.54*/("""}"""),format.raw/*51.56*/("""}"""),format.raw/*51.58*/("""</dd>
		</dl>
	</div>
	<div class="panel panel-default">
		<h4>Preview</h4>
		<pre ng-show="filecontent != false">"""),format.raw/*56.40*/("""{"""),format.raw/*56.41*/("""{"""),format.raw/*56.43*/("""filecontent"""),format.raw/*56.54*/("""}"""),format.raw/*56.55*/("""}"""),format.raw/*56.57*/("""</pre>
		<div ng-show="imgprev != false">
			<img style="width:100%;" ng-show="imgprev != ''" ng-src=""""),format.raw/*58.62*/("""{"""),format.raw/*58.63*/("""{"""),format.raw/*58.65*/("""imgprev"""),format.raw/*58.72*/("""}"""),format.raw/*58.73*/("""}"""),format.raw/*58.75*/("""" />
		</div>
		<div class="alert alert-warning" ng-show="filecontent == false && imgprev == false">"""),_display_(/*60.87*/messages/*60.95*/.at("files.view.ngshow.filecontent.false")),format.raw/*60.137*/("""</div>
	</div>
</div>
<div class="modal-footer">
	<button class="btn" ng-click="cancel()">"""),_display_(/*64.43*/messages/*64.51*/.at("global.button.cancel")),format.raw/*64.78*/("""</button>
</div>
"""))
    }
  }

  // Same output as apply, exposed under the name the Template1 interface defines.
  def render(messages:play.i18n.Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Returns apply as a function value, for callers that take a Messages => Html function.
  def f:((play.i18n.Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns this singleton itself, typed as its own object type.
  def ref: this.type = this

}
