/*
 * CitiesFragment implements this and gets each loaded page of cities with the server's pagination,
 * which it uses to append to its grid or reset it.
 */
package com.quaradex.adapttracking.ui.cities;

import com.quaradex.adapttracking.data.model.City;
import com.quaradex.adapttracking.data.model.Pagination;
import com.quaradex.adapttracking.ui.base.BaseView;

import java.util.List;

public interface CitiesView extends BaseView {

    void showCities(List<City> cities, Pagination pagination);
}
