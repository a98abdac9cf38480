package com.valtevio.mxx;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Service;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.server.Accounts;
import com.valtevio.mxx.server.Backend;
import com.valtevio.mxx.view.activity.MainActivity;
import com.valtevio.mxx.view.fragment.mainfragment.FragmentManagers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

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
        settle();
        dropFinished();
        return controller.get();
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
        if (dropped && !stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (!top.get().isFinishing()) {
                top.restart().resume();
            }
            settle();
        }
    }

    /** Destroys every screen still open, as the end of the process does. */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                stack.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen already stopped
            }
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

    /**
     * Gives the app the main tabs a new process would have: the app keeps them in a singleton,
     * which Robolectric keeps from one test to the next (a second main screen in one process
     * would reuse the first one's fragments).
     */
    public void freshMainTabs() throws Exception {
        Class<?> holder = Class.forName(FragmentManagers.class.getName() + "$InstanceHolder");
        Field value = holder.getDeclaredField("value");
        value.setAccessible(true);
        Constructor<FragmentManagers> constructor = FragmentManagers.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        value.set(holder.getEnumConstants()[0], constructor.newInstance());
    }
}
