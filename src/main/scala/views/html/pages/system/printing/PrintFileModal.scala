/*
 * Produces the body of a print dialog whose data are filled in on the client by AngularJS.
 * Double-brace expressions and the ng-repeat, ng-class, ng-model and ng-click attributes pass into
 * the HTML untouched and are resolved against the dialog's scope: storedfile, printers, printerid,
 * copies, selprint, print and cancel. The server contributes only the date format string, so the
 * markup is the same for every file and printer. Which file and which printers appear depends
 * entirely on the scope the dialog is opened with.
 */
package views.html.pages.system.printing
import com.draradex.core.helpers.AppConfig

object PrintFileModal extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Takes no parameters. Each brace is written as its own raw piece, so the browser receives
   * literal {{ ... }} for Angular to interpolate, and nothing inside them is evaluated here.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {
// AppConfig.htmldisplaydate is placed between single quotes as the argument of Angular's date
// filter on storedfile.created. A printer row gets the active class when printer.id equals
// printerid, and clicking a row calls selprint with that id. The status label is green for ONLINE,
// info for UNKNOWN and red for OFFLINE; any other status gets no colour class. The copies field is
// limited to 1–100 only through its min and max attributes.
Seq[Any](format.raw("""<div class="modal-header">
	<h3 class="modal-title"><i class="fa fa-print"></i> Printing File #"""),format.raw("""{"""),format.raw("""{"""),format.raw("""storedfile.id"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</h3>
</div>
<div class="modal-body">
	<div class="row">
		<section class="col-sm-10">
			<div class="row">
				<dl class="dl-horizontal col-sm-5">
					<dt>File name</dt>
					<dd style="word-break:break-word;">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""storedfile.filename"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
					
					<dt>File Size</dt>
					<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""storedfile.data.filesize"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
				</dl>
				<dl class="dl-horizontal col-sm-7">
					<dt>Comment</dt>
					<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""storedfile.comment"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
					
					<dt>Created</dt>
					<dd>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""storedfile.created | date:'"""),_display_(AppConfig.htmldisplaydate),format.raw("""'"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</dd>
				</dl>
			</div>
			<h4 style=" margin:0 0 5px 0;">Printers</h4>
			<section class="panel panel-info portlet-item">
				<div class="list-group bg-white">
					<a href="#" ng-repeat="printer in printers" class="list-group-item" ng-class=""""),format.raw("""{"""),format.raw("""'active': printer.id == printerid"""),format.raw("""}"""),format.raw("""" style="font-size:18px;" ng-click="selprint(printer.id)">
						<i class="fa fa-print"></i> """),format.raw("""{"""),format.raw("""{"""),format.raw("""printer.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""
						"""),format.raw("""<span class="badge pull-right">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""printer.type"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
						<span class="label pull-right" ng-class=""""),format.raw("""{"""),format.raw("""'label-success': printer.status == 'ONLINE', 'label-info': printer.status == 'UNKNOWN', 'label-danger': printer.status == 'OFFLINE'"""),format.raw("""}"""),format.raw("""" >"""),format.raw("""{"""),format.raw("""{"""),format.raw("""printer.status"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span>
						<small style="display:block;">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""printer.description"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</small>
					</a>
				</div>
			</section>
		</section>
		<section class="col-sm-2">
			<button class="btn btn-primary" ng-click="print()" style="width:100%;height:60px;font-size:25px;"><i class="fa fa-print"></i> Print</button>
			<label style="margin-top:15px;">Copies:</label>
			<input type="number" class="form-control" style="text-align:center;" min="1" max="100" ng-model="copies" />
		</section>
	</div>
</div>
<div class="modal-footer">
	<button class="btn" ng-click="cancel()">Cancel</button>
</div>"""))
      }
    }
  }

  // render and f both forward to apply, so all three give identical markup.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
