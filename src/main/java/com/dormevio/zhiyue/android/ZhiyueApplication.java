/*
 * Creates the model, the server client and the audio cache in onCreate and stores itself in a
 * static field, so getInstance gives other classes these shared objects without a Context. Before
 * onCreate runs, the instance and these three objects are null, while the statistic already exists
 * from construction. Reading settings, the image flag and the share config are built anew from the
 * default preferences or resources on every call, so saved changes show at once.
 */
package com.dormevio.zhiyue.android;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dormevio.zhiyue.android.model.meta.user.User;

/**
 * The app: holds the model, the server client and the settings every screen reads.
 */
public class ZhiyueApplication extends Application {
    private static ZhiyueApplication instance;

    ZhiyueModel zhiyueModel;
    ZhiyueApi api;
    AudioCache audioCache;
    final DataStatistic dataStatistic = new DataStatistic();

    public static ZhiyueApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        zhiyueModel = new ZhiyueModel(this);
        api = new ZhiyueApi(this);
        audioCache = new AudioCache(this);
    }

    public SharedPreferences getSettings() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    public ZhiyueModel getZhiyueModel() {
        return zhiyueModel;
    }

    public ZhiyueApi getApi() {
        return api;
    }

    public ReadingSettings getReadingSettings() {
        // 16 is used when font_size was never saved.
        return new ReadingSettings(getSettings().getInt("font_size", 16));
    }

    public boolean canViewImages() {
        return getSettings().getBoolean("view_images", true);
    }

    public DataStatistic getDataStatistic() {
        return dataStatistic;
    }

    public User getCurrentUser() {
        return zhiyueModel.getUser();
    }

    public ShareConfig getShareConfig() {
        return new ShareConfig(getString(R.string.share_channel_id));
    }

    public AudioCache getAudioCache() {
        return audioCache;
    }
}
