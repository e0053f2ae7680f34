package core;

import android.content.Context;

import net.ApiResponse;

import org.json.JSONObject;

/** The same client under the name BackgroundWorker uses; send is sendJson. */
public class ApiClient extends api.ApiClient {
    public ApiClient(Context context) {
        super(context);
    }

    public ApiResponse send(String method, String path, JSONObject body) {
        return sendJson(method, path, body);
    }
}
