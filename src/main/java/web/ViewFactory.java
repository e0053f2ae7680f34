package web;

import android.content.Context;
import android.webkit.WebView;

import app.main.ActionRunnable;
import app.main.ExternalLinkWebViewClient;

import de.nortaza.sleeptracker.MainActivity;

/**
 * Makes the browser tab's WebView (kind 2): links off the backend's host leave the app, the view
 * is kept in the screen's state for back navigation, and a web session is requested for it.
 */
public final class ViewFactory implements kotlin.jvm.functions.Function1 {
    public final MainActivity activity;
    public final int kind;
    public final runtime.MutableValue viewState;

    public ViewFactory(MainActivity activity, int kind, runtime.MutableValue viewState) {
        this.activity = activity;
        this.kind = kind;
        this.viewState = viewState;
    }

    @Override
    public Object invoke(Object context) {
        WebView view = new WebView((Context) context);
        view.getSettings().setJavaScriptEnabled(true);
        view.setWebViewClient(new ExternalLinkWebViewClient(activity));
        viewState.setValue(view);
        new threads.WorkerThread(new ActionRunnable(activity, 1, view)).start();
        return view;
    }
}
