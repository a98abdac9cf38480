/*
 * Runs the system settings screen: two push toggles, version info with an update check, a version
 * description link and logout. init builds the title and one toggle row per attr label. It then
 * subscribes to UserSetData to draw the toggles, requests the settings panel, and subscribes to
 * VersionData. Each VersionData notification fetches the newest version and fills the version
 * texts. Each toggle icon keeps its label as its tag, so updateView can find it again, and keeps
 * its on/off state in its content description as "1" or "0".
 */
package com.valtevio.mxx.limitart.user.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.IWatchCallback;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.main.MainUI;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.data.UserSetData;
import com.valtevio.mxx.limitart.version.VerSionManager;
import com.valtevio.mxx.limitart.version.broadcast.UpdateUtil;
import com.valtevio.mxx.limitart.version.data.VersionData;
import com.valtevio.mxx.limitart.version.msg.ResVersionMessage;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.activity.useraction.LogActivity;
import com.valtevio.mxx.view.activity.userinfo.VerSionDescribeActivity;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.SystemUtil;

public class SystemUI extends BaseUIManager {
    @Bind(R.id.updateVersion)
    LinearLayout updateVersion;
    @Bind(R.id.verSionName)
    MyTextView verSionName;
    @Bind(R.id.push_adapter)
    LinearLayout push_adapter;
    @Bind(R.id.newName)
    MyTextView newName;
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;
    @Bind(R.id.systemnew)
    MyTextView systemnew;
    @Bind(R.id.verIntroduce)
    MyTextView verIntroduce;

    /**
     * Created only when the update row is clicked; deInit unregisters its broadcast if one exists.
     */
    private UpdateUtil updateUtil;

    /**
     * Index 0 is the comment-push label and index 1 the like-push label; both initView's listener
     * and updateView depend on this order.
     */
    private String[] attr = new String[]{"评论消息", "点赞消息"};

