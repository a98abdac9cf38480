/*
 * Exercises the main screen, the find tab, search and the rank screen against data seeded into
 * `driver.backend`. Helpers build accounts with optional body data, and articles carrying one 8×8
 * picture and one labelled point. Screens are then read back as text or as counts of their lists.
 * `opened` checks which screen a tap started and with which extras, then returns, so one test can
 * follow many taps from the same screen.
 */
package com.valtevio.mxx;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtevio.mxx.limitart.advertisement.constant.AdvertisementUrlType;
import com.valtevio.mxx.limitart.article.data.info.ArticleLocInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticlePictureInfo;
import com.valtevio.mxx.server.Accounts;
import com.valtevio.mxx.server.Articles;
import com.valtevio.mxx.server.Topics;
import com.valtevio.mxx.view.activity.article.ArticleDetailesActivity;
import com.valtevio.mxx.view.activity.article.ArticleSearchTotalActivity;
import com.valtevio.mxx.view.activity.topic.TopicDetailsActivity;
import com.valtevio.mxx.view.activity.useraction.LogActivity;
import com.valtevio.mxx.view.activity.userinfo.OtherUserInfoActivity;
import com.valtevio.mxx.view.activity.userinfo.SearchUserActivity;
import com.valtevio.mxx.view.activity.userinfo.SismilarUserActivity;
import com.valtevio.mxx.view.activity.web.WebActivity;
import com.valtevio.mxx.view.fragment.mainfragment.FragmentManagers;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, the find tab, search and the ranks, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    /**
     * Each test gets its own driver, closed after it by `close`.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void close() {
        driver.close();
    }

    private String text(int id) {
        return ((TextView) driver.current().findViewById(id)).getText().toString();
    }

    private int colour(int id) {
        return ((TextView) driver.current().findViewById(id)).getCurrentTextColor();
    }

    private String screen() {
        return AppDriver.texts(driver.current().getWindow().getDecorView());
    }

    /**
     * Encodes a blank 8×8 RGB image as JPEG, used both for article pictures and for ad images.
     */
    private static byte[] jpeg() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /** An account with a nickname and body data: height, weight, and one option for every part. */
    private Accounts.Account member(String nickName, int height, int weight, int option) {
        // The phone number comes from the account count, so the first account gets 13910000000 and
        // each later one the next number.
        int n = driver.backend.accounts.all().size();
        Accounts.Account account = driver.backend.accounts.create("139" + (10000000 + n), "secret1");
        account.nickName = nickName;
        // A height of 0 stores no body at all. `member("双胞胎", 160, 50, 1)` stores
        // {"-1":160,"-2":50,"1":1,…,"10":1}.
        if (height > 0) {
            StringBuilder body = new StringBuilder("{\"-1\":" + height + ",\"-2\":" + weight);
            for (int part = 1; part <= 10; part++) {
                body.append(",\"").append(part).append("\":").append(option);
            }
            driver.backend.bodies.save(account.id, body.append('}').toString());
        }
        return account;
    }

    /** An article with one picture whose point has values pop, single, colour, brand. */
    private Articles.Article article(Accounts.Account author, Topics.Topic topic, String text, String tags,
            String... values) throws IOException {
        // `values` needs four entries in the order pop, single, colour, brand; empty strings leave
        // a field blank for the ranks.
        ArticleLocInfo point = new ArticleLocInfo();
        point.setPopName(values[0]);
        point.setSingleName(values[1]);
        point.setColorName(values[2]);
        point.setBrandName(values[3]);
        ArticlePictureInfo picture = new ArticlePictureInfo();
        picture.setImageUrl(driver.backend.pictures.store(jpeg()));
        // The stated size matches the 8×8 image from `jpeg()`.
        picture.setWidth(8);
        picture.setHeight(8);
        picture.getLocList().add(point);
        // Tags are split on commas, so "显瘦,通勤" gives two tags.
        return driver.backend.articles.add(author.id, topic.id, text, Collections.singletonList(picture),
                Arrays.asList(tags.split(",")));
    }

    /** The screen the app opened, and its intent; then back. */
    private Intent opened(Class<? extends Activity> screen) {
        // Going back right away returns to the screen that made the tap, so the next tap in the
        // test starts from there.
        Intent intent = driver.next(screen).getIntent();
        driver.back();
        return intent;
    }

    /** Drops the screens started and not shown (the system's permission dialogs); none is a login. */
    private static void noLoginPending() {
        // Drains every activity start queued so far, so a login screen started in the background
        // is caught even though it was never shown.
        for (Intent intent; (intent = shadowOf(AppDriver.app()).getNextStartedActivity()) != null; ) {
            assertNotEquals(new ComponentName(AppDriver.app(), LogActivity.class), intent.getComponent());
        }
    }

    @Test
    public void mainScreen() {
        Topics.Topic topic = driver.backend.topics.create("早春穿搭", "换季了", "", 0);
        // Naming a topic as the current activity topic is what makes the main screen's banner
        // appear.
        driver.backend.ads.activityTopicId = topic.id;
        driver.startSignedIn("13800000009");
        Activity main = driver.current();
        View banner = main.findViewById(R.id.activityLinear);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("去【早春穿搭】发个帖试试呢？", text(R.id.topic_name));
        driver.click(R.id.close_activity);
        assertEquals(View.GONE, banner.getVisibility());
        ViewPager pages = (ViewPager) main.findViewById(R.id.mainViewPager);
        // The selected tab's label takes `appfs` and the others `gay_40`; the colour checks below
        // compare against these two.
        int on = main.getResources().getColor(R.color.appfs);
        int off = main.getResources().getColor(R.color.gay_40);
        driver.click(R.id.bottomtwo);
        assertEquals(1, pages.getCurrentItem());
        assertEquals(on, colour(R.id.cd_text));
        assertEquals(off, colour(R.id.find_text));
        // The session ends on the server: the "me" tab's requests send to the login screen.
        driver.backend.accounts.forgetTokens();
        driver.click(R.id.bottomfour);
        // Its three refused requests each open a login screen: back through them.
        for (int i = 0; i < 3; i++) {
            driver.next(LogActivity.class);
        }
        for (int i = 0; i < 3; i++) {
            driver.back();
        }
        assertSame(main, driver.current());
        // Back as a guest, the "me" tab gives way to the find tab; dynamics asks to log in.
        assertEquals(0, pages.getCurrentItem());
        assertEquals(on, colour(R.id.find_text));
        assertEquals(off, colour(R.id.my_text));
        noLoginPending();
        // The dynamics tab asks a guest to log in; after going back, its page stays selected.
        driver.click(R.id.bottomthree);
        driver.next(LogActivity.class);
        driver.back();
        assertEquals(2, pages.getCurrentItem());
        assertEquals(on, colour(R.id.dynamic_text));
        // The "me" tab does the same, but backing out of its login returns to the find page.
        driver.click(R.id.bottomfour);
        driver.next(LogActivity.class);
        driver.back();
        assertEquals(0, pages.getCurrentItem());
        noLoginPending();
    }

    @Test
    public void noActivityTopic() {
        driver.startSignedIn("13800000009");
        assertEquals(View.GONE, driver.current().findViewById(R.id.activityLinear).getVisibility());
    }

    @Test
    public void findTab() throws IOException {
        // The two accounts named first share all ten options, and only `tall` has a different
        // height and weight. `不一样` matches `twin` in size but in no option, and `没身型` has no body.
        Accounts.Account twin = member("双胞胎", 160, 50, 1);
        Accounts.Account tall = member("高个子", 170, 60, 1);
        member("不一样", 160, 50, 0);
        member("没身型", 0, 0, 0);
        Topics.Topic work = driver.backend.topics.create("上班穿搭", "上班", "", twin.id);
        driver.backend.topics.create("森系", "自然", "", twin.id);
        // Eleven articles alternate between the two authors, and only the first three carry 显瘦.
        // With the ad article, `work` holds the twelve shown as 内容12条.
        for (int i = 0; i < 11; i++) {
            article(i % 2 == 0 ? twin : tall, work, "第" + i + "篇", i < 3 ? "显瘦,通勤" : "通勤", "", "", "", "");
        }
        Articles.Article last = article(tall, work, "广告的那篇", "百搭", "", "", "", "");
        // This ad points at an article, so the third banner page opens `ArticleDetailesActivity`
        // with `last.id`.
        driver.backend.ads.add(0, AdvertisementUrlType.ARTICLE, String.valueOf(last.id), jpeg());
        Accounts.Account me = driver.startSignedIn("13800000010");
        View find = FragmentManagers.getInstance().getFragment(0).getView();
        String shown = AppDriver.texts(find);
        assertTrue(shown, shown.contains("推荐喵舍\n上班穿搭\n内容12条\n"));
        assertTrue(shown, shown.contains("森系\n内容0条\n推荐标签\n通勤\n显瘦\n百搭\n"));
        assertTrue(shown, shown.contains("未填写身型,无法为你匹配相似的人"));
        AdapterView<?> grid = (AdapterView<?>) find.findViewById(R.id.gridView);
        // The grid first shows 10 of the 12 articles; loading more below brings it to 12.
        assertEquals(10, grid.getCount());
        // The banner: the two seeded ads, then the article's; a tap opens the page's link.
        ViewPager banner = (ViewPager) find.findViewById(R.id.adv_pager);
        assertEquals(3, banner.getAdapter().getCount());
        driver.tap(banner, 10, 10);
        assertEquals(driver.backend.pictures.url(driver.backend.ads.all().get(0).picture),
                opened(WebActivity.class).getStringExtra("url"));
        // A drag of 80% of the pager's width to the left moves to the next banner page.
        driver.drag(banner, -banner.getWidth() * 0.8f, 0);
        driver.tap(banner, 10, 10);
        assertEquals(1, opened(TopicDetailsActivity.class).getIntExtra("topicId", 0));
        driver.drag(banner, -banner.getWidth() * 0.8f, 0);
        assertEquals(2, banner.getCurrentItem());
        driver.tap(banner, 10, 10);
        assertEquals(last.id, opened(ArticleDetailesActivity.class).getIntExtra("articleId", 0));
        driver.clickText(find, "显瘦");
        assertEquals("显瘦", opened(SearchUserActivity.class).getStringExtra("searthcontent"));
        // Load more at the bottom of the grid, then a refresh starts over.
        PullToRefreshLayout pull = (PullToRefreshLayout) find.findViewById(R.id.pullToRefreshLayout);
        ScrollView scroll = (ScrollView) find.findViewById(R.id.scrollView);
        // The pull layout loads more only once the scroll view is at its bottom, and refreshes
        // only once it is back at the top.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        driver.drag(pull, 0, -600);
        assertEquals(12, grid.getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scroll.scrollTo(0, 0);
        driver.drag(pull, 0, 600);
        assertEquals(10, grid.getCount());
        // With body data, the people most alike come first.
        driver.backend.bodies.save(me.id, driver.backend.bodies.body(twin.id).toJSON());
        // Going to another tab and back reloads the find tab with the new body data.
        driver.click(R.id.bottomtwo);
        driver.click(R.id.bottomone);
        shown = AppDriver.texts(find);
        // Similarity orders the list: an exact copy gives 100.00%, the one differing only in size
        // 98.12%, and the one with no option in common 16.67%.
        assertTrue(shown, shown.contains("双胞胎\n相似值:100.00%\n高个子\n相似值:98.12%\n不一样\n相似值:16.67%\n"));
        driver.click(((ViewGroup) find.findViewById(R.id.hotTopic)).getChildAt(3));
        driver.next(SismilarUserActivity.class);
    }

    /** The list of a search tab (0 articles, 1 users, 2 topics). */
    private AdapterView<?> results(int tab) {
        // Fragments are taken by index in the manager's list, so the tabs keep the order articles,
        // users, topics.
        Fragment fragment = ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments().get(tab);
        // Each tab's list is the first child of its `adapter_linear`.
        return (AdapterView<?>) ((ViewGroup) fragment.getView().findViewById(R.id.adapter_linear)).getChildAt(0);
    }

    private void search(String keyword) {
        driver.type(R.id.search_content, keyword);
        ((TextView) driver.current().findViewById(R.id.search_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs pending work until the screen is quiet, so the results are in before the next step.
        driver.settle();
    }

    @Test
    public void search() throws IOException {
        Accounts.Account author = member("作者", 0, 0, 0);
        Topics.Topic daily = driver.backend.topics.create("日常", "每天", "", author.id);
        Articles.Article newest = null;
        Accounts.Account first = member("碎花0", 0, 0, 0);
        // Accounts 碎花0 to 碎花10 and topics 碎花控0 to 碎花控10 are made, with eleven articles in `daily`.
        // By `i % 4`, an article matches 碎花 through its text (0), tag (1), pop (2) or brand 碎花坊
        // (3), so all eleven match and 纯色 does not.
        for (int i = 0; i < 11; i++) {
            if (i > 0) {
                member("碎花" + i, 0, 0, 0);
            }
            driver.backend.topics.create("碎花控" + i, "爱碎花", "", author.id);
            String[] values = {i % 4 == 2 ? "碎花" : "", "", "", i % 4 == 3 ? "碎花坊" : ""};
            newest = article(author, daily, i % 4 == 0 ? "一条碎花裙" : "今天", i % 4 == 1 ? "碎花" : "日常", values);
        }
        article(author, daily, "纯色", "日常", "", "", "", "");
        driver.startSignedIn("13800000011");
        driver.click(R.id.search__code);
        driver.next(SearchUserActivity.class);
        search("碎花");
        AdapterView<?> articles = results(0);
        // A page holds ten results, and dragging the list up loads the eleventh.
        assertEquals(10, articles.getCount());
        driver.drag(articles, 0, -300);
        assertEquals(11, articles.getCount());
        driver.click(articles.getChildAt(0).findViewById(R.id.blumimage));
        // The first article row is the one added last (i = 10), so newer articles come first.
        assertEquals(newest.id, opened(ArticleDetailesActivity.class).getIntExtra("articleId", 0));
        driver.click(R.id.search_user);
        AdapterView<?> users = results(1);
        assertEquals(10, users.getCount());
        // Users come oldest first, and one without a signature shows the default line.
        assertTrue(AppDriver.texts(users), AppDriver.texts(users).startsWith("碎花0\n这个人很懒，什么都没有留下\n碎花1\n"));
        driver.click(users.getChildAt(0));
        assertEquals(first.id, opened(OtherUserInfoActivity.class).getLongExtra("accountId", 0));
        driver.drag(users, 0, -300);
        assertEquals(11, users.getCount());
        driver.click(R.id.search_topic);
        AdapterView<?> topics = results(2);
        assertEquals(10, topics.getCount());
        driver.drag(topics, 0, -300);
        assertEquals(11, topics.getCount());
        View row = topics.getChildAt(0);
        String name = AppDriver.texts(row).trim();
        driver.click(row);
        int topicId = opened(TopicDetailsActivity.class).getIntExtra("topicId", 0);
        assertEquals(name, driver.backend.topics.byId(topicId).name);
        // A new keyword starts the tab over, though it had loaded more.
        search("碎花控1");
        // Topic search matches part of the name, so 碎花控1 finds 碎花控1 and 碎花控10, and the list is
        // reloaded from the start with only these two.
        assertEquals("碎花控1\n碎花控10\n", AppDriver.texts(topics));
        // A tab tapped after a new keyword searches it afresh, though it had loaded more.
        search("碎花坊");
        driver.click(R.id.search_article);
        // Only i = 3 and i = 7 have the brand 碎花坊, so two articles.
        assertEquals(2, articles.getCount());
        // A keyword with no hits empties the tab.
        search("格子");
        assertEquals(0, articles.getCount());
    }

    @Test
    public void ranks() throws IOException {
        Accounts.Account author = member("作者", 0, 0, 0);
        Topics.Topic daily = driver.backend.topics.create("日常", "每天", "", author.id);
        // The tags are ranked by how many articles carry them: 通勤 three, 显瘦 two, 百搭 one. Blank
        // values are left out of the ranks, so the brand rank holds only 优衣库.
        article(author, daily, "一", "通勤,显瘦", "碎花", "连衣裙", "红色", "优衣库");
        article(author, daily, "二", "通勤,显瘦", "碎花", "连衣裙", "红色", "");
        article(author, daily, "三", "通勤", "碎花", "连衣裙", "蓝色", "");
        article(author, daily, "四", "百搭", "条纹", "衬衫", "", "");
        driver.startSignedIn("13800000012");
        driver.click(R.id.findtop_right);
        Activity ranks = driver.next(ArticleSearchTotalActivity.class);
        assertEquals("通勤\n显瘦\n百搭\n", AppDriver.texts(ranks.findViewById(R.id.gridView)));
        // The pop rank; its first chip is searched at once.
        View chips = ranks.findViewById(R.id.styles);
        AdapterView<?> found = (AdapterView<?>) ranks.findViewById(R.id.myGridView);
        assertEquals("碎花\n条纹\n", AppDriver.texts(chips));
        // The first pop chip, 碎花, is searched at once and finds the three articles carrying it.
        assertEquals(3, found.getCount());
        driver.clickText(chips, "条纹");
        assertEquals(1, found.getCount());
        driver.clickText("颜  色");
        assertEquals("红色\n蓝色\n", AppDriver.texts(chips));
        // Switching to colour searches its first chip, 红色, found on two articles.
        assertEquals(2, found.getCount());
        driver.clickText("品  牌");
        assertEquals("优衣库\n", AppDriver.texts(chips));
        driver.clickText("单  品");
        assertEquals("连衣裙\n衬衫\n", AppDriver.texts(chips));
        driver.clickText(ranks.findViewById(R.id.gridView), "显瘦");
        driver.next(SearchUserActivity.class);
        // Only 一 and 二 carry the 显瘦 tag, so its article search finds two.
        assertEquals(2, results(0).getCount());
    }
}
