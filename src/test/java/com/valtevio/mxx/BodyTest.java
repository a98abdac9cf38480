/*
 * Drives the app through its body-shape flows and the first-login recommendations, then checks
 * both the screens and what `driver.backend` stored. The questionnaire and result screens are read
 * through the `answer` and `result` helpers. The measurement dialogs are filled through `measure`.
 * New-user runs start from `firstLogin`, which creates the account, launches the app and logs in.
 * Each test builds its own `AppDriver`, and `close` shuts it after every test, so no screen or
 * backend state carries from one test to the next.
 */
package com.valtevio.mxx;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.valtevio.mxx.server.Accounts;
import com.valtevio.mxx.view.activity.MainActivity;
import com.valtevio.mxx.view.activity.useraction.BodyActivity;
import com.valtevio.mxx.view.activity.useraction.BodyResultActivity;
import com.valtevio.mxx.view.activity.useraction.LogActivity;
import com.valtevio.mxx.view.activity.useraction.RecommedTopicActivity;
import com.valtevio.mxx.view.activity.useraction.RecommedUserActivity;
import com.valtevio.mxx.view.activity.useraction.WhActitivy;
import com.valtevio.mxx.view.activity.userinfo.BodyTestActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The body jobs and the first-login recommendations, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BodyTest {
    private static final String PHONE = "13800000002";
    private final AppDriver driver = new AppDriver();

    /**
     * Runs after every test, passed or failed, so the next test starts with a fresh app and
     * backend.
     */
    @After
    public void close() {
        driver.close();
    }

    /** The personal tab's 身型 row. */
    private void openBody() {
        driver.click(R.id.bottomfour);
        driver.clickText("身型");
    }

    /** Picks an option on each page of the questionnaire, then 完成 on the last. */
    private void answer(Activity body, int... options) {
        // Only the `ViewPager` itself is looked up by id; each page's column is then reached
        // through a tagged view inside it, because every page repeats the same ids.
        View pager = body.findViewById(R.id.body_center_viewPager);
        for (int page = 0; page < options.length; page++) {
            // The tag carries the page index, so page 0 is found through `correctView0` and page 9
            // through `correctView9`.
            View column = (View) pager.findViewWithTag("correctView" + page).getParent();
            ViewGroup chips = (ViewGroup) column.findViewById(R.id.body_center_selected);
            // Each option chip is a group whose first child takes the tap, so `options[page]`
            // picks the chip and child 0 receives the click.
            driver.click(((ViewGroup) chips.getChildAt(options[page])).getChildAt(0));
        }
        // The finishing button of the last answered page is tagged with that page's index; ten
        // options give `body_center9`.
        driver.click(pager.findViewWithTag("body_center" + (options.length - 1)));
    }

    /** The result screen's rows ("label: value") and how many of its hearts are lit. */
    private static String result(Activity result) {
        // Each grid cell is inflated fresh from the adapter rather than read from the laid-out
        // grid, so rows below the fold are counted too.
        GridView grid = (GridView) result.findViewById(R.id.body_value);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Newlines inside a cell become spaces, so a label and its value read as one "label:
            // value" run.
            rows.append(AppDriver.texts(grid.getAdapter().getView(i, null, grid)).replace('\n', ' '));
        }
        LinearLayout hearts = (LinearLayout) result.findViewById(R.id.body_xin);
        int lit = 0;
        for (int i = 0; i < hearts.getChildCount(); i++) {
            // A heart counts as lit only when its background was built from the `body_result`
            // drawable; any other background adds nothing.
            int shown = shadowOf(hearts.getChildAt(i).getBackground()).getCreatedFromResId();
            lit += shown == R.drawable.body_result ? 1 : 0;
        }
        // A full answer gives something like "肤色: 白皙 … 小腿: 粗腿 hearts 3".
        return rows + "hearts " + lit;
    }

    @Test
    public void bodySetupUploadsTheAnswersAndShowsTheResult() {
        Accounts.Account me = driver.startSignedIn(PHONE);
        openBody();
        Activity wh = driver.next(WhActitivy.class);
        // Two steps right on the width wheel and twenty-one left on the height wheel lead to an
        // upload of weight 52 and height 140.
        driver.click(R.id.width_right);
        driver.click(R.id.width_right);
        for (int i = 0; i < 21; i++) {
            driver.click(R.id.height_left);
        }
        driver.click(R.id.body_next);
        Activity body = driver.next(BodyActivity.class);
        answer(body, 0, 1, 2, 3, 1, 2, 1, 0, 1, 3);

        Activity result = driver.next(BodyResultActivity.class);
        // Once the result screen is up, both the wheels screen and the questionnaire are already
        // finishing, so back does not return to them.
        assertTrue(wh.isFinishing() && body.isFinishing());
        assertEquals("肤色: 白皙 脖子: 匀称 肩宽: 小宽肩 胸围: D 胳膊: 匀称 腰围: 小粗腰 肚腩: 标准 P  P: 翘臀 "
                + "大腿: 匀称 小腿: 粗腿 hearts 3", result(result));
        // Keys "-1" and "-2" hold the height and width wheel values. Keys "1" to "10" hold the
        // chosen option index of each questionnaire page, in page order.
        assertEquals("{\"-1\":140,\"-2\":52,\"1\":0,\"2\":1,\"3\":2,\"4\":3,\"5\":1,\"6\":2,\"7\":1,"
                + "\"8\":0,\"9\":1,\"10\":3}",
                driver.backend.bodies.body(me.id).toJSON());

        // A second visit steps from what the wheels show, 50 and 160.
        driver.click(R.id.r_text);
        driver.next(WhActitivy.class);
        // From 50 and 160, one step left and one step right give width 49 and height 161, which is
        // what the upload starts with.
        driver.click(R.id.width_left);
        driver.click(R.id.height_rgiht);
        driver.click(R.id.body_next);
        answer(driver.next(BodyActivity.class), 0, 1, 2, 3, 1, 2, 1, 0, 1, 3);
        driver.next(BodyResultActivity.class);
        assertTrue(driver.backend.bodies.body(me.id).toJSON().startsWith("{\"-1\":161,\"-2\":49,"));
    }

    /** Opens the measurement row at index, fills the dialog's girth and length, picks its option chip. */
    private void measure(Activity test, int index, String girth, String length, int chip) {
        // Row `index` of the measurement list opens the dialog that `AppDriver.dialog()` then
        // returns.
        driver.click(((ViewGroup) test.findViewById(R.id.scrollView_linear)).getChildAt(index));
        Dialog dialog = AppDriver.dialog();
        // A null girth or length leaves that field untouched, and a negative chip skips the chip
        // tap, so each row is given only the inputs it asks for.
        if (girth != null) {
            driver.typeInDialog(R.id.wdEditText, girth);
        }
        if (length != null) {
            driver.typeInDialog(R.id.cdEditText, length);
        }
        if (chip >= 0) {
            driver.click(((ViewGroup) dialog.findViewById(R.id.selectLinear)).getChildAt(chip));
        }
        // The sure button is pressed only while the dialog still shows, since a chip tap may
        // already have closed it.
        if (dialog.isShowing()) {
            driver.clickInDialog(R.id.sure);
        }
        // Every row, however it was filled, must end with its dialog closed.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void measurementTestGradesTheEntriesAndUploadsThem() {
        Accounts.Account me = driver.startSignedIn(PHONE);
        openBody();
        driver.next(WhActitivy.class);
        driver.click(R.id.bodyTest);
        Activity test = driver.next(BodyTestActivity.class);
        measure(test, 0, null, null, 1);
        measure(test, 1, "32", "11", -1);
        measure(test, 2, null, "40", -1);
        measure(test, 3, "100", null, 2);
        measure(test, 4, "24", "60", -1);
        measure(test, 5, "73", null, -1);
        measure(test, 6, null, null, 2);
        // Rows 7 to 9 are still empty, so finishing is refused with a toast and nothing is
        // uploaded.
        driver.clickText("完成");
        assertEquals("请填写完整", AppDriver.toast());
        assertNull(driver.backend.bodies.body(me.id));
        measure(test, 7, "106", null, -1);
        measure(test, 8, "50", "48", -1);
        measure(test, 9, "33", "42", -1);
        // Row 3 was given girth 100 and chip 2, and its summary shows them as girth and cup C.
        assertTrue(AppDriver.texts(test.getWindow().getDecorView()).contains("围度:  100CM   罩杯:  C    >"));
        driver.clickText("完成");

        // height 160: shoulder 40/160 and neck 10/32 in band 1, waist/chest .73 and waist/hip .69 in
        // band 1, arm 24/60 in band 1, arm/thigh .48 below, calf 33/42 in band 2
        assertEquals("{\"-1\":160,\"-2\":50,\"1\":1,\"2\":1,\"3\":1,\"4\":2,\"5\":1,\"6\":1,\"7\":2,"
                + "\"8\":1,\"9\":0,\"10\":2}",
                driver.backend.bodies.body(me.id).toJSON());
        String result = result(driver.next(BodyResultActivity.class));
        assertTrue(result, result.endsWith("大腿: 纤细 小腿: 小粗腿 hearts 2"));
    }

    @Test
    public void bodyButtonShowsTheKeptResult() {
        Accounts.Account me = driver.startSignedIn(PHONE);
        // A body already kept on the server makes the 身型 row open the result screen directly,
        // without the wheels or the questionnaire.
        driver.backend.bodies.save(me.id, "{\"-1\":170,\"-2\":55,\"1\":3,\"2\":1,\"3\":1,\"4\":6,\"5\":1,\"6\":1,"
                + "\"7\":1,\"8\":1,\"9\":1,\"10\":1}");
        openBody();
        assertEquals("肤色: 小麦色 脖子: 匀称 肩宽: 匀称 胸围: G 胳膊: 匀称 腰围: 匀称 肚腩: 标准 P  P: 匀称 "
                + "大腿: 匀称 小腿: 匀称 hearts 0", result(driver.next(BodyResultActivity.class)));
        // The result screen's `r_text` leads back to the wheels screen to redo the setup.
        driver.click(R.id.r_text);
        driver.next(WhActitivy.class);
    }

    private Activity firstLogin() {
        // The account exists before launch, so this login is the account's first one and lands on
        // the wheels screen.
        driver.backend.accounts.create(PHONE, "secret1");
        driver.launch();
        // Lets 4500 ms of app time pass before the login screen is expected.
        driver.waitFor(4500);
        driver.next(LogActivity.class);
        driver.type(R.id.logname, PHONE);
        driver.typeInDialog(R.id.password, "secret1");
        driver.clickInDialog(R.id.login);
        return driver.next(WhActitivy.class);
    }

    @Test
    public void firstLoginRecommendsTopicsThenUsers() {
        // Both accounts exist before the new user logs in, so they can be offered as people to
        // follow.
        Accounts.Account star = driver.backend.accounts.create("13800000011", "secret1");
        Accounts.Account other = driver.backend.accounts.create("13800000012", "secret1");
        firstLogin();
        long me = driver.backend.accounts.byPhone(PHONE).id;
        driver.click(R.id.body_next);
        answer(driver.next(BodyActivity.class), 1, 1, 1, 1, 1, 1, 1, 1, 1, 1);

        Activity topics = driver.next(RecommedTopicActivity.class);
        // Four topics are offered; after one of them is tapped, exactly three topics end up
        // followed.
        assertEquals(4, ((GridView) topics.findViewById(R.id.gridView)).getAdapter().getCount());
        driver.clickText("小个子显高");
        driver.click(R.id.action_sure);
        Activity users = driver.next(RecommedUserActivity.class);
        assertTrue(AppDriver.texts(users.getWindow().getDecorView()).contains(star.nickName + "\n" + other.nickName));
        // Only the untapped account, `star`, ends up followed, as does every untapped topic, so a
        // tap on an offered item leaves it out.
        driver.clickText(other.nickName);
        driver.click(R.id.action_sure);
        driver.next(MainActivity.class);

        List<Integer> followedTopics = new ArrayList<>();
        // Topics 1 to 5 are checked one by one for the new user as a follower.
        for (int id = 1; id <= 5; id++) {
            if (driver.backend.topics.byId(id).followers.contains(me)) {
                followedTopics.add(id);
            }
        }
        assertEquals("[1, 3, 4]", followedTopics.toString());
        assertEquals(Collections.singleton(star.id), driver.backend.people.followed(me));
    }

    @Test
    public void ignoringSkipsTheSetupAndEachRecommendation() {
        driver.backend.accounts.create("13800000011", "secret1");
        firstLogin();
        // Going back from the wheels screen skips the body setup and moves on to the topic
        // recommendations.
        driver.back();
        driver.next(RecommedTopicActivity.class);
        driver.clickText("忽略");
        driver.next(RecommedUserActivity.class);
        driver.clickText("忽略");
        driver.next(MainActivity.class);
        long me = driver.backend.accounts.byPhone(PHONE).id;
        assertTrue(driver.backend.people.followed(me).isEmpty());
        assertTrue(driver.backend.topics.byId(1).followers.isEmpty());
        // Ignoring both screens follows no one and no topic, and no body is stored.
        assertNull(driver.backend.bodies.body(me));
    }
}
