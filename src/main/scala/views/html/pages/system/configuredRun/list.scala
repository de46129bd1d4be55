/*
 * Renders the static frame of the configured-run list: a striped table whose header has the
 * columns #, Name, Mode, Created, Updated and Actions. The body is left empty, and the template
 * takes no arguments.
 */
package views.html.pages.system.configuredRun

import play.twirl.api._
import play.twirl.api.TemplateMagic._


     object list extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {


Seq[Any](format.raw/*1.2*/("""<div class="wrapper-sm">

	<table class="table table-striped m-b-none">
		<thead>
			<tr>
				<th>#</th>
				<th>Name</th>
				<th>Mode</th>
				<th style="width: 170px;">Created</th>
				<th style="width: 180px;">Updated</th>
				<th style="width: 205px;">Actions</th>
			</tr>
		</thead>
		<tbody></tbody>
	</table>
</div>"""))}
    }
    
    // Same result as apply with no arguments.
    def render(): play.twirl.api.HtmlFormat.Appendable = apply()
    
    // Function-value form of apply, for callers that expect a thunk.
    def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()
    
    def ref: this.type = this

}
