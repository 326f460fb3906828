/*
 * Holds one link entry: an action string, a label, an index, an image URL, a button colour and a
 * set of param fields (one URL with an int flag and three long ids). Equality and hashing depend
 * only on contentId, so two entries for the same content with different actions or labels count as
 * equal. writeToParcel and the Parcel constructor move the same eleven fields in the same order,
 * and both must keep that order.
 */
package com.obtarel.mj.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkPage implements Parcelable {
    private String action;
    private long contentId;
    private int index;
    private String label;
    private int linkButtonColor;
    private String imageUrl;
    private String paramWebUrl;
    private int paramWebOpenBrowser;
    private long paramStoreMangaId;
    private long paramIndiesMangaId;
    private long paramEpisodeContentId;

    public final long getContentId() {
        return this.contentId;
    }

    public final void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public final String getAction() {
        return this.action;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getParamWebUrl() {
        return this.paramWebUrl;
    }

    public final void setParamWebUrl(String paramWebUrl) {
        this.paramWebUrl = paramWebUrl;
    }

    public final int getParamWebOpenBrowser() {
        return this.paramWebOpenBrowser;
    }

    public final void setParamWebOpenBrowser(int paramWebOpenBrowser) {
        this.paramWebOpenBrowser = paramWebOpenBrowser;
    }

    public final long getParamStoreMangaId() {
        return this.paramStoreMangaId;
    }

    public final void setParamStoreMangaId(long paramStoreMangaId) {
        this.paramStoreMangaId = paramStoreMangaId;
    }

    public final long getParamIndiesMangaId() {
        return this.paramIndiesMangaId;
    }

    public final void setParamIndiesMangaId(long paramIndiesMangaId) {
        this.paramIndiesMangaId = paramIndiesMangaId;
    }

    public final long getParamEpisodeContentId() {
        return this.paramEpisodeContentId;
    }

    public final void setParamEpisodeContentId(long paramEpisodeContentId) {
        this.paramEpisodeContentId = paramEpisodeContentId;
    }

    public final int getLinkButtonColor() {
        return this.linkButtonColor;
    }

    public final void setLinkButtonColor(int linkButtonColor) {
        this.linkButtonColor = linkButtonColor;
    }

    public LinkPage() {
    }

    /**
     * Two entries are equal when they are the same class and share contentId. Action, label, index
     * and every param field are ignored, so a set or map keyed by LinkPage keeps only one entry
     * per contentId.
     */
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (this.contentId != ((LinkPage) obj).contentId) {
            equal = false;
        }
        return equal;
    }

    public int hashCode() {
        // XOR-folds the high and low 32 bits of contentId with nothing added, unlike Author and
        // Magazine, which add 31. For example, contentId 5 hashes to 5. Equal contentIds always
        // hash alike, as equals requires.
        return (int) (this.contentId ^ (this.contentId >>> 32));
    }

    @Override
    public String toString() {
        // Prints every field, contentId first. String fields are wrapped in single quotes, so a
        // null action shows as action='null'.
        return "LinkPage{" +
                "contentId=" + contentId +
                ", action='" + action + '\'' +
                ", label='" + label + '\'' +
                ", index=" + index +
                ", imageUrl='" + imageUrl + '\'' +
                ", paramWebUrl='" + paramWebUrl + '\'' +
                ", paramWebOpenBrowser=" + paramWebOpenBrowser +
                ", paramStoreMangaId=" + paramStoreMangaId +
                ", paramIndiesMangaId=" + paramIndiesMangaId +
                ", paramEpisodeContentId=" + paramEpisodeContentId +
                ", linkButtonColor=" + linkButtonColor +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor; every field is a primitive or a
        // String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, contentId first and linkButtonColor last, is shared with the Parcel
        // constructor. A Parcel stores values without names, so adding, removing or reordering a
        // field on one side only misaligns every later read.
        dest.writeLong(this.contentId);
        dest.writeString(this.action);
        dest.writeString(this.label);
        dest.writeInt(this.index);
        dest.writeString(this.imageUrl);
        dest.writeString(this.paramWebUrl);
        dest.writeInt(this.paramWebOpenBrowser);
        dest.writeLong(this.paramStoreMangaId);
        dest.writeLong(this.paramIndiesMangaId);
        dest.writeLong(this.paramEpisodeContentId);
        dest.writeInt(this.linkButtonColor);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A string written as null comes back as null.
     */
    protected LinkPage(Parcel in) {
        this.contentId = in.readLong();
        this.action = in.readString();
        this.label = in.readString();
        this.index = in.readInt();
        this.imageUrl = in.readString();
        this.paramWebUrl = in.readString();
        this.paramWebOpenBrowser = in.readInt();
        this.paramStoreMangaId = in.readLong();
        this.paramIndiesMangaId = in.readLong();
        this.paramEpisodeContentId = in.readLong();
        this.linkButtonColor = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild a LinkPage from a Parcel. newArray only allocates
     * an array whose slots are all null.
     */
    public static final Creator<LinkPage> CREATOR = new Creator<LinkPage>() {
        @Override
        public LinkPage createFromParcel(Parcel source) {
            return new LinkPage(source);
        }

        @Override
        public LinkPage[] newArray(int size) {
            return new LinkPage[size];
        }
    };
}
