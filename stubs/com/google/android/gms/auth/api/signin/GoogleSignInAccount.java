/*
 * Stand-in for Google Sign-In (a sign-in service, not rebuilt here): a signed-in account.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String mId;
    private final String mServerAuthCode;

    GoogleSignInAccount(String id, String serverAuthCode) {
        mId = id;
        mServerAuthCode = serverAuthCode;
    }

    public String getId() {
        return mId;
    }

    public String getServerAuthCode() {
        return mServerAuthCode;
    }
}
