package de.nortaza.sleeptracker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import host.PhoneSession;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;

import servers.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class NightTest {
    private final PhoneSession phone = new PhoneSession();
    /**
     * Each recorded night is a subfolder of "nights" that holds a meta.json.
     */
    private final File nights = new File(RuntimeEnvironment.getApplication().getFilesDir(), "nights");

    @Before
    public void start() throws Exception {
        StandInServers.reset();
        phone.start();
        phone.command("tap Sign in");
    }

    /**
     * Sends one accelerometer reading with z = 9.8 to the listeners registered at that moment, so
     * it only counts once tracking has started; the first test later looks for "9.8" in the
     * uploaded movement.
     */
    private void move() {
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{0.1f, 0.2f, 9.8f}).build());
    }

    @Test
    public void aNightIsRecordedWokenBySmartAlarmAndSynced() throws Exception {
        phone.command("tap switch");
        phone.command("tap Start tracking");
        phone.command("grant");
        assertTrue(phone.screen().contains("[Stop tracking]\nRecording your night…"));
        // This assumes the grant has already created the folder and at least one night in it;
        // otherwise the array index fails.
        File night = nights.listFiles()[0];
        assertTrue(new File(night, "meta.json").exists());
        move();

        phone.command("wait 1440");
        assertTrue(phone.screen().contains("Good morning! Time to wake up."));
        // Stopping the alarm must dismiss only its text, while tracking keeps running.
        phone.command("tap Stop");
        assertFalse(phone.screen().contains("Good morning!"));
        assertTrue(phone.screen().contains("[Stop tracking]"));

        phone.command("tap Stop tracking");
        assertTrue(phone.screen().contains("[Start tracking]\nNot recording"));
        // The upload comes after this further wait, not on Stop tracking itself; a successful
        // upload removes the local folder.
        phone.command("wait 1");
        assertFalse(night.exists());
        // This is the first upload since the reset; movement is read as a map whose entry under
        // key 0 is bytes that must contain the 9.8 sent by move().
        Map<String, Object> uploaded = StandInServers.nights().get(0);
        assertNotNull(uploaded.get("ended"));
        assertFalse(((Map<?, ?>) uploaded.get("segments")).isEmpty());
        assertTrue(new String((byte[]) ((Map<?, ?>) uploaded.get("movement")).get(0)).contains("9.8"));
    }

    @Test
    public void deniedMicrophoneRecordsNothing() throws Exception {
        phone.command("tap Start tracking");
        phone.command("deny");
        assertTrue(phone.screen().contains("Microphone permission denied: nothing is recorded."));
        assertTrue(phone.screen().contains("[Start tracking]"));
        // This passes whether the folder was never created or exists empty.
        assertFalse(nights.exists() && nights.list().length > 0);
    }

    @Test
    public void aFailedUploadLeavesTheNightForTheNextSync() throws Exception {
        phone.command("tap Start tracking");
        phone.command("grant");
        phone.command("wait 60");
        phone.command("tap Stop tracking");
        // The refusal comes after stopping but before the wait that triggers the sync, so the
        // upload gets HTTP 500 and the night folder stays.
        StandInServers.refuse("/api/nights", 500);
        phone.command("wait 1");
        assertEquals(1, nights.list().length);
        assertTrue(phone.screen().contains("1 nights not yet synced"));

        // A corrupt night blocks no other.
        File corrupt = new File(nights, "corrupt");
        corrupt.mkdirs();
        java.nio.file.Files.writeString(new File(corrupt, "meta.json").toPath(), "{");
        StandInServers.allow("/api/nights");
        phone.command("wait 1");
        // Only corrupt remains and the server holds exactly one night, so the good night was
        // uploaded and deleted while the unreadable one was neither.
        assertArrayEquals(new String[]{"corrupt"}, nights.list());
        assertEquals(1, StandInServers.nights().size());
    }
}
