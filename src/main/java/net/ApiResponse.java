package net;

/** The response type as TokenExchangeTask names it; every ApiClient call returns this leaf, so one object is all three names. */
public class ApiResponse extends http.Response {
    public ApiResponse(int status, String body) {
        super(status, body);
    }
}
