/*
 * Models one manga episode: ids, volume and position, page data, image and JSON URLs, a parent
 * Manga, and several unix-second timestamps that isPublished, isAvailable and isExpired test
 * against the device clock. compareTo sorts episodes by publish time, with a direction that
 * depends on whether both times have passed, and breaks ties by position and then id. equals and
 * hashCode depend on id alone. Instances move between components as a Parcel, where the reading
 * constructor and writeToParcel share one field order and the Manga is nested as its own
 * Parcelable. getEpisodeDir and getLocalFilenamesFile map an episode to a folder under the app's
 * episode data directory and create that folder when it is missing.
 */
package com.obtarel.mj.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.obtarel.mj.App;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Represents an episode of a manga in this app.
 */
public class Episode implements Comparable<Episode>, Parcelable, Identifiable {

    public static final int PRE_READ_TYPE = 1;
    private long id;  // episode-id
    private float volume;  // volume, e.g., "32.5"
    private int position;  // position on the series (episode-number)

    private boolean read;
    private int numPages;  // number of pages
    private long updatedDate;    // unix time
    private long publishDate;    // unix time
    private long availableDate;  // unix time
    /**
     * This default only holds for the no-argument constructor; the Parcel constructor replaces it
     * with the written value.
     */
    private long expDate = Long.MAX_VALUE;      // unix time
    /**
     * Starts at -1 for the no-argument constructor; unparceling overwrites it like expDate.
     */
    private long appearDate = -1; // unix time
    private long imageUpdatedDate; // unix time
    /**
     * Nested inside the Parcel as a whole Manga; getTitle and getGridRibbon read from it.
     */
    private Manga manga;   // parent
    private byte encodeKey;
    private String title;
    private int pageStart;
    private String baseUrl;  // image directory
    private String gridImageUrl;    // cover image
    private String filenamesJsonUrl; // page images JSON
    private String previewImageUrl;
    private String cardGridImageUrl;
    private int gridRibbon;

    /**
     * The three deprecated rental ids are still written to and read from the Parcel, and isRental
     * reads the coin and movie ones.
     */
    @Deprecated
    private long coinRentalStatusId;
    @Deprecated
    private long movieRentalStatusId;
    @Deprecated
    private long freeRentalStatusId;

    /**
     * When null, getDisplayVolume builds a label from volume instead.
     */
    private String displayVolume;

    private int type;
    // the older screens' weekly magazine, read state and ad flag of the episode
    private long magazineId;
    private int readStatus;
    private String adType;
    // the older screens' rankings by readers' gender, age rating and linked episode; the server
    // of this version sends none of them
    private Ranking ranking;
    private int rankingType;
    private int ageRating;
    private long episodeLinkId;

    /**
     * Public entry for unparceling; the int argument is ignored, and CREATOR passes 0.
     */
    public Episode(int ignored, Parcel in) {
        this(in);
    }

    /**
     * Reads in exactly the order writeToParcel writes; ranking, rankingType, ageRating and
     * episodeLinkId are not part of the Parcel and stay null or zero here.
     */
    private Episode(Parcel in) {
        this.id = in.readLong();
        this.volume = in.readFloat();
        this.position = in.readInt();
        this.numPages = in.readInt();
        this.updatedDate = in.readLong();
        this.publishDate = in.readLong();
        this.availableDate = in.readLong();
        this.expDate = in.readLong();
        // Uses Manga's class loader so the nested object can be instantiated; this yields null
        // when writeToParcel wrote a null manga.
        this.manga = in.readParcelable(Manga.class.getClassLoader());
        this.encodeKey = in.readByte();
        this.title = in.readString();
        this.pageStart = in.readInt();
        this.baseUrl = in.readString();
        this.gridImageUrl = in.readString();
        this.filenamesJsonUrl = in.readString();
        this.appearDate = in.readLong();
        this.previewImageUrl = in.readString();
        this.cardGridImageUrl = in.readString();
        this.gridRibbon = in.readInt();
        this.coinRentalStatusId = in.readLong();
        this.movieRentalStatusId = in.readLong();
        this.freeRentalStatusId = in.readLong();
        this.imageUpdatedDate = in.readLong();
        this.displayVolume = in.readString();
        // read travels as an int, where 1 means true and any other value means false, mirroring
        // writeToParcel.
        this.read = in.readInt() == 1;
        this.type = in.readInt();
        this.magazineId = in.readLong();
        this.readStatus = in.readInt();
        this.adType = in.readString();
    }

