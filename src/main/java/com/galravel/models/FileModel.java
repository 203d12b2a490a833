/*
 * Groups a list of FileDataModel entries under six per-locale titles, together with a list of
 * InfoLocaleModel blocks and a locked flag. Title and list setters return this for chaining.
 * setLocked returns void, so it cannot be part of a chain and must be its own statement. Both list
 * getters return the stored list itself, so edits made through the returned reference change this
 * model.
 */
package com.galravel.models;

import java.io.Serializable;
import java.util.ArrayList;

public class FileModel implements Serializable {

    String title_en;
    String title_ar;
    String title_zh_cn;
    String title_fr;
    String title_hi;
    String title_es;
    /**
     * Both lists start null, not empty, so callers must check for null before iterating.
     */
    ArrayList<InfoLocaleModel> info_locale;
    ArrayList<FileDataModel> data;
    /**
     * Starts false, so a new object is unlocked until setLocked(true) is called.
     */
    boolean locked = false;

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getTitle_en() {
        return title_en;
    }

    public FileModel setTitle_en(String title_en) {
        this.title_en = title_en;
        return this;
    }

    public String getTitle_ar() {
        return title_ar;
    }

    public FileModel setTitle_ar(String title_ar) {
        this.title_ar = title_ar;
        return this;
    }

    public String getTitle_zh_cn() {
        return title_zh_cn;
    }

    public FileModel setTitle_zh_cn(String title_zh_cn) {
        this.title_zh_cn = title_zh_cn;
        return this;
    }

    public String getTitle_fr() {
        return title_fr;
    }

    public FileModel setTitle_fr(String title_fr) {
        this.title_fr = title_fr;
        return this;
    }

    public String getTitle_hi() {
        return title_hi;
    }

    public FileModel setTitle_hi(String title_hi) {
        this.title_hi = title_hi;
        return this;
    }

    public String getTitle_es() {
        return title_es;
    }

    public FileModel setTitle_es(String title_es) {
        this.title_es = title_es;
        return this;
    }

    public ArrayList<InfoLocaleModel> getInfo_locale() {
        return info_locale;
    }

    public FileModel setInfo_locale(ArrayList<InfoLocaleModel> info_locale) {
        this.info_locale = info_locale;
        return this;
    }

    public ArrayList<FileDataModel> getData() {
        return data;
    }

    public FileModel setData(ArrayList<FileDataModel> data) {
        this.data = data;
        return this;
    }

}
