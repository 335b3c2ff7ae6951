/*
 * Adapter over the caller's message list that gives each message type its own row holder. getView
 * inflates the shared message_item layout only for a new view and creates the holder matching that
 * message's type. On every bind it sets the text, makes it bold unless the message is in
 * readItems, and lets the holder attach its listeners. handleMessageClick marks a message read and
 * refreshes the list, so its row drops to normal weight. ArticleNavigator is built once from the
 * activity and opens articles.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.utils.LinkOpener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The user's messages, one row kind per message type; each row's holder registers its listeners.
 */
class MessageAdapter extends BaseAdapter {

    final Activity activity;
    /**
     * The caller's list is used directly, not copied; changes to it show after
     * notifyDataSetChanged.
     */
    final List<Message> messages;
    final ArticleNavigator articleNavigator;
    // Plain fields: no menu or selection here yet.
    Dialog actionMenu;
    Set<Message> selectedItems;
    /**
     * Read state lives only in this set for the adapter's lifetime, and matches messages by their
     * equals and hashCode.
     */
    final Set<Message> readItems = new HashSet<>();

    MessageAdapter(Activity activity, List<Message> messages) {
        this.activity = activity;
        this.messages = messages;
        articleNavigator = new ArticleNavigator(activity);
    }

    /**
     * Adding a message that is already read leaves the set unchanged, but the list is still
     * refreshed.
     */
    void handleMessageClick(Message message, int position) {
        readItems.add(message);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Ten row kinds. The platform requires every value from getItemViewType to lie from 0 up
        // to this count minus one.
        return 10;
    }

