/*
 * Robolectric tests that drive the app from its launcher through AppDriver, each against the empty
 * backend that its driver starts: registration, password login, reset and change, phone binding,
 * third-party sign-in, logout and kept tokens. Each test clicks and types into screens and
 * dialogs, then checks the latest toast, whether a dialog still shows, which screen comes next and
 * how deep the stack is, and what the backend recorded for the account. The driver is closed after
 * each test, because every test runs in the same JVM.
 */
package com.valtevio.mxx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.login.helpui.PasswordToast;
import com.valtevio.mxx.limitart.login.helpui.RegPasswordToast;
import com.valtevio.mxx.limitart.login.helpui.VccodeToast;
import com.valtevio.mxx.limitart.login.msg.ReqValidateRegisterPhoneSMSCodeMessage;
import com.valtevio.mxx.limitart.user.dialog.BindTelphoneDialog;
import com.valtevio.mxx.limitart.user.dialog.ChangePasswordDialog;
import com.valtevio.mxx.limitart.user.dialog.GiveBackPasswordDialog;
import com.valtevio.mxx.limitart.user.msg.ResNormalHandlerResultMessage;
import com.valtevio.mxx.server.Accounts;
import com.valtevio.mxx.view.activity.MainActivity;
import com.valtevio.mxx.view.activity.userinfo.SystemActivity;
import com.valtevio.mxx.view.activity.userinfo.UserInfoDetailActivity;
import com.valtevio.mxx.view.activity.userinfo.UserSafeActivity;
import com.valtevio.mxx.view.activity.useraction.LogActivity;
import com.valtevio.mxx.view.activity.useraction.WhActitivy;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.wxapi.QqEntryActivity;
import com.valtevio.mxx.wxapi.WXEntryActivity;
import com.valtevio.mxx.wxapi.WbEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The account jobs, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Most tests make or use an account under this number. 13900000009, used in one test, has no
     * account.
     */
    private static final String PHONE = "13800000001";
    /**
     * JUnit makes a new instance for each test, so each test gets a new driver and its own empty
     * backend.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void close() {
        // Finishes and destroys the screens left open, so they don't carry view state into the
        // app's singletons for the next test.
        driver.close();
    }

    /**
     * Launches the app and runs the looper for 4.5 s of real time, so that the first screen's own
     * timers can start the next screen, which must be the login screen.
     */
    private void openLogin() {
        driver.launch();
        driver.waitFor(4500);
        driver.next(LogActivity.class);
    }

    @Test
    public void registerWithPhoneGoesOnToTheBodySetup() throws Exception {
        openLogin();
        // For a number that has no account, typing it is enough to open the code dialog.
        driver.type(R.id.logname, PHONE);
        Dialog codeDialog = AppDriver.dialog();
        assertTrue(codeDialog instanceof VccodeToast);
        driver.clickInDialog(R.id.sendcode);
        // Reads the code the backend issued for this number, as the user would receive it by SMS.
        String code = driver.backend.accounts.smsCode(PHONE);
        assertNotNull(code);

        // Picks a code that surely differs from the real one: 000000, or 111111 when the real code
        // is 000000.
        driver.typeInDialog(R.id.vccode, "000000".equals(code) ? "111111" : "000000");
        driver.clickInDialog(R.id.button);
        assertEquals("验证码错误", AppDriver.toast());
        // A refused code keeps the dialog open for another try.
        assertTrue(codeDialog.isShowing());

        // A second of real time passes before each retry in these tests, as in logIn.
        Thread.sleep(1000);
        driver.typeInDialog(R.id.vccode, code);
        driver.clickInDialog(R.id.button);
        assertFalse(codeDialog.isShowing());
        // A correct code closes the code dialog and puts the password-setting dialog in its place.
        assertTrue(AppDriver.dialog() instanceof RegPasswordToast);
        driver.typeInDialog(R.id.password, "secret1");
        driver.typeInDialog(R.id.surepassword, "secret1");
        driver.clickInDialog(R.id.button);

        // The new account goes on to WhActitivy, and the backend now holds it under the phone.
        driver.next(WhActitivy.class);
        assertNotNull(driver.backend.accounts.byPhone(PHONE));
    }
    @Test
    public void loginWithPasswordRefusesAWrongOne() throws Exception {
        // A returning member with body data.
        Accounts.Account account = driver.backend.accounts.create(PHONE, "secret1");
        // logins = 1 and the saved body data make a returning member; with both, a correct
        // password leads to MainActivity, whereas the accounts made with neither (reset, restart
        // test) land on WhActitivy.
        account.logins = 1;
        driver.backend.bodies.save(account.id, "{\"-1\":170,\"-2\":55,\"1\":3,\"2\":1,\"3\":1,\"4\":6,"
                + "\"5\":1,\"6\":1,\"7\":1,\"8\":1,\"9\":1,\"10\":1}");
        openLogin();
        driver.type(R.id.logname, PHONE);
        // For a number that has an account, the typed phone opens the password dialog instead of
        // the code dialog.
        Dialog passwordDialog = AppDriver.dialog();
        assertTrue(passwordDialog instanceof PasswordToast);
        driver.typeInDialog(R.id.password, "wrong1");
        driver.clickInDialog(R.id.login);
        assertEquals("手机号或密码错误", AppDriver.toast());
        assertTrue(passwordDialog.isShowing());
        // A refused password leaves the app logged out.
        assertFalse(MNGS.dataMng(LoginManager.class).isLogin());

        Thread.sleep(1000);
        driver.typeInDialog(R.id.password, "secret1");
        driver.clickInDialog(R.id.login);
        assertFalse(passwordDialog.isShowing());
        driver.next(MainActivity.class);
        // Depth 1: every earlier screen has finished, so MainActivity is alone on the stack.
        assertEquals(1, driver.depth());
        // The token the app kept must resolve on the backend to this very account.
        assertEquals(account,
                driver.backend.accounts.byToken(MNGS.dataMng(LoginManager.class).getTokenCache()));
    }
    @Test
    public void forgottenPasswordIsResetWithACode() throws Exception {
        Accounts.Account account = driver.backend.accounts.create(PHONE, "secret1");
        openLogin();
        driver.click(R.id.forgetPassword);
        Dialog giveBack = AppDriver.dialog();
        assertTrue(giveBack instanceof GiveBackPasswordDialog);
        driver.typeInDialog(R.id.phone, PHONE);
        driver.clickInDialog(R.id.sendcode);
        driver.typeInDialog(R.id.vccode, driver.backend.accounts.smsCode(PHONE));
        driver.typeInDialog(R.id.password, "secret2");
        driver.typeInDialog(R.id.surepassword, "secret2");
        driver.clickInDialog(R.id.button);
        assertFalse(giveBack.isShowing());
        // The new password is checked on the backend right after the submit, before any login.
        assertTrue(Accounts.checkPassword(account, "secret2"));

        driver.type(R.id.logname, PHONE);
        // The old password is now refused and the new one accepted.
        logIn("secret1");
        assertEquals("手机号或密码错误", AppDriver.toast());
        logIn("secret2");
        driver.next(WhActitivy.class);
    }

    @Test
    public void changePasswordIsCheckedByTheOldOne() throws Exception {
        // Makes the account with password secret1 and starts on MainActivity with its token kept.
        Accounts.Account account = driver.startSignedIn(PHONE);
        openAccountSafety();
        driver.clickText("密码修改");
        Dialog change = AppDriver.dialog();
        assertTrue(change instanceof ChangePasswordDialog);
        // A wrong old password is refused even though the new pair matches, and the dialog stays
        // open.
        driver.typeInDialog(R.id.oldpassword, "wrong1");
        driver.typeInDialog(R.id.newpassword, "secret2");
        driver.typeInDialog(R.id.surepassword, "secret2");
        driver.clickInDialog(R.id.changePassword);
        assertEquals("原密码错误", AppDriver.toast());
        assertTrue(change.isShowing());

        Thread.sleep(1000);
        driver.typeInDialog(R.id.oldpassword, "secret1");
        driver.clickInDialog(R.id.changePassword);
        assertEquals("密码已修改", AppDriver.toast());
        assertFalse(change.isShowing());
        assertTrue(Accounts.checkPassword(account, "secret2"));
    }

    @Test
    public void bindPhoneToAnAccountWithout() throws Exception {
        // A null phone makes an account without a number, like the ones third-party sign-in makes.
        Accounts.Account account = driver.startSignedIn(null);
        openAccountSafety();
        driver.clickText("绑定电话号码");
        Dialog bind = AppDriver.dialog();
        assertTrue(bind instanceof BindTelphoneDialog);
        driver.typeInDialog(R.id.telphone, PHONE);
        driver.clickInDialog(R.id.sendcode);
        driver.typeInDialog(R.id.vccode, driver.backend.accounts.smsCode(PHONE));
        driver.clickInDialog(R.id.button);
        assertFalse(bind.isShowing());
        // A confirmed number is followed by the same password dialog as registration, which sets
        // the account's password.
        assertTrue(AppDriver.dialog() instanceof RegPasswordToast);
        driver.typeInDialog(R.id.password, "secret2");
        driver.typeInDialog(R.id.surepassword, "secret2");
        driver.clickInDialog(R.id.button);
        assertFalse(AppDriver.dialog().isShowing());
        assertEquals(PHONE, account.phone);
        assertTrue(Accounts.checkPassword(account, "secret2"));

        // Once a number is bound, a second attempt is refused at once with a toast.
        driver.clickText("绑定电话号码");
        assertEquals("你已经绑定过手机号！", AppDriver.toast());
    }

    @Test
    public void thirdPartySignInMakesTheAccountOnFirstUse() {
        // Buttons and entry screens are paired by index.
        int[] buttons = {R.id.login_WX, R.id.login_QQ, R.id.login_WB};
        List<Class<? extends Activity>> entries = Arrays.asList(WXEntryActivity.class, QqEntryActivity.class,
                WbEntryActivity.class);
        for (int i = 0; i < buttons.length; i++) {
            // Clears the kept user info and reruns the application's onCreate, so that each round
            // starts logged out.
            AppDriver.app().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().clear().commit();
            driver.restartProcess();
            openLogin();
            driver.click(buttons[i]);
            driver.next(entries.get(i));
            // The first button's entry screen starts a second WXEntryActivity before moving on.
            if (i == 0) {
                driver.next(WXEntryActivity.class);
            }
            driver.next(WhActitivy.class);
            Accounts.Account account = driver.backend.accounts.byToken(MNGS.dataMng(LoginManager.class).getTokenCache());
            // The one backend keeps its accounts across rounds, so round i (from 0) expects i + 1
            // accounts; in the third round that is 3, one new account per sign-in.
            assertEquals(i + 1, driver.backend.accounts.all().size());
            assertEquals(1, account.logins);
            assertNull(account.phone);
        }
    }

    @Test
    public void logoutFromSettingsForgetsTheToken() {
        driver.startSignedIn(PHONE);
        // Kept so that the test can check it finished after logout.
        Activity main = driver.current();
        driver.click(R.id.bottomfour);
        driver.clickText("系统设置");
        driver.next(SystemActivity.class);
        driver.click(R.id.logOut);
        driver.next(LogActivity.class);
        assertTrue(main.isFinishing());
        // After logout only the login screen is left.
        assertEquals(1, driver.depth());
        // The rerun onCreate reads what the app kept, and the token must be gone.
        driver.restartProcess();
        assertFalse(MNGS.dataMng(LoginManager.class).isLogin());
    }

    @Test
    public void aTokenTheServerForgotLeadsBackToLogin() {
        driver.startSignedIn(PHONE);
        // With every token forgotten, opening the fourth tab sends the app back to login and
        // clears the kept token from memory and preferences.
        driver.backend.accounts.forgetTokens();
        driver.click(R.id.bottomfour);
        driver.next(LogActivity.class);
        assertFalse(MNGS.dataMng(LoginManager.class).isLogin());
        assertNull(AppDriver.app().getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("accessToken", null));
    }

    @Test
    public void aKeptTokenUpdatesTheLoginTimeAtStart() {
        Accounts.Account account = driver.startSignedIn(PHONE);
        // startSignedIn only kept a token; a login time and the device name on the account show
        // that the app reported the kept token at start.
        assertTrue(account.lastLoginTime > 0);
        assertEquals(SystemUtil.getDeviveName(AppDriver.app()), account.deviceName);
    }

    @Test
    public void theTokenOfALoginIsKeptAcrossARestart() throws Exception {
        driver.backend.accounts.create(PHONE, "secret1");
        openLogin();
        driver.type(R.id.logname, PHONE);
        logIn("secret1");
        driver.next(WhActitivy.class);
        String token = MNGS.dataMng(LoginManager.class).getTokenCache();
        // The rerun onCreate must read the same token and account id back from the preferences.
        driver.restartProcess();
        assertEquals(token, MNGS.dataMng(LoginManager.class).getTokenCache());
        assertEquals(driver.backend.accounts.byPhone(PHONE).id, MNGS.dataMng(LoginManager.class).getAccountId());
        // A relaunch with the kept token skips login and reaches MainActivity.
        driver.launch();
        driver.waitFor(4500);
        driver.next(MainActivity.class);
    }

    @Test
    public void theGenericResultShowsItsTextAndKeepsTheDialogOnARefusal() {
        driver.backend.accounts.create(PHONE, "secret1");
        openLogin();
        driver.click(R.id.forgetPassword);
        // For an unregistered number, the refusal's own text is shown and no code is issued.
        driver.typeInDialog(R.id.phone, "13900000009");
        driver.clickInDialog(R.id.sendcode);
        assertEquals("手机号13900000009未注册", AppDriver.toast());
        assertNull(driver.backend.accounts.smsCode("13900000009"));
        // Dismissed so that the next click opens a fresh dialog.
        AppDriver.dialog().dismiss();

        driver.click(R.id.forgetPassword);
        Dialog giveBack = AppDriver.dialog();
        driver.typeInDialog(R.id.phone, PHONE);
        driver.clickInDialog(R.id.sendcode);
        assertEquals("验证码已发送", AppDriver.toast());
        // A code the backend never issued; the reset is refused and the dialog stays open.
        driver.typeInDialog(R.id.vccode, "abcdef");
        driver.typeInDialog(R.id.password, "secret2");
        driver.typeInDialog(R.id.surepassword, "secret2");
        driver.clickInDialog(R.id.button);
        assertEquals("验证码错误", AppDriver.toast());
        assertTrue(giveBack.isShowing());
    }

    @Test
    public void aReplyWithAnUnregisteredCodeFailsWithoutItsText() {
        // Replaces the backend's answer to the code check with a generic result whose url is
        // 101103 and whose content is 通过; the app shows 验证失败 rather than that content.
        driver.backend.on(ReqValidateRegisterPhoneSMSCodeMessage.class, (call, req) -> new ResNormalHandlerResultMessage() {
            {
                setContent("通过");
            }

            @Override
            public Integer getUrl() {
                return 101103;
            }
        });
        openLogin();
        driver.type(R.id.logname, PHONE);
        Dialog codeDialog = AppDriver.dialog();
        driver.typeInDialog(R.id.vccode, "123456");
        driver.clickInDialog(R.id.button);
        assertEquals("验证失败", AppDriver.toast());
        assertTrue(codeDialog.isShowing());
    }

    /**
     * Waits a second of real time, then submits the password. The typed phone must already have
     * opened the password dialog.
     */
    private void logIn(String password) throws InterruptedException {
        Thread.sleep(1000);
        driver.typeInDialog(R.id.password, password);
        driver.clickInDialog(R.id.login);
    }

    /**
     * Starts from MainActivity: fourth tab, then 基本资料, then 帐号与安全, each row checked by the screen
     * it opens.
     */
    private void openAccountSafety() {
        driver.click(R.id.bottomfour);
        driver.clickText("基本资料");
        driver.next(UserInfoDetailActivity.class);
        driver.clickText("帐号与安全");
        driver.next(UserSafeActivity.class);
    }
}
