// Host for the start command: Robolectric's phone running MainActivity, driven by console commands
// (tap, time, grant, deny, back, home, open, link <url>, wait <minutes>, quit). Activities, services, alarms, jobs and the
// browser that the app starts are run here as a phone would run them. Tests drive it the same way.
package host;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.TextView;

import de.nortaza.sleeptracker.MainActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneSession {
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Intent> requests = new HashMap<>();
    /** Intents for other apps (the package installer, links off the backend), which this phone only shows. */
    public final List<Intent> opened = new ArrayList<>();
    private WebView loadedView;
    private String loadedUrl;
    private final Map<JobService, JobInfo> jobs = new HashMap<>();
    private final java.util.Set<Integer> shown = new java.util.HashSet<>();
    private Application application;
    /** The settings screen the app opened to let it install updates, until the user answers it. */
    private boolean installSettings;

    @Test
    public void run() throws Exception {
        start();
        System.out.print(screen());
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null && !line.trim().equals("quit"); line = input.readLine()) {
            try {
                command(line.trim());
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            System.out.print(screen());
            System.out.flush();
        }
    }

    /** Starts the servers and the phone's Health Connect, and opens the app as its launcher does. */
    public void start() throws Exception {
        servers.StandInServers.start();
        application = RuntimeEnvironment.getApplication();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        HealthConnectStandIn.install(application);
        shadowOf(application.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        stack.add(Robolectric.buildActivity(MainActivity.class).setup());
        settle();
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** One console line, then everything it set going runs until the phone is quiet. */
    public void command(String line) throws Exception {
        run(line);
        settle();
    }

    private void run(String line) throws Exception {
        String argument = line.indexOf(' ') < 0 ? "" : line.substring(line.indexOf(' ') + 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (line.startsWith("tap ")) {
            // A tap goes to the first visible view whose text or description matches exactly, or
            // to its nearest clickable ancestor; there are no touch positions as on a real screen.
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
            View view = find(root, argument);
            if (view == null) {
                throw new IllegalArgumentException("nothing shows \"" + argument + "\"");
            }
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        } else if (line.startsWith("time ") && dialog instanceof TimePickerDialog) {
            String[] parts = argument.split(":");
            ((TimePickerDialog) dialog).updateTime(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
            ((TimePickerDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        } else if (installSettings && (line.equals("grant") || line.equals("deny"))) {
            shadowOf(application.getPackageManager()).setCanRequestPackageInstalls(line.equals("grant"));
            installSettings = false;
        } else if (line.equals("grant") || line.equals("deny")) {
            // Grant and deny answer only the top activity's last request, all of its permissions
            // alike, where Android lets the user answer each permission in turn.
            ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
            int[] results = new int[request.requestedPermissions.length];
            if (line.equals("grant")) {
                shadowOf(application).grantPermissions(request.requestedPermissions);
            } else {
                java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        } else if (line.equals("home")) {
            // Home only pauses and stops the top activity; unlike Android, onSaveInstanceState is
            // not called, and open resumes the same instance.
            stack.get(stack.size() - 1).pause().stop();
        } else if (line.equals("open")) {
            stack.get(stack.size() - 1).restart().resume();
        } else if (line.equals("back")) {
            top().onBackPressed();
        } else if (line.startsWith("link ")) {
            follow(find(WebView.class, top().getWindow().getDecorView()), Uri.parse(argument));
        } else if (line.startsWith("wait ")) {
            waitMinutes(Long.parseLong(argument));
        } else {
            System.out.println("? commands: tap <text>, time HH:MM, grant, deny, back, home, open, link <url>, wait <minutes>, quit");
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (text.equals(String.valueOf(label(view)))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                View found = find(((ViewGroup) view).getChildAt(index), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A link tapped in the web page: the page's client may take it, else the WebView loads it. */
    private static void follow(WebView web, Uri url) {
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request)) {
            web.loadUrl(url.toString());
        }
    }

    private static <T extends View> T find(Class<T> type, View view) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int index = 0; view instanceof ViewGroup && index < ((ViewGroup) view).getChildCount(); index++) {
            T found = find(type, ((ViewGroup) view).getChildAt(index));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The phone's clock moves on: alarms fire as they come due, then the scheduled jobs run. */
    private void waitMinutes(long minutes) throws Exception {
        long end = ShadowSystem.currentTimeMillis() + minutes * 60000L;
        ShadowAlarmManager alarms = shadowOf(application.getSystemService(AlarmManager.class));
        for (ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
                next != null && next.triggerAtTime <= end; next = alarms.peekNextScheduledAlarm()) {
            // Alarms fire one by one in trigger order, only up to the end of the wait, with no
            // batching of inexact alarms as Android may do.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, next.triggerAtTime - ShadowSystem.currentTimeMillis())));
            alarms.fireAlarm(next);
            settle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, end - ShadowSystem.currentTimeMillis())));
        settle();
        runJobs();
    }

    /** Runs the pending jobs; one that finished asking for a retry is scheduled again first. */
    private void runJobs() throws Exception {
        JobScheduler scheduler = application.getSystemService(JobScheduler.class);
        // A job that asked to be rescheduled is scheduled again at once, with none of the backoff
        // delay JobScheduler would add.
        for (Map.Entry<JobService, JobInfo> running : new ArrayList<>(jobs.entrySet())) {
            if (shadowOf(running.getKey()).getIsJobFinished()) {
                jobs.remove(running.getKey());
                if (shadowOf(running.getKey()).getIsRescheduleNeeded()) {
                    scheduler.schedule(running.getValue());
                }
            }
        }
        // Pending jobs run only when a wait ends, all together and without regard to their
        // constraints or deadlines, unlike JobScheduler, which runs each when its conditions are
        // met.
        for (JobInfo job : new ArrayList<>(scheduler.getAllPendingJobs())) {
            scheduler.cancel(job.getId());
            JobService service = (JobService) Robolectric.buildService(
                    Class.forName(job.getService().getClassName()).asSubclass(Service.class)).create().get();
            jobs.put(service, job);
            service.onStartJob(Shadow.newInstanceOf(JobParameters.class));
        }
        settle();
    }

    /** Runs the main looper, the app's threads' posts and whatever the app started, until all is quiet. */
    private void settle() throws Exception {
        // Settling always takes forty rounds, each idling the main looper and sleeping 50 ms when
        // nothing new started, so work on other threads that takes longer is not waited for.
        for (int round = 0; round < 40; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            loadPages();
            boolean started = startServices() | startActivities() | showNotifications();
            if (!started) {
                Thread.sleep(50);
            }
        }
    }

    /** The WebView's page loads: each new URL it was told to load becomes its newest history entry. */
    private void loadPages() {
        WebView web = find(WebView.class, top().getWindow().getDecorView());
        String url = web == null ? null : shadowOf(web).getLastLoadedUrl();
        if (url != null && (web != loadedView || !url.equals(loadedUrl))) {
            shadowOf(web).pushEntryToHistory(url);
        }
        loadedView = web;
        loadedUrl = url;
    }

    private boolean startServices() throws Exception {
        Intent intent = shadowOf(application).getNextStartedService();
        if (intent == null) {
            return false;
        }
        Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        ServiceController<? extends Service> controller = services.get(type);
        if (controller == null) {
            controller = Robolectric.buildService(type, intent).create();
            services.put(type, controller);
        }
        // Each start gets start id 1, where Android counts up with every start; stopSelf is looked
        // at only right after the command.
        controller.withIntent(intent).startCommand(0, 1);
        if (shadowOf(controller.get()).isStoppedBySelf()) {
            controller.destroy();
            services.remove(type);
        }
        return true;
    }

    private boolean startActivities() throws Exception {
        Intent intent = shadowOf(application).getNextStartedActivity();
        if (intent == null) {
            finishActivities();
            return false;
        }
        Uri data = intent.getData();
        if (intent.getComponent() == null) {
            ResolveInfo resolved = application.getPackageManager().resolveActivity(intent, 0);
            if (resolved != null && resolved.activityInfo.packageName.equals(application.getPackageName())) {
                intent.setClassName(application, resolved.activityInfo.name);
            }
        }
        if (intent.getComponent() != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Any activity of the same class already on the stack takes the intent through
            // onNewIntent, whatever its launch mode; Android would start a new instance of a
            // standard activity.
            for (ActivityController<? extends Activity> controller : stack) {
                if (controller.get().getClass() == type) {
                    controller.newIntent(intent);
                    return true;
                }
            }
            ShadowActivity.IntentForResult forResult = shadowOf(top()).peekNextStartedActivityForResult();
            stack.get(stack.size() - 1).pause().stop();
            stack.add(Robolectric.buildActivity(type, intent).setup());
            if (forResult != null && forResult.intent == intent && forResult.requestCode >= 0) {
                requests.put(top(), intent);
            }
        } else if (Intent.ACTION_VIEW.equals(intent.getAction()) && data != null && data.getScheme().startsWith("http")) {
            opened.add(intent);
            try {
                browse(data.toString());
            } catch (java.io.IOException e) {
                System.out.println("[browser cannot open " + data + ": " + e + "]");
            }
        } else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            System.out.println("[permission prompt: grant or deny]");
        } else if ("android.settings.MANAGE_UNKNOWN_APP_SOURCES".equals(intent.getAction())) {
            installSettings = true;
            System.out.println("[settings: allow this app to install updates? grant or deny]");
        } else {
            opened.add(intent);
            System.out.println("[phone opens " + intent + "]");
        }
        return true;
    }

    /** A new notification shows its title; one with a full-screen intent opens it, as on a locked phone. */
    private boolean showNotifications() throws Exception {
        boolean opened = false;
        java.util.Set<Integer> active = new java.util.HashSet<>();
        for (StatusBarNotification posted : application.getSystemService(NotificationManager.class).getActiveNotifications()) {
            active.add(posted.getId());
            if (shown.add(posted.getId())) {
                System.out.println("[notification] " + posted.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE));
                // Every new notification with a full-screen intent is sent at once, as on a locked
                // phone; Android shows it as a heads-up instead while the phone is in use.
                if (posted.getNotification().fullScreenIntent != null) {
                    posted.getNotification().fullScreenIntent.send();
                    opened = true;
                }
            }
        }
        shown.retainAll(active);
        return opened;
    }

    /** A finished activity leaves; one started for a result hands it to the one below, as Android does. */
    private void finishActivities() {
        // The bottom activity is never removed even when it is finishing, where Android would
        // close the task.
        for (int index = stack.size() - 1; index > 0; index--) {
            Activity finished = stack.get(index).get();
            if (finished.isFinishing()) {
                ShadowActivity shadow = shadowOf(finished);
                stack.remove(index).destroy();
                Intent request = requests.remove(finished);
                if (request != null) {
                    shadowOf(stack.get(index - 1).get()).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
                }
                if (index == stack.size()) {
                    stack.get(index - 1).restart().resume();
                }
            }
        }
    }

    /** The browser: follows the page's redirects; one to the app's own scheme opens the app again. */
    private void browse(String address) throws Exception {
        // This browser only follows Location headers, at most ten hops, and renders nothing; a
        // redirect to the app's scheme is started from the top activity.
        for (int hop = 0; hop < 10; hop++) {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setInstanceFollowRedirects(false);
            String location = connection.getHeaderField("Location");
            System.out.println("[browser " + connection.getResponseCode() + " " + address + "]");
            if (location == null) {
                return;
            }
            if (location.startsWith("de.nortaza.sleeptracker:")) {
                top().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(location)));
                return;
            }
            address = new URL(new URL(address), location).toString();
        }
    }

    /** The visible texts of the top activity and its open dialog; [..] marks what can be tapped. */
    public String screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder screen = new StringBuilder("---- " + top().getClass().getSimpleName() + (top().isFinishing() ? " (closed)" : "") + "\n");
        texts(top().getWindow().getDecorView(), screen);
        if (dialog != null && dialog.isShowing()) {
            screen.append("---- dialog\n");
            texts(dialog.getWindow().getDecorView(), screen);
        }
        if (ShadowToast.getLatestToast() != null) {
            screen.append("[toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            ShadowToast.reset();
        }
        return screen.toString();
    }

    /** A view's text, or for one without text (a switch, an icon) what it describes itself as. */
    private static CharSequence label(View view) {
        return view instanceof TextView && ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : view.getContentDescription();
    }

    private static void texts(View view, StringBuilder screen) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            android.webkit.WebHistoryItem page = ((WebView) view).copyBackForwardList().getCurrentItem();
            screen.append("[web] ").append(page == null ? null : page.getUrl()).append('\n');
        } else if (label(view) != null && label(view).length() > 0) {
            screen.append(view.isClickable() || view.getParent() instanceof View && ((View) view.getParent()).isClickable() ? "[" : "")
                    .append(label(view))
                    .append(view.isClickable() || view.getParent() instanceof View && ((View) view.getParent()).isClickable() ? "]" : "")
                    .append(view instanceof Checkable ? (((Checkable) view).isChecked() ? " (on)" : " (off)") : "")
                    .append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                texts(((ViewGroup) view).getChildAt(index), screen);
            }
        }
    }
}
