/*
 * Runs third-party login through Facebook and Google Sign-In and reports each outcome to native
 * code on the GL thread. Initialize must run first: it sets up the Facebook SDK, registers the
 * Facebook callback and builds the Google sign-in client. loginWithThirdSdk picks the provider by
 * type code. Google starts an activity for result with request code 102, and the activity's
 * results must be forwarded to onActivityResult. That method either decodes the Google account or
 * hands the result to the Facebook callback manager. Every outcome ends in
 * jniNativeOnThirdLoginResult with 0 for success, -2 for a Facebook cancel and -1 for failure.
 */
package com.valtarix.foreign.jyoutexas;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;

import org.cocos2dx.lua.AppActivity;

public class ThirdLoginMgr {
    /**
     * Provider codes. The Google value is also the startActivityForResult request code, which is
     * how onActivityResult tells Google results from Facebook ones.
     */
    public static final int LOGIN_TYPE_FACEBOOK = 101;
    public static final int LOGIN_TYPE_GOOGLE = 102;

    public final static int LOGIN_VISITOR  = 1;
    public final static int LOGIN_EMAIL    = 2;
    public final static int LOGIN_PHONE    = 3;

    public AppActivity mActivity=null;

    /**
     * Both stay null until Initialize runs. onActivityResult uses mCallbackManager without a null
     * check, so Initialize must run before any result is forwarded.
     */
    public GoogleSignInClient mGoogleSignInClient=null;
    public CallbackManager mCallbackManager=null;
    /**
     * This single callback instance is registered with LoginManager in Initialize and receives
     * every Facebook login outcome.
     */
    public FacebookLoginCallback mMyFacebookLoginCallback=new FacebookLoginCallback();

    public static ThirdLoginMgr instance=null;
    /**
     * Creates the single instance on first call; synchronized so that concurrent first calls still
     * create only one.
     */
    public static synchronized ThirdLoginMgr getInstance() {
        try {
            if(null == instance) {
                instance = new ThirdLoginMgr();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Turns each Facebook outcome into a native result. Success passes the user id and access
     * token; cancel and error pass empty strings.
     */
    private class FacebookLoginCallback implements FacebookCallback<LoginResult> {

        @Override
        public void onSuccess(LoginResult loginResult) {
            Log.i("hgknewtexas","facebook login succ");

            jniNativeOnThirdLoginResult(LOGIN_TYPE_FACEBOOK,0, "facebookLogin succ",
                    loginResult.getAccessToken().getUserId(),loginResult.getAccessToken().getToken());
        }

        @Override
        public void onCancel() {
            Log.i("hgknewtexas","cocos2d-x facebook login cancel");
            // Cancel uses -2 so native code can tell a user cancel from an error, which uses -1.
            jniNativeOnThirdLoginResult(LOGIN_TYPE_FACEBOOK,-2, "facebookLogin cancel",
                    "","");
        }

        @Override
        public void onError(FacebookException error) {
            Log.i("hgknewtexas","cocos2d-x facebook login error");
            jniNativeOnThirdLoginResult(LOGIN_TYPE_FACEBOOK,-1,
                    "facebookLogin failed","","");

        }
    }

    /**
     * Stores act, but the Facebook SDK context and the Google client are both taken from
     * AppActivity.getInstance(), not from act.
     */
    public void Initialize(AppActivity act){
        mActivity=act;

        //init facebook sdk
        FacebookSdk.sdkInitialize(AppActivity.getInstance().getApplicationContext());

        mCallbackManager = CallbackManager.Factory.create();
        // Facebook results reach this callback only through mCallbackManager.onActivityResult,
        // which onActivityResult calls for non-Google request codes.
        LoginManager.getInstance().registerCallback(mCallbackManager, mMyFacebookLoginCallback);

        //init google sign in
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).
                requestServerAuthCode(AppActivity.getInstance().getString(R.string.server_client_id))
                .requestIdToken(AppActivity.getInstance().getString(R.string.server_client_id))
                .requestEmail()
                .build();

        // The options request a server auth code and an ID token for the same server client id,
        // plus the email. The auth code is what a successful login reports as its token.
        mGoogleSignInClient = GoogleSignIn.getClient(AppActivity.getInstance(), gso);
    }

    /**
     * getResult throws ApiException on failure. Success reports code 0 with the account id and
     * server auth code; failure reports -1 with empty strings.
     */
    private void handleGoogleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            Log.i("hgktexas","handleGoogleSignInResult succ");

            // Signed in successfully, report the account id and server auth code.
            jniNativeOnThirdLoginResult(LOGIN_TYPE_GOOGLE,0,
                    "googleLogin succ",account.getId(),account.getServerAuthCode());

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.i("hgktexas","handleGoogleSignInResult failed code="+e.getStatusCode());

            jniNativeOnThirdLoginResult(LOGIN_TYPE_GOOGLE,-1,
                    "googleLogin failed","","");
        }
    }

