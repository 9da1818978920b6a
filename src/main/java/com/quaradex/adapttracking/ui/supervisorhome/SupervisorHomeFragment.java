package com.quaradex.adapttracking.ui.supervisorhome;

import android.os.Bundle;

import com.quaradex.adapttracking.ui.areas.AreaFragment;

/**
 * A supervisor's home: the areas screen over every area, with no city chosen.
 */
public class SupervisorHomeFragment extends AreaFragment {

    public static final String TAG = "SupervisorHomeFragment";

    public static SupervisorHomeFragment newInstance() {
        Bundle args = new Bundle();
        SupervisorHomeFragment fragment = new SupervisorHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
