/*
 * Runs one of five actions chosen by kind when a() is called: starting LogoutTask and clearing
 * loggedIn, a refresh pass, stopping the alarm, clearing loading and starting an auth task, or
 * starting background sync. The refresh pass (kind 1) does the most work. It reads an update
 * manifest and uploads pending nights. Then, for each recently ended server night, it reads sleep
 * stage, heart rate and oxygen saturation records over a padded window and PUTs them to the
 * server, building a summary from the first such night. It counts the stored night files other
 * than the active one and hands the update info, the count and the summary to UiPublisher on the
 * UI thread. Any throwable that escapes a() is rethrown unchanged through rethrow.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.health.connect.datatypes.HeartRateRecord;
import android.health.connect.datatypes.OxygenSaturationRecord;
import android.health.connect.datatypes.SleepSessionRecord;

import api.ApiClient;
import auth.AuthManager;
import de.nortaza.sleeptracker.AlarmService;
import de.nortaza.sleeptracker.MainActivity;
import http.ApiResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless apart from its two final fields, so one instance can be invoked more than once;
 * activity supplies the context and the state holders that every case reads or writes.
 */
public final class BackgroundWorker implements z2.a_2 {
    /**
     * Values 0 to 3 select their own case in a(); every other value falls to the default case,
     * which starts background sync.
     */
    public final int kind;
    public final MainActivity activity;

