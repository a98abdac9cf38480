/*
 * Robolectric tests that drive the app through an AppDriver while seeding accounts, articles,
 * follows and notices directly on driver.backend, then check what the dynamics list, the notice
 * list, push notifications, client-id binding and start-up report show. JUnit builds a fresh test
 * instance, and so a fresh driver, for each test, and close() releases it afterwards. Helpers find
 * a fragment on the current FragmentActivity, reach its list view, and pull that list to refresh
 * or load more, idling the main looper so delayed results land before the assertions. Row lookups
 * search only laid-out children, which is why the tall h1500dp screen qualifier matters.
 */
package com.valtevio.mxx;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valtevio.mxx.limitart.article.msg.ReqCancelConcernTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ReqCollectArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ReqCommentArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqConcernTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ReqLikeArticleMessage;
import com.valtevio.mxx.limitart.user.msg.ReqConcernAnotherUserMessage;
import com.igexin.sdk.PushManager;
import com.valtevio.mxx.limitart.sysnotice.constant.SysNoticeType;
import com.valtevio.mxx.server.Accounts;
import com.valtevio.mxx.server.Notices;
import com.valtevio.mxx.view.activity.dynamics.DynamicsUserInfoActivity;
import com.valtevio.mxx.view.activity.dynamics.InfoShowActivity;
import com.valtevio.mxx.view.activity.getui.NotificationActivity;
import com.valtevio.mxx.view.activity.topic.TopicDetailsActivity;
import com.valtevio.mxx.view.activity.useraction.LogActivity;
import com.valtevio.mxx.view.activity.useraction.WhActitivy;
import com.valtevio.mxx.view.activity.web.WebActivity;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.activity.MainActivity;
import com.valtevio.mxx.view.activity.article.ArticleDetailesActivity;
import com.valtevio.mxx.view.activity.dynamics.DynamicsFargment;
import com.valtevio.mxx.view.activity.dynamics.NoticeFragment;
import com.valtevio.mxx.view.activity.userinfo.OtherUserInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notice jobs: dynamics, notices, push, the web page screen and the background jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class NoticeTest {
    /**
     * One driver per test instance, so backend state never carries over from one test to the next.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * Runs after every test, failing ones included, so the driver is closed before the next test
     * builds its own.
     */
    @After
    public void close() {
        driver.close();
    }

    /**
     * The fixed password lets a later sign-in through the login screen reuse it; the nickname is
     * set on the returned object and then appears in the rows the tests read.
     */
    private Accounts.Account account(String phone, String nickName) {
        Accounts.Account account = driver.backend.accounts.create(phone, "secret1");
        account.nickName = nickName;
        return account;
    }

    /**
     * Joins the text of a whole view tree into one line: newlines become spaces and the ends are
     * trimmed, so a row or list can be matched as a single string.
     */
    private static String texts(View view) {
        return AppDriver.texts(view).replace('\n', ' ').trim();
    }

    /** The list of the dynamics tab's page that fragment shows. */
    private Fragment fragment(Class<? extends Fragment> type) {
        // The cast needs the current screen to be a FragmentActivity; the first fragment that is
        // an instance of the type, subclasses included, wins.
        for (Fragment each : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(each)) {
                return each;
            }
        }
        // No match fails the test and names the wanted fragment type.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private ListView page(Class<? extends Fragment> fragment) {
        // getView() is null until the fragment's view exists, so call this only after its tab has
        // been shown.
        return (ListView) fragment(fragment).getView().findViewById(R.id.listView);
    }

    /** Pulls a list's layout down to refresh it (up loads more); the result shows for 800 ms. */
    private void pull(ListView list, float dy) {
        // The drag targets the list's parent, the layout that handles the pull: positive dy drags
        // down to refresh, negative drags up to load more.
        driver.drag((View) list.getParent(), 0, dy);
        // One second of idling is longer than the 800 ms the result stays up, so the reload and
        // its delayed callbacks finish before anything is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Builds a follow-topic request that actAs sends on behalf of another account.
     */
    private static ReqConcernTopicMessage followTopic(int topicId) {
        ReqConcernTopicMessage msg = new ReqConcernTopicMessage();
        msg.setTopicId(topicId);
        return msg;
    }

    @Test
    public void dynamicsTabShowsWhatIAndThoseIFollowDidAndOpensTheArticleOrTheMember() throws Exception {
        Accounts.Account she = account("13800000021", "小红");
        Accounts.Account he = account("13800000022", "小蓝");
        Accounts.Account me = driver.startSignedIn("13800000010");
        driver.click(R.id.bottomthree);
        // The tab opens on its first label, 动态, and the pager shows that label's list.
        assertTrue(fragment(DynamicsFargment.class).getUserVisibleHint());
        driver.clickText("动态");
        ListView list = page(DynamicsFargment.class);
        // Before anything has happened the list's grandparent ends with the empty-list hint, so
        // the list starts empty.
        assertTrue(texts((View) list.getParent().getParent()).endsWith("还没有内容，快去互动把"));

        // She follows topics 1 to 5 and then leaves topic 1, which adds entries beyond the first
        // page of the feed.
        for (int topic = 1; topic <= 5; topic++) {
            driver.actAs(she, followTopic(topic));
        }
        ReqCancelConcernTopicMessage leave = new ReqCancelConcernTopicMessage();
        leave.setTopicId(1);
        driver.actAs(she, leave);
        // Her post is the first article, id 1; my later post becomes id 2, which the comment,
        // collect and like below target.
        driver.publishAs(she, 2, "今天的穿搭");
        ReqLikeArticleMessage like = new ReqLikeArticleMessage();
        like.setArticleId(1);
        driver.actAs(he, like);
        ReqConcernAnotherUserMessage follow = new ReqConcernAnotherUserMessage();
        follow.setConcernedAccountId(she.id);
        driver.actAs(me, follow);
        driver.publishAs(me, 2, "我的第一篇");
        ReqCommentArticlesMessage comment = new ReqCommentArticlesMessage();
        comment.setArticleId(2);
        comment.setContent("好看");
        driver.actAs(she, comment);
        ReqCollectArticleMessage collect = new ReqCollectArticleMessage();
        collect.setArticleId(2);
        driver.actAs(she, collect);
        // The like request is reused with a new id, so she now likes my article 2.
        like.setArticleId(2);
        driver.actAs(she, like);

        // Pulling down reloads the feed; the first page holds 10 entries, newest first, which is
        // the reverse of the order the actions ran in.
        pull(list, 600);
        assertEquals(10, list.getAdapter().getCount());
        assertTrue(texts(list).startsWith("小红 点赞了 我 的文章： 刚刚 我的第一篇 小红 收藏了 我 的文章： 刚刚 我的第一篇 "
                + "小红 评论 我 的文章： 刚刚 好看 我 发表了文章 刚刚 我的第一篇 我 关注了 小红 刚刚 小红 发表了文章 刚刚 今天的穿搭"));
        // Row 0 is her like on article 2, and the first child of its content block opens that
        // article.
        driver.click(((ViewGroup) list.getChildAt(0).findViewById(R.id.dynamics_lin)).getChildAt(0));
        assertEquals(2, driver.next(ArticleDetailesActivity.class).getIntent().getIntExtra("articleId", 0));
        driver.back();
        // Row 4 is my follow of her, and its first child opens her user page.
        driver.click(((ViewGroup) list.getChildAt(4).findViewById(R.id.dynamics_lin)).getChildAt(0));
        assertTrue(texts(driver.next(OtherUserInfoActivity.class).getWindow().getDecorView()).contains("小红"));
        driver.back();

        // Pulling up loads the next page, so the count goes from 10 to 12: two older entries were
        // left off the first page.
        pull(list, -3000);
        assertEquals(12, list.getAdapter().getCount());
    }

    /** The row of a list that shows text. */
    private static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * The cast fails if the row's background is anything other than a plain colour.
     */
    private static int background(View row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    @Test
    public void noticeListMarksUnreadRowsAndOpensTheirTargets() throws Exception {
        Accounts.Account she = account("13800000021", "小红");
        Accounts.Account me = driver.startSignedIn("13800000010");
        // My article is id 1, the one she likes below, so the like notice targets article 1.
        driver.publishAs(me, 2, "我的第一篇");
        ReqLikeArticleMessage like = new ReqLikeArticleMessage();
        like.setArticleId(1);
        driver.actAs(she, like);
        ReqConcernAnotherUserMessage follow = new ReqConcernAnotherUserMessage();
        follow.setConcernedAccountId(me.id);
        driver.actAs(she, follow);
        driver.backend.notices.notice(me.id, SysNoticeType.LINK, "夏日活动", "", 0, "https://example.com/summer");
        driver.backend.notices.notice(me.id, SysNoticeType.NORMAL, "欢迎", "欢迎来到喵星", 0, null);
        // The notices are seeded while the app runs, so the process restarts and relaunches to
        // pick them up at start; the 4500 ms wait covers the launch.
        driver.restartProcess();
        driver.launch();
        driver.waitFor(4500);
        ImageView badge = driver.next(MainActivity.class).findViewById(R.id.dynamic_image);
        // The tab icon has switched to the round variant, the marker for unread activity.
        assertEquals(R.drawable.icon_dongtai_round, shadowOf(badge.getDrawable()).getCreatedFromResId());

        driver.click(R.id.bottomthree);
        driver.click(R.id.notice);
        assertTrue(fragment(NoticeFragment.class).getUserVisibleHint());
        ListView list = page(NoticeFragment.class);
        // Rows run newest first beneath the ignore-all header: welcome, link, new follower, then
        // the like.
        assertEquals("忽略全部 刚刚 欢迎 欢迎来到喵星 刚刚 夏日活动 点击查看 刚刚 新的粉丝 小红关注了你 刚刚 小红赞了你的帖子 我的第一篇",
                texts(list));
        // Unread rows use the gay_10 colour and read rows use white; the rows are compared against
        // these.
        int unread = AppDriver.app().getResources().getColor(R.color.gay_10);
        int read = AppDriver.app().getResources().getColor(R.color.white);
        assertEquals(unread, background(row(list, "欢迎来到喵星")));
        // Tapping the like row's content opens article 1, and opening it marks that notice read.
        driver.click(row(list, "我的第一篇").findViewById(R.id.content));
        assertEquals(1, driver.next(ArticleDetailesActivity.class).getIntent().getIntExtra("articleId", 0));
        driver.back();
        // The fourth backend notice is the like notice, which is the fourth row shown, and it is
        // now read both in the backend and in the row colour.
        assertTrue(driver.backend.notices.notices(me.id).get(3).read);
        assertEquals(read, background(row(list, "我的第一篇")));
        // The same row's title opens the liker's user page instead of the article.
        driver.click(row(list, "我的第一篇").findViewById(R.id.title));
        assertTrue(texts(driver.next(DynamicsUserInfoActivity.class).getWindow().getDecorView()).contains("小红"));
        driver.back();
        // A LINK notice opens the web screen on its URL; a NORMAL notice opens a screen that shows
        // its body.
        driver.click(row(list, "夏日活动"));
        WebView web = driver.next(WebActivity.class).findViewById(R.id.webview1);
        assertEquals("https://example.com/summer", shadowOf(web).getLastLoadedUrl());
        driver.back();
        driver.click(row(list, "欢迎来到喵星"));
        assertTrue(texts(driver.next(InfoShowActivity.class).getWindow().getDecorView()).contains("欢迎来到喵星"));
        driver.back();

        assertEquals(unread, background(row(list, "小红关注了你")));
        // The ignore-all header marks every row read on screen and every notice read in the
        // backend.
        driver.clickText(list, "忽略全部");
        assertEquals(read, background(row(list, "小红关注了你")));
        for (Notices.Notice notice : driver.backend.notices.notices(me.id)) {
            assertTrue(notice.read);
        }
    }

    /** Hands a payload to the push stand-in, taps the notification it posts, and returns the screen it opens. */
    private Activity push(String payload) {
        // deliver must accept the payload; the newest notification is the last one in the
        // manager's list.
        assertTrue(PushManager.getInstance().deliver(AppDriver.app(), payload.getBytes(StandardCharsets.UTF_8)));
        NotificationManager manager = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        Notification notification = all.get(all.size() - 1);
        assertEquals("喵星", shadowOf(notification).getContentTitle());
        // The system starts the notification's intent when it is tapped.
        AppDriver.app().startActivity(new Intent(shadowOf(notification.contentIntent).getSavedIntent())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The tap goes through NotificationActivity first, which then starts the screen the
        // payload selects; that screen is returned.
        driver.next(NotificationActivity.class);
        return driver.next();
    }

    @Test
    public void aPushOpensTheArticleTheLinkTheTopicOrTheApp() throws Exception {
        Accounts.Account me = driver.startSignedIn("13800000010");
        driver.publishAs(me, 2, "我的第一篇");
        // Type 1 carries articleId, type 2 linkUrl and type 4 topicId, and each opens its own
        // screen with that value.
        Activity article = push("{\"type\":1,\"title\":\"喵星\",\"content\":\"新帖\",\"articleId\":1}");
        assertEquals(1, ((ArticleDetailesActivity) article).getIntent().getIntExtra("articleId", 0));
        WebView web = push("{\"type\":2,\"title\":\"喵星\",\"content\":\"活动\",\"linkUrl\":\"https://example.com/a\"}")
                .findViewById(R.id.webview1);
        assertEquals("https://example.com/a", shadowOf(web).getLastLoadedUrl());
        Activity topic = push("{\"type\":4,\"title\":\"喵星\",\"content\":\"喵舍\",\"topicId\":3}");
        assertEquals(3, ((TopicDetailsActivity) topic).getIntent().getIntExtra("topicId", 0));
        // Type 3 has no target and falls back to the main screen.
        assertTrue(push("{\"type\":3,\"title\":\"喵星\",\"content\":\"系统通知\"}") instanceof MainActivity);
        NotificationManager manager = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // An unknown type is delivered without checking the result, and the count stays at the
        // four earlier pushes, so it posts no notification.
        PushManager.getInstance().deliver(AppDriver.app(), "{\"type\":9,\"title\":\"喵星\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(4, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void theClientIdReachesTheServerAndALoginLinksItAndAsksForTheImToken() throws Exception {
        // The account exists but is not signed in, so the launch lands on the login screen.
        Accounts.Account me = driver.backend.accounts.create("13800000010", "secret1");
        driver.launch();
        driver.waitFor(4500);
        driver.next(LogActivity.class);
        String clientId = PushManager.getInstance().getClientid(AppDriver.app());
        // Before login the push client id is stored against account 0.
        assertEquals(Long.valueOf(0), driver.backend.notices.clientAccount(clientId));
        driver.type(R.id.logname, "13800000010");
        // Sleeps in real time after the phone number is typed, before the password dialog is used.
        Thread.sleep(1000);
        driver.typeInDialog(R.id.password, "secret1");
        driver.clickInDialog(R.id.login);
        driver.next(WhActitivy.class);
        // Login moves the client id to the account's id, and an IM token is issued for it.
        assertEquals(Long.valueOf(me.id), driver.backend.notices.clientAccount(clientId));
        assertNotNull(driver.backend.notices.imToken(me.id));
    }

    @Test
    public void theStartSendsTheBootLogAndConnectsTheImWithTheAccountsToken() {
        Accounts.Account me = driver.startSignedIn("13800000010");
        // The newest boot log names this device and the signed-in account.
        Notices.BootLog log = driver.backend.notices.bootLogs.get(driver.backend.notices.bootLogs.size() - 1);
        assertEquals(SystemUtil.getDeviveName(AppDriver.app()), log.deviceName);
        assertEquals(me.id, log.accountId);
        assertNotNull(driver.backend.notices.imToken(me.id));
        boolean connected = false;
        // Any one log line under this tag that starts with the success prefix counts, since the
        // flag is ORed over all of them.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RongCloudManager")) {
            connected |= item.msg.startsWith("--onSuccess---");
        }
        assertTrue(connected);
    }
}
