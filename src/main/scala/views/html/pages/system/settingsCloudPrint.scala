/*
 * Renders a horizontal form with one text field, bound to the AngularJS model
 * settings.DefaultUser, plus update and reset buttons. The header, label and button captions come
 * from the users message keys looked up in messages. Submitting runs processForm() and the reset
 * button runs reset(), and both must exist on the enclosing Angular scope. apply builds the
 * markup, and render and f only forward to it.
 */
package views.html.pages.system

object settingsCloudPrint extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[play.i18n.Messages,play.twirl.api.HtmlFormat.Appendable] {

  def apply(messages: play.i18n.Messages):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {

// Raw segments go out as written, while each messages.at string passes through _display_ and is
// HTML-escaped.
Seq[Any](format.raw("""
"""),format.raw("""<div>

<h3>"""),_display_(messages.at("system.settings.users.header")),format.raw("""</h3>
<form name="form" class="form-horizontal" novalidate ng-submit="processForm()" show-validation>
	<div class="form-group">
		<label class="col-sm-3 control-label">"""),_display_(messages.at("system.settings.users.default")),format.raw("""</label>
		<div class="col-sm-5">
			<input type="text" class="form-control" ng-model="settings.DefaultUser" name="DefaultUser" value="" />
		</div>
	</div>
	<div class="form-group">
		<div class="col-sm-offset-3 col-sm-5">
			<button type="submit" class="btn btn-sm btn-primary">"""),_display_(messages.at("system.settings.users.button.update")),format.raw("""</button>
			<button type="button" class="btn btn-sm btn-primary"
				ng-click="reset()">"""),_display_(messages.at("system.settings.users.button.reset")),format.raw("""</button>
		</div>
	</div>
</form>
</div>"""))
      }
    }
  }

  def render(messages:play.i18n.Messages): play.twirl.api.HtmlFormat.Appendable = apply(messages)

  def f:(play.i18n.Messages => play.twirl.api.HtmlFormat.Appendable) = (messages) => apply(messages)

  def ref: this.type = this

}
