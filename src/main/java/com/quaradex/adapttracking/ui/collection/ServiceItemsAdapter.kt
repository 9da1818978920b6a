/*
 * Shows service items as RecyclerView rows, each with a name, a picture, a measuring unit and a
 * counter worked by minus and add buttons. Each row reads and writes the same ServiceItem objects
 * held in serviceItems, so taps change the list that getSelectedServicesItem returns.
 * setServicesItems swaps in a new list and redraws every row.
 */
package com.quaradex.adapttracking.ui.collection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaradex.adapttracking.R
import com.quaradex.adapttracking.data.model.ServiceItem
import com.squareup.picasso.Picasso

class ServiceItemsAdapter(
    context: Context,
    var serviceItems: List<ServiceItem>
) : RecyclerView.Adapter<ServiceItemsAdapter.ServiceItemViewHolder>() {

    var context: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceItemViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.service_item_view, parent, false)
        return ServiceItemViewHolder(view, context)
    }

    override fun getItemCount(): Int {
        return serviceItems.size
    }

    override fun onBindViewHolder(holderItem: ServiceItemViewHolder, position: Int) {
        holderItem.bind(position)
    }

    fun setServicesItems(selectedServices : List<ServiceItem>){
        this.serviceItems = selectedServices
        // Every row is rebound, because no finer change notice is sent.
        notifyDataSetChanged()
    }
    /**
     * The returned items carry quantities changed by taps on the add and minus buttons.
     */
    fun getSelectedServicesItem(): List<ServiceItem>{
       return this.serviceItems
    }

    inner class ServiceItemViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {
        var textViewServiceName: TextView = itemView.findViewById(R.id.textViewServiceName)
        var textViewType: TextView = itemView.findViewById(R.id.textViewServiceType)
        var textViewQuantity: TextView = itemView.findViewById(R.id.textViewQuantity)
        var imageViewService: ImageView = itemView.findViewById(R.id.imageViewService)
        var imageBtnMin: ImageButton = itemView.findViewById(R.id.imageBtnMin)
        var imageBtnAdd: ImageButton = itemView.findViewById(R.id.imageBtnAdd)

        fun bind(position: Int){
            // The shown count exists only inside this bind call and starts at 0 each time a row is
            // bound or recycled, so it does not show the stored quantity.
            var quantity = 0
            // This runs on every bind, so after some taps and a rebind, maxQuantity takes the
            // tapped value.
            serviceItems[position].maxQuantity = serviceItems[position].quantity
            textViewQuantity.text = quantity.toString()
            textViewServiceName.text = serviceItems[position].name
            // The picture must be non-null here, and Picasso loads its small image into the row
            // asynchronously.
            Picasso.get().load(serviceItems[position].picture!!.small).into(imageViewService)

            imageBtnMin.setOnClickListener {
                    // The shown count moves in whole points: with points_per_unit 2.5, truncated
                    // to 2, two add taps show 4 and one minus tap then shows 2.
                    if (quantity > 0) {
                        quantity -= serviceItems[position].points_per_unit!!.toDouble().toInt()
                        textViewQuantity.text = quantity.toString()
                        serviceItems[position].quantity = ((serviceItems[position].quantity?.toInt() ?: 0) - 1).toString()
                    }
            }

            imageBtnAdd.setOnClickListener {
                quantity += serviceItems[position].points_per_unit!!.toDouble().toInt()
                textViewQuantity.text = quantity.toString()
                // The stored quantity goes up by one per tap whatever points_per_unit is, and the
                // minus button takes one off again. A null value counts as 0.
                serviceItems[position].quantity = ((serviceItems[position].quantity?.toInt() ?: 0) + 1).toString()
            }
            // The unit label comes from measuringUnit's name, which must be non-null.
            textViewType.text = serviceItems[position].measuringUnit.name

        }
    }
}
