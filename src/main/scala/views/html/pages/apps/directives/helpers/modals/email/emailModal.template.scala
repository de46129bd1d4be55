/*
 * Renders the modal shell for sending an item by email or fax. The title switches on the scope's
 * isfax flag, the whole header is dropped while isrun is true, and the body embeds the ItemView
 * template. apply builds the markup, and render and f call it.
 */
package views.html.pages.apps.directives.helpers.modals.email

// Email or fax modal wrapping the item view
object emailModal extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable, play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {
  def apply() = {
    
    _display_(Seq(format.raw("""<div id="obo" class="modal-wrap main-border modal-border">
	<div class="app-header modal-header-spec"></div>
	<div class="modal-header" ng-if="!isrun">
		<h3 ng-if="isfax" class="modal-title">Fax</h3>
		<h3 ng-if="!isfax" class="modal-title">Email</h3>
	</div>
	<section class="hbox stretch">
		"""),_display_(ItemView()),format.raw("""
	"""),format.raw("""</section>
</div>
""")))
  }

  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  def ref: this.type = this

}
