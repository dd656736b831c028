// Stand-in for the Google Play services Task: already complete with its result.
package c.d.b.d.i;

import android.app.Activity;

public class i<T> {
    public final T result;

    public i(T result) {
        this.result = result;
    }

    /** Adds a completion listener: the task is complete, so it is called now. */
    public i<T> b(Activity activity, d_2<T> listener) {
        listener.a(this);
        return this;
    }
}
