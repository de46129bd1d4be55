/*
 * Renders a localized settings form for the printing section. Each label and button caption is
 * looked up through Messages under a system.printing.config key. Field values and actions are
 * bound on the client by AngularJS to settings.googlemail, settings.googlepassword, processForm,
 * checkconnection, reset and isload.
 */
package views.html.pages.system.printing

import play.i18n.Messages

object config extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[Messages,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Each messages.at result is inserted escaped. Submitting runs processForm, and novalidate stops
   * the browser's own checks on the email field. While isload is truthy, the test button gets the
   * disabled class and shows its spinner.
   */
  def apply(messages: Messages):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {
Seq[Any](format.raw("""
"""),format.raw("""<div>

<h3>"""),_display_(messages.at("system.printing.config.header")),format.raw("""</h3>
<form name="form" class="form-horizontal" novalidate ng-submit="processForm()" show-validation>
	<div class="form-group">
		<label class="col-sm-3 control-label">"""),_display_(messages.at("system.printing.config.gmail")),format.raw("""</label>
		<div class="col-sm-5">
			<input type="email" class="form-control" ng-model="settings.googlemail" name="googlemail" value="" />
		</div>
	</div>
	<div class="form-group">
		<label class="col-sm-3 control-label">"""),_display_(messages.at("system.printing.config.password")),format.raw("""</label>
		<div class="col-sm-5">
			<input type="password" class="form-control" ng-model="settings.googlepassword" name="googlepassword" value="" />
		</div>
	</div>
	<div class="form-group">
		<div class="col-sm-offset-3 col-sm-5">		
			<button type="button" class="btn btn-sm btn-info" ng-click="checkconnection()" ng-class=""""),format.raw("""{"""),format.raw("""'disabled': isload"""),format.raw("""}"""),format.raw("""">"""),_display_(messages.at("system.printing.config.button.test")),format.raw("""<i class="fa fa-spin fa-spinner" ng-show="isload"></i></button>
			<button type="submit" class="btn btn-sm btn-primary">"""),_display_(messages.at("system.printing.config.button.update")),format.raw("""</button>
			<button type="button" class="btn btn-sm" ng-click="reset()">"""),_display_(messages.at("system.printing.config.button.reset")),format.raw("""</button>
		</div>
	</div>
</form>
</div>"""))
      }
    }
  }

  // Forwards to apply; f wraps the same call as a one-argument function and ref returns this
  // singleton.
  def render(messages:Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  def f:(Messages => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  def ref: this.type = this

}
