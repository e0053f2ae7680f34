package http;

import org.json.JSONException;
import org.json.JSONObject;

/** One answer of the backend: the HTTP status (0 when no connection was made) and the response text. */
public class ApiResponse {
    public final int status;
    /** The response text (empty when there was none). */
    public final String body;

    public ApiResponse(int status, String body) {
        this.status = status;
        this.body = body == null ? "" : body;
    }

    public boolean isSuccessful() {
        return status >= 200 && status < 300;
    }

    public JSONObject json() throws JSONException {
        return new JSONObject(body);
    }

    @Override
    public String toString() {
        return "ApiResponse(" + status + ", " + body + ")";
    }
}
