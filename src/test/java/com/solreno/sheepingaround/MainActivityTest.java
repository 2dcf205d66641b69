/*
 * Drives MainActivity under Robolectric through a cancelled and then a successful Google sign-in
 * result, and checks the helper's auth token after each step.
 */
package com.solreno.sheepingaround;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void fallsBackToAnonymousThenSignsInWithPlayGames() {
        var activity = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get());
        var signIn = activity.getNextStartedActivityForResult();
        assertEquals(FirebaseAuthHelper.RC_GOOGLE_SIGN_IN, signIn.requestCode);
        // No sign-in result has arrived yet, so the token is still empty.
        assertEquals("", FirebaseAuthHelper.getAuthToken());

        activity.receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        // A cancelled result carries no intent, so the stub task has no account and the helper
        // signs in anonymously.
        assertEquals("anonymous", FirebaseAuthHelper.getAuthToken());

        activity.receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("serverAuthCode", "code7"));
        // The stub uses code7 as the Firebase uid and numbers that user's first ID token 1, which
        // gives code7.1.
        assertEquals("code7.1", FirebaseAuthHelper.getAuthToken());
    }
}
