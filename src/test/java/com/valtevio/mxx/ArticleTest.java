package com.valtevio.mxx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valtevio.mxx.limitart.article.msg.ReqCommentArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqPublicArticle100Message;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.server.Accounts;
import com.valtevio.mxx.server.ArticleActions;
import com.valtevio.mxx.server.Articles;
import com.valtevio.mxx.server.Backend;
import com.valtevio.mxx.server.Topics;
import com.valtevio.mxx.view.activity.article.ArticleCommentActivity;
import com.valtevio.mxx.view.activity.article.ArticleDetailesActivity;
import com.valtevio.mxx.view.activity.article.ArticlePicActivity;
import com.valtevio.mxx.view.activity.article.ArticleShorCommentActivity;
import com.valtevio.mxx.view.activity.topic.TopicDetailsActivity;
import com.valtevio.mxx.view.activity.userinfo.SearchUserActivity;
import com.valtevio.mxx.view.myview.MypointView;
import com.valtevio.mxx.wxapi.QqEntryActivity;
import com.valtevio.mxx.wxapi.WXEntryActivity;
import com.valtevio.mxx.wxapi.WbEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The article detail screen and its actions, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /**
     * One driver per test instance; the fields below are created through its backend before any
     * screen starts.
     */
    private final AppDriver driver = new AppDriver();
    /**
     * The author of every published article and of the seeded comments; signed-in members are
     * different accounts.
     */
    private final Accounts.Account author = driver.backend.accounts.create("13900000001", "secret1");
    /**
     * Every article from publish() is filed under this topic, so the topic screen and the topic
     * line on the detail screen show its name.
     */
    private final Topics.Topic topic = driver.backend.topics.create("通勤穿搭", "上班路上的搭配", "", author.id);

    @After
    public void close() {
        driver.close();
    }

    /**
     * The author publishes two 400x300 pictures, the first with a point (优衣库, 199) at 300,120,
     * its labels on the left as publishing puts them on the right half.
     */
    private Articles.Article publish(String content, String tag) throws Exception {
        // Picture bytes keyed "0" and "1", one entry per picture, matching setPicCount(2).
        Map<String, byte[]> files = new HashMap<>();
        for (int i = 0; i < 2; i++) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // A blank 400x300 RGB image encoded as JPEG; only its size and format matter to the
            // tests.
            ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
            files.put(String.valueOf(i), jpeg.toByteArray());
        }
        ReqPublicArticle100Message req = new ReqPublicArticle100Message();
        req.setPicCount(2);
        // Only picture index 0 carries a point; isRight 0 places its labels to the left of posX
        // 300.
        req.setPicLocJson("[{\"index\":0,\"locList\":[{\"posX\":300,\"posY\":120,\"isRight\":0,\"brandName\":\"优衣库\",\"price\":199}]}]");
        req.setTagJson("[{\"tagName\":\"" + tag + "\",\"isuse\":0}]");
        req.setContent(content);
        req.setTopicId(topic.id);
        // The call carries an empty parameter map, the two files and the author, as if the author
        // had sent the request.
        driver.backend.articles.publish(new Backend.Call(new ConstraintMap(), files, author), req);
        // Returns the first entry of all(); the last test opens this result right after a second
        // publish, so that entry is taken to be the newest article.
        return driver.backend.articles.all().get(0);
    }

    /** Opens the detail of an article as the lists do. */
    private Activity openDetail(Articles.Article article) {
        // Starts from whatever screen is current, with only the articleId extra, then waits for
        // the detail screen to appear.
        driver.current().startActivity(new Intent(driver.current(), ArticleDetailesActivity.class)
                .putExtra("articleId", article.id));
        return driver.next(ArticleDetailesActivity.class);
    }

    private static String texts(Activity screen) {
        return AppDriver.texts(screen.getWindow().getDecorView());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String dialogTexts() {
        // Reads the dialog the driver reports as showing, so a dialog must be open before this is
        // called.
        return AppDriver.texts(AppDriver.dialog().getWindow().getDecorView());
    }

    /** Body data with every option at the standard index 1, and chest at index chest. */
    private void giveBody(Accounts.Account account, int chest) {
        // Keys "-1" and "-2" carry the two plain values; keys "1" to "10" carry option indexes for
        // ten body parts.
        ConstraintMap body = new ConstraintMap();
        body.putInt("-1", 165);
        body.putInt("-2", 50);
        for (int part = 1; part <= 10; part++) {
            // Part 4 takes the chest index and the other nine take 1, so two accounts given
            // different chest values differ in that part alone.
            body.putInt(String.valueOf(part), part == 4 ? chest : 1);
        }
        // Fails the test at once if the backend refuses the JSON, rather than later at the
        // comparison dialog.
        assertTrue(driver.backend.bodies.save(account.id, body.toJSON()));
    }

    /** Drags a list up until its last row shows, as a user reading to the end does. */
    private void scrollToEnd(ListView list) {
        // Stops when the last row is visible or after 20 drags, so a list that never grows cannot
        // loop forever.
        for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getAdapter().getCount() - 1; i++) {
            list.scrollListBy(list.getHeight());
            // Settling after each drag lets any page load started by the scroll finish before the
            // next position check.
            driver.settle();
        }
    }

    /** The first view of that type (and id, if given) under root. */
    private static <T extends View> T find(View root, Class<T> type, int... id) {
        // Preorder depth-first search: the root is tested before its children, and the id filter
        // applies only when one is passed.
        if (type.isInstance(root) && (id.length == 0 || root.getId() == id[0])) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, id);
            if (found != null) {
                return found;
            }
        }
        // Reached when neither root nor any descendant matches; callers that cast or dereference
        // the result expect a match to exist.
        return null;
    }

    /** Draws a point as the screen does, then taps the label it drew. */
    @SuppressWarnings("unchecked")
    private void tapLabel(MypointView point, String label) throws Exception {
        // Drawing fills the view's private singleFont map of label rectangles to label text;
        // without a draw that map holds nothing to tap.
        point.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        Field drawn = MypointView.class.getDeclaredField("singleFont");
        drawn.setAccessible(true);
        // Reads the map by reflection and taps the centre of every rectangle whose text equals
        // label; if none matches, no tap happens.
        for (Map.Entry<RectF, String> entry : ((Map<RectF, String>) drawn.get(point)).entrySet()) {
            if (entry.getValue().equals(label)) {
                driver.tap(point, entry.getKey().centerX(), entry.getKey().centerY());
            }
        }
    }

    @Test
    public void detailShowsTheArticleItsPointsAndRelativeArticles() throws Exception {
        // Two articles in the same topic, so each appears in the other's relative list.
        publish("周末的连衣裙", "夏天");
        publish("一件衬衫三种穿法", "衬衫");
        driver.startSignedIn("13800000007");
        driver.current().startActivity(new Intent(driver.current(), TopicDetailsActivity.class)
                .putExtra("topicId", topic.id));
        driver.next(TopicDetailsActivity.class);
        driver.clickText("一件衬衫三种穿法");
        Activity detail = driver.next(ArticleDetailesActivity.class);
        // The expected block runs topic line, author name, publish time, one dot per picture
        // (two), content, then tag.
        assertTrue(texts(detail).contains("通勤穿搭 >\n喵10001\n刚刚  发布\n●\n●\n一件衬衫三种穿法\n衬衫\n"));

        // Tapping the brand label opens the search screen with the label as its search text.
        tapLabel(find(detail.findViewById(R.id.viewpager), MypointView.class), "优衣库");
        assertEquals("优衣库", driver.next(SearchUserActivity.class).getIntent().getStringExtra("searthcontent"));
        driver.back();
        // The click goes to the parent of the picture's image view, which opens the picture viewer
        // at the first of two.
        driver.click((View) find(detail.findViewById(R.id.viewpager), View.class, R.id.imageView).getParent());
        assertEquals("1/2", texts(driver.next(ArticlePicActivity.class)).trim());
        driver.back();
        // The first picture holds one point view, as published.
        assertEquals(1, ((ViewGroup) find(detail.findViewById(R.id.viewpager), View.class,
                R.id.relative_articlepoint)).getChildCount());

        // Opening a relative article finishes the current detail screen, so the new detail screen
        // replaces it.
        driver.click(((ViewGroup) detail.findViewById(R.id.relative)).getChildAt(0));
        assertTrue(detail.isFinishing());
        assertTrue(texts(driver.next(ArticleDetailesActivity.class)).contains("周末的连衣裙\n夏天\n"));
        // Back from the relative article shows a fresh detail screen for the first article, then
        // back again returns to the topic screen.
        driver.back();
        assertTrue(texts(driver.next(ArticleDetailesActivity.class)).contains("一件衬衫三种穿法\n衬衫\n"));
        driver.back();
        assertTrue(driver.current() instanceof TopicDetailsActivity);
    }

    @Test
    public void likeCollectAndReport() throws Exception {
        Articles.Article article = publish("一件衬衫三种穿法", "衬衫");
        Accounts.Account me = driver.startSignedIn("13800000007");
        View detail = openDetail(article).getWindow().getDecorView();
        // Each click updates its own counter on screen, and the backend sets below must then hold
        // exactly this member.
        driver.click(R.id.likenum);
        assertEquals("1", text(detail, R.id.likenum));
        driver.click(R.id.collectionnum);
        assertEquals("1", text(detail, R.id.collectionnum));
        driver.click(R.id.article_report);
        assertTrue(dialogTexts().contains("是否举报？"));
        // Confirming the "是否举报？" dialog replaces it with a success dialog.
        driver.clickInDialog(R.id.sure);
        assertTrue(dialogTexts().contains("举报成功"));
        assertEquals(Collections.singleton(me.id), article.likers);
        assertEquals(Collections.singleton(me.id), article.collectors);
        assertEquals(Collections.singleton(me.id), article.reporters);
    }

    @Test
    public void commentWithAPictureReplyAndLikeTheComment() throws Exception {
        Articles.Article article = publish("一件衬衫三种穿法", "衬衫");
        Accounts.Account me = driver.startSignedIn("13800000007");
        View detail = openDetail(article).getWindow().getDecorView();
        driver.click(R.id.addImage);
        // Chooses the camera in the picture dialog; answerCamera then returns a 300x400 result to
        // the screen.
        driver.clickInDialog(R.id.fromCameraButton);
        driver.answerCamera(300, 400);
        // The comment box at the bottom (the reaction bar above has its own field and send button).
        View box = (View) detail.findViewById(R.id.addImage).getParent();
        ((TextView) box.findViewById(R.id.commentEditText)).setText("好看");
        // The send adds the comment with its picture, raises the comment counter to 1 and lists it
        // under the new heading.
        driver.click(box.findViewById(R.id.commentsend));
        assertEquals("1", text(detail, R.id.commtentnum));
        assertTrue(AppDriver.texts(detail).contains("喵10002\n好看\n刚刚  发布\n全部评论 (1)\n"));
        ArticleActions.Comment comment = driver.backend.articleActions.comments(article.id).get(0);
        assertEquals(1, comment.pictures.size());
        // The first picture thumbnail of the comment opens the viewer showing one of one.
        driver.click(((ViewGroup) detail.findViewById(R.id.commentImageView)).getChildAt(0));
        assertEquals("1/1", texts(driver.next(ArticlePicActivity.class)).trim());
        driver.back();

        driver.click(R.id.commentActicon);
        Activity all = driver.next(ArticleCommentActivity.class);
        // On the all-comments screen the hint addresses the author of the existing comment.
        assertEquals("回复喵10002评论", ((TextView) all.findViewById(R.id.commentEditText)).getHint().toString());
        driver.type(R.id.commentEditText, "谢谢");
        driver.click(R.id.commentsend);
        assertTrue(texts(all).contains("喵10002\n好看\n"));
        assertTrue(texts(all).contains("喵10002\n回复了喵10002谢谢\n"));
        // The member replies to their own comment, so the reply, the second comment stored, names
        // the member as replyTo.
        assertEquals(me.id, driver.backend.articleActions.comments(article.id).get(1).replyTo);
        driver.click(all.findViewById(R.id.commentLikeAction));
        assertEquals(Collections.singleton(me.id), comment.likers);
    }

    @Test
    public void reactWithAnEmojiAndLikeTheReaction() throws Exception {
        Articles.Article article = publish("一件衬衫三种穿法", "衬衫");
        Accounts.Account me = driver.startSignedIn("13800000007");
        View detail = openDetail(article).getWindow().getDecorView();
        ViewGroup bar = (ViewGroup) detail.findViewById(R.id.bottom_linear);
        // Chooses the third emoji in the bar (child index 2); the backend records it as emoj 3.
        driver.click(((ViewGroup) bar.findViewById(R.id.comment_pic_lin)).getChildAt(2).findViewById(R.id.imageView));
        ((TextView) bar.findViewById(R.id.commentEditText)).setText("好看呀");
        driver.click(bar.findViewById(R.id.commentsend));
        assertTrue(AppDriver.texts(detail).contains("表态\n查看全部表态\n好看呀\n"));
        ArticleActions.Reaction reaction = driver.backend.articleActions.reactions(article.id).get(0);
        assertEquals(3, reaction.emoj);

        driver.click(R.id.exp_toAllcomment);
        Activity all = driver.next(ArticleShorCommentActivity.class);
        assertTrue(texts(all).contains("所有表态\n好看呀\n"));
        // Clicking the reaction text on the all-reactions screen likes that reaction for the
        // member.
        driver.clickText("好看呀");
        assertEquals(Collections.singleton(me.id), reaction.likers);
    }

    @Test
    public void shareToWeChatQqAndWeiboCountsEachShare() throws Exception {
        Articles.Article article = publish("一件衬衫三种穿法", "衬衫");
        driver.startSignedIn("13800000007");
        View detail = openDetail(article).getWindow().getDecorView();
        int[] platforms = {R.id.sharp_wx, R.id.sharp_qq, R.id.sharp_wb};
        for (int i = 0; i < platforms.length; i++) {
            // Each round opens the share dialog again and picks the next of the three platform
            // buttons in turn.
            driver.click(R.id.sharpnum);
            driver.clickInDialog(platforms[i]);
            if (i == 0) {
                // The first platform's entry screen is awaited twice before the detail screen is
                // current again.
                driver.next(WXEntryActivity.class);
                driver.next(WXEntryActivity.class);
            } else if (i == 1) {
                driver.next(QqEntryActivity.class);
            } else {
                driver.next(WbEntryActivity.class);
                // The third platform returns through a new intent, shows the thanks dialog, and
                // back closes it.
                driver.newIntent();
                assertTrue(dialogTexts().contains("感谢分享"));
                driver.back();
            }
            assertEquals("分享成功", AppDriver.toast());
            // The backend count and the on-screen counter both rise by one per round: 1, 2, then
            // 3.
            assertEquals(i + 1, article.shareCount);
            assertTrue(driver.current() instanceof ArticleDetailesActivity);
            assertEquals(String.valueOf(i + 1), text(detail, R.id.sharpnum));
            // The header texts are checked again after each share, while the screen is still the
            // same detail view.
            assertTrue(AppDriver.texts(detail).contains("发布\n●\n●\n一件衬衫三种穿法\n"));
        }
    }

    @Test
    public void compareBodiesWithTheAuthor() throws Exception {
        Articles.Article article = publish("一件衬衫三种穿法", "衬衫");
        // Author chest index 3 against the member's 1; every other part is equal.
        giveBody(author, 3);
        Accounts.Account me = driver.startSignedIn("13800000007");
        giveBody(me, 1);
        View detail = openDetail(article).getWindow().getDecorView();
        driver.click(R.id.matchPoint);
        // Advances the main looper three seconds so the delayed comparison dialog can show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        driver.settle();
        // Chest two options apart of seven: 66.67, the nine others 100.
        assertTrue(dialogTexts().contains("96.67%\n皮肤:\n"));
        assertTrue(dialogTexts().contains("小腿:\n"));
        // Leaving the dialog records one comparison, shown as "(1)" and counted on the article.
        AppDriver.dialog().findViewById(R.id.go_out).performClick();
        driver.settle();
        assertEquals("(1)", text(detail, R.id.pk_count).trim());
        assertEquals(1, article.bodyCompareCount);
    }

    @Test
    public void likesAndCollectsAreHeldPerMemberAndARepeatedLikeIsRefused() throws Exception {
        Articles.Article article = publish("一件衬衫三种穿法", "衬衫");
        Accounts.Account first = driver.startSignedIn("13800000007");
        View detail = openDetail(article).getWindow().getDecorView();
        driver.click(R.id.likenum);
        // The second like by the same member is refused with a toast and leaves the counter at 1.
        driver.click(R.id.likenum);
        assertEquals("你已经赞过了", AppDriver.toast());
        assertEquals("1", text(detail, R.id.likenum));
        driver.click(R.id.collectionnum);

        // Signing in as a second member shows the first member's like and collect as counts of 1.
        Accounts.Account second = driver.startSignedIn("13800000008");
        detail = openDetail(article).getWindow().getDecorView();
        assertEquals("1", text(detail, R.id.likenum));
        assertEquals("1", text(detail, R.id.collectionnum));
        driver.click(R.id.likenum);
        assertEquals("2", text(detail, R.id.likenum));
        driver.click(R.id.collectionnum);
        assertEquals("2", text(detail, R.id.collectionnum));
        assertEquals(new HashSet<>(Arrays.asList(first.id, second.id)), article.collectors);
        // A second collect click by the same member removes the collect, while likes cannot be
        // undone: the likers set keeps both members.
        driver.click(R.id.collectionnum);
        assertEquals("1", text(detail, R.id.collectionnum));
        assertEquals(Collections.singleton(first.id), article.collectors);
        assertEquals(new HashSet<>(Arrays.asList(first.id, second.id)), article.likers);
    }

    @Test
    public void commentsShowTheNewestThreeThenPageOnTheAllCommentsScreen() throws Exception {
        Articles.Article article = publish("一件衬衫三种穿法", "衬衫");
        // Twelve comments by the author, numbered 1 to 12 in posting order.
        for (int i = 1; i <= 12; i++) {
            ReqCommentArticlesMessage req = new ReqCommentArticlesMessage();
            req.setArticleId(article.id);
            req.setContent("第" + i + "条");
            driver.backend.articleActions.comment(new Backend.Call(new ConstraintMap(), new HashMap<>(), author), req);
        }
        driver.startSignedIn("13800000007");
        Activity detail = openDetail(article);
        // The detail screen lists only the three newest, newest first: 12, 11, then 10.
        assertTrue(texts(detail).contains("第12条\n刚刚  发布\n喵10001\n第11条\n刚刚  发布\n喵10001\n第10条\n"));
        driver.clickText("全部评论 (12)");
        ListView list = (ListView) driver.next(ArticleCommentActivity.class).findViewById(R.id.listView);
        // The all-comments screen loads ten, oldest first, so row 0 holds comment 1.
        assertEquals(10, list.getAdapter().getCount());
        assertTrue(AppDriver.texts(list.getAdapter().getView(0, null, list)).contains("第1条"));
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getCount());
        // A second scroll to the end finds no more pages; the count stays 12, with comment 12 in
        // the last row.
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getCount());
        assertTrue(AppDriver.texts(list.getAdapter().getView(11, null, list)).contains("第12条"));
    }

    @Test
    public void compareWithoutBodyDataSaysWhoseIsMissing() throws Exception {
        Articles.Article article = publish("一件衬衫三种穿法", "衬衫");
        Accounts.Account me = driver.startSignedIn("13800000007");
        View detail = openDetail(article).getWindow().getDecorView();
        driver.click(R.id.matchPoint);
        // With no body data of their own, the member is told to fill it in before anything else.
        assertTrue(dialogTexts().contains("你还没有填写身型数据\n>  快速设置\n"));
        AppDriver.dialog().dismiss();
        giveBody(me, 1);
        driver.click(R.id.matchPoint);
        // Once the member has data, the missing side is the author, and no comparison is counted.
        assertTrue(dialogTexts().contains("对方未提供身型数据"));
        assertEquals("(0)", text(detail, R.id.pk_count).trim());
        assertEquals(0, article.bodyCompareCount);
    }

    @Test
    public void anArticleOpenedFromTheRelativeListStillShowsItsNewCounts() throws Exception {
        publish("周末的连衣裙", "夏天");
        // The backend gives the first article id 1, so first is the article that appears in the
        // relative list.
        Articles.Article first = driver.backend.articles.byId(1);
        driver.startSignedIn("13800000007");
        Activity detail = openDetail(publish("一件衬衫三种穿法", "衬衫"));
        driver.click(((ViewGroup) detail.findViewById(R.id.relative)).getChildAt(0));
        View relative = driver.next(ArticleDetailesActivity.class).getWindow().getDecorView();
        driver.click(R.id.sharpnum);
        driver.clickInDialog(R.id.sharp_qq);
        driver.next(QqEntryActivity.class);
        // The share from the relative screen is counted on that article, and its own counter shows
        // the new value.
        assertEquals(1, first.shareCount);
        assertEquals("1", text(relative, R.id.sharpnum));
    }
}
