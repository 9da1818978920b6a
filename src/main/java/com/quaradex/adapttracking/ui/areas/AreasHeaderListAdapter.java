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
import com.quaradex.adapttracking.data.model.Area;

import java.util.List;

/**
 * Header list of areas with single selection. lastCheckedPosition is the selected row.
 */
public class AreasHeaderListAdapter extends RecyclerView.Adapter<AreasHeaderListAdapter.ViewHolder> {


    /**
     * NO_POSITION means no row is drawn selected until a click or a setItemClicked call.
     */
    private int lastCheckedPosition = RecyclerView.NO_POSITION;
    private List<Area> areas;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private Context context;

    // data is passed into the constructor
    AreasHeaderListAdapter(Context context, List<Area> areas) {
        this.mInflater = LayoutInflater.from(context);
        this.areas = areas;
        this.context = context;
    }

    // inflates the row layout from xml when needed
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.working_areas_header_item2, viewGroup, false);
        return new ViewHolder(view);
    }

    // binds the data to the view in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Both background and text colour are set on every bind because recycled holders keep the
        // previous row's styling.
        viewHolder.itemView.setBackgroundResource(lastCheckedPosition == i ? R.drawable.area_header_item_selected : R.drawable.area_header_item_unselected);
        viewHolder.textViewLocation.setTextColor(lastCheckedPosition == i ?
                context.getResources().getColor(R.color.white)
                : context.getResources().getColor(R.color.black));

        viewHolder.textViewLocation.setText(areas.get(i).getName());

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return areas.size();
    }


    // selects the area with the given id and notifies the listener
    public void setItemClicked(String areaId){
        // Selects the first area whose id equals areaId. Area ids must be non-null. A listener
        // must already be set, since it is not null-checked here. When no id matches, the
        // selection stays and no callback fires.
        int i = 0;
        for (Area area : areas){
            if (area.getId().equals(areaId)){
                // The old row is refreshed before the position moves so it redraws unselected. The
                // new row is refreshed after so it redraws selected.
                notifyItemChanged(lastCheckedPosition);
                lastCheckedPosition = i;
                notifyItemChanged(lastCheckedPosition);
                mClickListener.onHeaderItemClick(area, i);
                return;
            }
            i++;
        }
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // callback for header item clicks
    public interface ItemClickListener {
        void onHeaderItemClick(Area area, int position);
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.textViewLocation)
        TextView textViewLocation;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            textViewLocation = itemView.findViewById(R.id.textViewLocation);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // While no listener is set, or while the row's place in the adapter is not yet known,
            // a click neither changes the selection nor reports anything.
            int position = getAdapterPosition();
            if (mClickListener != null && position != RecyclerView.NO_POSITION) {
                notifyItemChanged(lastCheckedPosition);
                lastCheckedPosition = position;
                notifyItemChanged(lastCheckedPosition);
                mClickListener.onHeaderItemClick(areas.get(position), position);
                System.out.println("clicked "+ lastCheckedPosition);
            }
        }
    }
}
