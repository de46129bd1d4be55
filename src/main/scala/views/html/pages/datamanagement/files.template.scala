/*
 * Renders the file-browser page as HTML for one set of localized messages and wires its controls
 * to an AngularJS scope in the browser. Static markup is written out unchanged, and message texts,
 * the stored-file label constants and the configured date pattern are inserted at fixed points
 * between it. The search box, the five category checkboxes and the label dropdown all call
 * update() on the scope. The file grid, opening a file and paging use the scope members files,
 * openfile, loadpage, curpages and totalpages. apply builds the markup and render and f only
 * forward to it, so changes to the page belong in apply.
 */
package views.html.pages.datamanagement

import com.draradex.core.helpers.AppConfig
import play.i18n.Messages
import com.draradex.core.defines.{StoredFileLabel}

/**
 * Singleton template that takes exactly one argument, the Messages bundle. The HtmlFormat passed
 * to the base class is the format _display_ uses to join the pieces and escape inserted values,
 * and mixing in Template1 is what requires render to exist with this signature.
 */
object files extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the whole page anew on each call from messages alone. The keys it looks up are
   * files.main.filter, files.main.today, files.main.lastweek, files.main.older, files.main.all,
   * global.size, global.updated and files.main.showing, so they must be kept in step with the
   * message files.
   */
  def apply/*1.2*/(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    // _display_ folds the whole sequence into one HTML value. Pieces wrapped in format.raw go out
    // unescaped, while plain strings passed to _display_ are HTML-escaped, so a message containing
    // < or & shows as text rather than markup.
    _display_ {
      {


// Pieces are written in list order, so moving a fragment moves its output. Each category word is
// used three times: as the filters.<word> model key, in ng-init, which sets it true so every
// category starts checked, and as the visible label; "logs" yields ng-model="filters.logs" and
// ng-init="filters.logs = true". In the dropdown the empty first option stands for all labels, and
// each StoredFileLabel constant is both the value and the text. AppConfig.htmldisplaydate lands
// inside the date filter's quotes, so dd/MM/yyyy gives {{file.updated | date:'dd/MM/yyyy'}}.
Seq[Any](format.raw/*1.28*/("""

"""),format.raw/*3.1*/("""<div>
	<section class="vbox" id="FilesCtrl">
		<header class="header bg-light lt b-b b-light">
	    	<p class="h3 font-thin pull-left m-r m-b-sm">Files</p>
	    	<form method="post" class="m-t-sm pull-right pull-none-xs input-s-lg m-b-sm">
				<div class="input-group">
					<input type="text" id="address" ng-model="search" name="address" class="input-sm form-control" placeholder="Search" />
					<span class="input-group-btn"><button class="btn btn-sm btn-default" ng-click="update()">Go!</button></span>
				</div>					
			</form>
		</header>
	
		<section class="scrollable wrapper">
			<div class="row">
				<div class="col-md-3 col-md-push-9">
					<div class="panel">
						<div class="panel-heading b-b">"""),_display_(/*15.39*/messages/*15.47*/.at("files.main.filter")),format.raw/*15.71*/("""</div>
						<div class="panel-body">
							<div class="row">
								<ul class="col-md-6 list-unstyled m-t-n-sm">
									<li class="checkbox i-checks"><label><input type="checkbox" ng-model="filters."""),_display_(/*19.92*/("images")),format.raw/*19.102*/("""" ng-click="update()" ng-init="filters."""),_display_(/*19.142*/("images")),format.raw/*19.152*/(""" """),format.raw/*19.153*/("""= true"><i></i> """),_display_(/*19.170*/("images")),format.raw/*19.180*/("""</label></li>
									<li class="checkbox i-checks"><label><input type="checkbox" ng-model="filters."""),_display_(/*20.92*/("logs")),format.raw/*20.98*/("""" ng-click="update()" ng-init="filters."""),_display_(/*20.138*/("logs")),format.raw/*20.144*/(""" """),format.raw/*20.145*/("""= true"><i></i> """),_display_(/*20.162*/("logs")),format.raw/*20.168*/("""</label></li>
									<li class="checkbox i-checks"><label><input type="checkbox" ng-model="filters."""),_display_(/*21.92*/("docs")),format.raw/*21.99*/("""" ng-click="update()" ng-init="filters."""),_display_(/*21.139*/("docs")),format.raw/*21.146*/(""" """),format.raw/*21.147*/("""= true"><i></i> """),_display_(/*21.164*/("docs")),format.raw/*21.171*/("""</label></li>
									<li class="checkbox i-checks"><label><input type="checkbox" ng-model="filters."""),_display_(/*22.92*/("archives")),format.raw/*22.103*/("""" ng-click="update()" ng-init="filters."""),_display_(/*22.143*/("archives")),format.raw/*22.154*/(""" """),format.raw/*22.155*/("""= true"><i></i> """),_display_(/*22.172*/("archives")),format.raw/*22.183*/("""</label></li>
									<li class="checkbox i-checks"><label><input type="checkbox" ng-model="filters."""),_display_(/*23.92*/("others")),format.raw/*23.101*/("""" ng-click="update()" ng-init="filters."""),_display_(/*23.141*/("others")),format.raw/*23.150*/(""" """),format.raw/*23.151*/("""= true"><i></i> """),_display_(/*23.168*/("others")),format.raw/*23.177*/("""</label></li>
								</ul>
								<div class="col-md-6 m-t-n-sm">
									<ul class="list-unstyled">
										<li class="radio i-checks"><label> <input type="radio" name="filter" checked><i></i> """),_display_(/*27.98*/messages/*27.106*/.at("files.main.today")),format.raw/*27.129*/("""</label></li>
										<li class="radio i-checks"><label> <input type="radio" name="filter"><i></i>"""),_display_(/*28.87*/messages/*28.95*/.at("files.main.lastweek")),format.raw/*28.121*/("""</label></li>
										<li class="radio i-checks"><label> <input type="radio" name="filter"><i></i>"""),_display_(/*29.87*/messages/*29.95*/.at("files.main.older")),format.raw/*29.118*/("""</label></li>
									</ul>
									<select class="form-control" ng-model="label" name="label" ng-change="update()">
										<option value="">"""),_display_(/*32.29*/messages/*32.37*/.at("files.main.all")),format.raw/*32.58*/("""</option>
										<option value=""""),_display_(/*33.26*/StoredFileLabel/*33.41*/.PROFILEIMAGE),format.raw/*33.54*/("""">"""),_display_(/*33.57*/StoredFileLabel/*33.72*/.PROFILEIMAGE),format.raw/*33.85*/("""</option>
										<option value=""""),_display_(/*34.26*/StoredFileLabel/*34.41*/.REPORTFILE),format.raw/*34.52*/("""">"""),_display_(/*34.55*/StoredFileLabel/*34.70*/.REPORTFILE),format.raw/*34.81*/("""</option>
										<option value=""""),_display_(/*35.26*/StoredFileLabel/*35.41*/.REPORTBG),format.raw/*35.50*/("""">"""),_display_(/*35.53*/StoredFileLabel/*35.68*/.REPORTBG),format.raw/*35.77*/("""</option>
										<option value=""""),_display_(/*36.26*/StoredFileLabel/*36.41*/.REPORTCONCAT),format.raw/*36.54*/("""">"""),_display_(/*36.57*/StoredFileLabel/*36.72*/.REPORTCONCAT),format.raw/*36.85*/("""</option>
										<option value=""""),_display_(/*37.26*/StoredFileLabel/*37.41*/.REPORTSIGNATURE),format.raw/*37.57*/("""">"""),_display_(/*37.60*/StoredFileLabel/*37.75*/.REPORTSIGNATURE),format.raw/*37.91*/("""</option>
										<option value=""""),_display_(/*38.26*/StoredFileLabel/*38.41*/.EXCELCUST),format.raw/*38.52*/("""">"""),_display_(/*38.55*/StoredFileLabel/*38.70*/.EXCELCUST),format.raw/*38.81*/("""</option>
										<option value=""""),_display_(/*39.26*/StoredFileLabel/*39.41*/.ATTACHMENT),format.raw/*39.53*/("""">"""),_display_(/*39.56*/StoredFileLabel/*39.71*/.ATTACHMENT),format.raw/*39.83*/("""</option>
										<option value=""""),_display_(/*40.26*/StoredFileLabel/*40.41*/.REPORTLOG),format.raw/*40.52*/("""">"""),_display_(/*40.55*/StoredFileLabel/*40.70*/.REPORTLOG),format.raw/*40.81*/("""</option>
										<option value=""""),_display_(/*41.26*/StoredFileLabel/*41.41*/.REPORTRUN),format.raw/*41.52*/("""">"""),_display_(/*41.55*/StoredFileLabel/*41.70*/.REPORTRUN),format.raw/*41.81*/("""</option>
										<option value=""""),_display_(/*42.26*/StoredFileLabel/*42.41*/.LOGOHEADER),format.raw/*42.53*/("""">"""),_display_(/*42.56*/StoredFileLabel/*42.71*/.LOGOHEADER),format.raw/*42.83*/("""</option>
										<option value=""""),_display_(/*43.26*/StoredFileLabel/*43.41*/.BACKGROUND),format.raw/*43.52*/("""">"""),_display_(/*43.55*/StoredFileLabel/*43.70*/.BACKGROUND),format.raw/*43.81*/("""</option>
										<option value=""""),_display_(/*44.26*/StoredFileLabel/*44.41*/.LOGOFOOTER),format.raw/*44.53*/("""">"""),_display_(/*44.56*/StoredFileLabel/*44.71*/.LOGOFOOTER),format.raw/*44.83*/("""</option>
										<option value=""""),_display_(/*45.26*/StoredFileLabel/*45.41*/.ONEBYONE),format.raw/*45.51*/("""">"""),_display_(/*45.54*/StoredFileLabel/*45.69*/.ONEBYONE),format.raw/*45.79*/("""</option>
										<option value=""""),_display_(/*46.26*/StoredFileLabel/*46.41*/.PRINTFILE),format.raw/*46.52*/("""">"""),_display_(/*46.55*/StoredFileLabel/*46.70*/.PRINTFILE),format.raw/*46.81*/("""</option>
										<option value=""""),_display_(/*47.26*/StoredFileLabel/*47.41*/.CLIENTFILE),format.raw/*47.53*/("""">"""),_display_(/*47.56*/StoredFileLabel/*47.71*/.CLIENTFILE),format.raw/*47.83*/("""</option>
										<option value=""""),_display_(/*48.26*/StoredFileLabel/*48.41*/.ORPHANT),format.raw/*48.50*/("""">"""),_display_(/*48.53*/StoredFileLabel/*48.68*/.ORPHANT),format.raw/*48.77*/("""</option>
										<option value=""""),_display_(/*49.26*/StoredFileLabel/*49.41*/.DOCUMENT),format.raw/*49.51*/("""">"""),_display_(/*49.54*/StoredFileLabel/*49.69*/.DOCUMENT),format.raw/*49.82*/("""</option>
									</select>
								</div>
							</div>
						</div>
					</div>
				</div>
				<div class="col-md-9 col-md-pull-3">
					<div class="row row-sm">
						<div class="col-xs-6 col-sm-4 col-md-3" ng-repeat="file in files">
							<div class="thumbnail" style="position:relative;" ng-click="openfile(file)">
								<div class="badge pull-right" style="position:absolute;right:2%;">{{file.lib}}</div>
								<div class="badge pull-right" style="position:absolute;right:2%;bottom: 2px;">{{file.label}}</div>
								<img ng-show="file.thumbnail != ''" ng-src="{{file.thumbnail}}" alt="">
								<div class="caption">
									<p class="text-ellipsis m-b-none"><b>{{file.filename}}</b></p>
									<p class="text-ellipsis">{{file.comment}}</p>
									<p class="text-ellipsis">"""),_display_(/*71.36*/messages/*71.44*/.at("global.size")),format.raw/*71.62*/(""": <b>{{file.data.filesize}}</b></p>
									<p class="text-ellipsis">"""),_display_(/*72.36*/messages/*72.44*/.at("global.updated")),format.raw/*72.64*/(""": <b>{{file.updated | date:'"""),_display_(/*72.92*/AppConfig/*72.101*/.htmldisplaydate),format.raw/*72.117*/("""'}}</b></p>
								</div>
							</div>
						</div>
					</div>
					<div>
						<div class="btn-group m-r">
							<button type="button" class="btn btn-default" ng-click="loadpage('prev')"><i class="i i-arrow-left4"></i></button>
							<button type="button" class="btn btn-default" ng-click="loadpage('next')"><i class="i i-arrow-right4"></i></button>
						</div>
						"""),_display_(/*81.8*/messages/*81.16*/.at("files.main.showing")),format.raw/*81.41*/(""" """),format.raw/*81.42*/("""<strong>{{curpages}}</strong> of {{totalpages}}
					"""),format.raw/*82.6*/("""</div>
				</div>
			</div>
		</section>
	</section>
</div>"""))
      }
    }
  }

  // Produces the same output as apply, so callers that hold the template through its Template1
  // type can render it.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Exposes apply as a function value, so the page can be passed wherever a Messages to HTML
  // function is expected; each call still renders the page fresh.
  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns this same object, typed as itself, so a caller can keep a reference to the template as
  // an ordinary value.
  def ref: this.type = this

}
