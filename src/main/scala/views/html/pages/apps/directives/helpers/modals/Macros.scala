/*
 * Produces a fixed HTML fragment holding an AngularJS ui-select that lists entries of the scope's
 * Macros array. The list is filtered by the scope's type and the typed search, with edit, Add and
 * Remove controls wired to scope functions. apply builds the markup, and render and f only
 * delegate to it. Nothing is passed in or computed on the server.
 */
package views.html.pages.apps.directives.helpers.modals

import play.twirl.api._

object Macros extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Every piece goes through format.raw, so nothing is escaped; the separate brace pieces join into
// Angular expressions such as {{macro.name}}, which the browser evaluates.
Seq[Any](format.raw("""<div>
	<ui-select ng-model="macro" on-select="setMacro($item)" theme="bootstrap"  >
		<ui-select-match placeholder="Select Macro ...">
	    	<span> """),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.name """),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""</span>
	   	</ui-select-match>
	    <ui-select-choices repeat="macro.name as macro in Macros  | filter:"""),format.raw("""{"""),format.raw("""type : type, name: $select.search """),format.raw("""}"""),format.raw("""">
	    	<div >
		    	<span>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""macro.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
		       	<i ng-show="hasEdit" class="fa fa-pencil pull-right" style="cursor:pointer" ng-click="macroEdit(macro)"></i>
	    	</div>
	    </ui-select-choices>
	</ui-select>

	<div class=" text-center" style="margin-top: 10px;">
		<div class="btn-group" role="group">
			<button ng-show="hasAdd" class="btn btn-sm btn-primary" ng-click="AddmacroModal()"><span class="fa fa-plus"> Add </span></button>
			<button ng-show="hasDelete" class="btn btn-sm btn-danger" ng-click="deleteMacro(macro)"> <span class="glyphicon glyphicon-remove"></span> Remove</button>
		</div>
	</div>
</div>"""))
      }
    }
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Each call of the returned function rebuilds the fragment through apply, so the markup is
  // produced at call time.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
