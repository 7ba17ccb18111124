/*
 * Stand-in for the Pgyer update SDK's AppBean: the update record, read from JSON such as
 * {"versionCode":"12","releaseNote":"...","downloadURL":"https://..."}.
 */
package com.pgyersdk.javabean;

public class AppBean {

    private String versionCode;
    private String releaseNote;
    private String downloadURL;

    public String getVersionCode() {
        return versionCode;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
