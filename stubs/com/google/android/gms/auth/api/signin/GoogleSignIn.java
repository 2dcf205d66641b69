// Stand-in for Google Sign-In: the result intent of the sign-in screen carries the code.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    private static GoogleSignInAccount lastSignedInAccount;

    /**
     * Options are ignored here, unlike Google Sign-In, where they configure the client.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String code = data == null ? null : data.getStringExtra("serverAuthCode");
        if (code != null) {
            lastSignedInAccount = new GoogleSignInAccount(code);
        }
        return new Task<>(code == null ? null : lastSignedInAccount);
    }
}
