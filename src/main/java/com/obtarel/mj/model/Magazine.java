/*
 * Holds one magazine record: title, volume, content count, four timestamps, language, display
 * number and year, list position and type. getVolumeDisplayNumber falls back to volume when the
 * stored display number is -1, and toString renders the timestamps through DateFormatter. Identity
 * is the id alone. writeToParcel and the Parcel constructor list the same thirteen fields in the
 * same order.
 */
package com.obtarel.mj.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.obtarel.mj.util.DateFormatter;

public class Magazine implements Parcelable, Identifiable {
    private long id;
    private String title;
    private int volume;
    private int contentCount;
    private long updatedDate;
    private long publishDate;
    private long expireDate;
    private long appearDate;
    private String lang;
    /**
     * Only -1 makes the getter fall back to volume. For example, volume 12 with -1 reads as 12.
     * The no-arg constructor leaves 0 here, and the getter returns it as 0.
     */
    private int volumeDisplayNumber;
    private int volumeDisplayYear;
    private int position;
    private int type;

    /**
     * Implements Identifiable. This id is the only field that equals and hashCode look at.
     */
    @Override
    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getVolume() {
        return this.volume;
    }

    public final void setVolume(int volume) {
        this.volume = volume;
    }

    public final int getContentCount() {
        return this.contentCount;
    }

    public final void setContentCount(int contentCount) {
        this.contentCount = contentCount;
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

    public final long getExpireDate() {
        return this.expireDate;
    }

    public final void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public final long getAppearDate() {
        return this.appearDate;
    }

    public final void setAppearDate(long appearDate) {
        this.appearDate = appearDate;
    }

    public final String getLang() {
        return this.lang;
    }

    public final void setLang(String lang) {
        this.lang = lang;
    }

    // -1 means no display number is set, so the volume is shown instead
    public final int getVolumeDisplayNumber() {
        return this.volumeDisplayNumber == -1 ? this.volume : this.volumeDisplayNumber;
    }

    public final void setVolumeDisplayNumber(int volumeDisplayNumber) {
        // Stores the value raw, -1 included. toString and writeToParcel use this raw value, not
        // the getter's fallback.
        this.volumeDisplayNumber = volumeDisplayNumber;
    }

    public final int getVolumeDisplayYear() {
        return this.volumeDisplayYear;
    }

    public final void setVolumeDisplayYear(int volumeDisplayYear) {
        this.volumeDisplayYear = volumeDisplayYear;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    /**
     * 0 for the digest, other values for the weekly magazines.
     */
    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public Magazine() {
    }

    /**
     * XOR-folds the 64-bit id into 32 bits and adds 31. For example, id 4294967296 has high half 1
     * and low half 0, so it hashes to 1 + 31 = 32.
     */
    public int hashCode() {
        return ((int) (this.id ^ (this.id >>> 32))) + 31;
    }

    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // Exact class match, so a subclass instance is never equal to a plain Magazine, whatever
        // its id.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (this.id != ((Magazine) obj).id) {
            equal = false;
        }
        return equal;
    }

    @Override
    public String toString() {
        // Timestamps go through DateFormatter.format, but volumeDisplayNumber prints raw. A stored
        // -1 therefore shows as -1 here even though the getter returns volume. position and type
        // are not printed.
        DateFormatter instance = DateFormatter.getInstance();
        return "Magazine{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", volume=" + volume +
                ", contentCount=" + contentCount +
                ", updatedDate=" + instance.format(updatedDate) +
                ", publishDate=" + instance.format(publishDate) +
                ", expireDate=" + instance.format(expireDate) +
                ", appearDate=" + instance.format(appearDate) +
                ", lang='" + lang + '\'' +
                ", volumeDisplayNumber=" + volumeDisplayNumber +
                ", volumeDisplayYear=" + volumeDisplayYear +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because every field is a primitive or a String, and none is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order from id to type is shared with the Parcel constructor. Parcel values
        // carry no names, so both sides must add, drop or move a field together, or every later
        // read is misaligned.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.volume);
        dest.writeInt(this.contentCount);
        dest.writeLong(this.updatedDate);
        dest.writeLong(this.publishDate);
        dest.writeLong(this.expireDate);
        dest.writeLong(this.appearDate);
        dest.writeString(this.lang);
        dest.writeInt(this.volumeDisplayNumber);
        dest.writeInt(this.volumeDisplayYear);
        dest.writeInt(this.position);
        dest.writeInt(this.type);
    }

    /**
     * Reads the raw volumeDisplayNumber, so -1 survives the round trip and the getter still falls
     * back to volume afterwards.
     */
    protected Magazine(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.volume = in.readInt();
        this.contentCount = in.readInt();
        this.updatedDate = in.readLong();
        this.publishDate = in.readLong();
        this.expireDate = in.readLong();
        this.appearDate = in.readLong();
        this.lang = in.readString();
        this.volumeDisplayNumber = in.readInt();
        this.volumeDisplayYear = in.readInt();
        this.position = in.readInt();
        this.type = in.readInt();
    }

    /**
     * createFromParcel rebuilds a Magazine through the protected Parcel constructor. newArray
     * returns an array of nulls.
     */
    public static final Creator<Magazine> CREATOR = new Creator<Magazine>() {
        @Override
        public Magazine createFromParcel(Parcel source) {
            return new Magazine(source);
        }

        @Override
        public Magazine[] newArray(int size) {
            return new Magazine[size];
        }
    };
}
