/*
 * Appeal screen for one order. onCreate parses the order with Gson from the JSON "order" extra,
 * hooks the submit button to a listener that is given the appeal text field, and then fills the
 * views. The order must be parsed before initView runs, because initView reads its title, appeal
 * and image.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.utils.bitmap.ImageLoader;
import com.dormevio.zhiyue.android.view.activity.BaseActivity;
import com.google.gson.Gson;

/**
 * The customer's appeal on an order; the order comes as JSON in the extra "order".
 */
public class OrderCustomerAppealActivity extends BaseActivity {

    /**
     * Set once in onCreate before any view is filled; initView reads it.
     */
    OrderOrderMeta order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_customer_appeal);
        order = new Gson().fromJson(getIntent().getStringExtra("order"), OrderOrderMeta.class);
        findViewById(R.id.btn_submit).setOnClickListener(
                new AppealSubmitClickListener(this, (EditText) findViewById(R.id.appeal_text)));
        initView();
    }

    /** Shows the order, its appeal so far and its image. */
    void initView() {
        ((TextView) findViewById(R.id.text)).setText(order.getTitle());
        ((TextView) findViewById(R.id.appeal)).setText(order.getAppeal());
        // The image loads with an AppealImageLoadListener tied to this activity.
        ImageLoader.load(order.getImage(), (ImageView) findViewById(R.id.image), new AppealImageLoadListener(this));
    }
}
