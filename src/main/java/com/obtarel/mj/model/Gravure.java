/*
 * Magazine content for a gravure entry: it adds a name and a link to MagazineContent and belongs
 * to no manga. Instances travel through Parcels with the superclass fields first, then name and
 * link, and are rebuilt by GravureCreator.
 */
package com.obtarel.mj.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtarel.mj.util.DateFormatter;

public class Gravure extends MagazineContent {
	public static final Parcelable.Creator CREATOR = new GravureCreator();
	
	private String name;
	private String link;

	public Gravure() {
	
	}
	
	/**
	 * Fields must be read in the same order writeToParcel writes them: superclass data, then name,
	 * then link.
	 */
	public Gravure(Parcel in){
		super(in);
		
		name = in.readString();
		link = in.readString();
	}

	public final String getName() {
		return name;
	}

	public final void setName(String aName) {
		name = aName;
	}

	public final String getLink() {
		return link;
	}

	public final void setLink(String aLink) {
		link = aLink;
	}

	/**
	 * With no manga behind a gravure, manga id and episode number report -1 and getManga reports
	 * null.
	 */
	@Override
	public final int getMangaId() {
		return -1;
	}

	@Override
	public final int getEpisodeNumber() {
		return -1;
	}

	@Override
	public final Manga getManga() {
		return null;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(name);
		dest.writeString(link);
	}

	@Override
	public String toString() {
		// Each date goes through the shared DateFormatter, and the encode key is cast to int so it
		// prints as a number.
		return "Gravure [name=" + name + ", getId()=" + getId() + ", getMagazineId()=" + getMagazineId() + ", getIndex()=" + getIndex() + ", getUpdatedDate()=" + DateFormatter.getInstance().format(getUpdatedDate()) + ", getPublishDate()=" + DateFormatter.getInstance().format(getPublishDate())
				+ ", getExpDate()=" + DateFormatter.getInstance().format(getExpDate()) + ", getAvailableDate()=" + DateFormatter.getInstance().format(getAvailableDate()) + ", getCoverSize()=" + getCoverSize() + ", getRibbon()=" + getRibbon() + ", getEncodeKey()=" + (int) getEncodeKey() + ", link="
				+ link + "]";
	}
}
