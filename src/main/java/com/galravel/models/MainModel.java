/*
 * Root of the model tree: one HeaderIntroductionModel, a list of FileModel groups, and three
 * SettingModel blocks. Setters return this, so a whole tree can be assembled in chained calls.
 * Every nested type also implements Serializable and the lists are ArrayLists, so a MainModel
 * holding only these types can be written by Java serialization as one object graph.
 */
package com.galravel.models;

import java.io.Serializable;
import java.util.ArrayList;

public class MainModel implements Serializable {

    HeaderIntroductionModel header_introduction;
    ArrayList<FileModel> files;
    /**
     * The three blocks share one type; only the field a block is stored in tells which block it
     * is.
     */
    SettingModel instructions;
    SettingModel common_questions;
    SettingModel more_information;

    public HeaderIntroductionModel getHeader_introduction() {
        return header_introduction;
    }

    public MainModel setHeader_introduction(HeaderIntroductionModel header_introduction) {
        this.header_introduction = header_introduction;
        return this;
    }

    public ArrayList<FileModel> getFiles() {
        return files;
    }

    public MainModel setFiles(ArrayList<FileModel> files) {
        this.files = files;
        return this;
    }

    public SettingModel getInstructions() {
        return instructions;
    }

    public MainModel setInstructions(SettingModel instructions) {
        this.instructions = instructions;
        return this;
    }

    public SettingModel getCommon_questions() {
        return common_questions;
    }

    public MainModel setCommon_questions(SettingModel common_questions) {
        this.common_questions = common_questions;
        return this;
    }

    public SettingModel getMore_information() {
        return more_information;
    }

    public MainModel setMore_information(SettingModel more_information) {
        this.more_information = more_information;
        return this;
    }
}
