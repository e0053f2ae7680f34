// Stand-in for the app's outside servers (backend https://app.example, sign-in provider https://sso.app.example, update host https://cdn06.updates.example), on this machine at the address and port that settings name.
package servers;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Security;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One HTTPS server that answers for the three hosts by the Host header. It listens on the address
 * of system property standin.bind (default: the loopback address) and port standin.port (default
 * 443, the port of the app's fixed https addresses). The app's hosts are fixed in its code; the JVM
 * settings point them here: -Djdk.net.hosts.file=stubs/servers/hosts (the names to the listening
 * address) -Djavax.net.ssl.trustStore=stubs/servers/standin.p12
 * -Djavax.net.ssl.trustStorePassword=changeit. Links it hands out keep the port of the request.
 *
 * Everything the servers keep lives in one map of java.* objects held in the system properties, so
 * that the same data is seen from every class loader that loads this class (Robolectric sandboxes).
 * Tests read it through the static accessors and reset it with {@link #reset()}.
 */
public final class StandInServers {
    public static final String BACKEND_HOST = "app.example";
    public static final String SSO_HOST = "sso.app.example";
    public static final String UPDATE_HOST = "cdn06.updates.example";
    public static final String CLIENT_ID = "sleeptracker-app";

    private static final String STARTED_KEY = "servers.StandInServers.started";
    private static final String STATE_KEY = "servers.StandInServers.state";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    private static final java.util.regex.Pattern S2_VERIFIER = java.util.regex.Pattern.compile("^[0-9a-zA-Z\\-._~]{43,128}$");

    private StandInServers() {
    }

    /** Runs the servers until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-in servers listening on " + bindAddress().getHostAddress() + ":" + port());
        Thread.currentThread().join();
    }

    /** Starts the server once per JVM; later calls, from any class loader, do nothing. */
    public static synchronized void start() {
        synchronized (System.getProperties()) {
            state();
            if (System.getProperty(STARTED_KEY) != null) {
                return;
            }
            try {
                HttpsServer server = HttpsServer.create(new InetSocketAddress(bindAddress(), port()), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(jdkTlsContext()) {
                    @Override
                    public void configure(HttpsParameters parameters) {
                        SSLParameters ssl = getSSLContext().getDefaultSSLParameters();
                        if (Security.getProvider("Conscrypt") != null) {
                            // With Conscrypt first in the provider list the JDK's TLS server would
                            // take its ephemeral key pairs from Conscrypt, which fails; plain RSA
                            // key exchange needs none.
                            ssl.setProtocols(new String[]{"TLSv1.2"});
                            ssl.setCipherSuites(new String[]{"TLS_RSA_WITH_AES_128_GCM_SHA256", "TLS_RSA_WITH_AES_256_GCM_SHA384"});
                        }
                        parameters.setSSLParameters(ssl);
                    }
                });
                server.createContext("/", StandInServers::handle);
                server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                    Thread thread = new Thread(runnable, "stand-in-server");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in servers could not start on " + bindAddress() + ":" + port(), e);
            }
            System.setProperty(STARTED_KEY, "true");
        }
    }

    private static InetAddress bindAddress() {
        String named = System.getProperty("standin.bind");
        if (named == null || named.isEmpty()) {
            return InetAddress.getLoopbackAddress();
        }
        try {
            return InetAddress.getByName(named);
        } catch (UnknownHostException e) {
            throw new IllegalStateException("standin.bind names no address: " + named, e);
        }
    }

    private static int port() {
        return Integer.getInteger("standin.port", 443);
    }

    /**
     * The server side uses the JDK's own TLS. Robolectric puts Conscrypt first in the JVM-wide
     * provider list, and the JDK's TLS classes then fail to initialise (Conscrypt rejects the
     * binary-field curves they enumerate once, on first use). So Conscrypt is set aside while the
     * JDK's TLS classes initialise here, and put back at its place afterwards.
     */
    private static SSLContext jdkTlsContext() throws Exception {
        Provider[] providers = Security.getProviders();
        List<Integer> positions = new ArrayList<>();
        List<Provider> setAside = new ArrayList<>();
        for (int i = 0; i < providers.length; i++) {
            if (providers[i].getName().startsWith("Conscrypt")) {
                positions.add(i + 1);
                setAside.add(providers[i]);
                Security.removeProvider(providers[i].getName());
            }
        }
        try {
            SSLContext context = sslContext();
            // Runs the one-time initialisation of the JDK's TLS engine classes now.
            context.createSSLEngine().getSupportedCipherSuites();
            return context;
        } finally {
            for (int i = 0; i < setAside.size(); i++) {
                Security.insertProviderAt(setAside.get(i), positions.get(i));
            }
        }
    }

    private static SSLContext sslContext() throws Exception {
        File file = keystoreFile();
        KeyStore keyStore = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = new FileInputStream(file)) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static File keystoreFile() {
        String named = System.getProperty("standin.keystore");
        if (named != null) {
            return new File(named);
        }
        String trust = System.getProperty("javax.net.ssl.trustStore");
        if (trust != null && trust.endsWith("standin.p12")) {
            return new File(trust);
        }
        return new File("stubs/servers/standin.p12");
    }

    // ---------------------------------------------------------------- shared state

    @SuppressWarnings("unchecked")
    private static Map<String, Object> state() {
        synchronized (System.getProperties()) {
            Object existing = System.getProperties().get(STATE_KEY);
            if (existing == null) {
                existing = new ConcurrentHashMap<String, Object>();
                fillDefaults((Map<String, Object>) existing);
                System.getProperties().put(STATE_KEY, existing);
            }
            return (Map<String, Object>) existing;
        }
    }

    private static void fillDefaults(Map<String, Object> s) {
        s.put("requests", Collections.synchronizedList(new ArrayList<String>()));
        s.put("codes", new ConcurrentHashMap<String, Map<String, String>>());
        s.put("authorizations", Collections.synchronizedList(new ArrayList<Map<String, String>>()));
        s.put("tokens", new ConcurrentHashMap<String, String>());
        s.put("revoked", new ConcurrentHashMap<String, Boolean>());
        s.put("exchanges", Collections.synchronizedList(new ArrayList<Map<String, String>>()));
        s.put("websessions", Collections.synchronizedList(new ArrayList<String>()));
        s.put("nights", Collections.synchronizedMap(new LinkedHashMap<String, Map<String, Object>>()));
        s.put("refuse", new ConcurrentHashMap<String, Integer>());
        s.put("failNext", Collections.synchronizedList(new ArrayList<Integer>()));
        s.put("counter", new AtomicLong(0));
        s.put("username", "sleeper");
        s.put("versionCode", 2);
        s.put("versionName", "2.0");
        s.put("wrongSha", Boolean.FALSE);
        s.put("apk", "PK\u0003\u0004 stand-in update package for de.nortaza.sleeptracker\n".getBytes(StandardCharsets.ISO_8859_1));
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(String key) {
        return (T) state().get(key);
    }

    /** Forgets everything that was sent and restores the default answers; the server keeps running. */
    public static void reset() {
        Map<String, Object> s = state();
        synchronized (s) {
            s.clear();
            fillDefaults(s);
        }
    }

    // ---------------------------------------------------------------- test switches and accessors

    /** The next backend (app.example) request is answered with this status instead. Calls queue up. */
    public static void failNext(int status) {
        List<Integer> queue = get("failNext");
        queue.add(status);
    }

    /** Every request whose path starts with the prefix is answered with the status, until {@link #allow}. */
    public static void refuse(String pathPrefix, int status) {
        Map<String, Integer> refuse = get("refuse");
        refuse.put(pathPrefix, status);
    }

    public static void allow(String pathPrefix) {
        Map<String, Integer> refuse = get("refuse");
        refuse.remove(pathPrefix);
    }

    /** The next /authorize call is answered with error=access_denied, as if the user declined. */
    public static void denyNext() {
        state().put("denyNext", Boolean.TRUE);
    }

    public static void setUsername(String username) {
        state().put("username", username);
    }

    public static void setVersionCode(int versionCode) {
        state().put("versionCode", versionCode);
    }

    public static void setVersionName(String versionName) {
        state().put("versionName", versionName);
    }

    /** latest.json then names a SHA-256 that does not match the served package. */
    public static void setWrongSha(boolean wrong) {
        state().put("wrongSha", wrong);
    }

    public static void setApk(byte[] bytes) {
        state().put("apk", bytes.clone());
    }

    public static byte[] apk() {
        byte[] bytes = get("apk");
        return bytes.clone();
    }

    public static String apkSha256() {
        return hex(sha256(get("apk")));
    }

    /** Every request seen, as "host METHOD /path?query", oldest first. */
    public static List<String> requests() {
        List<String> requests = get("requests");
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The query parameters of every /authorize call. */
    public static List<Map<String, String>> authorizations() {
        List<Map<String, String>> list = get("authorizations");
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    /** The bodies (code, code_verifier, device_name) of every /api/mobile/auth/exchange call. */
    public static List<Map<String, String>> exchanges() {
        List<Map<String, String>> list = get("exchanges");
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    /** Issues a device token as a successful exchange would, so a test can start signed in. */
    public static String issueToken(String username) {
        String token = randomToken(24);
        Map<String, String> tokens = get("tokens");
        tokens.put(token, username);
        return token;
    }

    /** Token to username for every token issued (revoked ones included). */
    public static Map<String, String> tokens() {
        return new HashMap<>(StandInServers.<Map<String, String>>get("tokens"));
    }

    public static boolean isRevoked(String token) {
        return StandInServers.<Map<String, Boolean>>get("revoked").containsKey(token);
    }

    public static boolean isValidToken(String token) {
        return token != null && tokens().containsKey(token) && !isRevoked(token);
    }

    public static List<String> webSessions() {
        List<String> list = get("websessions");
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    /**
     * Every night the backend holds, oldest first. Each is a map with id, client_id, started,
     * tz_offset, ended (Long or null), segments (Map index → byte[]), segment_started (Map index →
     * String), movement (Map index → byte[]), health (String JSON or null).
     */
    public static List<Map<String, Object>> nights() {
        Map<String, Map<String, Object>> nights = get("nights");
        List<Map<String, Object>> copy = new ArrayList<>();
        synchronized (nights) {
            for (Map<String, Object> night : nights.values()) {
                copy.add(Collections.unmodifiableMap(new LinkedHashMap<>(night)));
            }
        }
        return copy;
    }

    public static Map<String, Object> night(String id) {
        Map<String, Map<String, Object>> nights = get("nights");
        synchronized (nights) {
            Map<String, Object> night = nights.get(id);
            return night == null ? null : Collections.unmodifiableMap(new LinkedHashMap<>(night));
        }
    }

    /** Puts a night on the backend as if it had been uploaded; ended may be null. Returns its id. */
    public static String addNight(String clientId, long started, Long ended, int tzOffset) {
        Map<String, Map<String, Object>> nights = get("nights");
        synchronized (nights) {
            String id = "n" + nextId();
            nights.put(id, newNight(id, clientId, started, tzOffset, ended));
            return id;
        }
    }

    /** Sends a browser's GET to an /authorize URL and returns the redirect Location it answers (or null). */
    public static String followAuthorize(String authorizeUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(authorizeUrl).openConnection();
        connection.setInstanceFollowRedirects(false);
        try {
            connection.getResponseCode();
            return connection.getHeaderField("Location");
        } finally {
            connection.disconnect();
        }
    }

    // ---------------------------------------------------------------- request handling

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = "";
            }
            int colon = host.indexOf(':');
            if (colon >= 0) {
                host = host.substring(0, colon);
            }
            host = host.toLowerCase();
            URI uri = exchange.getRequestURI();
            String path = uri.getRawPath();
            String method = exchange.getRequestMethod();
            byte[] body = exchange.getRequestBody().readAllBytes();
            List<String> requests = get("requests");
            requests.add(host + " " + method + " " + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));

            Map<String, Integer> refuse = get("refuse");
            for (Map.Entry<String, Integer> entry : refuse.entrySet()) {
                if (path.startsWith(entry.getKey())) {
                    sendJson(exchange, entry.getValue(), new JSONObject().put("error", "refused by stand-in").toString());
                    return;
                }
            }
            switch (host) {
                case BACKEND_HOST: {
                    List<Integer> failNext = get("failNext");
                    Integer status = null;
                    synchronized (failNext) {
                        if (!failNext.isEmpty()) {
                            status = failNext.remove(0);
                        }
                    }
                    if (status != null) {
                        sendJson(exchange, status, new JSONObject().put("error", "failed by stand-in").toString());
                        return;
                    }
                    backend(exchange, method, path, query(uri), body);
                    return;
                }
                case SSO_HOST:
                    sso(exchange, method, path, query(uri), body);
                    return;
                case UPDATE_HOST:
                    update(exchange, method, path);
                    return;
                default:
                    send(exchange, 404, "text/plain", ("unknown host " + host).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void backend(HttpExchange exchange, String method, String path, Map<String, String> query, byte[] body) throws Exception {
        if (method.equals("GET") && path.equals("/api/mobile/config")) {
            sendJson(exchange, 200, new JSONObject().put("client_id", CLIENT_ID).put("sso_url", origin(exchange, SSO_HOST)).toString());
            return;
        }
        if (method.equals("POST") && path.equals("/api/mobile/auth/exchange")) {
            exchangeCode(exchange, text(body));
            return;
        }
        if (method.equals("GET") && path.startsWith("/session/")) {
            send(exchange, 200, "text/html; charset=utf-8",
                    "<html><body><h1>Sleep tracker</h1><p>Web session</p></body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String token = bearer(exchange);
        if (!isValidToken(token)) {
            sendJson(exchange, 401, new JSONObject().put("error", "unauthorized").toString());
            return;
        }
        if (method.equals("POST") && path.equals("/api/mobile/auth/revoke")) {
            StandInServers.<Map<String, Boolean>>get("revoked").put(token, Boolean.TRUE);
            sendJson(exchange, 200, "{}");
            return;
        }
        if (method.equals("POST") && path.equals("/api/mobile/websession")) {
            String id = randomToken(12);
            StandInServers.<List<String>>get("websessions").add(id);
            sendJson(exchange, 200, new JSONObject().put("url", origin(exchange, BACKEND_HOST) + "/session/" + id).toString());
            return;
        }
        if (path.equals("/api/nights")) {
            if (method.equals("GET")) {
                listNights(exchange, query.get("since"));
                return;
            }
            if (method.equals("POST")) {
                createNight(exchange, new JSONObject(text(body)));
                return;
            }
        }
        if (path.startsWith("/api/nights/")) {
            String[] parts = path.substring("/api/nights/".length()).split("/");
            Map<String, Map<String, Object>> nights = get("nights");
            synchronized (nights) {
                Map<String, Object> night = nights.get(parts[0]);
                if (night == null) {
                    sendJson(exchange, 404, new JSONObject().put("error", "no such night").toString());
                    return;
                }
                if (method.equals("PUT") && parts.length == 3 && parts[1].equals("segments")) {
                    int index = Integer.parseInt(parts[2]);
                    mapOf(night, "segments").put(index, body);
                    mapOf(night, "segment_started").put(index, query.get("started"));
                    sendJson(exchange, 200, "{}");
                    return;
                }
                if (method.equals("PUT") && parts.length == 3 && parts[1].equals("movement")) {
                    mapOf(night, "movement").put(Integer.parseInt(parts[2]), body);
                    sendJson(exchange, 200, "{}");
                    return;
                }
                if (method.equals("PUT") && parts.length == 2 && parts[1].equals("health")) {
                    night.put("health", new JSONObject(text(body)).toString());
                    sendJson(exchange, 200, "{}");
                    return;
                }
                if (method.equals("POST") && parts.length == 2 && parts[1].equals("finish")) {
                    night.put("ended", new JSONObject(text(body)).getLong("ended"));
                    sendJson(exchange, 200, "{}");
                    return;
                }
            }
        }
        sendJson(exchange, 404, new JSONObject().put("error", "not found").toString());
    }

    private static void exchangeCode(HttpExchange exchange, String text) throws Exception {
        JSONObject request = new JSONObject(text);
        String code = request.optString("code", null);
        String verifier = request.optString("code_verifier", null);
        Map<String, String> recorded = new LinkedHashMap<>();
        recorded.put("code", code);
        recorded.put("code_verifier", verifier);
        recorded.put("device_name", request.optString("device_name", null));
        StandInServers.<List<Map<String, String>>>get("exchanges").add(recorded);

        String problem = redeem(code, verifier, null, null);
        if (problem != null) {
            sendJson(exchange, 400, new JSONObject().put("error", "invalid_grant").put("error_description", problem).toString());
            return;
        }
        String username = get("username");
        String token = issueToken(username);
        sendJson(exchange, 200, new JSONObject().put("device_token", token).put("username", username).toString());
    }

    /**
     * Takes a code issued by /authorize (each is good once, for ten minutes) and checks the PKCE
     * verifier against its challenge, and the client and redirect when they are given. Null when
     * all holds, else what failed.
     */
    private static String redeem(String code, String verifier, String clientId, String redirectUri) {
        Map<String, Map<String, String>> codes = get("codes");
        Map<String, String> issued = code == null ? null : codes.remove(code);
        if (issued == null) {
            return "unknown or used code";
        }
        if (System.currentTimeMillis() - Long.parseLong(issued.get("issued_at")) > CODE_LIFETIME_MS) {
            return "code expired";
        }
        if (clientId != null && !clientId.equals(issued.get("client_id"))) {
            return "code was issued to another client";
        }
        if (redirectUri != null && !redirectUri.equals(issued.get("redirect_uri"))) {
            return "redirect_uri differs from the authorization request";
        }
        if (verifier == null || !S2_VERIFIER.matcher(verifier).matches()) {
            return "code_verifier missing or malformed";
        }
        String expected = "S256".equals(issued.get("code_challenge_method"))
                ? Base64.getUrlEncoder().withoutPadding().encodeToString(sha256(verifier.getBytes(StandardCharsets.US_ASCII)))
                : verifier;
        return expected.equals(issued.get("code_challenge")) ? null : "code_verifier does not match";
    }

    private static void listNights(HttpExchange exchange, String sinceText) throws Exception {
        long since = sinceText == null ? Long.MIN_VALUE : Long.parseLong(sinceText);
        List<Map<String, Object>> all = nights();
        all.sort((a, b) -> Long.compare((Long) b.get("started"), (Long) a.get("started")));
        JSONArray array = new JSONArray();
        for (Map<String, Object> night : all) {
            long started = (Long) night.get("started");
            Long ended = (Long) night.get("ended");
            if (started < since && (ended == null || ended < since)) {
                continue;
            }
            int offset = (Integer) night.get("tz_offset");
            String date = Instant.ofEpochSecond(started).atOffset(ZoneOffset.UTC).plusSeconds(offset).toLocalDate().toString();
            array.put(new JSONObject()
                    .put("id", night.get("id"))
                    .put("client_id", night.get("client_id"))
                    .put("started", started)
                    .put("ended", ended == null ? JSONObject.NULL : ended)
                    .put("tz_offset", offset)
                    .put("date", date));
        }
        sendJson(exchange, 200, array.toString());
    }

    private static void createNight(HttpExchange exchange, JSONObject request) throws Exception {
        String clientId = request.getString("client_id");
        Map<String, Map<String, Object>> nights = get("nights");
        String id = null;
        synchronized (nights) {
            for (Map<String, Object> night : nights.values()) {
                if (clientId.equals(night.get("client_id"))) {
                    id = (String) night.get("id");
                }
            }
            if (id == null) {
                id = "n" + nextId();
                nights.put(id, newNight(id, clientId, request.getLong("started"), request.optInt("tz_offset"), null));
            }
        }
        sendJson(exchange, 200, new JSONObject().put("id", id).toString());
    }

    private static Map<String, Object> newNight(String id, String clientId, long started, int tzOffset, Long ended) {
        Map<String, Object> night = Collections.synchronizedMap(new LinkedHashMap<>());
        night.put("id", id);
        night.put("client_id", clientId);
        night.put("started", started);
        night.put("tz_offset", tzOffset);
        night.put("ended", ended);
        night.put("segments", Collections.synchronizedMap(new LinkedHashMap<Integer, byte[]>()));
        night.put("segment_started", Collections.synchronizedMap(new LinkedHashMap<Integer, String>()));
        night.put("movement", Collections.synchronizedMap(new LinkedHashMap<Integer, byte[]>()));
        night.put("health", null);
        return night;
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<Integer, V> mapOf(Map<String, Object> night, String key) {
        return (Map<Integer, V>) night.get(key);
    }

    private static void sso(HttpExchange exchange, String method, String path, Map<String, String> query, byte[] body) throws Exception {
        String base = origin(exchange, SSO_HOST);
        if (method.equals("GET") && path.equals("/.well-known/openid-configuration")) {
            sendJson(exchange, 200, new JSONObject()
                    .put("issuer", base)
                    .put("authorization_endpoint", base + "/authorize")
                    .put("token_endpoint", base + "/token")
                    .put("jwks_uri", base + "/jwks")
                    .put("response_types_supported", new JSONArray().put("code"))
                    .put("subject_types_supported", new JSONArray().put("public"))
                    .put("id_token_signing_alg_values_supported", new JSONArray().put("RS256"))
                    .put("code_challenge_methods_supported", new JSONArray().put("S256").put("plain"))
                    .toString());
            return;
        }
        if (method.equals("GET") && path.equals("/jwks")) {
            // No ID token is ever signed here, so the key set is empty.
            sendJson(exchange, 200, new JSONObject().put("keys", new JSONArray()).toString());
            return;
        }
        if (method.equals("GET") && path.equals("/authorize")) {
            authorize(exchange, query);
            return;
        }
        if (method.equals("POST") && path.equals("/token")) {
            token(exchange, query(text(body)));
            return;
        }
        sendJson(exchange, 404, new JSONObject().put("error", "not found").toString());
    }

    /**
     * The authorization endpoint: the client and its registered redirect (system property
     * standin.redirect, default the app's) must match, else 400 without a redirect. Then a code
     * with the PKCE challenge is issued (the user signs in at once), or an error goes back to the
     * redirect: unsupported_response_type, invalid_request (no challenge), or access_denied after
     * {@link #denyNext()}.
     */
    private static void authorize(HttpExchange exchange, Map<String, String> query) throws Exception {
        StandInServers.<List<Map<String, String>>>get("authorizations").add(new LinkedHashMap<>(query));
        String redirect = query.get("redirect_uri");
        String registered = System.getProperty("standin.redirect", "de.nortaza.sleeptracker:/oauth2redirect");
        if (!CLIENT_ID.equals(query.get("client_id")) || !registered.equals(redirect)) {
            send(exchange, 400, "text/plain", "unknown client or redirect_uri".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> answer = new LinkedHashMap<>();
        String challenge = query.get("code_challenge");
        String challengeMethod = query.getOrDefault("code_challenge_method", "plain");
        Boolean deny = (Boolean) state().put("denyNext", Boolean.FALSE);
        if (!"code".equals(query.get("response_type"))) {
            answer.put("error", "unsupported_response_type");
        } else if (challenge == null || !(challengeMethod.equals("S256") || challengeMethod.equals("plain"))) {
            answer.put("error", "invalid_request");
            answer.put("error_description", "PKCE code_challenge (S256 or plain) is required");
        } else if (Boolean.TRUE.equals(deny)) {
            answer.put("error", "access_denied");
        } else {
            String code = randomToken(18);
            Map<String, String> issued = new HashMap<>();
            issued.put("client_id", CLIENT_ID);
            issued.put("code_challenge", challenge);
            issued.put("code_challenge_method", challengeMethod);
            issued.put("redirect_uri", redirect);
            issued.put("scope", query.getOrDefault("scope", ""));
            issued.put("issued_at", Long.toString(System.currentTimeMillis()));
            StandInServers.<Map<String, Map<String, String>>>get("codes").put(code, issued);
            answer.put("code", code);
        }
        if (query.get("state") != null) {
            answer.put("state", query.get("state"));
        }
        StringBuilder location = new StringBuilder(redirect);
        char separator = redirect.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> entry : answer.entrySet()) {
            location.append(separator).append(entry.getKey()).append('=')
                    .append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
            separator = '&';
        }
        exchange.getResponseHeaders().set("Location", location.toString());
        exchange.sendResponseHeaders(302, -1);
    }

    /** The token endpoint (RFC 6749 4.1.3 with PKCE): a form-encoded authorization_code grant. */
    private static void token(HttpExchange exchange, Map<String, String> form) throws Exception {
        if (!"authorization_code".equals(form.get("grant_type"))) {
            sendJson(exchange, 400, new JSONObject().put("error", "unsupported_grant_type").toString());
            return;
        }
        if (!CLIENT_ID.equals(form.get("client_id"))) {
            sendJson(exchange, 401, new JSONObject().put("error", "invalid_client").toString());
            return;
        }
        String redirect = form.get("redirect_uri");
        String problem = redirect == null ? "redirect_uri is required"
                : redeem(form.get("code"), form.get("code_verifier"), CLIENT_ID, redirect);
        if (problem != null) {
            sendJson(exchange, 400, new JSONObject().put("error", "invalid_grant").put("error_description", problem).toString());
            return;
        }
        String username = get("username");
        sendJson(exchange, 200, new JSONObject()
                .put("access_token", issueToken(username))
                .put("token_type", "Bearer")
                .put("expires_in", 3600)
                .toString());
    }

    private static void update(HttpExchange exchange, String method, String path) throws Exception {
        if (method.equals("GET") && path.equals("/sleeptrackerapp/latest.json")) {
            String sha = apkSha256();
            if (Boolean.TRUE.equals(get("wrongSha"))) {
                sha = hex(sha256(("not " + sha).getBytes(StandardCharsets.UTF_8)));
            }
            sendJson(exchange, 200, new JSONObject()
                    .put("versionCode", (int) (Integer) get("versionCode"))
                    .put("versionName", (String) get("versionName"))
                    .put("url", origin(exchange, UPDATE_HOST) + "/sleeptrackerapp/app.apk")
                    .put("sha256", sha)
                    .toString());
            return;
        }
        if (method.equals("GET") && path.equals("/sleeptrackerapp/app.apk")) {
            send(exchange, 200, "application/vnd.android.package-archive", get("apk"));
            return;
        }
        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- helpers

    /** https://host, with the port of the request's Host header when it names one. */
    private static String origin(HttpExchange exchange, String host) {
        String requested = exchange.getRequestHeaders().getFirst("Host");
        int colon = requested == null ? -1 : requested.lastIndexOf(':');
        return "https://" + host + (colon < 0 ? "" : requested.substring(colon));
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        return header.substring(7).trim();
    }

    private static Map<String, String> query(URI uri) {
        return query(uri.getRawQuery());
    }

    /** A query string or form body: name=value pairs, percent- and plus-decoded. */
    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String text(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }

    private static long nextId() {
        return StandInServers.<AtomicLong>get("counter").incrementAndGet();
    }

    private static String randomToken(int bytes) {
        byte[] random = new byte[bytes];
        RANDOM.nextBytes(random);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(random);
    }

    private static byte[] sha256(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }
}
