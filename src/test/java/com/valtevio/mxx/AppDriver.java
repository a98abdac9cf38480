package com.valtevio.mxx;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Service;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valtevio.mxx.limitart.article.msg.ReqPublicArticle100Message;
import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.server.Accounts;
import com.valtevio.mxx.server.Backend;
import com.valtevio.mxx.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as its host would under Robolectric: starts the screens the app starts, stops the
 * one it covers, gives results back, and runs the main looper while the app's messages are on the
 * wire.
 */
public class AppDriver {
    /** The backend stand-in, on the app's configured port, empty for each driver. */
    public final Backend backend = Backend.fresh();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher, as the home screen does. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent, -1);
    }

    /** Runs what a new process runs: the application's onCreate, which reads what the app kept. */
    public void restartProcess() {
        close();
        app().onCreate();
    }

    /**
     * Makes an account on the backend (it has logged in before) and starts the app from its
     * launcher with that account's token kept, as after a login: the main screen is on top.
     */
    public Accounts.Account startSignedIn(String phone) {
        Accounts.Account account = backend.accounts.create(phone, "secret1");
        account.logins = 1;
        app().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putString("accessToken", backend.accounts.newToken(account))
                .putString("accountId", String.valueOf(account.id)).commit();
        restartProcess();
        launch();
        waitFor(4500);
        next(MainActivity.class);
        return account;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The next screen the app started: created on top of the current one. */
    public Activity next() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // The system's permission dialog is not one of the app's screens.
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(app()).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("no screen was started from " + current());
        }
        int requestCode = -1;
        Activity parent = current();
        if (parent != null) {
            ShadowActivity.IntentForResult forResult = shadowOf(parent).getNextStartedActivityForResult();
            if (forResult != null && forResult.intent.filterEquals(intent)) {
                requestCode = forResult.requestCode;
            }
        }
        return start(intent, requestCode);
    }

    /** Runs the looper until the screen is on top, then returns it. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T next(Class<T> screen) {
        Activity activity = next();
        if (!screen.isInstance(activity)) {
            throw new AssertionError("expected " + screen.getSimpleName() + " but got " + activity);
        }
        return (T) activity;
    }

    private Activity start(Intent intent, int requestCode) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (!top.get().isFinishing()) {
                top.pause().stop();
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.add(controller);
        requestCodes.add(requestCode);
        markTaskRoot();
        settle();
        dropFinished();
        return controller.get();
    }

    /** Only the bottom screen of the stack is the task's root, as on a device. */
    private void markTaskRoot() {
        for (int i = 0; i < stack.size(); i++) {
            shadowOf(stack.get(i).get()).setIsTaskRoot(i == 0);
        }
    }

    /** Presses back on the current screen. */
    public void back() {
        current().onBackPressed();
        settle();
        dropFinished();
    }

    /**
     * Destroys the screens that finished, hands their results to the screens that asked, and
     * resumes the one left on top.
     */
    public void dropFinished() {
        boolean dropped = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing()) {
                int requestCode = requestCodes.get(i);
                stack.get(i).pause().stop().destroy();
                stack.remove(i);
                requestCodes.remove(i);
                if (requestCode >= 0 && i > 0) {
                    ShadowActivity child = shadowOf(activity);
                    shadowOf(stack.get(i - 1).get()).receiveResult(activity.getIntent(),
                            child.getResultCode(), child.getResultIntent());
                }
                dropped = true;
            }
        }
        markTaskRoot();
        if (dropped && !stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (!top.get().isFinishing()) {
                top.restart().resume();
            }
            settle();
        }
    }

    /**
     * Destroys every screen still open, as the end of the process does. Each is finished first:
     * the next test runs in this JVM, where the app's singletons (the main tabs' fragments) stay,
     * and a finishing screen saves no view state into them.
     */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).get().finish();
            try {
                stack.get(i).pause().stop();
            } catch (RuntimeException ignored) {
                // a screen already stopped
            }
            stack.get(i).destroy();
        }
        stack.clear();
        requestCodes.clear();
        settle();
    }

    /** Clicks a view of the current screen. */
    public void click(int id) {
        View view = current().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + id + " on " + current());
        }
        click(view);
    }

    public void click(View view) {
        view.performClick();
        settle();
    }

    /**
     * Runs the main looper until the app's message senders are idle and nothing is left to run,
     * or until the timeout passes.
     */
    public void settle() {
        settle(200);
    }

    public void settle(long quietMillis) {
        long deadline = System.currentTimeMillis() + 20000;
        long quietSince = -1;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = sendersBusy() || !shadowOf(Looper.getMainLooper()).isIdle();
            long now = System.currentTimeMillis();
            if (busy) {
                quietSince = -1;
            } else if (quietSince < 0) {
                quietSince = now;
            } else if (now - quietSince >= quietMillis) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Runs the looper for real time, for the app's own timers. */
    public void waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        settle();
    }

    private static boolean sendersBusy() {
        try {
            Field field = AppClient.class.getDeclaredField("sendMessageExecutor");
            field.setAccessible(true);
            ThreadPoolExecutor executor = (ThreadPoolExecutor) field.get(AppClient.getInstance());
            return executor != null && (executor.getActiveCount() > 0 || !executor.getQueue().isEmpty());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a view of the dialog on top. */
    public void clickInDialog(int id) {
        click(dialog().findViewById(id));
    }

    /** Types into a text field of the dialog on top. */
    public void typeInDialog(int id, String text) {
        ((TextView) dialog().findViewById(id)).setText(text);
        settle();
    }

    public void type(int id, String text) {
        ((TextView) current().findViewById(id)).setText(text);
        settle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts a user sees on a view tree, one per line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The device's MediaStore images, as the album queries them: newest first. */
    public static class MediaImages extends ContentProvider {
        final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private MediaImages mediaImages;

    /** Takes a photo with the device: a JPEG file in album "Camera" that the MediaStore lists first. */
    public String addPhoto(int width, int height) throws IOException {
        if (mediaImages == null) {
            mediaImages = Robolectric.setupContentProvider(MediaImages.class, MediaStore.AUTHORITY);
        }
        int id = mediaImages.rows.size() + 1;
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_" + id + ".jpg");
        writeJpeg(file, width, height);
        mediaImages.rows.add(0, new Object[]{id, file.getName(), file.getPath(), file.length(), "Camera"});
        return file.getPath();
    }

    public static void writeJpeg(File file, int width, int height) throws IOException {
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(width % 256, height % 256, 128));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ImageIO.write(image, "jpg", file);
    }

    /**
     * Answers the camera that the current screen opened for a result, as a camera app does: the
     * photo is written where the app asked for it, then RESULT_OK comes back.
     */
    public void answerCamera(int width, int height) throws IOException {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        ShadowActivity.IntentForResult forResult = shadowOf(current()).getNextStartedActivityForResult();
        if (intent == null || forResult == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            throw new AssertionError("no camera was opened from " + current());
        }
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeJpeg(new File(output.getPath()), width, height);
        shadowOf(current()).receiveResult(intent, Activity.RESULT_OK, new Intent());
        settle();
    }

    /** Taps a view at x, y (its own coordinates): a press and a release in place. */
    public void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /**
     * Taps the row that shows a text on the current screen: the nearest enclosing view that takes
     * clicks, itself or one of its children.
     */
    public void clickText(String text) {
        clickText(current().getWindow().getDecorView(), text);
    }

    /** Taps the view that shows a text inside root, as clickText does on the screen. */
    public void clickText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no text " + text + " on " + current());
        }
        for (; view != null; view = (View) view.getParent()) {
            View target = clickable(view);
            if (target != null) {
                click(target);
                return;
            }
        }
        throw new AssertionError("nothing to tap at " + text);
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
    /** How many screens are open. */
    public int depth() {
        return stack.size();
    }

    /** Runs the looper until done holds, for work the app runs off its message senders. */
    public void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out on " + current());
            }
            waitFor(50);
        }
    }

    /** Hands the next started intent to the screen on top, as a single-top start of that screen does. */
    public void newIntent() {
        stack.get(stack.size() - 1).newIntent(shadowOf(app()).getNextStartedActivity());
        settle();
        dropFinished();
    }

    /** Drags a finger across a view from its centre by dx, dy in small steps, then lifts it. */
    public void drag(View view, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE,
                    x + dx * i / 10, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        settle();
    }

    /**
     * Publishes an article as account from another device, through the backend's own endpoint: one
     * 60x80 photo, the text, the topic.
     */
    public void publishAs(Accounts.Account account, int topicId, String content) throws Exception {
        ReqPublicArticle100Message msg = new ReqPublicArticle100Message();
        msg.setPicCount(1);
        msg.setTopicId(topicId);
        msg.setContent(content);
        ConstraintMap params = new ConstraintMap();
        msg.writeMessage(params);
        params.putString("0", backend.accounts.newToken(account));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            body.write(("--b\r\nContent-Disposition: form-data; name=\"" + param.getKey() + "\"\r\n\r\n"
                    + param.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        File photo = File.createTempFile("photo", ".jpg");
        writeJpeg(photo, 60, 80);
        body.write("--b\r\nContent-Disposition: form-data; name=\"hank\"; filename=\"0\"\r\n\r\n".getBytes());
        body.write(Files.readAllBytes(photo.toPath()));
        body.write("\r\n--b--\r\n".getBytes());
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + msg.getUrl()).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
        http.getOutputStream().write(body.toByteArray());
        if (http.getResponseCode() != 200) {
            throw new AssertionError("publishing answered " + http.getResponseCode());
        }
        http.getInputStream().close();
    }

    /** Runs the service the app last started, as the system does: created, then handed the intent. */
    public Service runNextService() throws ClassNotFoundException {
        Intent intent = shadowOf(app()).getNextStartedService();
        Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        Service service = Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
        settle();
        return service;
    }

    /**
     * Makes the device hold what a phone holds for an app update, where Robolectric differs: one
     * shared storage (the public Download folder under the storage root) and the installed app
     * signed with a certificate.
     */
    public void setUpPhone(byte[] appCertificate) {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).signatures =
                new Signature[]{new Signature(appCertificate)};
    }

    /**
     * Ends the app's last DownloadManager request as the system does: a successful one first
     * fetches its URL into its destination; then the status is set and the completion broadcast.
     * Robolectric's package manager reads a package's manifest but not its signature, so the
     * file's jar signature is verified here, as the system verifies it, and handed on with it.
     */
    public File completeDownload(int status) throws Exception {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
        long id = downloads.getRequestCount() - 1;
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
        File file = new File(request.getDestination().getPath());
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            file.getParentFile().mkdirs();
            try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            PackageManager packages = app().getPackageManager();
            PackageInfo archive = packages.getPackageArchiveInfo(file.getPath(), 0);
            if (archive != null) {
                archive.signatures = jarSigners(file);
                shadowOf(packages).setPackageArchiveInfo(file.getPath(), archive);
            }
        }
        request.setStatus(status);
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        settle();
        return file;
    }

    /** The certificate that signed every entry of a jar (reading an altered entry throws), or null. */
    private static Signature[] jarSigners(File file) throws Exception {
        Signature[] signers = null;
        try (JarFile jar = new JarFile(file, true)) {
            for (JarEntry entry : Collections.list(jar.entries())) {
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                try (InputStream in = jar.getInputStream(entry)) {
                    while (in.read(new byte[8192]) > 0) {
                        // the signature is checked as the entry is read
                    }
                }
                if (entry.getCodeSigners() == null) {
                    return null;
                }
                signers = new Signature[]{new Signature(
                        entry.getCodeSigners()[0].getSignerCertPath().getCertificates().get(0).getEncoded())};
            }
        }
        return signers;
    }

    /** Sends a request as account from another device, through the backend's own endpoint. */
    public void actAs(Accounts.Account account, UrlMessage<String> msg) throws Exception {
        ConstraintMap params = new ConstraintMap();
        msg.writeMessage(params);
        params.putString("0", backend.accounts.newToken(account));
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            body.append(param.getKey()).append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"))
                    .append('&');
        }
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + msg.getUrl()).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        List<String> reply;
        try (java.util.Scanner in = new java.util.Scanner(http.getInputStream(), "UTF-8")) {
            reply = JSON.parseArray(in.useDelimiter("\\A").next(), String.class);
        }
        String answer = new String(Base64.getDecoder().decode(reply.get(1)), StandardCharsets.UTF_8);
        if (!reply.get(0).equals("102100") || JSON.parseObject(answer).getIntValue("handleResult") != 0) {
            throw new AssertionError(msg.getUrl() + " answered " + reply.get(0) + " " + answer);
        }
    }
}
