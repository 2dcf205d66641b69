// Stand-in for a Firebase user: ID tokens from its uid and a count, valid an hour.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.Date;

public class FirebaseUser {
    private final String uid;
    private int tokens;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // forceRefresh is ignored: each call makes a new token.
        tokens++;
        return new Task<>(new GetTokenResult(uid + "." + tokens, new Date().getTime() / 1000 + 3600));
    }
}
