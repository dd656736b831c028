// Stand-in for androidx.core's ContextCompat colour helper.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    /** The colour of a resource id. */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
