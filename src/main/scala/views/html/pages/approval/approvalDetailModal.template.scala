/*
 * Renders the body of an approval-document detail modal whose fields, attachments and item history
 * are AngularJS expressions on a scope object named doc, filled in by the browser. The server
 * contributes one value, AppConfig.htmldisplaydate, which is spliced into each client-side date
 * filter so the modal's dates follow the configured pattern. The footer buttons call view() and
 * cancel(), which must exist on the controlling scope. apply builds the markup; render, f and ref
 * only expose it through the Template0 interface.
 */
package views.html.pages.approval

import play.twirl.api.TwirlFeatureImports._
import play.twirl.api.TwirlHelperImports._
import com.draradex.core.helpers.AppConfig

/**
 * Because this is a Template0, the modal takes no parameters, so any per-document data must come
 * from the Angular scope and not from the server-side call.
 */
object approvalDetailModal extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  // Braces are emitted one by one so AngularJS receives its {{ }} expressions untouched
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // _display_ joins the Seq of fragments into one HtmlFormat.Appendable. Raw parts are appended
    // as they are, while each AppConfig value passes through _display_ on its own, which escapes
    // strings for HTML.
    _display_ {
      {


// Angular reads nested paths such as doc.company.code and shows a blank, not an error, when a link
// is missing. The attachments block stays hidden until that list has at least one entry. Date
// cells come out as {{doc.updated | date:'P'}}, where P is the configured pattern, so changing
// AppConfig.htmldisplaydate changes Last Updated, Started and each row's Time together. Each row's
// tooltip uses a fixed amDateFormat pattern that this setting does not touch. The name badges use
// ng-show, so an empty name shows no badge.
Seq[Any](format.raw("""<div class="modal-header">
	<h3 class="modal-title"><i class="fa fa-handshake-o"></i> Approval Document """),format.raw("""{"""),format.raw("""{"""),format.raw("""doc.docId"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""- Details</h3>
</div>
<div class="modal-body panel">
	<div class="row">
		<dl class="dl-horizontal col-sm-6">
			<dt>Approval ID:</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""doc.id"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Document ID:</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""doc.docId"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>

			<dt>Status:</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""doc.status"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Company:</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""doc.company.code"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Buyer:</dt>
			<dd><div class="label label-info label-user"><i class="fa fa-user"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""doc.buyername"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</div></dd>
		</dl>
		<dl class="dl-horizontal col-sm-6">
			<dt>Amount:</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""doc.amount"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Currency Code:</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""doc.currency.code"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>

			<dt>Currency Name:</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""doc.currency.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Last Updated:</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""doc.updated | date:'"""),_display_(AppConfig.htmldisplaydate),format.raw("""'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Started:</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""doc.created | date:'"""),_display_(AppConfig.htmldisplaydate),format.raw("""'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
		</dl>
	</div>
				
	<div class="form-group" ng-show="doc.runItem.extra.attachments.attachments.length > 0">
		<label class="col-sm-3 control-label">Attachments:</label>
		<div class="col-sm-9 control-label">
			<div class="form-control ui-select-container ui-select-multiple select2 select2-container select2-container-multi" style="width:100%;">
				<ul class="select2-choices">
					<li class="ui-select-match-item select2-search-choice" ng-repeat="file in doc.runItem.extra.attachments.attachments">
						<span class="fileattach" ng-click="openfile(file)"><span><i class="fa """),format.raw("""{"""),format.raw("""{"""),format.raw("""file.icon"""),format.raw("""}"""),format.raw("""}"""),format.raw(""""></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""file.fileName"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span></span>
					</li>
				</ul>
			</div>
		</div>
	</div>
				
	<table class="table table-striped">
		<thead>
			<tr>
				<th>#</th>
				<th>Status</th>
				<th>Type</th>
				<th>Performed By</th>
				<th>Manager</th>
				<th>Backup Manager</th>
				<th>Time</th>
			</tr>
		</thead>
		<tbody>
			<tr ng-repeat="item in doc.items">
				<td>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.id"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
				<td style="font-size:9px;">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.status"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
				<td style="font-size:9px;">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.type"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</td>
				<td><div class="label label-info label-user" ng-show="item.performedByName"><i class="fa fa-user"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""item.performedByName"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</div></td>
				<td><div class="label label-info label-user" ng-show="item.managerName"><i class="fa fa-user"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""item.managerName"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</div></td>
				<td><div class="label label-info label-user" ng-show="item.backupManagerName"><i class="fa fa-user"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""item.backupManagerName"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</div></td>
				<td><time title=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.created | amDateFormat: 'dddd, MMMM Do YYYY, h:mm:ss a' """),format.raw("""}"""),format.raw("""}"""),format.raw("""">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.created | date:'"""),_display_(AppConfig.htmldisplaydate),format.raw("""'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</time></td>
			</tr>
		</tbody>
	</table>
</div>
<div class="modal-footer">
	<button class="btn btn-md btn-primary" ng-click="view()"><i class="fa fa-eye"></i> View Document</button>
	<button class="btn btn-md" ng-click="cancel()">Cancel</button>
</div>"""))
      }
    }
  }

  // render is the Template0 entry point and simply calls apply, so both produce identical markup.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // f wraps apply as a function value for callers that pass the template around.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // ref returns this same singleton, typed as its own singleton type.
  def ref: this.type = this

}