    public BackgroundWorker(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    /**
     * Each case returns Unit when it finishes; the try around the switch lets checked exceptions
     * from the network and JSON calls leave without being wrapped.
     */
    @Override
    public final Object a() {
        try {
            switch (this.kind) {
                case 0:
                    MainActivity mainActivity = this.activity;
                    AuthManager authManager = mainActivity.auth;
                    // auth behaves like a late-initialised property, so reading it before the
                    // activity assigns it throws UninitializedPropertyAccessException naming auth
                    // rather than failing later with a null dereference.
                    if (authManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("auth");
                        throw null;
                    }
                    new q2.a_2(new LogoutTask(0, authManager)).start();
                    // loggedIn is cleared straight away, without waiting for the started logout
                    // task to finish.
                    mainActivity.loggedIn.setValue(Boolean.FALSE);
                    break;
                case 1:
                    MainActivity mainActivity2 = this.activity;
                    Object result;
                    try {
                        Charset charset = I2.a_2.a;
                        // Any failure from here to the UpdateInfo construction (network, malformed
                        // JSON or a missing key) is caught below and treated the same as having no
                        // update.
                        InputStream inputStream = new URL("https://cdn06.updates.example/sleeptrackerapp/latest.json").openStream();
                        byte[] byteArray;
                        try {
                            Intrinsics.checkNotNull(inputStream);
                            // The buffer starts at 8192 bytes, or at the stream's available()
                            // estimate when that is larger.
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
                            p0.d_2.l(inputStream, byteArrayOutputStream);
                            byteArray = byteArrayOutputStream.toByteArray();
                            Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
                        } catch (Throwable th) {
                            // Close the stream while keeping the original failure
                            p.c_2.e(inputStream, th);
                            throw th;
                        }
                        p.c_2.e(inputStream, null);
                        JSONObject latest = new JSONObject(new String(byteArray, charset));
                        // Only a manifest versionCode above 1 produces an UpdateInfo; for example,
                        // versionCode 1 yields null, just like a failed fetch.
                        if (latest.getInt("versionCode") <= 1) {
                            result = null;
                        } else {
                            String versionName = latest.getString("versionName");
                            Intrinsics.checkNotNullExpressionValue(versionName, "getString(...)");
                            String downloadUrl = latest.getString("url");
                            Intrinsics.checkNotNullExpressionValue(downloadUrl, "getString(...)");
                            String sha256 = latest.getString("sha256");
                            Intrinsics.checkNotNullExpressionValue(sha256, "getString(...)");
                            result = new UpdateInfo(versionName, downloadUrl, sha256);
                        }
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    // A failure is mapped to null, so UiPublisher receives the same value for a
                    // failed check as for no newer version.
                    UpdateInfo updateInfo = (UpdateInfo) (result instanceof Result.Failure ? null : result);
                    NightSync nightSync = NightSync.INSTANCE;
                    Context applicationContext2 = mainActivity2.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                    // Pending nights are uploaded on every refresh, before the login check and
                    // whatever the update result.
                    nightSync.uploadPendingNights(applicationContext2);
                    SleepAlarmState nightSummary = null;
                    // The per-night health upload runs only while loggedIn is true; when it is
                    // false, nightSummary stays null and the file count is still published.
                    if (((Boolean) mainActivity2.loggedIn.getValue()).booleanValue()) {
                        Context applicationContext3 = mainActivity2.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
                        String[] permissions = NightSync.SYNC_PERMISSIONS;
                        int i = 0;
                        // Expects NightSync.SYNC_PERMISSIONS to hold at least three entries. A result
                        // of 0 means PERMISSION_GRANTED.
                        for (int i2 = 0; i2 < 3; i2++) {
                            if (applicationContext3.checkSelfPermission(permissions[i2]) == 0) {
                                i++;
                            }
                        }
                        // A single granted permission is enough to continue; a read that then
                        // throws for one record type only empties that type's list below.
                        if (i != 0) {
                            ApiClient apiClient = new ApiClient(applicationContext3);
                            // Asks for nights since now minus 345600 seconds (four days); at epoch
                            // second 1700000000 the query is since=1699654400.
                            ApiResponse response = apiClient.request("GET", "/api/nights?since=" + ((System.currentTimeMillis() / 1000) - 345600), null, "application/json");
                            // An unsuccessful response skips all health uploads, but the file
                            // count and the publish below still happen.
                            if (response.isSuccessful()) {
                                JSONArray nights = new JSONArray(response.body);
                                int length = nights.length();
                                for (int i3 = 0; i3 < length; i3++) {
                                    JSONObject night = nights.getJSONObject(i3);
                                    // Nights with a null ended value are still open and are
                                    // skipped.
                                    if (!night.isNull("ended")) {
                                        // The read window is padded by 1800 seconds on each side,
                                        // and the casts drop fractional seconds; started 10000.7
                                        // and ended 40000 give a window from 8200 to 41800.
                                        Instant start = Instant.ofEpochSecond(((long) night.getDouble("started")) - 1800);
                                        Instant end = Instant.ofEpochSecond(((long) night.getDouble("ended")) + 1800);
                                        Object recordsResult;
                                        try {
                                            Intrinsics.checkNotNull(start);
                                            Intrinsics.checkNotNull(end);
                                            // The stages of every returned session are collected
                                            // into one flat list, in session order.
                                            Iterable sessions = NightSync.readRecords(applicationContext3, SleepSessionRecord.class, start, end);
                                            ArrayList stageList = new ArrayList();
                                            Iterator it = sessions.iterator();
                                            while (it.hasNext()) {
                                                List<SleepSessionRecord.Stage> stages = ((SleepSessionRecord) it.next()).getStages();
                                                Intrinsics.checkNotNullExpressionValue(stages, "getStages(...)");
                                                n2.p_2.n0(stageList, stages);
                                            }
                                            recordsResult = stageList;
                                        } catch (Throwable th) {
                                            recordsResult = ResultKt.createFailure(th);
                                        }
                                        // The three reads are independent: a throw in one replaces
                                        // only that list with this collection, so a night can be
                                        // uploaded with stages but no heart rate, for example.
                                        Collection emptyList = n2.r_2.d;
                                        if (recordsResult instanceof Result.Failure) {
                                            recordsResult = emptyList;
                                        }
                                        List list = (List) recordsResult;
                                        try {
                                            Intrinsics.checkNotNull(start);
                                            Intrinsics.checkNotNull(end);
                                            Iterable heartRateRecords = NightSync.readRecords(applicationContext3, HeartRateRecord.class, start, end);
                                            ArrayList sampleList = new ArrayList();
                                            Iterator it2 = heartRateRecords.iterator();
                                            while (it2.hasNext()) {
                                                List<HeartRateRecord.HeartRateSample> samples = ((HeartRateRecord) it2.next()).getSamples();
                                                Intrinsics.checkNotNullExpressionValue(samples, "getSamples(...)");
                                                n2.p_2.n0(sampleList, samples);
                                            }
                                            // The interval calculation below takes differences
                                            // between neighbouring samples in the order
                                            // SampleComparator(0) produces here.
                                            recordsResult = n2.j_2.y0(sampleList, new SampleComparator(0));
                                        } catch (Throwable th) {
                                            recordsResult = ResultKt.createFailure(th);
                                        }
                                        if (recordsResult instanceof Result.Failure) {
                                            recordsResult = emptyList;
                                        }
                                        List list2 = (List) recordsResult;
                                        try {
                                            Intrinsics.checkNotNull(start);
                                            Intrinsics.checkNotNull(end);
                                            // Oxygen saturation records are kept as returned, one
                                            // reading per record.
                                            recordsResult = NightSync.readRecords(applicationContext3, OxygenSaturationRecord.class, start, end);
                                        } catch (Throwable th) {
                                            recordsResult = ResultKt.createFailure(th);
                                        }
                                        if (recordsResult instanceof Result.Failure) {
                                            recordsResult = emptyList;
                                        }
                                        List list3 = (List) recordsResult;
                                        // The payload has stages as objects with start and end
                                        // epoch seconds and a stage name, while hr and spo2 hold
                                        // [epochSecond, value] pairs.
                                        JSONObject health = new JSONObject();
                                        ArrayList stageJsonList = new ArrayList();
                                        Iterator it3 = list.iterator();
                                        while (it3.hasNext()) {
                                            SleepSessionRecord.Stage stage = (SleepSessionRecord.Stage) it3.next();
                                            String stageName;
                                            // Types 1, 3 and 7 all count as wake; any type not
                                            // listed gives a null name, and that stage is left out
                                            // of the upload.
                                            switch (stage.getType()) {
                                                case 1:
                                                case 3:
                                                case 7:
                                                    stageName = "wake";
                                                    break;
                                                case 2:
                                                    stageName = "sleep";
                                                    break;
                                                case 4:
                                                    stageName = "light";
                                                    break;
                                                case 5:
                                                    stageName = "deep";
                                                    break;
                                                case 6:
                                                    stageName = "rem";
                                                    break;
                                                default:
                                                    stageName = null;
                                                    break;
                                            }
                                            JSONObject stageJson = stageName != null ? new JSONObject().put("start", stage.getStartTime().getEpochSecond()).put("end", stage.getEndTime().getEpochSecond()).put("stage", stageName) : null;
                                            if (stageJson != null) {
                                                stageJsonList.add(stageJson);
                                            }
                                        }
                                        health.put("stages", new JSONArray(n2.j_2.z0(2000, stageJsonList)));
                                        Iterable heartRates = n2.j_2.z0(100000, list2);
                                        ArrayList heartRateJsonList = new ArrayList(n2.l.l0(heartRates));
                                        Iterator it4 = heartRates.iterator();
                                        while (it4.hasNext()) {
                                            HeartRateRecord.HeartRateSample heartRateSample = (HeartRateRecord.HeartRateSample) it4.next();
                                            heartRateJsonList.add(new JSONArray().put(heartRateSample.getTime().getEpochSecond()).put(heartRateSample.getBeatsPerMinute()));
                                        }
                                        health.put("hr", new JSONArray(heartRateJsonList));
                                        ArrayList oxygenJsonList = new ArrayList(n2.l.l0(list3));
                                        Iterator it5 = list3.iterator();
                                        while (it5.hasNext()) {
                                            OxygenSaturationRecord oxygenSaturationRecord = (OxygenSaturationRecord) it5.next();
                                            oxygenJsonList.add(new JSONArray().put(oxygenSaturationRecord.getTime().getEpochSecond()).put(oxygenSaturationRecord.getPercentage().getValue()));
                                        }
                                        health.put("spo2", new JSONArray(oxygenJsonList));
                                        String str = "/api/nights/" + night.getString("id") + "/health";
                                        Intrinsics.checkNotNull(health);
                                        // The response is not checked, so the loop goes on to the
                                        // next night even when this PUT is rejected.
                                        apiClient.requestJson("PUT", str, health);
                                        // Only the first ended night in the server's order reaches
                                        // this branch; later nights are uploaded but do not change
                                        // the summary.
                                        if (nightSummary == null) {
                                            // Gaps between consecutive heart rate samples, used for the median interval
                                            ArrayList intervals = new ArrayList();
                                            Iterator it6 = list2.iterator();
                                            if (it6.hasNext()) {
                                                Object previous = it6.next();
                                                while (it6.hasNext()) {
                                                    Object current = it6.next();
                                                    intervals.add(Long.valueOf(((HeartRateRecord.HeartRateSample) current).getTime().getEpochSecond() - ((HeartRateRecord.HeartRateSample) previous).getTime().getEpochSecond()));
                                                    previous = current;
                                                }
                                            }
                                            List sortedIntervals;
                                            // With zero or one interval, nothing needs to be
                                            // sorted.
                                            if (intervals.size() <= 1) {
                                                sortedIntervals = n2.j_2.A0(intervals);
                                            } else {
                                                Object[] array = intervals.toArray(new Comparable[0]);
                                                Comparable[] comparableArr = (Comparable[]) array;
                                                Intrinsics.checkNotNullParameter(comparableArr, "<this>");
                                                if (comparableArr.length > 1) {
                                                    Arrays.sort(comparableArr);
                                                }
                                                sortedIntervals = n2.i_2.K(array);
                                            }
                                            String date = night.getString("date");
                                            Intrinsics.checkNotNullExpressionValue(date, "getString(...)");
                                            // Takes the upper median of the intervals: sorted gaps
                                            // [5, 5, 6, 60] pick index 2, which is 6, and fewer
                                            // than two samples leave no gaps, giving 0.
                                            nightSummary = new SleepAlarmState(date, list.size(), list2.size(), sortedIntervals.isEmpty() ? 0L : ((Number) sortedIntervals.get(sortedIntervals.size() / 2)).longValue(), list3.size());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Context applicationContext4 = mainActivity2.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
                    File filesDir = applicationContext4.getFilesDir();
                    File file = new File(filesDir, "nights");
                    // Creates the directory first, so the count is 0 on a fresh install; a null
                    // result from listFiles is still handled below.
                    file.mkdirs();
                    File[] nightFiles = file.listFiles();
                    int i4 = 0;
                    if (nightFiles != null) {
                        for (File file2 : nightFiles) {
                            // The night being recorded is not counted; three files that include
                            // the active night give a count of 2.
                            if (!Intrinsics.areEqual(file2.getName(), NightSync.activeNight)) {
                                i4++;
                            }
                        }
                    }
                    // The state holders are written only on the UI thread, through UiPublisher;
                    // updateInfo and nightSummary may both be null here.
                    mainActivity2.runOnUiThread(new UiPublisher(mainActivity2, updateInfo, i4, nightSummary));
                    break;
                case 2:
                    MainActivity mainActivity3 = this.activity;
                    // Sends the stop action to AlarmService, then clears the ringing flag and
                    // stops the activity from showing over the lock screen.
                    mainActivity3.startService(new Intent(mainActivity3, AlarmService.class).setAction("stop"));
                    mainActivity3.alarmRinging.setValue(Boolean.FALSE);
                    mainActivity3.setShowWhenLocked(false);
                    break;
                case 3:
                    MainActivity mainActivity4 = this.activity;
                    // loading is cleared before the auth task starts, not when it finishes.
                    mainActivity4.loading.setValue(Boolean.FALSE);
                    AuthManager authManager2 = mainActivity4.auth;
                    if (authManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("auth");
                        throw null;
                    }
                    // The task's Intent result goes to UiCallback kind 1, which posts
                    // IntentHandler to the UI thread.
                    new q2.a_2(new ActionRunnable(authManager2, 0, new UiCallback(mainActivity4, 1))).start();
                    break;
                default:
                    this.activity.startBackgroundSync();
                    break;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The call never returns; writing throw only satisfies the compiler that this path
            // ends here.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable, checked or
        // not, is thrown as it is.
        throw (T) thrown;
    }
}
