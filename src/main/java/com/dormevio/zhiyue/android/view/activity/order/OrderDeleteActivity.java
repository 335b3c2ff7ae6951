/*
 * Shows the delete layout with confirm and close buttons. removeOrder takes an item id and a type
 * and runs the app API's removeOrder call through ApiCallbacks, which passes its outcome to a
 * DeleteRequestCallback for this activity.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.os.Bundle;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApi;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.BaseActivity;
import com.dormevio.zhiyue.android.view.task.ApiCallbacks;

/**
 * Asks to remove the order of the extra "itemId".
 */
public class OrderDeleteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_delete);
        findViewById(R.id.btn_confirm).setOnClickListener(new DeleteConfirmClickListener(this));
        findViewById(R.id.btn_close).setOnClickListener(new CloseButtonListener(this));
    }

    void removeOrder(String itemId, String type) {
        ZhiyueApi api = ((ZhiyueApplication) getApplication()).getApi();
        // The call is wrapped in a lambda, so ApiCallbacks decides when it runs.
        ApiCallbacks.run(new DeleteRequestCallback(this), () -> api.removeOrder(itemId, type));
    }
}
