// Local stand-in server for the app's *.example backends (not the app's code): the web pages the app opens (terms,
// privacy statement, FAQs, tutorial, the contact pages), as simple HTML from data.json's "pages" section.
package server;

import java.util.List;
import java.util.Map;

/** GET host/path: the page that data.json's pages["host/path"] describes (title, paragraphs); null (404) otherwise. */
final class PageHandler implements Handler {
    @Override
    public Response handle(Request request, State state) throws Exception {
        if (!"GET".equals(request.method) && !"HEAD".equals(request.method)) return null;
        String path = request.path.length() > 1 && request.path.endsWith("/")
                ? request.path.substring(0, request.path.length() - 1) : request.path;
        Map<String, Object> pages = Json.asObject(state.data("pages"));
        Map<String, Object> page = pages == null ? null : Json.asObject(pages.get(request.host + path));
        if (page == null) return null;
        String title = escape(String.valueOf(page.get("title")));
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head>\n<body><h1>").append(title).append("</h1>\n");
        List<Object> paragraphs = Json.asList(page.get("paragraphs"));
        if (paragraphs != null) {
            for (Object paragraph : paragraphs) html.append("<p>").append(escape(String.valueOf(paragraph))).append("</p>\n");
        }
        return Response.text(200, "text/html; charset=utf-8", html.append("</body></html>\n").toString());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
