// Stand-in for the obfuscated HTTP helper library com.okhttplib (not served here): its request
// call, handing HTTP to OkHttp and JSON to Gson.
package com.okhttplib;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.okhttplib.a.e;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtil {
    static final OkHttpClient CLIENT = new OkHttpClient();

    /** GETs the url in the background; the callback gets the answer on the main thread. */
    public static void get(String url, e callback) {
        new Thread(() -> {
            a_2 result = new a_2(read(url, callback.parserResultBean()));
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    callback.onResponse(result);
                } catch (IOException ignored) {
                }
            });
        }).start();
    }

    /** The body read into the type, or null on any failure. */
    static Object read(String url, Class type) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful() ? new Gson().fromJson(response.body().string(), type) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
