/*
 * A plain mutable holder filled through setters. Equality and hashing use only id, so two objects
 * for the same row match in sets and maps even if page or comment differ. Bookmarks whose id is
 * still 0 all compare equal.
 */
package com.obtarel.mj.model;

/**
 * A bookmark on a page of a comic, with an optional comment, as stored in the comics_bookmark
 * table. Two bookmarks are equal when their ids match.
 */
public class ComicsBookmark {
    private long id;
    private long comicsId;
    private long mangaId;
    private int page;
    private String comment;
    private long createdDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getComicsId() {
        return comicsId;
    }

    public void setComicsId(long comicsId) {
        this.comicsId = comicsId;
    }

    public long getMangaId() {
        return mangaId;
    }

    public void setMangaId(long mangaId) {
        this.mangaId = mangaId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return id == ((ComicsBookmark) o).id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the way Long.hashCode does, which keeps it in step with
        // equals; for example, id 1 gives 1.
        return (int) (id ^ (id >>> 32));
    }
}
