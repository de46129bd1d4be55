/*
 * Renders a modal that builds an output file name from an ordered list of parts held in the
 * scope's choices array. Each row picks a category from list.global, then sets choice.name through
 * a TIME select, a DATE select, or a free-text box. Every change calls fillFileString() so the
 * scope can rebuild the preview. Rows are added with addNewChoice and removed with removeChoice,
 * and the footer calls ok('file') or cancel().
 */
package views.html.pages.apps.directives.helpers.modals

object fileName extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// TIME, DATE and FREE_TEXT are plain letters, so HTML escaping leaves them unchanged. A row shows
// the matching control only when choice.option equals one of them exactly, for example picking
// TIME from list.global reveals the list['TIME'] select. Changing the category first clears
// choice.name, so a value from the previous control does not leak into the new part. The remove
// button shows only on the last row when there is more than one row, so only trailing parts can be
// removed and one part always remains. Rows are numbered $index+1, so they start at 1. The preview
// shows namePreview when pre is true and fileString when false.
Seq[Any](format.raw("""<style>input[type="text"],select """),format.raw("""{"""),format.raw("""padding: 5px;"""),format.raw("""}"""),format.raw("""</style>
<div class="modal-header">
	<h3>Output File Name Builder</h3>
</div>
<div class="modal-body">
	<ul class="list-group no-radius" style="margin:3px;">
	   <li class="list-group-item" ng-class-odd="'choicesOdd'" ng-class-even="'choicesEven'" data-ng-repeat="choice in choices">
	   	  <span style="margin-right:10px;"><b>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$index+1"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</b></span>
	      <select ng-model="choice.option" ng-init="'Free Text'" ng-change="choice.name=''; fillFileString()">
	         <option ng-repeat="option in list.global" value=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""option"""),format.raw("""}"""),format.raw("""}"""),format.raw("""">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""option"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</option>
	      </select>
	      <select ng-show="choice.option == '"""),_display_(("""TIME""")),format.raw("""'" ng-model="choice.name" ng-change="fillFileString()">
	      		<option ng-repeat="option in list['"""),_display_(("""TIME""")),format.raw("""']" value=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""option"""),format.raw("""}"""),format.raw("""}"""),format.raw("""">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""option"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</option>
	      	
		  </select>
		  <select ng-show="choice.option == '"""),_display_(("""DATE""")),format.raw("""'" ng-model="choice.name" ng-change="fillFileString()">
				<option ng-repeat="option in list['"""),_display_(("""DATE""")),format.raw("""']" value=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""option"""),format.raw("""}"""),format.raw("""}"""),format.raw("""">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""option"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</option>
		  </select> 
		  <input ng-show="choice.option == '"""),_display_(("""FREE_TEXT""")),format.raw("""'" type="text" ng-model="choice.name" name="" placeholder="Enter Free Text" ng-change="fillFileString()">
	      <button class="btn btn-xs btn-danger" ng-show="$last && !$first" ng-click="removeChoice()"><i class="fa fa-minus-square"></i></button>
	   </li>
	</ul>
	
	<button class="btn btn-primary btn-xs pull-right" ng-click="addNewChoice()"><i class="fa fa-plus-square"></i> Add Part</button>
	
	<div class="wrapper">
		<h4><i class="fa fa-eye"></i> Preview</h4>
		<pre ng-show="pre == true">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""namePreview"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</pre>
		<pre ng-show="pre == false">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""fileString"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</pre>
	</div>
</div>
<div class="modal-footer">
	<button class="btn btn-primary" ng-click="ok('"""),_display_(("""file""")),format.raw("""')"> Ok</button>
	<button class="btn" ng-click="cancel()">Cancel</button>
</div>"""))
      }
    }
  }

  // Meets the Template0 contract by forwarding to apply.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Wraps apply as a zero-argument function for callers that take templates as values.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns the template object itself, typed as its singleton type.
  def ref: this.type = this

}
