/*
 * Holds an author's id, name and role as a mutable bean that can be written into an Android Parcel
 * and rebuilt from one. Identity rests on id alone, because equals and hashCode ignore name and
 * role. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.obtarel.mj.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Author implements Parcelable {
    private long id;
    private String name;
    private String role;

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getRole() {
        return this.role;
    }

    public final void setRole(String role) {
        this.role = role;
    }

    public Author() {
    }

    /**
     * XOR-folds the 64-bit id into 32 bits, high half against low half, then adds 31. For example,
     * id 5 gives 5 + 31 = 36. Only id is used, which matches equals.
     */
    public int hashCode() {
        return ((int) (this.id ^ (this.id >>> 32))) + 31;
    }

    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // Exact class match, so a subclass instance never equals a plain Author even when the ids
        // are the same.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (this.id != ((Author) obj).id) {
            equal = false;
        }
        return equal;
    }

    public String toString() {
        return "Author [id=" + this.id + ", name=" + this.name + ", role=" + this.role + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.role);
    }

    protected Author(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.role = in.readString();
    }

    public static final Creator<Author> CREATOR = new Creator<Author>() {
        @Override
        public Author createFromParcel(Parcel source) {
            return new Author(source);
        }

        @Override
        public Author[] newArray(int size) {
            return new Author[size];
        }
    };
}
