package com.quaradex.adapttracking.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Puts a screen's first fragment in its container; it starts the back stack, so it is not added
 * to it.
 */
public final class FragmentUtil {

    private FragmentUtil() {
    }

    public static void gotoMainFragment(FragmentActivity activity, int containerId, Fragment fragment, String tag) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .commit();
    }
}
