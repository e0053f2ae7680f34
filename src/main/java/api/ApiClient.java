/*
 * Sends requests to the backend and wraps each reply as an ApiResponse. The public request,
 * requestJson and sendBytes methods all end in send: requestJson turns its JSON into text, request
 * encodes that text as UTF-8 bytes, and sendBytes passes its bytes through unchanged. send
 * attaches the stored token, streams the body, reads the success or error stream and always
 * disconnects. baseUrl is fixed in the constructor, but the token is read again on every call, so
 * a token saved later applies without making a new client.
 */
package api;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import http.ApiResponse;

import org.json.JSONObject;

/**
 * The app's HTTP client for its backend. The base URL is https://app.example unless the JVM system
 * property "sleeptracker.api" names another one. The bearer token is prefs "account" key "token".
 * A call that cannot reach the server answers status 0 instead of throwing.
 */
public class ApiClient {
    public static final String DEFAULT_BASE = "https://app.example";

    /** The "account" preferences. */
    public final SharedPreferences prefs;
    public final String baseUrl;

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    public ApiClient(Context context) {
        this.prefs = context.getSharedPreferences("account", 0);
        String base = System.getProperty("sleeptracker.api");
        if (base == null || base.isEmpty()) {
            base = DEFAULT_BASE;
        }
        // Strips every trailing slash, so a base ending in "//" loses both, and baseUrl plus a
        // path that starts with "/" gives exactly one slash.
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        this.baseUrl = base;
    }

    public ApiResponse request(String method, String path, String body, String contentType) {
        // A null body means no body is sent at all, so send also sets no Content-Type.
        return send(method, path, body == null ? null : body.getBytes(StandardCharsets.UTF_8), contentType);
    }

    public ApiResponse requestJson(String method, String path, JSONObject json) {
        return request(method, path, json == null ? null : json.toString(), "application/json");
    }

    public ApiResponse sendBytes(String method, String path, byte[] bytes, String contentType) {
        return send(method, path, bytes, contentType);
    }

    private ApiResponse send(String method, String path, byte[] bytes, String contentType) {
        HttpURLConnection connection = null;
        try {
            // The path is appended as given; since baseUrl never ends in "/", callers must start
            // the path with one.
            connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            // 10 s to connect and 30 s between reads; a timeout throws an IOException, which
            // becomes status 0.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            // Redirects are not followed, so a 3xx comes back with its own status, and its body is
            // read from the input stream because it is below 400.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod(method);
            connection.setRequestProperty("Accept", "application/json");
            String token = prefs.getString("token", null);
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (bytes != null) {
                connection.setDoOutput(true);
                if (contentType != null) {
                    connection.setRequestProperty("Content-Type", contentType);
                }
                // The length is known up front, so the body is streamed rather than buffered; an
                // empty array still sends a zero-length body.
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int status = connection.getResponseCode();
            // From 400 up the body comes from the error stream, which can be null; readText then
            // yields "".
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new ApiResponse(status, readText(in));
        } catch (IOException | RuntimeException e) {
            return new ApiResponse(0, "");
        } finally {
            // Runs after success and after a caught failure alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Reads the whole stream in 8 KB chunks, decodes it as UTF-8 and closes the stream.
     */
    private static String readText(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = stream.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
