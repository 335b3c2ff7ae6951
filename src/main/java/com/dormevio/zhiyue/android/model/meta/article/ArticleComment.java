/*
 * Holds one comment as Gson fills it from the article answer. The setters let the like flag and
 * the count change in place.
 */
package com.dormevio.zhiyue.android.model.meta.article;

import com.dormevio.zhiyue.android.model.meta.user.User;

import java.util.List;

/**
 * A comment of an article. liked: 1 when the user likes it; audioId: its voice clip, or null.
 */
public class ArticleComment {
    String id;
    /**
     * The author's user id; getUser puts it, with userName and userImageId, into a new User whose
     * role and phone are null.
     */
    String creater;
    String userName;
    String userImageId;
    String text;
    List<String> images;
    String audioId;
    int liked;
    /**
     * The like count; it is 0 when the answer leaves it out.
     */
    int likes;

    public String getId() { return id; }
    public String getCreater() { return creater; }
    public String getUserName() { return userName; }
    public String getUserImageId() { return userImageId; }
    public String getText() { return text; }
    public List<String> getImages() { return images; }
    public String getAudioId() { return audioId; }
    public int getLiked() { return liked; }
    public int getLikes() { return likes; }
    public void setLiked(int liked) { this.liked = liked; }
    public void setLikes(int likes) { this.likes = likes; }

    /** The author. */
    public User getUser() { return new User(creater, userName, userImageId, null, null); }
}
