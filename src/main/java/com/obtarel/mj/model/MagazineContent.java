/*
 * Holds one content entry of a magazine: ids, page count, several timestamps, the parent Manga,
 * display and grid settings, link and ad fields, and URLs. It also decides order. compareTo ranks
 * entries by an adjusted publish date and, on a tie, by an index; both depend on anchorPosition
 * and, for some anchors, on the current time. Fields keep their constructor defaults unless set,
 * and equality and hashing use only id. The Parcel write and read paths must list the same fields
 * in the same order.
 */
package com.obtarel.mj.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.obtarel.mj.net.Resources;
import com.obtarel.mj.util.DateFormatter;

public class MagazineContent implements Parcelable, Identifiable, Comparable {
    protected long availableDate;
    protected int coverSize;
    protected int index;
    protected long expDate;
    protected long id;
    protected long magazineId;
    protected Manga manga;
    protected int numPages;
    protected long publishDate;
    protected int ribbon;
    protected long updatedDate;
    protected int volume;
    protected int type;
    protected String title;
    /**
     * Stored and parcelled as one signed byte. toString widens it to int, so the bits 11111111
     * print as -1.
     */
    protected byte encodeKey;
    protected int position;
    protected String url1;
    protected String baseUrl;
    protected int gridState;
    protected String extraLinkUrl;
    protected String extraLinkLabel;
    /**
     * Chooses how compareTo ranks this entry. Values 0, 1, 2 and 4 have their own cases in
     * getAdjustedPublishDate or getResolvedIndex. 3 and any other value use publishDate and index
     * as stored.
     */
    protected int anchorPosition;
    protected String adType;
    protected String adPackageName;
    protected String adUrl;
    protected long episodeLinkId;
    protected String episodeLinkLabel;
    protected String storeLinkLabel;
    protected String adUnitId;
    protected int gridForceIndex;
    protected String gridImageUrl;
    protected String filenamesJsonUrl;
    protected long appearDate;

