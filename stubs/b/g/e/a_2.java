// Stand-in for androidx.core's ContextCompat colour helper.
package b.g.e;

import android.content.Context;

public class a_2 {

    /** The colour of a resource id. */
    public static int d(Context context, int id) {
        return context.getColor(id);
    }
}
