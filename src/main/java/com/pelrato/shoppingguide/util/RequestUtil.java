/*
 * Each call to get starts a new thread that fetches the api_base_url resource plus the given path
 * and query, then parses the whole body as one JSON object. The result is posted through
 * mainHandler, so callbacks run on the main thread and may touch views. Any failure becomes a
 * single onFailure call: a failed connection, a timeout, an error status (getInputStream throws
 * for one) or unparsable JSON. Query values should go through encode before being joined into
 * pathAndQuery.
 */
package com.pelrato.shoppingguide.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app1262.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Asks the app's server (the api_base_url setting) on a background thread and hands the answer,
 * or the failure, to the main thread.
 */
public class RequestUtil {
    /**
     * Exactly one of the two methods runs per request, and it always runs on the main thread.
     */
    public interface Callback {
        void onSuccess(JSONObject result);

        void onFailure();
    }

    /**
     * For answers that carry a "list": an answer without one counts as a failure.
     */
    public abstract static class ListCallback implements Callback {
        @Override
        public void onSuccess(JSONObject result) {
            // optJSONArray gives null both when "list" is missing and when it is not an array, so
            // both cases fail.
            JSONArray list = result.optJSONArray("list");
            if (list != null) {
                onList(list);
            } else {
                onFailure();
            }
        }

        public abstract void onList(JSONArray list);
    }

    /**
     * This handler is bound to the main looper once at class load, so posts from any worker thread
     * reach the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void get(Context context, String pathAndQuery, final Callback callback) {
        final String url = context.getString(R.string.api_base_url) + pathAndQuery;
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject result = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Connecting and each read wait are capped at 5000 ms. A dead server therefore
                    // ends in onFailure within seconds rather than holding the thread.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // read returns -1 at the end of the stream, and the loop stops on any count
                    // that is not positive.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    in.close();
                    // The body is decoded only after it is fully buffered, so a multibyte UTF-8
                    // character split across two 4096-byte reads is still decoded whole.
                    result = new JSONObject(body.toString("UTF-8"));
                } catch (Exception e) {
                    LogUtil.log("RequestUtil", url + " failed: " + e);
                }
                // A final copy lets the posted Runnable capture it. Null here means the request
                // failed.
                final JSONObject answer = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (answer != null) {
                            callback.onSuccess(answer);
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Form-encodes a query value as UTF-8; for example, "a b" becomes "a+b" and "9.9" stays "9.9".
     */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required of every Java platform, so this branch never runs.
            throw new IllegalStateException(e);
        }
    }
}
