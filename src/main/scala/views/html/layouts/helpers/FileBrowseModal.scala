/*
 * Renders, with no parameters, a fixed modal dialog for picking a folder from a tree and leaves
 * all data to an AngularJS scope. apply builds the markup, and render and f merely call it.
 */
package views.html.layouts.helpers

/**
 * AngularJS template for the file browser modal.
 */

object FileBrowseModal extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The angular-treeview attributes read foldersList nodes through their id, name and children
// fields and register the tree as brws, which is why the status line reads brws.currentNode.id.
// from fills the header badge, and disablesubmit disables Choose.
Seq[Any](format.raw("""<div class="modal-header">
	<h3 class="modal-title"><i class="fa fa-folder-open-o"></i> File Browser <span class="badge">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""from"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span></h3>
</div>
<div class="modal-body">
    <div style="margin:3px 0 8px 0; padding:4px; background-color:#EEEEEE; border-radius:4px; font:12px Tahoma;">
      <span><b>Selected</b> : """),format.raw("""{"""),format.raw("""{"""),format.raw("""brws.currentNode.id"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
    </div>

	<div style="max-height:420px;overflow: scroll;">
	    <div
	      data-angular-treeview="true"
	      data-tree-model="foldersList"
	      data-node-id="id"
	      data-tree-id="brws"
	      data-node-label="name"
	      data-node-children="children" >
	    </div>
	 </div>
</div>
<div class="modal-footer">
	<button class="btn btn-primary" ng-click="ok()" ng-disabled="disablesubmit"><i class="fa fa-check"></i> Choose</button>
	<button class="btn" ng-click="cancel()">Cancel</button>
</div>"""))
}
}
}

  // Delegates to apply, so render and apply always produce the same markup.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
