package com.quaradex.adapttracking.ui.areas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaradex.adapttracking.R;
import com.quaradex.adapttracking.data.model.SubArea;

import java.util.List;

/**
 * Plain list of sub-areas with no selection state. Clicks report only a position, which the caller
 * resolves through getSubArea.
 */
public class SubAreasAdapter extends RecyclerView.Adapter<SubAreasAdapter.ViewHolder> {


    private List<SubArea> mSubAreas;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    Context mContext;

    // data is passed into the constructor
    SubAreasAdapter(Context context, List<SubArea> allSubAreas) {
        this.mInflater = LayoutInflater.from(context);
        // The list is kept by reference, so changes the caller makes appear after a notify call.
        this.mSubAreas = allSubAreas;
        this.mContext = context;

    }

    // inflates the row layout from xml when needed
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.working_areas_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubArea subArea = mSubAreas.get(position);

        holder.textViewLocation.setText(subArea.getName());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mSubAreas.size();
    }


    // convenience method for getting data at click position
    public SubArea getSubArea(int position) {
        // position must be from 0 to getItemCount() - 1. A click position can be
        // RecyclerView.NO_POSITION (-1) while an item is being removed.
        return mSubAreas.get(position);
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // callback for item clicks
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.textViewLocation)
        TextView textViewLocation;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks are dropped while no listener is set.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
