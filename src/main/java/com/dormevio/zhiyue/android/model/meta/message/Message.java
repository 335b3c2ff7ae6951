package com.dormevio.zhiyue.android.model.meta.message;

import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketData;
import com.dormevio.zhiyue.android.model.meta.user.User;

/**
 * A message of the user. type tells the row that shows it: 0 item, 1 user profile, 2 article,
 * 3 article posts, 4 close, 5 contrib, 6 order, 7 detail (product), 8 red packet, 9 topic.
 */
public class Message {
    int type;
    String text;
    User user;
    Item article;
    Item contrib;
    Item order;
    String tabloidItemId;
    String itemId;
    FriendArticleUpdate friendArticleUpdate;
    RedPacketData redPacket;
    SubjectInfo subjectInfo;

    public int getType() { return type; }
    public String getText() { return text; }
    public User getUser() { return user; }
    public Item getArticle() { return article; }
    public Item getContrib() { return contrib; }
    public Item getOrder() { return order; }
    public String getTabloidItemId() { return tabloidItemId; }
    public String getItemId() { return itemId; }
    public FriendArticleUpdate getFriendArticleUpdate() { return friendArticleUpdate; }
    public RedPacketData getRedPacket() { return redPacket; }
    public SubjectInfo getSubjectInfo() { return subjectInfo; }

    /** What a message points at (an article, a contribution, an order). */
    public static class Item {
        String id;

        public String getId() { return id; }
    }

    public static class FriendArticleUpdate {
        String updateDate;

        public String getUpdateDate() { return updateDate; }
    }

    public static class SubjectInfo {
        String subjectId;
        String clipId;

        public String getSubjectId() { return subjectId; }
        public String getClipId() { return clipId; }
    }
}
