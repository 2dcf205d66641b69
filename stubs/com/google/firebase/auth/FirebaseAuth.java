// Stand-in for Firebase Auth: a sign-in makes a user from the credential's code.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<FirebaseUser> signInWithCredential(AuthCredential credential) {
        // Completes synchronously and uses the code as the uid; Firebase signs in asynchronously.
        currentUser = new FirebaseUser(credential.serverAuthCode);
        return new Task<>(currentUser);
    }
}
