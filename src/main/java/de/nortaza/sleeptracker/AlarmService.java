/*
 * Runs a foreground alarm that loops the default alarm sound and vibrates in a repeating pattern
 * until stopped. Each normal start command posts a high-importance notification that opens
 * MainActivity with an alarm extra and has a Stop action, which sends this service a "stop"
 * command. A start that finds no player sets up sound, vibration and a ten-minute timeout on the
 * main-thread handler. A "stop" command calls AppHelper.stopAlarm and stops the service, and
 * onDestroy undoes the setup.
 */
package de.nortaza.sleeptracker;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import tasks.AlarmTimeoutTask;

import K.ObservableState;

import V1.AppHelper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;


public final class AlarmService extends Service {
    /**
     * Non-null only after the alarm sound started; null tells onStartCommand to set up sound,
     * vibration and the timeout.
     */
    public MediaPlayer mediaPlayer;
    public final AlarmTimeoutTask timeoutRunnable = new AlarmTimeoutTask(14, this);
    /**
     * Bound to the main looper so the timeout runs on the main thread and onDestroy can remove it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public static final int NONE = 0;

    @Override public final IBinder onBind(final Intent intent) {
        return null;
    }

    @Override public final int onStartCommand(Intent intent, final int flags, final int startId) {
        // A null intent counts as a normal start, not a stop.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "stop")) {
            ObservableState observableState = TrackingService.recordingState;
            AppHelper.stopAlarm(this);
            stopSelf();
            return Service.START_NOT_STICKY;
        }
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        NotificationChannel channel = new NotificationChannel(
            "alarm",
            getString(R.string.alarm_channel),
            NotificationManager.IMPORTANCE_HIGH
        );
        // The sound is played by the MediaPlayer below, not by the notification
        channel.setSound(null, null);
        notificationManager.createNotificationChannel(channel);
        // Request codes 4 and 5 keep the two PendingIntents apart; FLAG_UPDATE_CURRENT refreshes
        // the extra on an existing one.
        PendingIntent alarmPendingIntent = PendingIntent.getActivity(
            this,
            4,
            new Intent(this, MainActivity.class).putExtra("alarm", true),
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        PendingIntent stopPendingIntent = PendingIntent.getService(
            this,
            5,
            new Intent(this, AlarmService.class).setAction("stop"),
            PendingIntent.FLAG_IMMUTABLE
        );
        // Runs on every non-stop start, so a repeated start only refreshes notification 2 when a
        // player already exists.
        startForeground(2, new Notification.Builder(this, "alarm")
            .setSmallIcon(R.drawable.ic_stat_alarm)
            .setContentTitle(getString(R.string.notification_alarm))
            .setCategory(Notification.CATEGORY_ALARM)
            .setContentIntent(alarmPendingIntent)
            .setFullScreenIntent(alarmPendingIntent, true)
            .addAction(new Notification.Action.Builder(null, getString(R.string.stop), stopPendingIntent).build())
            .build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        if (mediaPlayer == null) {
            Object obj;
            Uri alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            MediaPlayer player = null;
            // Any exception while creating, preparing or starting the player is caught and kept as
            // a failure instead of ending the start.
            try {
                player = new MediaPlayer();
                player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build());
                player.setDataSource(this, alarmUri);
                player.setLooping(true);
                player.prepare();
                player.start();
                obj = player;
            } catch(Throwable t) {
                // A partly set-up player is released so it does not hold audio resources.
                if (player != null) {
                    player.release();
                }
                obj = ResultKt.createFailure(t);
            }

            // No player is kept when playback could not be set up
            boolean failed = obj instanceof Failure;
            mediaPlayer = failed ? null : (MediaPlayer) obj;
            // Timings alternate off and on: wait 0 ms, vibrate 600 ms, pause 800 ms; repeat index
            // 0 loops this until onDestroy cancels it, even when sound setup failed.
            Vibrator vibrator = getSystemService(Vibrator.class);
            vibrator.vibrate(VibrationEffect.createWaveform(
                new long[]{ 0, 600, 800 },
                0
            ));
            // 600000 ms is ten minutes before the timeout task runs.
            handler.postDelayed(timeoutRunnable, 600000L);
        }
        return START_NOT_STICKY;
    }

    @Override public final void onDestroy() {
        // Removing the callback keeps the timeout from running after the service is gone.
        handler.removeCallbacks(timeoutRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        getSystemService(Vibrator.class).cancel();
        super.onDestroy();
    }
}
