/*
 * Reads the bundled asset profile.ovpn line by line on a background thread and registers its text
 * with ProfileManager as a VpnProfile named after Build.MODEL. It then reports the outcome on the
 * main thread through Listener. doInBackground returns null on success, or the IOException's
 * toString text on failure, and onPostExecute turns that into a call to either onSuccess or
 * onFailure.
 */
package com.ixrotra.vpn2018;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ProfileManager;

/** Reads the VPN configuration that ships in the assets into ProfileManager, as the profile named Build.MODEL. */
public class InitTask extends AsyncTask<Void, Void, String> {
    static final String CONFIG = "profile.ovpn";

    public interface Listener {
        void onSuccess();

        void onFailure(String error);
    }

    private final Context context;
    private final Listener listener;

    public InitTask(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... params) {
        StringBuilder config = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(CONFIG)))) {
            // readLine strips line endings, so each line gets '\n' again; a last line that had no
            // newline gains one.
            for (String line; (line = reader.readLine()) != null; ) config.append(line).append('\n');
        } catch (IOException e) {
            return e.toString();
        }
        // The profile is added only after the whole asset has been read, so a failed read adds no
        // profile.
        ProfileManager.getInstance(context).addProfile(new VpnProfile(Build.MODEL, config.toString()));
        return null;
    }

    @Override
    protected void onPostExecute(String error) {
        if (error == null) listener.onSuccess();
        else listener.onFailure(error);
    }
}
