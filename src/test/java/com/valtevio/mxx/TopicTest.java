/*
 * Drives the topic features with AppDriver, starting from the main screen's topic tab: hot-topic
 * pages and the followed list, guests, creation and its checks, topic details with their article
 * lists and following, publishing into a topic, sharing, editing one's own topic and searching.
 * After each action the tests check both the screens and the driver's backend. The backend starts
 * with five topics, so new ones get id 6 onward; tests reach topics by name in the UI and by id in
 * the backend. openTab, fillAndCreate, lists and scrollToEnd are the shared steps.
 */
package com.valtevio.mxx;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.info.TopicInfo;
import com.valtevio.mxx.limitart.article.msg.ReqHotTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ResHotTopicMessage;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.server.Accounts;
import com.valtevio.mxx.server.Topics;
import com.valtevio.mxx.view.activity.article.ArticleContentActitivy;
import com.valtevio.mxx.view.activity.article.ArticleDetailesActivity;
import com.valtevio.mxx.view.activity.article.ArticleInfoActivity;
import com.valtevio.mxx.view.activity.article.ArticleSelectImageActivity;
import com.valtevio.mxx.view.activity.article.ArticleTagActivity;
import com.valtevio.mxx.view.activity.topic.MyConncedActivity;
import com.valtevio.mxx.view.activity.topic.PublicSearchTopicActivity;
import com.valtevio.mxx.view.activity.topic.PublicTopicActivity;
import com.valtevio.mxx.view.activity.topic.TopicDetailsActivity;
import com.valtevio.mxx.view.activity.topic.UpdateTopicActivity;
import com.valtevio.mxx.view.activity.useraction.LogActivity;
import com.valtevio.mxx.view.activity.userinfo.MyTopicActivity;
import com.valtevio.mxx.view.activity.userinfo.SearchUserActivity;
import com.valtevio.mxx.view.fragment.mainfragment.FragmentManagers;
import com.valtevio.mxx.view.myview.refresh.RefreshListView;
import com.valtevio.mxx.wxapi.QqEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The topic jobs, from the main screen's topic tab against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {
    /**
     * One phone number serves each test's own sign-in.
     */
    private static final String PHONE = "13800000008";
    private final AppDriver driver = new AppDriver();

    @After
    public void close() {
        driver.close();
    }

    /** The topic tab's view. */
    private View openTab() {
        driver.click(R.id.bottomtwo);
        // The topic tab is the second of FragmentManagers' fragments, at index 1.
        return FragmentManagers.getInstance().getList().get(1).getView();
    }

    private static String texts(View view) {
        return AppDriver.texts(view);
    }

    private static String hotCells(View tab) {
        // Each cell reads its name, then "0条内容". Replacing that line with a space gives "通勤穿搭
        // 小个子显高 " and so on, which works only while the topics hold no articles.
        return texts(tab.findViewById(R.id.hot_linear)).replace("\n0条内容\n", " ");
    }

    @Test
    public void topicTabPagesHotTopicsAndListsFiveFollowedOnes() {
        Accounts.Account me = driver.startSignedIn(PHONE);
        for (String name : Arrays.asList("早秋叠穿", "极简风", "运动风")) {
            // The three new topics take ids 6 to 8, after the five already there.
            driver.backend.topics.create(name, "", "", me.id);
        }
        // The account follows ids 2 to 7, six topics in all.
        for (int id = 2; id <= 7; id++) {
            driver.backend.topics.byId(id).followers.add(me.id);
        }
        View tab = openTab();
        // The tab shows four hot topics per page, and each update_hotTopic tap shows another page.
        assertEquals("通勤穿搭 小个子显高 微胖穿搭 梨形身材 ", hotCells(tab));
        driver.click(R.id.update_hotTopic);
        assertEquals("早秋叠穿 极简风 通勤穿搭 运动风 ", hotCells(tab));
        driver.click(R.id.update_hotTopic);
        assertEquals("小个子显高 微胖穿搭 梨形身材 复古风 ", hotCells(tab));
        String followed = texts(tab.findViewById(R.id.connced_linear));
        // The followed list starts with topic 2, which has 0 articles and this one follower.
        assertTrue(followed, followed.startsWith("小个子显高\n内容:  0\n关注:  1\n微胖穿搭"));
        // The tab shows only five of the six followed topics; more_connced opens the full list.
        assertEquals(5, ((ViewGroup) tab.findViewById(R.id.connced_linear)).getChildCount());

        driver.click(R.id.more_connced);
        ListView all = (ListView) driver.next(MyConncedActivity.class).findViewById(R.id.listView);
        assertEquals(6, all.getAdapter().getCount());
        driver.clickText("小个子显高");
        // A row opens its topic by id, 2 for 小个子显高.
        assertEquals(2, driver.next(TopicDetailsActivity.class).getIntent().getIntExtra("topicId", 0));
    }

    @Test
    public void aGuestIsAskedToLogInToFollowOrCreate() {
        driver.startSignedIn(PHONE);
        // The backend forgets the session, so the app now acts as a guest.
        driver.backend.accounts.forgetTokens();
        // As a guest, opening the topic tab first sends the user to login, and back returns to the
        // tab.
        driver.click(R.id.bottomtwo);
        driver.next(LogActivity.class);
        driver.back();
        View tab = FragmentManagers.getInstance().getList().get(1).getView();
        assertTrue(texts(tab).contains("未登录,登录后才能关注更多的喵舍\n去登录"));
        driver.click(R.id.add_topic);
        assertEquals("登录后才能创建喵舍!", AppDriver.toast());
        driver.clickText(tab, "去登录");
        driver.next(LogActivity.class);
    }

    /**
     * A server with three topics: the tab asks once for page 0 and shows three; "换一换" asks for
     * page 1, finds it empty, asks for page 0 again and stops.
     */
    @Test
    public void fewerThanFourHotTopicsAreShownWithoutAskingAgain() {
        // CopyOnWriteArrayList lets the handler append while the test reads the list.
        List<Integer> asked = new CopyOnWriteArrayList<>();
        List<TopicInfo> three = new ArrayList<>();
        // Takes the first three backend topics, cut down to the id and name that the hot cells
        // show.
        for (Topics.Topic topic : driver.backend.topics.all().subList(0, 3)) {
            TopicInfo info = new TopicInfo();
            info.setTopicId(topic.id);
            info.setTopicName(topic.name);
            three.add(info);
        }
        driver.backend.on(ReqHotTopicMessage.class, (call, req) -> {
            asked.add(req.getStart());
            ResHotTopicMessage res = new ResHotTopicMessage();
            // Any page but 0 is answered with an empty string, which the tab takes as no more
            // topics.
            res.setJsonData(req.getStart() == 0 ? FastJSONUtil.toJSON(three) : "");
            return res;
        });
        driver.startSignedIn(PHONE);
        View tab = openTab();
        assertEquals(Arrays.asList(0), asked);
        assertEquals("通勤穿搭 小个子显高 微胖穿搭 ", hotCells(tab));
        driver.click(R.id.update_hotTopic);
        // The third request, page 0 again, is the tab going back to the start after the empty
        // page, and no fourth request follows.
        assertEquals(Arrays.asList(0, 1, 0), asked);
        assertEquals("通勤穿搭 小个子显高 微胖穿搭 ", hotCells(tab));
    }

    /** The name, the intro and a camera photo on the create screen, then "创建喵舍". */
    private void fillAndCreate(String name) throws Exception {
        driver.type(R.id.topic_name, name);
        driver.type(R.id.topic_introduce, "周末约会穿什么，一起来晒晒你的约会搭配");
        // The picture comes from the camera as a 400x300 photo; creating a topic without one is
        // refused.
        driver.click(R.id.addPhoto);
        driver.clickInDialog(R.id.fromCameraButton);
        driver.answerCamera(400, 300);
        driver.click(R.id.public_topic);
    }

    @Test
    public void createATopicWithItsPictureFromTheTopicTab() throws Exception {
        Accounts.Account me = driver.startSignedIn(PHONE);
        openTab();
        driver.click(R.id.add_topic);
        driver.next(PublicTopicActivity.class);
        driver.type(R.id.topic_name, "周末约会");
        driver.type(R.id.topic_introduce, "约会穿什么");
        driver.click(R.id.public_topic);
        // The intro 约会穿什么 has five characters, under the 15 required.
        assertEquals("喵舍介绍不能小于15字", AppDriver.toast());
        driver.type(R.id.topic_introduce, "周末约会穿什么，一起来晒晒你的约会搭配");
        driver.click(R.id.public_topic);
        assertEquals("喵舍图片不能为空", AppDriver.toast());
        fillAndCreate("周末约会");

        Activity detail = driver.next(TopicDetailsActivity.class);
        // Five topics already exist, so the new one is id 6.
        Topics.Topic topic = driver.backend.topics.byId(6);
        assertEquals("周末约会 周末约会穿什么，一起来晒晒你的约会搭配", topic.name + " " + topic.intro);
        assertEquals(me.id, topic.creatorId);
        // The stored picture decodes as an image.
        assertNotNull(ImageIO.read(new ByteArrayInputStream(driver.backend.pictures.bytes(topic.picture))));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("周末约会\n"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("创建者  " + me.nickName));
    }

    @Test
    public void aTopicNamedLikeAnotherIsRefusedAndItsPictureDropped() throws Exception {
        driver.startSignedIn(PHONE);
        openTab();
        driver.click(R.id.add_topic);
        Activity create = driver.next(PublicTopicActivity.class);
        fillAndCreate("复古风");
        // A name already taken is refused with a toast that names it.
        assertEquals("喵舍“复古风”已经有了", AppDriver.toast());
        assertEquals(5, driver.backend.topics.all().size());
        assertTrue(driver.current() == create);
        // The picture from the refused attempt was dropped, so sending again asks for a picture.
        driver.click(R.id.public_topic);
        assertEquals("喵舍图片不能为空", AppDriver.toast());
    }

    @Test
    public void createATopicFromThePublishingTopicPicker() throws Exception {
        driver.startSignedIn(PHONE);
        driver.addPhoto(300, 400);
        driver.click(R.id.opencamera);
        GridView grid = (GridView) driver.next(ArticleSelectImageActivity.class).findViewById(R.id.gridView);
        // Cell 0 is the add tile, and cell 1 is the only photo.
        driver.click(grid.getChildAt(1).findViewById(R.id.blumimage));
        driver.click(R.id.top_right_lin);
        driver.next(ArticleInfoActivity.class);
        // No points are placed, so forward goes straight to the content screen.
        driver.click(R.id.top_right_lin);
        Activity content = driver.next(ArticleContentActitivy.class);
        driver.click(R.id.selectPublic_type);
        driver.next(PublicSearchTopicActivity.class);
        driver.click(R.id.add_topic);
        driver.next(PublicTopicActivity.class);
        fillAndCreate("周末约会");
        driver.dropFinished();

        // Creating from the picker returns to the content screen with the new topic, id 6, already
        // chosen.
        assertTrue(driver.current() == content);
        assertTrue(texts(content.getWindow().getDecorView()).contains("周末约会"));
        assertEquals(6, MNGS.dataMng(ArticleManager.class).articleConrtentData.getTopicId());
    }

    /** The article lists of the topic screen: the latest page's, then the hot page's. */
    private static List<ListView> lists(View view, List<ListView> found) {
        // The search is depth-first in child order, so the latest page's list is found before the
        // hot page's.
        if (view instanceof RefreshListView) {
            found.add((ListView) view);
        }
        // A leaf view stops the loop at once, so only ViewGroups are walked.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            lists(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** Scrolls a list down to its last row, as a user's drags do. */
    private void scrollToEnd(ListView list) {
        // Each pass scrolls half the list's height until the last row shows; the cap of 50 passes
        // stops a list that never gets there.
        for (int i = 0; i < 50 && list.getLastVisiblePosition() < list.getAdapter().getCount() - 1; i++) {
            list.scrollListBy(list.getHeight() / 2);
        }
        // settle lets the load-more request started by reaching the end answer.
        driver.settle();
    }

    @Test
    public void topicDetailsShowInfoContributorsArticlesAndFollowing() throws Exception {
        Accounts.Account ann = driver.backend.accounts.create("13800000021", "secret1");
        Accounts.Account bob = driver.backend.accounts.create("13800000022", "secret1");
        // Articles 3, 6 and 9 are bob's and the other eight are ann's, all in topic 1, from 第1篇,
        // the oldest, to 第11篇, the newest.
        for (int i = 1; i <= 11; i++) {
            driver.publishAs(i % 3 == 0 ? bob : ann, 1, "第" + i + "篇");
        }
        // Article 2 gets 5 views so the hot list has a count to find.
        driver.backend.articles.byId(2).viewCount = 5;
        Accounts.Account me = driver.startSignedIn(PHONE);
        driver.clickText(openTab(), "通勤穿搭");
        Activity detail = driver.next(TopicDetailsActivity.class);
        String shown = texts(detail.getWindow().getDecorView());
        // The topic starts with no followers and counts its 11 articles.
        assertTrue(shown, shown.contains("关注  0\n内容  11\n创建者  喵喵官方\n上班路上也要好看\n"));
        // The contributors list ann, with eight articles, before bob, with three.
        assertTrue(shown, shown.contains("喵舍达人\n" + ann.nickName + "\n" + bob.nickName + "\n"));

        List<ListView> lists = lists(detail.findViewById(R.id.viewPager), new ArrayList<ListView>());
        ListView latest = lists.get(0);
        // Reaching the end once adds one row (12 to 13), and reaching it again brings the oldest
        // article, 第1篇, to the bottom, with both counts 0.
        assertEquals(12, latest.getAdapter().getCount());
        assertTrue(texts(latest).contains("#通勤穿搭#\n第11篇\n"));
        scrollToEnd(latest);
        assertEquals(13, latest.getAdapter().getCount());
        scrollToEnd(latest);
        assertTrue(texts(latest).endsWith("#通勤穿搭#\n第1篇\n0\n0\n"));
        driver.click(R.id.pop_article);
        ListView hot = lists.get(1);
        // The hot list loads after the tab switch, hence the await; article 2 shows its 5 views.
        driver.await(() -> texts(hot).contains(bob.nickName + "\n" + ann.nickName + "\n刚刚\n#通勤穿搭#\n第2篇\n5\n"));

        // The topic header is the hot list's first child and holds the follow button.
        View header = hot.getChildAt(0);
        driver.click(header.findViewById(R.id.connced));
        // The first tap follows topic 1, and the header then counts one follower.
        assertTrue(driver.backend.topics.byId(1).followers.contains(me.id));
        assertEquals("关注:  1", ((TextView) header.findViewById(R.id.topic_connced)).getText().toString());
        // The second tap, made after a further second, unfollows.
        driver.waitFor(1000);
        driver.click(header.findViewById(R.id.connced));
        assertTrue(driver.backend.topics.byId(1).followers.isEmpty());
        assertEquals("关注:  0", ((TextView) header.findViewById(R.id.topic_connced)).getText().toString());
    }

    @Test
    public void theCameraButtonPublishesIntoTheTopic() throws Exception {
        driver.startSignedIn(PHONE);
        driver.addPhoto(300, 400);
        driver.clickText(openTab(), "小个子显高");
        driver.next(TopicDetailsActivity.class);
        // The camera on a topic's screen starts publishing with that topic, id 2, already chosen,
        // so the picker is never opened.
        driver.click(R.id.opencamera);
        GridView grid = (GridView) driver.next(ArticleSelectImageActivity.class).findViewById(R.id.gridView);
        driver.click(grid.getChildAt(1).findViewById(R.id.blumimage));
        driver.click(R.id.top_right_lin);
        driver.next(ArticleInfoActivity.class);
        driver.click(R.id.top_right_lin);
        Activity content = driver.next(ArticleContentActitivy.class);
        assertTrue(texts(content.getWindow().getDecorView()).contains("小个子显高"));
        driver.click(R.id.top_right_lin);
        driver.next(ArticleTagActivity.class);
        driver.click(R.id.top_right_lin);
        driver.await(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        driver.next(ArticleDetailesActivity.class);
        // The article lands in topic 2.
        assertEquals(2, driver.backend.articles.byId(1).topicId);
    }

    @Test
    public void sharingATopicSendsItsDataAndReportsTheShare() {
        driver.startSignedIn(PHONE);
        driver.clickText(openTab(), "微胖穿搭");
        driver.next(TopicDetailsActivity.class);
        // top_right_lin on the topic screen opens the share dialog.
        driver.click(R.id.top_right_lin);
        driver.clickInDialog(R.id.sharp_qq);
        driver.next(QqEntryActivity.class);
        assertEquals("分享成功", AppDriver.toast());
        // The share is reported to the backend and counted on topic 3.
        assertEquals(1, driver.backend.topics.byId(3).shares);
    }

    @Test
    public void editOwnTopicFromMyTopicsSendsOnlyWhatEachEditChanged() throws Exception {
        Accounts.Account me = driver.startSignedIn(PHONE);
        // The topic is made with an empty picture, and the first edit adds one.
        Topics.Topic mine = driver.backend.topics.create("周末约会", "周末约会穿什么，一起来晒晒你的约会搭配", "", me.id);
        driver.click(R.id.bottomfour);
        // The personal tab's 喵舍 row lists the account's own topics.
        driver.clickText("喵舍");
        driver.next(MyTopicActivity.class);
        driver.clickText("周末约会");
        driver.next(TopicDetailsActivity.class);
        // top_center_linear opens the edit screen for the account's own topic.
        driver.click(R.id.top_center_linear);
        Activity update = driver.next(UpdateTopicActivity.class);
        assertTrue(texts(update.getWindow().getDecorView()).contains("周末约会\n"));
        driver.type(R.id.topic_Intro, "约会也要穿得舒服，晒出你的约会搭配");
        driver.click(R.id.update_topic_image);
        driver.clickInDialog(R.id.fromCameraButton);
        driver.answerCamera(200, 200);
        driver.click(R.id.update_topic);
        driver.dropFinished();
        assertEquals("约会也要穿得舒服，晒出你的约会搭配", mine.intro);
        // Kept to check that the intro-only edit below leaves the picture unchanged.
        String picture = mine.picture;
        assertNotNull(ImageIO.read(new ByteArrayInputStream(driver.backend.pictures.bytes(picture))));

        driver.click(R.id.top_center_linear);
        driver.next(UpdateTopicActivity.class);
        driver.type(R.id.topic_Intro, "第二次只改介绍，不换图片也不会出错");
        driver.click(R.id.update_topic);
        driver.dropFinished();
        assertEquals("第二次只改介绍，不换图片也不会出错", mine.intro);
        // With no new photo, the picture stays the same.
        assertEquals(picture, mine.picture);
    }

    @Test
    public void searchTopicsByNameAndOpenOne() {
        driver.startSignedIn(PHONE);
        driver.click(openTab().findViewById(R.id.search__code));
        Activity search = driver.next(SearchUserActivity.class);
        // The search matches topic names that contain the text: 通勤穿搭 and 微胖穿搭.
        driver.type(R.id.search_content, "穿搭");
        driver.click(R.id.search_topic);
        assertTrue(texts(search.getWindow().getDecorView()).contains("通勤穿搭\n微胖穿搭\n"));
        driver.clickText("微胖穿搭");
        // 微胖穿搭 is topic 3.
        assertEquals(3, driver.next(TopicDetailsActivity.class).getIntent().getIntExtra("topicId", 0));
    }
}
