/*
 * Robolectric tests for the mutual-help screens: the panel's tabs and buttons, the ranking
 * screen's paging, pull refresh and type switching, and closing of the thank list. The start
 * helper opens a screen with clipId 20001, and login marks a user as signed in through the default
 * preferences, which changes where the tag button leads. The ranking tests read the activity's
 * fields (the adapter, header, per-type user lists and next cursors) to check which type's answers
 * reached the screen.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ServerRule;
import com.dormevio.zhiyue.android.view.activity.SquareSearchActivity;
import com.dormevio.zhiyue.android.view.activity.admin.TougaoActivity;
import com.dormevio.zhiyue.android.view.activity.help.HelpTagSelectorActivity;
import com.dormevio.zhiyue.android.view.activity.help.HelpWaitMeReplyActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.okhttplib.a_2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MutualTest {
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * Flags set from the overridden callbacks and read by the await condition; an array is used so
     * the anonymous classes and lambda can write and read them.
     */
    final boolean[] answered = new boolean[2];

    static <T extends Activity> T start(Class<T> type) {
        // Every screen started here gets clipId 20001, which the buttons are expected to pass on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("clipId", "20001");
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void login() {
        // commit writes synchronously, so the very next click already sees the logged-in user.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user_id", "u1").commit();
    }

    // Clicks the view and checks the screen it starts; gives the start's intent.
    static Intent opens(Activity a, int id, Class<?> target, int requestCode) {
        a.findViewById(id).performClick();
        // The next start is consumed from the shadow; a plain startActivity is recorded with
        // request code -1, which is why the tests pass -1 for those buttons.
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(target.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        return next.intent;
    }

    @Test
    public void panelTabsShowTheirPages() {
        MutualPanelActivity a = start(MutualPanelActivity.class);
        int[] tabs = {R.id.mutual_tab_first, R.id.mutual_tab_second, R.id.mutual_tab_third};
        ViewGroup pager = a.findViewById(R.id.mutual_pager);
        // The order includes clicking tab 1 twice, checking that a click on the active tab keeps
        // it shown, and moves both forward and back between tabs.
        for (int shown : new int[] {0, 2, 1, 1, 0}) {
            a.findViewById(tabs[shown]).performClick();
            for (int i = 0; i < 3; i++) {
                // Exactly one tab is activated and only the page at the same index is visible.
                assertEquals(i == shown, a.findViewById(tabs[i]).isActivated());
                assertEquals(i == shown, pager.getChildAt(i).getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void panelButtonsOpenTheirScreens() {
        MutualPanelActivity a = start(MutualPanelActivity.class);
        // Before login the tag button asks for login with code 111; after login it opens the tag
        // selector with code 2.
        opens(a, R.id.mutual_tag, VipLoginActivity.class, 111);
        login();
        opens(a, R.id.mutual_tag, HelpTagSelectorActivity.class, 2);
        assertEquals("20001", opens(a, R.id.mutual_ranking, MutualRankingActivity.class, -1).getStringExtra("clipId"));
        assertEquals("20001", opens(a, R.id.mutual_search, SquareSearchActivity.class, -1).getStringExtra("clipId"));
        assertEquals("20001", opens(a, R.id.mutual_post, TougaoActivity.class, -1).getStringExtra("clipId"));
        opens(a, R.id.mutual_wait_reply, HelpWaitMeReplyActivity.class, -1);
    }

    @Test
    public void rankingLoadsPagesRefreshesAndSwitchesTypes() {
        MutualRankingActivity a = start(MutualRankingActivity.class);
        // the first page, then the next one as the list's end shows
        ServerRule.await(() -> a.rankAdapter.getCount() == 5);
        assertEquals("榜首：王小明（90分）", a.headerView.getText().toString());
        // Once the second page has loaded, the first type's stored next cursor is "-1".
        assertEquals("-1", a.firstTypeNext);
        // a pull loads the first page again in place of the list
        a.headerView.setText("");
        a.refreshView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A down at y 10 and an up at y 200 act as a pull of 190 pixels on the list.
        a.refreshView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 200, 0));
        ServerRule.await(() -> a.headerView.length() > 0 && a.rankAdapter.getCount() == 5);
        // The refresh replaces the list rather than appending, so five users remain, not ten.
        assertEquals(5, a.firstTypeUsers.size());
        ViewGroup tags = a.findViewById(R.id.mutual_types);
        tags.getChildAt(1).performClick();
        // The second type tab loads its own list into secondTypeUsers and the adapter.
        ServerRule.await(() -> a.secondTypeUsers.size() == 5 && a.rankAdapter.getCount() == 5);
        assertEquals("榜首：张三（520分）", a.headerView.getText().toString());
        // Going back to the first type shows its kept list and header at once, checked without
        // waiting; only the row text needs the wait.
        tags.getChildAt(0).performClick();
        assertEquals("王小明", a.rankAdapter.getItem(0).getName());
        assertEquals("榜首：王小明（90分）", a.headerView.getText().toString());
        ServerRule.await(() -> ((TextView) a.refreshView.getChildAt(0)).getText().toString().equals("1. 王小明　90分"));
    }

    @Test
    public void lateAnswersForTheOtherTypeAreDropped() throws IOException {
        MutualRankingActivity a = start(MutualRankingActivity.class);
        ServerRule.await(() -> a.rankAdapter.getCount() == 5);
        // Requests for type "2" are sent by hand while type 1 is shown: a refresh from cursor "0"
        // and a load-more from cursor "3".
        a.get("2", "0", new RankRefreshCallback(a, "2") {
            @Override
            public void onResponse(a_2 x) throws IOException {
                super.onResponse(x);
                answered[0] = true;
            }
        });
        a.get("2", "3", new RankLoadMoreCallback(a, "2") {
            @Override
            public void onResponse(a_2 x) throws IOException {
                super.onResponse(x);
                answered[1] = true;
            }
        });
        ServerRule.await(() -> answered[0] && answered[1]);
        // Both answers were handled, yet the second type's list and cursor were left unset and the
        // adapter still shows the first type.
        assertTrue(a.secondTypeUsers.isEmpty());
        assertNull(a.secondTypeNext);
        assertEquals(5, a.rankAdapter.getCount());
        assertEquals("王小明", a.rankAdapter.getItem(0).getName());
    }

    @Test
    public void aTypeNobodyIsRankedInShowsAnEmptyList() {
        // clipId 20002 has nobody ranked in the first type but one user in the second.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MutualRankingActivity.class).putExtra("clipId", "20002");
        MutualRankingActivity a = Robolectric.buildActivity(MutualRankingActivity.class, intent).setup().get();
        // With no users, the first type's cursor still becomes "-1", and the list and header stay
        // empty.
        ServerRule.await(() -> "-1".equals(a.firstTypeNext));
        assertEquals(0, a.rankAdapter.getCount());
        assertEquals("", a.headerView.getText().toString());
        ((ViewGroup) a.findViewById(R.id.mutual_types)).getChildAt(1).performClick();
        ServerRule.await(() -> a.rankAdapter.getCount() == 1);
        assertEquals("榜首：李四（8分）", a.headerView.getText().toString());
    }

    @Test
    public void rankingButtons() {
        MutualRankingActivity a = start(MutualRankingActivity.class);
        // The request codes are the activity's own constants rather than literals.
        opens(a, R.id.mutual_tag, VipLoginActivity.class, MutualRankingActivity.loginRequestCode);
        login();
        opens(a, R.id.mutual_tag, HelpTagSelectorActivity.class, MutualRankingActivity.tagSelectRequestCode);
        assertEquals("20001", opens(a, R.id.mutual_search, SquareSearchActivity.class, -1).getStringExtra("clipId"));
        a.findViewById(R.id.mutual_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void thankListCloses() {
        MutualThankListActivity a = start(MutualThankListActivity.class);
        a.findViewById(R.id.mutual_close).performClick();
        assertTrue(a.isFinishing());
    }
}
