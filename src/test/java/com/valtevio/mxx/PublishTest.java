/*
 * Drives article publishing through the app's screens with AppDriver, then reads back what the
 * driver's backend stored. The steps are choosing photos, placing points on pictures, picking
 * attribute values, writing the text, choosing a topic, adding tags and sending. Each helper does
 * one screen's steps and leaves the driver on the following screen, so the helpers must run in the
 * flow's order: openPublishing, a cell choice and top_right_lin, then tapPicture, chooseValue and
 * completePoint for each point, then writeAndPickTopic or pickTopicAndGoOn, addTag, and finally
 * sendAndOpenTheArticle. The tests differ in the pictures, values and mistakes they feed in, and
 * one makes the backend refuse the first send.
 */
package com.valtevio.mxx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;

import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.constant.ArticleLocAttrType;
import com.valtevio.mxx.limitart.article.data.info.ArticleLocInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticlePictureInfo;
import com.valtevio.mxx.limitart.article.msg.ReqPublicArticle100Message;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.server.Accounts;
import com.valtevio.mxx.server.Articles;
import com.valtevio.mxx.server.Backend;
import com.valtevio.mxx.view.activity.MainActivity;
import com.valtevio.mxx.view.activity.article.ArticleAttrActivity;
import com.valtevio.mxx.view.activity.article.ArticleAttrValueActivity;
import com.valtevio.mxx.view.activity.article.ArticleContentActitivy;
import com.valtevio.mxx.view.activity.article.ArticleDetailesActivity;
import com.valtevio.mxx.view.activity.article.ArticleInfoActivity;
import com.valtevio.mxx.view.activity.article.ArticleSelectImageActivity;
import com.valtevio.mxx.view.activity.article.ArticleTagActivity;
import com.valtevio.mxx.view.activity.topic.PublicSearchTopicActivity;
import com.valtevio.mxx.view.activity.topic.TopicDetailsActivity;
import com.valtevio.mxx.view.activity.userinfo.MyArticleActivity;
import com.valtevio.mxx.view.album.AlbumAllActivity;
import com.valtevio.mxx.view.album.AlbumDetailesActivity;
import com.valtevio.mxx.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing an article, from the main screen's camera button against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own driver, and close
     * releases it.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * Runs after every test, failing ones included, so a failed assertion does not leave the
     * driver open.
     */
    @After
    public void close() {
        driver.close();
    }

    /**
     * Signs in with a followed topic and three photos on the device (300x400, 640x480, 500x500;
     * the album lists the newest first), then opens publishing with the main screen's camera.
     */
    private GridView openPublishing() throws Exception {
        Accounts.Account me = driver.startSignedIn("13800000006");
        // The account follows the topic it creates, so the picker in pickTopicAndGoOn has 通勤穿搭 to
        // offer.
        driver.backend.topics.create("通勤穿搭", "上班路上的搭配", "", me.id).followers.add(me.id);
        // Grid position 0 is the add tile, so these photos sit at positions 1 to 3, newest first:
        // 1 is 500x500, 2 is 640x480 and 3 is 300x400.
        driver.addPhoto(300, 400);
        driver.addPhoto(640, 480);
        driver.addPhoto(500, 500);
        driver.click(R.id.opencamera);
        return (GridView) driver.next(ArticleSelectImageActivity.class).findViewById(R.id.gridView);
    }

    private void tapCell(GridView grid, int position) {
        // getChildAt counts visible children, so the position matches the adapter position only
        // while the grid is scrolled to its top, as it is right after opening.
        driver.click(grid.getChildAt(position).findViewById(R.id.blumimage));
    }

    /** On the points screen: shows picture index by its thumbnail, then taps it at x, y. */
    private void tapPicture(int index, float x, float y) {
        // Each picture's page view has the picture's index as its id, which is why
        // findViewById(index) here and info.findViewById(0) in the tests find it.
        driver.click(((ViewGroup) driver.current().findViewById(R.id.allimage)).getChildAt(index));
        // The tap is given in view pixels, and the stored point is scaled to the picture's own
        // pixels; the posX and posY asserts in the tests work this through.
        driver.tap(driver.current().findViewById(index), x, y);
        // A tap that places a point opens the attribute screen, where chooseValue and
        // completePoint carry on.
        driver.next(ArticleAttrActivity.class);
    }

    private void chooseValue(int field, String keyword, String row) {
        // row is the exact text of the result row to tap: "点击创建： X" makes a value named X, and
        // "选择:  X" picks one the backend already has.
        driver.click(field);
        driver.next(ArticleAttrValueActivity.class);
        driver.type(R.id.search_content, keyword);
        driver.clickText(row);
        driver.dropFinished();
    }

    private void completePoint(String price) {
        // An empty price is accepted and stored as 0, but a point completed with no attribute
        // value chosen is not kept at all.
        driver.type(R.id.price, price);
        driver.click(R.id.complete);
        driver.dropFinished();
    }

    /** From the points screen: the text, the followed topic from the picker, on to the tags. */
    private Activity writeAndPickTopic(String text) {
        // top_right_lin is the forward button in the title bar of each publishing screen; here it
        // leaves the points screen.
        driver.click(R.id.top_right_lin);
        driver.next(ArticleContentActitivy.class);
        // The text may be empty; two tests send "" and still publish.
        driver.type(R.id.articleContent, text);
        return pickTopicAndGoOn();
    }

    private Activity pickTopicAndGoOn() {
        // Without a chosen topic, forward on the content screen is refused with a toast, which one
        // test checks before calling this.
        driver.click(R.id.selectPublic_type);
        driver.next(PublicSearchTopicActivity.class);
        driver.clickText("通勤穿搭");
        driver.dropFinished();
        driver.click(R.id.top_right_lin);
        return driver.next(ArticleTagActivity.class);
    }

    private void addTag(String tag) {
        // Blank and repeated tags are dropped, and a brand chosen on a point is already listed
        // ahead of the typed tags.
        driver.type(R.id.tagValue, tag);
        driver.click(R.id.addTag);
    }

    private Activity sendAndOpenTheArticle() {
        driver.click(R.id.top_right_lin);
        // Publishing answers asynchronously, so the test waits until some screen has been started;
        // peek leaves it queued for next to take.
        driver.await(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        return driver.next(ArticleDetailesActivity.class);
    }

    /** The back arrow of the title bar. */
    private void leave() {
        driver.click(R.id.left);
        driver.dropFinished();
    }

    private static String texts(Activity screen) {
        // AppDriver.texts ends each text with a newline, which the multi-line contains and
        // endsWith checks rely on.
        return AppDriver.texts(screen.getWindow().getDecorView());
    }

    @Test
    public void publishFromTheMainScreen() throws Exception {
        GridView grid = openPublishing();
        // Kept so the test can check, after sending, that the select screen finished along with
        // the other publishing screens.
        Activity select = driver.current();
        // The brand is made before the search, so typing 优衣 offers it as an existing value.
        driver.backend.articles.value(ArticleLocAttrType.BRAND, "优衣库");
        // Cell 0 is the add tile, which asks whether to use the album or the camera.
        tapCell(grid, 0);
        driver.clickInDialog(R.id.fromAlbumButton);
        driver.next(AlbumAllActivity.class);
        // The album list labels each folder with its photo count, three here.
        driver.clickText("Camera    (3)");
        GridView album = (GridView) driver.next(AlbumDetailesActivity.class).findViewById(R.id.gridView);
        // Album cells 0 and 2 are the 500x500 and 300x400 photos, because the album lists the
        // newest first.
        tapCell(album, 0);
        tapCell(album, 2);
        driver.click(R.id.top_right_lin);
        driver.dropFinished();
        tapCell(grid, 0);
        driver.clickInDialog(R.id.fromCameraButton);
        // The camera answers with an 800x600 photo.
        driver.answerCamera(800, 600);
        // The grid: the add tile, the camera photo, then the album's 500x500, 640x480, 300x400.
        tapCell(grid, 4);
        // Two pictures reach the points screen: the 500x500 first and the camera's 800-wide photo
        // second, as the asserts on article.pictures show.
        driver.click(R.id.top_right_lin);

        Activity info = driver.next(ArticleInfoActivity.class);
        // (1/2) means the first of the two pictures is showing.
        assertTrue(texts(info).contains("添加照片(1/2)"));
        tapPicture(0, 100, 120);
        chooseValue(R.id.pop, "蕾丝", "点击创建： 蕾丝");
        chooseValue(R.id.brand, "优衣", "选择:  优衣库");
        completePoint("199");
        // A completed point adds a view tagged mypointView0 on the page of picture 0.
        assertNotNull(info.findViewById(0).findViewWithTag("mypointView0"));

        Activity content = driver.current();
        Activity tags = writeAndPickTopic("今天穿了优衣库的蕾丝裙");
        // The brand chosen on the point already shows on the tags screen.
        assertTrue(texts(tags).contains("优衣库"));
        addTag("夏天");
        Activity detail = sendAndOpenTheArticle();

        assertTrue(texts(detail).contains("通勤穿搭 >\n喵10001\n"));
        assertTrue(texts(detail).contains("今天穿了优衣库的蕾丝裙\n优衣库\n夏天\n"));
        // After the detail screen opens, the next started screen is WXEntryActivity with shareTo
        // 2.
        Intent share = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(2, share.getIntExtra("shareTo", 0));
        // The topic kept in ArticleManager returns to -1 after a publish, so the next publish
        // starts with no topic chosen.
        assertEquals(-1, MNGS.dataMng(ArticleManager.class).articleConrtentData.getTopicId());
        for (Activity publishing : Arrays.asList(select, info, content, tags)) {
            assertTrue(publishing.isFinishing());
        }
        Articles.Article article = driver.backend.articles.byId(1);
        assertEquals(Arrays.asList("优衣库", "夏天"), article.tags);
        assertEquals(2, article.pictures.size());
        ArticleLocInfo point = article.pictures.get(0).getLocList().get(0);
        // The tap at 100, 120 on the 500x500 picture, shown at 320x320, scales by 500/320 = 1.5625
        // to 156.25 and 187.5 and is cut to 156, 187.
        assertEquals(Arrays.asList(156, 187, 199), Arrays.asList(point.getPosX(), point.getPosY(), point.getPrice()));
        assertEquals("蕾丝 优衣库", point.getPopName() + " " + point.getBrandName());
        assertEquals(800, article.pictures.get(1).getWidth());

        // The topic line of the detail screen opens that topic, whose list already holds the new
        // article.
        driver.clickText("通勤穿搭 >");
        assertTrue(texts(driver.next(TopicDetailsActivity.class)).contains("今天穿了优衣库的蕾丝裙"));
        // The first back leaves the topic and the second leaves the article detail, which lands on
        // the main screen.
        leave();
        leave();
        assertTrue(driver.current() instanceof MainActivity);
        // The own-articles screen is started by an intent here, not through the personal tab.
        driver.current().startActivity(new Intent(driver.current(), MyArticleActivity.class));
        assertTrue(texts(driver.next(MyArticleActivity.class)).contains("今天穿了优衣库的蕾丝裙"));
    }

    @Test
    public void eachPictureKeepsItsUploadItsPointsAndItsValues() throws Exception {
        GridView grid = openPublishing();
        // Cells 1 and 3 are the 500x500 and the 300x400 photos, and they are sent in that order.
        tapCell(grid, 1);
        tapCell(grid, 3);
        driver.click(R.id.top_right_lin);
        driver.next(ArticleInfoActivity.class);
        // Pages are 320 wide: the 500x500 picture shows at 320x320, the 300x400 one at 320x426.
        tapPicture(0, 160, 80);
        chooseValue(R.id.color, "红", "点击创建： 红");
        // No single is chosen and the price is empty, so this point keeps a null single name and
        // price 0.
        completePoint("");
        tapPicture(1, 40, 200);
        chooseValue(R.id.single, "衬衫", "点击创建： 衬衫");
        chooseValue(R.id.color, "红", "点击创建： 红");
        completePoint("88");
        writeAndPickTopic("");
        sendAndOpenTheArticle();

        List<ArticlePictureInfo> pictures = driver.backend.articles.byId(1).pictures;
        int[][] sizes = {{500, 500}, {300, 400}};
        for (int i = 0; i < 2; i++) {
            ArticlePictureInfo picture = pictures.get(i);
            assertEquals(sizes[i][0] + "x" + sizes[i][1], picture.getWidth() + "x" + picture.getHeight());
            // The upload is decoded as an image, which checks that the stored bytes are the
            // picture at its own width.
            byte[] stored = driver.backend.pictures.bytes(picture.getImageUrl());
            assertEquals(sizes[i][0], ImageIO.read(new ByteArrayInputStream(stored)).getWidth());
            assertEquals(1, picture.getLocList().size());
        }
        ArticleLocInfo first = pictures.get(0).getLocList().get(0);
        ArticleLocInfo second = pictures.get(1).getLocList().get(0);
        assertEquals("250,125 null 红 0", first.getPosX() + "," + first.getPosY() + " " + first.getSingleName()
                + " " + first.getColorName() + " " + first.getPrice());
        assertEquals("37,187 衬衫 红 88", second.getPosX() + "," + second.getPosY() + " " + second.getSingleName()
                + " " + second.getColorName() + " " + second.getPrice());
        // Made by name once: the second 红 found the first (else it would have taken id 3).
        assertEquals(1, driver.backend.articles.value(ArticleLocAttrType.COLOR, "红").getLocAttrId());
        // 衬衫 was made after the first 红, hence id 2.
        assertEquals(2, driver.backend.articles.value(ArticleLocAttrType.SINGLE, "衬衫").getLocAttrId());
    }

    @Test
    public void mistakesAreRefusedWhereTheCodeChecksThem() throws Exception {
        GridView grid = openPublishing();
        // Forward with no picture chosen is refused, and the select screen stays.
        driver.click(R.id.top_right_lin);
        assertEquals("请选择至少一张图片", AppDriver.toast());
        assertTrue(driver.current() instanceof ArticleSelectImageActivity);
        tapCell(grid, 1);
        driver.click(R.id.top_right_lin);
        Activity info = driver.next(ArticleInfoActivity.class);
        tapPicture(0, 50, 50);
        // With no value chosen, completing keeps no point, so no view is tagged and the sent
        // picture has no points.
        completePoint("");
        assertNull(info.findViewById(0).findViewWithTag("mypointView0"));

        driver.click(R.id.top_right_lin);
        driver.next(ArticleContentActitivy.class);
        // With no topic chosen yet, forward is refused with a toast and the content screen stays.
        driver.click(R.id.top_right_lin);
        assertEquals("请选择喵舍", AppDriver.toast());
        assertTrue(driver.current() instanceof ArticleContentActitivy);
        Activity tags = pickTopicAndGoOn();
        // The blank tag and the second 夏天 are dropped, leaving one tag view.
        addTag("  ");
        addTag("夏天");
        addTag("夏天");
        assertEquals(1, ((ViewGroup) tags.findViewById(R.id.tag_linear)).getChildCount());
        sendAndOpenTheArticle();
        Articles.Article article = driver.backend.articles.byId(1);
        assertTrue(article.pictures.get(0).getLocList().isEmpty());
        assertEquals(Arrays.asList("夏天"), article.tags);
    }

    @Test
    public void aRefusedPublishClosesTheLoadingDialogAndTheRetrySendsEachPointAndTagOnce() throws Exception {
        GridView grid = openPublishing();
        tapCell(grid, 1);
        driver.click(R.id.top_right_lin);
        driver.next(ArticleInfoActivity.class);
        tapPicture(0, 100, 100);
        chooseValue(R.id.pop, "蕾丝", "点击创建： 蕾丝");
        completePoint("");
        writeAndPickTopic("");
        addTag("夏天");
        // Every logged-in publish request is refused with this message until the handler is
        // replaced below.
        driver.backend.onLoggedIn(ReqPublicArticle100Message.class, (call, req) -> Backend.refuse("服务器忙，请稍后再试"));
        driver.click(R.id.top_right_lin);
        // Taken right after the send, this is the loading dialog that the refusal must close.
        Dialog loading = AppDriver.dialog();
        driver.await(() -> "服务器忙，请稍后再试".equals(AppDriver.toast()));
        assertFalse(loading.isShowing());
        // The refusal leaves the user on the tags screen, ready to retry.
        assertTrue(driver.current() instanceof ArticleTagActivity);

        // The normal publish handler is back in place, and the retry is sent from the same tags
        // screen.
        driver.backend.onLoggedIn(ReqPublicArticle100Message.class, driver.backend.articles::publish);
        sendAndOpenTheArticle();
        Articles.Article article = driver.backend.articles.byId(1);
        // Still one point and one tag: the failed send left nothing doubled for the retry.
        assertEquals(1, article.pictures.get(0).getLocList().size());
        assertEquals(Arrays.asList("夏天"), article.tags);
    }
}
