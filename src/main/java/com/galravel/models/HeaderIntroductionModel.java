/*
 * Carries the same mp3 name, srt name and six per-locale display titles as FileDataModel, plus a
 * list of InfoLocaleModel blocks. It has no common parent with FileDataModel, so a change to the
 * shared fields has to be made in both classes by hand. Every setter returns this so calls chain,
 * and getInfo_locale hands back the stored list rather than a copy.
 */
package com.galravel.models;

import java.io.Serializable;
import java.util.ArrayList;

public class HeaderIntroductionModel implements Serializable {

    /**
     * All fields default to null; nothing in this class validates or fills them.
     */
    String mp3_file_name;
    String srt_file_name;

    String display_title_en;
    String display_title_ar;
    String display_title_zh_cn;
    String display_title_fr;
    String display_title_hi;
    String display_title_es;
    /**
     * Null until set; each element pairs a locale string with its own list of TitlesModel entries.
     */
    ArrayList<InfoLocaleModel> info_locale;

    public String getMp3_file_name() {
        return mp3_file_name;
    }

    public HeaderIntroductionModel setMp3_file_name(String mp3_file_name) {
        this.mp3_file_name = mp3_file_name;
        return this;
    }

    public String getSrt_file_name() {
        return srt_file_name;
    }

    public HeaderIntroductionModel setSrt_file_name(String srt_file_name) {
        this.srt_file_name = srt_file_name;
        return this;
    }

    public String getDisplay_title_en() {
        return display_title_en;
    }

    public HeaderIntroductionModel setDisplay_title_en(String display_title_en) {
        this.display_title_en = display_title_en;
        return this;
    }

    public String getDisplay_title_ar() {
        return display_title_ar;
    }

    public HeaderIntroductionModel setDisplay_title_ar(String display_title_ar) {
        this.display_title_ar = display_title_ar;
        return this;
    }

    public String getDisplay_title_zh_cn() {
        return display_title_zh_cn;
    }

    public HeaderIntroductionModel setDisplay_title_zh_cn(String display_title_zh_cn) {
        this.display_title_zh_cn = display_title_zh_cn;
        return this;
    }

    public String getDisplay_title_fr() {
        return display_title_fr;
    }

    public HeaderIntroductionModel setDisplay_title_fr(String display_title_fr) {
        this.display_title_fr = display_title_fr;
        return this;
    }

    public String getDisplay_title_hi() {
        return display_title_hi;
    }

    public HeaderIntroductionModel setDisplay_title_hi(String display_title_hi) {
        this.display_title_hi = display_title_hi;
        return this;
    }

    public String getDisplay_title_es() {
        return display_title_es;
    }

    public HeaderIntroductionModel setDisplay_title_es(String display_title_es) {
        this.display_title_es = display_title_es;
        return this;
    }

    public ArrayList<InfoLocaleModel> getInfo_locale() {
        return info_locale;
    }

    /**
     * Stores the reference it is given, so later changes the caller makes to that list show up in
     * this model.
     */
    public HeaderIntroductionModel setInfo_locale(ArrayList<InfoLocaleModel> info_locale) {
        this.info_locale = info_locale;
        return this;
    }
}
