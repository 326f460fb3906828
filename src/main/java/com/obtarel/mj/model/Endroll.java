/*
 * Holds one Endroll's data as a mutable bean: an index, content and manga ids, an action string
 * with a label and an image URL, a group of param fields for web, store, indies, episode and manga
 * targets, a link button colour, and appear and expire values. Instances are filled through
 * setters or rebuilt from a Parcel. The Parcel constructor and writeToParcel must handle the same
 * eighteen fields in the same order, and that order differs from the declaration order. equals and
 * hashCode both cover every field, so two entries match only when all values agree.
 */
package com.obtarel.mj.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

public class Endroll implements Parcelable {

    /**
     * Written fifth in the Parcel, after the two ids and two strings, not first as it is declared
     * here; hashCode starts from this value.
     */
    private int index;

    private long contentId;

    private long mangaId;

    private String action;

    private String label;

    private String imageUrl;

    private String paramWebUrl;

    /**
     * Kept as an int rather than a boolean, and compared, hashed and parceled as a plain int.
     */
    private int paramWebOpenBrowser;

    private long paramStoreMangaId;

    private long paramStoreComicId;

    private long paramStoreCategoryId;

    private long paramStoreFeatureId;

    private long paramIndiesMangaId;

    private long paramEpisodeContentId;

    private long paramMangaId;

    private int linkButtonColor;

    /**
     * Like expiredDate, this is only stored, compared, hashed and parceled; nothing in this class
     * checks it against the clock.
     */
    private long appearDate;

    private long expiredDate;

    /**
     * Leaves every field at its Java default, zero for numbers and null for strings, for the
     * setters to fill.
     */
    public Endroll() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so changing the order in one method without the other puts values into the wrong
     * fields.
     */
    public Endroll(Parcel in) {
        this.contentId = in.readLong();
        this.mangaId = in.readLong();
        // readString gives back null when null was written, so action, label and both URL fields
        // may be null after unparceling.
        this.action = in.readString();
        this.label = in.readString();
        this.index = in.readInt();
        this.imageUrl = in.readString();
        this.paramWebUrl = in.readString();
        this.paramWebOpenBrowser = in.readInt();
        this.paramStoreMangaId = in.readLong();
        this.paramStoreComicId = in.readLong();
        this.paramStoreCategoryId = in.readLong();
        this.paramStoreFeatureId = in.readLong();
        this.paramIndiesMangaId = in.readLong();
        this.paramEpisodeContentId = in.readLong();
        this.paramMangaId = in.readLong();
        this.linkButtonColor = in.readInt();
        this.appearDate = in.readLong();
        this.expiredDate = in.readLong();
    }


    @NonNull
    @Override
    public String toString() {
        // Lists every field for logging; the label value appears under the key title.
        return "Endroll{" +
                "index=" + index +
                ", contentId=" + contentId +
                ", mangaId=" + mangaId +
                ", action='" + action + '\'' +
                ", title='" + label + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", paramWebUrl='" + paramWebUrl + '\'' +
                ", paramWebOpenBrowser=" + paramWebOpenBrowser +
                ", paramStoreMangaId=" + paramStoreMangaId +
                ", paramStoreComicId=" + paramStoreComicId +
                ", paramStoreCategoryId=" + paramStoreCategoryId +
                ", paramStoreFeatureId=" + paramStoreFeatureId +
                ", paramIndiesMangaId=" + paramIndiesMangaId +
                ", paramEpisodeContentId=" + paramEpisodeContentId +
                ", paramMangaId=" + paramMangaId +
                ", linkButtonColor=" + linkButtonColor +
                ", appearDate=" + appearDate +
                ", expiredDate=" + expiredDate +
                '}';
    }


