/*
 * Runs one HTTP request for a UrlMessage on whatever thread executes it, and turns the reply into
 * a pooled message. run gathers the parameters (the message's own fields, the cached login token
 * and a fixed key pair), then sends them as a GET query, a POST body, or multipart parts with
 * files, and reads the whole response into memory. A reply whose content type equals
 * ContentTypes.text_plain is decoded into a message from AppClient's message pool and routed:
 * ResNormalHandlerResultMessage settles success or failure, while other messages go to a pool
 * handler. onSuccess and onFail report to the optional IMsgResult, and all UI work is posted to
 * the Activity's UI thread when an Activity is given.
 */
package com.valtevio.mxx.limitart.client.task;

import android.app.Activity;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.client.constant.ContentTypes;
import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.login.msg.ResNoticeReLoginServer2ClientMessage;
import com.valtevio.mxx.limitart.user.msg.ResNormalHandlerResultMessage;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.HttpUtil;
import com.valtevio.mxx.limitart.util.LogUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;
import com.valtevio.mxx.view.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Map;

/**
 * 发送消息
 *
 */
public class SendMessageTask implements Runnable {
    private static String TAG = LogUtil.TAG(SendMessageTask.class);
    private Activity activity;
    private UrlMessage<String> message;
    private IMsgResult iMsgResult;
    /**
     * Kept as fields so the Runnables posted to the UI thread can read them after run assigns
     * them; each call to run overwrites both.
     */
    private IHandler<UrlMessage<Integer>> handler;
    private UrlMessage<Integer> resultMessage;
    /**
     * Optional; refreshFinish(0) is called on it before every IMsgResult callback.
     */
    private PullToRefreshLayout pullToRefreshLayout;

    /**
     * With no IMsgResult, the outcome shows only through toasts and pool handlers.
     */
    public SendMessageTask(Activity _context, UrlMessage<String> msg) {
        this(_context, msg, null);
    }

    /**
     * No PullToRefreshLayout, so nothing is closed when the request ends.
     */
    public SendMessageTask(Activity _context, UrlMessage<String> msg, IMsgResult result) {
        this(_context, msg, null, result);
    }

    public SendMessageTask(Activity _context, UrlMessage<String> msg, PullToRefreshLayout pullToRefreshLayout,
                           IMsgResult result) {
        this.message = msg;
        activity = _context;
        iMsgResult = result;
        this.pullToRefreshLayout = pullToRefreshLayout;
    }

