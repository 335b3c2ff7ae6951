package com.dormevio.zhiyue.android.view.helper;

/**
 * Builds the link records that ActionDispatcher sends: what was opened, from where.
 */
public class ItemLinkHelper {

    public enum LinkSource { MESSAGE_NOTICE }

    public enum LinkType { UNKNOW, NORMAL, PRODUCT, ARTICLE_LINK }

    public static Link createLink(LinkSource source, String id, LinkType type) {
        return new Link(source.name(), null, id, type);
    }

    /** A link inside the article of itemId. */
    public static Link create(String itemId, String id, LinkType type) {
        return new Link(null, itemId, id, type);
    }

    public static class Link {
        public final String source;
        public final String itemId;
        public final String id;
        public final LinkType type;

        Link(String source, String itemId, String id, LinkType type) {
            this.source = source;
            this.itemId = itemId;
            this.id = id;
            this.type = type;
        }
    }
}
