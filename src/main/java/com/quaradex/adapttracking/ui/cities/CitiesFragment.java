/*
 * Shows cities in a two-column grid, loaded page by page, and opens an area screen for the city
 * that is tapped. init creates a CitiesPresenter with a CitiesInteractor, attaches this fragment
 * as its view and requests page 1; the presenter then calls showCities or onError on the main
 * thread. The page field and the last Pagination received hold the paging state together. The next
 * page is requested only when the grid is scrolled to its end, more pages remain and the previous
 * request has been answered.
 */
package com.quaradex.adapttracking.ui.cities;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaradex.adapttracking.R;
import com.quaradex.adapttracking.data.model.City;
import com.quaradex.adapttracking.data.model.Pagination;
import com.quaradex.adapttracking.ui.areas.AreaFragment;
import com.quaradex.adapttracking.ui.base.BaseFragment;
import com.quaradex.adapttracking.ui.main.MainActivity;
import com.quaradex.adapttracking.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CitiesFragment extends BaseFragment implements CitiesView, CitiesAdapter.ItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    @BindView(R.id.recyclerViewAreasList)
    RecyclerView recyclerViewCities;
    @BindView(R.id.mEmptyView)
    TextView mEmptyView;



    /**
     * The same list instance is held by the adapter; showCities changes it in place and then
     * notifies the adapter, so it must not be replaced.
     */
    List<City> mCities;
    CitiesAdapter adapter;
    private GridLayoutManager mLayoutManager;

    CitiesPresenter presenter;
    /**
     * Paging info from the last response; null until the first page arrives.
     */
    Pagination pagination;
    int pastVisiblesItems, visibleItemCount, totalItemCount;

    /**
     * The page most recently requested; it is one ahead of pagination's current page while a
     * request is pending.
     */
    Integer page;
    File file;

    public final static String TAG = "CitiesFragment";


    public CitiesFragment() {
    }


    public static CitiesFragment newInstance() {
        Bundle args = new Bundle();
        CitiesFragment fragment = new CitiesFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cities, container, false);

        ButterKnife.bind(this, rootView);
        // init must run after ButterKnife.bind, since it uses recyclerViewCities.
        init();
        return rootView;
    }

    @Override
    protected void setUp(View view, @Nullable Bundle savedInstanceState) {


    }

    public void init() {

        // The presenter gets the host activity as its context and this fragment as its view.
        presenter = new CitiesPresenter<>(getActivity(), new CitiesInteractor());
        presenter.onAttach(this);


        ((MainActivity) getActivity()).setTitle(getString(R.string.cities));

        page = 1;
        pastVisiblesItems = 0;
        visibleItemCount = 0;
        totalItemCount = 0;

        mCities = new ArrayList<>();
        // Two columns per row; the end-of-list test below uses this manager's counts.
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerViewCities.setLayoutManager(mLayoutManager);
        adapter = new CitiesAdapter(getActivity(), mCities);
        adapter.setClickListener(this);
        recyclerViewCities.setAdapter(adapter);
        recyclerViewCities.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();


                    // End-of-list test, traced: with 4 visible children and the first one at
                    // position 16 out of 20 items, 4 + 16 >= 20 is true.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        Log.e("...", "Last Item Wow !");

                        // load the next page only if more remain and the current one has arrived
                        if (!page.equals(pagination.getTotal_pages())) {

                            // Example: with page 2, current_page 2 and 5 total pages, page becomes
                            // 3 and is requested. Until page 3 arrives current_page stays 2, so
                            // further scrolls do not send a second request.
                            if (page.equals(pagination.getCurrent_page())) {
                                page = page + 1;
                                getCities();
                            }
                        }

                    }
                }
            }
        });


        // First load, for page 1.
        getCities();
    }


    /**
     * With no connection nothing is sent, and onError moves page back to the last page received.
     */
    private void getCities() {
        if (isNetworkConnected()) {
            presenter.onLoad(page);
        } else {
            onError(R.string.no_network_connection_error);
        }

    }


    @Override
    public void onItemClick(View view, int position) {
        AreaFragment fragment = new AreaFragment();
        Bundle args = new Bundle();
        // The city id is the only argument AreaFragment gets from here.
        args.putString(Constants.CITY_ID_KEY, adapter.getCity(position).getId());
        fragment.setArguments(args);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        fragmentTransaction.replace(R.id.mHomeContent, fragment);
        // Adding to the back stack makes Back return to this grid.
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commit();

    }

    @Override
    public void onError(int resId) {
        // A page that failed or was never requested is not counted as asked for, so scrolling
        // down asks for it again.
        if (pagination != null) {
            page = pagination.getCurrent_page();
        }
        super.onError(resId);
    }

    @Override
    public void showCities(List<City> cities, Pagination paging) {
        // Pagination is stored before the empty check, so the scroll listener sees the new
        // current_page even for an empty page.
        this.pagination = paging;
        System.out.println("mCities= " + mCities.size());
        // A first page replaces the list and resets the scroll counters, so a reload from page 1
        // does not duplicate rows.
        if (paging.getCurrent_page() == 1) {
            mCities.clear();
            page = 1;
            pastVisiblesItems = 0;
            visibleItemCount = 0;
            totalItemCount = 0;
        }
        // An empty page keeps the rows already shown; the empty view appears only when the grid
        // has no rows at all.
        if (cities == null || cities.isEmpty()) {

            if (mCities.isEmpty()) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            return;
        }

        mEmptyView.setVisibility(View.GONE);
        mCities.addAll(cities);
        adapter.notifyDataSetChanged();

    }
}
