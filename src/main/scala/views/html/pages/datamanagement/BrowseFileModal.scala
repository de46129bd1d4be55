/*
 * Renders the markup of a file-browsing modal dialog, with its dynamic parts split between server
 * and browser. On the server, only the localized labels from the given Messages and the shared
 * date format from AppConfig are filled in. Everything inside double braces and every ng-
 * attribute is emitted verbatim for an AngularJS scope to bind. That scope supplies the title,
 * upload state, the files list, the selected file and the selectFile, loadmore, ok and cancel
 * handlers.
 */
package views.html.pages.datamanagement

import _root_.play.i18n.Messages
import _root_.com.draradex.core.helpers.AppConfig._
  object BrowseFileModal extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

    /**
     * The file picker accepts only .b2w names, and a row is highlighted when its id equals
     * selfile.id.
     */
    def apply(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
      _display_ {
        {

// Literal chunks go out through format.raw unescaped, while each _display_ value is HTML-escaped.
// htmldisplaydate sits inside the single quotes of a date filter, so a quote in its value would
// break that expression.
Seq[Any](format.raw("""

<div class="modal-header">

	<h3 class="modal-title"><i class="fa fa-database"></i> """),_display_(messages.at("files.browsing.header")),format.raw(""" """),format.raw("""<span class="badge">{{title}}</span></h3>
</div>
<div class="modal-body">
	<div style="width:100%;height: 50px;">
		<div class="progress" ng-show="isupload">
			<div class="progress-bar progress-bar-striped active" role="progressbar" aria-valuenow="{{uploadpercent}}" aria-valuemin="0" aria-valuemax="100" style="width:{{uploadpercent}}%">
				<span>{{uploadpercent}}% Complete</span>
			</div>
		</div>
		<button class="btn btn-primary pull-right" ng-file-select ng-model="newfiles" ng-accept="'.b2w'"><i class="fa fa-upload"></i> """),_display_(messages.at("files.browsing.button.upload")),format.raw("""</button>
	</div>
	<section class="panel panel-info portlet-item">
		<div class="list-group bg-white">
			<a href="#" ng-repeat="file in files" class="list-group-item" ng-class="{'active': file.id == selfile.id}" style="font-size:18px;" ng-click="selectFile(file)">
				<i class="fa {{file.icon}}"></i> {{file.filename}}
				<small class="block text-muted">"""),_display_(messages.at("global.size")),format.raw(""": <b>{{file.data.filesize}}</b></small>
				<small class="block text-muted">"""),_display_(messages.at("global.updated")),format.raw(""": <b>{{file.updated | date:'"""),_display_(htmldisplaydate),format.raw("""'}}</b></small>
				
				<img class="pull-right" style="top:0;position:absolute;right:0;height:100%;padding:10px;" ng-show="file.thumbnail != ''" ng-src="{{file.thumbnail}}" alt="">
			</a>
		</div>
	</section>
	<button class="btn btn-xs" ng-click="loadmore()">"""),_display_(messages.at("files.browsing.button.loadmore")),format.raw("""</button>
</div>
<div class="modal-footer">
	<button class="btn btn-primary" ng-click="ok()">"""),_display_(messages.at("global.button.done")),format.raw("""</button>
	<button class="btn" ng-click="cancel()">"""),_display_(messages.at("global.button.cancel")),format.raw("""</button>
</div>"""))
      }
    }
  }

  // render and f both forward to apply, giving callers a method form and a function form.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  def ref: this.type = this

}
