// Stand-in for the Google Play services Task: already complete with its result.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<T> {
    public final T result;

    public Task(T result) {
        this.result = result;
    }

    /** Adds a completion listener: the task is complete, so it is called now. */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
