/*
 * Holds one title and its description as a pair; InfoLocaleModel keeps a list of these for each
 * locale, and both setters return this for chaining.
 */
package com.galravel.models;

import java.io.Serializable;

public class TitlesModel implements Serializable {
    String title;
    String description;

    public String getTitle() {
        return title;
    }

    public TitlesModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public TitlesModel setDescription(String description) {
        this.description = description;
        return this;
    }
}
