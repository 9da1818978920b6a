package com.quaradex.adapttracking.ui.cities;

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
import com.quaradex.adapttracking.data.model.City;

import java.util.List;

/**
 * Shows city names in a grid. It keeps the caller's list, so whoever changes that list must notify
 * the adapter.
 */
public class CitiesAdapter extends RecyclerView.Adapter<CitiesAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<City> mCities;
    Context mContext;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    CitiesAdapter(Context context, List<City> cities) {
        this.mInflater = LayoutInflater.from(context);
        // The list is stored by reference. The fragment appends to the same list and then calls
        // notifyDataSetChanged.
        this.mCities = cities;
        this.mContext = context;
    }

    // inflates the cell layout from xml when needed
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = mInflater.inflate(R.layout.working_areas_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each cell
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        City city = mCities.get(position);
        holder.textViewLocation.setText(city.getName());
    }

    // total number of cells
    @Override
    public int getItemCount() {
        return mCities.size();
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
            // The position is read at click time, so it reflects changes made since the item was
            // bound.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    public City getCity(int position) {
        // A position out of range throws IndexOutOfBoundsException.
        return mCities.get(position);
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // implemented by the host to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
