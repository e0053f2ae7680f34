/*
 * Lets the WebView load a link itself only when it is https and its host equals the host parsed
 * from the fixed base URL; every other link is opened with an ACTION_VIEW intent started from the
 * activity.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.nortaza.sleeptracker.MainActivity;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalLinkWebViewClient extends WebViewClient {
    public final MainActivity activity;

    public ExternalLinkWebViewClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Intrinsics.checkNotNullParameter(webView, "w");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        // Both tests must pass: an http link to that host, or an https link to another host, goes
        // outside. Returning false lets the WebView load the page.
        if (Intrinsics.areEqual(webResourceRequest.getUrl().getScheme(), "https")
                && Intrinsics.areEqual(webResourceRequest.getUrl().getHost(), Uri.parse("https://app.example").getHost())) {
            return false;
        }
        // Any other link is handed to an external app; failures are ignored
        Context context = this.activity;
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", webResourceRequest.getUrl()));
        } catch (Throwable e) {
            // The failure value is built and then dropped, so a link that no app can handle does
            // not throw out of this callback.
            ResultKt.createFailure(e);
        }
        // True stops the WebView from loading the link, even when starting the intent failed.
        return true;
    }
}
