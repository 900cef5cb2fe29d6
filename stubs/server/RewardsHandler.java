// Local stand-in server for the app's *.example backends (not the app's code): the rewards (loyalty) service, JSON on
// https://au-api.example/loyalty/v1/ and XML ("xmlBPme", one path whose body's root element names the call) on
// /loyalty/v1/ and /loyalty/xapi/v1/ of the loyalty hosts. Data: data.json's "rewards" section ("members" by account
// e-mail: tags, linkedCards, earnPreference, loyaltyPayment, qantasMembership, referralCode, giftsPerMonth) over the
// account's card and points in the "home" section's members.
package server;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A member is the account's entry in rewards.members merged over home.members (card, points); a card issued this run
 * (enrolment) is kept in State "rewards.cards", loyalty access tokens in "rewards.tokens" (token -> e-mail); a card the
 * member disabled (RewardCardsHandler's removal, "rewards.disabledCard") is no longer the member's.
 * <ul>
 * <li>GET /loyalty/v1/rewards (Bearer: a live sign-in, else 401): {"enrolled", "cardNumber", "points", "pointsValue",
 *     "rewards", "tags", "linkedCards", "earnPreference"}; pointsValue: 200 points a dollar.</li>
 * <li>POST .../xmlBPme (or any other path of these bases) with an XML body; the answer has the request's root:
 *   <ul>
 *   <li>{@code <nvcip>} / {@code <nvo>} {cn, cid, tkn}: tkn a live sign-in's access token (else st 32, "token
 *       expired"), cn that account's card (else 404 card_not_found): {exp, ttp, tkn (a loyalty access token), st 0}.</li>
 *   <li>{@code <vnrcip>} / {@code <vnrcr>} {cid, tkn, rc}: enrols the signed-in account (tkn its access token, else
 *       401): {cn} its card, a new one when it had none; rc given and no member's referral code: {st 38}.</li>
 *   <li>{@code <mol>} {tkn, cn}: the account's marketing offers (OffersHandler).</li>
 *   <li>{@code <gud>} {tkn, cn}: tkn a loyalty or sign-in access token (else 401): {ep, lp, gm, qm, rc, ga}.</li>
 *   </ul>
 *   Other roots give 404 unknown_call; a body that is not XML, 400.</li>
 * <li>POST /loyalty/v1/bpru/enrol {customerId, lastName} (Bearer: a live sign-in, else 401): the "Rewards Unlocked"
 *     enrolment of an employee (data.json rewards.bpruEmployees: employee id -> last name); enrolled ones are kept in
 *     State "rewards.bpru" (account e-mail -> employee id). Known id and last name: {success true}; an id another
 *     account enrolled: 409 {success false, data {code alreadyRegistered}}; else 400 {success false, data {code
 *     invalid}}.</li>
 * </ul>
 */
final class RewardsHandler implements Handler {
    static final String JSON_BASE = "/loyalty/v1/";
    static final String XML_BASE = "/loyalty/xapi/v1/";

    @Override
    public Response handle(Request request, State state) throws Exception {
        boolean xmlBody = request.body.length > 0 && new String(request.body, 0, Math.min(request.body.length, 64),
                java.nio.charset.StandardCharsets.UTF_8).trim().startsWith("<");
        if ("POST".equals(request.method) && xmlBody
                && (request.path.startsWith(JSON_BASE) || request.path.startsWith(XML_BASE))) {
            return xml(request, state);
        }
        if ("POST".equals(request.method) && request.path.equals(JSON_BASE + "bpru/enrol")) {
            Map<String, Object> session = AuthHandler.session(state, request.bearer());
            if (session == null) return Response.error(401, "invalid_token", "The access token is unknown or expired");
            return bpruEnrol(request, state, email(session));
        }
        if ("GET".equals(request.method) && request.path.equals(JSON_BASE + "rewards")) {
            Map<String, Object> session = AuthHandler.session(state, request.bearer());
            if (session == null) return Response.error(401, "invalid_token", "The access token is unknown or expired");
            // Test hook (the app never sets it): with "rewards" in the state's "home.unavailable" table, 503.
            if (state.table("home.unavailable").containsKey("rewards")) {
                return Response.error(503, "unavailable", "The rewards service is unavailable.");
            }
            return rewards(member(state, email(session)));
        }
        return null;
    }

    private static Response bpruEnrol(Request request, State state, String email) {
        Map<String, Object> body = request.jsonObject();
        String id = String.valueOf(body.getOrDefault("customerId", "")).trim();
        String lastName = String.valueOf(body.getOrDefault("lastName", "")).trim();
        Map<String, Object> data = Json.asObject(state.data("rewards"));
        Map<String, Object> employees = data == null ? null : Json.asObject(data.get("bpruEmployees"));
        Object known = employees == null ? null : employees.get(id);
        if (known == null || !lastName.equalsIgnoreCase(String.valueOf(known))) {
            return Response.json(400, Json.obj("success", false, "message", "These details are not an employee's",
                    "data", Json.obj("code", "invalid")));
        }
        Map<String, Object> enrolled = state.table("rewards.bpru");
        for (Map.Entry<String, Object> e : enrolled.entrySet()) {
            if (id.equals(e.getValue()) && !e.getKey().equals(email)) {
                return Response.json(409, Json.obj("success", false, "message", "Already registered",
                        "data", Json.obj("code", "alreadyRegistered")));
            }
        }
        enrolled.put(email, id);
        return Response.json(200, Json.obj("success", true, "message", "Enrolled"));
    }

    private static String email(Map<String, Object> session) {
        return ((String) session.get("email")).toLowerCase(Locale.ROOT);
    }

    /** The account's rewards: rewards.members over home.members, with the card it enrolled this run. */
    static Map<String, Object> member(State state, String email) {
        Map<String, Object> member = new LinkedHashMap<>();
        for (String section : new String[] {"home", "rewards"}) {
            Map<String, Object> data = Json.asObject(state.data(section));
            Map<String, Object> members = data == null ? null : Json.asObject(data.get("members"));
            Map<String, Object> entry = members == null ? null : Json.asObject(members.get(email));
            if (entry != null) member.putAll(entry);
        }
        Object issued = state.table("rewards.cards").get(email);
        if (issued != null && member.get("cardNumber") == null) member.put("cardNumber", issued);
        Object disabled = member.get("cardNumber");
        if (disabled != null && disabled.equals(state.table("rewards.disabledCard").get(email))) member.remove("cardNumber");
        Object preference = state.table("rewards.earnPreference").get(email);
        if (preference != null) member.put("earnPreference", preference);
        Object qantas = state.table("rewards.qantasMembership").get(email);
        if (qantas != null) member.put("qantasMembership", qantas);
        Object rewardCard = state.table("rewards.linkedCard").get(email);
        if (rewardCard != null) member.put("rewardCard", rewardCard);
        return member;
    }

    private static List<Object> list(Object v) {
        List<Object> l = Json.asList(v);
        return l == null ? new ArrayList<>() : l;
    }

    private static Response rewards(Map<String, Object> member) {
        String card = (String) member.get("cardNumber");
        int points = card == null ? 0 : ((Number) member.getOrDefault("points", 0)).intValue();
        String value = String.format(Locale.ROOT, "$%d.%02d", points / 200, (points % 200) / 2);
        Map<String, Object> answer = Json.obj("enrolled", card != null, "points", points, "pointsValue", value,
                "rewards", card == null ? new ArrayList<>() : list(member.get("rewards")),
                "tags", list(member.get("tags")), "linkedCards", list(member.get("linkedCards")),
                "earnPreference", member.getOrDefault("earnPreference", "BP"));
        if (card != null) answer.put("cardNumber", card);
        if (member.get("rewardCard") != null) answer.put("rewardCard", member.get("rewardCard"));
        return Response.json(200, answer);
    }

    private static Response xml(Request request, State state) {
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setExpandEntityReferences(false);
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(request.body)).getDocumentElement();
        } catch (Exception e) {
            return Response.error(400, "invalid_xml", "The body is not XML: " + e.getMessage());
        }
        String call = root.getTagName();
        switch (call) {
            case "nvcip":
            case "nvo":
                return accessToken(call, root, state);
            case "vnrcip":
            case "vnrcr":
                return enrol(call, root, state);
            case "gud":
                return userData(root, state);
            case "cep":
                return earnPreference(root, state);
            case "mol":
                return OffersHandler.marketingOffers(request, root, state);
            default:
                return Response.error(404, "unknown_call", "The loyalty service has no call <" + call + ">");
        }
    }

    private static Response accessToken(String call, Element request, State state) {
        Map<String, Object> session = AuthHandler.session(state, child(request, "tkn"));
        if (session == null) return xml(call, "st", 32);
        String email = email(session);
        String card = (String) member(state, email).get("cardNumber");
        if (card == null || !card.equals(child(request, "cn"))) {
            return Response.error(404, "card_not_found", "The card is not this member's");
        }
        String token = state.nextId("loyalty-token") + "-" + Long.toHexString(Double.doubleToLongBits(Math.random()));
        state.table("rewards.tokens").put(token, email);
        return xml(call, "exp", 3600, "ttp", "Bearer", "tkn", token, "st", 0);
    }

    private static Response enrol(String call, Element request, State state) {
        Map<String, Object> session = AuthHandler.session(state, child(request, "tkn"));
        if (session == null) return Response.error(401, "invalid_token", "The access token is unknown or expired");
        String email = email(session);
        String referral = child(request, "rc");
        if (referral != null && !referral.isEmpty() && !knownReferral(state, referral)) return xml(call, "st", 38);
        String card = (String) member(state, email).get("cardNumber");
        if (card == null) {
            String serial = state.nextId("card").substring("card-".length());
            card = "70530000" + String.format(Locale.ROOT, "%08d", Long.parseLong(serial));
            state.table("rewards.cards").put(email, card);
        }
        return xml(call, "cn", card);
    }

    /** Whether a member's referral code (rewards.members' referralCode) is this one. */
    private static boolean knownReferral(State state, String code) {
        Map<String, Object> data = Json.asObject(state.data("rewards"));
        Map<String, Object> members = data == null ? null : Json.asObject(data.get("members"));
        if (members == null) return false;
        for (Object m : members.values()) {
            Map<String, Object> entry = Json.asObject(m);
            if (entry != null && code.equalsIgnoreCase(String.valueOf(entry.get("referralCode")))) return true;
        }
        return false;
    }

    /** {@code cep}: the member's card switched to earn preference ep (kept for the run); not the member's card: st 1. */
    private static Response earnPreference(Element request, State state) {
        String token = child(request, "tkn");
        Object email = token == null ? null : state.table("rewards.tokens").get(token);
        if (email == null) return xml("cep", "st", 32);
        String card = (String) member(state, (String) email).get("cardNumber");
        String preference = child(request, "ep");
        if (card == null || !card.equals(child(request, "cn")) || preference == null) return xml("cep", "st", 1);
        state.table("rewards.earnPreference").put((String) email, preference);
        return xml("cep", "st", 0);
    }

    private static Response userData(Element request, State state) {
        String token = child(request, "tkn");
        Object email = token == null ? null : state.table("rewards.tokens").get(token);
        if (email == null) {
            Map<String, Object> session = AuthHandler.session(state, token);
            email = session == null ? null : email(session);
        }
        if (email == null) return Response.error(401, "invalid_token", "The loyalty token is unknown");
        Map<String, Object> m = member(state, (String) email);
        return xml("gud", "ep", m.getOrDefault("earnPreference", "BP"), "lp", m.getOrDefault("loyaltyPayment", "0"),
                "gm", m.getOrDefault("giftsPerMonth", 0), "qm", m.getOrDefault("qantasMembership", ""),
                "rc", m.getOrDefault("referralCode", ""), "ga", m.getOrDefault("giftsPerMonth", 0) instanceof Number
                        && ((Number) m.getOrDefault("giftsPerMonth", 0)).intValue() > 0 ? "1" : "0");
    }

    private static String child(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(((Element) n).getTagName())) return n.getTextContent().trim();
        }
        return null;
    }

    /** An XML answer: root, then element name and value pairs. */
    private static Response xml(String root, Object... namesAndValues) {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><").append(root).append('>');
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            String v = String.valueOf(namesAndValues[i + 1]).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            b.append('<').append(namesAndValues[i]).append('>').append(v).append("</").append(namesAndValues[i]).append('>');
        }
        return Response.text(200, "application/xml; charset=utf-8", b.append("</").append(root).append('>').toString());
    }
}
