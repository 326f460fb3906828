package com.obtarel.mj.net;

import android.content.SharedPreferences;
import android.net.Uri;

import androidx.preference.PreferenceManager;

import com.obtarel.mj.App;
import com.obtarel.mj.common.OsUtilKt;
import com.obtarel.mj.model.MagazineContent;
import com.obtarel.mj.util.Const;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

// URL をここで管理する
@Deprecated
public class Resources {

    /**
     * Kept after construction because the unlock URL methods read "advertising_id" from it on
     * every call.
     */
    private final SharedPreferences mPrefs;
    /**
     * Created eagerly when the class loads, so App.getAppContext() must already work the first
     * time this class is touched, and a change to preference "e" only applies after the process
     * restarts.
     */
    private static final Resources SELF = new Resources();
    // dev2.***** で開発用2号をみれる
    private String mDomain;
    // ホストは mDomain をもとに作られる
    // なので先につくられる必要がある
    private final String mHost;
    private final String mJsonrpcHost;
    private final String mIndiesHost;
    private final String mLogHost;

    private final boolean mIsProduction;

    @Deprecated
    public static Resources getInstance() {
        return SELF;
    }

    private Resources() {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
        // ドメイン
        mDomain = mPrefs.getString("e", Const.MJ_HOST);
        // Anything after the "dev2." prefix is thrown away: the domain becomes the fixed
        // development domain, so isDevelopment() returns true and isProduction() returns false.
        if (mDomain.startsWith("dev2.")) {
            // 開発用2号はここで上書き
            mDomain = "dev.mangabox.xyz";
            mIsProduction = false;
            mHost = "https://www2." + mDomain;
            mJsonrpcHost = "https://jsonrpc2." + mDomain;
            mIndiesHost = "https://indies2." + mDomain;
            mLogHost = "https://clog2." + mDomain;
        } else {
            // 本番かどうか
            mIsProduction = "mangabox.me".equals(mDomain);
            boolean isPersonal = mDomain.endsWith("personal.mangabox.xyz");
            mHost = "https://"+ (isPersonal ? "" : "www.") + mDomain;
            mJsonrpcHost = "https://jsonrpc" + (isPersonal ? "-" : ".") + mDomain;
            mIndiesHost = "https://indies" + (isPersonal ? "-" : ".") + mDomain;
            mLogHost = "https://clog" + (isPersonal ? "-" : ".") + mDomain;
        }
    }

    private boolean isPersonal() {
        return isPersonalUrl(mDomain);
    }

    /**
     * A substring test, so it matches the personal suffix anywhere in the string, while the
     * constructor's personal check needs the domain to end with it.
     */
    private boolean isPersonalUrl(String url) {
        return url.contains("personal.mangabox.xyz");
    }

    /**
     * The leading dot covers every subdomain, so all personal domains share a single cookie domain
     * instead of each having its own.
     */
    public String getCookieDomain() {
        // ドメインの管理はこのクラスが担っているのでクッキーにセットするドメインもこのクラスで決めてしまう
        if (isPersonal()) {
            return ".personal.mangabox.xyz";
        } else {
            return "." + mDomain;
        }
    }

    public String getDomain() {
        return mDomain;
    }

    public boolean isProduction() {
        return mIsProduction;
    }

    /**
     * Compares against exactly four fixed domains, so a domain left as the default or any other
     * value returns false.
     */
    public boolean isDevelopment() {
        return "dev.mangabox.xyz".equals(mDomain)
                || "test.mangabox.xyz".equals(mDomain)
                || "qa1.mangabox.xyz".equals(mDomain)
                || "qa2.mangabox.xyz".equals(mDomain);
    }

    /**
     * Substring tests on the whole URL, so a foreign URL that carries one of these strings in its
     * path or query also returns true.
     */
    public boolean isMangaBoxUrl(String url) {
        // ドメインがマンガボックスのものかどうか
        return url.contains("mangabox.me")
                || url.contains("mangabox.xyz")
                || isPersonalUrl(url);
    }

    public String getHost() {
        return mHost;
    }
    public String getJsonrpcHost() {
        return mJsonrpcHost;
    }
    public final String getLogHost() {
        return mLogHost;
    }

    public String getIndiesHost() {
        return mIndiesHost;
    }


    public String getAuthUserLoginUrl() {
        return getAuthUserUrl() + "login/";
    }

    public String getAuthUserCoinPurchaseUrl() {
        return getAuthUserUrl() + "coin/purchase/";
    }

    /**
     * The parameters are appended raw after the login path; the coin purchase and pre-read
     * register variants below use the same two names.
     */
    public String getAuthUserLoginUrl(long contentId, int preReadType) {
        return getAuthUserLoginUrl() + "?content_id=" + contentId + "&pre_read_type=" + preReadType;
    }

    public String getAuthUserUrl() {
        return getHost() + "/auser/";
    }

