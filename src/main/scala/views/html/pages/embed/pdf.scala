package views.html.pages.embed

import play.twirl.api._
import play.twirl.api.TemplateMagic._

/**
 * A stand-alone page that shows one stored PDF in the browser's own viewer. FileServer sends it for
 * an inline view of a PDF; the page loads the file again from its signed URL with embed=true, which
 * answers the raw file without a download disposition.
 */
object pdf extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template1[String,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * pdfUrl is the stored file's URL (StoredFile.fileURL(), which has no query string). It is a
   * String, so it is HTML-escaped where it is written into the attributes.
   */
  def apply(pdfUrl: String):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {

def embedUrl = {{pdfUrl + (if (pdfUrl.contains("?")) "&" else "?") + "embed=true"}};

Seq[Any](format.raw("""<!DOCTYPE html>
<html lang="en">
<head>
	<meta charset="utf-8" />
	<title>B2Win Suite | PDF</title>
	<style>html, body { height: 100%; margin: 0; overflow: hidden; } object { display: block; width: 100%; height: 100%; border: 0; }</style>
</head>
<body>
	<object data=""""),_display_(embedUrl),format.raw("""" type="application/pdf">
		<p>This browser cannot show PDF files here. <a href=""""),_display_(embedUrl),format.raw("""">Open the PDF</a></p>
	</object>
</body>
</html>"""))
      }
    }
  }

  def render(pdfUrl:String): play.twirl.api.HtmlFormat.Appendable = apply(pdfUrl)

  def f:((String) => play.twirl.api.HtmlFormat.Appendable) = (pdfUrl) => apply(pdfUrl)

  def ref: this.type = this

}
