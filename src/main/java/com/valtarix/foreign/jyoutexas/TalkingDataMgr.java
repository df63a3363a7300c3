/*
 * Wraps TalkingData game analytics. Initialize starts the SDK with fixed app and channel ids and
 * marks the device's profile as anonymous. onResume and onPause forward lifecycle events, and
 * talkingDataLogEvent turns a "k=v,..." string into event parameters. Initialize must run first,
 * because the other methods use mActivity.
 */
package com.valtarix.foreign.jyoutexas;

import android.util.Log;

import com.tendcloud.tenddata.TDGAProfile;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Map;
import java.util.TreeMap;

import org.cocos2dx.lua.AppActivity;

public class TalkingDataMgr {
    public static final String TD_APP_ID = "YOUR_TALKINGDATA_APP_ID";
    public static final String TD_CHANNEL_ID = "play.google.com";

    public static TalkingDataMgr instance = null;

    public static synchronized TalkingDataMgr getInstance() {
        try {
            if (instance == null) {
                instance = new TalkingDataMgr();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return instance;
    }

    AppActivity mActivity = null;
    public void Initialize(AppActivity activity){
        mActivity = activity;
        TalkingDataGA.init(mActivity.getApplicationContext(), TD_APP_ID, TD_CHANNEL_ID);

        String deviceID = TalkingDataGA.getDeviceId(mActivity.getApplicationContext());
        TDGAProfile profile = TDGAProfile.setProfile(deviceID);
        profile.setProfileType(TDGAProfile.ProfileType.ANONYMOUS);
    }

    public void onResume() {
        TalkingDataGA.onResume(mActivity);
    }

    public void onPause() {
        TalkingDataGA.onPause(mActivity);
    }

    /**
     * Strips every space before parsing but logs the original string. Pieces without exactly one
     * '=' are skipped rather than throwing, so "level = 3,bad,mode=x" sends {level=3, mode=x}. The
     * TreeMap orders keys, and a repeated key keeps its last value.
     */
    public void talkingDataLogEvent(String eventID,String paraMapStr){
        String trimmed = paraMapStr.replaceAll(" ","");
        Log.i("hgktexas", "facebookLogEvent paraMapStr is "+paraMapStr);

        Map<String,Object> para = new TreeMap<String, Object>();
        String[] pairs = trimmed.split(",");
        for(int i = 0;i < pairs.length;++i){
            String[] kv = pairs[i].split("=");
            if(kv.length != 2){
                continue;
            }

            para.put(kv[0],kv[1]);
        }

        TalkingDataGA.onEvent(eventID,para);
    }
}