    private boolean isFilenamesJsonEnabled() {
        // True only when the URL is non-null and contains .json anywhere; this decides the
        // extension of the local filenames file.
        return filenamesJsonUrl != null && filenamesJsonUrl.contains(".json");
    }

    @Override
    public int compareTo(@NonNull Episode e) {
        // Equal publish dates fall through to position and then id; different dates are ordered
        // relative to the current time below.
        long lastUpdated = getPublishDate();
        long angleUpdated = e.getPublishDate();
        if (lastUpdated == angleUpdated) {
            int position1 = getPosition();
            int position2 = e.getPosition();
            if (position1 == position2) {
                // Same date and same position fall back to id, so only equal ids compare as 0, in
                // line with equals.
                return Long.compare(id, e.id);
            }
            return position1 > position2 ? 1 : -1;
        }
        // Unix seconds, the same unit as publishDate.
        long now = System.currentTimeMillis() / 1000;
        // When both dates are in the past the later one sorts first: with now 1000, dates 900 and
        // 800 give -1. Otherwise the later date sorts last: dates 1200 and 800 give 1.
        if (angleUpdated < now && lastUpdated < now) {
            return lastUpdated > angleUpdated ? -1 : 1;
        }
        return lastUpdated > angleUpdated ? 1 : -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        Episode episode = (Episode) o;
        return id == episode.id;
    }

    @Override
    public int hashCode() {
        // Built from id alone, like equals; id 5 gives 31 + 5 = 36.
        return 31 + (int) (id ^ (id >>> 32));
    }

    public long getAppearDate() {
        return appearDate;
    }

    public void setAppearDate(long appearDate) {
        this.appearDate = appearDate;
    }

    public long getAvailableDate() {
        return availableDate;
    }

    public void setAvailableDate(long availableDate) {
        this.availableDate = availableDate;
    }

    public boolean isAvailable() {
        // convert unix time into msec
        long now = System.currentTimeMillis();
        // availableDate is in seconds, so it is multiplied by 1000 to compare with milliseconds;
        // the test is strictly earlier, and an availableDate of 0 counts as available.
        return availableDate * 1000 < now;
    }

