/*
 * Checks that calling signIn before init returns without throwing.
 */
package com.solreno.sheepingaround;

import org.junit.Test;

public class FirebaseAuthHelperTest {

    @Test
    public void signInBeforeInitReturns() {
        FirebaseAuthHelper.signIn();
    }
}
