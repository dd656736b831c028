// Stand-in for androidx.appcompat's AlertDialog: its Builder builds the platform AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {

    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        /** Sets the message. */
        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        /** Sets whether the dialog can be cancelled. */
        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        /** Sets the positive button. */
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /** Sets the negative button. */
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /** Builds and shows the dialog. */
        public android.app.AlertDialog show() {
            return builder.show();
        }
    }
}
