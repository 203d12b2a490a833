/*
 * Pairs a locale string with a list of TitlesModel title and description entries. Both setters
 * return this for chaining, and the titles list starts null.
 */
package com.galravel.models;

import java.io.Serializable;
import java.util.ArrayList;

public class InfoLocaleModel implements Serializable {

    String locale;
    ArrayList<TitlesModel> titles;

    public String getLocale() {
        return locale;
    }

    public InfoLocaleModel setLocale(String locale) {
        this.locale = locale;
        return this;
    }

    public ArrayList<TitlesModel> getTitles() {
        return titles;
    }

    public InfoLocaleModel setTitles(ArrayList<TitlesModel> titles) {
        this.titles = titles;
        return this;
    }
}
