/*
 * Builds the full HTML page around a supplied page body: a head with stylesheets, a frame-busting
 * guard and a router script, a hidden block of client-side templates, then header, aside, the body
 * itself and the script loader. All output comes from apply, which places the caller's values into
 * fixed markup in one set order; render and f just forward to it, and ref returns the object. The
 * production flag chooses between one combined stylesheet and a list of separate ones, and it is
 * also handed to the script loader. The cache key reaches both the router script route and the
 * loader's urlArgs setting.
 */
package views.html.layouts

import models.users.User
import com.draradex.noms.app.htmhelper.HTMLHelper
import controllers.routes
import play.twirl.api.Html

/**
 * Single shared template instance over HtmlFormat, so raw text and displayed values join into one
 * HTML result. The Template9 type list fixes nine inputs in this order (Messages, Boolean, User,
 * String, Html, Boolean, String, Long, String) and the HTML output type. render must match that
 * list, which lets the object be used through that generic interface as well as by calling apply
 * directly.
 */
object layout extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template9[play.i18n.Messages,Boolean,User,String,Html,Boolean,String,Long,String,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Arguments are positional and several share a type: two are Booleans and three are Strings. A
   * caller that swaps _isProd with rightside, or mixes up roleName, version and uri, still
   * compiles but renders wrong markup. messages goes to the header, the aside and each
   * sub-template that takes it. user goes to the header and the aside, roleName only to the aside,
   * and version and uri only to the header. content is compressed and placed inside the ng-view
   * section. cacheKey feeds the router script route and the RequireJS urlArgs setting; with
   * cacheKey 42 the page carries urlArgs "v=42", which RequireJS appends as a query to the module
   * URLs it loads.
   */
  def apply/*1.2*/(messages: play.i18n.Messages, _isProd: Boolean, user: User, roleName:String, content: Html, rightside:Boolean, version:String, cacheKey:Long, uri:String):play.twirl.api.HtmlFormat.Appendable = {
    // Wraps the pieces below into one Appendable, joined in order. Literal markup goes through
    // format.raw without escaping, while _display_ converts values through HtmlFormat, which
    // escapes plain strings and inserts Html values unchanged. AngularJS stores each script of
    // type text/ng-template in its template cache under its id when the page is compiled. So a
    // directive or modal asking for, say, loginModal.html gets the markup from the page without a
    // request. An id changed here must also change in the client code that names it, and each
    // embedded sub-template passes through HTMLHelper.compress before it is written.
    _display_ {
      {

/**
 * Versioned asset URL of the RequireJS library file, built through Assets.versioned like every
 * asset link on the page. That includes the old-IE shim scripts, which only browsers before IE 9
 * load, through the conditional comment in the head. This URL is handed with mainUrl and isProd to
 * the requireJs helper near the end of the body, after the header, aside and content markup are
 * already written.
 */
def /*25.2*/requireLibUrl/*25.15*/ = {{routes.Assets.versioned("js/lib/require.js").url}};

/**
 * Versioned URL of the entry script, written without a file suffix. The requireJs helper receives
 * it as the main module to start, together with requireLibUrl, so moving or renaming the main
 * script under js means changing this path as well.
 */
def /*26.2*/mainUrl/*26.8*/ = {{routes.Assets.versioned("js/main").url}};

/**
 * Alias for the _isProd parameter, passed by name to the requireJs helper. The stylesheet switch
 * in the head reads _isProd directly instead, so the CSS choice and the script loading follow the
 * same flag. With _isProd true the head links only noms.css; with false it links fifteen separate
 * sheets instead. main.css and sweetalert.css follow in both cases.
 */
def /*27.2*/isProd/*27.8*/ = {{_isProd}};


// Pieces run top to bottom in page order, and the anti-clickjack pair depends on it. The style
// with id antiClickjack hides the body and must come before its script. When the page is the top
// window, the script removes that style so the body shows. When the page sits inside a frame, the
// script sets top.location to this page's location, so the framing page is replaced while the body
// stays hidden. Renaming the id on only one side makes getElementById return null, and the removal
// then throws. The ng-template blocks sit in a display:none div, so their markup never shows in
// place.
Seq[Any](format.raw/*23.2*/("""
"""),format.raw/*24.1*/("""<!DOCTYPE html>
<html lang="en">
<head>
	<meta charset="utf-8" />
	<title ng-bind="'B2Win Suite | ' + $root.title">B2Win Suite | Dashboard</title>
	<meta name="description" content="B2Win Suite Web Admin UI Panel" />
	<meta name="viewport" content="width=device-width, initial-scale=1, maximum-scale=1" />
	<meta http-equiv="X-UA-Compatible" content="IE=edge">
	
	<link rel="icon" type="image/png" href='"""),_display_(routes.Assets.versioned("img/favicon.png")),format.raw/*34.67*/("""' />
	
"""),_display_(if(_isProd)/*36.5*/ {_display_(Seq[Any](format.raw/*36.7*/("""
	"""),format.raw/*37.2*/("""<link rel="stylesheet" href='"""),_display_(routes.Assets.versioned("css/noms.css")),format.raw/*37.81*/("""' type="text/css" />
""")))}/*38.3*/else/*38.8*/{_display_(Seq[Any](format.raw/*38.9*/("""
"""),format.raw/*39.1*/("""
	"""),format.raw/*40.2*/("""<link rel="stylesheet" href='"""),_display_(routes.Assets.versioned("css/bootstrap.min.css")),format.raw/*40.92*/("""' type="text/css" />
	<link rel="stylesheet" href='"""),_display_(routes.Assets.versioned("css/animate.css")),format.raw/*41.84*/("""' type="text/css" />
	<link rel="stylesheet" href='"""),_display_(routes.Assets.versioned("css/font-awesome.min.css")),format.raw/*42.87*/("""' type="text/css" />
	<link rel="stylesheet" href='"""),_display_(routes.Assets.versioned("css/icon.css")),format.raw/*43.82*/("""' type="text/css" />
	<link rel="stylesheet" href='"""),_display_(routes.Assets.versioned("css/font.css")),format.raw/*44.82*/("""' type="text/css" />
	<link rel="stylesheet" href='"""),_display_(routes.Assets.versioned("css/app.css")),format.raw/*45.82*/("""' type="text/css" />
	<link rel="stylesheet" href='"""),_display_(routes.Assets.versioned("css/datatables.css")),format.raw/*46.85*/("""' type="text/css" />
	<link rel="stylesheet" href='"""),_display_(routes.Assets.versioned("css/pnotify.custom.min.css")),format.raw/*47.91*/("""' type="text/css" />
	<link rel="stylesheet" href='"""),_display_(routes.Assets.versioned("css/select2.css")),format.raw/*48.82*/("""' type="text/css" />
	<link rel="stylesheet" href='"""),_display_(routes.Assets.versioned("css/select.min.css")),format.raw/*49.84*/("""' type="text/css" />
	<link rel="stylesheet" href='"""),_display_(routes.Assets.versioned("css/select2-bootstrap.css")),format.raw/*50.93*/("""' type="text/css" />
	<link rel="stylesheet" href='"""),_display_(routes.Assets.versioned("css/b2win.css")),format.raw/*51.83*/("""' type="text/css" >
	<link rel="stylesheet" href='"""),_display_(routes.Assets.versioned("css/charts/angular-chart.css")),format.raw/*52.92*/("""' type="text/css" />
	<link rel="stylesheet" href='"""),_display_(routes.Assets.versioned("css/daterangepicker.css")),format.raw/*53.86*/("""' type="text/css" />
	<link rel="stylesheet" href='"""),_display_(routes.Assets.versioned("css/ng-wig.css")),format.raw/*54.85*/("""' type="text/css" />
""")))}),format.raw/*55.2*/("""
	
	"""),format.raw/*57.2*/("""<link rel="stylesheet" href='"""),_display_(routes.Assets.versioned("css/main.css")),format.raw/*57.81*/("""' type="text/css" />
	<link rel="stylesheet" href='"""),_display_(routes.Assets.versioned("css/sweetalert.css")),format.raw/*58.84*/("""' type="text/css" />
	<style id="antiClickjack">body"""),format.raw/*59.32*/("""{"""),format.raw/*59.33*/("""display:none !important;"""),format.raw/*59.57*/("""}"""),format.raw/*59.58*/("""</style>
	<script type="text/javascript" src='"""),_display_(controllers.js.routes.Router.index(cacheKey)),format.raw/*60.103*/("""'></script>
	<script type="text/javascript">if (self === top) """),format.raw/*61.52*/("""{"""),format.raw/*61.53*/("""var antiClickjack = document.getElementById("antiClickjack");antiClickjack.parentNode.removeChild(antiClickjack);"""),format.raw/*61.177*/("""}"""),format.raw/*61.178*/(""" """),format.raw/*61.179*/("""else """),format.raw/*61.184*/("""{"""),format.raw/*61.185*/("""top.location = self.location;"""),format.raw/*61.215*/("""}"""),format.raw/*61.216*/("""</script>
<!--[if lt IE 9]>
	<script src='"""),_display_(routes.Assets.versioned("js/ie/html5shiv.js")),format.raw/*63.66*/("""'></script>
	<script src='"""),_display_(routes.Assets.versioned("js/ie/respond.min.js")),format.raw/*64.65*/("""'></script>
	<script src='"""),_display_(routes.Assets.versioned("js/ie/excanvas.js")),format.raw/*65.64*/("""'></script>
<![endif]-->
<base href="/">
</head>
<body>
	<div class="globalmodals" style="display:none;">
		<script type="text/ng-template" id="loginModal.html">"""),_display_(HTMLHelper.compress(views.html.pages.auth.loginModal())),format.raw/*70.124*/("""</script>
		<script type="text/ng-template" id="ViewFileModal.html">"""),_display_(HTMLHelper.compress(views.html.pages.datamanagement.ViewFileModal(messages))),format.raw/*71.130*/("""</script>
		<script type="text/ng-template" id="BrowseFileModal.html">"""),_display_(HTMLHelper.compress(views.html.pages.datamanagement.BrowseFileModal(messages))),format.raw/*72.134*/("""</script>
		<script type="text/ng-template" id="PrintFileModal.html">"""),_display_(HTMLHelper.compress(views.html.pages.system.printing.PrintFileModal())),format.raw/*73.136*/("""</script>
		<script type="text/ng-template" id="BrowseContactsModal.html">"""),_display_(HTMLHelper.compress(views.html.layouts.helpers.BrowseContactsModal())),format.raw/*74.137*/("""</script>
		<script type="text/ng-template" id="FileBrowseModal.html">"""),_display_(HTMLHelper.compress(views.html.layouts.helpers.FileBrowseModal())),format.raw/*75.125*/("""</script>
	"""),format.raw/*76.2*/("""
		"""),format.raw/*77.3*/("""<!-- widgets -->
		<script type="text/ng-template" id="reportAdayChart.html">"""),_display_(HTMLHelper.compress(views.html.widgets.reportAdayChart())),format.raw/*78.109*/("""</script>
		<script type="text/ng-template" id="pieChart.html">"""),_display_(HTMLHelper.compress(views.html.widgets.pieChart())),format.raw/*79.100*/("""</script>
		<script type="text/ng-template" id="pieConvChart.html">"""),_display_(HTMLHelper.compress(views.html.widgets.pieConvChart())),format.raw/*80.102*/("""</script>

		<!--  OneByOne UI --> -->
		<script type="text/ng-template" id="ItemsModal.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.obo.ItemsModal())),format.raw/*83.100*/("""</script>
		<script type="text/ng-template" id="selectprinter.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.obo.Selectprinter())),format.raw/*84.110*/("""</script>
		<script type="text/ng-template" id="sendlog.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.obo.SendLog())),format.raw/*85.94*/("""</script>

		<!-- Apps Directives -->
		<script type="text/ng-template" id="transform.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.transform())),format.raw/*88.108*/("""</script>
		<script type="text/ng-template" id="design.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.design())),format.raw/*89.100*/("""</script>
		<script type="text/ng-template" id="distribute.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.distribute())),format.raw/*90.108*/("""</script>
		<!-- Apps Directives Helpers -->
		<script type="text/ng-template" id="fontsize.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.fontsize())),format.raw/*92.114*/("""</script>
		<script type="text/ng-template" id="picobj.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.picobj())),format.raw/*93.103*/("""</script>

		<!-- B2win Html helpers -->
		"""),format.raw/*96.3*/("""
		"""),format.raw/*97.3*/("""<script type="text/ng-template" id="ReportShowRun.html">"""),_display_(HTMLHelper.compress(views.html.pages.histories.ShowRunModal(messages))),format.raw/*97.130*/("""</script>

		"""),format.raw/*99.3*/("""
		"""),format.raw/*100.3*/("""<!-- app more oprions  -->
		<script type="text/ng-template" id="exceloptions.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.options.exceloptions())),format.raw/*101.119*/("""</script>
		<script type="text/ng-template" id="wordoptions.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.options.wordoptions())),format.raw/*102.118*/("""</script>
		<script type="text/ng-template" id="pdfoptions.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.options.pdfoptions())),format.raw/*103.118*/("""</script>
		<script type="text/ng-template" id="htmloptions.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.options.htmloptions())),format.raw/*104.120*/("""</script>
		<script type="text/ng-template" id="xmloptions.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.options.xmloptions())),format.raw/*105.119*/("""</script>
		<script type="text/ng-template" id="designvaroption.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.options.designvaroption())),format.raw/*106.126*/("""</script>
		<!-- app more options popovers -->
		<script type="text/ng-template" id="wordOptionsPopup.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.options.popovers.wordOptions())),format.raw/*108.150*/("""</script>
		<script type="text/ng-template" id="securePDF.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.options.popovers.securePDF())),format.raw/*109.127*/("""</script>
		<script type="text/ng-template" id="signature.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.options.popovers.signature())),format.raw/*110.127*/("""</script>
		<script type="text/ng-template" id="fontscale.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.options.popovers.fontScale())),format.raw/*111.128*/("""</script>
		<script type="text/ng-template" id="pdfOptionsPopup.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.options.popovers.pdfOptions())),format.raw/*112.132*/("""</script>
		<script type="text/ng-template" id="launchSettings.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.options.popovers.launchSettings())),format.raw/*113.133*/("""</script>
		<script type="text/ng-template" id="macropop.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.options.popovers.macropop())),format.raw/*114.114*/("""</script>

		<script type="text/ng-template" id="Marking.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.marking.Marking())),format.raw/*116.110*/("""</script>

		<!-- Distribute modals -->
		<script type="text/ng-template" id="DistArchiveSettings.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.DistArchiveSettings(messages))),format.raw/*119.131*/("""</script>
		<script type="text/ng-template" id="addressbooksModal.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.AddressBooksModal())),format.raw/*120.129*/("""</script>
		<script type="text/ng-template" id="DMSModal.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.DMSModal(messages))),format.raw/*121.98*/("""</script>
		<script type="text/ng-template" id="RunScriptModal.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.RunScriptModal())),format.raw/*122.120*/("""</script>
		<script type="text/ng-template" id="addEditAttachment.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.addEditAttachment())),format.raw/*123.124*/("""</script>

		<script type="text/ng-template" id="WizardSaveModal.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.WizardSaveModal())),format.raw/*125.120*/("""</script>
		<script type="text/ng-template" id="ImportDesign.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.ImportDesign())),format.raw/*126.105*/("""</script>
		<script type="text/ng-template" id="fileName.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.fileName())),format.raw/*127.97*/("""</script>
		<script type="text/ng-template" id="addvars.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.addvars())),format.raw/*128.101*/("""</script>
		<script type="text/ng-template" id="addMacro.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.addMacro())),format.raw/*129.101*/("""</script>
		<script type="text/ng-template" id="Mergc.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.Mergc(messages))),format.raw/*130.99*/("""</script>
		<script type="text/ng-template" id="asignkeys.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.AsignKeys())),format.raw/*131.106*/("""</script>
		<script type="text/ng-template" id="AddString.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.AddString())),format.raw/*132.102*/("""</script>
		<script type="text/ng-template" id="DistPrintSettings.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.printer.DistPrintSettings(messages))),format.raw/*133.122*/("""</script>
		<script type="text/ng-template" id="emailModal.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.email.emailModal())),format.raw/*134.106*/("""</script>
		<script type="text/ng-template" id="actionstooltip.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.obo.ActionPopover())),format.raw/*135.99*/("""</script>
		<script type="text/ng-template" id="deleteAll.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.deleteAll(messages))),format.raw/*136.96*/("""</script>

		<!-- Modals -->
		<script type="text/ng-template" id="logdata.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.LogData())),format.raw/*139.94*/("""</script>
		<script type="text/ng-template" id="macros.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.Macros())),format.raw/*140.94*/("""</script>
		<script type="text/ng-template" id="addEditArchive.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.archive.addEditArchive(messages))),format.raw/*141.111*/("""</script>
		<script type="text/ng-template" id="addEditDMS.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.dms.addEditDMS(messages))),format.raw/*142.96*/("""</script>
		<script type="text/ng-template" id="addEditPrinter.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.printer.addEditPrinter(messages))),format.raw/*143.101*/("""</script>
		<script type="text/ng-template" id="excelTemplates.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.excelTemplate())),format.raw/*144.116*/("""</script>
		<script type="text/ng-template" id="addTemplate.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.modals.addTemplate())),format.raw/*145.105*/("""</script>

		<script type="text/ng-template" id="editUISelect.html">"""),_display_(HTMLHelper.compress(views.html.pages.apps.directives.helpers.editUISelect())),format.raw/*147.104*/("""</script>
		<!-- global variable in used in system settings , and apps settings  -->
		<script type="text/ng-template" id="globalVars.html">"""),_display_(HTMLHelper.compress(views.html.pages.system.SettingModals.globalVars(messages))),format.raw/*149.118*/("""</script>

		"""),format.raw/*151.3*/("""
		"""),format.raw/*152.3*/("""<script type="text/ng-template" id="mapaddeditmodal.html">"""),_display_(HTMLHelper.compress(views.html.pages.approvalmaps.mapaddeditmodal(messages))),format.raw/*152.92*/("""</script>
		<script type="text/ng-template" id="leveladdeditmodal.html">"""),_display_(HTMLHelper.compress(views.html.pages.approvalmaps.leveladdeditmodal(messages))),format.raw/*153.99*/("""</script>
		<script type="text/ng-template" id="usermapaddeditmodal.html">"""),_display_(HTMLHelper.compress(views.html.pages.approvalusermaps.usermapaddeditmodal(messages))),format.raw/*154.101*/("""</script>
		<script type="text/ng-template" id="ruleaddeditmodal.html">"""),_display_(HTMLHelper.compress(views.html.pages.approvalusermaps.ruleaddeditmodal(messages))),format.raw/*155.98*/("""</script>

		"""),format.raw/*157.3*/("""
	"""),format.raw/*158.2*/("""</div>

	<!-- Header -->
	"""),_display_(HTMLHelper.compress(views.html.layouts.header(messages, user, version, uri))),format.raw/*161.3*/("""
	"""),format.raw/*162.2*/("""<section class="hbox stretch">
		<!-- Aside -->
		"""),_display_(HTMLHelper.compress(views.html.layouts.aside(messages, user, roleName))),format.raw/*164.4*/("""
		"""),format.raw/*165.3*/("""<section id="content" class="vbox">
			<section class="lscroll scrollable">
				<section ng-view style="min-height:90%;">"""),_display_(HTMLHelper.compress(content)),format.raw/*167.46*/("""</section>
			</section>
			<a href="#" class="hide nav-off-screen-block"></a>
		</section>
		"""),_display_(HTMLHelper.compress(views.html.layouts.AsideAudit())),format.raw/*171.3*/("""
	"""),format.raw/*172.2*/("""</section>
	"""),_display_(views.html.helper.requireJs(mainUrl, requireLibUrl, isProd)),format.raw/*173.3*/("""
	"""),format.raw/*174.2*/("""<script>
		require.config("""),format.raw/*175.19*/("""{"""),format.raw/*175.20*/("""
			"""),format.raw/*176.4*/("""urlArgs: "v="""),_display_(cacheKey),format.raw/*176.17*/("""""""),format.raw/*176.19*/("""
		"""),format.raw/*177.3*/("""}"""),format.raw/*177.4*/(""");
	</script>
</body>
</html>"""))}
    }
  }
    
    // Positional forward to apply with the same nine arguments. It is the method the Template9
    // interface requires, so generic callers holding the object as a Template9 get the same output
    // as a direct apply call. Keep its parameter list in step with apply whenever an input is
    // added or reordered, since the interface types and this forward must change together.
    def render(messages:play.i18n.Messages,_isProd:Boolean,user:User,roleName:String,content:Html,rightside:Boolean,version:String,cacheKey:Long,uri:String): play.twirl.api.HtmlFormat.Appendable = apply(messages,_isProd,user,roleName,content,rightside,version,cacheKey,uri)
    
    // Returns the template as a nine-argument function value that calls apply on each invocation,
    // so it can be passed wherever a function of that shape is expected. The argument order
    // matches apply's, and nothing is rendered until the function is called.
    def f:((play.i18n.Messages,Boolean,User,String,Html,Boolean,String,Long,String) => play.twirl.api.HtmlFormat.Appendable) = (messages,_isProd,user,roleName,content,rightside,version,cacheKey,uri) => apply(messages,_isProd,user,roleName,content,rightside,version,cacheKey,uri)
    
    // Returns this same object typed by its singleton type, giving callers a reference to the
    // template itself rather than a rendered result.
    def ref: this.type = this

}
