/*
 * Stand-in for the TalkingData game analytics SDK (no registry serves it): keeps the current profile, its
 * id and type.
 */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAProfile {
    public enum ProfileType {
        ANONYMOUS
    }

    public static TDGAProfile current = null;

    public final String id;
    public ProfileType type = null;

    private TDGAProfile(String profileId) {
        id = profileId;
    }

    public static TDGAProfile setProfile(String profileId) {
        Log.i("TDGAProfile", "setProfile " + profileId);
        current = new TDGAProfile(profileId);
        return current;
    }

    public void setProfileType(ProfileType profileType) {
        Log.i("TDGAProfile", "setProfileType " + profileType);
        type = profileType;
    }
}
