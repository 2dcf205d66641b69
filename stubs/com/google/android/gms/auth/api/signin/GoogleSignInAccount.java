// Stand-in for a Google Sign-In account.
package com.google.android.gms.auth.api.signin;

/**
 * Holds only the server auth code, unlike the real account.
 */
public class GoogleSignInAccount {
    private final String serverAuthCode;

    GoogleSignInAccount(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }
}
