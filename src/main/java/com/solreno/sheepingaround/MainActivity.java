/*
 * Starts sign-in as soon as the activity is created: FirebaseAuthHelper is initialized with this
 * activity and asked to sign in, which launches the Google sign-in screen under RC_GOOGLE_SIGN_IN.
 * That screen's result returns here, and the helper either receives the signed-in account or falls
 * back to anonymous sign-in.
 */
package com.solreno.sheepingaround;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAuthHelper.init(this);
        FirebaseAuthHelper.signIn();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored.
        if (requestCode == FirebaseAuthHelper.RC_GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // Any failed task leads to the anonymous fallback. This includes a cancelled screen
            // whose result intent is null.
            if (task.isSuccessful()) {
                FirebaseAuthHelper.setGoogleAccount(task.getResult());
            } else {
                FirebaseAuthHelper.signInAnonymously();
            }
        }
    }
}
