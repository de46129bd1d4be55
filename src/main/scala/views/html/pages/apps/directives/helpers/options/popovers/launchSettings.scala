/*
 * Renders a parameterless popover of two radio buttons bound to dist.launchType. Their values come
 * from LaunchType, so the markup uses the same constants as that type.
 */
package views.html.pages.apps.directives.helpers.options.popovers

import models.reports.configs.LaunchType
import play.twirl.api._

object launchSettings extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The LaunchType values are inserted through _display_, which HTML-escapes them, while the
// surrounding markup goes in raw. The desktop option is disabled whenever isOnline() is false,
// which leaves only the browser choice selectable.
Seq[Any](format.raw("""<div click-anywhere-but-here="closePopover()" >
	<div style="width:180px;" >
		<div>
			<input id="launchoption-1" class="radios-small" type="radio" name="launchoption" ng-model="dist.launchType" value=""""),_display_(LaunchType.BROWSER),format.raw("""">
			<label for="launchoption-1">
				<span class="radioslabel-small">Web Browser tab</span>
			</label>
		</div>

		<div>
			<input id="launchoption-2" ng-disabled="!isOnline()" class="radios-small" type="radio" name="launchoption" ng-model="dist.launchType" value=""""),_display_(LaunchType.DESKTOP),format.raw("""">
			<label for="launchoption-2">
				<span class="radioslabel-small">Desktop Client</span>
			</label>
		</div>
	</div>
</div>"""))
      }
    }
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
