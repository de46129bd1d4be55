/*
 * Renders the on-server destination section of the archive settings form as an AngularJS-bound
 * HTML fragment: a path field plus two option checkboxes. The path writes archive.serverpath and
 * is required only while archive.type equals 'server'. It uses the same varsregex pattern check
 * and addvar helper as the client section, here with the key 'serverpath'. Only the
 * create-directory label is localized through messages; the other texts are literal.
 */
package views.html.pages.apps.directives.helpers.modals.archive

import play.twirl.api.TemplateMagic._

object OnServer extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template1[play.i18n.Messages,play.twirl.api.HtmlFormat.Appendable] {

  def apply/*1.2*/(messages: play.i18n.Messages):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Each checkbox's ng-init turns a falsy createdir or override into false and keeps true, so both
// hold a boolean even if never clicked. The Browse button calls serverbrowse() with no argument
// and, unlike the client section, is never disabled.
Seq[Any](format.raw/*2.1*/("""

"""),format.raw/*4.1*/("""<div class="form-group" ng-class=""""),format.raw/*4.35*/("""{"""),format.raw/*4.36*/("""'has-error': form.serverpath.$invalid """),format.raw/*4.74*/("""}"""),format.raw/*4.75*/("""">
	<label class="col-sm-3 control-label">Path</label>
	<div class="col-sm-7">
		<input ng-pattern="varsregex.varsPattern" type="text" name="serverpath" ng-required="archive.type == '"""),_display_(/*7.107*/("server")),format.raw/*7.117*/("""'"  class="form-control" ng-model="archive.serverpath" />
		<small class="pull-right link-style" ng-click="addvar('serverpath');"><a href="#">Add Variable</a></small>
		<span ng-show="form.serverpath.$error.pattern && form.serverpath.$invalid " class="help-block"> """),format.raw/*9.103*/("""{"""),format.raw/*9.104*/("""{"""),format.raw/*9.106*/("""varsregex.msg"""),format.raw/*9.119*/("""}"""),format.raw/*9.120*/("""}"""),format.raw/*9.122*/("""</span>
        <span ng-show="form.serverpath.$error.required" class="help-block">Required</span>
	</div>
	<div class="col-sm-2">
		<button class="btn btn-sm" ng-click="serverbrowse()">Browse</button>
	</div>
</div>
<div class="form-group">
	<label class="col-sm-3 control-label"></label>
	<div class="col-sm-3">
		<label class="checkbox i-checks"><input type="checkbox" name="createdir" ng-init="archive.createdir = archive.createdir? archive.createdir: false" ng-model="archive.createdir"><i></i> """),_display_(/*17.139*/messages/*17.147*/.at("reports.editor.modal.archive.server.checkbox.createdir")),format.raw/*17.208*/("""</label>
	</div>
</div>
<div class="form-group">
	<label class="col-sm-3 control-label"></label>
	<div class="col-sm-3">
		<label class="checkbox i-checks"><input type="checkbox" name="override" ng-init="archive.override = archive.override? archive.override: false" ng-model="archive.override"><i></i> Override file</label>
	</div>
</div>
"""))
      }
    }
  }

  // Calls apply with the given Messages and returns its markup.
  def render(messages:play.i18n.Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Function value form of apply, taking the Messages to render with.
  def f:((play.i18n.Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  def ref: this.type = this

}
