/*
 * Renders, with no parameters, the fixed HTML body of a modal dialog for browsing contacts, which
 * is driven entirely by an AngularJS scope. That scope must supply filter, parentlist, sublist,
 * the selected items, viewItem and viewItemType, plus the handlers changefilter, pselect,
 * subselect, searchchange, prevPage, nextPage, ok and cancel. apply builds the markup, render and
 * f only call apply, and ref hands back the object. Every piece of output is a literal, so each
 * call yields the same HTML and all contact state lives in the browser.
 */
package views.html.layouts.helpers

/**
 * AngularJS template for the contact browsing modal.
 */

object BrowseContactsModal extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Assembles the modal from a Seq of pieces. format.raw chunks are appended unescaped, while the
   * keywords "group", "addressbook", "user", "global" and "groupcontact" go through _display_,
   * which HTML-escapes strings; as plain lowercase words they pass through unchanged. These
   * keywords must match the values the scope puts in filter and viewItemType, because the ng-show
   * and ng-class tests compare against them as exact strings. The braces of Angular expressions
   * are emitted as separate raw "{" and "}" pieces, so the output holds text such as {{filter |
   * uppercase}} for the client to interpolate.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // _display_ on the Seq joins every element into one Appendable in sequence order, so the
    // pieces must stay in document order for the tags to open and close correctly.
    _display_ {
      {


// The modal has three panes. The left pane lists parentlist for the current filter; ng-init starts
// filter at "group", and the Address Books entry appears only when showAB is truthy. A click calls
// pselect(item,false) and a double click calls pselect(item,true), and subselect follows the same
// false/true pattern. pitem.dhtml is inserted as HTML through ng-bind-html, not as text. The
// middle pane appears when hasSubList is set. When viewItemType is "addressbook", the middle pane
// widens, its search form hides and the detail pane hides; otherwise the detail pane shows the
// "user", "group" or "groupcontact" block.
Seq[Any](format.raw("""<div class="modal-header">
	<h3 class="modal-title">
		<i class="fa fa-users"></i> Contacts Browsing
	</h3>
</div>
<div class="modal-body">
	<section class="hbox stretch" style="display: block;">
		<aside class="aside b-r b-light bg-light">
			<section class="vbox">
				<header class="dker header clearfix">
					<div class="btn-toolbar">
						<div class="btn-group select" style="width:100%;">
							<button class="btn btn-default btn-sm btn-bg dropdown-toggle" data-toggle="dropdown" style="width:100%;text-align:left;">
								<span class="dropdown-label" style="width: 65px;" ng-init="filter = '"""),_display_(/*43.79*/("group")),format.raw("""'">Filter: """),format.raw("""{"""),format.raw("""{"""),format.raw("""filter | uppercase"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</span> <span class="caret"></span>
							</button>
							
							<ul class="dropdown-menu text-left text-sm">
								<li><a href="#" ng-click="changefilter('"""),_display_(/*48.51*/("group")),format.raw("""',true)" ng-class=""""),format.raw("""{"""),format.raw("""'active' : filter == '"""),_display_(/*48.73*/("group")),format.raw("""'"""),format.raw("""}"""),format.raw("""">Groups</a></li>
								<li ng-show="showAB"><a href="#" ng-click="changefilter('"""),_display_(/*49.68*/("addressbook")),format.raw("""',true)" ng-class=""""),format.raw("""{"""),format.raw("""'active' : filter == '"""),_display_(/*49.95*/("addressbook")),format.raw("""'"""),format.raw("""}"""),format.raw("""">Address Books</a></li>
								<li><a href="#" ng-click="changefilter('"""),_display_(/*50.51*/("user")),format.raw("""',true)" ng-class=""""),format.raw("""{"""),format.raw("""'active' : filter == '"""),_display_(/*50.73*/("user")),format.raw("""'"""),format.raw("""}"""),format.raw("""">Users</a></li>
								<li><a href="#" ng-click="changefilter('"""),_display_(/*51.51*/("global")),format.raw("""',true)" ng-class=""""),format.raw("""{"""),format.raw("""'active' : filter == '"""),_display_(/*51.75*/("global")),format.raw("""'"""),format.raw("""}"""),format.raw("""">System Globals</a></li>
							</ul>
						</div>
					</div>
				</header>
				<section class="scrollable hover">
					<div class="list-group no-radius no-border no-bg m-t-n-xxs m-b-none">
						<small ng-show="parentlist.length == 0">No contacts found.</small>
						<a href="#" class="list-group-item" ng-repeat="pitem in parentlist" ng-dblclick="pselect(pitem,true)"  ng-click="pselect(pitem,false)" ng-class=""""),format.raw("""{"""),format.raw("""'active' : pitemsel == pitem"""),format.raw("""}"""),format.raw("""" ng-bind-html="pitem.dhtml"></a>
					</div>
				</section>
			</section>
		</aside>
		<aside class="aside-md b-r b-light bg-light lt" ng-show="hasSubList" ng-class=""""),format.raw("""{"""),format.raw("""fullwidth: viewItemType == '"""),_display_(/*60.31*/("addressbook")),format.raw("""'"""),format.raw("""}"""),format.raw("""">
			<section class="vbox">
				<header class="header clearfix bg b-b b-light">
					<form method="post" ng-show="viewItemType != '"""),_display_(/*63.52*/("addressbook")),format.raw("""'">
						<div class="input-group m-t-sm">
							<input type="text" class="input-sm form-control" placeholder="Search" ng-model="searchStr" ng-change="searchchange()" />
						</div>
						<div class="btn-group pull-right" style="margin-right:-5px;margin-top:-30px;">
							<button type="button" class="btn btn-sm btn-bg btn-default" ng-click="prevPage()"><i class="fa fa-chevron-left"></i></button>
							<button type="button" class="btn btn-sm btn-bg btn-default" ng-click="nextPage()"><i class="fa fa-chevron-right"></i></button>
						</div>
					</form>
				</header>
				<section class="scrollable hover">
					<div class="list-group no-radius no-border no-bg m-t-n-xxs m-b-none">
						<small ng-show="sublist.length == 0">No contacts found.</small>
						<a href="#" class="list-group-item" ng-repeat="subitem in sublist" ng-dblclick="subselect(subitem,true)" ng-click="subselect(subitem,false)" ng-class=""""),format.raw("""{"""),format.raw("""'active' : subitem == subitemsel"""),format.raw("""}"""),format.raw("""">
							"""),format.raw("""{"""),format.raw("""{"""),format.raw("""filter == '"""),_display_(/*73.18*/("addressbook")),format.raw("""' ? subitem.display : subitem.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""
						"""),format.raw("""</a>
					</div>
				</section>
			</section>
		</aside>
		<section ng-show="viewItemType != '"""),_display_(/*78.38*/("addressbook")),format.raw("""'">
			<header class="header bg-light lter clearfix b-b b-light"></header>
			<section class="vbox bg-white" style="min-height:430px;">
				<section class="scrollable wrapper-lg" ng-show="viewItemType == '"""),_display_(/*81.74*/("user")),format.raw("""'">
					<div class="row">
						<div class="col-md-6">
							<div class="text-center">
								<img ng-src=""""),format.raw("""{"""),format.raw("""{"""),format.raw("""viewItem.profilepic.thumbnail"""),format.raw("""}"""),format.raw("""}"""),format.raw("""" alt="" class="img-circle m-b">
							</div>
						</div>
						<div class="col-md-6">
							<h3 class="font-bold m-b-none m-t-none">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""viewItem.firstname"""),format.raw("""}"""),format.raw("""}"""),format.raw(""" """),format.raw("""{"""),format.raw("""{"""),format.raw("""viewItem.lastname"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</h3>
							<p>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""viewItem.email"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</p>
						</div>
					</div>
					<div class="line b-b m-t m-b"></div>
					<div class="wrapper m-b">
						<div class="row m-b">
							<div class="col-xs-6">
								<small>Cell Phone</small>
								<div class="text-lt font-bold">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""viewItem.phone"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</div>
							</div>
						</div>
						<div class="row m-b">
							<div class="col-xs-6">
								<small>E-mail</small>
								<div class="text-lt font-bold">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""viewItem.email"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</div>
							</div>
							<div class="col-xs-6">
								<small>Language</small>
								<div class="text-lt font-bold">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""viewItem.lang"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</div>
							</div>
						</div>
						<div>
							<small>Description</small>
							<div class="text-lt">"""),format.raw("""{"""),format.raw("""{"""),format.raw("""viewItem.comment"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</div>
						</div>
					</div>
				</section>
				<section class="scrollable wrapper-lg" ng-show="viewItemType == '"""),_display_(/*112.71*/("group")),format.raw("""'">
					<div class="row">
						<div class="col-md-12">
							<h3 class="font-bold m-b-none m-t-none">Group Name: """),format.raw("""{"""),format.raw("""{"""),format.raw("""viewItem.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</h3>
							<p>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""viewItem.email"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</p>
						</div>
					</div>
				</section>
				<section class="scrollable wrapper-lg" ng-show="viewItemType == '"""),_display_(/*119.71*/("groupcontact")),format.raw("""'">
					<div class="row">
						<div class="col-md-12">
							<h3 class="font-bold m-b-none m-t-none">Group Contact: """),format.raw("""{"""),format.raw("""{"""),format.raw("""viewItem.name"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</h3>
							<p>"""),format.raw("""{"""),format.raw("""{"""),format.raw("""viewItem.val"""),format.raw("""}"""),format.raw("""}"""),format.raw("""</p>
						</div>
					</div>
				</section>
			</section>
		</section>
	</section>
</div>
<div class="modal-footer">
	<button class="btn btn-primary" ng-click="ok()">Done</button>
	<button class="btn" ng-click="cancel()">Cancel</button>
</div>"""))
}
}
}

  // Satisfies the no-argument render that Template0 requires by delegating to apply, so both
  // return identical markup.
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  // Exposes apply as a function value for callers that expect a () => Appendable; each invocation
  // renders the markup afresh.
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  // Returns the singleton itself, typed as this.type, so callers keep the precise object type.
  def ref: this.type = this

}
