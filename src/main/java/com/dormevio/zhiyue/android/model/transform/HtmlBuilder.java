package com.dormevio.zhiyue.android.model.transform;

import com.dormevio.zhiyue.android.ZhiyueApi;
import com.dormevio.zhiyue.android.api.web.link.UrlPrefixes;
import com.dormevio.zhiyue.android.model.meta.article.Article;

import java.util.List;
import java.util.regex.Pattern;

/**
 * The article's page. Each image is wrapped in a link of the image prefix and its hint, and gets
 * as id the url of its local copy, which the image swap script finds it by.
 */
public class HtmlBuilder {

    /** The local copies are where the api keeps downloaded images. */
    public static String build(Article article, ZhiyueApi api) {
        Article.Content content = article.getContent();
        String html = content.getHtml();
        List<String> urls = content.getImageUrls();
        for (int i = 0; urls != null && i < urls.size(); i++) {
            String local = "file://" + api.imageFile(urls.get(i)).getAbsolutePath();
            html = html.replaceAll("<img ([^>]*?src=\"" + Pattern.quote(urls.get(i)) + "\"[^>]*>)",
                    "<a href=\"" + UrlPrefixes.getImageLinkPrefix() + content.getImageInfos().get(i)
                            + "\"><img id=\"" + local + "\" $1</a>");
        }
        return "<h3>" + article.getTitle() + "</h3>" + html;
    }

    public static String getImageHint(String url) {
        return url.substring(UrlPrefixes.getImageLinkPrefix().length());
    }

    /** The index of the image with this hint, or -1. */
    public static int findPos(String hint, List<String> imageInfos) {
        return imageInfos.indexOf(hint);
    }

    /**
     * Points the image at its local file. The WebView decodes a javascript: url before running it,
     * so the encoded url comes out as the raw one, the image's id.
     */
    public static String buildChangeImageSrcScript(String encodedUrl, String url) {
        return "javascript:(function(){var i=document.getElementById('" + encodedUrl + "');if(i)i.src='" + url + "';})()";
    }
}
