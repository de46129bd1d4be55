/*
 * Renders a fixed analytics page with no server-side data: a date-range filter, a user picker and
 * three chart elements, all driven by AngularJS bindings that the browser resolves. apply takes no
 * arguments, and render and f both call it, so every entry point returns the same markup.
 */
package views.html.pages.analytics

import play.twirl.api.TwirlFeatureImports._
import play.twirl.api.TwirlHelperImports._

/**
 * Mixing in Template0 lets this object serve wherever a parameterless template is expected, and
 * HtmlFormat makes the format.raw fragments go out as markup without escaping.
 */
object userList extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  // Braces are emitted one by one so AngularJS receives its {{ }} expressions untouched
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The user picker exists only while the scope's userView is truthy. Picking a user calls
// fetchByUser from ng-change with the selected id, and clicking a choice also calls it with 'all'
// as a second argument. Only the bar chart gets data through an attribute (reportsCnt); the two
// pie charts receive titles only.
Seq[Any](format.raw("""<section class="panel panel-default ng-cloak" >
	<div class="panel-body">
		<div class="row  no-gutter">	
			<div class="col-xs-4  form-group">
				<label>Date Range: </label>
				<input date-range-picker class="form-control date-picker pull-left" type="text"  max="maxDate()" options="opts" ng-model="userdate" />
			</div>
		
				<div ng-if="userView" class="pull-right form-group">
					<label>Select User: </label>
					<ui-select ng-model="select.usersList" ng-change="fetchByUser(select.usersList.id)" theme="select2" class="form-control"  style="width:200px;">
						<ui-select-match placeholder="Select or search for user in the list..."><img style="max-height:19px;" ng-src=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.profilepic.thumbnail"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" class="img-circle" /> """),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.username"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
						<ui-select-choices class="list-group-item" repeat="user in users | filter: $select.search">
							<div ng-click="fetchByUser(user.id,'all')">
								<img ng-src=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""user.profilepic.thumbnail"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" class="img-circle" style="max-height:19px;" /> """),format.raw("""{"""),format.raw("""{"""),format.raw("""user.username"""),format.raw("""}"""),format.raw("""}"""),format.raw("""
							"""),format.raw("""</div>
						</ui-select-choices>
					</ui-select>
				</div>
		</div>
	</div>
</section>
<barchart title="Reports A Day" reports="reportsCnt"></barchart>		
<div class="row">
	<div class="col-md-6">
		<piechart title="Reports Pie"></piechart>
	</div>
	<div class="col-md-6">
		<pieconvchart title="Reports Formats Conversion Pie" ></pieconvchart>
	</div>
</div>
"""))
      }
    }
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
