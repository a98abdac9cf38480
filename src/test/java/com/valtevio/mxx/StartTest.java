/*
 * Checks where the welcome screen leads once its countdown ends: to login when no token is kept,
 * and to the main screen when one is. With a token, it also checks that the main screen's four
 * tabs are all attached and that its start requests raise no server-error toast.
 */
package com.valtevio.mxx;

import android.app.Activity;
import android.content.Context;

import android.support.v4.view.ViewPager;

import com.valtevio.mxx.view.activity.MainActivity;
import com.valtevio.mxx.view.activity.define.BaseFragment;
import com.valtevio.mxx.view.fragment.mainfragment.FragmentManagers;
import com.valtevio.mxx.view.activity.WelcomeActivity;
import com.valtevio.mxx.view.activity.useraction.LogActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start: the welcome screen counts down, then the login screen or, with a token kept, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void close() {
        driver.close();
    }

    @Test
    public void withoutTokenTheWelcomeScreenLeadsToLogin() {
        Activity welcome = driver.launch();
        assertTrue(welcome instanceof WelcomeActivity);
        // Advances the clock 4.5 seconds, enough for the welcome countdown to finish.
        driver.waitFor(4500);
        assertTrue(welcome.isFinishing());
        driver.next(LogActivity.class);
    }

    @Test
    public void withTokenKeptTheWelcomeScreenLeadsToTheMainScreen() {
        // commit writes synchronously, and restartProcess makes the app read the kept token and
        // account id when it starts.
        AppDriver.app().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putString("accessToken", "kept").putString("accountId", "5").commit();
        driver.restartProcess();
        driver.launch();
        driver.waitFor(4500);
        MainActivity main = driver.next(MainActivity.class);
        ViewPager tabs = (ViewPager) main.findViewById(R.id.mainViewPager);
        assertEquals(4, tabs.getAdapter().getCount());
        for (BaseFragment tab : FragmentManagers.getInstance().getList()) {
            assertTrue(tab.isAdded());
        }
        // settle lets the start requests answer before the toast check.
        driver.settle();
        assertFalse(ShadowToast.showedToast("服务器发生错误：404"));
    }
}
