// Stand-in for the obfuscated HTTP helper library com.okhttplib (not served here): its request
// call, handing HTTP to OkHttp and JSON to Gson.
package com.okhttplib;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.okhttplib.a.e;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtil {
    static final OkHttpClient CLIENT = new OkHttpClient();

    /** GETs the url; the callback gets the answer on the main thread, aiL() false on any failure. */
    public static void get(String url, e callback) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException ex) {
                answer(callback, new a_2(false, null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                a_2 result;
                try (Response r = response) {
                    result = r.isSuccessful()
                            ? new a_2(true, new Gson().fromJson(r.body().string(), callback.parserResultBean()))
                            : new a_2(false, null);
                } catch (Exception ex) {
                    result = new a_2(false, null);
                }
                answer(callback, result);
            }
        });
    }

    static void answer(e callback, a_2 result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                callback.onResponse(result);
            } catch (IOException ignored) {
            }
        });
    }
}
