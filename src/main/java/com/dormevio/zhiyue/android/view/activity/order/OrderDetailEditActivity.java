/*
 * Edit form for a shop's opening hours and images, built on ImagePickerHost. onCreate wires the
 * form's touch handler, the all-day checkbox, two hour rows and the image-pick button. It then
 * sets the image-count hint once from the inherited maxImages and images, so the hint is right
 * before any pick. If the current user's phone is blank, a confirm dialog asking them to bind one
 * appears straight away.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ImagePickerHost;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;

/**
 * Edits a shop: its hours (extras "shopHourBegin", "shopHourEnd") and images.
 */
public class OrderDetailEditActivity extends ImagePickerHost {

    CheckBox allDayCheckBox;
    TextView shopHourBeginView;
    TextView shopHourEndView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_edit);
        findViewById(R.id.form).setOnTouchListener(new TouchHideKeyboardListener(this));
        allDayCheckBox = (CheckBox) findViewById(R.id.all_day);
        allDayCheckBox.setOnClickListener(new AllDayToggleListener(this));
        shopHourBeginView = hourRow(R.id.lay_shop_hour_begin, R.id.shop_hour_begin, "shopHourBegin",
                R.string.shop_hours_default_begin);
        shopHourEndView = hourRow(R.id.lay_shop_hour_end, R.id.shop_hour_end, "shopHourEnd",
                R.string.shop_hours_default_end);
        findViewById(R.id.pick_image).setOnClickListener(v -> pickImage());
        // Kept in the inherited field, so later changes to the image count reach the same
        // listener.
        imageCountListener = new ImageCountHintListener(this);
        imageCountListener.onImageCountChanged(maxImages, images.size());
        if (StringUtils.isBlank(((ZhiyueApplication) getApplication()).getCurrentUser().getPhone())) {
            ConfirmDialog.show(this, getLayoutInflater(), getString(R.string.order_bind_phone_hint), null,
                    getString(R.string.order_bind_phone), true, new BindPhoneClickListener(this));
        }
    }

    /** The hour of the extra or the default; the row picks another. */
    TextView hourRow(int rowId, int textId, String extra, int defaultRes) {
        TextView text = (TextView) findViewById(textId);
        String hour = getIntent().getStringExtra(extra);
        text.setText(hour == null ? getString(defaultRes) : hour);
        // The picker starts from the text shown at tap time, so a second tap opens at the hour
        // chosen last. It writes its choice back through text::setText.
        findViewById(rowId).setOnClickListener(v -> TimePickerDialogHelper.showTimePicker(this,
                getLayoutInflater(), text.getText().toString(), text::setText));
        return text;
    }
}
