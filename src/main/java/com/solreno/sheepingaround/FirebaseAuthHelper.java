/*
 * Signs a player in to Firebase through Google Play Games, caches the Firebase ID token in static
 * state and hands it out, with an "anonymous" marker as fallback. init must run first, since every
 * other method uses the activity and FirebaseAuth it stores. signIn launches the Google sign-in
 * screen. The account from that result goes to setGoogleAccount, which passes its server auth code
 * to firebaseSignIn. Success there starts an asynchronous token refresh into authToken, while
 * failure sets isAnonymous. getAuthToken returns the cached token and starts a refresh when it is
 * missing or expired.
 */
package com.solreno.sheepingaround;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.PlayGamesAuthProvider;

import java.util.Date;

public class FirebaseAuthHelper {

    private static final String TAG = "FirebaseAuthHelper";
    public static GoogleSignInAccount googleAccount;
    /**
     * Request code given to startActivityForResult so the sign-in result can be told apart from
     * other results.
     */
    public static final int RC_GOOGLE_SIGN_IN = 90081;

    private static final String WEBCLIENT_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";

    private static FirebaseAuth auth;
    /**
     * Stays null until the first successful fetch; getAuthToken treats null as the cue to fetch.
     */
    private static GetTokenResult authToken;
    private static Activity activity;
    /**
     * Set by signInAnonymously and cleared only when a Play Games sign-in succeeds.
     */
    private static boolean isAnonymous;

    public static void init(Activity mainActivity) {
        activity = mainActivity;
        auth = FirebaseAuth.getInstance();
    }

    /**
     * Asynchronous: authToken changes later in the listener, so a getAuthToken call right after
     * this still sees the old value.
     */
    public static void updateAuthToken() {
        try {
            // getIdToken(true) forces a refresh instead of the cached token. With no signed-in
            // user the call throws, the catch below swallows it, and no token is fetched. A
            // failed fetch is tried again by the next getAuthToken().
            auth.getCurrentUser().getIdToken(true)
                    .addOnCompleteListener(activity, task -> {
                        if (task.isSuccessful()) {
                            authToken = task.getResult();
                        } else {
                            Log.d(TAG, "Error: error fetching token");
                        }
                    });
        } catch (NullPointerException e) {
            Log.d(TAG, "Error: "+e.getMessage());
        }
    }

    private static boolean isSignedIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account != null) {
            googleAccount = account;
        }
        return false;
    }

    public static void signIn() {
        try {
            // throws if init() has not been called
            auth.getCurrentUser();
        } catch (NullPointerException e) {
            return;
        }
        // Building the client and starting the activity run on the UI thread, so signIn may be
        // called from any thread.
        activity.runOnUiThread(() -> {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                    .requestServerAuthCode(WEBCLIENT_ID)
                    .requestId()
                    .build();
            GoogleSignInClient client = GoogleSignIn.getClient(activity, gso);
            Intent intent = client.getSignInIntent();
            activity.startActivityForResult(intent, RC_GOOGLE_SIGN_IN);
        });
    }

    public static void setGoogleAccount(GoogleSignInAccount account) {
        googleAccount = account;
        activity.runOnUiThread(() -> firebaseSignIn(account.getServerAuthCode()));
    }

    public static String getAuthToken() {
        String ret = "";
        try {
            ret = authToken.getToken();
            // Both sides are in seconds. With an expiry of 1000 and a current time of 1001, a
            // refresh starts, but this call still returns the expired string.
            if (authToken.getExpirationTimestamp() < (new Date().getTime()/1000)) {
                updateAuthToken();
            }
        } catch (NullPointerException e) {
            updateAuthToken();
            return isAnonymous ? "anonymous" : ret;
        } catch (Throwable e) {
            return isAnonymous ? "anonymous" : ret;
        }
        // While isAnonymous is set, "anonymous" replaces any token.
        return isAnonymous ? "anonymous" : ret;
    }

    public static void firebaseSignIn(String googleSignInServerAuthCode) {
        // Wraps the one-time server auth code from Google sign-in as a Play Games credential for
        // Firebase.
        AuthCredential credential = PlayGamesAuthProvider.getCredential(googleSignInServerAuthCode);

        auth.signInWithCredential(credential).addOnCompleteListener(activity, task -> {
            if (task.isSuccessful()) {
                Log.d(TAG, "signInWithCredential:success");
                isAnonymous = false;
                updateAuthToken();
            } else {
                // the code works only once, so fall back
                signInAnonymously();
            }
        });
    }

    /**
     * Only flags the fallback, and makes no Firebase call.
     */
    public static void signInAnonymously() {
        isAnonymous = true;
        Log.d(TAG, "Reverting to anonymous login");
    }
}
