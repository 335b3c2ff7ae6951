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
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's server. Every call is synchronous (run it off the main thread) and throws an
 * IOException, carrying the server's message, when the server is not reached or answers an error.
 * Likes take action 0 to like and 1 to unlike.
 */
public class ZhiyueApi {
    final Context context;
    final OkHttpClient client = new OkHttpClient();
    final Gson gson = new Gson();

    public ZhiyueApi(Context context) {
        this.context = context;
    }

    /** The base address, from the setting server_address; read on every call. */
    String base() {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("server_address", context.getString(R.string.server_address));
    }

    HttpUrl url(String path, Object... params) {
        HttpUrl.Builder url = HttpUrl.get(base()).newBuilder().addPathSegments(path);
        for (int i = 0; i < params.length; i += 2)
            url.addQueryParameter((String) params[i], params[i + 1] == null ? null : String.valueOf(params[i + 1]));
        return url.build();
    }

    /** GET when post is false; the params are name, value pairs sent in the query. */
    <T> T call(boolean post, Type type, String path, Object... params) throws IOException {
        Request.Builder request = new Request.Builder().url(url(path, params));
        if (post) request.post(RequestBody.create(null, new byte[0]));
        try (Response response = client.newCall(request.build()).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful())
                throw new IOException(gson.fromJson(body, ActionMessage.class).getMessage());
            return gson.fromJson(body, type);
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

    /** Code 0 when deleted, non-zero for a comment that is not there. */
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
        return call(false, new TypeToken<List<OrderProductMeta>>() {}.getType(), "shop/" + shopId + "/products");
    }

    public List<Message> getMessages(String userId) throws IOException {
        return call(false, new TypeToken<List<Message>>() {}.getType(), "messages", "userId", userId);
    }

    /**
     * The url of a rank page (a MutualRankBean) for com.okhttplib: type "1" or "2", next "0" for
     * the first page, then the page's next.
     */
    public String rankUrl(String clipId, String type, String next) {
        return url("rank", "clipId", clipId, "type", type, "next", next).toString();
    }

    public void recordLink(ItemLinkHelper.Link link, String center) throws IOException {
        call(true, ActionMessage.class, "record/link", "source", link.source, "itemId", link.itemId,
                "id", link.id, "type", link.type, "center", center);
    }

    public void recordCall(String phone, String articleId) throws IOException {
        call(true, ActionMessage.class, "record/call", "phone", phone, "articleId", articleId);
    }

    public void recordLinkClick(String url, String articleId) throws IOException {
        call(true, ActionMessage.class, "record/action", "url", url, "articleId", articleId);
    }

    public String audioUrl(String audioId) {
        return url("audio/" + audioId).toString();
    }

    /** Saves what the url serves into the file, once it has all arrived, and returns the file. */
    public File download(String url, File file) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful())
                throw new IOException("下载失败");
            File part = new File(file.getPath() + ".part");
            file.getParentFile().mkdirs();
            Files.copy(response.body().byteStream(), part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file;
        }
    }
}
