/*
 * Binds each comment of one article to a list row: the name and text, listeners for the avatar,
 * reply, menu, agree users and like, a voice clip and any images. Rows are rebuilt rather than
 * rebound: a recycled row is kept only when it already shows the same comment object, and
 * otherwise a fresh row is inflated. Each row's CommentHolder keeps its views and an Audio, which
 * serves as both the download callback and the play callback and moves the row between stopped,
 * loading, playing and paused. The player manager is shared with the screen, so a new row can take
 * over a clip that is still playing.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.ZhiyueModel;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.utils.AudioPlayerManager;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.bitmap.ImageLoader;
import com.dormevio.zhiyue.android.view.task.AudioDownloadTask;
import com.dormevio.zhiyue.android.view.task.AudioUploadTask;
import com.dormevio.zhiyue.android.view.task.LikeCommentTask;

import java.util.List;

/** The article's comments: author, text, voice clip, images and like of each. */
public class CommentAdapter extends BaseAdapter {

    public interface ReplyListener {
        void onReply(String commentId, String userName);
    }

    /**
     * ArticleForumActivity sets this to reload the whole article.
     */
    public interface CommentChangeListener {
        void onCommentDeleted();
    }

    final Activity activity;
    final List<ArticleComment> comments;
    /**
     * ArticleForumActivity passes the article's item id here.
     */
    final String areaId;
    /**
     * Taken from the application singleton once, when the adapter is built.
     */
    final ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    final AudioPlayerManager audioPlayers;
    public ReplyListener replyListener;
    public CommentChangeListener commentChangeListener;

    public CommentAdapter(Activity activity, List<ArticleComment> comments, String areaId, AudioPlayerManager audioPlayers) {
        this.activity = activity;
        this.comments = comments;
        this.areaId = areaId;
        this.audioPlayers = audioPlayers;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a slot in the list, not a comment.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleComment comment = comments.get(position);
        // A row keeps its holder (and voice state) while it shows the same comment.
        if (convertView != null && ((CommentHolder) convertView.getTag()).comment == comment) {
            return convertView;
        }
        // Any other recycled row is discarded. For example, a row that showed comment 3 is not
        // reused for comment 7, so every field below starts from the layout.
        View row = activity.getLayoutInflater().inflate(R.layout.comment_item, parent, false);
        CommentHolder holder = new CommentHolder(this, comment);
        row.setTag(holder);
        row.<TextView>findViewById(R.id.comment_user_name).setText(comment.getUserName());
        row.<TextView>findViewById(R.id.comment_text).setText(comment.getText());
        click(row, R.id.comment_avatar, new AvatarClickListener(holder, comment));
        click(row, R.id.comment_reply, new ReplyClickListener(holder, comment));
        click(row, R.id.comment_menu, new CommentMenuClickListener(holder, comment));
        click(row, R.id.comment_agree_users, new AgreeUsersClickListener(holder, comment));
        // click returns the view it found, so the like button is both wired and kept in the
        // holder.
        holder.likeButton = click(row, R.id.comment_like, new LikeClickListener(holder, comment));
        holder.likeIcon = row.findViewById(R.id.comment_like_icon);
        holder.likeCountView = row.findViewById(R.id.comment_like_count);
        holder.likeLabel = row.findViewById(R.id.comment_like_label);
        showLike(comment, holder.likeButton, holder.likeCountView, holder.likeLabel);
        // One listener instance serves all three voice buttons of the row.
        View.OnClickListener play = new AudioPlayClickListener(holder);
        holder.playButton = click(row, R.id.comment_play, play);
        holder.pauseButton = click(row, R.id.comment_pause, play);
        holder.resumeButton = click(row, R.id.comment_resume, play);
        // Set even when null, so the holder records that the comment has no clip.
        holder.audio.audioId = comment.getAudioId();
        if (comment.getAudioId() != null) {
            row.findViewById(R.id.comment_voice).setVisibility(View.VISIBLE);
            // The clip may still play (or be paused) from an earlier row of this comment.
            String path = ZhiyueApplication.getInstance().getAudioCache()
                    .getFile(zhiyueModel.getApi().audioUrl(comment.getAudioId())).getAbsolutePath();
            // Looked up by the cache file path for this clip's URL; null means no player exists
            // for that path.
            AudioPlayerManager.AudioPlayer player = audioPlayers.getPlayer(path);
            if (player != null) {
                holder.audio.audioFile = holder.audio.playingPath = path;
                // A paused player shows the resume button (state 3); any other live player shows
                // the pause button (state 2).
                holder.setPlayState(player.isPaused() ? 3 : 2);
                // The finish callback moves to the new holder, so the end of the clip resets this
                // row's buttons rather than those of the discarded row.
                player.setOnFinished(holder.audio::onFinished);
            }
        }

        // One image shows large; several show as thumbnails with their count.
        List<String> images = comment.getImages();
        // A null image list counts as zero, so such a comment shows no images.
        int count = images == null ? 0 : images.size();
        if (count == 1) {
            // The single image opens through an ImageHolder at index 0.
            ImageView image = (ImageView) click(row, R.id.comment_image, new ImageClickListener(new ImageHolder(this, images), 0));
            image.setVisibility(View.VISIBLE);
            ImageLoader.load(images.get(0), image, IGNORE);
        } else if (count > 1) {
            TextView countView = (TextView) click(row, R.id.comment_image_count, new ImageListClickListener(holder, images));
            countView.setVisibility(View.VISIBLE);
            countView.setText(activity.getString(R.string.comment_image_count, count));
            ViewGroup thumbs = row.findViewById(R.id.comment_images);
            // 64 dp in pixels: with density 2.0 each thumbnail is 128 by 128 pixels, and the cast
            // drops any fraction.
            int size = (int) (64 * activity.getResources().getDisplayMetrics().density);
            // The container comes from a freshly inflated row, so one call adds exactly count
            // thumbnails to it.
            for (int i = 0; i < count; i++) {
                ImageView thumb = new ImageView(activity);
                thumbs.addView(thumb, size, size);
                // Each thumbnail's listener gets the whole list and its own index.
                thumb.setOnClickListener(new ImageAtClickListener(holder, images, i));
                ImageLoader.load(images.get(i), thumb, IGNORE);
            }
        }
        return row;
    }

