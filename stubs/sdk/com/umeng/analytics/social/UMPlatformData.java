// Stand-in for the Umeng analytics SDK, not the SDK itself: written from the app's calls.
package com.umeng.analytics.social;

/**
 * The platform and user of a share event.
 */
public class UMPlatformData {

    public enum UMedia {
        WEIXIN_CIRCLE, TENCENT_QQ, SINA_WEIBO
    }

    private final UMedia media;
    private final String usid;
    private String name;

    public UMPlatformData(UMedia media, String usid) {
        this.media = media;
        this.usid = usid;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return media + ":" + usid + ":" + name;
    }
}
