package views.html

import play.twirl.api._
import play.twirl.api.TemplateMagic._

/**
 * The GraphQL Playground page (graphql-playground-react from its CDN) for the logged-in user: the
 * query endpoint, the subscription endpoint and the user's token.
 */
object graphql_playground extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template3[String,String,String,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * graphQL is the query endpoint URL, wsUrl the subscription endpoint (an http(s) URL, turned into
   * ws(s) in the browser) and userToken the bearer token every request of the playground carries.
   * The three values are written HTML-escaped into data attributes and read back by the script,
   * so none of them is ever parsed as script text.
   */
  def apply(graphQL: String, wsUrl: String, userToken: String):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


Seq[Any](format.raw("""<!DOCTYPE html>
<html>
<head>
	<meta charset="utf-8" />
	<meta name="viewport" content="user-scalable=no, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, minimal-ui">
	<title>B2Win Suite | GraphQL Playground</title>
	<link rel="stylesheet" href="//cdn.jsdelivr.net/npm/graphql-playground-react/build/static/css/index.css" />
	<link rel="shortcut icon" href="//cdn.jsdelivr.net/npm/graphql-playground-react/build/favicon.png" />
	<script src="//cdn.jsdelivr.net/npm/graphql-playground-react/build/static/js/middleware.js"></script>
</head>
<body>
	<div id="root" data-endpoint=""""),_display_(graphQL),format.raw("""" data-ws-endpoint=""""),_display_(wsUrl),format.raw("""" data-token=""""),_display_(userToken),format.raw("""">Loading GraphQL Playground...</div>
	<script>
	window.addEventListener('load', function () {
		var root = document.getElementById('root');
		var endpoint = root.getAttribute('data-endpoint');
		var wsEndpoint = root.getAttribute('data-ws-endpoint').replace(/^http/, 'ws');
		var headers = { 'Authorization': 'Bearer ' + root.getAttribute('data-token') };
		GraphQLPlayground.init(root, {
			endpoint: endpoint,
			subscriptionEndpoint: wsEndpoint,
			settings: { 'request.credentials': 'include' },
			tabs: [ { endpoint: endpoint, query: '', headers: headers } ]
		});
	});
	</script>
</body>
</html>"""))
      }
    }
  }

  def render(graphQL:String,wsUrl:String,userToken:String): play.twirl.api.HtmlFormat.Appendable = apply(graphQL,wsUrl,userToken)

  def f:((String,String,String) => play.twirl.api.HtmlFormat.Appendable) = (graphQL,wsUrl,userToken) => apply(graphQL,wsUrl,userToken)

  def ref: this.type = this

}