    public MagazineContent() {
        // Long.MAX_VALUE is the default, so an entry whose expDate is never set compares later
        // than any real timestamp.
        this.expDate = 9223372036854775807L;
        // 3 has no case in either switch below, so a fresh entry sorts by its own publishDate and
        // index.
        this.anchorPosition = 3;
        // gridForceIndex and appearDate both start at -1 until set. toString prints appearDate
        // raw, so -1 appears as is.
        this.gridForceIndex = -1;
        this.appearDate = -1;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final long getMagazineId() {
        return this.magazineId;
    }

    public final void setMagazineId(long magazineId) {
        this.magazineId = magazineId;
    }

    public final int getVolume() {
        return this.volume;
    }

    public final void setVolume(int volume) {
        this.volume = volume;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final int getNumPages() {
        return this.numPages;
    }

    public final void setNumPages(int numPages) {
        this.numPages = numPages;
    }

    public final long getUpdatedDate() {
        return this.updatedDate;
    }

    public final void setUpdatedDate(long updatedDate) {
        this.updatedDate = updatedDate;
    }

    public final long getPublishDate() {
        return this.publishDate;
    }

    public final void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public final long getAvailableDate() {
        return this.availableDate;
    }

    public final void setAvailableDate(long availableDate) {
        this.availableDate = availableDate;
    }

    public final long getExpDate() {
        return this.expDate;
    }

    public final void setExpDate(long expDate) {
        this.expDate = expDate;
    }

    public final Manga getManga() {
        return this.manga;
    }

    public final void setManga(Manga manga) {
        this.manga = manga;
    }

    public final int getCoverSize() {
        return this.coverSize;
    }

    public final void setCoverSize(int coverSize) {
        this.coverSize = coverSize;
    }

    public final int getRibbon() {
        return this.ribbon;
    }

    public final void setRibbon(int ribbon) {
        this.ribbon = ribbon;
    }

    public final byte getEncodeKey() {
        return this.encodeKey;
    }

    public final void setEncodeKey(byte encodeKey) {
        this.encodeKey = encodeKey;
    }

    /**
     * Never returns null: a missing title becomes an empty string, while toString and
     * writeToParcel keep the raw null. Unlike most accessors here it is not final, so a subclass
     * may override it.
     */
    public String getTitle() {
        return this.title == null ? "" : this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {

        this.type = type;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final int getGridState() {
        return this.gridState;
    }

    public final void setGridState(int gridState) {
        this.gridState = gridState;
    }

    public final String getExtraLinkUrl() {
        return this.extraLinkUrl;
    }

    public final void setExtraLinkUrl(String extraLinkUrl) {
        this.extraLinkUrl = extraLinkUrl;
    }

    public final String getExtraLinkLabel() {
        return this.extraLinkLabel;
    }

    public final void setExtraLinkLabel(String extraLinkLabel) {
        this.extraLinkLabel = extraLinkLabel;
    }

    public final int getAnchorPosition() {
        return this.anchorPosition;
    }

    public final void setAnchorPosition(int anchorPosition) {
        this.anchorPosition = anchorPosition;
    }

    public final String getAdType() {
        // The stored value "branodex" is reported as "amoad". The field itself keeps the original
        // value, which toString and writeToParcel use.
        return "branodex".equals(this.adType) ? "amoad" : this.adType;
    }

    public final void setAdType(String adType) {
        this.adType = adType;
    }

    public final String getAdPackageName() {
        return this.adPackageName;
    }

    public final void setAdPackageName(String adPackageName) {
        this.adPackageName = adPackageName;
    }

    public final String getAdUrl() {
        return this.adUrl;
    }

    public final void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public final long getEpisodeLinkId() {
        return this.episodeLinkId;
    }

    public final void setEpisodeLinkId(long episodeLinkId) {
        this.episodeLinkId = episodeLinkId;
    }

    public final String getEpisodeLinkLabel() {
        return this.episodeLinkLabel;
    }

    public final void setEpisodeLinkLabel(String episodeLinkLabel) {
        this.episodeLinkLabel = episodeLinkLabel;
    }

    public final String getStoreLinkLabel() {
        return this.storeLinkLabel;
    }

    public final void setStoreLinkLabel(String storeLinkLabel) {
        this.storeLinkLabel = storeLinkLabel;
    }

    public final String getAdUnitId() {
        return this.adUnitId;
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final int getGridForceIndex() {
        return this.gridForceIndex;
    }

    public final void setGridForceIndex(int gridForceIndex) {
        this.gridForceIndex = gridForceIndex;
    }

    public final String getGridImageUrl() {
        // This is an exact class match, so subclasses such as Gravure throw. An explicit
        // gridImageUrl takes priority over the URL built by Resources.
        if (getClass() == MagazineContent.class) {
            if (this.gridImageUrl != null) {
                return this.gridImageUrl;
            } else {
                return Resources.getInstance().getEpisodeUrl(this);
            }
        } else {
            throw new UnsupportedOperationException("unsupported MagazineContent type: " + getClass().getSimpleName());
        }
    }

    public final void setGridImageUrl(String gridImageUrl) {
        this.gridImageUrl = gridImageUrl;
    }

    public final String getFilenamesJsonUrl() {
        return this.filenamesJsonUrl;
    }

    public final void setFilenamesJsonUrl(String filenamesJsonUrl) {
        this.filenamesJsonUrl = filenamesJsonUrl;
    }

    /** Names this version of the content's files: its id and the server's update time. */
    public final String getCacheKey() {
        // For example, id 42 with updatedDate 1000 gives 42_1000. When updatedDate changes, the
        // same id gets a new key.
        return id + "_" + updatedDate;
    }

    public final long getAppearDate() {
        return this.appearDate;
    }

    public final void setAppearDate(long appearDate) {
        this.appearDate = appearDate;
    }

    /**
     * XOR-folds the high and low 32 bits of id and adds 31, so equal ids always hash alike. For
     * example, id 7 hashes to 38.
     */
    public int hashCode() {
        return ((int) (this.id ^ (this.id >>> 32))) + 31;
    }

    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // Exact class match, so a subclass instance never equals a plain MagazineContent even when
        // the ids are the same.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (this.id != ((MagazineContent) obj).id) {
            equal = false;
        }
        return equal;
    }

    @Override
    public String toString() {
        // Also prints adjustedPublishDate, which for anchors 0, 2 and 4 can depend on the clock,
        // so two calls may differ. title prints as null rather than the empty string that getTitle
        // gives.
        DateFormatter instance = DateFormatter.getInstance();
        return "MagazineContent{"
                + "type=" + type
                + ", id=" + id
                + ", magazineId=" + magazineId
                + ", volume=" + volume
                + ", index=" + index
                + ", numPages=" + numPages
                + ", updatedDate=" + instance.format(updatedDate)
                + ", publishDate=" + instance.format(publishDate)
                + ", adjustedPublishDate=" + instance.format(getAdjustedPublishDate())
                + ", availableDate=" + instance.format(availableDate)
                + ", expDate=" + instance.format(expDate)
                + ", manga=" + manga
                + ", coverSize=" + coverSize
                + ", ribbon=" + ribbon
                + ", encodeKey=" + ((int) encodeKey)
                + ", title='" + title + '\''
                + ", position=" + position
                + ", url1='" + url1 + '\''
                + ", baseUrl='" + baseUrl + '\''
                + ", gridState=" + gridState
                + ", extraLinkUrl='" + extraLinkUrl + '\''
                + ", extraLinkLabel='" + extraLinkLabel + '\''
                + ", anchorPosition=" + anchorPosition
                + ", adType='" + adType + '\''
                + ", adPackageName='" + adPackageName + '\''
                + ", adUrl='" + adUrl + '\''
                + ", episodeLinkId=" + episodeLinkId
                + ", episodeLinkLabel='" + episodeLinkLabel + '\''
                + ", storeLinkLabel='" + storeLinkLabel + '\''
                + ", adUnitId='" + adUnitId + '\''
                + ", gridForceIndex=" + gridForceIndex
                + ", gridImageUrl=" + gridImageUrl
                + ", filenamesJsonUrl=" + filenamesJsonUrl
                + ", appearDate=" + appearDate
                + '}';
    }

    /**
     * Orders first by adjusted publish date, then on a date tie by index, then by id ascending. It
     * reads the clock, so the same pair can compare differently as time passes.
     */
    @Override
    public int compareTo(Object obj) {
        // The argument must be a MagazineContent, or this cast throws ClassCastException.
        MagazineContent content = (MagazineContent) obj;
        long adjustedPublishDate = getAdjustedPublishDate();
        long adjustedPublishDate2 = content.getAdjustedPublishDate();
        if (adjustedPublishDate == adjustedPublishDate2) {
            int resolvedIndex;
            int resolvedIndex2;
            // When both sides have the same anchor, the raw index decides. When the anchors
            // differ, getResolvedIndex is used. For example, anchor 4 with index 9 against anchor
            // 3 with index 2 compares -1 with 2, so the anchor-4 entry sorts first.
            if (this.anchorPosition == content.anchorPosition) {
                resolvedIndex = this.index;
            } else {
                resolvedIndex = getResolvedIndex();
            }

            if (this.anchorPosition == content.anchorPosition) {
                resolvedIndex2 = content.index;
            } else {
                resolvedIndex2 = content.getResolvedIndex();
            }

            if (resolvedIndex == resolvedIndex2) {
                // The indexes also tie, so ids decide in ascending order; only equal ids give 0.
                return Long.compare(this.id, content.id);
            } else {
                return resolvedIndex > resolvedIndex2 ? 1 : -1;
            }

        }
        // Current time in seconds, taken once for both checks below.
        long time = System.currentTimeMillis() / 1000;
        // When both dates are already past, the later one sorts first
        if (adjustedPublishDate2 < time && adjustedPublishDate < time) {
            // For example, with now at 1000, dates 100 and 200 give 1 for the entry dated 100, so
            // the entry dated 200 sorts first. Equal dates never reach here.
            return adjustedPublishDate <= adjustedPublishDate2 ? 1 : -1;
        }
        // At least one date is now or later, so order is ascending. A past 100 against a future
        // 2000 returns -1, putting the past entry first, and the constant date of anchor 1 sorts
        // after any smaller date.
        return adjustedPublishDate > adjustedPublishDate2 ? 1 : -1;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order from type to appearDate is shared with the Parcel constructor. Parcel stores
        // values without names, so each read there must line up with this sequence, and a new
        // field must be added to both at the same place.
        dest.writeInt(this.type);
        dest.writeLong(this.id);
        dest.writeLong(this.magazineId);
        dest.writeInt(this.volume);
        dest.writeInt(this.index);
        dest.writeInt(this.numPages);
        dest.writeLong(this.updatedDate);
        dest.writeLong(this.publishDate);
        dest.writeLong(this.availableDate);
        dest.writeLong(this.expDate);
        // writeParcelable records the class name of the Manga before its data. A null manga is
        // written as a null marker and reads back as null.
        dest.writeParcelable(this.manga, 0);
        dest.writeInt(this.coverSize);
        dest.writeInt(this.ribbon);
        dest.writeByte(this.encodeKey);
        dest.writeString(this.title);
        dest.writeInt(this.position);
        dest.writeString(this.url1);
        dest.writeString(this.baseUrl);
        dest.writeInt(this.gridState);
        dest.writeString(this.extraLinkUrl);
        dest.writeString(this.extraLinkLabel);
        dest.writeInt(this.anchorPosition);
        dest.writeString(this.adType);
        dest.writeString(this.adPackageName);
        dest.writeString(this.adUrl);
        dest.writeLong(this.episodeLinkId);
        dest.writeString(this.episodeLinkLabel);
        dest.writeString(this.storeLinkLabel);
        dest.writeString(this.adUnitId);
        dest.writeInt(this.gridForceIndex);
        dest.writeString(this.gridImageUrl);
        dest.writeString(this.filenamesJsonUrl);
        dest.writeLong(this.appearDate);
    }

    /**
     * createFromParcel always returns a plain MagazineContent built by the protected Parcel
     * constructor. newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<MagazineContent> CREATOR = new Parcelable.Creator<MagazineContent>() {
        @Override
        public MagazineContent createFromParcel(Parcel in) {
            return new MagazineContent(in);
        }

        @Override
        public MagazineContent[] newArray(int size) {
            return new MagazineContent[size];
        }
    };

    protected MagazineContent(Parcel in) {
        // The defaults of the public constructor are set first, and each of them is then
        // overwritten by a value read below.
        this.expDate = 9223372036854775807L;
        this.anchorPosition = 3;
        this.gridForceIndex = -1;
        this.appearDate = -1;
        this.type = in.readInt();
        this.id = in.readLong();
        this.magazineId = in.readLong();
        this.volume = in.readInt();
        this.index = in.readInt();
        this.numPages = in.readInt();
        this.updatedDate = in.readLong();
        this.publishDate = in.readLong();
        this.availableDate = in.readLong();
        this.expDate = in.readLong();
        // The class loader of Manga lets readParcelable find the Manga class named in the parcel.
        this.manga = in.readParcelable(Manga.class.getClassLoader());
        this.coverSize = in.readInt();
        this.ribbon = in.readInt();
        this.encodeKey = in.readByte();
        this.title = in.readString();
        this.position = in.readInt();
        this.url1 = in.readString();
        this.baseUrl = in.readString();
        this.gridState = in.readInt();
        this.extraLinkUrl = in.readString();
        this.extraLinkLabel = in.readString();
        this.anchorPosition = in.readInt();
        this.adType = in.readString();
        this.adPackageName = in.readString();
        this.adUrl = in.readString();
        this.episodeLinkId = in.readLong();
        this.episodeLinkLabel = in.readString();
        this.storeLinkLabel = in.readString();
        this.adUnitId = in.readString();
        this.gridForceIndex = in.readInt();
        this.gridImageUrl = in.readString();
        this.filenamesJsonUrl = in.readString();
        this.appearDate = in.readLong();
    }

    // Publish date in seconds used for sorting, depending on the anchor position
    private long getAdjustedPublishDate() {
        long date;
        // The cases are out of numeric order, and case 0 can fall through into default.
        switch (this.anchorPosition) {
            case 0: {
                // Anchor 0 with a past publishDate takes the current time from DateFormatter. A
                // publishDate that is now or in the future skips the assignment and falls through
                // into default, which keeps publishDate.
                if (this.publishDate < System.currentTimeMillis() / 1000) {
                    date = DateFormatter.getInstance().getCurrentTime() / 1000;
                    break;
                }
            }
            // Reached for 3 and any unlisted value, and by fall-through from case 0.
            default:
                date = this.publishDate;
                break;
            case 1: {
                // Anchor 1 always gets a constant far above any current time in seconds. compareTo
                // therefore never treats it as past and places it after entries with other dates.
                date = 9223372036854775L;
                break;
            }
            case 2:
            case 4: {
                // Anchors 2 and 4 ignore publishDate and always take the current time from
                // DateFormatter.
                date = DateFormatter.getInstance().getCurrentTime() / 1000;
                break;
            }
        }
        return date;
    }

    /**
     * Only compareTo calls this, and only when the two anchors differ. For example, against an
     * anchor-3 entry with index 7, anchor 0 maps to 0 and sorts before it, and anchor 1 maps to
     * 255 and sorts after it.
     */
    private int getResolvedIndex() {
        switch (this.anchorPosition) {
            case 0: {
                return 0;
            }
            case 1: {
                return 255;
            }
            // Anchor 2 shares the default branch here, so it differs from 3 only in its adjusted
            // date.
            case 2:
            default: {
                return this.index;
            }
            case 4: {
                return -1;
            }
        }
    }

}
