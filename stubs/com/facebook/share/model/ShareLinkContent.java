/*
 * Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt here): a link to share.
 */
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {
    private Uri mContentUrl;

    public Uri getContentUrl() {
        return mContentUrl;
    }

    public static class Builder {
        private final ShareLinkContent mContent = new ShareLinkContent();

        public Builder setContentUrl(Uri contentUrl) {
            mContent.mContentUrl = contentUrl;
            return this;
        }

        public ShareLinkContent build() {
            return mContent;
        }
    }
}