    public String getAuthUserRegisterUrl() {
        return getAuthUserUrl() + "register/";
    }

    public String getAuthUserCoinPurchaseUrl(long contentId, int preReadType) {
        String url = getAuthUserCoinPurchaseUrl();
        url += "?content_id=" + contentId;
        url += "&pre_read_type=" + preReadType;
        return url;
    }

    public String getAuthUserRegisterUrlForPreread(long contentId, int preReadType) {
        return getAuthUserUrl() + "register/?content_id=" + contentId + "&pre_read_type=" + preReadType;
    }

    /**
     * Here the query follows the content id directly, while the coin variant puts "/" before the
     * "?"; "from" is added without encoding.
     */
    public String getUnlockContentUrl(long contentId, long currentContentId, String from) {
        String url = getHost() + "/unlock_content/" + contentId;
        url += "?current_content_id=" + currentContentId;
        url += "&from=" + from;
        url += "&aid=" + OsUtilKt.getAndroidId(App.getAppContext());
        url += "&adid=" + mPrefs.getString("advertising_id", null);
        return url;
    }

    public String getUnlockContentCoinUrl(long contentId, long currentContentId, String from) {
        String url = getHost() + "/unlock_content_coin/" + contentId;
        url += "/?current_content_id=" + currentContentId;
        url += "&from=" + from;
        url += "&aid=" + OsUtilKt.getAndroidId(App.getAppContext());
        url += "&adid=" + mPrefs.getString("advertising_id", null);
        return url;
    }

    public String getIndiesUnlockContentUrl(long contentId) {
        return getIndiesHost() + "/unlock_content/" + contentId + "/";
    }

    public String getIndiesUnlockContentCoinUrl(long contentId) {
        return getIndiesHost() + "/unlock_content_coin/" + contentId + "/";
    }

    /**
     * The part after "#" is a client-side route, so both variants open the same end popup inside
     * the sample or full viewer page.
     */
    public String getComicsViewerEndPopupUrl(long contentId, boolean isSample) {
        String url = getHost();

        if (isSample) {
            url += "/webview/view_sample_comic/" + contentId + "/#/endpopup/";
        }
        else {
            url += "/webview/view_comic/" + contentId + "/#/endpopup/";
        }

        return url;
    }

    /**
     * Both public reward coin overloads go through here, so they share one base path and one
     * encoding path.
     */
    private String getRewardCoinUrl(HashMap<String, String> queryStrMap) {
        String url = getRewardCoinUrl();
        return getAppendedQueryStringUrl(url, queryStrMap);
    }

    private String getRewardCoinUrl() {
        return getHost() + "/reward_coin/";
    }

    /**
     * Only "extra_params" is passed on from the incoming Uri; if it is missing or empty, the
     * result is the bare reward coin URL.
     */
    public String getRewardCoinUrl(Uri uri) {
        String params = uri.getQueryParameter("extra_params");

        HashMap<String, String> queryStrMap = new HashMap<>();
        if (params != null && !params.isEmpty()) {
            queryStrMap.put("extra_params", params);
        }

        return getRewardCoinUrl(queryStrMap);
    }

    public String getRewardCoinUrl(long contentId, int preReadType, String from) {
        HashMap<String, String> queryStrMap = new HashMap<>();
        queryStrMap.put("content_id", String.valueOf(contentId));
        queryStrMap.put("pre_read_type", String.valueOf(preReadType));
        queryStrMap.put("from", from);
        return getRewardCoinUrl(queryStrMap);
    }

    /**
     * Uri.Builder encodes each key and value, and because a HashMap is iterated, the order of the
     * parameters in the result is not fixed.
     */
    private String getAppendedQueryStringUrl(String url, HashMap<String, String> queryStrMap) {
        Uri.Builder builder = Uri.parse(url).buildUpon();

        for (Map.Entry<String, String> entry : queryStrMap.entrySet()) {
            builder = builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }

        return builder.toString();
    }

    /** A content's grid image when the server names none: its series' grid image. */
    public String getEpisodeUrl(MagazineContent content) {
        return content.getManga() != null ? content.getManga().getGridImageUrl() : null;
    }

    public String getStoreUrl() {
        return getHost() + "/webview/store/";
    }

    public String getStoreComicDetailUrl(long contentId) {
        return getStoreUrl() + "comic/" + contentId + "/";
    }

    /**
     * A null or empty keyword gives the search root; otherwise the keyword is URL-encoded, so a
     * space becomes "+", and a trailing "/" is added.
     */
    public String getStoreSearchUrl(String keyword) {
        String url = getHost() + "/webview/store/#/search/";

        if (keyword != null && !keyword.isEmpty()) {
            try {
                url += URLEncoder.encode(keyword, "UTF-8") + "/";
            } catch (UnsupportedEncodingException e) {
                // エンコードできないときはキーワードなしの URL を返す
            }
        }

        return url;
    }

}
