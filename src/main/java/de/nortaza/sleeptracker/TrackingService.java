/*
 * Records a night from the microphone and the accelerometer while the service runs in the
 * foreground. startRecording makes the night folder, writes its start time and zone offset,
 * registers the sensor and opens the first segment. Every SEGMENT_MILLIS the handler runs
 * nextSegment. That call closes the segment, renames its audio, writes the buffered movement
 * samples and raises the index, then opens the next one. stopRecording closes the last segment,
 * finishes the night and schedules the sync job. night, segment, part, output, recorder and
 * movement form the state of the current segment, which all of these steps share.
 */
package de.nortaza.sleeptracker;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.main.NightSync;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import util.AppUtils;

/**
 * Records a night while it runs in the foreground: audio in segments seg-<i>-<started>.aac (named
 * .part while open) and movement samples in mov-<i>.json, under files/nights/<night>/ beside its
 * meta.json. Actions "start" and "stop".
 */
public final class TrackingService extends Service implements SensorEventListener {
    /**
     * Static and observable, so others can read it although onBind gives no binding. It is true
     * from startRecording until stopRecording.
     */
    public static final K.ObservableState recordingState =
            (K.ObservableState) runtime.Standards.mutableState(Boolean.FALSE, runtime.DefaultPolicies.structural);

    // A new segment is started every 30 minutes so a crash loses at most one segment.
    public static final long SEGMENT_MILLIS = 30 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks in closeSegment cancels exactly the pending
     * rotation.
     */
    private final Runnable rotate = this::nextSegment;
    /**
     * Non-null only while recording. onStartCommand and stopRecording both use it as their guard.
     */
    private File night;
    private int segment;
    private File part;
    private FileOutputStream output;
    private MediaRecorder recorder;
    /**
     * Samples of the current segment only. closeSegment writes them out and replaces the array.
     */
    private JSONArray movement = new JSONArray();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or any action other than "stop" is treated as a start.
        String action = intent != null ? intent.getAction() : null;
        if ("stop".equals(action)) {
            stopRecording();
            stopSelf();
        } else if (night == null) {
            startRecording();
        }
        // If the process is killed, the system does not recreate the service, so an interrupted
        // night is not resumed.
        return START_NOT_STICKY;
    }

    private void startRecording() {
        NotificationManager notifications = getSystemService(NotificationManager.class);
        notifications.createNotificationChannel(new NotificationChannel("tracking", getString(R.string.status_recording),
                NotificationManager.IMPORTANCE_LOW));
        // Notification id 1 with the microphone type, which recent Android versions require for
        // recording in the foreground.
        startForeground(1, new Notification.Builder(this, "tracking").setSmallIcon(R.drawable.ic_stat_alarm)
                .setContentTitle(getString(R.string.status_recording)).setOngoing(true).build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        long now = System.currentTimeMillis();
        // The local start time gives a folder name of the form yyyyMMdd-HHmmss. Locale.US keeps
        // the digits ASCII.
        String name = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date(now));
        night = new File(new File(getFilesDir(), "nights"), name);
        night.mkdirs();
        try {
            // Both values are in seconds, so a zone one hour ahead of UTC stores tz_offset 3600.
            NightSync.writeMeta(night, new JSONObject().put("started", now / 1000)
                    .put("tz_offset", TimeZone.getDefault().getOffset(now) / 1000));
        } catch (Exception e) {
            // A failed meta write aborts the start after startForeground has already run.
            throw new IllegalStateException(e);
        }
        NightSync.activeNight = name;
        segment = 0;
        SensorManager sensors = getSystemService(SensorManager.class);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer only audio is recorded, and the mov files hold empty arrays.
        if (accelerometer != null) {
            sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
        openSegment();
        recordingState.setValue(Boolean.TRUE);
        // scheduleAlarm keeps a stored "at" that still lies in the future, so a restart within one
        // night does not move the alarm.
        if (getSharedPreferences("alarm", 0).getBoolean("on", false)) {
            AppUtils.scheduleAlarm(this);
        }
    }

    private void openSegment() {
        long started = System.currentTimeMillis() / 1000;
        part = new File(night, "seg-" + segment + "-" + started + ".aac.part");
        try {
            // The recorder writes through this stream's descriptor, so the stream must stay open
            // until the recorder is stopped.
            output = new FileOutputStream(part);
            recorder = new MediaRecorder(this);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(16000);
            recorder.setAudioEncodingBitRate(32000);
            recorder.setOutputFile(output.getFD());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // Without a microphone the segment stays empty; movement is still recorded.
            releaseRecorder();
        }
        // Posted even when the recorder failed, so movement files still appear every 30 minutes.
        handler.postDelayed(rotate, SEGMENT_MILLIS);
    }

    private void closeSegment() {
        // Cancels the pending rotation, so a stop does not open another segment later.
        handler.removeCallbacks(rotate);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop() throws when nothing was recorded; the file is kept as it is.
            }
            releaseRecorder();
        }
        try {
            output.close();
        } catch (Exception e) {
            // Closing a file that was only written by the recorder cannot lose data here.
        }
        String name = part.getName();
        // Drops ".part", for example seg-0-<seconds>.aac.part becomes seg-0-<seconds>.aac, which
        // marks the segment as closed.
        part.renameTo(new File(night, name.substring(0, name.length() - ".part".length())));
        File samples = new File(night, "mov-" + segment + ".json");
        // The samples of segment i go to mov-i.json, pairing them with seg-i.
        files.FileWriter.writeText(samples, movement.toString());
        movement = new JSONArray();
        segment++;
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
        }
        // Nulled so closeSegment does not call stop on a recorder that failed or was already
        // released.
        recorder = null;
    }

    private void nextSegment() {
        // The close must come first: it raises segment, so the new part takes the next index.
        closeSegment();
        openSegment();
    }

    private void stopRecording() {
        // This guard makes a second stop harmless, such as the "stop" action followed by
        // onDestroy.
        if (night == null) {
            return;
        }
        getSystemService(SensorManager.class).unregisterListener(this);
        closeSegment();
        NightSync.finishNight(night, System.currentTimeMillis() / 1000);
        night = null;
        NightSync.activeNight = null;
        recordingState.setValue(Boolean.FALSE);
        stopForeground(STOP_FOREGROUND_REMOVE);
        // Job id 1 runs SyncJob once any network is available. Scheduling the same id again
        // replaces a pending job.
        getSystemService(JobScheduler.class).schedule(new JobInfo.Builder(1, new ComponentName(this, SyncJob.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());
    }

    // One sample a second at most: [epoch second, x, y, z].
    @Override
    public void onSensorChanged(SensorEvent event) {
        long second = System.currentTimeMillis() / 1000;
        int last = movement.length() - 1;
        // At most one sample per epoch second: events at 12.1 s and 12.7 s keep only the first.
        if (last >= 0 && movement.optJSONArray(last).optLong(0) == second) {
            return;
        }
        try {
            movement.put(new JSONArray().put(second).put(event.values[0]).put(event.values[1]).put(event.values[2]));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        // Stops a recording that is still active when the system destroys the service.
        stopRecording();
        super.onDestroy();
    }
}
