/*
 * Shows a two-level list where each group is a FileModel from the list given to the constructor
 * and each child is one entry of that model's getData() list. Headers and child rows read the
 * current locale code from Localization on each bind and pick the matching title field, with a
 * separate Arabic header layout for "ar". When the user is not logged in, headers at group
 * positions 8, 9 and 10 show a lock icon in place of the hidden info icon. Tapping the info icon
 * opens a dialog that lists the group's localized info titles through InfoRecyclerAdapter.
 */
package com.galravel.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galravel.common.Localization;
import com.galravel.models.FileDataModel;
import com.galravel.models.FileModel;
import com.galravel.models.TitlesModel;

import java.util.ArrayList;

import main.irelease.com.irelease.R;

public class ExpandableListAdapter extends BaseExpandableListAdapter{
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The caller's list itself, not a copy; group positions index straight into it, and getList
     * hands the same reference back.
     */
    private ArrayList<FileModel> files;

    /**
     * custom Constructor
     * @param context of activity
     * @param listData in arraylist
     */
    public ExpandableListAdapter(Context context, ArrayList<FileModel> listData){
        this.context = context;
        files = listData;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children come from the group's getData() list, so positions must be in range for both
        // the outer and the inner list or ArrayList.get throws.
        return files.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child and group ids are only positions, not tied to the items, which matches
        // hasStableIds returning false.
        return childPosition;
    }

    /**
     * get view on list mapped to headerList
     * @param groupPosition
     * @param isExpanded
     * @param convertView
     * @param parent
     * @return view in list
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final FileModel fileModel = (FileModel) getGroup(groupPosition);
        // The locale code is read on every bind, so a language change shows on the next redraw of
        // a header.
        final String langCode = Localization.getLocale(context);
        // The layout is chosen only when a new view is inflated; a recycled header keeps the
        // layout it was created with, so both layouts must contain txtHeader, imgInfo and
        // exapndArrow.
        if (convertView == null) {
            if (langCode.equals("ar")) {
                convertView = layoutInflater.inflate(R.layout.layout_arabic_library, null);
            } else {
                convertView = layoutInflater.inflate(R.layout.expand_header, null);
            }
        }
        TextView tvHeaderTxt = convertView.findViewById(R.id.txtHeader);
        ImageView ivInfo = convertView.findViewById(R.id.imgInfo);

        // The logged-in flag is a boolean preference keyed by the shared_pref_loggedin string,
        // defaulting to false, so a missing value counts as logged out.
        if (!Localization.getBooleanToPref(context,context.getString(R.string.shared_pref_loggedin),false)) {
            // The lock follows these fixed positions, not the group's content, so reordering the
            // list moves the lock to other groups.
            if (groupPosition ==8 || groupPosition ==9 || groupPosition ==10 ) {
                ivInfo.setVisibility(View.VISIBLE);
                ivInfo.setImageResource(R.drawable.ic_lock);
                ivInfo.setClickable(false);
                ivInfo.setEnabled(false);
            } else {
                // INVISIBLE keeps the icon's space in the layout, so header text sits in the same
                // place whether or not the icon shows.
                ivInfo.setVisibility(View.INVISIBLE);
                ivInfo.setImageResource(R.drawable.infoaudio);
            }
        }else {
            ivInfo.setVisibility(View.INVISIBLE);
            ivInfo.setImageResource(R.drawable.infoaudio);
        }
        // Only these six codes set text; any other code leaves a recycled header showing the title
        // it had before.
        if (langCode.equals("ar")) {
            tvHeaderTxt.setText(fileModel.getTitle_ar());
        } else if (langCode.equals("zh")) {
            tvHeaderTxt.setText(fileModel.getTitle_zh_cn());
        } else if (langCode.equals("en")) {
            tvHeaderTxt.setText(fileModel.getTitle_en());
        } else if (langCode.equals("fr")) {
            tvHeaderTxt.setText(fileModel.getTitle_fr());
        } else if (langCode.equals("hi")) {
            tvHeaderTxt.setText(fileModel.getTitle_hi());            
        }  else if (langCode.equals("es")) {
            tvHeaderTxt.setText(fileModel.getTitle_es());
        }

        ImageView imageView = convertView.findViewById(R.id.exapndArrow);

        // The collapse arrow shows while the group is open.
        if (isExpanded) {
            imageView.setImageResource(R.drawable.collsapnarrow);
        } else {
            imageView.setImageResource(R.drawable.expandarrow);
        }

        // A new listener is attached on each bind so it captures this group's fileModel and
        // langCode.
        ivInfo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.info_dialog);
                RecyclerView rvTitles = dialog.findViewById(R.id.info_dialog_recyclerview);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvTitles.setLayoutManager(layoutManager);
                ArrayList<TitlesModel> titlesModels = new ArrayList<>();

                // Takes the first info_locale entry that matches: the app code "zh" matches the
                // data's "zh_cn", and other codes must equal the trimmed entry locale. With no
                // match titlesModels stays the empty list and the dialog shows no rows.
                for (int i = 0; i < fileModel.getInfo_locale().size(); i++) {
                    String language = fileModel.getInfo_locale().get(i).getLocale();
                    if (langCode.trim().equals("zh") && language.equals("zh_cn")) {
                        titlesModels = fileModel.getInfo_locale().get(i).getTitles();
                        break;
                    } else if (langCode.equals(language.trim())) {
                        titlesModels = fileModel.getInfo_locale().get(i).getTitles();
                        break;
                    }
                }

                Button btnOk = dialog.findViewById(R.id.info_dialog_btn_ok);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();

                    }
                });

                // The dialog, layout manager and adapter are built fresh on every tap and are not
                // kept by this adapter.
                InfoRecyclerAdapter infoRecyclerAdapter = new InfoRecyclerAdapter(context, titlesModels);
                rvTitles.setAdapter(infoRecyclerAdapter);

                dialog.show();
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty data list gives a header that expands to no rows.
        return files.get(groupPosition).getData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return files.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return files.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return  groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        FileDataModel fileDataModel = (FileDataModel) getChild(groupPosition,childPosition);
        if (convertView == null) {
            // Child rows use one layout for every locale, unlike headers, which switch layout for
            // Arabic.
            convertView = layoutInflater.inflate(R.layout.expand_child, null);
        }

        TextView tvChildView = convertView.findViewById(R.id.txtChild);

        // Same six-code choice as the header; other codes leave a reused row's old text.
        String langCode = Localization.getLocale(context);
        if (langCode.equals("ar")) {
            tvChildView.setText(fileDataModel.getDisplay_title_ar());
        } else if (langCode.equals("zh")) {
            tvChildView.setText(fileDataModel.getDisplay_title_zh_cn());
        } else if (langCode.equals("en")) {
            tvChildView.setText(fileDataModel.getDisplay_title_en());
        } else if (langCode.equals("fr")) {
            tvChildView.setText(fileDataModel.getDisplay_title_fr());
        } else if (langCode.equals("hi")) {
            tvChildView.setText(fileDataModel.getDisplay_title_hi());
        } else if (langCode.equals("es")) {
            tvChildView.setText(fileDataModel.getDisplay_title_es());
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * get list data
     * @return arraylist
     */
    public ArrayList getList(){
        // Returns the adapter's own list as a raw ArrayList, so edits made through it change what
        // the adapter shows once it is refreshed.
        return files;
    }
}