    @Override
    public void run() {
        //完整地址
        String fullUrl = AppClient.getInstance().getAppCilentConfig().getServerUrl() + message.getUrl();
        //是否需要上传文件
        boolean needUpload = !message.getFiles().isEmpty();
        // Files can only travel in a multipart POST body, so any other method fails at once,
        // before any network work and with no toast.
        if (needUpload) {
            if (message.getMethod() != QueryMethod.POST) {
                onFail();
                return;
            }
        }
        ConstraintMap realParams = new ConstraintMap();
        try {
            // The message writes its fields into realParams; if it throws, nothing is sent.
            message.writeMessage(realParams);
        } catch (Exception e) {
            viewPost(activity, "请求参数创建失败！");
            Log.e(TAG, e.getMessage(), e);
            onFail();
            return;
        }
        // 获取TOKEN
        String token = MNGS.dataMng(LoginManager.class).getTokenCache();
        // The token goes in under key "0" only when a non-empty one is cached, so requests made
        // before login carry no token.
        if (!StringUtil.isEmptyOrNull(token)) {
            realParams.putString("0", token);
        }
        // 添加校验key
        realParams.putString(ALLOW_KEY, ALLOW_CONTENT);
        String paramStr;
        try {
            // For GET the encoded string becomes the query; a plain POST re-encodes the same map
            // as its body, and a multipart POST sends each entry as a form field instead.
            paramStr = HttpUtil.map2QueryParam(realParams);
        } catch (UnsupportedEncodingException ex) {
            viewPost(activity, "链接地址错误！");
            Log.e(TAG, ex.getMessage(), ex);
            onFail();
            return;
        }
        if (message.getMethod() == QueryMethod.GET) {
            fullUrl += "?" + paramStr;
        }
        URL url;
        try {
            url = new URL(fullUrl);
        } catch (MalformedURLException e2) {
            viewPost(activity, "网络链接格式错误！");
            Log.e(TAG, e2.getMessage(), e2);
            onFail();
            return;
        }
        HttpURLConnection conn;
        try {
            conn = (HttpURLConnection) url.openConnection();
        } catch (IOException e2) {
            viewPost(activity, "网络连接失败！");
            Log.e(TAG, e2.getMessage(), e2);
            onFail();
            return;
        }
        // 设置超时时间
        conn.setReadTimeout(AppClient.getInstance().getAppCilentConfig().getReadTimeout());
        conn.setConnectTimeout(AppClient.getInstance().getAppCilentConfig().getConnectTimeout());
        conn.setRequestProperty("accept", "*/*");
        // A system property, so on SDK levels below 8 it turns off keep-alive for every
        // HttpURLConnection in the process, not just this one.
        if (Build.VERSION.SDK_INT < 8) {
            System.setProperty("http.keepAlive", "false");
        }
        // On SDK levels above 13 each request asks the server to close the connection after the
        // reply.
        if (Build.VERSION.SDK_INT != 0 && Build.VERSION.SDK_INT > 13) {
            conn.setRequestProperty("connection", "close");
        }
        // Only a POST has a body to chunk: a GET in chunked mode fails on the JDK's connection.
        if (message.getMethod() == QueryMethod.POST) {
            // A chunk length of 0 makes HttpURLConnection use its default chunk size.
            conn.setChunkedStreamingMode(0);
        }
        // The multipart boundary here must match the one written between parts below; a plain POST
        // is labelled octet-stream even though its body is a query string.
        if (needUpload) {
            conn.setRequestProperty("content-Type", "multipart/form-data; boundary=" + boundary);
        } else {
            conn.setRequestProperty("content-type", "application/octet-stream");
        }
        conn.setRequestProperty("charset", "UTF-8");
        if (message.getMethod() == QueryMethod.POST) {
            conn.setDoOutput(true);
            conn.setDoInput(true);
            DataOutputStream ds;
            try {
                // getOutputStream opens the connection; if that fails, the task disconnects and
                // reports failure without a toast.
                ds = new DataOutputStream(conn.getOutputStream());
            } catch (IOException e2) {
                Log.e(TAG, e2.getMessage(), e2);
                conn.disconnect();
                onFail();
                return;
            }
            if (needUpload) {
                //文字部分
                for (Map.Entry<String, Object> entry : realParams.entrySet()) {
                    try {
                        ds.writeBytes(twoHyphens);
                        ds.writeBytes(boundary);
                        ds.writeBytes(end);
                        ds.writeBytes("Content-Disposition: form-data; name=\"");
                        // Keys and values go through write with UTF-8 bytes because writeBytes
                        // keeps only the low byte of each char, which is only correct for the
                        // ASCII literals.
                        ds.write(entry.getKey().getBytes("utf-8"));
                        ds.writeBytes("\"");
                        ds.writeBytes(end);
                        ds.writeBytes(end);
                        ds.write(entry.getValue().toString().getBytes("utf-8"));
                        ds.writeBytes(end);
                    } catch (IOException e) {
                        viewPost(activity, "信息输出失败2！");
                        closeRequest(ds, conn);
                        Log.e(TAG, e.getMessage(), e);
                        onFail();
                        return;
                    }
                }
                //文件部分
                for (Map.Entry<String, byte[]> entry : message.getFiles().entrySet()) {
                    try {
                        ds.writeBytes(twoHyphens);
                        ds.writeBytes(boundary);
                        ds.writeBytes(end);
                        ds.writeBytes("Content-Disposition: form-data; name=\"hank\"; filename=\"");
                        ds.write(entry.getKey().getBytes("utf-8"));
                        ds.writeBytes("\"");
                        ds.writeBytes(end);
                        ds.writeBytes("Content-Type: limitart");
                        ds.writeBytes(end);
                        ds.writeBytes(end);
                        byte[] bytes = entry.getValue();
                        //写文件,不会乱码
                        ds.write(bytes);
                        ds.writeBytes(end);
                    } catch (IOException e) {
                        viewPost(activity, "信息输出失败4！");
                        closeRequest(ds, conn);
                        Log.e(TAG, e.getMessage(), e);
                        onFail();
                        return;
                    }
                }
                //请求结束标志
                try {
                    // Closing delimiter line after the last part.
                    ds.writeBytes(twoHyphens);
                    ds.writeBytes(boundary);
                    ds.writeBytes(end);
                } catch (IOException e) {
                    viewPost(activity, "信息输出失败5！");
                    closeRequest(ds, conn);
                    Log.e(TAG, e.getMessage(), e);
                    onFail();
                    return;
                }
            } else {
                try {
                    // Same encoding as paramStr, converted to UTF-8 bytes.
                    ds.write(HttpUtil.map2QueryParam(realParams).getBytes("utf-8"));
                } catch (IOException e) {
                    viewPost(activity, "信息输出失败1！");
                    closeRequest(ds, conn);
                    Log.e(TAG, e.getMessage(), e);
                    onFail();
                    return;
                }
            }
            try {
                // The body must be flushed and closed before getResponseCode; a failure here
                // disconnects and reports failure.
                ds.flush();
                ds.close();
            } catch (IOException e1) {
                Log.e(TAG, e1.getMessage(), e1);
                closeRequest(ds, conn);
                onFail();
                return;
            }
        }
        // If getResponseCode throws, res keeps this HTTP_OK default and the code goes on to read
        // the body, so any failure surfaces in the read step below.
        int res = HttpURLConnection.HTTP_OK;
        try {
            res = conn.getResponseCode();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        // Any code other than 200 is shown to the user, e.g. "服务器发生错误：500", before failing.
        if (res != HttpURLConnection.HTTP_OK) {
            viewPost(activity, "服务器发生错误：" + res);
            conn.disconnect();
            onFail();
        } else {
            InputStream in = null;
            // 存储数据是否正确
            byte[] temp;
            try {
                in = conn.getInputStream();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The reply is read in 5 KB chunks until read returns 0 or -1 and is held entirely
                // in memory as temp.
                byte[] buffer = new byte[1024 * 5];
                int length = 0;
                while ((length = in.read(buffer)) > 0) {
                    bos.write(buffer, 0, length);
                }
                in.close();
                temp = bos.toByteArray();
                bos.close();
            } catch (Exception e) {
                viewPost(activity, "数据读取失败！");
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e1) {
                        Log.e(TAG, e1.getMessage(), e1);
                    }
                }
                conn.disconnect();
                Log.e(TAG, e.getMessage(), e);
                onFail();
                return;
            }
            if (temp == null) {
                onFail();
            } else {
                // The content type is read before disconnect; only an exact match with
                // ContentTypes.text_plain is parsed, and any other value, including null, fails
                // with no toast.
                String type = conn.getContentType();
                conn.disconnect();
                if (ContentTypes.text_plain.getValue().equals(type)) {
                    try {
                        // The body is a JSON array of two strings: a message type number and a
                        // Base64 payload, e.g. ["7", "..."] gives messageType 7; a short array or
                        // a non-numeric type throws into the outer catch.
                        String[] pair = FastJSONUtil.toObject(new String(temp), String[].class);
                        int messageType = Integer.parseInt(pair[0]);
                        // The decoded bytes become a String in the platform default charset and
                        // hold the message's JSON.
                        String msgJson = new String(Base64.decode(pair[1], Base64.DEFAULT));
                        // The pool supplies a message instance for the type number; an unknown
                        // type fails without a toast.
                        resultMessage = AppClient.getInstance().getMessagePool().getMessage(messageType);
                        if (resultMessage == null) {
                            onFail();
                            return;
                        }
                        ConstraintMap map = new ConstraintMap();
                        map.fromJSON(msgJson);
                        // The payload JSON is loaded into a ConstraintMap, which then fills the
                        // message's fields.
                        resultMessage.readMessage(map);
                        // 是否是处理结果消息
                        if (resultMessage instanceof ResNormalHandlerResultMessage) {
                            ResNormalHandlerResultMessage hmsg = (ResNormalHandlerResultMessage) resultMessage;
                            // 判断处理是否成功
                            if (hmsg.getHandleResult() == 0) {
                                onSuccess(temp);
                            } else {
                                onFail();
                            }
                            // 显示信息
                            if (!StringUtil.isEmptyOrNull(hmsg.getContent())) {
                                Object[] params = null;
                                if (!StringUtil.isEmptyOrNull(hmsg.getParams())) {
                                    try {
                                        // params must be a JSON string array; if parsing fails,
                                        // params stays null and the content is formatted without
                                        // arguments.
                                        params = FastJSONUtil.toObject(hmsg.getParams(), String[].class);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // MessageFormat fills the placeholders, e.g. content "Got {0}"
                                // with params ["x"] shows "Got x".
                                viewPost(activity, MessageFormat.format(hmsg.getContent(), params));
                            }
                            return;
                        } else if (resultMessage instanceof ResNoticeReLoginServer2ClientMessage) {
                            // This type is always sent to its pool handler, whatever IMsgResult
                            // says, and this path gives IMsgResult no onSuccess call.
                            handler = AppClient.getInstance().getMessagePool().getHandler(messageType);
                            if (handler == null) {
                                // 没有找到处理方法
                                onFail();
                                return;
                            }
                            try {
                                if (activity != null) {
                                    // Handlers run on the UI thread when an Activity exists,
                                    // otherwise on this worker thread with a null Activity.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            handler.action(activity, resultMessage);
                                        }
                                    });
                                } else {
                                    handler.action(activity, resultMessage);
                                }
                            } catch (Exception e) {
                                viewPost(activity, "业务处理错误！");
                                Log.e(TAG, e.getMessage());
                            }
                            return;
                        }
                        // 是否是正常消息
                        if (iMsgResult == null || (iMsgResult != null && !iMsgResult.isInterceptHandler())) {
                            // 是否是正常消息
                            handler = AppClient.getInstance().getMessagePool().getHandler(messageType);
                            if (handler == null) {
                                // 没有找到处理方法
                                onFail();
                                return;
                            }
                            try {
                                if (activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            handler.action(activity, resultMessage);
                                        }
                                    });
                                } else {
                                    handler.action(activity, resultMessage);
                                }
                            } catch (Exception e) {
                                viewPost(activity, "业务处理错误！");
                                Log.e(TAG, e.getMessage());
                                onFail();
                                return;
                            }
                        }
                        // Reached after dispatch, or when interception skips dispatch.
                        onSuccess(temp);
                    } catch (Exception ex) {
                        // Any exception in decoding, lookup or dispatch ends up here as a
                        // parse-failure toast and onFail.
                        viewPost(activity, "消息解析失败！");
                        Log.e(TAG, ex.getMessage(), ex);
                        onFail();
                        return;
                    }
                } else {
                    onFail();
                }
            }
        }
    }

    /**
     * Does nothing without an IMsgResult; otherwise it closes the refresh layout, then calls
     * onComplete(true, ...) and onSuccess, both on the UI thread when an Activity is present.
     */
    private void onSuccess(final byte[] temp) {
        if (iMsgResult == null) {
            return;
        }
        if (activity == null) {
            closePullToRefreshLayout();
            iMsgResult.onComplete(true, temp, resultMessage);
            iMsgResult.onSuccess(temp, resultMessage);
        } else {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    closePullToRefreshLayout();
                    iMsgResult.onComplete(true, temp, resultMessage);
                    iMsgResult.onSuccess(temp, resultMessage);
                }
            });
        }
    }

    private void closePullToRefreshLayout() {
        if (pullToRefreshLayout != null) {
            pullToRefreshLayout.refreshFinish(0);
        }
    }

    /**
     * Mirrors onSuccess, but onComplete receives false with null data and null message.
     */
    private void onFail() {
        if (iMsgResult == null) {
            return;
        }
        if (activity == null) {
            closePullToRefreshLayout();
            iMsgResult.onComplete(false, null, null);
            iMsgResult.onFail();
        } else {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    closePullToRefreshLayout();
                    iMsgResult.onComplete(false, null, null);
                    iMsgResult.onFail();
                }
            });
        }
    }

    /**
     * Closing the stream and disconnecting are separate steps, so a failed close is only logged
     * and the disconnect still runs.
     */
    private void closeRequest(DataOutputStream ds, HttpURLConnection conn) {
        try {
            ds.close();
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        conn.disconnect();
    }

    /**
     * With a null Activity the text is dropped, so headless runs show no toasts.
     */
    private void viewPost(final Activity activity, final String content) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ToastUtil.toastInfo(activity, content);
                }

            });
        }
    }

    /**
     * Must not appear inside any part's content, or the server will split the body in the wrong
     * place.
     */
    private static final String boundary = "---------------------------0";
    private static final String end = "\r\n";
    private static final String twoHyphens = "--";
    public final static String ALLOW_KEY = "1";
    public final static String ALLOW_CONTENT = "110";
}