    public String getBaseUrl() {
        // A null baseUrl is returned as an empty string, so the result is never null.
        return baseUrl == null ? "" : baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getCardGridImageUrl() {
        return cardGridImageUrl;
    }

    public void setCardGridImageUrl(String cardGridImageUrl) {
        this.cardGridImageUrl = cardGridImageUrl;
    }

    @Deprecated
    public long getCoinRentalStatusId() {
        return coinRentalStatusId;
    }

    @Deprecated
    public void setCoinRentalStatusId(long coinRentalStatusId) {
        this.coinRentalStatusId = coinRentalStatusId;
    }

    public String getDisplayVolume() {
        // displayVolumeがnullの場合にvolume表記を利用するようにします。
        if (displayVolume == null) {
            // volume % 1 == 0 tests for a whole number: 32.0 is formatted with no decimals as
            // 第32話, while 32.5 goes through float-to-string concatenation as 第32.5話.
            if (this.volume % 1 == 0) {
                return String.format(Locale.JAPANESE, "第%1$.0f話", this.volume);
            } else {
                return "第" + this.volume + "話";
            }
        } else {
            return displayVolume;
        }
    }

    public void setDisplayVolume(String displayVolume) {
        this.displayVolume = displayVolume;
    }

    public byte getEncodeKey() {
        return encodeKey;
    }

    public void setEncodeKey(byte encodeKey) {
        this.encodeKey = encodeKey;
    }

    public File getEpisodeDir() {
        // The folder is named by the episode id under App.getEpisodeDataDir() and is created only
        // when missing; a failed mkdirs is logged and the File is still returned, so the path may
        // not exist.
        File dir = new File(App.getEpisodeDataDir(), String.valueOf(id));
        if (!dir.exists()) {
            boolean success = dir.mkdirs();
            if (!success) {
                Timber.w("unable to create an episode dir (episode=$episode)");
            }
        }
        return dir;
    }

    public long getExpDate() {
        return expDate;
    }

    public void setExpDate(long expDate) {
        this.expDate = expDate;
    }

    public String getFilenamesJsonUrl() {
        return filenamesJsonUrl;
    }

    public void setFilenamesJsonUrl(String filenamesJsonUrl) {
        this.filenamesJsonUrl = filenamesJsonUrl;
    }

    @Deprecated
    public long getFreeRentalStatusId() {
        return freeRentalStatusId;
    }

    @Deprecated
    public void setFreeRentalStatusId(long freeRentalStatusId) {
        this.freeRentalStatusId = freeRentalStatusId;
    }

    public String getGridImageUrl() {
        // Only the exact Episode class is accepted; an instance of any subclass throws
        // IllegalStateException even when gridImageUrl is set, and a null URL becomes an empty
        // string.
        if (getClass() == Episode.class) {
            return gridImageUrl == null ? "" : gridImageUrl;
        }
        throw new IllegalStateException("unsupported Episode type: " + getClass().getSimpleName());
    }

    public void setGridImageUrl(String gridImageUrl) {
        this.gridImageUrl = gridImageUrl;
    }

    public int getGridRibbon() {
        // An own ribbon of 0 falls back to the manga's non-zero ribbon: own 0 with manga 3 gives
        // 3, and own 2 gives 2 whatever the manga has.
        if (gridRibbon == 0) {
            if (manga != null && manga.getGridRibbon() != 0) {
                return manga.getGridRibbon();
            }
        }
        return gridRibbon;
    }

    public void setGridRibbon(int gridRibbon) {
        this.gridRibbon = gridRibbon;
    }

    /**
     * @return episodeId
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getImageUpdatedDate() {
        return imageUpdatedDate;
    }

    public void setImageUpdatedDate(long imageUpdatedDate) {
        this.imageUpdatedDate = imageUpdatedDate;
    }

    public File getLocalFilenamesFile() {
        // The name joins id and updatedDate, so id 123 with updatedDate 500 gives 123_500.json or
        // 123_500.txt; a new updatedDate points to a different file. Calling this may create the
        // episode folder through getEpisodeDir.
        return new File(getEpisodeDir(),
                getId() + "_" + updatedDate + (isFilenamesJsonEnabled() ? ".json" : ".txt"));
    }

    public Manga getManga() {
        return manga;
    }

    public void setManga(Manga manga) {
        this.manga = manga;
    }

    @Deprecated
    public long getMovieRentalStatusId() {
        return movieRentalStatusId;
    }

    @Deprecated
    public void setMovieRentalStatusId(long movieRentalStatusId) {
        this.movieRentalStatusId = movieRentalStatusId;
    }

    public int getNumPages() {
        return numPages;
    }

    public void setNumPages(int numPage) {
        this.numPages = numPage;
    }

    public int getPageStart() {
        return pageStart;
    }

    public void setPageStart(int pageStart) {
        this.pageStart = pageStart;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * プレビューサムネ画像URLを返します。
     */
    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    /**
     * プレビューサムネ画像URLを設定します。
     */
    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public boolean isPublished() {
        // convert unix time into msec
        long now = System.currentTimeMillis();
        // publishDate is in seconds; the episode counts as published once that time times 1000 is
        // strictly before the current milliseconds.
        return publishDate * 1000 < now;
    }

    public boolean isExpired() {
        long now = System.currentTimeMillis();
        // An expDate of zero or less is never treated as expired; otherwise the episode is expired
        // once expDate in milliseconds is before now.
        return expDate > 0 && expDate * 1000 < now;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isRental() {
        // freeRentalStatusId is not counted here; a positive movie or coin id is enough.
        return movieRentalStatusId > 0 || coinRentalStatusId > 0;
    }

    public String getTitle() {
        // Returns the parent manga's title rather than the title field that setTitle stores, or an
        // empty string when no manga is set.
        if (manga == null) {
            return "";
        }
        return manga.getTitle();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getMagazineId() {
        return magazineId;
    }

    public void setMagazineId(long magazineId) {
        this.magazineId = magazineId;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    /** The episode's places in the rankings, null when it is not ranked. */
    public Ranking getRanking() {
        return ranking;
    }

    public int getRankingType() {
        return rankingType;
    }

    public int getAgeRating() {
        return ageRating;
    }

    public long getEpisodeLinkId() {
        return episodeLinkId;
    }

    public long getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(long updated_date) {
        this.updatedDate = updated_date;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    @NonNull
    @Override
    public String toString() {
        // A new formatter is created on each call, and it formats in the default time zone; each
        // unix-second value is multiplied by 1000 into milliseconds for Date.
        DateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.JAPANESE);
        return "Episode{" +
                ", id=" + id +
                ", volume=" + volume +
                ", position=" + position +
                ", read=" + read +
                ", numPages=" + numPages +
                ", updatedDate=" + updatedDate + "(" + format.format(new Date(1000 * updatedDate)) + ")" +
                ", publishDate=" + publishDate + "(" + format.format(new Date(1000 * publishDate)) + ")" +
                ", availableDate=" + availableDate + "(" + format.format(new Date(1000 * availableDate)) + ")" +
                ", expDate=" + expDate + "(" + format.format(new Date(1000L * expDate)) + ")" +
                ", manga=" + manga +
                ", encodeKey=" + encodeKey +
                ", title='" + title + '\'' +
                ", pageStart=" + pageStart +
                ", baseUrl='" + baseUrl + '\'' +
                ", gridImageUrl=" + gridImageUrl +
                ", filenamesJsonUrl=" + filenamesJsonUrl +
                ", appearDate=" + appearDate +
                ", previewImageUrl='" + previewImageUrl + '\'' +
                ", cardGridImageUrl='" + cardGridImageUrl + '\'' +
                ", gridRibbon=" + gridRibbon +
                ", coinRentalStatusId=" + coinRentalStatusId +
                ", movieRentalStatusId=" + movieRentalStatusId +
                ", freeRentalStatusId=" + freeRentalStatusId +
                ", imageUpdatedDate=" + imageUpdatedDate +
                ", displayVolume=" + displayVolume +
                '}';
    }

    /**
     * Leaves fields at their defaults, with expDate at Long.MAX_VALUE and appearDate at -1.
     */
    public Episode() {
    }

    @Override
    public int describeContents() {
        // Zero because nothing written is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror the Parcel constructor; a new field has to be added at the same
        // position in both methods.
        dest.writeLong(this.id);
        dest.writeFloat(this.volume);
        dest.writeInt(this.position);
        dest.writeInt(this.numPages);
        dest.writeLong(this.updatedDate);
        dest.writeLong(this.publishDate);
        dest.writeLong(this.availableDate);
        dest.writeLong(this.expDate);
        // Passes flags through to the nested Manga; a null manga is written as null.
        dest.writeParcelable(this.manga, flags);
        dest.writeByte(this.encodeKey);
        dest.writeString(this.title);
        dest.writeInt(this.pageStart);
        dest.writeString(this.baseUrl);
        dest.writeString(this.gridImageUrl);
        dest.writeString(this.filenamesJsonUrl);
        dest.writeLong(this.appearDate);
        dest.writeString(this.previewImageUrl);
        dest.writeString(this.cardGridImageUrl);
        dest.writeInt(this.gridRibbon);
        dest.writeLong(this.coinRentalStatusId);
        dest.writeLong(this.movieRentalStatusId);
        dest.writeLong(this.freeRentalStatusId);
        dest.writeLong(this.imageUpdatedDate);
        dest.writeString(this.displayVolume);
        // The boolean is stored as 1 or 0 because the constructor reads an int.
        dest.writeInt(this.read ? 1 : 0);
        dest.writeInt(this.type);
        dest.writeLong(this.magazineId);
        dest.writeInt(this.readStatus);
        dest.writeString(this.adType);
    }

    public static final Creator<Episode> CREATOR = new Creator<Episode>() {

        @Override
        public Episode createFromParcel(Parcel source) {
            // Goes through the public constructor, passing 0 for the ignored int.
            return new Episode(0, source);
        }

        @Override
        public Episode[] newArray(int size) {
            return new Episode[size];
        }

    };


    /** An episode's places in the rankings of male and female readers. */
    public static class Ranking {
        /**
         * Both ranks are final and set once by the constructor, so a Ranking never changes after
         * it is created.
         */
        private final int maleRank;
        private final int femaleRank;

        public Ranking(int maleRank, int femaleRank) {
            this.maleRank = maleRank;
            this.femaleRank = femaleRank;
        }

        public int getMaleRank() {
            return maleRank;
        }

        public int getFemaleRank() {
            return femaleRank;
        }
    }
}
