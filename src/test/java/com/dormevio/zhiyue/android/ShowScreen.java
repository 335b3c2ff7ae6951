package com.dormevio.zhiyue.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The start (not a test): prints a screen's texts and [buttons]; see the README. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // tall enough for every row of a list
public class ShowScreen {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void show() throws Exception {
        String[] s = Map.of("article", "article.ArticleForumActivity articleId",
                "mutual", "article.mutual.MutualPanelActivity clipId",
                "ranking", "article.mutual.MutualRankingActivity clipId",
                "thanks", "article.mutual.MutualThankListActivity -",
                "order-edit", "order.OrderDetailEditActivity -",
                "appeal", "order.OrderCustomerAppealActivity order",
                "order-delete", "order.OrderDeleteActivity itemId",
                "shop", "order.ShopProductListActivity shopId",
                "messages", "vip.MessageListActivity user_id").get(System.getProperty("screen")).split(" ");
        String id = System.getProperty("id");
        // The id is stored in the app settings under user_id before the activity is built.
        if (s[1].equals("user_id")) // signs the user in
            ZhiyueApplication.getInstance().getSettings().edit().putString("user_id", id).commit();
        // This screen takes the whole order as JSON, so the order is fetched from the server by id
        // and serialized with Gson.
        if (s[1].equals("order"))
            id = new Gson().toJson(ZhiyueApplication.getInstance().getApi().getOrder(id));
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(
                "com.dormevio.zhiyue.android.view.activity." + s[0]), new Intent().putExtra(s[1], id)).setup().get();
        long end = System.currentTimeMillis() + 2000;
        // Waits two seconds while running the main looper, so background loads can finish and
        // their results show.
        ServerRule.await(() -> System.currentTimeMillis() > end);
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) print(dialog.getWindow().getDecorView());
    }

    static void print(View view) {
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : "";
        // Only shown views with non-empty text are printed. Hidden groups are not walked into, so
        // their children are skipped too.
        if (view.isShown() && text.length() > 0) System.out.println(view instanceof Button ? "[" + text + "]" : text);
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i));
    }
}
