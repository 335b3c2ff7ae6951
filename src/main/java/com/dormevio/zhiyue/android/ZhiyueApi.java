package com.dormevio.zhiyue.android;

import android.content.Context;
import android.preference.PreferenceManager;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderRemoveMeta;
import com.dormevio.zhiyue.android.view.helper.ItemLinkHelper;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's server, at the address of the setting server_address. Every call is synchronous (off
 * the main thread) and throws an IOException with the server's message when it fails. Likes take
 * action 0 to like, 1 to unlike.
 */
public class ZhiyueApi {
    final Context context;
    final OkHttpClient client = new OkHttpClient();

    public ZhiyueApi(Context context) {
        this.context = context;
    }

    /** The path under the base address, name, value pairs (null values left out) as its query. */
    HttpUrl url(String path, Object... params) {
        HttpUrl.Builder url = HttpUrl.get(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("server_address", context.getString(R.string.server_address))).newBuilder().addPathSegments(path);
        for (int i = 0; i < params.length; i += 2)
            if (params[i + 1] != null) url.addQueryParameter((String) params[i], "" + params[i + 1]);
        return url.build();
    }

    <T> T call(boolean post, Class<T> type, String path, Object... params) throws IOException {
        Request.Builder request = new Request.Builder().url(url(path, params));
        if (post) request.post(RequestBody.create(null, new byte[0]));
        try (Response response = client.newCall(request.build()).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) throw new IOException(new Gson().fromJson(body, ActionMessage.class).getMessage());
            return new Gson().fromJson(body, type);
        }
    }

    public Article getArticle(String id) throws IOException {
        return call(false, Article.class, "article/" + id);
    }

    public LikeResult likeArticle(String id, int action) throws IOException {
        return call(true, LikeResult.class, "article/" + id + "/like", "action", action);
    }

    public LikeResult likeComment(String id, int action, String areaId) throws IOException {
        return call(true, LikeResult.class, "comment/" + id + "/like", "action", action, "areaId", areaId);
    }

    /** Code 0 when deleted, else not there. */
    public ActionMessage deleteComment(String id) throws IOException {
        return call(true, ActionMessage.class, "comment/" + id + "/delete");
    }

    public OrderOrderMeta getOrder(String orderId) throws IOException {
        return call(false, OrderOrderMeta.class, "order/" + orderId);
    }

    /** Keeps the appeal on the order and gives the order back. */
    public OrderOrderMeta submitAppeal(String orderId, String content) throws IOException {
        return call(true, OrderOrderMeta.class, "order/" + orderId + "/appeal", "content", content);
    }

    public OrderRemoveMeta removeOrder(String orderId, String type) throws IOException {
        return call(true, OrderRemoveMeta.class, "order/" + orderId + "/remove", "type", type);
    }

    public List<OrderProductMeta> getShopProducts(String shopId) throws IOException {
        return Arrays.asList(call(false, OrderProductMeta[].class, "shop/" + shopId + "/products"));
    }

    public List<Message> getMessages(String userId) throws IOException {
        return Arrays.asList(call(false, Message[].class, "messages", "userId", userId));
    }

    /** A rank page (MutualRankBean) for com.okhttplib: type "1" or "2"; next "0" first, then the page's next. */
    public String rankUrl(String clipId, String type, String next) {
        return url("rank", "clipId", clipId, "type", type, "next", next).toString();
    }

    public Object recordLink(ItemLinkHelper.Link link, String center) throws IOException {
        return call(true, Object.class, "record/link", "source", link.source, "itemId", link.itemId, "id", link.id,
                "type", link.type, "center", center);
    }

    public Object recordCall(String phone, String articleId) throws IOException {
        return call(true, Object.class, "record/call", "phone", phone, "articleId", articleId);
    }

    public Object recordLinkClick(String url, String articleId) throws IOException {
        return call(true, Object.class, "record/action", "url", url, "articleId", articleId);
    }

    public String audioUrl(String audioId) {
        return url("audio/" + audioId).toString();
    }

    /** Where the image is kept in the app's cache. */
    public File imageFile(String url) {
        return new File(context.getCacheDir(), "images/" + Integer.toHexString(url.hashCode()));
    }

    /** The image's file in the app's cache, downloaded when not there yet. */
    public File image(String url) throws IOException {
        File file = imageFile(url);
        return file.exists() ? file : download(url, file);
    }

    /** Saves what the url serves into the file. */
    public File download(String url, File file) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("下载失败");
            file.getParentFile().mkdirs();
            Files.copy(response.body().byteStream(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file;
        }
    }
}
