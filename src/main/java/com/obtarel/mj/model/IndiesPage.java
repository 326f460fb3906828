/*
 * Immutable: every field is set once, in the constructor. That constructor takes six ints in a
 * row, so swapping two of them still compiles but puts values in the wrong fields.
 */
package com.obtarel.mj.model;

/**
 * One page of the indies viewer: an image of an episode (type 1), or a page of another type
 * placed between episodes. index is the page's place in the whole list.
 */
public class IndiesPage {
    private final String url;
    private final int width;
    private final int height;
    private final int index;
    private final int volume;
    private final int type;
    private final int episodeIndex;
    private final int page;

    /**
     * Stores all eight values as given, with no range checks; url may be null and the sizes may be
     * zero.
     */
    public IndiesPage(String url, int width, int height, int index, int volume, int type, int episodeIndex, int page) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.index = index;
        this.volume = volume;
        this.type = type;
        this.episodeIndex = episodeIndex;
        this.page = page;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getVolume() {
        return volume;
    }

    public int getType() {
        return type;
    }

    public int getEpisodeIndex() {
        return episodeIndex;
    }

    public int getPage() {
        return page;
    }
}