    @Override
    public void init() {
        // Runs first so the tagged toggle icons exist before updateView looks them up.
        initView();
        beWatched(UserManager.class, UserSetData.class, new IWatchCallback<UserSetData>() {
            @Override
            public void onNotified(UserSetData cacheObj) {
                updateView(cacheObj);
            }
        });
        // No callback is passed here; the toggles change on screen only through updateView.
        MNGS.dataMng(UserManager.class).reqUserSetPanel(getActivity());
        beWatched(VerSionManager.class, VersionData.class, new IWatchCallback<VersionData>() {
            @Override
            public void onNotified(final VersionData cacheObj) {

                // Texts come from the cached VersionData; the reply's inner version only decides
                // whether the new-version mark is shown.
                MNGS.dataMng(VerSionManager.class).reqNewestVersion(getActivity(), new IMsgResult() {
                    @Override
                    public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                        if (msg instanceof ResVersionMessage) {
                            ResVersionMessage message = (ResVersionMessage) msg;
                            int innerVersion = message.getInnerVersion();

                            // For example, an installed version code of 5 against a server value
                            // of 6 shows the mark, and 6 against 6 hides it; both branches set the
                            // same texts.
                            if (SystemUtil.getVersionCode(getActivity()) < innerVersion) { // 需要更新
                                verSionName.setText(cacheObj.getVersionName() + "(" + cacheObj.getInnerVersion() + ")");
                                verIntroduce.setText(cacheObj.getUpdateContent());
                                newName.setText(cacheObj.getVersionName() + "(" + cacheObj.getInnerVersion() + ")");
                                systemnew.setVisibility(View.VISIBLE);
                            } else { // 不需要更新
                                verIntroduce.setText(cacheObj.getUpdateContent());
                                verSionName.setText(cacheObj.getVersionName() + "(" + cacheObj.getInnerVersion() + ")");
                                newName.setText(cacheObj.getVersionName() + "(" + cacheObj.getInnerVersion() + ")");
                                systemnew.setVisibility(View.INVISIBLE);

                            }

                        }
                    }

                    @Override
                    public void onFail() {


                    }

                    @Override
                    public boolean isInterceptHandler() {
                        return true;
                    }
                });

            }
        });
    }

    @OnClick({R.id.updateVersion, R.id.logOut, R.id.verSionLin})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.verSionLin:
                getActivity().startActivity(new Intent(getActivity(), VerSionDescribeActivity.class));
                break;
            case R.id.updateVersion:
                updateUtil = new UpdateUtil(getActivity());
                // A new helper is made on each click and handed to checkUpdate, which is why
                // deInit releases it.
                MNGS.dataMng(VerSionManager.class).checkUpdate(getActivity(), true, updateUtil);
                break;
            case R.id.logOut:
                // Both this activity and MainUI's activity are finished after the login screen
                // starts, so back from the login screen does not return to the logged-in screens.
                MNGS.dataMng(LoginManager.class).onLogout(getActivity());

                Intent intent = new Intent(getActivity(), LogActivity.class);

                getActivity().startActivity(intent);
                MainUI uiMng = MNGS.UIMng(MainUI.class);
                uiMng.getActivity().finish();
                getActivity().finish();

                break;
        }
    }

    /**
     * Any value other than 1 counts as off. The content description set here is what the toggle
     * listener reads on the next click.
     */
    private void updateView(UserSetData cacheObj) {

        ImageView commentPushView = (ImageView) push_adapter.findViewWithTag(attr[0]);
        ImageView likePushView = (ImageView) push_adapter.findViewWithTag(attr[1]);

        if (cacheObj.getCommentPush() == 1) {
            commentPushView.setImageResource(R.drawable.icon_kai);
            commentPushView.setContentDescription("1");
        } else {
            commentPushView.setImageResource(R.drawable.icon_guan);
            commentPushView.setContentDescription("0");
        }

        if (cacheObj.getLikePush() == 1) {
            likePushView.setImageResource(R.drawable.icon_kai);
            likePushView.setContentDescription("1");
        } else {
            likePushView.setImageResource(R.drawable.icon_guan);
            likePushView.setContentDescription("0");
        }
    }

    private void initView() {
        TopLinUtil topLinUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
        topLinUtil.getCenterTextView().setText("系统设置");

        for (final String value : attr) {
            // Inflated with no parent, so the layout params are set by hand before addView.
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.system_adapter, null);

            MyTextView push_attr = (MyTextView) inflate.findViewById(R.id.push_attr);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;

            final ImageView push_icon = (ImageView) inflate.findViewById(R.id.push_icon);

            // Starts as on until updateView draws the stored setting.
            push_icon.setContentDescription("1");

            push_icon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The request asks for the opposite of the current state: "1" gives isOpen
                    // false and "0" gives true. This listener never changes the icon itself; the
                    // icon is handed to the request.
                    int index = Integer.valueOf((String) push_icon.getContentDescription());
                    boolean isOpen;
                    if (index == 1) {
                        isOpen = false;
                    } else {
                        isOpen = true;
                    }

                    // value is the row's label captured by the loop, so each listener knows which
                    // setting it controls.
                    if (value.equals(attr[0])) {
                        // 评论开关
                        MNGS.dataMng(UserManager.class).reqModifyCommentPush(getActivity(), isOpen, push_icon);
                    } else if (value.equals(attr[1])) {
                        // 点赞开关
                        MNGS.dataMng(UserManager.class).reqModifyLikePush(getActivity(), isOpen, push_icon);
                    }

                }
            });

            // 为了找到每个打开关闭图标
            push_icon.setTag(value);
            push_attr.setText(value);
            inflate.setLayoutParams(layoutParams);
            push_adapter.addView(inflate);
        }
    }

    @Override
    protected void deInit() {
        // Null if the update row was never clicked.
        if (updateUtil != null) {
            updateUtil.unRegistBroadcast();
        }
    }
}
