/*
 * Renders the FTP destination section of an archive settings form as a fixed HTML fragment of
 * Bootstrap form groups wired to AngularJS. apply builds the markup, and render and f are other
 * ways to call it. Every input binds to a property of the scope's archive object. Host, port, user
 * and path become required only while archive.type equals 'ftp', so the same form can hold other
 * archive types without failing validation.
 */
package views.html.pages.apps.directives.helpers.modals.archive

import play.twirl.api.TemplateMagic._

object FTPServer extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template1[play.i18n.Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Joins literal markup with five label texts looked up through messages.at under the
   * reports.editor.modal.archive.ftp keys. The looked-up strings go through _display_, which
   * HTML-escapes them, while format.raw pieces are appended unchanged. The ng-class expressions
   * read form.<name>.$invalid, so the enclosing page must publish an Angular form named form whose
   * controls carry these name attributes. The password input has no name and no error styling, and
   * the path input is named ftppath although it writes archive.path.
   */
  def apply/*1.2*/(messages: play.i18n.Messages):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The ng-init on the ssl checkbox replaces a falsy archive.ssl, such as undefined, with false so
// the model starts as a boolean; a true value is kept. The port input only enforces a minimum of
// 0, with no upper bound.
Seq[Any](format.raw/*2.1*/("""

"""),format.raw/*4.1*/("""<div class="form-group" ng-class=""""),format.raw/*4.35*/("""{"""),format.raw/*4.36*/("""'has-error': form.host.$invalid """),format.raw/*4.69*/("""}"""),format.raw/*4.70*/("""">
	<label class="col-sm-3 control-label">"""),_display_(/*5.41*/messages/*5.49*/.at("reports.editor.modal.archive.ftp.host")),format.raw/*5.93*/("""</label>
	<div class="col-sm-6">
		<input type="text" name="host" class="form-control" ng-required="archive.type == '"""),_display_(/*7.88*/("ftp")),format.raw/*7.94*/("""'" ng-model="archive.host" />
	</div>
</div>
	
<div class="form-group" ng-class=""""),format.raw/*11.35*/("""{"""),format.raw/*11.36*/("""'has-error': form.port.$invalid """),format.raw/*11.69*/("""}"""),format.raw/*11.70*/("""">
	<label class="col-sm-3 control-label">"""),_display_(/*12.41*/messages/*12.49*/.at("reports.editor.modal.archive.ftp.port")),format.raw/*12.93*/("""</label>
	<div class="col-sm-6">
		<input type="number" min="0" name="port" class="form-control"  ng-required="archive.type == '"""),_display_(/*14.101*/("ftp")),format.raw/*14.107*/("""'" ng-model="archive.port" />
	</div>
</div>

<div class="form-group" ng-class=""""),format.raw/*18.34*/("""{"""),format.raw/*18.35*/("""'has-error':form.user.$invalid """),format.raw/*18.67*/("""}"""),format.raw/*18.68*/("""">
	<label class="col-sm-3 control-label">"""),_display_(/*19.41*/messages/*19.49*/.at("reports.editor.modal.archive.ftp.user")),format.raw/*19.93*/("""</label>
	<div class="col-sm-6">
		<input type="text" name="user" class="form-control"  ng-required="archive.type == '"""),_display_(/*21.88*/("ftp")),format.raw/*21.94*/("""'" ng-model="archive.user" />
	</div>
</div>
	
<div class="form-group">
	<label class="col-sm-3 control-label">"""),_display_(/*26.41*/messages/*26.49*/.at("reports.editor.modal.archive.ftp.password")),format.raw/*26.97*/("""</label>
	<div class="col-sm-6">
		<input type="password"  class="form-control" ng-model="archive.password" />
	</div>
</div>

<div class="form-group" ng-class=""""),format.raw/*32.34*/("""{"""),format.raw/*32.35*/("""'has-error': form.ftppath.$invalid """),format.raw/*32.70*/("""}"""),format.raw/*32.71*/("""">
	<label class="col-sm-3 control-label">"""),_display_(/*33.41*/messages/*33.49*/.at("reports.editor.modal.archive.ftp.path")),format.raw/*33.93*/("""</label>
	<div class="col-sm-6">
		<input type="text" name="ftppath"  ng-required="archive.type == '"""),_display_(/*35.69*/("ftp")),format.raw/*35.75*/("""'" class="form-control" ng-model="archive.path" />
	</div>
</div>
<div class="form-group">
	<label class="col-sm-3 control-label"></label>
	<div class="col-sm-6">
		<label class="checkbox i-checks"><input ng-init="archive.ssl = archive.ssl? archive.ssl : false" type="checkbox" name="ssl" ng-model="archive.ssl"><i></i> ssl</label>
	</div>
</div>"""))
      }
    }
  }

  // Calls apply with the same Messages and returns its markup unchanged.
  def render(messages:play.i18n.Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Exposes apply as a function value; invoking it with a Messages renders the same fragment.
  def f:((play.i18n.Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  def ref: this.type = this

}
