/*
 * Stand-in for Google Sign-In (a sign-in service, not rebuilt here): the sign-in screen is a device program
 * that is not here. Its answer carries the account in the extras "accountId" and "serverAuthCode".
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    public static final int SIGN_IN_FAILED = 12500;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String accountId = data == null ? null : data.getStringExtra("accountId");
        if (accountId == null) {
            return Task.forException(new ApiException(SIGN_IN_FAILED));
        }
        return Task.forResult(new GoogleSignInAccount(accountId, data.getStringExtra("serverAuthCode")));
    }
}
