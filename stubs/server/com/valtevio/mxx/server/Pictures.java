package com.valtevio.mxx.server;

import com.sun.net.httpserver.HttpExchange;
import com.valtevio.mxx.limitart.pic.msg.ReqTrivePictureMessage;
import com.valtevio.mxx.limitart.pic.msg.ResTrivePictureMessage;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The backend stand-in's pictures: uploads kept under names the server makes, a name turned into
 * its download URL (/pic/reqtrivepicture), and the bytes served back at /pic/file/NAME.
 */
public class Pictures {
    private static final String FILES = "/pic/file/";
    private final Backend backend;
    private final Map<String, byte[]> stored = new HashMap<>();

    Pictures(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.on(ReqTrivePictureMessage.class, (call, req) -> {
            ResTrivePictureMessage res = new ResTrivePictureMessage();
            String name = call.params.getString2("picUrl");
            if (stored.containsKey(name)) {
                res.setDownloadUrl(backend.url() + FILES + name);
            }
            return res;
        });
    }

    /** Keeps an upload and returns the name the app shows it by. */
    public synchronized String store(byte[] bytes) {
        String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        stored.put(name, bytes);
        return name;
    }

    public synchronized byte[] bytes(String name) {
        return stored.get(name);
    }

    boolean serveFile(HttpExchange exchange, String path) throws IOException {
        if (!path.startsWith(FILES)) {
            return false;
        }
        byte[] bytes = bytes(path.substring(FILES.length()));
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        }
        return true;
    }

    /** The URL a stored picture is served at. */
    public String url(String name) {
        return backend.url() + FILES + name;
    }
}
