/*
 * A mutable holder for one series that also implements Parcelable. writeToParcel flattens every
 * field, the Parcel constructor reads them back in the same order, and CREATOR is the entry point
 * the platform calls. equals and hashCode use only the id, so a copy rebuilt from a Parcel equals
 * the original and replaces it in sets and maps.
 */
package com.obtarel.mj.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * A series as stored in the manga table. Dates are unix seconds, timeLastRead is milliseconds;
 * the rental counts are -1 until the server has sent them. Two mangas are equal when their ids
 * match.
 */
public class Manga implements Parcelable {
    private long id;
    private String title;
    private String description;
    private Author[] authors;
    private String coverUrl;
    private String gridImageUrl;
    private String gridLabelsJson;
    private String[] keywords;
    private String searchKeywords;
    private long lastModified;
    private long seriesExpDate;
    private boolean endReadingAd;
    /**
     * Only this field and movieRentalCount default to something other than 0, false or null, so
     * callers must test for -1 before treating either as a count.
     */
    private int freeRentalCount = -1;
    private int movieRentalCount = -1;
    private int rentalPeriod;
    private int gridRibbon;
    private long timeLastRead;

    /**
     * Used when filling from a table row through setters; any field not set keeps its default.
     */
    public Manga() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored array itself, as getKeywords does, so changes made through it show in
     * this object.
     */
    public Author[] getAuthors() {
        return authors;
    }

    public void setAuthors(Author[] authors) {
        this.authors = authors;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getGridImageUrl() {
        return gridImageUrl;
    }

    public void setGridImageUrl(String gridImageUrl) {
        this.gridImageUrl = gridImageUrl;
    }

    public String getGridLabelsJson() {
        return gridLabelsJson;
    }

    public void setGridLabelsJson(String gridLabelsJson) {
        this.gridLabelsJson = gridLabelsJson;
    }

    public String[] getKeywords() {
        return keywords;
    }

    public void setKeywords(String[] keywords) {
        this.keywords = keywords;
    }

    public String getSearchKeywords() {
        return searchKeywords;
    }

    public void setSearchKeywords(String searchKeywords) {
        this.searchKeywords = searchKeywords;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public long getSeriesExpDate() {
        return seriesExpDate;
    }

    public void setSeriesExpDate(long seriesExpDate) {
        this.seriesExpDate = seriesExpDate;
    }

    public boolean isEndReadingAd() {
        return endReadingAd;
    }

    public void setEndReadingAd(boolean endReadingAd) {
        this.endReadingAd = endReadingAd;
    }

    public int getFreeRentalCount() {
        return freeRentalCount;
    }

    public void setFreeRentalCount(int freeRentalCount) {
        this.freeRentalCount = freeRentalCount;
    }

    public int getMovieRentalCount() {
        return movieRentalCount;
    }

    public void setMovieRentalCount(int movieRentalCount) {
        this.movieRentalCount = movieRentalCount;
    }

    public int getRentalPeriod() {
        return rentalPeriod;
    }

    public void setRentalPeriod(int rentalPeriod) {
        this.rentalPeriod = rentalPeriod;
    }

    public int getGridRibbon() {
        return gridRibbon;
    }

    public void setGridRibbon(int gridRibbon) {
        this.gridRibbon = gridRibbon;
    }

    public long getTimeLastRead() {
        return timeLastRead;
    }

    public void setTimeLastRead(long timeLastRead) {
        this.timeLastRead = timeLastRead;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return id == ((Manga) o).id;
    }

    @Override
    public int hashCode() {
        // Adds 31 to the folded id, so id 1 gives 32. Only the id enters, which keeps the hash
        // consistent with equals.
        return 31 + (int) (id ^ (id >>> 32));
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only id, title and authors. Arrays.toString gives "null" for a null array and
        // uses each Author's toString.
        return "Manga{id=" + id + ", title=" + title + ", authors=" + Arrays.toString(authors) + "}";
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The order here is the order that Manga(Parcel) reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        // writeTypedArray writes a length and then each Author, and createTypedArray reads them
        // back with Author.CREATOR. A null array is written as length -1 and read back as null.
        dest.writeTypedArray(this.authors, flags);
        dest.writeString(this.coverUrl);
        dest.writeString(this.gridImageUrl);
        dest.writeString(this.gridLabelsJson);
        dest.writeStringArray(this.keywords);
        dest.writeString(this.searchKeywords);
        dest.writeLong(this.lastModified);
        dest.writeLong(this.seriesExpDate);
        // The boolean travels as an int and is read back as true only for 1.
        dest.writeInt(this.endReadingAd ? 1 : 0);
        dest.writeInt(this.freeRentalCount);
        dest.writeInt(this.movieRentalCount);
        dest.writeInt(this.rentalPeriod);
        dest.writeInt(this.gridRibbon);
        // A field written here but not read, or read at another position in Manga(Parcel), shifts
        // every value after it.
        dest.writeLong(this.timeLastRead);
    }

    /**
     * Protected, so other code builds instances from a Parcel through CREATOR.
     */
    protected Manga(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.description = in.readString();
        this.authors = in.createTypedArray(Author.CREATOR);
        this.coverUrl = in.readString();
        this.gridImageUrl = in.readString();
        this.gridLabelsJson = in.readString();
        this.keywords = in.createStringArray();
        this.searchKeywords = in.readString();
        this.lastModified = in.readLong();
        this.seriesExpDate = in.readLong();
        this.endReadingAd = in.readInt() == 1;
        this.freeRentalCount = in.readInt();
        this.movieRentalCount = in.readInt();
        this.rentalPeriod = in.readInt();
        this.gridRibbon = in.readInt();
        this.timeLastRead = in.readLong();
    }

    /**
     * The platform looks this field up by the name CREATOR when unparceling, so it must stay
     * public static with that name.
     */
    public static final Creator<Manga> CREATOR = new Creator<Manga>() {
        @Override
        public Manga createFromParcel(Parcel source) {
            return new Manga(source);
        }

        @Override
        public Manga[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new Manga[size];
        }
    };
}
