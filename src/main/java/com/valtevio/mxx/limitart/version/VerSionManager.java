/*
 * Asks the server for version information and acts on the reply. reqMyVersion sends the installed
 * version code without a callback, while reqNewestVersion sends -1 with a callback. checkUpdate
 * uses reqNewestVersion and compares the reply's version with the installed one. When the server's
 * version is higher, it shows a download prompt wired to the given UpdateUtil. resVersion copies a
 * reply's fields into a VersionData taken with borrow and handed back with giveBack.
 */
package com.valtevio.mxx.limitart.version;

import android.app.Activity;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseDataManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.version.broadcast.UpdateUtil;
import com.valtevio.mxx.limitart.version.data.VersionData;
import com.valtevio.mxx.limitart.version.msg.ReqVersionMessage;
import com.valtevio.mxx.limitart.version.msg.ResVersionMessage;
import com.valtevio.mxx.limitart.version.ui.VersionDownToast;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;

public class VerSionManager extends BaseDataManager {


    /**
     * 请求当前版本
     */
    public void reqMyVersion(Activity activity) {
        ReqVersionMessage message = new ReqVersionMessage();
        message.setInnerVersion(SystemUtil.getVersionCode(activity));
        AppClient.getInstance().sendMessage(activity, message);
    }

    /**
     * 请求最新版本
     */
    public void reqNewestVersion(Activity activity, IMsgResult callBack) {
        ReqVersionMessage message = new ReqVersionMessage();
        // -1 goes in place of the local version code that reqMyVersion sends, and the reply is
        // routed to callBack.
        message.setInnerVersion(-1);
        AppClient.getInstance().sendMessage(activity, message, callBack);
    }

    /**
     * 获取返回消息后将数据存入类
     */
    public void resVersion(ResVersionMessage message) {
        // All four fields are set between borrow and giveBack, so the VersionData is handed back
        // only once it is filled.
        VersionData data = borrow(VersionData.class);
        data.setDownloadUrl(message.getDownloadUrl());
        data.setInnerVersion(message.getInnerVersion());
        data.setVersionName(message.getVersionName());
        data.setUpdateContent(message.getUpdateContent());
        giveBack(data);
    }

    /**
     * 检查是否需要更新,默认只有网络版本比本地新才更新
     * @param isToast 已是最新版本时是否提示
     */
    public void checkUpdate(final Activity activity, final boolean isToast, final UpdateUtil updateUtil) {

        // 请求版本信息
        MNGS.dataMng(VerSionManager.class).reqNewestVersion(activity, new IMsgResult() {
            @Override
            public void onSuccess(byte[] by, UrlMessage<Integer> onlyAction) {
                // Replies of any other message type are ignored.
                if (onlyAction instanceof ResVersionMessage) {
                    ResVersionMessage message = (ResVersionMessage) onlyAction;
                    int version = message.getInnerVersion();
                    String downloadUrl = message.getDownloadUrl();
                    String versionName = message.getVersionName();
                    // Only a strictly higher server code prompts. With 5 installed and 6 on the
                    // server, the download toast appears; 6 against 6, or 7 against 6, goes to the
                    // else branch.
                    if (SystemUtil.getVersionCode(activity) < version) {
                        VersionDownToast toast = new VersionDownToast(activity, downloadUrl, R.layout.toast_vision_down, updateUtil, versionName);
                        // setUrl runs before show, so the url field that UpdateUtil.downloadApp
                        // reads is already set when the toast appears.
                        updateUtil.setUrl(downloadUrl);
                        toast.show();
                    } else {
                        // The up-to-date message appears only when the caller asked for it, so
                        // silent checks stay quiet.
                        if (isToast) {
                            ToastUtil.toastInfo(activity, "已经是最新版本");
                        }
                    }
                }
            }

            // A failed request does nothing, not even the isToast message.
            @Override
            public void onFail() {
            }

            @Override
            public boolean isInterceptHandler() {
                return true;
            }
        });
    }

}
