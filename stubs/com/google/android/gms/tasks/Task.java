// Stand-in for Play services' Task: a finished task, successful when it holds a result.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        // A null result means failure here; real tasks track success separately.
        return result != null;
    }

    public TResult getResult() {
        return result;
    }

    public void addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        activity.runOnUiThread(() -> listener.onComplete(this));
    }
}
