/*
 * Binds a list of TitlesModel items to rows that each show a title and a description, used inside
 * the info dialog that ExpandableListAdapter opens. Each ViewHolder looks up its two text views
 * once when its row is inflated, and binding only sets their text.
 */
package com.galravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galravel.fonts.TextViewEx;
import com.galravel.models.TitlesModel;

import java.util.ArrayList;

import main.irelease.com.irelease.R;

public class InfoRecyclerAdapter extends RecyclerView.Adapter<InfoRecyclerAdapter.ViewHolder> {

    Context context;
    ArrayList<TitlesModel> titlesModels;

    public InfoRecyclerAdapter(Context context, ArrayList<TitlesModel> titlesModels) {
        this.context = context;
        this.titlesModels = titlesModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.info_dialog_listview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TitlesModel titlesModel = titlesModels.get(position);
        // A null entry is skipped, leaving whatever text a reused row last showed. Prefixing ""
        // turns each value into a string, so a null field shows as the word null.
        if (titlesModel != null) {
            holder.tvTitle.setText("" + titlesModel.getTitle());
            holder.tvDescription.setText("" + titlesModel.getDescription());
        }
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null; an empty list gives an empty
        // dialog.
        return titlesModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextViewEx tvDescription;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.info_dialog_listview_tv_title);
            tvDescription = itemView.findViewById(R.id.info_dialog_listview_tv_description);
        }
    }
}
