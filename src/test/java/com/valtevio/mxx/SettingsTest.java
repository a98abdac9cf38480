/*
 * Drives the personal tab's settings, feedback and version-update screens with AppDriver, and
 * checks both what they show and what the driver's backend saved. openFromPersonalTab opens a row
 * by its text, climbing to the first ancestor that takes clicks. downloadOfferedRelease serves
 * three tests: it puts release code 2, named 1.1, on the backend, signs in so the update offer
 * appears, accepts it and runs the download service. Each of those tests then ends the download
 * with its own status and certificate and checks whether the package is installed, deleted or
 * removed.
 */
package com.valtevio.mxx;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.valtevio.mxx.limitart.version.ui.VersionDownToast;
import com.valtevio.mxx.server.Accounts;
import com.valtevio.mxx.server.Versions;
import com.valtevio.mxx.view.activity.useraction.AdviseActivity;
import com.valtevio.mxx.view.activity.userinfo.SystemActivity;
import com.valtevio.mxx.view.activity.userinfo.VerSionDescribeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, feedback and the version check, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * One phone number serves every test, and each test signs in fresh on its own driver.
     */
    private static final String PHONE = "13800000011";
    private final AppDriver driver = new AppDriver();

    @After
    public void close() {
        driver.close();
    }

    /** Opens a row of the personal tab, as a member taps it. */
    private <T extends Activity> T openFromPersonalTab(String row, Class<T> screen) {
        // bottomfour is the personal tab's button.
        driver.click(R.id.bottomfour);
        ArrayList<View> found = new ArrayList<>();
        // Android matches views whose text contains row, ignoring case; found.get(0) throws if
        // nothing matched.
        driver.current().getWindow().getDecorView().findViewsWithText(found, row, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        // The label itself takes no clicks, so the loop climbs to the row that does.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        driver.click(view);
        return driver.next(screen);
    }

    private ImageView pushSwitch(String label) {
        // Each switch is the ImageView tagged with its label; its content description is "1" when
        // on and "0" when off.
        return (ImageView) driver.current().findViewById(R.id.push_adapter).findViewWithTag(label);
    }

    @Test
    public void pushSwitchesAreSavedOnTheServerAndShownAsSaved() {
        Accounts.Account account = driver.startSignedIn(PHONE);
        openFromPersonalTab("系统设置", SystemActivity.class);
        // The switches start on.
        assertEquals("1", pushSwitch("评论消息").getContentDescription());
        driver.click(pushSwitch("评论消息"));
        assertEquals("0", pushSwitch("评论消息").getContentDescription());
        // Only the comment switch changed on the server; the like switch stays 1.
        assertEquals(0, driver.backend.settings.commentPush(account.id));
        assertEquals(1, driver.backend.settings.likePush(account.id));

        driver.click(R.id.left);
        driver.dropFinished();
        openFromPersonalTab("系统设置", SystemActivity.class);
        // Reopened, the screen shows the saved off state from the server, including the icon_guan
        // drawable.
        assertEquals(R.drawable.icon_guan, shadowOf(pushSwitch("评论消息").getDrawable()).getCreatedFromResId());
        assertEquals("0", pushSwitch("评论消息").getContentDescription());
        assertEquals("1", pushSwitch("点赞消息").getContentDescription());
    }

    @Test
    public void feedbackIsSentAndClosesTheScreenButAnEmptyOneIsRefused() {
        Accounts.Account account = driver.startSignedIn(PHONE);
        Activity advise = openFromPersonalTab("打报告", AdviseActivity.class);
        // Spaces alone count as empty, because the text is trimmed before the check.
        driver.type(R.id.advise, "   ");
        driver.click(R.id.top_right_lin);
        assertEquals("意见不能为空", AppDriver.toast());
        assertFalse(advise.isFinishing());

        driver.type(R.id.advise, " 想要更多话题 ");
        driver.click(R.id.top_right_lin);
        assertTrue(advise.isFinishing());
        assertEquals("感谢你的意见", AppDriver.toast());
        // The advice is stored trimmed and only once.
        assertEquals(Collections.singletonList("想要更多话题"), driver.backend.settings.advice(account.id));
    }

    /** Starts with a newer release on the server, taps 下载 on its offer, and the download starts. */
    private Versions.Release downloadOfferedRelease(byte[] appCertificate) throws Exception {
        // Code 2 is newer than the installed 1.0(1) shown in settings, so the offer appears at
        // sign-in.
        Versions.Release release = driver.backend.versions.add(2, "1.1", "话题页改版");
        driver.startSignedIn(PHONE);
        Dialog offer = AppDriver.dialog();
        assertTrue(offer instanceof VersionDownToast && offer.isShowing());
        assertTrue(AppDriver.texts(offer.getWindow().getDecorView()).contains("喵兮兮新版本[1.1]请下载"));
        // dwon is the offer's download button.
        driver.clickInDialog(R.id.dwon);
        assertEquals("正在下载中", AppDriver.toast());
        // The tap also asks for permissions by starting the platform's request screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(AppDriver.app()).getNextStartedActivity().getAction());
        // appCertificate becomes the installed app's certificate, which the downloaded package is
        // compared with: Versions.certificate() passes and other bytes fail.
        driver.setUpPhone(appCertificate);
        // Runs the download service that the tap started.
        driver.runNextService();
        assertEquals("开始更新", AppDriver.toast());
        return release;
    }

    @Test
    public void aNewerReleaseOfferedAtStartIsDownloadedAndInstalled() throws Exception {
        Versions.Release release = downloadOfferedRelease(Versions.certificate());
        // completeDownload ends the download with the given status and returns the downloaded
        // file.
        File apk = driver.completeDownload(DownloadManager.STATUS_SUCCESSFUL);
        Intent install = shadowOf(AppDriver.app()).getNextStartedActivity();
        // The install intent points at the downloaded file, and that package reports the release's
        // version code.
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals(release.code, AppDriver.app().getPackageManager().getPackageArchiveInfo(apk.getPath(), 0).versionCode);
    }

    @Test
    public void aPackageNotSignedLikeTheAppIsDeletedAndNotInstalled() throws Exception {
        downloadOfferedRelease("a debug build's certificate".getBytes("UTF-8"));
        File apk = driver.completeDownload(DownloadManager.STATUS_SUCCESSFUL);
        assertEquals("下载失败", AppDriver.toast());
        // The package with the other certificate is deleted, and no install screen is started.
        assertFalse(apk.exists());
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    @Test
    public void aFailedDownloadIsRemovedAndNothingInstalled() throws Exception {
        downloadOfferedRelease(Versions.certificate());
        driver.completeDownload(DownloadManager.STATUS_FAILED);
        assertEquals("下载失败", AppDriver.toast());
        // The failed download's request is removed from DownloadManager.
        assertEquals(0, shadowOf((DownloadManager) AppDriver.app().getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    @Test
    public void settingsShowsTheCurrentReleaseWithItsTextAndSaysItIsUpToDate() {
        driver.startSignedIn(PHONE);
        // With only the current release on the server, no offer dialog opens at start.
        assertFalse(AppDriver.dialog() instanceof VersionDownToast);
        SystemActivity settings = openFromPersonalTab("系统设置", SystemActivity.class);
        String texts = AppDriver.texts(settings.getWindow().getDecorView());
        // The version shows as name and code, 1.0(1), together with the release's text.
        assertTrue(texts, texts.contains("1.0(1)") && texts.contains("喵兮兮第一版"));
        // systemnew marks a newer release and stays invisible when the app is up to date.
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.systemnew).getVisibility());
        driver.click(R.id.updateVersion);
        assertEquals("已经是最新版本", AppDriver.toast());

        driver.click(R.id.verSionLin);
        Activity describe = driver.next(VerSionDescribeActivity.class);
        // The describe screen shows exactly these two lines.
        assertEquals(Arrays.asList("1.0(1)", "喵兮兮第一版"),
                Arrays.asList(AppDriver.texts(describe.getWindow().getDecorView()).split("\n")));
    }

    @Test
    public void settingsMarksANewerReleaseAndOffersIt() {
        driver.backend.versions.add(2, "1.1", "话题页改版");
        driver.startSignedIn(PHONE);
        // ecs dismisses the start-up offer so the test can reach the settings row.
        driver.clickInDialog(R.id.ecs);
        SystemActivity settings = openFromPersonalTab("系统设置", SystemActivity.class);
        // A newer release on the server makes systemnew visible, and updateVersion offers it
        // again.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.systemnew).getVisibility());
        driver.click(R.id.updateVersion);
        assertTrue(AppDriver.dialog() instanceof VersionDownToast && AppDriver.dialog().isShowing());

        // Before Android 10 the download waits until storage writes are allowed.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is restored in finally so that P never leaks into later tests, even if the click
        // throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            driver.clickInDialog(R.id.dwon);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Nothing starts yet, because the download waits for the permission.
        assertNull(shadowOf(AppDriver.app()).getNextStartedService());
        String write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        ShadowActivity.IntentForResult ask = shadowOf(settings).getNextStartedActivityForResult();
        // The platform's request intent lists the permissions it asks for, with storage writes
        // first.
        assertEquals(write, ask.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        shadowOf(AppDriver.app()).grantPermissions(write);
        // Robolectric does not answer the request itself, so the test grants the permission and
        // calls back as the platform would.
        settings.onRequestPermissionsResult(ask.requestCode, new String[]{write}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("正在下载中", AppDriver.toast());
        // The grant starts the download service.
        assertNotNull(shadowOf(AppDriver.app()).getNextStartedService());
    }
}
