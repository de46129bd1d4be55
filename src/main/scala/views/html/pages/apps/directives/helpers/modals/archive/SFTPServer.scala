/*
 * Renders the SFTP section of the archive settings modal as one HTML fragment. It has five
 * Bootstrap form groups for host, port, user, password and path, and each input is bound by
 * ng-model to a field of the AngularJS archive object on the surrounding scope. The labels come
 * from the Messages passed in, and the scope's form object supplies the $invalid flags that switch
 * on has-error. apply builds the markup, and render and f only forward to it.
 */
package views.html.pages.apps.directives.helpers.modals.archive

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.i18n.Messages
import scala.collection.JavaConverters._

/**
 * Singleton template over one Messages argument that yields HTML, so callers can use it like a
 * plain one-argument function.
 */
object SFTPServer extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  def apply/*1.2*/(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    // Joins the pieces of the Seq below into one HtmlFormat value: raw pieces pass through as
    // written, while the message strings given to _display_ are HTML-escaped.
    _display_ {
      {

// Host, port, user and path are required only while archive.type equals "sftp", so an empty field
// here does not block the modal when another archive type is chosen. The port input is numeric
// with min 0, so a negative port marks sftpport invalid. The password input has no name, so it is
// never required and its group never gets has-error.
Seq(format.raw/*3.1*/("""

"""),format.raw/*5.1*/("""<div class="form-group" ng-class=""""),format.raw/*5.37*/("""{"""),format.raw/*5.38*/("""'has-error': form.sftphost.$invalid """),format.raw/*5.75*/("""}"""),format.raw/*5.76*/("""">
	<label class="col-sm-3 control-label">"""),_display_(/*6.41*/messages/*6.49*/.at("reports.editor.modal.archive.ftp.host")),format.raw/*6.93*/("""</label>
	<div class="col-sm-3">
		<input type="text" name="sftphost" class="form-control" ng-required="archive.type == '"""),_display_(/*8.92*/{"sftp"}),format.raw/*8.99*/("""'" ng-model="archive.host" />
	</div>
</div>
	
<div class="form-group" ng-class=""""),format.raw/*12.36*/("""{"""),format.raw/*12.37*/("""'has-error': form.sftpport.$invalid """),format.raw/*12.74*/("""}"""),format.raw/*12.75*/("""">
	<label class="col-sm-3 control-label">"""),_display_(/*13.41*/messages/*13.49*/.at("reports.editor.modal.archive.ftp.port")),format.raw/*13.93*/("""</label>
	<div class="col-sm-3">
		<input type="number" min="0" name="sftpport" class="form-control"  ng-required="archive.type == '"""),_display_(/*15.105*/{"sftp"}),format.raw/*15.112*/("""'" ng-model="archive.port" />
	</div>
</div>

<div class="form-group" ng-class=""""),format.raw/*19.36*/("""{"""),format.raw/*19.37*/("""'has-error': form.sftpuser.$invalid """),format.raw/*19.74*/("""}"""),format.raw/*19.75*/("""">
	<label class="col-sm-3 control-label">"""),_display_(/*20.41*/messages/*20.49*/.at("reports.editor.modal.archive.ftp.user")),format.raw/*20.94*/("""</label>
	<div class="col-sm-3">
		<input type="text" name="sftpuser" class="form-control"  ng-required="archive.type == '"""),_display_(/*22.93*/{"sftp"}),format.raw/*22.100*/("""'" ng-model="archive.user" />
	</div>
</div>
	
<div class="form-group">
	<label class="col-sm-3 control-label">"""),_display_(/*27.41*/messages/*27.49*/.at("reports.editor.modal.archive.ftp.password")),format.raw/*27.98*/("""</label>
	<div class="col-sm-3">
		<input type="password"  class="form-control" ng-model="archive.password" />
	</div>
</div>

<div class="form-group" ng-class=""""),format.raw/*33.36*/("""{"""),format.raw/*33.37*/("""'has-error': form.sftppath.$invalid """),format.raw/*33.74*/("""}"""),format.raw/*33.75*/("""">
	<label class="col-sm-3 control-label">"""),_display_(/*34.41*/messages/*34.49*/.at("reports.editor.modal.archive.ftp.path")),format.raw/*34.93*/("""</label>
	<div class="col-sm-3">
		<input type="text" name="sftppath"  ng-required="archive.type == '"""),_display_(/*36.71*/{"sftp"}),format.raw/*36.78*/("""'" class="form-control" ng-model="archive.path" />
	</div>
</div>"""))
      }
    }
  }

  // Gives the same result as apply.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  // Exposes apply as a function value.
  def f:((Messages) => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  // Returns this same object.
  def ref: this.type = this

}
