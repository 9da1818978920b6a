/*
 * Shows areas in a horizontal header and the chosen area's sub-areas in a two-column grid, while
 * the presenter fetches data and calls back showAreas and showSubAreas. Areas are fetched page by
 * page, and each page is filtered by the city id argument; after the last page, the first area is
 * marked as chosen in the header. Tapping a sub-area either asks the presenter for its children or
 * opens a contractors screen on the back stack. The areas and subAreas lists are the same objects
 * the adapters hold, so they are changed in place and then followed by notifyDataSetChanged.
 */
package com.quaradex.adapttracking.ui.areas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaradex.adapttracking.R;
import com.quaradex.adapttracking.data.model.Area;
import com.quaradex.adapttracking.data.model.Pagination;
import com.quaradex.adapttracking.data.model.SubArea;
import com.quaradex.adapttracking.ui.base.BaseFragment;
import com.quaradex.adapttracking.ui.contractors.ContractorsFragment;
import com.quaradex.adapttracking.ui.main.MainActivity;
import com.quaradex.adapttracking.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Areas as a header list (only the city's when a city id is given) over the chosen area's
 * sub-areas. A sub-area with child sub-areas opens those; one without opens its contractors.
 */
public class AreaFragment extends BaseFragment implements AreaView,
        AreasHeaderListAdapter.ItemClickListener, SubAreasAdapter.ItemClickListener {

    public static final String TAG = "AreaFragment";
    /**
     * Page size for area requests; with 45 areas, for example, pages 1, 2 and 3 are fetched in
     * turn.
     */
    private static final int PER_PAGE = 20;

    @BindView(R.id.recyclerViewAreasHeader)
    RecyclerView recyclerViewAreasHeader;
    @BindView(R.id.recyclerViewSubAreas)
    RecyclerView recyclerViewSubAreas;

    AreaPresenter<AreaView> presenter;
    List<Area> areas;
    List<SubArea> subAreas;
    AreasHeaderListAdapter headerAdapter;
    SubAreasAdapter subAreasAdapter;
    String cityId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_areas, container, false);
        // Binding comes before init, which configures the bound RecyclerViews.
        ButterKnife.bind(this, view);

        init();
        return view;
    }

    @Override
    protected void setUp(View view, @Nullable Bundle savedInstanceState) {

    }

    public void init() {
        // The presenter is attached before the first request so that its callbacks reach this
        // view.
        presenter = new AreaPresenter<>(getActivity(), new AreaInteractor());
        presenter.onAttach(this);

        ((MainActivity) getActivity()).setTitle(getString(R.string.areas));

        // getArguments must not be null here; a missing key leaves cityId null, which shows the
        // areas of every city.
        cityId = getArguments().getString(Constants.CITY_ID_KEY);

        areas = new ArrayList<>();
        recyclerViewAreasHeader.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        headerAdapter = new AreasHeaderListAdapter(getActivity(), areas);
        headerAdapter.setClickListener(this);
        recyclerViewAreasHeader.setAdapter(headerAdapter);

        subAreas = new ArrayList<>();
        recyclerViewSubAreas.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        subAreasAdapter = new SubAreasAdapter(getActivity(), subAreas);
        subAreasAdapter.setClickListener(this);
        recyclerViewSubAreas.setAdapter(subAreasAdapter);

        if (isNetworkConnected()) {
            // Only page 1 is requested here; showAreas requests each following page.
            presenter.getAreas(1, PER_PAGE);
        } else {
            onError(R.string.no_network_connection_error);
        }
    }

    /**
     * Pages are loaded one after another until the last, then the first area is chosen.
     */
    @Override
    public void showAreas(List<Area> allAreas, Pagination pagination) {
        for (Area area : allAreas) {
            // The area's city is resolved in the area's own document and compared by id. When a
            // city id is set, an area with no city relationship is skipped.
            if (cityId == null || (area.getCity() != null && cityId.equals(area.getCity().get(area.getDocument()).getId())))
                areas.add(area);
        }
        headerAdapter.notifyDataSetChanged();

        // For example, on page 2 of 3 the next request is for page 3; on page 3 of 3 the chain
        // stops.
        if (pagination.getCurrent_page() < pagination.getTotal_pages()) {
            presenter.getAreas(pagination.getCurrent_page() + 1, PER_PAGE);
        } else if (!areas.isEmpty()) {
            // Runs only after the last page, so the choice is made once, with the full list; when
            // no areas match, nothing is chosen.
            headerAdapter.setItemClicked(areas.get(0).getId());
        }
    }

    @Override
    public void onHeaderItemClick(Area area, int position) {
        // Always requests page 1; showSubAreas replaces the grid rather than adding to it.
        presenter.getSubAreas(area.getId(), 1);
    }

    @Override
    public void showSubAreas(List<SubArea> subAreaList, Pagination pagination) {
        // Cleared first so that each load replaces the grid, including loads of child sub-areas.
        subAreas.clear();
        subAreas.addAll(subAreaList);
        subAreasAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        SubArea subArea = subAreasAdapter.getSubArea(position);
        Integer children = subArea.getChild_sub_areas_count();
        // A null count is treated as having no children, so the contractors screen opens.
        if (children != null && children > 0) {
            presenter.getChildSubAreas(subArea.getId(), 1);
            return;
        }

        ContractorsFragment fragment = new ContractorsFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable list; the
        // contractors themselves must be serializable too.
        args.putSerializable(Constants.CONTRACTORS_KEY, new ArrayList<>(subArea.getContractors()));
        fragment.setArguments(args);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Entering slides in from the right; popping the back stack uses the platform's left and
        // right slide animations.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        fragmentTransaction.replace(R.id.mHomeContent, fragment);
        // Added to the back stack so that Back returns to this area screen.
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commit();
    }
}
