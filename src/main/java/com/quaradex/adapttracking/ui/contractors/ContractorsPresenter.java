/*
 * Presenter for the contractor list. It does no loading of its own and forwards the list it
 * receives straight to the attached view's showContractors.
 */
package com.quaradex.adapttracking.ui.contractors;

import android.content.Context;

import com.quaradex.adapttracking.data.model.User;
import com.quaradex.adapttracking.ui.base.BasePresenter;

import java.util.List;

public class ContractorsPresenter<V extends ContractorsView> extends BasePresenter<V> {

    public ContractorsPresenter(Context context) {
        super(context);
    }

    public void onLoad(List<User> users) {

        getView().showContractors(users);
    }
}
