/*
 * An immutable pair of strings built once and read through its two getters.
 */
package com.priterix.blurbackground.model;

/**
 * One entry of the editors' lists: the title is a colour string or a name, the genre an asset URI
 * or "" for the back entry. The year is not kept: nothing reads it.
 */
public class DataItem {
    private String title, genre;

    public DataItem(String title, String genre, String year) {
        this.title = title;
        this.genre = genre;
    }

    public String getTitle() {
        return title;
    }

    public String getGenre() {
        return genre;
    }
}
