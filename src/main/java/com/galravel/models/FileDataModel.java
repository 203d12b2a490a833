/*
 * Holds one entry's mp3 file name, srt file name and a display title for each of six locale codes
 * (en, ar, zh_cn, fr, hi, es). Each setter stores its argument and returns the same instance, so
 * an entry can be filled in one chained expression. Each getter returns the stored value
 * unchanged. Fields start as null and nothing here checks them, so callers must handle a missing
 * name or title as null.
 */
package com.galravel.models;

import java.io.Serializable;

public class FileDataModel implements Serializable {

    /**
     * The fields are package-private, so other classes in com.galravel.models can read or write
     * them directly without the accessors.
     */
    String mp3_file_name;
    String srt_file_name;

    /**
     * One title per locale; the suffix after display_title_ is the locale code, and zh_cn uses an
     * underscore rather than a hyphen.
     */
    String display_title_en;
    String display_title_ar;
    String display_title_zh_cn;
    String display_title_fr;
    String display_title_hi;
    String display_title_es;

    public String getMp3_file_name() {
        return mp3_file_name;
    }

    /**
     * Returns this rather than void, e.g. new
     * FileDataModel().setMp3_file_name(a).setSrt_file_name(b) yields one populated entry.
     */
    public FileDataModel setMp3_file_name(String mp3_file_name) {
        this.mp3_file_name = mp3_file_name;
        return this;
    }

    public String getSrt_file_name() {
        return srt_file_name;
    }

    public FileDataModel setSrt_file_name(String srt_file_name) {
        this.srt_file_name = srt_file_name;
        return this;
    }

    public String getDisplay_title_en() {
        return display_title_en;
    }

    public FileDataModel setDisplay_title_en(String display_title_en) {
        this.display_title_en = display_title_en;
        return this;
    }

    public String getDisplay_title_ar() {
        return display_title_ar;
    }

    public FileDataModel setDisplay_title_ar(String display_title_ar) {
        this.display_title_ar = display_title_ar;
        return this;
    }

    public String getDisplay_title_zh_cn() {
        return display_title_zh_cn;
    }

    public FileDataModel setDisplay_title_zh_cn(String display_title_zh_cn) {
        this.display_title_zh_cn = display_title_zh_cn;
        return this;
    }

    public String getDisplay_title_fr() {
        return display_title_fr;
    }

    public FileDataModel setDisplay_title_fr(String display_title_fr) {
        this.display_title_fr = display_title_fr;
        return this;
    }

    public String getDisplay_title_hi() {
        return display_title_hi;
    }

    public FileDataModel setDisplay_title_hi(String display_title_hi) {
        this.display_title_hi = display_title_hi;
        return this;
    }

    public String getDisplay_title_es() {
        return display_title_es;
    }

    public FileDataModel setDisplay_title_es(String display_title_es) {
        this.display_title_es = display_title_es;
        return this;
    }
}