    /**
     * 本メソッドはEndroll内のフィールド毎にhashCodeの生成がかぶらないことを保証できていない。
     * 利用の際は別途イコリティーチェックなどはしないように。
     */
    @Override
    public int hashCode() {
        // Starts from index and folds in each field with the multiply-by-31 step, in declaration
        // order, so the result depends on field order as well as on the values.
        int result = index;
        // A long is reduced to an int by xoring its high 32 bits into its low 32 bits; for
        // contentId of (1L << 32) + 5 that gives 1 ^ 5 = 4.
        result = 31 * result + (int) (contentId ^ (contentId >>> 32));
        result = 31 * result + (int) (mangaId ^ (mangaId >>> 32));
        // A null string adds 0, which matches equals treating two nulls as equal through
        // Objects.equals.
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (paramWebUrl != null ? paramWebUrl.hashCode() : 0);
        result = 31 * result + paramWebOpenBrowser;
        result = 31 * result + (int) (paramStoreMangaId ^ (paramStoreMangaId >>> 32));
        result = 31 * result + (int) (paramStoreComicId ^ (paramStoreComicId >>> 32));
        result = 31 * result + (int) (paramStoreCategoryId ^ (paramStoreCategoryId >>> 32));
        result = 31 * result + (int) (paramStoreFeatureId ^ (paramStoreFeatureId >>> 32));
        result = 31 * result + (int) (paramIndiesMangaId ^ (paramIndiesMangaId >>> 32));
        result = 31 * result + (int) (paramEpisodeContentId ^ (paramEpisodeContentId >>> 32));
        result = 31 * result + (int) (paramMangaId ^ (paramMangaId >>> 32));
        result = 31 * result + linkButtonColor;
        result = 31 * result + (int) (appearDate ^ (appearDate >>> 32));
        result = 31 * result + (int) (expiredDate ^ (expiredDate >>> 32));
        return result;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getParamWebUrl() {
        return paramWebUrl;
    }

    public void setParamWebUrl(String paramWebUrl) {
        this.paramWebUrl = paramWebUrl;
    }

    public long getMangaId() {
        return mangaId;
    }

    public void setMangaId(long mangaId) {
        this.mangaId = mangaId;
    }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public int getLinkButtonColor() {
        return linkButtonColor;
    }

    public void setLinkButtonColor(int linkButtonColor) {
        this.linkButtonColor = linkButtonColor;
    }

    public long getAppearDate() {
        return appearDate;
    }

    public void setAppearDate(long appearDate) {
        this.appearDate = appearDate;
    }

    public long getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(long expiredDate) {
        this.expiredDate = expiredDate;
    }

    public int getParamWebOpenBrowser() {
        return paramWebOpenBrowser;
    }

    public void setParamWebOpenBrowser(int paramWebOpenBrowser) {
        this.paramWebOpenBrowser = paramWebOpenBrowser;
    }

    public long getParamStoreMangaId() {
        return paramStoreMangaId;
    }

    public void setParamStoreMangaId(long paramStoreMangaId) {
        this.paramStoreMangaId = paramStoreMangaId;
    }

    public long getParamStoreComicId() {
        return paramStoreComicId;
    }

    public void setParamStoreComicId(long paramStoreComicId) {
        this.paramStoreComicId = paramStoreComicId;
    }

    public long getParamStoreCategoryId() {
        return paramStoreCategoryId;
    }

    public void setParamStoreCategoryId(long paramStoreCategoryId) {
        this.paramStoreCategoryId = paramStoreCategoryId;
    }

    public long getParamStoreFeatureId() {
        return paramStoreFeatureId;
    }

    public void setParamStoreFeatureId(long paramStoreFeatureId) {
        this.paramStoreFeatureId = paramStoreFeatureId;
    }

    public long getParamIndiesMangaId() {
        return paramIndiesMangaId;
    }

    public void setParamIndiesMangaId(long paramIndiesMangaId) {
        this.paramIndiesMangaId = paramIndiesMangaId;
    }

    public long getParamEpisodeContentId() {
        return paramEpisodeContentId;
    }

    public void setParamEpisodeContentId(long paramEpisodeContentId) {
        this.paramEpisodeContentId = paramEpisodeContentId;
    }

    public long getParamMangaId() {
        return paramMangaId;
    }

    public void setParamMangaId(long paramMangaId) {
        this.paramMangaId = paramMangaId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // Endroll and the relation stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        Endroll endroll = (Endroll) o;

        // The primitive fields are compared first and the four strings last with the null-safe
        // Objects.equals; the fields match the ones hashCode uses, so equal entries always get
        // equal hash codes.
        if (index != endroll.index) return false;
        if (contentId != endroll.contentId) return false;
        if (mangaId != endroll.mangaId) return false;
        if (paramWebOpenBrowser != endroll.paramWebOpenBrowser) return false;
        if (paramStoreMangaId != endroll.paramStoreMangaId) return false;
        if (paramStoreComicId != endroll.paramStoreComicId) return false;
        if (paramStoreCategoryId != endroll.paramStoreCategoryId) return false;
        if (paramStoreFeatureId != endroll.paramStoreFeatureId) return false;
        if (paramIndiesMangaId != endroll.paramIndiesMangaId) return false;
        if (paramEpisodeContentId != endroll.paramEpisodeContentId) return false;
        if (paramMangaId != endroll.paramMangaId) return false;
        if (linkButtonColor != endroll.linkButtonColor) return false;
        if (appearDate != endroll.appearDate) return false;
        if (expiredDate != endroll.expiredDate) return false;
        if (!Objects.equals(action, endroll.action)) return false;
        if (!Objects.equals(label, endroll.label)) return false;
        if (!Objects.equals(imageUrl, endroll.imageUrl)) return false;
        return Objects.equals(paramWebUrl, endroll.paramWebUrl);

    }

    @Override
    public int describeContents() {
        // Zero because nothing written to the Parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the Parcel constructor field for field; a new field has to be added at the same
        // position in both methods.
        dest.writeLong(this.contentId);
        dest.writeLong(this.mangaId);
        dest.writeString(this.action);
        dest.writeString(this.label);
        dest.writeInt(this.index);
        dest.writeString(this.imageUrl);
        dest.writeString(this.paramWebUrl);
        dest.writeInt(this.paramWebOpenBrowser);
        dest.writeLong(this.paramStoreMangaId);
        dest.writeLong(this.paramStoreComicId);
        dest.writeLong(this.paramStoreCategoryId);
        dest.writeLong(this.paramStoreFeatureId);
        dest.writeLong(this.paramIndiesMangaId);
        dest.writeLong(this.paramEpisodeContentId);
        dest.writeLong(this.paramMangaId);
        dest.writeInt(this.linkButtonColor);
        dest.writeLong(this.appearDate);
        dest.writeLong(this.expiredDate);
    }

    /**
     * Android rebuilds instances through this static CREATOR; createFromParcel hands the Parcel to
     * the reading constructor.
     */
    public static final Creator<Endroll> CREATOR = new Creator<Endroll>() {
        @Override
        public Endroll createFromParcel(Parcel source) {
            return new Endroll(source);
        }

        @Override
        public Endroll[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new Endroll[size];
        }
    };
}
