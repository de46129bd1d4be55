package views.html.pages.system

import play.twirl.api._
import play.twirl.api.TemplateMagic._

/**
 * The Globals Settings pane of the system settings page (settings.scala calls it with no
 * arguments). A form over the scope's `settings` map, sent with processForm() to the settings
 * update, which requires DeactivateAfter and Header_Distance.
 */
object settingsGlobal extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Takes no arguments, so the markup is fixed and the values come from the Angular scope. The
   * limits shown are the server's: DeactivateAfter is 0 (never) or at least 30 days, CleanupAfter
   * 0 or less turns the record clean-up off, and Header_Distance must be above 0.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


Seq[Any](format.raw("""<div style="margin-top: -30px">
	<h3>Globals Settings</h3>
	<form name="form" class="form-horizontal" novalidate ng-submit="processForm()" show-validation>
		<div class="form-group">
			<label class="col-sm-3 control-label">Server Label</label>
			<div class="col-sm-5">
				<input type="text" class="form-control" ng-model="settings.ServerLabel" name="ServerLabel" />
				<span class="help-block">Shown beside the logo in the header; empty shows none.</span>
			</div>
		</div>
		<div class="form-group">
			<label class="col-sm-3 control-label">Deactivate non-active users after (days)</label>
			<div class="col-sm-2">
				<input type="number" min="0" class="form-control" ng-model="settings.DeactivateAfter" name="DeactivateAfter" required />
			</div>
			<div class="col-sm-4">
				<span class="help-block">0 never deactivates; otherwise at least 30.</span>
				<p class="help-block error" ng-show="(form.DeactivateAfter.$touched || form.$submitted) && form.DeactivateAfter.$error.required">Required</p>
			</div>
		</div>
		<div class="form-group">
			<label class="col-sm-3 control-label">Clean up records after (days)</label>
			<div class="col-sm-2">
				<input type="number" class="form-control" ng-model="settings.CleanupAfter" name="CleanupAfter" />
			</div>
			<div class="col-sm-4">
				<span class="help-block">0 keeps every record.</span>
			</div>
		</div>
		<div class="form-group">
			<label class="col-sm-3 control-label">Header Distance</label>
			<div class="col-sm-2">
				<input type="number" min="1" class="form-control" ng-model="settings.Header_Distance" name="Header_Distance" required />
			</div>
			<div class="col-sm-4">
				<p class="help-block error" ng-show="(form.Header_Distance.$touched || form.$submitted) && form.Header_Distance.$error.required">Required</p>
			</div>
		</div>
		<div class="form-group">
			<label class="col-sm-3"></label>
			<div class="col-sm-5">
				<label class="checkbox i-checks"><input type="checkbox" ng-model="settings.TwoLevelBP" ng-true-value="'true'" ng-false-value="'false'"><i></i> Two level business partners</label>
				<label class="checkbox i-checks"><input type="checkbox" ng-model="settings.Design_Per_Language" ng-true-value="'true'" ng-false-value="'false'"><i></i> Designs per language</label>
				<label class="checkbox i-checks"><input type="checkbox" ng-model="settings.FixPDFOnUpload" ng-true-value="'true'" ng-false-value="'false'"><i></i> Fix PDF files on upload</label>
			</div>
		</div>
		<div class="form-group">
			<div class="col-sm-offset-3 col-sm-5">
				<button type="submit" class="btn btn-sm btn-primary">Update</button>
				<button type="button" class="btn btn-sm btn-primary" ng-click="reset()">Reset</button>
			</div>
		</div>
	</form>
</div>"""))
      }
    }
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
