/*
 * Shows a string array as drawer menu rows, inflating a separate Arabic row layout when the locale
 * code is "ar" and setting each row's text from the array.
 */
package com.galravel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galravel.common.Localization;

import main.irelease.com.irelease.R;

public class SettingDrawerAdapter extends ArrayAdapter<String> {

    private String[] items;
    private Activity context;
    public SettingDrawerAdapter(Activity context, String[] items) {
        super(context,R.layout.setting_drawer_menu,items);
        this.context = context;
        this.items = items;
    }

    public View getView(int position, View view, ViewGroup parent){
        String langCode = Localization.getLocale(context);
        LayoutInflater inflater = context.getLayoutInflater();
        // The layout is picked only when a row is first inflated, so reused rows keep the layout
        // they were made with; both layouts need txt_setting_menu.
        if (view == null){
            if(langCode.equals("ar"))
                view = inflater.inflate(R.layout.setting_drawer_ar_menu, null);
            else
                view = inflater.inflate(R.layout.setting_drawer_menu, null);
        }
        TextView txtMenu = view.findViewById(R.id.txt_setting_menu);
        // items is the same array given to the superclass, so positions here line up with the
        // count ArrayAdapter reports.
        txtMenu.setText(items[position]);
        return view;
    }
}
