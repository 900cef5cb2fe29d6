// Local stand-in server for the app's *.example backends (not the app's code): the CMS's GraphQL endpoint
// (https://cms.example/graphql), answered from data.json's "content" section.
package server;

import java.util.List;
import java.util.Map;

/**
 * GraphQL over HTTP: POST {"operationName", "variables", "query"} or GET ?operationName=&variables=&query=.
 * The query runs against content's collections (see GraphQL): getTutorialContainer, getAppScreens,
 * getGenericDialogue, getImageBanner, getTilesContainer, the new-feature dialogue, ... each reads the collection its
 * root field names. Automatic persisted queries: a hash whose query text was never sent is answered
 * PersistedQueryNotFound, and the client sends the text (which is then kept for the run).
 */
final class ContentHandler implements Handler {
    @Override
    public Response handle(Request request, State state) {
        Map<String, Object> body;
        if ("GET".equals(request.method)) {
            Map<String, String> p = request.params();
            body = Json.obj("operationName", p.get("operationName"), "query", p.get("query"),
                    "variables", parseOrNull(p.get("variables")), "extensions", parseOrNull(p.get("extensions")));
        } else if ("POST".equals(request.method)) {
            try {
                body = Json.asObject(request.json());
            } catch (IllegalArgumentException e) {
                return errors(400, "Body is not JSON: " + e.getMessage(), null);
            }
            if (body == null) return errors(400, "Body must be a JSON object.", null);
        } else {
            return Response.error(405, "method_not_allowed", request.method).header("Allow", "GET, POST");
        }
        // Test hook (the app never sets it): an operation named in the state's "content.unavailable" table is answered
        // 503, as a CMS that is down answers.
        Object operation = body.get("operationName");
        if (operation != null && state.table("content.unavailable").containsKey(operation)) {
            return errors(503, "The content service is unavailable.", "SERVICE_UNAVAILABLE");
        }
        String query = (String) body.get("query");
        Map<String, Object> ext = Json.asObject(body.get("extensions"));
        Map<String, Object> persisted = ext == null ? null : Json.asObject(ext.get("persistedQuery"));
        String hash = persisted == null ? null : (String) persisted.get("sha256Hash");
        Map<String, Object> known = state.table("content.persistedQueries");
        if (hash != null) {
            if (query == null) {
                query = (String) known.get(hash);
                if (query == null) return errors(200, "PersistedQueryNotFound", "PERSISTED_QUERY_NOT_FOUND");
            } else {
                known.put(hash, query);
            }
        }
        if (query == null || query.isBlank()) return errors(400, "Must provide query string.", null);
        Map<String, Object> collections = Json.asObject(state.data("content"));
        if (collections == null) collections = Json.obj();
        try {
            Map<String, Object> data = GraphQL.execute(query, (String) body.get("operationName"),
                    Json.asObject(body.get("variables")), collections);
            return Response.json(200, Json.obj("data", data));
        } catch (GraphQL.QueryError e) {
            return errors(200, e.getMessage(), "GRAPHQL_VALIDATION_FAILED");
        }
    }

    private static Object parseOrNull(String json) {
        return json == null || json.isEmpty() ? null : Json.parse(json);
    }

    private static Response errors(int status, String message, String code) {
        Map<String, Object> error = Json.obj("message", message);
        if (code != null) error.put("extensions", Json.obj("code", code));
        return Response.json(status, Json.obj("errors", List.of(error)));
    }
}
