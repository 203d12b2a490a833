/*
 * Holds one string for each of six locale codes (en, ar, zh_cn, fr, hi, es). MainModel uses it for
 * its instructions, common-questions and more-information blocks. Each setter returns this for
 * chaining.
 */
package com.galravel.models;

import java.io.Serializable;

public class SettingModel implements Serializable {

    /**
     * Uses the same six locale codes as the title fields in FileModel and FileDataModel; a locale
     * that is never set reads back as null.
     */
    String en;
    String ar;
    String zh_cn;
    String fr;
    String hi;
    String es;

    public String getEn() {
        return en;
    }

    public SettingModel setEn(String en) {
        this.en = en;
        return this;
    }

    public String getAr() {
        return ar;
    }

    public SettingModel setAr(String ar) {
        this.ar = ar;
        return this;
    }

    public String getZh_cn() {
        return zh_cn;
    }

    public SettingModel setZh_cn(String zh_cn) {
        this.zh_cn = zh_cn;
        return this;
    }

    public String getFr() {
        return fr;
    }

    public SettingModel setFr(String fr) {
        this.fr = fr;
        return this;
    }

    public String getHi() {
        return hi;
    }

    public SettingModel setHi(String hi) {
        this.hi = hi;
        return this;
    }

    public String getEs() {
        return es;
    }

    public SettingModel setEs(String es) {
        this.es = es;
        return this;
    }
}
