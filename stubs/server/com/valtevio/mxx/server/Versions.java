package com.valtevio.mxx.server;

import com.sun.net.httpserver.HttpExchange;
import com.valtevio.mxx.limitart.version.msg.ReqVersionMessage;
import com.valtevio.mxx.limitart.version.msg.ResVersionMessage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's app releases: version code, name, text and download URL, starting with
 * the release the app is built as (AndroidManifest.xml: code 1, "1.0"). /version/reqversion
 * answers with the newest release for -1, else with the release of the code asked. Each
 * release's package is served at /version/file/CODE.apk: an APK that the stand-in makes on first
 * download with aapt (this app's package name and the release's version) and signs with jarsigner
 * under a release key it makes once per process with keytool.
 */
public class Versions {
    /** One release of the app. */
    public static class Release {
        public final int code;
        public final String name;
        public final String text;
        public final String downloadUrl;

        Release(int code, String name, String text, String downloadUrl) {
            this.code = code;
            this.name = name;
            this.text = text;
            this.downloadUrl = downloadUrl;
        }
    }

    private static final String FILES = "/version/file/";
    private static final String PASS = "mxx-release";
    private static final String ALIAS = "release";
    private static Path keystore;

    private final Backend backend;
    private final List<Release> releases = new ArrayList<>();
    private final Map<Integer, byte[]> packages = new HashMap<>();

    Versions(Backend backend) {
        this.backend = backend;
    }

    void register() {
        add(1, "1.0", "喵兮兮第一版");
        backend.on(ReqVersionMessage.class, (call, req) -> {
            ResVersionMessage res = new ResVersionMessage();
            Release release = req.getInnerVersion() == -1 ? newest() : byCode(req.getInnerVersion());
            if (release != null) {
                res.setInnerVersion(release.code);
                res.setVersionName(release.name);
                res.setUpdateContent(release.text);
                res.setDownloadUrl(release.downloadUrl);
            }
            return res;
        });
    }

    /** Publishes a release; its package is downloaded from this server. */
    public synchronized Release add(int code, String name, String text) {
        Release release = new Release(code, name, text, backend.url() + FILES + code + ".apk");
        releases.add(release);
        return release;
    }

    private synchronized Release newest() {
        Release newest = null;
        for (Release release : releases) {
            if (newest == null || release.code > newest.code) {
                newest = release;
            }
        }
        return newest;
    }

    private synchronized Release byCode(int code) {
        for (Release release : releases) {
            if (release.code == code) {
                return release;
            }
        }
        return null;
    }

    /** The certificate of the key that signs the releases. */
    public static byte[] certificate() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore())) {
            store.load(in, PASS.toCharArray());
        }
        return store.getCertificate(ALIAS).getEncoded();
    }

    boolean serveFile(HttpExchange exchange, String path) throws Exception {
        if (!path.startsWith(FILES)) {
            return false;
        }
        Release release = path.matches(FILES + "\\d+\\.apk")
                ? byCode(Integer.parseInt(path.substring(FILES.length(), path.length() - 4))) : null;
        byte[] bytes = release == null ? null : apk(release);
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        }
        return true;
    }

    private synchronized byte[] apk(Release release) throws IOException, InterruptedException {
        byte[] bytes = packages.get(release.code);
        if (bytes == null) {
            Path dir = Files.createTempDirectory("mxx-release");
            Path manifest = dir.resolve("AndroidManifest.xml");
            Path apk = dir.resolve("mxx.apk");
            Files.write(manifest, ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                    + " package=\"com.valtevio.mxx\"/>").getBytes(StandardCharsets.UTF_8));
            run("aapt", "package", "-f", "-M", manifest.toString(),
                    "-I", "/usr/share/android-framework-res/framework-res.apk",
                    "--version-code", String.valueOf(release.code), "--version-name", release.name,
                    "-F", apk.toString());
            run(tool("jarsigner"), "-keystore", keystore().toString(), "-storepass", PASS, apk.toString(), ALIAS);
            bytes = Files.readAllBytes(apk);
            Files.delete(apk);
            Files.delete(manifest);
            Files.delete(dir);
            packages.put(release.code, bytes);
        }
        return bytes;
    }

    private static synchronized Path keystore() throws IOException, InterruptedException {
        if (keystore == null) {
            Path path = Files.createTempDirectory("mxx-keys").resolve("release.p12");
            run(tool("keytool"), "-genkeypair", "-keystore", path.toString(), "-storetype", "PKCS12",
                    "-storepass", PASS, "-keypass", PASS, "-alias", ALIAS, "-dname", "CN=mxx release",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650");
            path.getParent().toFile().deleteOnExit();
            path.toFile().deleteOnExit();
            keystore = path;
        }
        return keystore;
    }

    private static String tool(String name) {
        return Paths.get(System.getProperty("java.home"), "bin", name).toString();
    }

    private static void run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] output = Backend.readAll(process.getInputStream());
        if (process.waitFor() != 0) {
            throw new IOException(String.join(" ", command) + ": " + new String(output, StandardCharsets.UTF_8));
        }
    }
}
