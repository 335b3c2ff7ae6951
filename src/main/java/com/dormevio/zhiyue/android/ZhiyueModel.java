/*
 * Builds the signed-in user anew from the default preferences on every call, so a saved sign-in or
 * sign-out shows at once. With no saved user_id the user is anonymous. The server client is taken
 * from the application.
 */
package com.dormevio.zhiyue.android;

import android.content.SharedPreferences;

import com.dormevio.zhiyue.android.model.meta.user.User;

/**
 * The signed-in user, read from the app's settings, and the server client.
 */
public class ZhiyueModel {
    final ZhiyueApplication application;

    ZhiyueModel(ZhiyueApplication application) {
        this.application = application;
    }

    public User getUser() {
        SharedPreferences settings = application.getSettings();
        return new User(settings.getString("user_id", null), settings.getString("user_name", null),
                settings.getString("user_avatar", null), settings.getString("user_role", null),
                settings.getString("user_phone", null));
    }

    /**
     * Rebuilds the whole user to read the id, which is null when none is saved.
     */
    public String getUserId() {
        return getUser().getUserId();
    }

    public ZhiyueApi getApi() {
        return application.getApi();
    }
}
