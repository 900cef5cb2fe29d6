// Local stand-in server for the app's *.example backends (not the app's code): what the app sent during this run
// (accounts, tokens, cards, transactions, consents, ...), kept in memory, and the shipped data file (data.json).
package server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class State {
    private final Map<String, Map<String, Object>> areas = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, Object> data;

    State(Map<String, Object> data) { this.data = data; }

    /**
     * The run's records of one kind ("accounts", "tokens", "cards", ...): a live, thread-safe map from a key the
     * handler picks (an id, an email, a token) to the record. Empty at the start of each run.
     */
    public Map<String, Object> table(String kind) {
        return areas.computeIfAbsent(kind, k -> new ConcurrentHashMap<>());
    }

    /** A fresh id for a new record, e.g. nextId("txn") gives "txn-1001". */
    public String nextId(String prefix) { return prefix + "-" + ids.incrementAndGet(); }

    /** One top-level section of data.json ("content", "stations", ...), or null. */
    public Object data(String section) { return data.get(section); }

    /** The data file: the file named by -Dstubs.server.data, else data.json beside the server's classes. */
    static Map<String, Object> loadData() throws IOException {
        String file = System.getProperty("stubs.server.data");
        String text;
        if (file != null) {
            text = Files.readString(Paths.get(file));
        } else {
            try (InputStream in = State.class.getResourceAsStream("data.json")) {
                if (in == null) throw new IOException("server/data.json is not on the class path");
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        Map<String, Object> m = Json.asObject(Json.parse(text));
        if (m == null) throw new IOException("data.json must hold one JSON object");
        return m;
    }
}
