/*
 * Holds one comic volume's catalog, purchase and reading state, and moves it between Android
 * components as a Parcelable. writeToParcel writes every field in a fixed sequence, and the Parcel
 * constructor reads them back in that same sequence; CREATOR connects the constructor to the
 * framework. Equality and hashing look only at id, so two instances with the same id but different
 * purchase or reading state count as equal in sets and maps.
 */
package com.obtarel.mj.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Comics implements Parcelable {

  /**
   * Required by the Parcelable contract. createFromParcel delegates to the Parcel constructor, and
   * newArray only allocates an array of nulls.
   */
  public static final Creator<Comics> CREATOR = new Creator<Comics>() {

    public Comics createFromParcel(Parcel source) {
      return new Comics(source);
    }

    public Comics[] newArray(int size) {
      return new Comics[size];
    }
  };
  /**
   * The only basis of equals and hashCode. Changing it on an object already stored in a HashSet,
   * or used as a HashMap key, strands the object under its old hash.
   */
  private long id;
  private Manga manga;
  private int volume;
  private int numPages;
  private int sampleNumPages;
  private String description;
  private long publishDate;
  private long updatedDate;
  private long createdDate;
  private String price;
  private String title;
  private String productId;
  private boolean hasSample;
  /**
   * Written and read with writeByte and readByte, so any value from -128 to 127 survives the round
   * trip unchanged.
   */
  private byte encodeKey;
  private String baseUrl;
  private String sampleBaseUrl;
  private int ribbon;
  private String token;
  private String publisher;
  private int position;
  private boolean purchased;
  private long availableDate;
  private boolean purchasable;
  private String currency;
  private long imageUpdatedDate;
  private long forceImageUpdatedDate;
  /**
   * Not a boolean: isSample treats the value -1 as a sample, and any other value, including 0,
   * means not a sample.
   */
  private int purchasedByCoin;
  private long unreadableDate;
  private String thumbnailUrl;
  private long lastTouched;
  private boolean hidden;
  private boolean favorite;
  private long purchasedDate;
  /**
   * The rtl default holds only for objects built with the no-argument constructor. The Parcel
   * constructor overwrites it with whatever string was written, including null.
   */
  private String pageProgressionDirection = "rtl";

  /**
   * Leaves numbers at 0, booleans false, strings and manga null, and pageProgressionDirection at
   * rtl, for callers to fill in through setters.
   */
  public Comics() {
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. A field added, removed or
   * reordered in one method but not the other shifts every later read and corrupts the object.
   */
  public Comics(Parcel in) {
    id = in.readLong();
    // Passes Manga's class loader so the nested Parcelable can be recreated; a null written by
    // writeToParcel reads back as null.
    manga = in.readParcelable(Manga.class.getClassLoader());
    volume = in.readInt();
    numPages = in.readInt();
    sampleNumPages = in.readInt();
    description = in.readString();
    publishDate = in.readLong();
    updatedDate = in.readLong();
    createdDate = in.readLong();
    price = in.readString();
    title = in.readString();
    productId = in.readString();
    // Booleans travel as bytes, and any nonzero byte reads back as true.
    hasSample = in.readByte() != 0;
    encodeKey = in.readByte();
    baseUrl = in.readString();
    sampleBaseUrl = in.readString();
    ribbon = in.readInt();
    token = in.readString();
    publisher = in.readString();
    position = in.readInt();
    purchased = in.readByte() != 0;
    availableDate = in.readLong();
    purchasable = in.readByte() != 0;
    currency = in.readString();
    imageUpdatedDate = in.readLong();
    forceImageUpdatedDate = in.readLong();
    purchasedByCoin = in.readInt();
    unreadableDate = in.readLong();
    thumbnailUrl = in.readString();
    lastTouched = in.readLong();
    hidden = in.readInt() != 0;
    favorite = in.readInt() != 0;
    purchasedDate = in.readLong();
    pageProgressionDirection = in.readString();
  }

  /**
   * Returns 0 because none of the fields is a file descriptor.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Compares only id, after requiring the same runtime class, so a subclass instance never equals
   * a plain Comics.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (getClass() != o.getClass()) {
      return false;
    }
    Comics other = (Comics)o;
    return id == other.id;
  }

  public long getAvailableDate() {
    return availableDate;
  }

  public String getBaseUrl() {
    return baseUrl;
  }

  public long getCreatedDate() {
    return createdDate;
  }

  public String getCurrency() {
    return currency;
  }

  public String getDescription() {
    return description;
  }

  public byte getEncodeKey() {
    return encodeKey;
  }

  public long getForceImageUpdatedDate() {
    return forceImageUpdatedDate;
  }

  public long getId() {
    return id;
  }

  public long getImageUpdatedDate() {
    return imageUpdatedDate;
  }

  public long getLastTouched() {
    return lastTouched;
  }

  public Manga getManga() {
    return manga;
  }

  public int getNumPages() {
    return numPages;
  }

  public String getPageProgressionDirection() {
    return pageProgressionDirection;
  }

  public int getPosition() {
    return position;
  }

  public String getPrice() {
    return price;
  }

  public String getProductId() {
    return productId;
  }

  public long getPublishDate() {
    return publishDate;
  }

  public String getPublisher() {
    return publisher;
  }

  public int getPurchasedByCoin() {
    return purchasedByCoin;
  }

  public long getPurchasedDate() {
    return purchasedDate;
  }

  public int getRibbon() {
    return ribbon;
  }

  public String getSampleBaseUrl() {
    return sampleBaseUrl;
  }

  public int getSampleNumPages() {
    return sampleNumPages;
  }

  public String getThumbnailUrl() {
    return thumbnailUrl;
  }

  public String getTitle() {
    return title;
  }

  public String getToken() {
    return token;
  }

  public long getUnreadableDate() {
    return unreadableDate;
  }

  public long getUpdatedDate() {
    return updatedDate;
  }

  public int getVolume() {
    return volume;
  }

  /**
   * Returns the stored flag set through setHasSample, which is separate from the derived isSample.
   */
  public boolean hasSample() {
    return hasSample;
  }

  /**
   * Mixes the 64-bit id into an int consistent with equals. For id 5 the high half is 0, giving 31
   * * 1 + 5 = 36. For id 1L << 32 the xor leaves 1 in the low half, giving 32.
   */
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + (int)(id ^ (id >>> 32));
    return result;
  }

  public boolean isFavorite() {
    return favorite;
  }

  public boolean isHidden() {
    return hidden;
  }

  public boolean isPurchasable() {
    return purchasable;
  }

  public boolean isPurchased() {
    return purchased;
  }

  /**
   * Derived from purchasedByCoin, not from hasSample; nothing in this class keeps the two in step,
   * so they can differ.
   */
  public boolean isSample() {
    return purchasedByCoin == -1;
  }

  public void setAvailableDate(long availableDate) {
    this.availableDate = availableDate;
  }

  public void setBaseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  public void setCreatedDate(long createdDate) {
    this.createdDate = createdDate;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setEncodeKey(byte encodeKey) {
    this.encodeKey = encodeKey;
  }

  public void setFavorite(boolean favorite) {
    this.favorite = favorite;
  }

  public void setForceImageUpdatedDate(long forceImageUpdatedDate) {
    this.forceImageUpdatedDate = forceImageUpdatedDate;
  }

  public void setHasSample(boolean hasSample) {
    this.hasSample = hasSample;
  }

  public void setHidden(boolean hidden) {
    this.hidden = hidden;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setImageUpdatedDate(long imageUpdatedDate) {
    this.imageUpdatedDate = imageUpdatedDate;
  }

  public void setLastTouched(long lastTouched) {
    this.lastTouched = lastTouched;
  }

  public void setManga(Manga manga) {
    this.manga = manga;
  }

  public void setNumPages(int numPages) {
    this.numPages = numPages;
  }

  public void setPageProgressionDirection(String pageProgressionDirection) {
    this.pageProgressionDirection = pageProgressionDirection;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public void setPublishDate(long publishDate) {
    this.publishDate = publishDate;
  }

  public void setPublisher(String publisher) {
    this.publisher = publisher;
  }

  public void setPurchasable(boolean purchasable) {
    this.purchasable = purchasable;
  }

  public void setPurchased(boolean purchased) {
    this.purchased = purchased;
  }

  /**
   * Passing -1 makes isSample return true.
   */
  public void setPurchasedByCoin(int purchasedByCoin) {
    this.purchasedByCoin = purchasedByCoin;
  }

  public void setPurchasedDate(long purchasedDate) {
    this.purchasedDate = purchasedDate;
  }

  public void setRibbon(int ribbon) {
    this.ribbon = ribbon;
  }

  /**
   * Sets sampleBaseUrl despite the parameter name and leaves baseUrl untouched.
   */
  public void setSampleBaseUrl(String baseUrl) {
    this.sampleBaseUrl = baseUrl;
  }

  public void setSampleNumPages(int sampleNumPages) {
    this.sampleNumPages = sampleNumPages;
  }

  public void setThumbnailUrl(String thumbnailUrl) {
    this.thumbnailUrl = thumbnailUrl;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setUnreadableDate(long unreadableDate) {
    this.unreadableDate = unreadableDate;
  }

  public void setUpdatedDate(long updatedDate) {
    this.updatedDate = updatedDate;
  }

  public void setVolume(int volume) {
    this.volume = volume;
  }

  /**
   * Lists every field plus the derived isSample value, and shows the nested manga through its own
   * toString.
   */
  @NonNull
  public String toString() {
    return "Comics{" +
        "id=" + id +
        ", manga=" + manga +
        ", volume=" + volume +
        ", numPages=" + numPages +
        ", sampleNumPages=" + sampleNumPages +
        ", description='" + description + '\'' +
        ", publishDate=" + publishDate +
        ", updatedDate=" + updatedDate +
        ", createdDate=" + createdDate +
        ", price='" + price + '\'' +
        ", title='" + title + '\'' +
        ", productId='" + productId + '\'' +
        ", hasSample=" + hasSample +
        ", encodeKey=" + encodeKey +
        ", baseUrl='" + baseUrl + '\'' +
        ", sampleBaseUrl='" + sampleBaseUrl + '\'' +
        ", ribbon=" + ribbon +
        ", token='" + token + '\'' +
        ", publisher='" + publisher + '\'' +
        ", position=" + position +
        ", purchased=" + purchased +
        ", availableDate=" + availableDate +
        ", purchasable=" + purchasable +
        ", currency='" + currency + '\'' +
        ", imageUpdatedDate=" + imageUpdatedDate +
        ", forceImageUpdatedDate=" + forceImageUpdatedDate +
        ", purchasedByCoin=" + purchasedByCoin +
        ", unreadableDate=" + unreadableDate +
        ", thumbnailUrl=" + thumbnailUrl +
        ", lastTouched=" + lastTouched +
        ", hidden=" + hidden +
        ", favorite=" + favorite +
        ", isSample=" + isSample() +
        ", purchasedDate=" + purchasedDate +
        ", pageProgressionDirection=" + pageProgressionDirection +
        '}';
  }

  /**
   * Writes each field in a fixed order that the Parcel constructor replays, so the two methods
   * must change together. flags is forwarded only to the nested manga.
   */
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id);
    // A null manga is written as a null marker, which the constructor reads back as null.
    dest.writeParcelable(manga, flags);
    dest.writeInt(volume);
    dest.writeInt(numPages);
    dest.writeInt(sampleNumPages);
    dest.writeString(description);
    dest.writeLong(publishDate);
    dest.writeLong(updatedDate);
    dest.writeLong(createdDate);
    dest.writeString(price);
    dest.writeString(title);
    dest.writeString(productId);
    // Each boolean becomes the byte 1 or 0.
    dest.writeByte(hasSample ? (byte)1 : 0);
    dest.writeByte(encodeKey);
    dest.writeString(baseUrl);
    dest.writeString(sampleBaseUrl);
    dest.writeInt(ribbon);
    dest.writeString(token);
    dest.writeString(publisher);
    dest.writeInt(position);
    dest.writeByte(purchased ? (byte)1 : 0);
    dest.writeLong(availableDate);
    dest.writeByte(purchasable ? (byte)1 : 0);
    dest.writeString(currency);
    dest.writeLong(imageUpdatedDate);
    dest.writeLong(forceImageUpdatedDate);
    dest.writeInt(purchasedByCoin);
    dest.writeLong(unreadableDate);
    dest.writeString(thumbnailUrl);
    dest.writeLong(lastTouched);
    dest.writeByte(hidden ? (byte)1 : 0);
    dest.writeByte(favorite ? (byte)1 : 0);
    // purchasedDate and pageProgressionDirection close the sequence, matching the last two reads
    // in the constructor.
    dest.writeLong(purchasedDate);
    dest.writeString(pageProgressionDirection);
  }
}
