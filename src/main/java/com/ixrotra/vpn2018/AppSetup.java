package com.ixrotra.vpn2018;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

/** Prepares the VPN: where Android asks for the user's consent first, starts its consent screen. */
public class AppSetup {

    public static void prepare(Context context) {
        Intent consent = VpnService.prepare(context);
        if (consent != null) context.startActivity(consent);
    }
}
