package com.dormevio.zhiyue.android.view.task;

import android.os.AsyncTask;

import java.util.concurrent.Callable;

/**
 * Runs a server call in the background and hands its result or exception to the main thread.
 */
public class ApiCallbacks {

    public interface ApiCallback {
        void handle(Exception e, Object o, int position);

        default void onBegin() {
        }
    }

    /** onBegin now, the call on a background thread, then handle(e, result, 0); a null callback is not told. */
    public static void run(ApiCallback callback, Callable<?> call) {
        new AsyncTask<Void, Void, Object>() {
            Exception error;

            @Override
            protected void onPreExecute() {
                if (callback != null) callback.onBegin();
            }

            @Override
            protected Object doInBackground(Void... params) {
                try {
                    return call.call();
                } catch (Exception e) {
                    error = e;
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if (callback != null) callback.handle(error, result, 0);
            }
        }.execute();
    }
}
