/*
 * Renders the address-book recipient modal as static Angular markup. The modal has two parts: a
 * business partner key section, and a list of address books each tagged as To, Cc or Bcc. All
 * behaviour lives in the enclosing Angular scope, which must provide bpkey, vars.bpkey,
 * globalvars, ablist, addressbooks, requiredBpKey, disableAdd, tagTransform, openMarkKey, addAB,
 * removeAB, ok and cancel. The template takes no parameters and keeps no Scala state. apply builds
 * the whole fragment, and render, f and ref only route callers back to apply or to the object
 * itself.
 */
package views.html.pages.apps.directives.helpers.modals

import play.twirl.api._
import play.twirl.api.TemplateMagic._

     // Rendering goes through HtmlFormat, so values passed to _display_ are HTML-escaped, while
     // format.raw pieces are emitted verbatim.
     object AddressBooksModal extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  // _display_ joins the Seq of raw and escaped pieces, in order, into one Html value.
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The constants "mark" and "var" are inserted both as option values and inside the ng-show
// comparisons on bpkey.from. Because the same strings appear in both places, choosing an option
// reveals exactly one of the Mark button or the Variable picker; changing one copy without the
// other hides both. The separate raw "{" and "}" pieces build Angular's double-brace
// interpolation, for example {{address.name}}, and they pass through unescaped. In each row,
// on-select replaces addressbooks[$index] with a fresh {ab, type} object that keeps the row's
// current To/Cc/Bcc choice. track by $index lets the same address book appear in two rows.
Seq[Any](format.raw("""<div class="main-border modal-border">
	<div class="app-header modal-header-spec"></div>
	<div class="modal-header">
		<h3 class="modal-title">AddressBook</h3>
	</div>
	<div class="modal-body">
		<ul class="list-group">
			<li class="list-group-item" style="height:97px;">
				<div class="pull-left">
					<span>Business Partner Key</span>
					<br/>
					<span>From:</span>
					<select ng-model="bpkey.from" style="margin:0 5px 0 5px;">
						<option value=""""),_display_(("mark")),format.raw("""">Mark</option>
						<option value=""""),_display_(("var")),format.raw("""">Variable</option>
					</select>
					
					<div class="checkbox i-checks">
                       <label>
                         <input type="checkbox" ng-model="sprimcontact">
                         <i></i>
                       		 Send to Primary Contact Only
                       </label>
                    </div>
					
				</div>
					
				<div class="pull-right">
					<div class="pull-right" style="width:190px;margin-top:-7px;margin-right:5px;">
						<div class="form-group" ng-show="bpkey.from == '"""),_display_(("mark")),format.raw("""'">
							<label class="col-sm-4 control-label"></label>
							<div class="col-sm-8">
								<button type="button" style="margin-bottom:3px;" class="btn btn-sm pull-right" ng-click="openMarkKey(vars.bpkey, 'Business Partner Key', 'first', false)"><i class="fa fa-check" ng-show="vars.bpkey.to > 1"></i> Mark</button>
							</div>
						</div>
						<div class="form-group" ng-show="bpkey.from == '"""),_display_(("var")),format.raw("""'">
							<label class="col-sm-4 control-label">Variable:</label>
							<div class="col-sm-8">
								<ui-select ng-model="bpkey.keyvar" theme="select2" class="form-control" style="width:127px;margin-bottom:3px;">
									<ui-select-match  placeholder="Select Var">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
									<ui-select-choices class="list-group-item" repeat="address in globalvars | filter: $select.search">
										<div>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""address.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</div>
									</ui-select-choices>
								</ui-select>
							</div>
						</div>
						<div class="form-group">
							<label class="col-sm-4 control-label">Type:</label>
							<div class="col-sm-8">
								<select ng-model="bpkey.type">
									<option value="bp">Business Partner</option>
									<option value="supplier">Supplier</option>
									<option value="customer">Customer</option>
								</select>
							</div>
						</div>
					</div>
				
					<p ng-show="requiredBpKey && !vars.bpkey.to" class="text-danger">You should specify Business Partner key</p>
				</div>
			</li>
		</ul>
		<div class="ab-body">
			
			<div class="ab-row" ng-class-odd="'ab-odd'" ng-repeat="abs in addressbooks track by $index">
				<button class="ab-XButton pull-right" ng-click="removeAB($index)"><i tooltip-placement="bottom"  uib-tooltip="Delete Addressbook" class="fa fa-times"></i></button>
				<div class="col-sm-5">
					<ui-select tagging="tagTransform" tagging-label="false" ng-model="abs.ab" tagging-tokens="ENTER" on-select="addressbooks[$index] = """"),format.raw("""{"""),format.raw("""ab: $item, type: abs.type"""),format.raw("""}"""),format.raw("""" theme="select2" class="form-control">
						<ui-select-match  placeholder="Select or search for AddressBooks..." >"""),format.raw("""{"""),format.raw("""{"""),format.raw("""$select.selected.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</ui-select-match>
						<ui-select-choices class="list-group-item" repeat="address in ablist | filter: $select.search">
							<div>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""address.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</div>
						</ui-select-choices>
					</ui-select>
				</div>
				<div class="col-sm-7" style="margin-top: -12px;">
					<div class="col-sm-4 radio i-checks">
			           <label >
			             <input type="radio" ng-model="abs.type" value="to" checked="">
			             <i></i>
			             To
			           </label>
			         </div>
			         <div class="col-sm-4 radio i-checks">
			           <label>
			             <input type="radio" ng-model="abs.type" value="cc" checked="">
			             <i></i>
							Cc
			           </label>
			         </div>
					<div class="col-sm-4 radio i-checks">
			           <label>
			             <input type="radio" ng-model="abs.type" value="bcc" checked="">
			             <i></i>
			             Bcc
			           </label>
			         </div>
		         <!-- 	<button class="btn" ng-click="removeAB($index)">remove</button> -->
				</div>
			</div>
			<div class="address-books-msg" ng-show="addressbooks.length < 1">
				No Address Books To Show 
			</div>
		</div>	
	</div>
	<div class="modal-footer ng-scope">
		<button class="btn pull-left" ng-disabled="disableAdd" ng-click="addAB()">Add Addressbook</button>
		<button class="btn btn-primary" ng-click="ok()">Ok</button>
		<button class="btn" ng-click="cancel()">Cancel</button>
	</div>
</div>"""))
      }
    }
  }

  // render is the no-argument entry point and returns exactly what apply builds.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // f wraps apply as a function value, so callers can defer rendering and still get identical
  // markup on each call.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // ref returns this same singleton typed as itself, for callers that need the template object
  // rather than its output.
  def ref: this.type = this

}
