/*
 * Stand-in for Google Sign-In (a sign-in service, not rebuilt here): what a sign-in asks for.
 */
package com.google.android.gms.auth.api.signin;

/**
 * Holds a server client ID; requestEmail is ignored here, unlike Google Sign-In, which adds the
 * email scope.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    String mServerClientId;

    public static class Builder {
        private final GoogleSignInOptions mOptions = new GoogleSignInOptions();

        public Builder(GoogleSignInOptions base) {
            mOptions.mServerClientId = base.mServerClientId;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            mOptions.mServerClientId = serverClientId;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            mOptions.mServerClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return mOptions;
        }
    }
}
