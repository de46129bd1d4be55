/*
 * Renders the Windows share section of the archive modal: host, domain, user, password and path
 * inputs, plus createdir and override checkboxes, all bound by ng-model to the AngularJS archive
 * object. The isFetch scope flag hides the path group and both checkboxes, and it also drops the
 * path requirement. Labels are fixed English text except the createdir checkbox, whose text comes
 * from Messages. apply builds the markup, and render and f forward to it.
 */
package views.html.pages.apps.directives.helpers.modals.archive

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.i18n.Messages
import scala.collection.JavaConverters._

/**
 * One-argument template over Messages, which is read only for the createdir checkbox label.
 */
object WindowsShare extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  def apply/*1.2*/(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    // Concatenates the raw markup and the escaped message string into one HTML value.
    _display_ {
      {

// Host, domain and user have no ng-required, so leaving them empty does not by itself set
// has-error. Path is required only when archive.type is "winshare" and isFetch is false; with
// "winshare" and isFetch true it is hidden and optional. Each ng-init turns a falsy createdir or
// override into false and keeps true, so the checkbox model starts as a boolean. The password
// input has no name and is not validated.
Seq(format.raw/*3.1*/("""


"""),format.raw/*6.1*/("""<div class="form-group" ng-class=""""),format.raw/*6.37*/("""{"""),format.raw/*6.38*/("""'has-error': form.sharehost.$invalid """),format.raw/*6.76*/("""}"""),format.raw/*6.77*/("""">
	<label class="col-sm-3 control-label">Host</label>
	<div class="col-sm-6">
		<input type="text" name="sharehost" class="form-control" ng-model="archive.host" />
	</div>
</div>

<div class="form-group" ng-class=""""),format.raw/*13.36*/("""{"""),format.raw/*13.37*/("""'has-error': form.sharedomain.$invalid """),format.raw/*13.76*/("""}"""),format.raw/*13.77*/("""">
	<label class="col-sm-3 control-label">Domain</label>
	<div class="col-sm-4">
		<input type="text" name="sharedomain" class="form-control" ng-model="archive.domain" />
	</div>
</div>

<div class="form-group" ng-class=""""),format.raw/*20.36*/("""{"""),format.raw/*20.37*/("""'has-error': form.shareuser.$invalid """),format.raw/*20.74*/("""}"""),format.raw/*20.75*/("""">
	<label class="col-sm-3 control-label">Username</label>
	<div class="col-sm-4">
		<input type="text" name="shareuser" class="form-control" ng-model="archive.user" />
	</div>
</div>
	
<div class="form-group">
	<label class="col-sm-3 control-label">Password</label>
	<div class="col-sm-4">
		<input type="password" class="form-control" ng-model="archive.password" />
	</div>
</div>

<div class="form-group" ng-class=""""),format.raw/*36.36*/("""{"""),format.raw/*36.37*/("""'has-error': form.sharepath.$invalid """),format.raw/*36.74*/("""}"""),format.raw/*36.75*/("""" ng-hide="isFetch">
	<label class="col-sm-3 control-label">Path</label>
	<div class="col-sm-7">
		<input type="text" name="sharepath" ng-required="archive.type == '"""),_display_(/*39.73*/{"winshare"}),format.raw/*39.83*/("""' && !isFetch" class="form-control" ng-model="archive.path" />
	</div>
</div>

<div class="form-group" ng-hide="isFetch">
	<label class="col-sm-3 control-label"></label>
	<div class="col-sm-5">
		<label class="checkbox i-checks"><input type="checkbox" name="createdir" ng-init="archive.createdir = archive.createdir? archive.createdir: false" ng-model="archive.createdir"><i></i> """),_display_(/*44.166*/messages/*44.174*/.at("reports.editor.modal.archive.server.checkbox.createdir")),format.raw/*44.236*/("""</label>
	</div>
</div>
<div class="form-group" ng-hide="isFetch">
	<label class="col-sm-3 control-label"></label>
	<div class="col-sm-5">
		<label class="checkbox i-checks"><input type="checkbox" name="override" ng-init="archive.override = archive.override? archive.override: false" ng-model="archive.override"><i></i> Override file</label>
	</div>
</div>
"""))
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
