// Local stand-in server for the app's *.example backends (not the app's code): the station finder's stations
// (https://api.example/geome/proxy/v1/v2/, o/StationApi.java). Data: data.json's "stations" section.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /geome/proxy/v1/v2/stations?lat&lng&limit[&products=CODE...][&facilities=CODE...]: the stations of data.json's
 * "stations" section that offer every product and facility asked for, nearest to lat/lng first, at most limit of
 * them, each with its distance in km ("distance"). Missing or unreadable lat, lng or limit give 400.
 */
final class StationsHandler implements Handler {
    static final String BASE = "/geome/proxy/v1/v2/";

    @Override
    public Response handle(Request request, State state) {
        if (!"GET".equals(request.method) || !request.path.equals(BASE + "stations")) return null;
        double lat;
        double lng;
        int limit;
        try {
            lat = Double.parseDouble(request.param("lat"));
            lng = Double.parseDouble(request.param("lng"));
            limit = Integer.parseInt(request.param("limit"));
        } catch (NullPointerException | NumberFormatException e) {
            return Response.error(400, "invalid_request", "lat, lng and limit are required numbers");
        }
        List<String> products = values(request.query, "products");
        List<String> facilities = values(request.query, "facilities");
        List<Map<String, Object>> found = new ArrayList<>();
        List<Object> stations = Json.asList(state.data("stations"));
        for (Object o : stations == null ? new ArrayList<>() : stations) {
            Map<String, Object> station = Json.asObject(o);
            if (station == null || !offers(station, "products", products) || !offers(station, "facilities", facilities)) {
                continue;
            }
            Map<String, Object> copy = new LinkedHashMap<>(station);
            copy.put("distance", km(lat, lng, ((Number) station.get("lat")).doubleValue(),
                    ((Number) station.get("lon")).doubleValue()));
            found.add(copy);
        }
        found.sort(Comparator.comparingDouble(s -> (Double) s.get("distance")));
        return Response.json(200, new ArrayList<>(found.subList(0, Math.min(Math.max(limit, 0), found.size()))));
    }

    /** Every value of a repeated query parameter (products=A&products=B). */
    static List<String> values(String query, String name) {
        List<String> out = new ArrayList<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                out.add(java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static boolean offers(Map<String, Object> station, String key, List<String> wanted) {
        List<Object> has = Json.asList(station.get(key));
        for (String code : wanted) {
            if (has == null || !has.contains(code)) return false;
        }
        return true;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
