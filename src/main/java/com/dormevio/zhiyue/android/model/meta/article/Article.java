package com.dormevio.zhiyue.android.model.meta.article;

import com.dormevio.zhiyue.android.api.model.meta.AgreeUser;
import com.dormevio.zhiyue.android.model.meta.personal.UserGradeShareMeta;
import com.dormevio.zhiyue.android.model.meta.user.User;

import java.util.List;
import java.util.Map;

/**
 * An article as the server sends it, with its comments and the like prompt (null when none).
 */
public class Article {
    String id;
    String itemId;
    String title;
    int share;
    int shareExtScore;
    String shareUrl;
    boolean agreed;
    String voiceUrl;
    Urls urls;
    Stat stat;
    Content content;
    List<AgreeUser> agreeUsers;
    Map<String, User> users;
    List<ArticleComment> comments;
    UserGradeShareMeta likePrompt;

    public String getId() { return id; }
    public String getItemId() { return itemId; }
    public String getTitle() { return title; }
    public int getShare() { return share; }
    public int getShareExtScore() { return shareExtScore; }
    public String getShareUrl() { return shareUrl; }
    public boolean isAgreed() { return agreed; }
    public void setAgreed(boolean agreed) { this.agreed = agreed; }
    /** The voice clip's url, or null. */
    public String getVoiceUrl() { return voiceUrl; }
    public Urls getUrls() { return urls; }
    public Stat getStat() { return stat; }
    public Content getContent() { return content; }
    public List<AgreeUser> getAgreeUsers() { return agreeUsers; }
    public Map<String, User> getUsers() { return users; }
    public List<ArticleComment> getComments() { return comments; }
    public UserGradeShareMeta getLikePrompt() { return likePrompt; }

    public static class Urls {
        String shareExtScore;

        public String getShareExtScore() { return shareExtScore; }
    }

    public static class Stat {
        int agrees;

        public int getAgrees() { return agrees; }
        public void setAgrees(int agrees) { this.agrees = agrees; }
    }

    /** The page's html, the urls of its images and, in the same order, their ids (the hints of the image links). */
    public static class Content {
        String html;
        List<String> imageUrls;
        List<String> imageInfos;

        public String getHtml() { return html; }
        public List<String> getImageUrls() { return imageUrls; }
        public List<String> getImageInfos() { return imageInfos; }
    }
}
