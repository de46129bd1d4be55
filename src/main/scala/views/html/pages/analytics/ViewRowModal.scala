/*
 * Renders the markup for a modal dialog that lists one analytics document's fields. The server
 * fills in no document data: each field is written out as a literal AngularJS {{item.x}}
 * expression, which the browser fills from an item object in the dialog's Angular scope. The only
 * value inserted on the server is AppConfig.htmldisplaydate, which becomes the pattern for the
 * created-date filter. The markup has a header titled with the item id, a two-column body of
 * definition lists, and a footer whose Cancel button calls cancel() on the scope. apply does the
 * rendering, and render, f and ref expose the same output through Template0.
 */
package views.html.pages.analytics

import com.draradex.core.helpers.AppConfig
import play.twirl.api.{BaseScalaTemplate, Format, HtmlFormat, Template0}

/**
 * Takes no parameters, so the markup is identical on every call except for the date pattern read
 * from AppConfig.
 */
object ViewRowModal extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](HtmlFormat) with Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the markup by concatenating raw fragments, so apart from the date pattern nothing here
   * is escaped or evaluated on the server.
   */
  def apply() = {

    // Each opening and closing brace is emitted as its own raw fragment, and the pieces join into
    // plain text such as {{item.reportid}}. Double braces are the AngularJS interpolation syntax,
    // so the browser replaces them once the scope holds item. If a name after item. is changed
    // here, it must match a property on the scope object, or that cell renders empty. The created
    // field works the same way but splices in AppConfig.htmldisplaydate, which is HTML-escaped,
    // between the quotes of Angular's date filter. The output is {{item.created |
    // date:'pattern'}}, where pattern is the configured string, so the date is formatted in the
    // browser by that pattern. The body's overflow-y:scroll keeps the long field list scrollable
    // inside the dialog.
    _display_(Seq[Any](format.raw("""<div class="modal-header">
	<h3 class="modal-title"><i class="fa"></i> Analytics Document #"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.id"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</h3>
</div>
<div class="modal-body" style="overflow-y:scroll">
	<h4>Document Item Details</h4>
	<div class="row">
		<dl class="dl-horizontal col-sm-6">
			<dt>Unique ID</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.id"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>

			<dt>Report ID</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.reportid"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>

			<dt>Report Type</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.reportType"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Key ID</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.KeyId"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>BP Code</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.bpCode"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>

			<dt>BP Name</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.bpName"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>

			<dt>BP Country</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.bpCountry"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			
			<dt>Contact Name</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.contactName"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Contact Country</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.contactCountry"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>AddressBook ID</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.bookId"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>AddressBook Name</dt>
			<dd style="word-break:break-word;">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.abName"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>

			<dt>Var1</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.var1"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Var1 Description</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.var1Desc"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Var2</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.var2"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Var2 Description</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.var2Desc"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>			
			
			<dt>Var3</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.var3"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Var3 Description</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.var3Desc"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>			
			
		</dl>
		<dl class="dl-horizontal col-sm-6">
			<dt>Archive</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.actionArchive"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
						
			<dt>Print</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.actionPrint"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Email</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.actionEmail"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Fax</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.actionFax"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Archive</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.actionArchive"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Amount</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.amount"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Currency</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.currency"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>IP</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.ip"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Company</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.company"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Stored ID</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.storedid"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
			<dt>Stored Format</dt>
			<dd><span class="badge">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.storedformat"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span></dd>
			
			<dt>Run Status</dt>
			<dd><span class="badge">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.runStatus"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span></dd>
						
			<dt>Created</dt>
			<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""item.created | date:'"""),_display_(/*88.53*/AppConfig/*88.62*/.htmldisplaydate),format.raw("""'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
			
		</dl>
	</div>
</div>
<div class="modal-footer">
	<button class="btn" ng-click="cancel()">Cancel</button>
</div>""")))
  }

  /**
   * Gives the same markup as apply, under the name Template0 expects.
   */
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  /**
   * Wraps apply as a zero-argument function so the template can be passed around as a value.
   */
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  /**
   * Returns this object itself, typed as its own singleton type.
   */
  def ref: this.type = this

}
