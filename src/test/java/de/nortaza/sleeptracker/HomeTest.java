package de.nortaza.sleeptracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.health.connect.datatypes.HeartRateRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.OxygenSaturationRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.units.Percentage;

import app.main.NightSync;

import host.HealthConnectStandIn;
import host.PhoneSession;

import java.time.Instant;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own PhoneSession.
     */
    private final PhoneSession phone = new PhoneSession();

    @Before
    public void reset() {
        StandInServers.reset();
        HealthConnectStandIn.RECORDS.clear();
    }

    private void signIn() throws Exception {
        phone.start();
        phone.command("tap Sign in");
    }

    @Test
    public void alarmSettingsShowAndAreSaved() throws Exception {
        signIn();
        phone.command("tap switch");
        phone.command("tap Wake up by 07:00");
        phone.command("time 06:45");
        phone.command("tap 15 min");
        // The label and the switch's on state must appear on adjacent lines.
        assertTrue(phone.screen().contains("[Wake up by 06:45]\n[switch] (on)"));
        assertTrue(phone.screen().contains("[15 min] (on)"));
        SharedPreferences alarm = RuntimeEnvironment.getApplication().getSharedPreferences("alarm", 0);
        // The choices must also be saved in the "alarm" preferences as on, hour, minute and
        // window.
        assertEquals(Arrays.asList(true, 6, 45, 15),
                Arrays.asList(alarm.getBoolean("on", false), alarm.getInt("hour", 0), alarm.getInt("minute", 0), alarm.getInt("window", 0)));
    }

    @Test
    public void healthPermissionsGrantedShowTheSummaryPartDeniedKeepTheButton() throws Exception {
        signIn();
        phone.command("tap Grant health access");
        // A denied request must leave the grant button in place.
        phone.command("deny");
        assertTrue(phone.screen().contains("[Grant health access]"));
        phone.command("tap Grant health access");
        phone.command("grant");
        assertFalse(phone.screen().contains("[Grant health access]"));
        assertTrue(phone.screen().contains("[Sync now]"));
    }

    @Test
    public void healthRecordsOfAFinishedNightArePostedAndSummed() throws Exception {
        // The night ended an hour ago after lasting 8 hours.
        long ended = System.currentTimeMillis() / 1000 - 3600;
        Instant end = Instant.ofEpochSecond(ended);
        String night = StandInServers.addNight("20261224-2300", ended - 8 * 3600, ended, 0);
        Metadata metadata = new Metadata.Builder().build();
        // Two one-hour stages give the "2 sleep stages" in the summary.
        HealthConnectStandIn.RECORDS.add(new SleepSessionRecord.Builder(metadata, end.minusSeconds(7200), end)
                .setStages(Arrays.asList(new SleepSessionRecord.Stage(end.minusSeconds(7200), end.minusSeconds(3600), SleepSessionRecord.StageType.STAGE_TYPE_SLEEPING_DEEP),
                        new SleepSessionRecord.Stage(end.minusSeconds(3600), end, SleepSessionRecord.StageType.STAGE_TYPE_SLEEPING_REM))).build());
        // Three samples 60 s apart give a median interval of 60 s.
        HealthConnectStandIn.RECORDS.add(new HeartRateRecord.Builder(metadata, end.minusSeconds(120), end, Arrays.asList(
                new HeartRateRecord.HeartRateSample(52, end.minusSeconds(120)), new HeartRateRecord.HeartRateSample(50, end.minusSeconds(60)),
                new HeartRateRecord.HeartRateSample(51, end))).build());
        // One SpO2 reading of 97 percent, which the posted health data must contain.
        HealthConnectStandIn.RECORDS.add(new OxygenSaturationRecord.Builder(metadata, end, Percentage.fromValue(97)).build());
        // Grants the sync permissions up front, so no prompt interrupts the sync.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NightSync.SYNC_PERMISSIONS);

        signIn();
        // Leaving and reopening the app starts the sync of the finished night.
        phone.command("home");
        phone.command("open");
        String health = (String) StandInServers.night(night).get("health");
        assertTrue(health, health.contains("97"));
        assertTrue(phone.screen(), phone.screen().contains("2 sleep stages, 3 heart-rate samples every 60 s, 1 SpO2 readings"));
    }

    @Test
    public void accountTabShowsTheWebSessionAndBackWalksItsHistory() throws Exception {
        signIn();
        phone.command("tap Account");
        assertTrue(phone.screen().contains("[web] https://app.example/session/"));
        phone.command("link https://app.example/nights");
        // A link off the backend's host must be handed to another app, not loaded in the WebView.
        phone.command("link https://elsewhere.example/");
        assertEquals("elsewhere.example", lastOpened().getData().getHost());
        assertTrue(phone.screen().contains("[web] https://app.example/nights"));
        // Back first walks the WebView's history.
        phone.command("back");
        assertTrue(phone.screen().contains("[web] https://app.example/session/"));
        phone.command("tap Home");
        assertTrue(phone.screen().contains("[Start tracking]"));
        phone.command("tap Account");
        // With no history left, back finishes the activity.
        phone.command("back");
        assertTrue(phone.top().isFinishing());
    }

    private Intent lastOpened() {
        return phone.opened.get(phone.opened.size() - 1);
    }

    @Test
    public void updateDownloadsTheCheckedPackageForTheInstaller() throws Exception {
        // With a wrong hash the download must not end in an installer intent with a content URI.
        StandInServers.setWrongSha(true);
        signIn();
        phone.command("tap Update to 2.0");
        phone.command("grant");
        phone.command("tap Update to 2.0");
        assertFalse("content".equals(lastOpened().getData().getScheme()));

        // With the right hash, reopening the app checks again, and the tap must open the installer
        // with a content URI and the APK type.
        StandInServers.setWrongSha(false);
        phone.command("home");
        phone.command("open");
        phone.command("tap Update to 2.0");
        Intent install = lastOpened();
        assertEquals("content", install.getData().getScheme());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void noUpdateButtonForTheSameVersion() throws Exception {
        // With the served version code at 1, the same version as the app, the test expects no
        // update button.
        StandInServers.setVersionCode(1);
        signIn();
        assertFalse(phone.screen().contains("Update to"));
    }

    @Test
    public void anUnreachableUpdateServerOnlyLeavesTheButtonOff() throws Exception {
        // A 503 from the update path must hide only the update button while the home screen still
        // works.
        StandInServers.refuse("/sleeptrackerapp/", 503);
        signIn();
        assertFalse(phone.screen().contains("Update to"));
        assertTrue(phone.screen().contains("[Start tracking]"));
    }
}
