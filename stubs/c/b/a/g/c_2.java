// Stand-in for the overview dialog: a list of the installed apps; a click hands the app's package to the listener.
package c.b.a.g;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class c_2 {
    private final Context context;
    private int maxApps;
    private a_2 listener;

    public interface a_2 {
        void a(String clickedAppPackage);
    }

    public c_2(Context context) {
        this.context = context;
    }

    /** Sets how many apps are listed at most. */
    public void C(int maxApps) {
        this.maxApps = maxApps;
    }

    /** Sets the click listener. */
    public void B(a_2 listener) {
        this.listener = listener;
    }

    /** Builds the dialog. */
    public Dialog z() {
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);
        apps = apps.subList(0, Math.min(maxApps, apps.size()));
        final String[] packages = new String[apps.size()];
        CharSequence[] labels = new CharSequence[apps.size()];
        for (int n = 0; n < packages.length; n++) {
            packages[n] = apps.get(n).packageName;
            labels[n] = apps.get(n).loadLabel(pm);
        }
        return new AlertDialog.Builder(context)
                .setTitle("Apps")
                .setItems(labels, (dialog, which) -> listener.a(packages[which]))
                .create();
    }
}
