/*
 * Shows the signed-in user's messages in a list. onCreate reads the user id from the app model and
 * starts the server call through ApiCallbacks, with the activity itself as the callback. handle
 * then receives either the exception or the message list on the main thread.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.os.Bundle;
import android.widget.ListView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.view.activity.BaseActivity;
import com.dormevio.zhiyue.android.view.task.ApiCallbacks;

import java.util.List;

/**
 * The current user's messages, loaded from the server.
 */
public class MessageListActivity extends BaseActivity implements ApiCallbacks.ApiCallback {

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_list);
        // Bound before the call starts, because handle sets its adapter once the background call
        // returns.
        listView = findViewById(R.id.message_list);
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        String userId = app.getZhiyueModel().getUserId();
        ApiCallbacks.run(this, () -> app.getApi().getMessages(userId));
    }

    @Override
    public void onBegin() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handle(Exception e, Object o, int position) {
        // An error is shown through MessageUtils and leaves the list empty. Otherwise the result
        // is taken to be the List<Message> that getMessages returned. position is unused, and
        // ApiCallbacks passes 0.
        if (e != null) {
            MessageUtils.showError(this, e);
        } else {
            listView.setAdapter(new MessageAdapter(this, (List<Message>) o));
        }
    }
}
