/*
 * A version response message carrying four fields: download link, version name, integer
 * innerVersion and update text. readMessage and writeMessage move these fields in and out of a
 * ConstraintMap under matching keys, so a message written and read back keeps all four. Its
 * address is a numeric id rather than a path.
 */
package com.valtevio.mxx.limitart.version.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResVersionMessage extends UrlMessageImpl<Integer> {
    private String downloadUrl;//下载地址
    private String versionName;//版本号
    private int innerVersion;
    private String updateContent;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getInnerVersion() {
        return innerVersion;
    }

    public void setInnerVersion(int innerVersion) {
        this.innerVersion = innerVersion;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    /**
     * No query method is given for this message, unlike ReqVersionMessage, which returns POST.
     */
    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 107100;//地址
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        downloadUrl = buf.getString2("downloadUrl");
        versionName = buf.getString2("versionName");
        innerVersion = buf.getInt2("innerVersion");
        updateContent = buf.getString2("updateContent");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("downloadUrl", downloadUrl);
        buf.putString("versionName", versionName);
        buf.putInt("innerVersion", innerVersion);
        buf.putString("updateContent", updateContent);
    }
}
