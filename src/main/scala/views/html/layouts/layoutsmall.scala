/*
 * Builds a complete HTML page around a caller-supplied body, for pages such as login. The page
 * title and header text come from the given Messages, and the production flag chooses the
 * stylesheets. A build string is shown under the body, and the page ends with the RequireJS
 * bootstrap. apply produces the markup, and render and f pass the same six arguments, in the same
 * order, straight to apply.
 */
package views.html.layouts

import controllers.routes
import play.twirl.api.Html

/**
 * Template6 fixes the parameter order as Messages, production flag, title, header, body Html and
 * build string. Swapping the two header strings would still compile but show the wrong text.
 */
object layoutsmall extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template6[play.i18n.Messages,Boolean,String,String,play.twirl.api.Html,String,play.twirl.api.HtmlFormat.Appendable] {

  /**
 * Base layout for user pages (login)
 */
  def apply/*6.2*/(messages: play.i18n.Messages, _isProd: Boolean, title: String, header: String, content: Html, buildString: String):play.twirl.api.HtmlFormat.Appendable = {
    // _display_ joins every fragment of the Seq below into one HtmlFormat.Appendable. Plain
    // Strings such as buildString are HTML-escaped, while the content Html is inserted unchanged.
    _display_ {
      {


// The title and header are looked up under "layoutsmall.title" and "layoutsmall.lower.header",
// with the argument passed as the message parameter. With _isProd true, only login.css is linked.
// With it false, six sheets are linked, from bootstrap.min.css through app.css, in that order, so
// app.css rules win over earlier rules of equal specificity. The antiClickjack style hides the
// body until the script runs. If the page is the top window, the script removes that style.
// Otherwise it sends the top window to this page's location, so the body stays hidden inside a
// frame. Asset URLs come from Assets.versioned.
Seq[Any](format.raw/*6.116*/("""

"""),format.raw/*8.1*/("""<html lang="en">
<head>
<meta charset="utf-8" />
<title>"""),_display_(/*11.9*/messages/*11.17*/.at("layoutsmall.title", title)),format.raw/*11.48*/("""</title>
<meta name="description" content="Acme Portal Web Admin UI Panel" />
<meta name="viewport" content="width=device-width, initial-scale=1, maximum-scale=1" />
"""),format.raw/*14.1*/("""
"""),format.raw/*15.1*/("""<meta http-equiv='cache-control' content='no-cache'>
<meta http-equiv='expires' content='0'>
<meta http-equiv='pragma' content='no-cache'>
<meta http-equiv="X-UA-Compatible" content="IE=edge">
	<link rel="icon" type="image/png" href='"""),_display_(/*19.44*/routes/*19.50*/.Assets.versioned("img/favicon.png")),format.raw/*19.86*/("""' />
"""),_display_(/*20.2*/if(_isProd)/*20.13*/ {_display_(Seq[Any](format.raw/*20.15*/("""
"""),format.raw/*21.1*/("""<link rel="stylesheet" href='"""),_display_(/*21.31*/routes/*21.37*/.Assets.versioned("css/login.css")),format.raw/*21.71*/("""' type="text/css" />
""")))}/*22.3*/else/*22.8*/{_display_(Seq[Any](format.raw/*22.9*/("""

"""),format.raw/*24.1*/("""<link rel="stylesheet" href='"""),_display_(/*24.31*/routes/*24.37*/.Assets.versioned("css/bootstrap.min.css")),format.raw/*24.79*/("""' type="text/css" />
<link rel="stylesheet" href='"""),_display_(/*25.31*/routes/*25.37*/.Assets.versioned("css/animate.css")),format.raw/*25.73*/("""' type="text/css" />
<link rel="stylesheet" href='"""),_display_(/*26.31*/routes/*26.37*/.Assets.versioned("css/font-awesome.min.css")),format.raw/*26.82*/("""' type="text/css" />
<link rel="stylesheet" href='"""),_display_(/*27.31*/routes/*27.37*/.Assets.versioned("css/icon.css")),format.raw/*27.70*/("""' type="text/css" />
<link rel="stylesheet" href='"""),_display_(/*28.31*/routes/*28.37*/.Assets.versioned("css/font.css")),format.raw/*28.70*/("""' type="text/css" />
<link rel="stylesheet" href='"""),_display_(/*29.31*/routes/*29.37*/.Assets.versioned("css/app.css")),format.raw/*29.69*/("""' type="text/css" />
""")))}),format.raw/*30.2*/("""
"""),format.raw/*31.1*/("""<style type="text/css">
html """),format.raw/*32.6*/("""{"""),format.raw/*32.7*/("""
  """),format.raw/*33.3*/("""background: url('"""),_display_(/*33.21*/routes/*33.27*/.Assets.versioned("img/outbg.jpg")),format.raw/*33.61*/("""') no-repeat center center fixed; 
  -webkit-background-size: cover;
  -moz-background-size: cover;
  -o-background-size: cover;
  background-size: cover;
"""),format.raw/*38.1*/("""}"""),format.raw/*38.2*/("""
"""),format.raw/*39.1*/("""</style>
<style id="antiClickjack">body"""),format.raw/*40.31*/("""{"""),format.raw/*40.32*/("""display:none !important;"""),format.raw/*40.57*/("""}"""),format.raw/*40.58*/("""</style>
<script type="text/javascript">var routemap=[];</script>
<script type="text/javascript">if (self === top) """),format.raw/*42.49*/("""{"""),format.raw/*42.50*/("""var antiClickjack = document.getElementById("antiClickjack");antiClickjack.parentNode.removeChild(antiClickjack);"""),format.raw/*42.164*/("""}"""),format.raw/*42.165*/(""" """),format.raw/*42.166*/("""else """),format.raw/*42.171*/("""{"""),format.raw/*42.172*/("""top.location = self.location;"""),format.raw/*42.201*/("""}"""),format.raw/*42.202*/("""</script>
<!--[if lt IE 9]>
	    <script src='"""),_display_(/*44.20*/routes/*44.26*/.Assets.versioned("js/ie/html5shiv.js")),format.raw/*44.66*/("""'></script>
	    <script src='"""),_display_(/*45.20*/routes/*45.26*/.Assets.versioned("js/ie/respond.min.js")),format.raw/*45.67*/("""'></script>
	    <script src='"""),_display_(/*46.20*/routes/*46.26*/.Assets.versioned("js/ie/excanvas.js")),format.raw/*46.65*/("""'></script>
	  <![endif]-->
</head>
<body>
	<section id="content" class="m-t-lg wrapper-md animated fadeInUp" ng-controller="LoginCtrl">
		<div class="container aside-xl">
			<img src='"""),_display_(/*52.15*/routes/*52.21*/.Assets.versioned("img/logo.png")),format.raw/*52.54*/("""' class="m-r-sm" alt="scale" style="margin:8px 0 0 21px;">
			<section class="m-b-lg" id="layoutsm">
				<header class="wrapper text-center">
					<strong>"""),_display_(/*55.14*/messages/*55.22*/.at("layoutsmall.lower.header", header)),format.raw/*55.61*/("""</strong>
				</header>
				"""),_display_(/*57.6*/content),format.raw/*57.13*/("""
			"""),format.raw/*58.4*/("""</section>
			<small style="text-align:center;width:100%;display:block;font-size:9px;color:black;"><br/><br/><br/>"""),_display_(/*59.101*/buildString),format.raw/*59.112*/("""<br/><br/></small>
			<div style="width:100%;text-align:center;">
				<a title="Acme Portal by Acme Corp" target="_blank" href="https://www.acme.example?from=acmeportal"><img src='"""),_display_(/*61.91*/routes/*61.97*/.Assets.versioned("img/draradex_logo.png")),format.raw/*61.137*/("""' style="width:40%;" alt="Acme Corp - Acme Data Works"></a>
			</div>
		</div>
	</section>
	"""),_display_(/*64.2*/views.html.helper.requireJs(routes.Assets.versioned("js/main").url, routes.Assets.versioned("js/lib/require.js").url, _isProd)),format.raw/*65.2*/("""
"""),format.raw/*66.1*/("""</body>
</html>"""))}
    }
  }

  // Passes the same six arguments, in the same order, to apply, so both names render identical
  // markup.
  def render(messages:play.i18n.Messages,_isProd:Boolean,title:String,header:String,content:Html,buildString:String): play.twirl.api.HtmlFormat.Appendable = apply(messages,_isProd,title,header,content,buildString)

  // Exposes apply as a six-argument function value, so the layout can be handed to code that
  // expects a function rather than this object.
  def f:((play.i18n.Messages,Boolean,String,String,Html,String) => play.twirl.api.HtmlFormat.Appendable) = (messages,_isProd,title,header,content,buildString) => apply(messages,_isProd,title,header,content,buildString)

  // Returns this same singleton, typed as its own singleton type.
  def ref: this.type = this

}
