/*
 * RecyclerView adapter that shows each contractor as a row with a full name and a small profile
 * photo, and reports row taps by adapter position. Rows are inflated from contractors_item and
 * bound through ViewHolder. The holder's click handler forwards to the ItemClickListener
 * registered with setClickListener. setContractors swaps in a new list and refreshes every row, so
 * the adapter renders whichever list it was given last.
 */
package com.quaradex.adapttracking.ui.contractors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaradex.adapttracking.R;
import com.quaradex.adapttracking.data.model.User;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ContractorsAdapter extends RecyclerView.Adapter<ContractorsAdapter.ViewHolder> {

    /**
     * The adapter reads this list directly and keeps no copy, so any change made by whoever holds
     * the list shows up only after a notify call.
     */
    private List<User> users;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    Context mContext;

    // data is passed into the constructor
    ContractorsAdapter(Context context, List<User> contractors) {
        this.mInflater = LayoutInflater.from(context);
        this.users = contractors;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.contractors_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        User user = users.get(position);

        // The name is first and last name joined by one space; for example "Ann" and "Lee" give
        // "Ann Lee".
        holder.textViewName.setText(user.getFirst_name() + " " + user.getLast_name());
        // Picasso loads the small profile picture URL asynchronously into the row's image view.
        // getProfile_picture() must not return null here.
        Picasso.get().load(user.getProfile_picture().getSmall())
                .into(holder.imageViewPhoto);

        System.out.println("ttt " + user.getFirst_name() + " " + user.getLast_name());
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public void setContractors(List<User> users) {
        this.users = users;
        // notifyDataSetChanged redraws every row, because no per-item difference is worked out.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.textViewName)
        TextView textViewName;
        @BindView(R.id.imageViewPhoto)
        ImageView imageViewPhoto;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return NO_POSITION (-1) while a layout is pending, and that
            // value is passed to the listener as is.
            if (mClickListener != null) mClickListener.onItemClick(getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // the parent fragment implements this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
