/*
 * Logs link-page events, either a view or a link tap. The integer act type chooses between the two
 * act-type strings. from() copies ids from an episode and its Endroll entry into the constructor.
 * getEntries always writes the source content id and index. It then writes a set of fields that
 * depends on the action: web, store, or any other value.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;
import com.obtarel.mj.model.Endroll;
import com.obtarel.mj.model.Episode;

public class LinkPage extends Log {
    /**
     * Only these two values are accepted by the constructor; they select "link_page.view" or
     * "link_page.tap_link".
     */
    public static final int ACT_TYPE_VIEW = 0;
    public static final int ACT_TYPE_TAP_LINK = 1;

    private final long fromContentId;
    private final int index;
    private final String action;
    private final String url;
    private final int openBrowser;
    private final long mangaId;
    private final long comicId;
    private final long categoryId;
    private final long featureId;
    private final long toContentId;

    /**
     * Both arguments and the episode's manga must be non-null, because from.getManga().getId() and
     * the endroll getters are called unconditionally.
     */
    public static LinkPage from(int actType, Episode from, Endroll endroll) {
        return new LinkPage(
                actType,
                from.getId(),
                endroll.getIndex(),
                endroll.getAction(),
                endroll.getParamWebUrl(),
                endroll.getParamWebOpenBrowser(),
                from.getManga().getId(),
                endroll.getParamStoreComicId(),
                endroll.getParamStoreCategoryId(),
                endroll.getParamStoreFeatureId(),
                endroll.getParamEpisodeContentId()
        );
    }


    public LinkPage(int actType,
            long fromContentId, int index, String action, String url, int openBrowser,
            long mangaId, long comicId, long categoryId,
            long featureId, long toContentId) {
        // Any other actType, such as 2, throws IllegalArgumentException before any field is
        // assigned, so no half-built LinkPage exists.
        switch (actType) {
            case ACT_TYPE_VIEW:
                this.actType = "link_page.view";
                break;
            case ACT_TYPE_TAP_LINK:
                this.actType = "link_page.tap_link";
                break;
            default:
                throw new IllegalArgumentException("unknown act_type: " + actType);
        }

        this.fromContentId = fromContentId;
        this.index = index;
        this.action = action;
        this.url = url;
        this.openBrowser = openBrowser;
        this.mangaId = mangaId;
        this.comicId = comicId;
        this.categoryId = categoryId;
        this.featureId = featureId;
        this.toContentId = toContentId;
    }

    @Override
    protected String getEntries() {
        StringBuilder buff = new StringBuilder();

        buff.append("\"from_content_id\":").append(fromContentId);
        buff.append(",");
        buff.append("\"index\":").append(index);
        // A null action adds no action key and then reaches the final else branch, which writes
        // only manga_id.
        if (action != null) {
            buff.append(",");
            buff.append("\"action\":\"").append(action).append("\"");
        }
        // In the web branch open_browser is an int but is written inside quotes. For example, url
        // "u" and openBrowser 1 give ,"url":"u","open_browser":"1".
        if ("web".equals(action)) {
            buff.append(",");
            buff.append("\"url\":\"").append(url).append("\"");
            buff.append(",");
            buff.append("\"open_browser\":\"").append(openBrowser).append("\"");
        }
        else if ("store".equals(action)) {
            buff.append(",");
            buff.append("\"manga_id\":").append(mangaId);
            buff.append(",");
            buff.append("\"comic_id\":").append(comicId);
            buff.append(",");
            buff.append("\"category_id\":").append(categoryId);
            buff.append(",");
            buff.append("\"feature_id\":").append(featureId);
            buff.append(",");
            buff.append("\"content_id\":").append(toContentId);
        }
        else {
            // Any action other than web or store, including null, records only the manga id.
            buff.append(",");
            buff.append("\"manga_id\":").append(mangaId);
        }
        return buff.toString();
    }
}
