/*
 * Produces a fixed HTML page that loads GraphiQL in the browser and points it at the /graphql
 * endpoint; the template takes no arguments, so every call yields the same markup. apply assembles
 * the page from raw text pieces, and render, f and ref are alternative ways to reach that same
 * apply. All behaviour beyond building the string happens in the page's inline script: it reads
 * query, variables and operationName from the URL, hands them to the GraphiQL component, mirrors
 * editor changes back into the URL, and sends queries as JSON POST requests.
 */
package views.html

import play.twirl.api._
import play.twirl.api.TemplateMagic._

/**
 * Singleton template bound to the HTML format, so its output is an HtmlFormat.Appendable;
 * Template0 marks it as taking zero parameters.
 */
object graphiql extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template0[play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the page anew on each call, with no state kept between calls. In the returned page,
   * each editor callback stores its new text in parameters and calls updateURL. updateURL writes
   * back only keys with truthy values through history.replaceState, so clearing the query removes
   * it from the URL and no history entry is added; an empty set gives just '?'. Queries go out as
   * a POST with a JSON body and credentials included, and a reply that fails JSON.parse is passed
   * to GraphiQL as plain text.
   */
  def apply():play.twirl.api.HtmlFormat.Appendable = {
    // _display_ joins the sequence below into one Appendable in the given order, so the order of
    // the pieces is the order of the page.
    _display_ {
      {

        // Every piece uses format.raw, so nothing is HTML-escaped and the styles and script reach
        // the browser verbatim; braces sit in pieces of their own but join back into plain CSS and
        // JavaScript. In the script, ?query=%7Ba%7D&x becomes parameters {query: '{a}'}: each
        // entry splits at its first '=', both halves are URL-decoded, an entry without '=' such as
        // x is dropped, and a repeated key keeps its last value. Valid variables JSON such as
        // {"a":1} is re-indented with two spaces; invalid text is kept as typed.
        Seq[Any](format.raw("""
"""),format.raw("""<!DOCTYPE html>
<html xmlns:https="http://www.w3.org/1999/xhtml">
    <head>
        <style>
        body """),format.raw("""{"""),format.raw("""
            """),format.raw("""height: 100%;
            margin: 0;
            width: 100%;
            overflow: hidden;
        """),format.raw("""}"""),format.raw("""

        """),format.raw("""#graphiql """),format.raw("""{"""),format.raw("""
            """),format.raw("""height: 100vh;
        """),format.raw("""}"""),format.raw("""
    """),format.raw("""</style>

            <!--
      This GraphiQL example depends on Promise and fetch, which are available in
      modern browsers, but can be "polyfilled" for older browsers.
      GraphiQL itself depends on React DOM.
      If you do not want to rely on a CDN, you can host these files locally or
      include them directly in your favored resource bunder.
    -->
        <script src="//cdn.jsdelivr.net/es6-promise/4.0.5/es6-promise.auto.min.js"></script>
        <script src="//cdn.jsdelivr.net/fetch/0.9.0/fetch.min.js"></script>
        <script src="//cdn.jsdelivr.net/react/15.4.2/react.min.js"></script>
        <script src="//cdn.jsdelivr.net/react/15.4.2/react-dom.min.js"></script>

        <link rel="stylesheet" href="https://cdnjs.cloudflare.com/ajax/libs/graphiql/0.11.5/graphiql.css"/>
        <link rel="stylesheet" href="https://cdnjs.cloudflare.com/ajax/libs/codemirror/5.23.0/theme/solarized.css" />
        <script src="https://cdnjs.cloudflare.com/ajax/libs/graphiql/0.11.5/graphiql.js"></script>
    </head>
    <body>
        <div id="graphiql">Loading...</div>
        <script>
    /**
     * This GraphiQL example illustrates how to use some of GraphiQL's props
     * in order to enable reading and updating the URL parameters, making
     * link sharing of queries a little bit easier.
     *
     * This is only one example of this kind of feature, GraphiQL exposes
     * various React params to enable interesting integrations.
     */
            // Parse the search string to get url parameters.
    var search = window.location.search;
    var parameters = """),format.raw("""{"""),format.raw("""}"""),format.raw(""";
    search.substr(1).split('&').forEach(function (entry) """),format.raw("""{"""),format.raw("""
        """),format.raw("""var eq = entry.indexOf('=');
        if (eq >= 0) """),format.raw("""{"""),format.raw("""
            """),format.raw("""parameters[decodeURIComponent(entry.slice(0, eq))] =
                    decodeURIComponent(entry.slice(eq + 1));
        """),format.raw("""}"""),format.raw("""
    """),format.raw("""}"""),format.raw(""");
    // if variables was provided, try to format it.
    if (parameters.variables) """),format.raw("""{"""),format.raw("""
        """),format.raw("""try """),format.raw("""{"""),format.raw("""
            """),format.raw("""parameters.variables =
                    JSON.stringify(JSON.parse(parameters.variables), null, 2);
        """),format.raw("""}"""),format.raw(""" """),format.raw("""catch (e) """),format.raw("""{"""),format.raw("""
            """),format.raw("""// Do nothing, we want to display the invalid JSON as a string, rather
            // than present an error.
        """),format.raw("""}"""),format.raw("""
    """),format.raw("""}"""),format.raw("""
    """),format.raw("""// When the query and variables string is edited, update the URL bar so
    // that it can be easily shared
    function onEditQuery(newQuery) """),format.raw("""{"""),format.raw("""
        """),format.raw("""parameters.query = newQuery;
        updateURL();
    """),format.raw("""}"""),format.raw("""

    """),format.raw("""function onEditVariables(newVariables) """),format.raw("""{"""),format.raw("""
        """),format.raw("""parameters.variables = newVariables;
        updateURL();
    """),format.raw("""}"""),format.raw("""

    """),format.raw("""function onEditOperationName(newOperationName) """),format.raw("""{"""),format.raw("""
        """),format.raw("""parameters.operationName = newOperationName;
        updateURL();
    """),format.raw("""}"""),format.raw("""

    """),format.raw("""function updateURL() """),format.raw("""{"""),format.raw("""
        """),format.raw("""var newSearch = '?' + Object.keys(parameters).filter(function (key) """),format.raw("""{"""),format.raw("""
            """),format.raw("""return Boolean(parameters[key]);
        """),format.raw("""}"""),format.raw(""").map(function (key) """),format.raw("""{"""),format.raw("""
            """),format.raw("""return encodeURIComponent(key) + '=' +
                    encodeURIComponent(parameters[key]);
        """),format.raw("""}"""),format.raw(""").join('&');
        history.replaceState(null, null, newSearch);
    """),format.raw("""}"""),format.raw("""

    """),format.raw("""// Defines a GraphQL fetcher using the fetch API. You're not required to
    // use fetch, and could instead implement graphQLFetcher however you like,
    // as long as it returns a Promise or Observable.
    function graphQLFetcher(graphQLParams) """),format.raw("""{"""),format.raw("""
        """),format.raw("""// This example expects a GraphQL server at the path /graphql.
        // Change this to point wherever you host your GraphQL server.
        return fetch('/graphql', """),format.raw("""{"""),format.raw("""
            """),format.raw("""method: 'post',
            headers: """),format.raw("""{"""),format.raw("""
                """),format.raw("""'Accept': 'application/json',
                'Content-Type': 'application/json',
                'Authorization': 'Bearer YOUR_API_TOKEN'
            """),format.raw("""}"""),format.raw(""",
            body: JSON.stringify(graphQLParams),
            credentials: 'include',
        """),format.raw("""}"""),format.raw(""").then(function (response) """),format.raw("""{"""),format.raw("""
            """),format.raw("""return response.text();
        """),format.raw("""}"""),format.raw(""").then(function (responseBody) """),format.raw("""{"""),format.raw("""
            """),format.raw("""try """),format.raw("""{"""),format.raw("""
                """),format.raw("""return JSON.parse(responseBody);
            """),format.raw("""}"""),format.raw(""" """),format.raw("""catch (error) """),format.raw("""{"""),format.raw("""
                """),format.raw("""return responseBody;
            """),format.raw("""}"""),format.raw("""
        """),format.raw("""}"""),format.raw(""");
    """),format.raw("""}"""),format.raw("""

    """),format.raw("""// Render <GraphiQL /> into the body.
    // See the README in the top level of this module to learn more about
    // how you can customize GraphiQL by providing different values or
    // additional child elements.
    ReactDOM.render(
            React.createElement(GraphiQL, """),format.raw("""{"""),format.raw("""
                """),format.raw("""fetcher: graphQLFetcher,
                query: parameters.query,
                variables: parameters.variables,
                operationName: parameters.operationName,
                onEditQuery: onEditQuery,
                onEditVariables: onEditVariables,
                onEditOperationName: onEditOperationName,
                editorTheme: "solarized"
            """),format.raw("""}"""),format.raw("""),
            document.getElementById('graphiql')
    );
</script>
    </body>
</html>"""))
      }
    }
  }

  /**
   * Template0 entry point; returns the same result as apply.
   */
  def render(): play.twirl.api.HtmlFormat.Appendable = apply()

  /**
   * Wraps apply in a function value, so the page is built each time that function is invoked
   * rather than once here.
   */
  def f:(() => play.twirl.api.HtmlFormat.Appendable) = () => apply()

  /**
   * Returns this same object with its singleton type, for callers that want the template itself
   * rather than its output.
   */
  def ref: this.type = this

}
