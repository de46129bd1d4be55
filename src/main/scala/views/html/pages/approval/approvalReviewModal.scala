/*
 * Renders the fixed markup of a modal dialog for deciding on a document: a header, Approve, Deny
 * and Download buttons, a remarks field and an image preview. Every dynamic value and action is an
 * AngularJS binding (doc.docId, remarks, imgprev, approve(), deny(), view(), cancel()), which a
 * scope in the browser resolves; the template does not fill them in.
 */
package views.html.pages.approval

import play.twirl.api._

object approvalReviewModal extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Takes no arguments, so every call returns the same markup. The single braces written as
   * separate raw pieces join into {{doc.docId}} and {{imgprev}}, which AngularJS interpolates in
   * the browser.
   */
  def apply/*1.2*/():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {

// Approve, Deny and the remarks textarea share ng-disabled on isApproving || isDenying, so while
// either request is pending no second decision or edit can be made. Each button shows its spinner
// only for its own flag, and Download and Cancel stay enabled throughout.
Seq[Any](format.raw/*1.4*/("""<div class="modal-header">
	<h3 class="modal-title"><i class="fa fa-handshake-o"></i> Approval - Review Document """),format.raw/*2.88*/("""{"""),format.raw/*2.89*/("""{"""),format.raw/*2.90*/("""doc.docId"""),format.raw/*2.99*/("""}"""),format.raw/*2.100*/("""}"""),format.raw/*2.101*/("""</h3>
</div>
<div class="modal-body">
	<form name="form" class="form-horizontal" novalidate>
		<div class="form-group" style="width:90%;margin-bottom:8px;">
			<button class="btn btn-md btn-success pull-right" ng-click="approve()" ng-disabled="isApproving || isDenying"><i class="fa fa-thumbs-up" aria-hidden="true"></i> Approve <i class="fa fa-spin fa-spinner" ng-show="isApproving"></i></button>
			<button class="btn btn-md btn-danger pull-right" ng-click="deny()" ng-disabled="isApproving || isDenying"><i class="fa fa-thumbs-down" aria-hidden="true"></i> Deny <i class="fa fa-spin fa-spinner" ng-show="isDenying"></i></button>
			<button class="btn btn-md pull-right" ng-click="view()"><i class="fa fa-eye"></i> Download</button>
		</div>
			
		<div class="form-group">
			<label class="col-sm-2 control-label">Remarks:</label>
			<div class="col-sm-8">
				<textarea class="form-control" rows="5" id="comment" ng-model="remarks" ng-disabled="isApproving || isDenying"></textarea>
		    </div>
		</div>
		<div class="panel" style="text-align:center;">
			<br/>
			<img style="width:90%;" class="img-thumbnail" ng-show="imgprev != ''" ng-src=""""),format.raw/*20.82*/("""{"""),format.raw/*20.83*/("""{"""),format.raw/*20.84*/("""imgprev"""),format.raw/*20.91*/("""}"""),format.raw/*20.92*/("""}"""),format.raw/*20.93*/("""" />
		</div>
	</form>
</div>
<div class="modal-footer">
	<button class="btn btn-md" ng-click="cancel()">Cancel</button>
</div>"""))
      }
    }
  }

  // render and f expose the same no-argument apply in the call forms Template0 requires, and ref
  // returns this object itself.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
