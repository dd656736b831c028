/*
 * Checks the first screen after start: the version text, the enabled connect button, the hidden
 * progress bar, the profile InitTask stores and the overview dialog. It then checks the options
 * menu and the privacy link. Last, it checks InitTask's failure path when its asset cannot be
 * opened.
 */
package com.ixrotra.vpn2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import com.superapp.supershieldvpn.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import de.blinkt.openvpn.core.ProfileManager;

public class StartTest extends AppTestBase {

    @Test
    public void startShowsVersionEnablesConnectAndShowsOverview() {
        MainActivity activity = start();
        assertEquals("VPN v.1.0", text(activity, R.id.tv_version));
        assertTrue(activity.findViewById(R.id.buttonConnect).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
        // The profile is looked up under Build.MODEL, the name InitTask gives it, and its text is
        // expected to come from the bundled profile.ovpn.
        assertTrue(ProfileManager.getInstance(activity).getProfileByName(Build.MODEL).config.contains("remote vpn.example"));
        Dialog overview = ShadowDialog.getLatestDialog();
        assertTrue(overview.isShowing());
        // The overview is expected to be the latest dialog, titled "Apps".
        assertEquals("Apps", shadowOf(overview).getTitle());
    }

    @Test
    public void menuInflatesAndPrivacyLinkOpens() {
        MainActivity activity = start();
        // A PopupMenu's menu serves as a real Menu to inflate into; a true return means the menu
        // is to be shown.
        assertTrue(activity.onCreateOptionsMenu(new PopupMenu(activity, null).getMenu()));
        activity.findViewById(R.id.tvPrivacy).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://privacy.example/privacy_policy.html", opened.getDataString());
    }

    @Test
    public void initFailsWhenTheConfigurationCannotBeRead() {
        // The system AssetManager lacks the app's assets, so opening profile.ovpn throws and
        // InitTask reports the exception text.
        ContextWrapper withoutAppAssets = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        // A one-element array lets the anonymous listener store a result the test can read.
        String[] error = new String[1];
        new InitTask(withoutAppAssets, new InitTask.Listener() {
            public void onSuccess() {
            }

            public void onFailure(String message) {
                error[0] = message;
            }
        }).execute();
        // doInBackground has already run under the executor set in reset, but onPostExecute is
        // posted to the main looper, so error[0] is set only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        // The exception text is expected to name the asset; error[0] is also the message shown if
        // the check fails.
        assertTrue(error[0], error[0].contains(InitTask.CONFIG));
    }
}
