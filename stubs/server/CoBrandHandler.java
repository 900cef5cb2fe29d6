// Local stand-in server for the app's *.example backends (not the app's code): the rewards manager's co-brand credit
// card (FNBO) application calls that o/CoBrandApplication.kt makes (https://au-api.example/rewards-manager/v1/fnbo/),
// and the bank's application page that its answer names (https://fnbo-apply.example/bp/apply).
package server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data: data.json "coBrand": "applicationPage" (the bank's page), "returnLink" (where the page sends the user back
 * once the application is submitted: the app's fnbo_application_complete link), "reviewPolls" (how many status reads
 * the bank's review takes), "declinedCustomerIds" (applicants, by the customer id the app sends, the bank declines).
 * State: "coBrand.applications" (by e-mail: the user's latest application: its id, what the app sent, status, polls).
 * <ul>
 * <li>POST /rewards-manager/v1/fnbo/prefilled-application (signed in; FNBOPrefilledApplicationRequest): a new
 *     application, STARTED; {"applicationUrl": the page with its id}. Without first name, last name or e-mail: 400
 *     MISSING_FIELD.</li>
 * <li>GET /rewards-manager/v1/fnbo/application-status (signed in): {"applicationId", "status"}: STARTED until the page
 *     is submitted, then PENDING for reviewPolls reads, then APPROVED or DECLINED; no application: 404
 *     NO_APPLICATION.</li>
 * <li>GET /bp/apply?applicationId= (the bank's page): a form with the applicant's prefilled details; POST (form
 *     applicationId): the application is SUBMITTED and the page redirects (302) to returnLink; unknown id: 404.</li>
 * </ul>
 */
final class CoBrandHandler implements Handler {
    static final String BASE = "/rewards-manager/v1/fnbo/";
    static final String PAGE_HOST = "fnbo-apply.example";
    static final String PAGE = "/bp/apply";

    @Override
    public Response handle(Request request, State state) {
        Map<String, Object> data = Json.asObject(state.data("coBrand"));
        if (data == null) data = new LinkedHashMap<>();
        if (request.host.equals(PAGE_HOST)) return page(request, state, data);
        if (!request.path.startsWith(BASE)) return null;
        String email = PaymentsHandler.email(request, state);
        if (email == null) return PaymentsHandler.unauthorized();
        Map<String, Object> applications = state.table("coBrand.applications");
        switch (request.method + " " + request.path.substring(BASE.length())) {
            case "POST prefilled-application": {
                Map<String, Object> sent = request.jsonObject();
                for (String field : new String[] {"firstName", "lastName", "emailAddress"}) {
                    Object value = sent == null ? null : sent.get(field);
                    if (!(value instanceof String) || ((String) value).isBlank()) {
                        return PaymentsHandler.refused(400, "MISSING_FIELD", "The application needs " + field, field);
                    }
                }
                String id = state.nextId("fnbo-application");
                Map<String, Object> application = new LinkedHashMap<>();
                application.put("applicationId", id);
                application.put("request", sent);
                application.put("status", "STARTED");
                application.put("polls", 0);
                applications.put(email, application);
                return Response.json(200, Json.obj("applicationUrl", data.get("applicationPage") + "?applicationId=" + id));
            }
            case "GET application-status": {
                Map<String, Object> application = Json.asObject(applications.get(email));
                if (application == null) return PaymentsHandler.refused(404, "NO_APPLICATION", "No application", "email");
                if ("PENDING".equals(application.get("status"))) {
                    int polls = ((Number) application.get("polls")).intValue() + 1;
                    application.put("polls", polls);
                    Object review = data.get("reviewPolls");
                    if (polls > (review instanceof Number ? ((Number) review).intValue() : 0)) {
                        List<Object> declined = Json.asList(data.get("declinedCustomerIds"));
                        Object customer = Json.asObject(application.get("request")).get("thirdPartyCustomerId");
                        application.put("status", declined != null && declined.contains(customer) ? "DECLINED" : "APPROVED");
                    }
                }
                return Response.json(200, Json.obj("applicationId", application.get("applicationId"),
                        "status", application.get("status")));
            }
            default:
                return null;
        }
    }

    /** The bank's application page: the prefilled form, and its submission. */
    private static Response page(Request request, State state, Map<String, Object> data) {
        if (!request.path.equals(PAGE)) return null;
        String id = "POST".equals(request.method) ? request.form().get("applicationId") : request.param("applicationId");
        Map<String, Object> application = null;
        for (Object a : state.table("coBrand.applications").values()) {
            Map<String, Object> candidate = Json.asObject(a);
            if (candidate.get("applicationId").equals(id)) application = candidate;
        }
        if (application == null) return Response.error(404, "not_found", "No application " + id);
        if ("POST".equals(request.method)) {
            if ("STARTED".equals(application.get("status"))) application.put("status", "PENDING");
            return Response.empty(302).header("Location", String.valueOf(data.get("returnLink")));
        }
        Map<String, Object> sent = Json.asObject(application.get("request"));
        String html = "<html><body><h1>bp co-brand credit card</h1><form method=\"post\" action=\"" + PAGE + "\">"
                + "<input type=\"hidden\" name=\"applicationId\" value=\"" + id + "\">"
                + "<p>" + sent.get("firstName") + " " + sent.get("lastName") + ", " + sent.get("emailAddress") + "</p>"
                + "<button type=\"submit\">Submit application</button></form></body></html>";
        return Response.text(200, "text/html", html);
    }
}
