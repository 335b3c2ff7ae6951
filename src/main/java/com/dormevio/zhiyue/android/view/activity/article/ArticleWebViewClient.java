/*
 * Connects the article WebView to the enclosing article view. When a page finishes, it applies the
 * reading style, queues the article's images for download and sets up the web helper. It also
 * intercepts link taps and opens images, phone calls, local pages, article and content links,
 * action links and web URLs in native screens. Image progress is tracked in the view's
 * pendingImageUrls set, which this class fills and ImageDownloadListener empties. Depending on the
 * branch, link handling reads the article from the view's current article, its article holder or
 * getArticle.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.graphics.Bitmap;
import android.os.Build;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.web.link.UrlPrefixes;
import com.dormevio.zhiyue.android.system.DeviceVersion;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.model.transform.HtmlBuilder;
import com.dormevio.zhiyue.android.utils.ActionDispatcher;
import com.dormevio.zhiyue.android.utils.KeyboardUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.launcher.ArticleImageViewer;
import com.dormevio.zhiyue.android.view.activity.launcher.UserProfileLauncher;
import com.dormevio.zhiyue.android.view.activity.launcher.WebBrowser;
import com.dormevio.zhiyue.android.view.activity.chatting.ChattingLauncher;
import com.dormevio.zhiyue.android.view.action.ArticleActionHandler;
import com.dormevio.zhiyue.android.view.helper.ItemLinkHelper;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

final class ArticleWebViewClient extends WebViewClient{
    final ArticleActivityView.ArticleWebHolder owner;
    final ArticleActivityView activityView;


    ArticleWebViewClient(ArticleActivityView.ArticleWebHolder holder,ArticleActivityView view){
        this.owner=holder;
        this.activityView=view;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        Logger.d("ArticleActivityView", "webView - onLoadResource - :" + url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        // A page or resource with a certificate error is cancelled, so that content never appears
        // in the article.
        handler.cancel();
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        Logger.d("ArticleActivityView", "webView - onPageFinished - :" + url);
        // The style script is rebuilt from the application's current reading settings each time a
        // load finishes.
        owner.applyStyle(view, owner.buildStyleScript(this.owner.activityView.zhiyueApplication.getReadingSettings()));
        // Images are fetched only after the page exists, because each download result is injected
        // by script into the loaded page. A null or empty list leaves pendingImageUrls unchanged.
        List<String> imageUrls=owner.activityView.articleHolder.getArticle().getContent().getImageUrls();
        if ((imageUrls!= null) && (imageUrls.size() > 0))
        {
            // The pending set is a copy of the list, and each successful download removes its URL,
            // so any URL left is still missing. Duplicate URLs collapse to one entry.
            owner.activityView.pendingImageUrls = new HashSet<>(imageUrls);
            owner.loadImages(imageUrls);
        }
        // The helper setup runs only on API level 11 (Honeycomb) and above.
        if (DeviceVersion.getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB)
            owner.activityView.webViewHelper.setup(view);
        
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        Logger.d("ArticleActivityView", "webView - onPageStarted - :" + url);
    }


    /**
     * Prefixes are tested in order and the first match wins. The method returns false only for a
     * URL that matches no prefix (an action link needs at least its type letter and one more
     * character) and is not http or https, so the WebView loads it. Every other URL is consumed here.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {

        Logger.d("ArticleActivityView", "webView - shouldOverrideUrlLoading - :" + url);
        // An image link opens the viewer only when the application allows image viewing. Otherwise
        // the tap is consumed and nothing happens.
        if (url.startsWith(UrlPrefixes.getImageLinkPrefix())) {
            if (((ZhiyueApplication) owner.activityView.getApplication()).canViewImages()) {
                boolean share;
                int imgPos;
                // The current article is preferred and the holder's article is the fallback. A
                // share value of 0 turns sharing off in the viewer and any other value turns it
                // on. The position comes from matching the URL's image hint against the article's
                // image infos.
                if (this.owner.activityView.getCurrentArticle() != null) {
                    //获取文章是否需要分享
                    share = this.owner.activityView.getCurrentArticle().getShare()!=0;

                    //根据图片地址获取图片在文章中位置
                    imgPos = HtmlBuilder.findPos(HtmlBuilder.getImageHint(url), this.owner.activityView.getCurrentArticle().getContent().getImageInfos());
                    ArticleImageViewer.show(this.owner.activityView.getActivity(), this.owner.activityView.getCurrentArticle(),imgPos,share);
                } else {
                    share = this.owner.activityView.articleHolder.getArticle().getShare()!=0;
                    imgPos = HtmlBuilder.findPos(HtmlBuilder.getImageHint(url), this.owner.activityView.articleHolder.getArticle().getContent().getImageInfos());
                    ArticleImageViewer.show(this.owner.activityView.getActivity(), this.owner.activityView.articleHolder.getArticle(),imgPos,share);
                }
            }
        }
        else if (url.startsWith("tel:")) {
            // The dialer gets the full URL, but the call record uses the bare number. For example,
            // tel:12345 records 12345 against the article's id.
            KeyboardUtils.callPhone(this.owner.activityView.getActivity(), url);
            String phone = url.substring("tel:".length());
            new ArticleActionHandler(this.owner.activityView.zhiyueApplication).recordPhoneCall(phone, this.owner.activityView.getArticle().getId(), null);
        }else if (url.startsWith("file://")){
            // file links are consumed without being loaded
        }else if (url.startsWith("local:")) {
            // The scheme is stripped and the rest opens in the in-app browser. For example,
            // local:page.html opens page.html.
            String subUrl = url.substring("local:".length());
            WebBrowser.open(this.owner.activityView.getActivity(), " ", subUrl, false,true, null, true);
        }else if (url.startsWith(UrlPrefixes.getArticleLinkPrefix())) {
            // The prefix plus a slash is removed to leave the link path, so prefix/abc becomes
            // abc, which the holder's link handler opens.
            String subUrl = url.replace(UrlPrefixes.getArticleLinkPrefix() + "/", "");
            owner.linkHandler.openLink(subUrl);
        }else if (url.startsWith(UrlPrefixes.getContentLinkPrefix())) {
            String subUrl = url.replace(UrlPrefixes.getContentLinkPrefix() + "/", "");
            owner.linkHandler.openLink(subUrl);
        }else {
            String prefix = UrlPrefixes.getActionLinkPrefix();
            // An action link needs a type letter and the slash after it. For example, prefix +
            // u/42/x gives type u and id 42/x, which is cut at its first slash to 42. An id that
            // starts with a slash has index 0 and is kept whole.
            if (url.startsWith(prefix) && url.length() >= prefix.length() + 2) {
                // links of the form <prefix><type>/<id>[/...]
                char type = url.charAt(prefix.length());
                if (url.charAt(prefix.length() + 1) == '/') {
                    String id = url.substring(prefix.length() + 2);
                    int index = id.indexOf("/");
                    if (index > 0)
                        id = id.substring(0, index);
                    User user;
                    switch (type) {
                        case 'p':

                            ActionDispatcher.dispatch(ItemLinkHelper.create(
                                    this.owner.activityView.articleHolder.getArticle().getItemId(), id,
                                    ItemLinkHelper.LinkType.ARTICLE_LINK));

                            // The p and i cases dispatch the same link action and open the id
                            // through linkOpener. They differ only in the last argument.
                            this.owner.activityView.linkOpener.open(id, false, 1, 1);
                            return true;

                        case 'i':

                            ActionDispatcher.dispatch(ItemLinkHelper.create(
                                    this.owner.activityView.articleHolder.getArticle().getItemId(), id,
                                    ItemLinkHelper.LinkType.ARTICLE_LINK));

                            this.owner.activityView.linkOpener.open(id, false, 1, 0);
                            return true;

                        case 'f':

                            // Only an anonymous user sees the login prompt, and the id is saved in
                            // orderId. For a signed-in user the link is consumed with no further
                            // action.
                            if (this.owner.activityView.zhiyueModel.getUser().isAnonymous()) {
                                this.owner.activityView.orderId = id;
                                ConfirmDialog.show(this.owner.activityView.getActivity(),
                                        this.owner.activityView.getLayoutInflater(),
                                        this.owner.activityView.getString(R.string.ask_login),
                                        this.owner.activityView.getString(R.string.action_ask_login),
                                        this.owner.activityView.getString(R.string.btn_login), true,
                                        new VipLoginClickListener(this));
                            }
                            return true;

                        case 'g': // group
                            ChattingLauncher.openGroup(this.owner.activityView.getActivity(), id);
                            return true;

                        case 'u': // user profile

                            // The article's user map supplies the avatar and name when it holds
                            // the id. A missing map or entry opens the profile by id alone.
                            Map<String, User> users = this.owner.activityView.getArticle().getUsers();
                            if (users != null) {
                                user = users.get(id);
                                if (user != null)
                                    UserProfileLauncher.open(this.owner.activityView.getActivity(), id, user.getAvatar(), user.getName(),false);
                                else
                                    UserProfileLauncher.open(this.owner.activityView.getActivity(), id, false);
                            } else {
                                UserProfileLauncher.open(this.owner.activityView.getActivity(), id, false);
                            }
                            return true;

                        default:
                            break;
                    }
                }
                // Because every known type letter returns earlier, this holds only for an
                // unrecognized letter followed by the slash. That link opens in the in-app browser
                // and the click is recorded. Without the slash, control drops to the web URL
                // check.
                if (url.length() >= prefix.length() + 2
                        && url.charAt(prefix.length() + 1) == '/') {

                    WebBrowser.open(this.owner.activityView.getActivity(), " ", url, false,true, null, true);
                    new ArticleActionHandler(this.owner.activityView.zhiyueApplication).recordLinkClick(url, this.owner
                            .activityView.getArticle().getId());
                    return true;
                }
            }
            // Plain http and https links go to the in-app browser instead of loading inside the
            // article WebView.
            if ((url.startsWith("http://")) || (url.startsWith("https://")))
            {
                WebBrowser.openUrl(this.owner.activityView.getActivity(),url,"");
            }
            else {

                Logger.d("ArticleActivityView", "webView - not need overrideUrlLoading - :" + url);
                return false;
            }
        }
        return true;
    }
}