    public void onActivityResult(int reqCode, int resultCode, Intent data){
        if(reqCode==LOGIN_TYPE_GOOGLE) {
            // A non-OK result or missing data is reported as -1, with the result code in the
            // message; for example RESULT_CANCELED, which is 0, gives "googleLogin resultCode 0".
            if(resultCode==Activity.RESULT_OK && data!=null) {
                // The Task returned from this call is always completed, no need to attach
                // a listener.
                Task<GoogleSignInAccount> task =
                        GoogleSignIn.getSignedInAccountFromIntent(data);
                handleGoogleSignInResult(task);
            }else{
                Log.i("hgktexas","onActivityResult google login result code="+resultCode);

                jniNativeOnThirdLoginResult(LOGIN_TYPE_GOOGLE,-1,
                        "googleLogin resultCode "+resultCode,"","");
            }
        }else{
            Log.i("hgktexas","facebook ReqCode "+reqCode);
            // Every request code other than 102 goes here, so Facebook results depend on this
            // forwarding.
            mCallbackManager.onActivityResult(reqCode, resultCode, data);

        }
    }

    /**
     * Asks only for public_profile and always returns 0; the real outcome arrives later through
     * FacebookLoginCallback.
     */
    public int loginFacebook(){
        LoginManager.getInstance().logInWithReadPermissions(AppActivity.getInstance(), Arrays.asList("public_profile"));
        return 0;
    }

    /**
     * Returns -1 only when the client gives no intent. If Initialize has not run, the client is
     * null, nothing starts and 0 is still returned.
     */
    public int loginGoogle(){
        if(mGoogleSignInClient != null){
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            if(signInIntent==null){
                Log.e("hgktexas","google sign in intant is null");
                return -1;
            }else {
                // The LOGIN_TYPE_GOOGLE request code lets onActivityResult route the result to
                // handleGoogleSignInResult.
                AppActivity.getInstance().startActivityForResult(signInIntent, LOGIN_TYPE_GOOGLE);
            }
        }

        return 0;
    }

    /**
     * Dispatches by provider code. It returns -1 for an unknown code such as 103 and otherwise 0,
     * ignoring the provider method's own return, so a -1 from loginGoogle is not passed on.
     */
    public int loginWithThirdSdk(int thirdSdk) {
        switch (thirdSdk) {
            case LOGIN_TYPE_FACEBOOK:
                loginFacebook();
                break;
            case LOGIN_TYPE_GOOGLE:
                loginGoogle();
                break;

            default:
                return -1;
        }

        return 0;
    }

    public void jniNativeOnThirdLoginResult(int loginType, int resultCode, final String resultMessage,
                                            final String userId, final String accessToken){

        // Posts the result to run on the GL thread, so native code is called there.
        // ThirdLoginResultTask takes userId and accessToken before resultMessage, unlike this
        // method's parameter order.
        AppActivity.getInstance().runOnGLThread(new ThirdLoginResultTask(this,loginType,resultCode,userId,accessToken,resultMessage));
    }
}
