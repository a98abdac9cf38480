/*
 * Robolectric tests for the people screens: the personal tab with its counts and rows, profile
 * editing and picture upload, fans and follows lists, another user's page, similar users and
 * collected articles. Each test seeds accounts, topics, articles, follows and body data on
 * driver.backend, drives the UI, and checks both the screen text and the backend state that the
 * taps change. Default nicknames follow account creation order, so the account signed in second
 * shows 喵10002 and one signed in first shows 喵10001. A follow button's tag reads 1 when followed
 * and 0 when not, and the tests check that tag alongside the backend.
 */
package com.valtevio.mxx;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.valtevio.mxx.server.Accounts;
import com.valtevio.mxx.server.Topics;
import com.valtevio.mxx.view.activity.MainActivity;
import com.valtevio.mxx.view.activity.article.ArticleCollectionActivitity;
import com.valtevio.mxx.view.activity.useraction.AdviseActivity;
import com.valtevio.mxx.view.activity.userinfo.ConcenedActivity;
import com.valtevio.mxx.view.activity.userinfo.MyArticleActivity;
import com.valtevio.mxx.view.activity.userinfo.MyTopicActivity;
import com.valtevio.mxx.view.activity.userinfo.OtherCenedActivity;
import com.valtevio.mxx.view.activity.userinfo.OtherUserInfoActivity;
import com.valtevio.mxx.view.activity.userinfo.SismilarUserActivity;
import com.valtevio.mxx.view.activity.userinfo.SystemActivity;
import com.valtevio.mxx.view.activity.userinfo.UserInfoDetailActivity;
import com.valtevio.mxx.view.album.AlbumAllActivity;
import com.valtevio.mxx.view.album.AlbumDetailesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashSet;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The people jobs: the personal tab, the profile, follows, another user's page, similar users. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class PeopleTest {
    /**
     * Body data with twelve entries; the similar-users test changes the -1 entry from 160 to 170
     * and entry 9 from 0 to 1 to make a second, less similar profile.
     */
    private static final String BODY = "{\"-1\":160,\"-2\":50,\"1\":1,\"2\":1,\"3\":1,\"4\":2,\"5\":1,\"6\":1,"
            + "\"7\":2,\"8\":1,\"9\":0,\"10\":2}";
    /**
     * One driver per test instance, closed after each test.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void close() {
        driver.close();
    }

    /**
     * Every account shares the password secret1; the nickname is set on the returned object.
     */
    private Accounts.Account account(String phone, String nickName) {
        Accounts.Account account = driver.backend.accounts.create(phone, "secret1");
        account.nickName = nickName;
        return account;
    }

    /**
     * Switches to the fourth bottom tab and returns its list, whose text the tests read for the
     * counts.
     */
    private View personalTab() {
        driver.click(R.id.bottomfour);
        return driver.current().findViewById(R.id.main_listview);
    }

    private static ListView rows(Activity screen) {
        return (ListView) screen.findViewById(R.id.listView);
    }

    private static String texts(View view) {
        return AppDriver.texts(view).replace('\n', ' ').trim();
    }

    /**
     * Unboxing fails if the button has no tag; 1 means followed and 0 not followed in these tests.
     */
    private static int followTag(View row) {
        return (int) row.findViewById(R.id.focusButton).getTag();
    }

    /** Pulls a list down to refresh it (up loads more); the result shows for 800 ms. */
    private void pull(Activity screen, float dy) {
        driver.drag(screen.findViewById(R.id.pullToRefreshLayout), 0, dy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void personalTabShowsTheCountsAndOpensEachRow() throws Exception {
        Accounts.Account she = account("13800000021", "小红");
        Accounts.Account me = driver.startSignedIn("13800000010");
        // The signature and the seeded articles, like and fan are set directly on the backend and
        // show up when the tab is opened.
        me.signature = "爱穿搭";
        Topics.Topic topic = driver.backend.topics.create("通勤穿搭", "上班路上", "", me.id);
        driver.publishAs(me, topic.id, "第一篇");
        driver.publishAs(me, topic.id, "第二篇");
        // One like on article 2 and one fan give the tab's 1 like and 1 fan.
        driver.backend.articles.byId(2).likers.add(she.id);
        driver.backend.people.follow(she.id, me.id);

        View tab = personalTab();
        // The signed-in account was created second, so its default nickname is 喵10002; it has two
        // posts and one topic.
        assertTrue(texts(tab).startsWith("喵10002 爱穿搭 1 粉丝 0 关注 1 获赞 我的帖子 2 > 喵舍 1 > 身型 收录 基本资料 "
                + "打报告 系统设置"));
        driver.clickText("我的帖子");
        assertEquals(2, rows(driver.next(MyArticleActivity.class)).getAdapter().getCount());
        driver.back();
        // Each label opens its screen, which must be the next activity started, and back returns
        // to the tab for the next label.
        for (Object[] row : new Object[][]{{"喵舍", MyTopicActivity.class}, {"收录", ArticleCollectionActivitity.class},
                {"基本资料", UserInfoDetailActivity.class}, {"打报告", AdviseActivity.class},
                {"系统设置", SystemActivity.class}}) {
            driver.clickText((String) row[0]);
            driver.next(((Class<?>) row[1]).asSubclass(Activity.class));
            driver.back();
        }
        driver.click(tab.findViewById(R.id.concern_my));
        assertTrue(texts(driver.next(ConcenedActivity.class).getWindow().getDecorView()).contains("关注我的人 下拉刷新 小红"));
    }

    @Test
    public void editProfileSavesEachFieldOnLeavingItAndUploadsThePictures() throws Exception {
        // The photo is added before start, so the album lists one picture under Camera.
        driver.addPhoto(300, 200);
        Accounts.Account me = driver.startSignedIn("13800000010");
        // In touch mode taps move focus, and the fields save when they lose focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        personalTab();
        driver.clickText("基本资料");
        Activity detail = driver.next(UserInfoDetailActivity.class);
        ViewGroup fields = (ViewGroup) detail.findViewById(R.id.user_info_lin);
        // The fields are found by Integer tags: 1 is the nickname and 2 the signature.
        EditText name = (EditText) fields.findViewWithTag(1);
        EditText signature = (EditText) fields.findViewWithTag(2);
        assertEquals("喵10001", name.getText().toString());

        // A blank name is refused when focus leaves it: a toast shows and the stored nickname
        // stays the default.
        driver.tap(name, 5, 5);
        name.setText(" ");
        driver.tap(signature, 5, 5);
        assertEquals("昵称不能不空！！！", AppDriver.toast());
        assertEquals("喵10001", me.nickName);
        driver.tap(name, 5, 5);
        // The surrounding spaces are trimmed before saving, so the stored name is 小白.
        name.setText(" 小白 ");
        // The keyboard's Done key sends no key event.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        driver.tap(signature, 5, 5);
        assertEquals("小白", me.nickName);
        signature.setText("今天也要好看");
        driver.tap(name, 5, 5);
        assertEquals("今天也要好看", me.signature);

        // The second child of the first field's block opens the picture dialog for the head
        // picture.
        driver.click(((ViewGroup) fields.getChildAt(0).findViewById(R.id.user_lin)).getChildAt(1));
        driver.clickInDialog(R.id.fromAlbumButton);
        driver.next(AlbumAllActivity.class);
        driver.clickText("Camera    (1)");
        GridView album = (GridView) driver.next(AlbumDetailesActivity.class).findViewById(R.id.gridView);
        driver.click(album.getChildAt(0).findViewById(R.id.blumimage));
        // Confirms the chosen photo; the upload runs in the background, so the test waits until
        // headIcon is set and the backend holds the bytes.
        driver.click(R.id.top_right_lin);
        driver.dropFinished();
        driver.await(() -> !me.headIcon.isEmpty());
        assertNotNull(driver.backend.pictures.bytes(me.headIcon));

        // The title bar's back arrow, as a finger taps it.
        View bar = detail.findViewById(R.id.all_top_linearLayout);
        driver.tap(bar, 20, 20);
        driver.dropFinished();
        // The personal tab now shows the new name and signature.
        assertTrue(texts(driver.current().findViewById(R.id.main_listview)).startsWith("小白 今天也要好看 0 粉丝"));

        driver.clickText("基本资料");
        fields = (ViewGroup) driver.next(UserInfoDetailActivity.class).findViewById(R.id.user_info_lin);
        // The fourth field opens the picture dialog for the background, and the camera answers
        // with a 640 by 480 picture.
        driver.click(fields.getChildAt(3));
        driver.clickInDialog(R.id.fromCameraButton);
        driver.answerCamera(640, 480);
        driver.await(() -> !me.bgUrl.isEmpty());
        driver.dropFinished();
        assertTrue(driver.current() instanceof MainActivity);
    }

    @Test
    public void theHeaderKeepsItsPictureWhenTheCameraIsCancelledAndTakesABackgroundFromTheAlbum() throws Exception {
        driver.addPhoto(640, 480);
        Accounts.Account me = driver.startSignedIn("13800000010");
        View tab = personalTab();
        driver.click(tab.findViewById(R.id.headimage));
        driver.clickInDialog(R.id.fromCameraButton);
        Intent camera = shadowOf(AppDriver.app()).getNextStartedActivity();
        // Cancelling the camera closes the dialog and leaves the head picture empty.
        shadowOf(driver.current()).receiveResult(camera, Activity.RESULT_CANCELED, null);
        driver.settle();
        assertFalse(AppDriver.dialog().isShowing());
        assertEquals("", me.headIcon);

        // The background is then chosen from the album, and the upload sets bgUrl while the main
        // screen stays current.
        driver.click(tab.findViewById(R.id.background));
        driver.clickInDialog(R.id.fromAlbumButton);
        driver.next(AlbumAllActivity.class);
        driver.clickText("Camera    (1)");
        GridView album = (GridView) driver.next(AlbumDetailesActivity.class).findViewById(R.id.gridView);
        driver.click(album.getChildAt(0).findViewById(R.id.blumimage));
        driver.click(R.id.top_right_lin);
        driver.dropFinished();
        driver.await(() -> !me.bgUrl.isEmpty());
        assertTrue(driver.current() instanceof MainActivity);
    }

    @Test
    public void fansAndFollowsFollowBackRefreshAndLoadMore() throws Exception {
        Accounts.Account first = account("13800000021", "小红");
        Accounts.Account second = account("13800000022", "小绿");
        Accounts.Account me = driver.startSignedIn("13800000010");
        // Eleven follows here plus the follow-back below give 12, and following the first fan from
        // the list makes 13.
        for (int i = 1; i <= 11; i++) {
            driver.backend.people.follow(me.id, account("139000000" + (10 + i), "关注" + i).id);
        }
        driver.backend.people.follow(first.id, me.id);
        driver.backend.people.follow(second.id, me.id);
        driver.backend.people.follow(me.id, second.id);
        View tab = personalTab();
        driver.click(tab.findViewById(R.id.concern_my));
        Activity fans = driver.next(ConcenedActivity.class);
        // Fans are listed newest first; the second fan, already followed back, shows tag 1.
        assertEquals("小绿 这个人很懒，什么都没有留下 小红 这个人很懒，什么都没有留下", texts(rows(fans)));
        assertEquals(1, followTag(rows(fans).getChildAt(0)));
        // Following the first fan from her row sets tag 1 and adds the follow in the backend.
        driver.click(rows(fans).getChildAt(1).findViewById(R.id.focusButton));
        assertEquals(1, followTag(rows(fans).getChildAt(1)));
        assertTrue(driver.backend.people.follows(me.id, first.id));

        // A fan who leaves is gone from the list once it is pulled again.
        driver.backend.people.unfollow(second.id, me.id);
        // A fan who left the backend is gone from the list after a pull-down refresh.
        pull(fans, 600);
        assertEquals("小红 这个人很懒，什么都没有留下", texts(rows(fans)));
        driver.back();

        assertTrue(texts(tab).contains("13 关注"));
        driver.click(tab.findViewById(R.id.my_concern));
        Activity follows = driver.next(ConcenedActivity.class);
        // The first page holds 10 follows; loading more brings all 13, newest first.
        assertEquals(10, rows(follows).getAdapter().getCount());
        pull(follows, -600);
        assertEquals(13, rows(follows).getAdapter().getCount());
        assertTrue(texts(rows(follows)).startsWith("小红 这个人很懒，什么都没有留下 小绿 这个人很懒，什么都没有留下 关注11 "));
        // The first row's button unfollows her and resets the tag to 0.
        driver.click(rows(follows).getChildAt(0).findViewById(R.id.focusButton));
        assertEquals(0, followTag(rows(follows).getChildAt(0)));
        assertFalse(driver.backend.people.follows(me.id, first.id));

        // Unfollows 小绿, and before the reply her row is reused for another user, as a scrolled
        // list does: the row still shows the state of the user it shows.
        ListView list = rows(follows);
        View row = list.getChildAt(1);
        row.findViewById(R.id.focusButton).performClick();
        // The row is rebound to position 5, one of the followed accounts, before the unfollow
        // reply lands; the tag must then match whoever the row shows, 0 for the unfollowed one and
        // 1 otherwise.
        list.getAdapter().getView(5, row, list);
        driver.settle();
        assertFalse(driver.backend.people.follows(me.id, second.id));
        String shown = texts(row.findViewById(R.id.nikename));
        assertEquals(shown, "小绿".equals(shown) ? 0 : 1, followTag(row));
    }

    /** Opens her page from my fans list (she follows me). */
    private Activity openHerPage() {
        driver.click(personalTab().findViewById(R.id.concern_my));
        driver.click(rows(driver.next(ConcenedActivity.class)).getChildAt(0));
        return driver.next(OtherUserInfoActivity.class);
    }

    @Test
    public void anotherUsersPageShowsHerCountsTabsAndFollow() throws Exception {
        Accounts.Account she = account("13800000021", "小红");
        she.signature = "爱穿搭";
        Accounts.Account me = driver.startSignedIn("13800000010");
        Topics.Topic topic = driver.backend.topics.create("通勤穿搭", "上班路上", "", me.id);
        // She creates a second topic and follows it, which gives her page its 1 topic.
        driver.backend.topics.create("复古风", "老派", "", she.id).followers.add(she.id);
        for (int i = 1; i <= 12; i++) {
            driver.publishAs(she, topic.id, "她的第" + i + "篇");
        }
        driver.publishAs(me, topic.id, "我的帖子");
        // My post is article 13, after her twelve; she collects it for her 1 collect.
        driver.backend.articles.byId(13).collectors.add(she.id);
        driver.backend.people.follow(she.id, me.id);

        Activity page = openHerPage();
        ListView list = rows(page);
        // Her page shows 0 fans, 1 follow, 12 posts, 1 collect and 1 topic, with her newest post
        // first.
        assertTrue(texts(list).startsWith("小红 爱穿搭 0 粉丝 1 关注 0 获赞 12 发布 1 收藏 1 话题 小红 刚刚 #通勤穿搭# 她的第12篇"));
        View follow = list.findViewById(R.id.other_concern);
        assertEquals(View.VISIBLE, follow.getVisibility());
        driver.click(follow);
        assertEquals(1, (int) follow.getTag());
        assertTrue(driver.backend.people.follows(me.id, she.id));

        driver.click(list.findViewById(R.id.collectionClick));
        // The count includes the header row: 2 is the header plus the single collected article.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(texts(list).contains("#通勤穿搭# 我的帖子"));
        driver.click(list.findViewById(R.id.topClick));
        assertTrue(texts(list).contains("话题 复古风 创建者"));

        driver.click(list.findViewById(R.id.concern_my));
        Activity herFans = driver.next(OtherCenedActivity.class);
        assertEquals("关注她的人 下拉刷新 喵10002 这个人很懒，什么都没有留下 上拉加载更多",
                texts(herFans.getWindow().getDecorView()));
        // My own row in her fans list has no follow button.
        assertEquals(View.GONE, rows(herFans).getChildAt(0).findViewById(R.id.focusButton).getVisibility());
        driver.back();

        driver.click(list.findViewById(R.id.publicClick));
        // Posts load 10 at a time, so 11 is the header plus the first page and 13 is the header
        // plus all 12.
        assertEquals(11, list.getAdapter().getCount());
        // Load-more may need several drags, so it drags up to ten times until the count changes.
        for (int i = 0; i < 10 && list.getAdapter().getCount() == 11; i++) {
            driver.drag(list, 0, -1000);
        }
        assertEquals(13, list.getAdapter().getCount());
    }

    @Test
    public void herFollowsRefreshAfterLoadingMoreAndMyOwnPageHasNoFollowButton() {
        Accounts.Account she = account("13800000021", "小红");
        Accounts.Account me = driver.startSignedIn("13800000010");
        driver.backend.people.follow(she.id, me.id);
        Accounts.Account newest = null;
        for (int i = 1; i <= 11; i++) {
            newest = account("139000000" + (10 + i), "关注" + i);
            driver.backend.people.follow(she.id, newest.id);
        }
        driver.click(rows(openHerPage()).findViewById(R.id.my_concern));
        Activity follows = driver.next(OtherCenedActivity.class);
        assertEquals(10, rows(follows).getAdapter().getCount());
        pull(follows, -600);
        assertEquals(12, rows(follows).getAdapter().getCount());
        // After loading more, row 11 is my own entry, with its follow button hidden.
        View mine = rows(follows).getChildAt(11);
        assertEquals("喵10002 这个人很懒，什么都没有留下", texts(mine));
        assertEquals(View.GONE, mine.findViewById(R.id.focusButton).getVisibility());
        // Refreshing drops back to the first page of 10; row 0 is her newest follow.
        pull(follows, 600);
        assertEquals(10, rows(follows).getAdapter().getCount());
        driver.click(rows(follows).getChildAt(0).findViewById(R.id.focusButton));
        assertEquals(1, followTag(rows(follows).getChildAt(0)));
        assertTrue(driver.backend.people.follows(me.id, newest.id));

        // Loading more rebinds every row, and the row followed a moment ago still shows tag 1.
        pull(follows, -600);
        // Loading more rebinds the rows, and the followed one stays followed.
        assertEquals(1, followTag(rows(follows).getChildAt(0)));
        driver.click(rows(follows).getChildAt(11));
        Activity myPage = driver.next(OtherUserInfoActivity.class);
        // On my own page the follow control is invisible.
        assertEquals(View.INVISIBLE, rows(myPage).findViewById(R.id.other_concern).getVisibility());
    }

    @Test
    public void similarUsersRankOthersByBodyAndFollowFromTheList() {
        Accounts.Account same = account("13800000021", "小红");
        Accounts.Account taller = account("13800000022", "小绿");
        // The account with no body data is left off the similar list, and so is the signed-in
        // account itself.
        account("13800000023", "没身型");
        driver.backend.bodies.save(same.id, BODY);
        driver.backend.bodies.save(taller.id, BODY.replace("\"-1\":160", "\"-1\":170").replace("\"9\":0", "\"9\":1"));
        Accounts.Account me = driver.startSignedIn("13800000010");
        driver.backend.bodies.save(me.id, BODY);
        personalTab();
        driver.click(R.id.bottomone);
        View similar = driver.current().findViewById(R.id.sismilarUserLin);
        // height 160 against 170 counts 1 - 10/170, one part differs: (10 + 0.941) / 12
        assertEquals("身型相似的人 小红 相似值:100.00% 小绿 相似值:91.18%", texts(similar));
        ViewGroup tiles = (ViewGroup) similar.findViewById(R.id.hotTopic);
        // The last tile opens the full similar-users list.
        driver.click(tiles.getChildAt(tiles.getChildCount() - 1));

        ListView list = rows(driver.next(SismilarUserActivity.class));
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(texts(list.getChildAt(1)).startsWith("小绿 相似值  91.18% 被关注:  0 "));
        driver.click(list.getChildAt(1).findViewById(R.id.focusButton));
        assertEquals(1, followTag(list.getChildAt(1)));
        // Following from the list leaves exactly one followed account in the backend.
        assertEquals(new LinkedHashSet<>(Arrays.asList(taller.id)), driver.backend.people.followed(me.id));
    }

    @Test
    public void myCollectionDropsTheArticlesNoLongerCollected() throws Exception {
        Accounts.Account she = account("13800000021", "小红");
        Accounts.Account me = driver.startSignedIn("13800000010");
        Topics.Topic topic = driver.backend.topics.create("通勤穿搭", "上班路上", "", me.id);
        driver.publishAs(she, topic.id, "第一篇");
        driver.publishAs(she, topic.id, "第二篇");
        driver.backend.articles.byId(1).collectors.add(me.id);
        driver.backend.articles.byId(2).collectors.add(me.id);
        personalTab();
        driver.clickText("收录");
        assertEquals(2, rows(driver.next(ArticleCollectionActivitity.class)).getAdapter().getCount());
        driver.back();

        // Removing the collector in the backend drops the article the next time the collection
        // screen opens.
        driver.backend.articles.byId(2).collectors.remove(me.id);
        driver.clickText("收录");
        ListView list = rows(driver.next(ArticleCollectionActivitity.class));
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(texts(list).contains("第一篇"));
        driver.back();
        driver.backend.articles.byId(1).collectors.remove(me.id);
        driver.clickText("收录");
        // With nothing collected the screen shows the empty-content text.
        assertTrue(texts(driver.next(ArticleCollectionActivitity.class).getWindow().getDecorView()).contains("暂无内容"));
    }
}
