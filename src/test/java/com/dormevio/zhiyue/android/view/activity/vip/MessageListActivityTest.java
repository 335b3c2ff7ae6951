/*
 * Drives the message list screen under Robolectric against the server held by the rule. It taps
 * parts of single rows and checks which screen each tap starts, the extra it carries and which
 * link records reach the server. Setup stores a user id in the settings and waits for the list's
 * adapter, which every test then reads rows from; the row helper builds a fresh row on each call.
 * A last test follows the grade share dialog on a plain host activity through to the share intent
 * it sends.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ServerRule;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.personal.UserGradeShareMeta;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();
    MessageListActivity activity;
    MessageAdapter adapter;

    @Before
    public void open() {
        // Written before the activity is built, so the id is already in the settings when setup
        // runs; the server answers the messages call from its data by userId, with an empty list
        // for an unknown id.
        ZhiyueApplication.getInstance().getSettings().edit().putString("user_id", "u9").commit();
        activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        // The adapter is not there right after setup returns, so the test polls until it is set;
        // every later row lookup depends on it.
        ServerRule.await(() -> activity.listView.getAdapter() != null);
        adapter = (MessageAdapter) activity.listView.getAdapter();
    }

    /**
     * Passes no view to reuse, so each call builds a fresh row from the adapter's current state;
     * this is how the style checks below see the change a click made.
     */
    TextView view(int position, int id) {
        return adapter.getView(position, null, activity.listView).findViewById(id);
    }

    /** Taps the view of the row; checks the screen it starts and one extra. */
    void opens(int position, int id, String screen, String extra, Object value) {
        view(position, id).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each call checks only
        // the screen this tap started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName().endsWith(screen));
        // The extra is compared as an object, so its type must match as well as its value: "from"
        // is an Integer, while "articleId" is a String.
        assertEquals(value, intent.getExtras().get(extra));
    }

    /** The last link record, once the server has count of them. */
    Map<String, String> link(int count) {
        // Link records reach the server off the test thread, so this waits until exactly count
        // have arrived; the server keeps them in order of arrival, so link(1) gives the first and
        // link(2) the second.
        ServerRule.await(() -> rule.server.records("link").size() == count);
        return rule.server.records("link").get(count - 1);
    }

    @Test
    public void messageRowsOpenTheirScreens() {
        // Row 0 starts bold and turns normal once the row itself is tapped.
        assertEquals(Typeface.BOLD, view(0, R.id.message_text).getTypeface().getStyle());
        adapter.getView(0, null, activity.listView).performClick();
        assertEquals(Typeface.NORMAL, view(0, R.id.message_text).getTypeface().getStyle());
        // A showing menu and a selection of every message are set up by hand; tapping row 0's
        // button must dismiss the one and empty the other.
        adapter.actionMenu = new Dialog(activity);
        adapter.actionMenu.show();
        adapter.selectedItems = new HashSet<>(adapter.messages);
        view(0, R.id.message_button).performClick();
        assertFalse(adapter.actionMenu.isShowing());
        assertTrue(adapter.selectedItems.isEmpty());

        // Rows 3, 4 and 9 are left out; each listed row's name opens the profile of that row's own
        // user.
        for (int i : new int[]{0, 1, 2, 5, 6, 7, 8})
            opens(i, R.id.message_name, "UserProfileActivity", "userId", adapter.getItem(i).getUser().getUserId());
        opens(2, R.id.message_text, "ArticleForumActivity", "articleId", "1001");
        // The article tap on row 2 sends one link record whose four fields read, in order,
        // MESSAGE_NOTICE, 1001, UNKNOW and user_center_system.
        Map<String, String> link = link(1);
        assertEquals("MESSAGE_NOTICE 1001 UNKNOW user_center_system",
                link.get("source") + " " + link.get("id") + " " + link.get("type") + " " + link.get("center"));
        opens(3, R.id.message_text, "ArticlePostsListActivity", "updateTime", "1714521600000");
        opens(5, R.id.message_text, "ArticleForumActivity", "articleId", "1001");
        // Row 5 opens the same article as row 2, yet its record, the second one, has type NORMAL
        // rather than UNKNOW.
        assertEquals("NORMAL", link(2).get("type"));
        // Row 6's text and button open the same order screen and differ only in from: 1 for the
        // text, 0 for the button.
        opens(6, R.id.message_text, "OrderPlacedDetailActivity", "from", 1);
        opens(6, R.id.message_button, "OrderPlacedDetailActivity", "from", 0);
        opens(7, R.id.message_text, "OrderProductDetailInfoActivity", "itemId", "p1");
        opens(8, R.id.message_button, "RedPacketReceiveDetailActivity", "redPacketId", "r1");
        opens(9, R.id.message_text, "TopicListActivity", "clipId", "20001");

        // Row 4's button ends the list with result code 1.
        view(4, R.id.message_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
    }

    @Test
    public void redPacketLinkOpensOncePerSecond() {
        TextView text = view(8, R.id.message_text);
        // Takes the first throttled span in row 8's text and calls it directly, as a tap on the
        // link would.
        ThrottledLinkSpan span = ((Spanned) text.getText()).getSpans(0, text.length(), ThrottledLinkSpan.class)[0];
        span.onClick(text);
        // The first tap opens the page at the server's base plus hongbao/r1.
        assertEquals(rule.server.base() + "hongbao/r1", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // A second tap straight after the first starts nothing.
        span.onClick(text);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Moving the last tap's time back 1000 ms makes it a full second old, which is enough for
        // the next tap to open the page again.
        span.lastClickTime -= 1000;
        span.onClick(text);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void contribWithoutContributionOpensItsArticle() {
        // Row 10 is a contribution message with no contribution; its text falls back to the
        // article, and its record has type UNKNOW.
        opens(10, R.id.message_text, "ArticleForumActivity", "articleId", "1001");
        assertEquals("UNKNOW", link(1).get("type"));
    }

    @Test
    public void gradeShareOpensTheChannelPicker() {
        // The dialog needs only a plain Activity as host, not the message list.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShareDialog dialog = new ShareDialog(host);
        // The meta is read from JSON with bare names and single quotes, which Gson's fromJson
        // accepts.
        dialog.show(new Gson().fromJson("{title:'升级啦',text:'我已升到3级',image:'a.png',url:'http://x.example/g'}",
                UserGradeShareMeta.class));
        assertEquals("升级啦", ((TextView) dialog.dialog.findViewById(R.id.message_share_title)).getText().toString());
        dialog.dialog.findViewById(R.id.message_share_button).performClick();
        // Tapping share closes this dialog and leaves a channel picker as the latest dialog, whose
        // second entry is then tapped.
        assertFalse(dialog.dialog.isShowing());
        ViewGroup picker = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does; the subject
        // is the title, and the text is the message text and the url on separate lines, without
        // the image.
        Intent send = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("升级啦", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("我已升到3级\nhttp://x.example/g", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