    @Override
    public int getItemViewType(int position) {
        // The raw message type is the view type, so a recycled row comes back only for a message
        // of the same type and its holder class still fits.
        return getItem(position).getType();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Message message = getItem(position);
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.message_item, parent, false);
            // The holder class is fixed when the view is first built; it stays correct on reuse
            // only because the view type equals the message type.
            Holder holder = newHolder(message.getType());
            holder.view = view;
            holder.name = view.findViewById(R.id.message_name);
            holder.text = view.findViewById(R.id.message_text);
            holder.button = view.findViewById(R.id.message_button);
            view.setTag(holder);
        }
        Holder holder = (Holder) view.getTag();
        holder.text.setText(message.getText());
        // Reset on every bind, since views are reused: a message in readItems shows in normal
        // weight, any other in bold.
        holder.text.setTypeface(Typeface.defaultFromStyle(readItems.contains(message) ? Typeface.NORMAL : Typeface.BOLD));
        // bind runs last, so a holder can replace the text set above, as RedPacketHolder does.
        holder.bind(message, position);
        return view;
    }

    /**
     * Types 0 to 8 each have their own holder; any other value, 9 included, gets a TopicHolder.
     */
    Holder newHolder(int type) {
        switch (type) {
            case 0: return new MessageItemHolder();
            case 1: return new UserProfileHolder();
            case 2: return new ArticleHolder();
            case 3: return new ArticlePostsHolder();
            case 4: return new CloseHolder();
            case 5: return new ContribHolder();
            case 6: return new OrderHolder();
            case 7: return new DetailHolder();
            case 8: return new RedPacketHolder();
            default: return new TopicHolder();
        }
    }

    /** A row: the sender's name (when it opens a profile), the text, an optional button. */
    abstract class Holder {
        /**
         * Gives code that only holds a holder, such as the listeners built with this, a way to
         * reach the adapter.
         */
        final MessageAdapter owner = MessageAdapter.this;
        View view;
        TextView name;
        TextView text;
        Button button;

        abstract void bind(Message message, int position);

        /**
         * Makes the name visible and fills it with the sender's name before returning it for a
         * listener; the message must carry a user.
         */
        TextView name(Message message) {
            name.setVisibility(View.VISIBLE);
            name.setText(message.getUser().getName());
            return name;
        }

        /**
         * Shows the button with the given string resource as its label and returns it for a
         * listener.
         */
        Button button(int label) {
            button.setVisibility(View.VISIBLE);
            button.setText(label);
            return button;
        }
    }

    class MessageItemHolder extends Holder {
        void bind(Message message, int position) {
            // The whole row, the retry button and the sender's name each get a listener that knows
            // the message; the row and retry listeners also get the position.
            view.setOnClickListener(new MessageItemClickListener(this, message, position));
            button(R.string.message_retry).setOnClickListener(new MessageRetryClickListener(this, message, position));
            name(message).setOnClickListener(new UserProfileClickListener(this, message));
        }
    }

    class UserProfileHolder extends Holder {
        void bind(Message message, int position) {
            // Only the sender's name gets a listener, which is also given the activity.
            name(message).setOnClickListener(new ActivityUserProfileClickListener(this, message, activity));
        }
    }

    class ArticleHolder extends Holder {
        void bind(Message message, int position) {
            // Text and name each get their own listener for the message.
            text.setOnClickListener(new ArticleClickListener(this, message));
            name(message).setOnClickListener(new ArticleUserProfileClickListener(this, message));
        }
    }

    class ArticlePostsHolder extends Holder {
        void bind(Message message, int position) {
            // Only the text gets a listener, which is also given the activity.
            text.setOnClickListener(new ArticlePostsClickListener(this, message, activity));
        }
    }

    class CloseHolder extends Holder {
        void bind(Message message, int position) {
            // Only the close button is shown, and its listener gets the activity.
            button(R.string.message_close).setOnClickListener(new CloseActivityClickListener(this, activity));
        }
    }

    class ContribHolder extends Holder {
        void bind(Message message, int position) {
            // Text and name each get a listener for the message.
            text.setOnClickListener(new ContribClickListener(this, message));
            name(message).setOnClickListener(new TabloidUserProfileClickListener(this, message));
        }
    }

    class OrderHolder extends Holder {
        void bind(Message message, int position) {
            // Text, order button and name each get a listener for the message.
            text.setOnClickListener(new OrderDetailClickListener(this, message));
            button(R.string.message_order).setOnClickListener(new OrderDetailPlainClickListener(this, message));
            name(message).setOnClickListener(new OrderUserProfileClickListener(this, message));
        }
    }

    class DetailHolder extends Holder {
        void bind(Message message, int position) {
            // Text and name each get a listener for the message.
            text.setOnClickListener(new ProductOrderClickListener(this, message));
            name(message).setOnClickListener(new ProfileLinkClickListener(this, message));
        }
    }

    class RedPacketHolder extends Holder {
        void bind(Message message, int position) {
            button(R.string.message_red_packet).setOnClickListener(new RedPacketClickListener(this, message));
            name(message).setOnClickListener(new RedPacketUserProfileClickListener(this, message));
            // The text is rebuilt as a SpannableString that replaces what getView set.
            SpannableString spannable = new SpannableString(message.getText());
            // Only the first http or https address gets a span, running from the scheme up to the
            // next whitespace character.
            Matcher link = Pattern.compile("https?://\\S+").matcher(spannable);
            if (link.find()) {
                spannable.setSpan(new ThrottledLinkSpan(this, link.group()), link.start(), link.end(), 0);
            }
            text.setText(spannable);
            // LinkMovementMethod is needed for taps on the span to reach it.
            text.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    class TopicHolder extends Holder {
        void bind(Message message, int position) {
            // Only the text gets a listener, which is also given the activity.
            text.setOnClickListener(new TopicClickListener(this, message, activity));
        }
    }

    /** Opens the article of a message row; a tabloid item opens by its article id. */
    static class ArticleNavigator extends LinkOpener {
        ArticleNavigator(Activity activity) {
            super(activity);
        }

        /**
         * Opens by articleId alone, with sharing off and source code 1.
         */
        void openTabloidItem(String tabloidItemId, String articleId) {
            openArticle(articleId, false, 1);
        }

        void openArticle(String id, boolean share, int from) {
            // Passes the id, share flag and source to LinkOpener.open with a fourth argument of 0.
            open(id, share, from, 0);
        }
    }
}
