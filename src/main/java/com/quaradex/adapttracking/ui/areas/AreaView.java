/*
 * View side of the areas screen. It receives either the area list or the sub-area list, each with
 * the pagination parsed from the response meta, on the main thread.
 */
package com.quaradex.adapttracking.ui.areas;

import com.quaradex.adapttracking.data.model.Area;
import com.quaradex.adapttracking.data.model.Pagination;
import com.quaradex.adapttracking.data.model.SubArea;
import com.quaradex.adapttracking.ui.base.BaseView;

import java.util.List;

public interface AreaView extends BaseView {

    void showAreas(List<Area> areas, Pagination pagination);

    void showSubAreas(List<SubArea> subAreaList, Pagination pagination);
}
