/*
 * Follows a VPN connection from a click on the connect button, through OpenVPN's LaunchVPN
 * activity and OpenVPNService, to what MainActivity shows: button text, traffic speeds, the timer
 * and state toasts. connect clicks the button and returns the activity intent it started.
 * Robolectric records started components without running them, so the tests build LaunchVPN or the
 * service by hand from those intents. They also drive VpnStatus directly to feed in state and byte
 * counts.
 */
package com.ixrotra.vpn2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import com.dd.processbutton.iml.ActionProcessButton;
import com.superapp.supershieldvpn.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.TimeZone;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

public class VpnTest extends AppTestBase {

    /**
     * Returns the intent the click started; a second call returns the next one recorded, or null
     * if there is none.
     */
    private static Intent connect(MainActivity activity) {
        activity.findViewById(R.id.buttonConnect).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void connectStartsTheStoredProfileAndTheTimer() {
        MainActivity activity = start();
        Intent launch = connect(activity);
        VpnProfile profile = ProfileManager.getInstance(activity).getProfileByName(Build.MODEL);
        assertEquals(LaunchVPN.class.getName(), launch.getComponent().getClassName());
        // The launch intent names the profile by UUID under the shortcut extra, so it must match
        // the profile InitTask stored.
        assertEquals(profile.getUUID().toString(), launch.getStringExtra("de.blinkt.openvpn.shortcutProfileUUID"));
        assertTrue(App.vpnRunning);
        // The test expects the button's progress to be 1 right after the click.
        assertEquals(1, ((ActionProcessButton) activity.findViewById(R.id.buttonConnect)).getProgress());
        TimeZone zone = TimeZone.getDefault();
        // The zone is pinned while the looper advances and is restored in finally, so later tests
        // keep the JVM default.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // idleFor moves Robolectric's clock forward 2 s and runs the tasks that fall due in
            // that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        } finally {
            TimeZone.setDefault(zone);
        }
        assertEquals("00:00:02", text(activity, R.id.tv_timer));
    }

    @Test
    public void serviceStateAndTrafficReachTheScreenUntilStop() {
        ActivityController<MainActivity> controller = start(Robolectric.buildActivity(MainActivity.class));
        MainActivity activity = controller.get();
        Intent launch = connect(activity);
        // Clearing first makes getNextStartedService return the service LaunchVPN starts, not one
        // started earlier.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        Robolectric.buildActivity(LaunchVPN.class, launch).create();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // startCommand(0, 1) calls onStartCommand with no flags and start id 1.
        Robolectric.buildService(OpenVPNService.class, service).create().startCommand(0, 1);
        assertEquals("Connected", text(activity, R.id.buttonConnect));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.speedMeterLayout).getVisibility());
        // assertSame requires the connected profile to be the very object held by ProfileManager.
        assertSame(ProfileManager.getInstance(activity).getProfileByName(Build.MODEL), ProfileManager.getConnectedVpnProfile());

        // The two counts give diffs of 2000 bytes in and 500 bytes out. The expected 8.0 and 2.0
        // kbit/s are those diffs × 8 bits spread over 2 s: 16000 / 2 = 8000 and 4000 / 2 = 2000
        // bit/s.
        VpnStatus.updateByteCount(1000, 0);
        VpnStatus.updateByteCount(3000, 500);
        assertEquals("\u2193: 8.0 kbit/s", text(activity, R.id.textDownload));
        assertEquals("\u2191: 2.0 kbit/s", text(activity, R.id.textUpload));

        // AUTH_FAILED at LEVEL_NOTCONNECTED is expected to give the credentials toast and set the
        // button back to Connect.
        VpnStatus.updateStateString("AUTH_FAILED", "", ConnectionStatus.LEVEL_NOTCONNECTED);
        assertEquals("Wrong Username or Password!", ShadowToast.getTextOfLatestToast());
        assertEquals("Connect", text(activity, R.id.buttonConnect));

        // After pause and stop, the activity is expected to ignore state updates, so CONNECTED no
        // longer changes the button.
        controller.pause().stop();
        VpnStatus.updateStateString("CONNECTED", "", ConnectionStatus.LEVEL_CONNECTED);
        assertEquals("Connect", text(activity, R.id.buttonConnect));
    }

    @Test
    public void disconnectStopsTheBoundService() {
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
        // Binding to OpenVPNService in this process hands back this service's binder, so the
        // disconnect click reaches this instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), OpenVPNService.class),
                service.onBind(new Intent("de.blinkt.openvpn.START_SERVICE")));
        MainActivity activity = start();
        // The launch intent goes straight to onStartCommand, skipping LaunchVPN and its consent
        // step.
        service.onStartCommand(connect(activity), 0, 1);
        assertEquals("Connected", text(activity, R.id.buttonConnect));

        activity.findViewById(R.id.buttonConnect).performClick();
        assertFalse(App.vpnRunning);
        // isStoppedBySelf is true only if the service called stopSelf.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(ProfileManager.getConnectedVpnProfile());
        assertEquals("Connect", text(activity, R.id.buttonConnect));
        // The timer text is captured, then 3 s of looper time run; the same text afterwards shows
        // the timer no longer ticks.
        String stopped = text(activity, R.id.tv_timer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(stopped, text(activity, R.id.tv_timer));
    }

    @Test
    public void backAsksBeforeExitUnlessConnected() {
        MainActivity activity = start();
        // When not connected, back is expected to ask first; the negative button must close the
        // dialog without finishing the activity.
        activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialogMessages().contains("Are you sure you want to exit?"));
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing() || activity.isFinishing());

        // Set directly rather than by connecting. With vpnRunning true, back moves the task behind
        // others and shows no new dialog, hence assertSame on the old one.
        App.vpnRunning = true;
        activity.onBackPressed();
        assertSame(exit, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }
}
