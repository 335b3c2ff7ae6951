/*
 * Robolectric tests for the order screens: the time picker helper, shop hours, image picking and
 * keyboard hiding on the order detail form, sending an appeal, deleting an order, and the option
 * panel of the shop product list. Screens are started with string extras given as key and value
 * pairs, and dialogs are read through rows, which takes the views of the dialog's layout in order.
 * The shop list is started lazily by select, kept in a field, and then reused within the same
 * test.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import static org.junit.Assert.*;
import static com.dormevio.zhiyue.android.ServerRule.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ServerRule;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {
    @Rule
    public ServerRule rule = new ServerRule();

    static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come in key, value pairs; an odd count would throw ArrayIndexOutOfBoundsException
        // on the missing value.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** ConfirmDialog's texts, then its button. */
    static ViewGroup rows(Dialog dialog) {
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static Intent started(Activity a) {
        // Yields null when nothing was started, which the last test relies on.
        return shadowOf(a).getNextStartedActivity();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String hours(Activity a) {
        return text(a, R.id.shop_hour_begin) + "-" + text(a, R.id.shop_hour_end);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void timePickerPresetAndOk() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        String[] picked = new String[1];
        // With a valid preset, OK hands back the preset time unchanged and closes the dialog.
        TimePickerDialogHelper.showTimePicker(a, a.getLayoutInflater(), "09:30", t -> picked[0] = t);
        dialog().findViewById(R.id.ok).performClick();
        assertEquals("09:30", picked[0]);
        assertFalse(dialog().isShowing());
        // A preset that is not a time shows a toast and never calls back, so the callback fails
        // the test if it runs.
        TimePickerDialogHelper.showTimePicker(a, a.getLayoutInflater(), "全天", t -> fail());
        assertEquals("时间格式不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopHoursAndImages() {
        OrderDetailEditActivity a = start(OrderDetailEditActivity.class, "shopHourBegin", "08:00");
        // Opening the form shows a ConfirmDialog whose button starts phone binding.
        rows(dialog()).getChildAt(1).performClick();
        assertEquals(VipBindPhoneActivity.class.getName(), started(a).getComponent().getClassName());

        // Cancel, the picker layout and OK each close the picker; each time the hour is set to 7
        // first.
        for (int button : new int[] {R.id.cancel, R.id.lay_time_picker, R.id.ok}) {
            click(a, R.id.lay_shop_hour_begin);
            Dialog picker = dialog();
            ((TimePicker) picker.findViewById(R.id.time_picker)).setCurrentHour(7);
            picker.findViewById(button).performClick();
            assertFalse(picker.isShowing());
        }
        // The begin time ends as 07:00 instead of the 08:00 extra, and the end keeps 21:00.
        assertEquals("07:00-21:00", hours(a));

        // All day sets 00:00-24:00 and makes the time rows unclickable; turning it off gives
        // 09:00-21:00, not the 07:00 picked before.
        click(a, R.id.all_day);
        assertEquals("00:00-24:00", hours(a));
        assertFalse(a.findViewById(R.id.lay_shop_hour_begin).isClickable());
        click(a, R.id.all_day);
        assertEquals("09:00-21:00", hours(a));
        assertTrue(a.findViewById(R.id.lay_shop_hour_end).isClickable());

        assertEquals("已选0张，最多9张", text(a, R.id.text_image_hint));
        // Ten images are picked, each with its own content URI, yet the hint stops at nine.
        for (int i = 0; i < 10; i++) {
            click(a, R.id.pick_image);
            Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://i/" + i)));
        }
        assertEquals("已选9张，最多9张", text(a, R.id.text_image_hint));

        View form = a.findViewById(R.id.form);
        InputMethodManager imm = a.getSystemService(InputMethodManager.class);
        imm.showSoftInput(form, 0);
        // A touch near the form's bottom-left corner hides the keyboard that was just shown.
        form.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, form.getHeight() - 2, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    OrderCustomerAppealActivity appeal(String content) {
        OrderCustomerAppealActivity a = start(OrderCustomerAppealActivity.class,
                "order", "{orderId:'o1',title:'手工皂 x2',image:'" + rule.server.base() + "files/a1.png'}");
        ((EditText) a.findViewById(R.id.appeal_text)).setText(content);
        click(a, R.id.btn_submit);
        return a;
    }

    @Test
    public void sendAppeal() {
        // The text is sent with its spaces trimmed; the image is loaded from the server.
        OrderCustomerAppealActivity a = appeal(" 商品破损 ");
        await(() -> text(a, R.id.appeal).equals("商品破损"));
        await(() -> ((ImageView) a.findViewById(R.id.image)).getDrawable() != null);
    }

    @Test
    public void blankAppealSendsNothing() throws Exception {
        appeal("  ");
        assertEquals("请填写申诉内容", ShadowToast.getTextOfLatestToast());
        // Blank text only shows a toast; the server's order o1 still has no appeal.
        assertNull(ZhiyueApplication.getInstance().getApi().getOrder("o1").getAppeal());
    }

    static OrderDeleteActivity delete(String itemId) {
        OrderDeleteActivity a = start(OrderDeleteActivity.class, "itemId", itemId);
        click(a, R.id.btn_confirm);
        // The progress bar shows as soon as confirm is clicked, before any answer.
        assertEquals(View.VISIBLE, a.findViewById(R.id.header_progress).getVisibility());
        return a;
    }

    @Test
    public void removeOrderOrShowWhyNot() {
        OrderDeleteActivity a = delete("o1");
        // Deleting o1 finishes the screen with RESULT_OK and hides the progress again.
        await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.header_progress).getVisibility());

        OrderDeleteActivity b = delete("o9");
        // o9 has no order, so the screen stays open and shows a dialog with the reason; its button
        // does not finish the screen, while the close button does.
        await(() -> dialog() != null);
        ViewGroup rows = rows(dialog());
        assertEquals("订单不存在或已删除", ((TextView) rows.getChildAt(0)).getText().toString());
        rows.getChildAt(1).performClick();
        assertFalse(b.isFinishing());
        click(b, R.id.btn_close);
        assertTrue(b.isFinishing());
    }

    /**
     * JUnit makes a new test instance for each test, so each test starts the shop list afresh.
     */
    ShopProductListActivity shop;

    View select(int row) {
        if (shop == null) {
            shop = start(ShopProductListActivity.class, "shopId", "s1", "itemId", "i1");
            await(() -> shop.adapter.getCount() == 3);
        }
        ListView list = (ListView) ((ViewGroup) shop.findViewById(android.R.id.content)).getChildAt(0);
        // Idling the main looper for 50 ms lets the list finish its pending work before the arrow
        // is clicked; 500 ms afterwards lets the option panel open.
        idle(50);
        list.getChildAt(row).findViewById(R.id.option_arrow).performClick();
        idle(500);
        return list.getChildAt(row);
    }

    @Test
    public void selectProduct() {
        View row = select(0);
        // The first select of row 0 makes p1 the selected product and shows its options; selecting
        // the same row again clears it.
        assertEquals("p1", shop.selectedProduct.getId());
        assertEquals(View.VISIBLE, row.findViewById(R.id.options).getVisibility());
        await(() -> row.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        row.findViewById(R.id.btn_apply_clip).performClick();
        assertEquals(ShopProductApplyClipActivity.class.getName(), started(shop).getComponent().getClassName());
        row.findViewById(R.id.btn_edit).performClick();
        Intent edit = started(shop);
        assertEquals(OrderProductDetailEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("p1", edit.getStringExtra("productId"));
        select(0);
        assertNull(shop.selectedProduct);
    }

    @Test
    public void productWithoutImagesShowsButIsNotEditable() {
        View row = select(2);
        assertEquals("义卖抽奖券", ((TextView) row.findViewById(R.id.text)).getText().toString());
        // The third product has no image, and its edit button gives a toast instead of starting an
        // activity.
        assertNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
        row.findViewById(R.id.btn_edit).performClick();
        assertEquals("该商品暂不能编辑", ShadowToast.getTextOfLatestToast());
        assertNull(started(shop));
    }
}
