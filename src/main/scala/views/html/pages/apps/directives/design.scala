package views.html.pages.apps.directives

/**
 * The design panel of the Apps page (the <design> directive between transform and distribute). A
 * template with no parameters: every call yields the same markup, and all dynamic state comes from
 * the Angular scope in the browser.
 */
object design extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Takes no arguments and reads no server-side state, so the result depends only on the fixed
   * markup below.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // Joins the sequence of raw fragments into one HTML value, in order.
    _display_ {
      {


// Every piece is emitted raw, with no HTML escaping; Angular evaluates the bindings in the
// browser. The designs come from the directive's services (services.designs), and the chosen
// design is kept in defaultobj.design, the object the transform and distribute panels share.
Seq[Any](format.raw("""<section class="col-xs-12 col-md-3 fitscreen">

	<div class="col-md-12 main-border app-border">

		<div class="app-header app-header-spec">
			<div class="box-header"></div>
			<h3 class="design"><span class="title"></span></h3>
		</div>
		<div ng-class="{'disable-app': allDisabled || appdisable || dim}">
			<div ng-show="loading">
				<span class="fa fa-spin fa-circle-o-notch load-pos"></span>
			</div>
		</div>
		<div>
			<label>Design</label>
			<ui-select ng-model="defaultobj.design" on-select="setDesign($item)" ng-disabled="allDisabled || appdisable" theme="bootstrap">
				<ui-select-match placeholder="Select Design ...">
					<span>{{$select.selected.name}}</span>
				</ui-select-match>
				<ui-select-choices repeat="design in services.designs | filter: {name: $select.search}">
					<div>
						<span>{{design.name}}</span>
						<span class="badge pull-right" ng-show="design.reportDefault">Default</span>
					</div>
				</ui-select-choices>
			</ui-select>

			<hr>

			<div class="text-center">
				<div class="btn-group" role="group">
					<button class="btn btn-sm btn-default" ng-disabled="allDisabled || appdisable || !defaultobj.design" ng-click="openDesigner()"><i class="fa fa-pencil"></i> Edit Design</button>
					<button class="btn btn-sm btn-default" ng-disabled="allDisabled || appdisable" ng-click="importDesign()"><i class="fa fa-upload"></i> Import</button>
				</div>
			</div>
		</div>
	</div>
</section>"""))
      }
    }
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
