/*
 * Screen callback for showing the contractor list, on top of the BaseView callbacks.
 */
package com.quaradex.adapttracking.ui.contractors;

import com.quaradex.adapttracking.data.model.User;
import com.quaradex.adapttracking.ui.base.BaseView;

import java.util.List;

public interface ContractorsView extends BaseView {

    void showContractors(List<User> users);
}