    /**
     * The row's layout must contain the id. The view found is returned so callers can keep it or
     * cast it.
     */
    static View click(View row, int id, View.OnClickListener listener) {
        View view = row.findViewById(id);
        view.setOnClickListener(listener);
        return view;
    }

    /**
     * A shared no-op callback for ImageLoader.load; the rows do nothing when a bitmap arrives.
     */
    static final ImageLoader.ImageRequest.BitmapLoadCallback IGNORE = new ImageLoader.ImageRequest.BitmapLoadCallback() {
        @Override
        public void onComplete(ImageLoader.ImageRequest request, Bitmap bitmap) {
        }
    };

    // Selecting the button selects the icon inside it too.
    void showLike(ArticleComment comment, View button, TextView countView, TextView label) {
        // Any nonzero liked value counts as liked.
        button.setSelected(comment.getLiked() != 0);
        countView.setText(String.valueOf(comment.getLikes()));
        label.setText(comment.getLiked() != 0 ? R.string.comment_liked : R.string.comment_like);
    }

    /**
     * Finishes a comment like request. It re-enables the button whatever the outcome, and on
     * success writes the server's flag and count into the comment and redraws its like views.
     */
    class LikeResultCallback implements LikeCommentTask.LikeCallback {
        final ArticleComment comment;
        final View button;
        final TextView countView;
        final TextView label;

        LikeResultCallback(ArticleComment comment, View button, TextView countView, TextView label, int action) {
            this.comment = comment;
            this.button = button;
            this.countView = countView;
            this.label = label;
        }

        @Override
        public void onResult(Exception e, LikeResult result) {
            button.setEnabled(true);
            button.setClickable(true);
            if (e != null) {
                MessageUtils.showError(activity, e);
                return;
            }
            // The comment object is updated as well, so a row built for it later shows the new
            // state.
            comment.setLiked(result.isLiked() ? 1 : 0);
            comment.setLikes(result.getCount());
            showLike(comment, button, countView, label);
        }
    }

    /**
     * Per-row state, tied to exactly one comment object; getView compares this comment by identity
     * to decide whether to reuse a row.
     */
    static class CommentHolder {
        final CommentAdapter adapter;
        final ArticleComment comment;
        final Audio audio = new Audio();
        View playButton;
        View pauseButton;
        View resumeButton;
        View likeButton;
        View likeIcon;
        TextView likeCountView;
        TextView likeLabel;

        CommentHolder(CommentAdapter adapter, ArticleComment comment) {
            this.adapter = adapter;
            this.comment = comment;
        }

        // 0: stopped (play), 1: loading (none), 2: playing (pause), 3: paused (resume)
        void setPlayState(int state) {
            // Each state hides at least two of the three buttons; state 1, and any value outside 0
            // to 3, hides all three.
            playButton.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
            pauseButton.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
            resumeButton.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        }

        /** The row's voice clip; it is its own play and download callback. */
        class Audio implements AudioUploadTask.Callback, AudioDownloadTask.Callback {
            /**
             * audioFile and playingPath are set to the same path whenever a clip starts or is
             * found already playing.
             */
            String audioFile;
            String playingPath;
            String audioId;
            boolean audioDeleted;

            AudioUploadTask.Callback getPlayCallback() {
                return this;
            }

            AudioDownloadTask.Callback getDownloadCallback() {
                return this;
            }

            @Override
            public void onError(String message) {
                MessageUtils.showToast(adapter.activity, message);
                setPlayState(0);
            }

            @Override
            public void onStarted(String message) {
                if (StringUtils.isNotBlank(message)) {
                    onError(message);
                }
            }

            @Override
            public void onFinished() {
                setPlayState(0);
            }

            // Plays the file once downloaded; a failed download marks the data gone.
            @Override
            public void onFetchResult(AudioDownloadTask.Result result) {
                // With no file, audioDeleted is set and the result's error goes through onError,
                // which also resets the buttons.
                if (result.getFile() == null) {
                    audioDeleted = true;
                    onError(result.getError());
                    return;
                }
                audioFile = playingPath = result.getFile().getAbsolutePath();
                // The row shows the pause button before the task starts; the task gets the file,
                // the shared players and this object as its callback.
                setPlayState(2);
                new AudioUploadTask(result.getFile(), adapter.audioPlayers).setCallback(this).execute();
            }
        }
    }

    /**
     * Carries the image list of a single-image comment, together with the adapter, to that image's
     * click listener.
     */
    static class ImageHolder {
        final CommentAdapter adapter;
        final List<String> imageUrls;

        ImageHolder(CommentAdapter adapter, List<String> imageUrls) {
            this.adapter = adapter;
            this.imageUrls = imageUrls;
        }
    }
}
