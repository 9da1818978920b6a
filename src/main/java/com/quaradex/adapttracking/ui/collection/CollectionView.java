/*
 * Screen callbacks for the collection presenter: show the loaded items and close the screen.
 */
package com.quaradex.adapttracking.ui.collection;

import com.quaradex.adapttracking.data.model.ServiceItem;
import com.quaradex.adapttracking.ui.base.BaseView;

import java.util.List;

public interface CollectionView extends BaseView {

    void showServiceItems(List<ServiceItem> serviceItems);

    void finish();
}
