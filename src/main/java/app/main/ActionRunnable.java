/*
 * Runs one of five background actions chosen by kind, taking its inputs from target and argument:
 * reading the mobile config to start OpenID discovery, opening a web session, moving a WebView
 * back, showing a time picker, or uploading pending nights for a sync job. Each branch casts
 * target and argument to the types it expects, so the kind given to the constructor must match the
 * objects passed with it. Every branch returns Unit, and any throwable, checked or not, leaves a()
 * through sneakyThrow.
 */
package app.main;

import K.b0_2;

import android.app.TimePickerDialog;
import android.app.job.JobParameters;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import api.ApiClient;
import api.UiTask;

import de.nortaza.sleeptracker.MainActivity;
import de.nortaza.sleeptracker.SyncJob;

import http.ApiResponse;

import kotlin.Unit;

public final class ActionRunnable implements z2.a_2 {
    /**
     * Chooses the branch in a(): 0 to 3 each pick one action, and every other value takes the
     * sync-job default.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object a() {
        try {
            Unit unit = Unit.INSTANCE;
            Object argument = this.argument;
            Object target = this.target;
            switch (kind) {
                case 0: {
                    E1.s_2 session = (E1.s_2) target;
                    final MainActivity activity = (MainActivity) session.e;
                    ApiClient client = new ApiClient(activity);

                    // The request runs on the calling thread, and login goes ahead only if it
                    // succeeds and carries a non-empty client_id.
                    ApiResponse configResponse = client.request("GET", "/api/mobile/config", null, "application/json");
                    boolean successful = configResponse.isSuccessful();

                    final UiCallback callback = (UiCallback) argument;

                    if (successful) {
                        // optString returns an empty string when client_id is absent, so a missing
                        // key, an empty value and a failed response all end at callback.g(null)
                        // below.
                        String clientId = configResponse.json().optString("client_id");
                        if (clientId.length() != 0) {
                            // getString throws when sso_url is absent, and that exception leaves
                            // a() instead of reaching the callback.
                            Uri ssoUrl = Uri.parse(configResponse.json().getString("sso_url"));
                            AuthorizationStarter starter = new AuthorizationStarter(callback, session, configResponse);
                            // Two path segments are appended, so an sso_url whose path is /realm
                            // gives a discovery URI whose path is
                            // /realm/.well-known/openid-configuration.
                            Uri discoveryUri = ssoUrl.buildUpon().appendPath(".well-known")
                                    .appendPath("openid-configuration").build();
                            U2.a_2 connectionBuilder = U2.a_2.a_3;
                            a.a_2.s(discoveryUri, "openIDConnectDiscoveryUri cannot be null");
                            // Fetch the OpenID configuration in the background and hand it to the starter
                            S2.h_2 task = new S2.h_2();
                            task.a = discoveryUri;
                            task.b = connectionBuilder;
                            task.c = starter;
                            task.d = null;
                            task.execute(new Void[0]);
                            // Returning here leaves the callback to the starter, which gets the
                            // config response so it can read client_id again.
                            return unit;
                        }
                    }

                    callback.g(null);

                    return unit;
                }

                case 1: {
                    final MainActivity activity = (MainActivity) target;

                    Context applicationContext = activity.getApplicationContext();
                    ApiResponse response = new ApiClient(applicationContext).request("POST", "/api/mobile/websession", null, "application/json");
                    WebView wView = (WebView) argument;

                    // The response, the number 5 and the WebView go to UiTask on the UI thread,
                    // because Android requires WebView calls to be made on that thread.
                    activity.runOnUiThread(new UiTask(response, 5, wView));

                    return unit;
                }

                case 2: {
                    // target holds the WebView, and while it is still null a back press does
                    // nothing.
                    WebView view = (WebView) ((b0_2) target).getValue();
                    if (view != null) {
                        // Back presses move through the page history first, and the activity is
                        // finished only when no history is left.
                        if (view.canGoBack()) {
                            view.goBack();
                        } else {
                            ((MainActivity) argument).finish();
                        }
                    }
                    return unit;
                }

                case 3: {
                    final Context context = (Context) target;
                    final b0_2 alarmState = (b0_2) argument;
                    TimeSetListener listener = new TimeSetListener(context, alarmState);

                    // The dialog opens at the stored hour and minute, true selects a 24-hour
                    // clock, and TimeSetListener receives the chosen time.
                    int hour = ((AlarmSettings) alarmState.getValue()).hour;
                    int minute = ((AlarmSettings) alarmState.getValue()).minute;
                    new TimePickerDialog(context, listener, hour, minute, true).show();

                    return unit;
                }

                default: {
                    NightSync nightSync = NightSync.INSTANCE;
                    SyncJob job = (SyncJob) target;
                    Context ctx = job.getApplicationContext();

                    boolean success = nightSync.uploadPendingNights(ctx);
                    JobParameters parameters = (JobParameters) argument;
                    // The second argument of jobFinished asks for a reschedule, so a failed upload
                    // is retried later and a successful one is not.
                    job.jobFinished(parameters, !success);

                    return unit;
                }
            }
        } catch (Throwable th) {
            // The throw keyword here only satisfies the compiler, because sneakyThrow always
            // throws before it returns.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is unchecked and the original throwable propagates unchanged,
        // not wrapped.
        throw (T) thrown;
    }
}
