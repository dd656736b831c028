/*
 * Runs MainActivity under Robolectric and prints a text dump of what it shows. The dump holds the
 * title, every shown TextView in depth-first order (buttons included, as Button extends TextView),
 * and for each showing AlertDialog its title, message, items and visible buttons. The latest toast
 * comes last. Before printing, it waits for the progress bar to hide, idling the main looper
 * between sleeps so posted work can finish.
 */
package com.ixrotra.vpn2018;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The start command's host (not a test): starts MainActivity as Android would and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View progress = activity.findViewById(com.superapp.supershieldvpn.R.id.progressbar);
        // The wait is capped at 100 × 50 ms, about five seconds; if the bar is still shown by
        // then, the dump is printed anyway.
        for (int n = 0; n < 100 && progress.isShown(); n++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + activity.getTitle() + " ==");
        print(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs stay in the shadow's list, and only AlertDialogs have the title,
            // message and items read below.
            if (!dialog.isShowing() || !(dialog instanceof AlertDialog)) continue;
            ShadowAlertDialog shown = shadowOf((AlertDialog) dialog);
            System.out.println("== dialog: " + (shown.getTitle() == null ? "" : shown.getTitle()) + " ==");
            if (!android.text.TextUtils.isEmpty(shown.getMessage())) System.out.println(shown.getMessage());
            if (shown.getItems() != null) System.out.println(Arrays.toString(shown.getItems()));
            for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                // Unused button roles still have a Button, but it is not shown, so isShown keeps
                // it out of the dump.
                if (((AlertDialog) dialog).getButton(button).isShown()) print(((AlertDialog) dialog).getButton(button));
            }
        }
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("== toast: " + toast);
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so returning here also skips its children.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            // The simple class name and the disabled marker set buttons and greyed-out views
            // apart, e.g. "Button (disabled): Connect".
            System.out.println(view.getClass().getSimpleName() + (view.isEnabled() ? "" : " (disabled)") + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) print(((ViewGroup) view).getChildAt(n));
        }
    }
}
