/*
 * Records the calls that the Java code makes into the game's native side, using Robolectric shadow
 * methods that run in place of the native ones. Each shadow method passes its name and arguments
 * to record, which appends one text line such as "nativeOnShareResult(1, 5, 0, )" to the static
 * list calls and prints it. The method last returns the newest line for assertions.
 */
package org.cocos2dx.lua;

import com.valtarix.foreign.jyoutexas.AndroidAgent;
import com.valtarix.foreign.jyoutexas.SchemeMgr;
import com.valtarix.foreign.jyoutexas.ShareMng;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the game's native library, which is not here: Robolectric shadows of the native
 * callbacks that record and print each call as "name(arg, arg, ...)".
 */
public class NativeCallbacks {
    /**
     * Shared by all three shadow classes, so calls from AndroidAgent, ShareMng and SchemeMgr
     * appear in the order they happened; nothing in this class clears it.
     */
    public static final List<String> calls = new ArrayList<>();

    static void record(String name, Object... args) {
        StringBuilder call = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; ++i) {
            // Arguments are joined with ", " through StringBuilder.append, so an empty string
            // shows as nothing and null as the text null: (101, -2, "", "", "facebookLogin
            // cancel") becomes nativeOnThirdLoginResult(101, -2, , , facebookLogin cancel).
            call.append(i == 0 ? "" : ", ").append(args[i]);
        }
        calls.add(call.append(')').toString());
        // The builder already ends with the closing bracket here, so the printed line matches the
        // recorded one.
        System.out.println("native " + call);
    }

    public static String last() {
        // Gives null rather than throwing when nothing has been recorded.
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    /**
     * Robolectric uses these methods in place of AndroidAgent's native ones only while their names
     * and parameter types match exactly.
     */
    @Implements(AndroidAgent.class)
    public static class AndroidAgentNatives {
        @Implementation
        protected static void nativeOnAdmobAdsFinish(int adType, int adKey, int resultCode, String userInfo) {
            record("nativeOnAdmobAdsFinish", adType, adKey, resultCode, userInfo);
        }

        @Implementation
        protected static void nativeOnAdmobAdsReady(int adType) {
            record("nativeOnAdmobAdsReady", adType);
        }

        @Implementation
        protected static void nativeOnGetFacebookApplicationSignature(String signature) {
            record("nativeOnGetFacebookApplicationSignature", signature);
        }

        @Implementation
        protected static void nativeOnThirdLoginResult(int loginType, int resultCode, String userID, String accessToken, String resultMessage) {
            record("nativeOnThirdLoginResult", loginType, resultCode, userID, accessToken, resultMessage);
        }

        @Implementation
        protected static void nativeOnGooglePlayRequestProduct(int resultCode, String message, String productInfo) {
            record("nativeOnGooglePlayRequestProduct", resultCode, message, productInfo);
        }

        @Implementation
        protected static void nativeOnGooglePlayPayResult(int resultCode, String message, String payData, String orderRoleId) {
            record("nativeOnGooglePlayPayResult", resultCode, message, payData, orderRoleId);
        }

        @Implementation
        protected static void nativeOnUpdateNotificationToken(String notificationToken) {
            record("nativeOnUpdateNotificationToken", notificationToken);
        }

        @Implementation
        protected static void nativeOnImageSaved(int saveCode, String message, String fileName, String filePath) {
            record("nativeOnImageSaved", saveCode, message, fileName, filePath);
        }
    }

    @Implements(ShareMng.class)
    public static class ShareMngNatives {
        @Implementation
        protected static void nativeOnShareResult(int shareType, int shareKey, int result, String extra) {
            record("nativeOnShareResult", shareType, shareKey, result, extra);
        }
    }

    @Implements(SchemeMgr.class)
    public static class SchemeMgrNatives {
        @Implementation
        protected static void nativeOnSchemeEvent(String schemeInfoStr) {
            record("nativeOnSchemeEvent", schemeInfoStr);
        }
    }
}
