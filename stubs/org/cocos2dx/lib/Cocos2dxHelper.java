/*
 * Stand-in for the Cocos2d-x engine's helper (the engine is not here): the writable path is the app's files dir.
 */
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    public static String getCocos2dxWritablePath() {
        return Cocos2dxActivity.getContext().getFilesDir().getAbsolutePath();
    }
}
