/*
 * Loads the bundled iReleaseJson.json asset as a JSONObject and maps it with Gson onto MainModel,
 * returning its file list or its header introduction. Each getter rereads and reparses the whole
 * asset, since nothing is cached.
 */
package com.galravel.common;

import android.content.Context;

import com.google.gson.Gson;
import com.galravel.models.FileModel;
import com.galravel.models.HeaderIntroductionModel;
import com.galravel.models.MainModel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONObject;

public class JsonParcing {

    public Context context;
    /**
     * Asset name opened through the context's AssetManager in getJsonObject.
     */
    private static final String JSON_FILE_IRELEASE = "iReleaseJson.json";

    public JsonParcing(Context context){
        this.context=context;
    }

    public ArrayList<FileModel> getFiles(){
        JSONObject jsonObject = getJsonObject();
        MainModel mainModel = new Gson().fromJson(jsonObject.toString(), MainModel.class);
        return mainModel.getFiles();
    }

    public HeaderIntroductionModel getHeader(){
        JSONObject jsonObject = getJsonObject();
        MainModel mainModel = new Gson().fromJson(jsonObject.toString().trim(), MainModel.class);
        return mainModel.getHeader_introduction();
    }

    public JSONObject getJsonObject() {
        try {
            InputStream inputStream = context.getAssets().open(JSON_FILE_IRELEASE);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // readLine drops line terminators, so lines are joined with no separator, which is
            // harmless for breaks between JSON tokens.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            return new JSONObject(stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
