/*
 * Shows the user's saved list of FileDataModel items and keeps it in SharedPreferences as Gson
 * JSON under the key "myList". arrMyList is what the rows show, while fileDataModels is reloaded
 * from preferences in addData and clearData before writing. addData appends to both lists and
 * saves the reloaded one, clearData removes by mp3 file name and saves the shown list, and
 * updateData only adds to the shown list. Each row's delete icon hands its item back to
 * MainActivity, which does the removal.
 */
package com.galravel.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galravel.common.Localization;
import com.galravel.main.MainActivity;
import com.galravel.models.FileDataModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

import main.irelease.com.irelease.R;

public class ListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Items currently shown; getCount, getItem and getView read only this list.
     */
    private ArrayList<FileDataModel> arrMyList;
    /**
     * Copy read back from preferences; addData saves this list rather than arrMyList.
     */
    private ArrayList<FileDataModel> fileDataModels;
    public ListAdapter(Context context){
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        fileDataModels = new ArrayList<>();
        arrMyList = new ArrayList<>();
    }

    public void addData(FileDataModel model){
        // Reloading first appends the new item to what is stored, even when arrMyList was filled
        // another way through updateData.
        fileDataModels = getListFromPref(context,"myList","");
            // null means nothing is stored under myList yet, so a new one-item list is started and
            // saved.
            if(fileDataModels == null){
                arrMyList.add(model);
                fileDataModels = new ArrayList<>();
                fileDataModels.add(model);
                setListToPref(context,"myList",fileDataModels);
                notifyDataSetChanged();
            }else {
                if (fileDataModels.size() > -1) {
                    fileDataModels.add(model);
                    arrMyList.add(model);
                    setListToPref(context, "myList", fileDataModels);
                    notifyDataSetChanged();
                }
            }
    }

    /**
     * Adds to the shown list only; nothing is written to preferences here.
     */
    public void updateData(ArrayList<FileDataModel> myListModel){
        arrMyList.addAll(myListModel);
        notifyDataSetChanged();
    }

    public void clearData(FileDataModel model){
        if(arrMyList != null && arrMyList.size() > 0) {
            int pos = -1;
            for(int i = 0; i < arrMyList.size(); i++){
                // Matches on mp3 file name and stops at the first match, so only one of several
                // equal names is removed.
                if(arrMyList.get(i).getMp3_file_name().equals(model.getMp3_file_name())){
                    pos = i;
                    break;
                }
            }
            // With no match nothing is removed, yet the list is still saved and the view
            // refreshed.
            if(pos != -1) {
                arrMyList.remove(pos);
            }
            // When a stored list exists it is replaced wholesale by arrMyList, so storage ends up
            // matching the rows; with nothing stored, nothing is written.
            fileDataModels = getListFromPref(context,"myList","");
            if(fileDataModels != null){
                setListToPref(context,"myList",arrMyList);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return arrMyList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrMyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Kept final so the click listener below holds this row's item and position.
        final FileDataModel fileDataModel = arrMyList.get(position);
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_mylist,null);
        }
        TextView tvName = convertView.findViewById(R.id.mylistTitle);
        ImageView imgDelete = convertView.findViewById(R.id.myListDelete);
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context must be a MainActivity or the cast fails. The libraryOrMyPlaylist
                // flag picks deleteData with the item alone, or deleteDataList, which also gets
                // the row position.
                if(Localization.libraryOrMyPlaylist) {
                    ((MainActivity) context).deleteData(fileDataModel);
                } else{
                    ((MainActivity) context).deleteDataList(fileDataModel,position);
                }
            }
        });
        String langCode = Localization.getLocale(context);
        // Only these six codes set text; other codes leave a reused row's earlier title.
        if (langCode.equals("ar")) {
            tvName.setText(fileDataModel.getDisplay_title_ar());
        } else if (langCode.equals("zh")) {
            tvName.setText(fileDataModel.getDisplay_title_zh_cn());
        } else if (langCode.equals("en")) {
            tvName.setText(fileDataModel.getDisplay_title_en());
        } else if (langCode.equals("fr")) {
            tvName.setText(fileDataModel.getDisplay_title_fr());
        } else if (langCode.equals("hi")) {
            tvName.setText(fileDataModel.getDisplay_title_hi());
        } else if (langCode.equals("es")) {
            tvName.setText(fileDataModel.getDisplay_title_es());
        }

        return convertView;
    }
    /**
     * Serializes the whole list to JSON and stores it under key in the preferences file named by
     * the app_name string. Exceptions are caught here, so callers go on to refresh the view even
     * when saving fails.
     */
    public static void setListToPref(Context context, String key, ArrayList<FileDataModel> list) {
        try {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE).edit();
            Gson gson = new Gson();
            String json = gson.toJson(list);
            editor.putString(key, json);
            editor.apply();
            editor.commit();
        }
        catch (Exception e) {
        }
    }

    /**
     * Returns null when key has no stored value, which callers test to tell "never saved" apart
     * from a saved empty list.
     */
    public static ArrayList<FileDataModel> getListFromPref(Context context, String key, String defaultReturn) {
        SharedPreferences sp = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        ArrayList<FileDataModel> list = new ArrayList<>();
        String json = sp.getString(key, null);
        // The TypeToken keeps the element type so Gson builds FileDataModel objects rather than
        // generic maps.
        Type type = new TypeToken<ArrayList<FileDataModel>>() {
        }.getType();
        if (json != null) {
            list = gson.fromJson(json, type);
        }
        else  {
            return null;
        }
        return list;
    }
}
