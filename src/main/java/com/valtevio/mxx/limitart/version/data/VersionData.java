/*
 * Holds a version record as a CacheObj: a download address, a version name, an internal int
 * version number and update notes, each behind a plain getter and setter.
 */
package com.valtevio.mxx.limitart.version.data;

import com.valtevio.mxx.limitart.define.CacheObj;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 版本信息
 */
public class VersionData extends CacheObj {
    // 下载地址
    private String downloadUrl;
    // 版本名
    private String versionName;
    // 内部版本号
    private int innerVersion;
    // 更新内容
    private String updateContent;

    /**
     * Returned exactly as stored; nothing here checks that it is a well-formed address.
     */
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

    /**
     * The only numeric field; it reads 0 until set, while the three text fields read null.
     */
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

    @Override
    public void write(DataOutputStream buffer) throws Exception {

    }

    @Override
    public void read(DataInputStream buffer) throws Exception {

    }

    @Override
    public String getFilePath() {
        return null;
    }
}
