// Stand-in for IronSource's banner layout.
package c.f.d;

import android.content.Context;
import android.widget.FrameLayout;

import c.f.d.g1.a_2;

public class c0 extends FrameLayout {
    a_2 listener;

    c0(Context context) {
        super(context);
    }

    public void setBannerListener(a_2 listener) {
        this.listener = listener;
    }
}
