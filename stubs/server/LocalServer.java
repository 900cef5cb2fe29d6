// Local stand-in server for the app's *.example backends (not the app's code; plain JDK). The app's hosts stay as
// written: the JVM's proxy settings send its HTTP here; *.example hosts are answered, every other host is refused.
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.ByteArrayInputStream;
import java.io.BufferedInputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * An HTTP proxy on 127.0.0.1 that is itself the server of every {@code *.example} host the app names.
 * <ul>
 * <li>{@code CONNECT host:443}: for a *.example host it answers 200 and speaks TLS itself with the certificate in
 *     localserver.p12 (its names: gen-keys.sh); the test and start JVMs trust it by -Djavax.net.ssl.trustStore=
 *     stubs/server/localtrust.p12. Plain requests with an absolute URL (http://host/path) are served the same way.
 *     Any other host gets 502 and the connection is closed, as the closed port did before.</li>
 * <li>Routing: {@link #ROUTES}, one line per area: host (exact, or "" for any *.example host), path prefix, handler.
 *     The first route whose host and prefix match and whose handler does not return null answers; else 404.</li>
 * <li>Handler interface ({@link Handler}): {@code Response handle(Request request, State state) throws Exception}.
 *     {@link Request}: method, host, path, query, headers (lower-case names), body; text(), json(), jsonObject(),
 *     params(), param(name), form(), bearer(). {@link Response}: json(status, value), text(...), empty(status),
 *     error(status, code, message), header(name, value). {@link State}: table(kind) (a live map for what the app
 *     sent this run), nextId(prefix), data(section) (a top-level section of data.json). {@link Json}: parse, write,
 *     obj(k, v, ...), asObject, asList. An exception from a handler gives 500 with its message.</li>
 * <li>Data file: stubs/server/data.json (copied to the test classes as server/data.json), one JSON object with one
 *     top-level section per area ("content", ...); -Dstubs.server.data=FILE reads another file.</li>
 * <li>Settings: -Dstubs.server.port (the port to take; the test and start JVMs name it as their proxy port too; if
 *     it is taken, a free port is used and the JVM's proxy properties follow it), -Dstubs.server.log=true (one line
 *     per request on stderr).</li>
 * <li>Start: {@link #startForThisJvm()} (tests: LocalServerListener; the start command: RunLauncher);
 *     alone: {@code java -cp target/test-classes server.LocalServer [port]} (README).</li>
 * </ul>
 */
public final class LocalServer {

    /** host ("" = any *.example host), path prefix, handler. Each area adds one line here. */
    static final Route[] ROUTES = {
        new Route("cms.example", "/graphql", new ContentHandler()),
        new Route("cms.example", "/images/", new ImageHandler()),
        new Route("campaigns.example", "/nms/mobile/", new CampaignHandler()),
        new Route("tracking.example", "/r/", new CampaignHandler()),
        new Route("auth.example", "/am/", new AuthHandler()),
        new Route("api.example", "/imc-oauth/proxy/v1/", new AuthHandler()),
        new Route("auth-api.example", "/imc-oauth/proxy/v1/", new AuthHandler()),
        new Route("login.example", "/", new PhoneHandler()),
        new Route("id.example", IdpHandler.BASE, new IdpHandler()),
        new Route("id.example", IdpHandler.BASE + "/Auth", new PhoneHandler()),
        new Route("api.example", PromoHandler.BASE, new PromoHandler()),
        new Route("mbass.example", "/v1/user/", new AccountDeletionHandler()),
        new Route("au-api.example", QantasPointsHandler.BASE, new QantasPointsHandler()),
        new Route("mbass.example", PaymentsHandler.BASE, new PaymentsHandler()),
        new Route("au-api.example", StampCardHandler.BASE, new StampCardHandler()),
        new Route("au-api.example", RewardCardsHandler.BASE, new RewardCardsHandler()),
        new Route("au-api.example", RewardsHandler.JSON_BASE, new RewardsHandler()),
        new Route("", RewardsHandler.XML_BASE, new RewardsHandler()),
        new Route("", ChallengesHandler.PATH, new ChallengesHandler()),
        new Route("", ChallengesHandler.LIST_PATH, new ChallengesHandler()),
        new Route("", OffersHandler.REWARDS_PATH, new OffersHandler()),
        new Route("api.example", GooglePassHandler.BASE, new GooglePassHandler()),
        new Route(BraintreeGateway.HOST, BraintreeGateway.BASE, new BraintreeGateway()),
        new Route(BraintreeGateway.HOST, BraintreeGateway.CHECKOUT, new BraintreeGateway()),
        new Route("au-api.example", "/loyalty/v1/", new HomeHandler()),
        new Route("au-api.example", CoBrandHandler.BASE, new CoBrandHandler()),
        new Route(CoBrandHandler.PAGE_HOST, CoBrandHandler.PAGE, new CoBrandHandler()),
        new Route("wallet-api.example", CarWashHandler.BASE, new CarWashHandler()),
        new Route("wallet-api.example", "/cep-wallet/proxy/v1/", new HomeHandler()),
        new Route("www.app.example", "/", new PageHandler()),
        new Route("content.example", "/", new PageHandler()),
        new Route("support.example", "/", new PageHandler()),
        new Route("contact.example", "/", new PageHandler()),
        new Route("api.example", FeedbackHandler.BASE, new FeedbackHandler()),
        new Route("chatbot.example", "/", new ChatbotHandler()),
        new Route("id.example", ProfileHandler.PATH, new ProfileHandler()),
        new Route("id.company.example", "/secur/", new ProfileHandler()),
        new Route("login.example", "/", new EmailVerificationHandler()),
        new Route("api.example", StationsHandler.BASE, new StationsHandler()),
        new Route("preorder.example", "/", new PreorderHandler()),
        new Route("webapp.example", "/", new ScanAndGoHandler()),
    };

    static final class Route {
        final String host;
        final String prefix;
        final Handler handler;

        Route(String host, String prefix, Handler handler) {
            this.host = host;
            this.prefix = prefix;
            this.handler = handler;
        }
    }

    private static final String KEY_STORE = "localserver.p12";
    private static final char[] KEY_PASSWORD = "localserver".toCharArray();
    private static LocalServer jvmServer;

    private final ServerSocket socket;
    private final SSLSocketFactory tls;
    private final State state;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "local-server");
        t.setDaemon(true);
        return t;
    });
    private final boolean log = Boolean.getBoolean("stubs.server.log");

    private LocalServer(ServerSocket socket) throws Exception {
        this.socket = socket;
        this.tls = tlsContext().getSocketFactory();
        this.state = new State(State.loadData());
        Thread accept = new Thread(this::acceptLoop, "local-server-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static LocalServer start(int port) throws Exception {
        ServerSocket s = new ServerSocket();
        s.setReuseAddress(true);
        s.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        return new LocalServer(s);
    }

    /**
     * Starts this JVM's server once: on -Dstubs.server.port (else the https.proxyPort the JVM was given, else any
     * free port); if that port is taken, on a free one. The JVM's http(s) proxy properties then name it.
     */
    public static synchronized LocalServer startForThisJvm() throws Exception {
        if (jvmServer != null) return jvmServer;
        int wanted = Integer.getInteger("stubs.server.port", Integer.getInteger("https.proxyPort", 0));
        try {
            jvmServer = start(wanted);
        } catch (BindException taken) {
            jvmServer = start(0);
        }
        String port = String.valueOf(jvmServer.port());
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        System.setProperty("http.proxyHost", host);
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", host);
        System.setProperty("https.proxyPort", port);
        return jvmServer;
    }

    /** Stops this JVM's server, if one runs. */
    public static synchronized void stopForThisJvm() {
        if (jvmServer != null) jvmServer.stop();
        jvmServer = null;
    }

    public int port() { return socket.getLocalPort(); }

    public State state() { return state; }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    /** Runs the server alone: java -cp target/test-classes server.LocalServer [port]. */
    public static void main(String[] args) throws Exception {
        System.setProperty("stubs.server.log", System.getProperty("stubs.server.log", "true"));
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubs.server.port", 8089);
        LocalServer server = start(port);
        System.out.println("Local stand-in for the app's *.example backends: HTTP proxy on 127.0.0.1:" + server.port()
                + " (use it as http(s).proxyHost/Port; trust stubs/server/localtrust.p12)");
        Thread.currentThread().join();
    }

    private static SSLContext tlsContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = LocalServer.class.getResourceAsStream(KEY_STORE)) {
            if (in == null) throw new IOException("server/" + KEY_STORE + " is not on the class path");
            ks.load(in, KEY_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, KEY_PASSWORD);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        // JSSE's static tables (named groups, signature schemes) are made now, from the JDK's own providers: a
        // provider added first later on (Robolectric's Conscrypt) cannot make them, and JSSE would fail each handshake.
        ctx.createSSLEngine().setUseClientMode(false);
        return ctx;
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                pool.execute(() -> serveConnection(s));
            } catch (IOException closed) {
                return;
            } catch (RuntimeException rejected) {
                return;
            }
        }
    }

    /** One client connection to the proxy: a CONNECT tunnel that ends here, or plain requests. */
    private void serveConnection(Socket s) {
        try (Socket client = s) {
            BufferedInputStream in = new BufferedInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            Head head = Head.read(in);
            if (head == null) return;
            if ("CONNECT".equalsIgnoreCase(head.method)) {
                String target = head.target;
                int colon = target.lastIndexOf(':');
                String host = (colon < 0 ? target : target.substring(0, colon)).toLowerCase(Locale.ROOT);
                if (!ours(host)) {
                    refuse(out, host);
                    return;
                }
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                byte[] early = in.readNBytes(Math.max(0, in.available()));
                SSLSocket tlsSocket = (SSLSocket) tls.createSocket(client, new ByteArrayInputStream(early), true);
                tlsSocket.setUseClientMode(false);
                tlsSocket.startHandshake();
                serveRequests(new BufferedInputStream(tlsSocket.getInputStream()), tlsSocket.getOutputStream(), host, null);
            } else {
                serveRequests(in, out, null, head);
            }
        } catch (IOException | RuntimeException e) {
            if (log) System.err.println("local-server: connection ended: " + e);
        }
    }

    /** HTTP/1.1 requests on one connection (kept alive) until the client closes it. */
    private void serveRequests(InputStream in, OutputStream out, String tunnelHost, Head first) throws IOException {
        Head head = first;
        while (true) {
            if (head == null) head = Head.read(in);
            if (head == null) return;
            String host = tunnelHost;
            String target = head.target;
            if (target.startsWith("http://") || target.startsWith("https://")) {
                int start = target.indexOf("//") + 2;
                int slash = target.indexOf('/', start);
                host = target.substring(start, slash < 0 ? target.length() : slash);
                target = slash < 0 ? "/" : target.substring(slash);
            } else if (host == null) {
                host = head.headers.getOrDefault("host", "");
            }
            int colon = host.indexOf(':');
            if (colon >= 0) host = host.substring(0, colon);
            host = host.toLowerCase(Locale.ROOT);
            if ("100-continue".equalsIgnoreCase(head.headers.get("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            byte[] body = head.readBody(in);
            if (!ours(host)) {
                refuse(out, host);
                return;
            }
            int q = target.indexOf('?');
            Request request = new Request(head.method.toUpperCase(Locale.ROOT), host,
                    q < 0 ? target : target.substring(0, q), q < 0 ? "" : target.substring(q + 1), head.headers, body);
            Response response = answer(request);
            if (log) System.err.println("local-server: " + request + " -> " + response.status);
            write(out, response, "HEAD".equals(request.method));
            if ("close".equalsIgnoreCase(head.headers.get("connection"))) return;
            head = null;
        }
    }

    /** The first matching route's answer; 404 when none answers. */
    Response answer(Request request) {
        for (Route route : ROUTES) {
            if (!route.host.isEmpty() && !route.host.equals(request.host)) continue;
            if (!request.path.startsWith(route.prefix)) continue;
            try {
                Response r = route.handler.handle(request, state);
                if (r != null) return r;
            } catch (Exception e) {
                e.printStackTrace();
                return Response.error(500, "server_error", String.valueOf(e));
            }
        }
        return Response.error(404, "not_found", "no route for " + request.method + " " + request.host + request.path);
    }

    private static boolean ours(String host) { return host.endsWith(".example"); }

    private static void refuse(OutputStream out, String host) throws IOException {
        byte[] msg = ("outside host refused: " + host).getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 502 Bad Gateway\r\nContent-Type: text/plain\r\nContent-Length: " + msg.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(msg);
        out.flush();
    }

    private static void write(OutputStream out, Response r, boolean head) throws IOException {
        StringBuilder b = new StringBuilder("HTTP/1.1 ").append(r.status).append(' ').append(reason(r.status)).append("\r\n");
        for (Map.Entry<String, String> h : r.headers.entrySet()) b.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        b.append("Content-Length: ").append(r.body.length).append("\r\n\r\n");
        out.write(b.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!head) out.write(r.body);
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 201: return "Created";
            case 204: return "No Content";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 409: return "Conflict";
            case 422: return "Unprocessable Entity";
            default: return status >= 500 ? "Server Error" : "Status";
        }
    }

    /** A request line and its headers. */
    private static final class Head {
        String method;
        String target;
        final Map<String, String> headers = new LinkedHashMap<>();

        static Head read(InputStream in) throws IOException {
            String line = line(in);
            while (line != null && line.isEmpty()) line = line(in);
            if (line == null) return null;
            String[] parts = line.split(" ");
            if (parts.length < 2) throw new IOException("bad request line: " + line);
            Head h = new Head();
            h.method = parts[0];
            h.target = parts[1];
            for (String l = line(in); l != null && !l.isEmpty(); l = line(in)) {
                int c = l.indexOf(':');
                if (c > 0) h.headers.put(l.substring(0, c).trim().toLowerCase(Locale.ROOT), l.substring(c + 1).trim());
            }
            return h;
        }

        byte[] readBody(InputStream in) throws IOException {
            if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                while (true) {
                    String size = line(in);
                    if (size == null) throw new IOException("chunked body ended early");
                    int semi = size.indexOf(';');
                    int n = Integer.parseInt((semi < 0 ? size : size.substring(0, semi)).trim(), 16);
                    if (n == 0) {
                        for (String l = line(in); l != null && !l.isEmpty(); l = line(in)) { /* trailers */ }
                        return b.toByteArray();
                    }
                    b.write(in.readNBytes(n));
                    line(in);
                }
            }
            String len = headers.get("content-length");
            return len == null ? new byte[0] : in.readNBytes(Integer.parseInt(len.trim()));
        }

        private static String line(InputStream in) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) != -1) {
                if (c == '\n') break;
                if (c != '\r') b.write(c);
            }
            if (c == -1 && b.size() == 0) return null;
            return b.toString(StandardCharsets.ISO_8859_1);
        }
    }
}
