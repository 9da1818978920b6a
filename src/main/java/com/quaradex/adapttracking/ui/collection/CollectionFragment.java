/*
 * Screen that loads the service items for one contractor and submits the chosen ones as a
 * collection request. onCreateView binds the views and then calls init, which creates and attaches
 * a CollectionPresenter, installs an empty adapter and asks the presenter to load items from the
 * action URL in the arguments. Results come back asynchronously. The presenter calls
 * showServiceItems with the loaded list, and calls finish after a successful submit, which leaves
 * the screen. The submit button builds a JSON:API document from the adapter's selected items and
 * the contractor id argument, then hands it to the presenter.
 */
package com.quaradex.adapttracking.ui.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaradex.adapttracking.R;
import com.quaradex.adapttracking.data.model.ServiceItem;
import com.quaradex.adapttracking.data.network.CollectRequest;
import com.quaradex.adapttracking.ui.base.BaseFragment;
import com.quaradex.adapttracking.ui.main.MainActivity;
import com.quaradex.adapttracking.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import moe.banana.jsonapi2.ObjectDocument;

public class CollectionFragment extends BaseFragment implements CollectionView {

    public static final String TAG = "CollectionFragment";
    CollectionPresenter presenter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Holds the list last handed to the adapter. showServiceItems replaces it outright rather than
     * filling it in place.
     */
    List<ServiceItem> serviceItems;
    ServiceItemsAdapter adapter;
    @BindView(R.id.recyclerViewServiceItems)
    RecyclerView recyclerViewServiceItems;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    public static CollectionFragment newInstance() {
        Bundle args = new Bundle();
        CollectionFragment fragment = new CollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_collection, container, false);
        // Binding has to happen before init, because init configures recyclerViewServiceItems
        // straight away.
        ButterKnife.bind(this, view);

        init();
        return view;
    }

    @Override
    protected void setUp(View view, @Nullable Bundle savedInstanceState) {

    }

    public void init() {

        // A new presenter and adapter are built each time the view is created, so the item list is
        // fetched again every time.
        presenter = new CollectionPresenter(getActivity(), new CollectionInteractor());
        presenter.onAttach(this);

        ((MainActivity) getActivity()).setTitle(getString(R.string.items));

        serviceItems = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewServiceItems.setLayoutManager(mLayoutManager);

        adapter = new ServiceItemsAdapter(getActivity(), serviceItems);
        recyclerViewServiceItems.setAdapter(adapter);

        // The action URL and the contractor id come from the arguments bundle that
        // ContractorsFragment.onItemClick builds. Loading feedback and results arrive later
        // through the CollectionView callbacks.
        presenter.onLoad(getArguments().getString(Constants.ACTION_URL_KEY));
    }

    @Override
    public void showServiceItems(List<ServiceItem> serviceItems) {
        // Keeps the field pointing at the same list the adapter now renders.
        this.serviceItems = serviceItems;
        adapter.setServicesItems(serviceItems);
    }

    @Override
    public void finish() {
        // Leaves through the Back path, which pops the back-stack entry that ContractorsFragment
        // added when it opened this screen.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmitButtonClicked() {

        ObjectDocument<CollectRequest> params = new ObjectDocument<>();
        CollectRequest collectRequest = new CollectRequest();

        collectRequest.setId("0");
        collectRequest.setContractor_id(getArguments().getString(Constants.CONTRACTOR_ID_KEY));
        collectRequest.setServiceItems(adapter.getSelectedServicesItem());

        params.set(collectRequest);

        // Each selected item is also placed in the document's included section, so the payload
        // carries the items' full data next to the relationship set on collectRequest.
        for (ServiceItem item : adapter.getSelectedServicesItem())
            params.addInclude(item);

        presenter.collect(params);
    }
}
