/*
 * Renders a form fragment for a Google Drive destination: a path text input bound to archive.path
 * and a checkbox bound to archive.openLink. It takes no arguments and has no localized text, so
 * every call returns the same markup.
 */
package views.html.pages.apps.directives.helpers.modals.dms

import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format

object GoogleDrive extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


Seq[Any](format.raw("""<div class="form-group">
	<label class="col-sm-3 control-label">Path:</label>
	<div class="col-sm-6">
		<input type="text" name="sharepointpath" class="form-control" model="archive.path" ng-model="archive.path" />
	</div>
</div>
<div class="form-group">
	<label class="col-sm-3 control-label"></label>
	<div class="col-sm-6">
		<label class="checkbox i-checks"><input type="checkbox" name="openLink" ng-model="archive.openLink"><i></i>View on Google Drive</label>
	</div>
</div>
"""))
      }
    }
  }

  // Delegates to apply, for callers that use the Template0 render method.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
