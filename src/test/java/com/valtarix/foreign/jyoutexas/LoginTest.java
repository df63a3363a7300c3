/*
 * Drives the third-party login of AndroidAgent.requestThirdLogin through Robolectric. Each login
 * opens a screen whose intent action names the provider, and the test answers that screen as a
 * user would. The outcome is read back as the newest recorded nativeOnThirdLoginResult call. Type
 * 101 opens com.facebook.LOGIN, 102 opens the Google sign-in, and any other type opens nothing.
 */
package com.valtarix.foreign.jyoutexas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.cocos2dx.lua.NativeCallbacks;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class LoginTest extends AppTestBase {

    /** Starts the login and answers its screen as the user does. */
    private String login(int type, String action, int resultCode, Intent answer) {
        AndroidAgent.requestThirdLogin(type);
        ShadowActivity.IntentForResult screen = nextScreen();
        assertEquals(action, screen.intent.getAction());
        // The answer goes back through the activity's shadow, and idle() runs before last() so
        // that whatever the answer queues is recorded first.
        shadowOf(activity).receiveResult(screen.intent, resultCode, answer);
        idle();
        return last();
    }

    @Test
    public void facebookLoginGivesUserAndTokenOrCancelOrError() {
        Intent answer = new Intent().putExtra("userId", "fb42").putExtra("accessToken", "tok");
        // For Facebook, RESULT_OK gives code 0 with the user id and token from the answer's
        // extras, RESULT_CANCELED gives -2, and any other result gives -1; the empty user and
        // token show as nothing between the commas.
        assertEquals("nativeOnThirdLoginResult(101, 0, fb42, tok, facebookLogin succ)",
                login(101, "com.facebook.LOGIN", Activity.RESULT_OK, answer));
        assertEquals("nativeOnThirdLoginResult(101, -2, , , facebookLogin cancel)",
                login(101, "com.facebook.LOGIN", Activity.RESULT_CANCELED, null));
        assertEquals("nativeOnThirdLoginResult(101, -1, , , facebookLogin failed)",
                login(101, "com.facebook.LOGIN", Activity.RESULT_FIRST_USER, null));
    }

    @Test
    public void googleLoginGivesAccountAndAuthCodeOrFails() {
        String signIn = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
        Intent answer = new Intent().putExtra("accountId", "g7").putExtra("serverAuthCode", "code9");
        assertEquals("nativeOnThirdLoginResult(102, 0, g7, code9, googleLogin succ)",
                login(102, signIn, Activity.RESULT_OK, answer));
        // Google has no cancel code of its own: RESULT_CANCELED gives -1 with result code 0 in the
        // message, and RESULT_OK without account extras also gives -1.
        assertEquals("nativeOnThirdLoginResult(102, -1, , , googleLogin resultCode 0)",
                login(102, signIn, Activity.RESULT_CANCELED, null));
        assertEquals("nativeOnThirdLoginResult(102, -1, , , googleLogin failed)",
                login(102, signIn, Activity.RESULT_OK, new Intent()));
    }

    @Test
    public void unknownLoginTypeStartsNothing() {
        AndroidAgent.requestThirdLogin(103);
        idle();
        assertNull(nextScreen());
        assertTrue(NativeCallbacks.calls.isEmpty());
    }
}
