package com.valtevio.mxx;

import android.app.Dialog;

import com.valtevio.mxx.limitart.login.helpui.RegPasswordToast;
import com.valtevio.mxx.limitart.login.helpui.VccodeToast;
import com.valtevio.mxx.view.activity.useraction.LogActivity;
import com.valtevio.mxx.view.activity.useraction.WhActitivy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The account jobs, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String PHONE = "13800000001";
    private final AppDriver driver = new AppDriver();

    @After
    public void close() {
        driver.close();
    }

    private void openLogin() {
        driver.launch();
        driver.waitFor(4500);
        driver.next(LogActivity.class);
    }

    @Test
    public void registerWithPhoneGoesOnToTheBodySetup() throws Exception {
        openLogin();
        driver.type(R.id.logname, PHONE);
        Dialog codeDialog = AppDriver.dialog();
        assertTrue(codeDialog instanceof VccodeToast);
        driver.clickInDialog(R.id.sendcode);
        String code = driver.backend.accounts.smsCode(PHONE);
        assertNotNull(code);

        driver.typeInDialog(R.id.vccode, "000000".equals(code) ? "111111" : "000000");
        driver.clickInDialog(R.id.button);
        assertEquals("验证码错误", AppDriver.toast());
        assertTrue(codeDialog.isShowing());

        Thread.sleep(1000);
        driver.typeInDialog(R.id.vccode, code);
        driver.clickInDialog(R.id.button);
        assertFalse(codeDialog.isShowing());
        assertTrue(AppDriver.dialog() instanceof RegPasswordToast);
        driver.typeInDialog(R.id.password, "secret1");
        driver.typeInDialog(R.id.surepassword, "secret1");
        driver.clickInDialog(R.id.button);

        driver.next(WhActitivy.class);
        assertNotNull(driver.backend.accounts.byPhone(PHONE));
    }
}
