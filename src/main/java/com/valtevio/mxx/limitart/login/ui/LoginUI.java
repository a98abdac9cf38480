/*
 * Drives the login screen. init sizes the background to the screen width and watches the name
 * field. sdkLogin routes clicks on the forgot-password link and the WX, QQ and WB buttons, and two
 * public methods open the password and verification-code dialogs. The @Bind fields are filled by
 * LoginUI$$ViewBinder, so init must run after binding. When the name field holds exactly 11
 * characters, the text is passed to LoginManager's setUserName and then to existUsername.
 */
package com.valtevio.mxx.limitart.login.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.login.helpui.PasswordToast;
import com.valtevio.mxx.limitart.login.helpui.VccodeToast;
import com.valtevio.mxx.limitart.user.dialog.GiveBackPasswordDialog;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.KeyBoardUtil;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;
import com.valtevio.mxx.wxapi.QqEntryActivity;
import com.valtevio.mxx.wxapi.WXEntryActivity;
import com.valtevio.mxx.wxapi.WbEntryActivity;

public class LoginUI extends BaseUIManager {

    @Bind(R.id.logbackGround)
    ImageView logbackGround;

    /**
     * Public, unlike the other bound fields; gotoRegActivity also passes it to KeyBoardUtil.
     */
    @Bind(R.id.logname)
    public MyEditText logname;

    @Bind(R.id.forgetPassword)
    MyTextView forgetPassword;
    /**
     * Everything happens in initView, which dereferences the bound fields, so binding has to come
     * first.
     */
    @Override
    public void init() {
        initView();
    }

    @Override
    public void deInit() {

    }

    /**
     * Four ids share one handler, and the switch picks the action by the clicked view's id. Any
     * other id matches no case and does nothing.
     */
    @OnClick({
            R.id.forgetPassword,
            R.id.login_WX,
            R.id.login_QQ,
            R.id.login_WB
    })
    public void sdkLogin(View view){
        switch (view.getId()){
            case R.id.forgetPassword:
                // Forgot-password opens a dialog inflated from system_givebackpassword instead of
                // starting an activity.
                GiveBackPasswordDialog giveBackPasswordDialog=new GiveBackPasswordDialog(getActivity(),R.layout.system_givebackpassword);
                giveBackPasswordDialog.setTitle("找回密码");
                giveBackPasswordDialog.show();
                break;
            case R.id.login_WX:
                ToastUtil.toastInfo(getActivity(), "请求微信登录……");
                Intent wxdintent=new Intent(getActivity(), WXEntryActivity.class);
                // All three provider intents carry the same extra, type=1, and are started from
                // this screen's activity.
                wxdintent.putExtra("type",1);
                getActivity().startActivity(wxdintent);
                break;
            case R.id.login_QQ:
                ToastUtil.toastInfo(getActivity(), "请求QQ登录……");
                Intent intent=new Intent(getActivity(), QqEntryActivity.class);
                intent.putExtra("type",1);
                getActivity().startActivity(intent);
                break;
            case R.id.login_WB:
                ToastUtil.toastInfo(getActivity(), "请求新浪微博登录……");
                Intent wbIntent = new Intent(getActivity(), WbEntryActivity.class);
                wbIntent.putExtra("type", 1);
                getActivity().startActivity(wbIntent);
                break;
        }
    }

    /**
     * Creates a fresh password dialog on each call. Unlike the verification-code dialog, it is not
     * kept in a field.
     */
    public void gotoLoginActivity() {
        PasswordToast toast = new PasswordToast(getActivity(), R.layout.login_dialog_password);
        toast.setTitle("登录");
        toast.show();
    }

    /**
     * Holds the most recent verification-code dialog; each gotoRegActivity call replaces it with a
     * new one.
     */
    private VccodeToast toast;

    public void gotoRegActivity() {
        String code = "验证";
        toast = new VccodeToast(getActivity(), R.layout.login_dialog_vccode);
        KeyBoardUtil.closeKeybord(logname, getActivity());
        SpannableStringBuilder spanStr = new SpannableStringBuilder(code);
        // The true flag makes the size 16 dip rather than 16 pixels. Spanning 0 to code.length()
        // applies it to the whole title.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(16, true);
        spanStr.setSpan(span, 0, code.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        toast.setTitle(spanStr);
        toast.show();
    }

    private void initView(){
        int screeh=SystemUtil.getScreenWidth(getActivity());
        // Background spans the screen width with a 15:8 aspect ratio
        ViewGroup.LayoutParams layoutParams=logbackGround.getLayoutParams();
        layoutParams.width=screeh;
        // 0.5333… is 8/15, so a 1080-pixel-wide screen gives a 576-pixel-high background. The int
        // cast drops any fraction.
        layoutParams.height=(int) (0.5333333333333333*screeh);

        logname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the exact length 11 triggers the calls. Typing past 11 or deleting below it
                // sends nothing, and the calls repeat each time the text is 11 characters again,
                // including when one character of an 11-character name is replaced.
                if (s.toString().length() == 11) {
                    String userName = s.toString();
                    // The name is stored before existUsername is called, so LoginManager already
                    // holds it when the check starts.
                    MNGS.dataMng(LoginManager.class).setUserName(userName);
                    MNGS.dataMng(LoginManager.class).existUsername(getActivity(),
                            userName);

                    }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Override
    public void onShow() {

    }
}
