package http;

/** The response type as core.ApiClient's callers name it; the same object as http.ApiResponse. */
public class Response extends ApiResponse {
    public Response(int status, String body) {
        super(status, body);
    }
}
