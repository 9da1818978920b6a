/*
 * Screen that lists the contractors passed in its arguments and opens the collection screen for
 * the one that is tapped. init creates and attaches a ContractorsPresenter, installs an empty
 * adapter and hands the serialized contractor list from the arguments to the presenter, which
 * calls straight back into showContractors. A row tap builds arguments for CollectionFragment from
 * that contractor's first supervisor service URL and id. It then replaces the home content with
 * that fragment and adds the change to the back stack, so Back returns here.
 */
package com.quaradex.adapttracking.ui.contractors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaradex.adapttracking.R;
import com.quaradex.adapttracking.data.model.User;
import com.quaradex.adapttracking.ui.base.BaseFragment;
import com.quaradex.adapttracking.ui.collection.CollectionFragment;
import com.quaradex.adapttracking.ui.main.MainActivity;
import com.quaradex.adapttracking.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ContractorsFragment extends BaseFragment implements ContractorsView, ContractorsAdapter.ItemClickListener {

    public static final String TAG = "ContractorsFragment";
    ContractorsPresenter presenter;
    private LinearLayoutManager mLayoutManager;
    List<User> users;
    ContractorsAdapter adapter;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    Integer page;
    @BindView(R.id.recyclerViewContractorsList)
    RecyclerView recyclerViewContractorsList;
    @BindView(R.id.textViewEmpty)
    TextView textViewEmpty;

    public static ContractorsFragment newInstance() {
        Bundle args = new Bundle();
        ContractorsFragment fragment = new ContractorsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_contractors, container, false);
        ButterKnife.bind(this, view);

        init();
        return view;
    }

    @Override
    protected void setUp(View view, @Nullable Bundle savedInstanceState) {

    }

    public void init() {

        presenter = new ContractorsPresenter(getActivity());
        presenter.onAttach(this);

        ((MainActivity) getActivity()).setTitle(getString(R.string.contractors));

        page = 1;
        pastVisiblesItems = visibleItemCount = totalItemCount = 0;

        users = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewContractorsList.setLayoutManager(mLayoutManager);

        adapter = new ContractorsAdapter(getActivity(), users);
        adapter.setClickListener(this);
        recyclerViewContractorsList.setAdapter(adapter);

        // Expects a List<User> stored as a Serializable under CONTRACTORS_KEY. The cast is
        // unchecked, so a list of another element type fails only when its elements are read.
        presenter.onLoad((List<User>) getArguments().getSerializable(Constants.CONTRACTORS_KEY));
    }

    @Override
    public void onItemClick(int position) {

        CollectionFragment fragment = new CollectionFragment();

        Bundle bundle = new Bundle();
        // Uses the first supervisor service. This throws if the list is empty.
        bundle.putString(Constants.ACTION_URL_KEY, users.get(position).getSuperVisorService().get(0).getEndpoint_url());
        // position indexes users, which showContractors sets to the same list the adapter shows,
        // so the user read here matches the tapped row.
        bundle.putString(Constants.CONTRACTOR_ID_KEY, users.get(position).getId());

        fragment.setArguments(bundle);

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The first two animations play as the collection screen enters and this one leaves. The
        // last two play on pop, when Back returns here.
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        transaction.replace(R.id.mHomeContent, fragment);
        // Putting this on the back stack is what lets CollectionFragment.finish, through
        // onBackPressed, come back to this list.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void showContractors(List<User> users) {

        // Stored so that onItemClick indexes the same list the adapter displays.
        this.users = users;

        System.out.println("Contractors= " + users.size());

        // An empty list leaves the adapter untouched, hides the recycler and shows the empty-state
        // text instead.
        if (users.size() > 0) {
            adapter.setContractors(users);

        }
        else {
                recyclerViewContractorsList.setVisibility(View.GONE);
                textViewEmpty.setVisibility(View.VISIBLE);

        }
    }
}
