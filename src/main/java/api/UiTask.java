package api;

import android.webkit.WebView;

import http.ApiResponse;

/**
 * Loads the web session's URL into the WebView (kind 5); an unsuccessful answer leaves it empty.
 */
public final class UiTask implements Runnable {
    public final ApiResponse response;
    public final int kind;
    public final WebView view;

    public UiTask(ApiResponse response, int kind, WebView view) {
        this.response = response;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            if (response.isSuccessful()) {
                view.loadUrl(response.json().optString("url"));
            }
        } catch (org.json.JSONException e) {
            // A body that is no JSON leaves the WebView empty too.
        }
    }
}
