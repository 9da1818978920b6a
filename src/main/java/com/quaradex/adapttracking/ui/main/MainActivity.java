/*
 * Hosts the signed-in home screen. It binds the toolbar and, on a fresh start, opens the device
 * vendor's auto-start settings screen. It then puts the home fragment chosen by the stored user
 * type into the mHomeContent container. A MainPresenter attached in init does the network work: a
 * logout tap goes to it, ending an open driver trip first, and the presenter calls
 * navigateToLoginScreen back to leave for LoginActivity.
 */
package com.quaradex.adapttracking.ui.main;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaradex.adapttracking.R;
import com.quaradex.adapttracking.data.DataManager;
import com.quaradex.adapttracking.ui.base.BaseActivity;
import com.quaradex.adapttracking.ui.cities.CitiesFragment;
import com.quaradex.adapttracking.ui.driverhome.DriverHomeFragment;
import com.quaradex.adapttracking.ui.login.LoginActivity;
import com.quaradex.adapttracking.ui.supervisorhome.SupervisorHomeFragment;
import com.quaradex.adapttracking.utils.FragmentUtil;

public class MainActivity extends BaseActivity implements MainView {

    /**
     * Created and attached in init; onLogoutClicked depends on it, so it must not run before init.
     */
    MainPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // The presenter gets this activity twice: as its Context here, and through onAttach as the
        // MainView it calls back.
        mPresenter = new MainPresenter(this);
        mPresenter.onAttach(this);
        // The fragments' titles go through the support action bar, which is this toolbar.
        setSupportActionBar(toolbar);

        // Open the vendor's auto-start settings screen, if the device has one
        Intent intent = new Intent();
        String manufacturer = Build.MANUFACTURER;
        // Build.MANUFACTURER is matched exactly against these strings, and any other value leaves
        // the intent with no component set.
        switch (manufacturer) {
            case "xiaomi":
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                break;
            case "oppo":
                // Each next screen is tried only when the device lacks the one before it.
                intent.setComponent(new ComponentName("com.coloros.safecenter",
                        "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty())
                    intent.setComponent(new ComponentName("com.coloros.safecenter",
                            "com.coloros.safecenter.startupapp.StartupAppListActivity"));
                if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty())
                    intent.setComponent(new ComponentName("com.oppo.safe",
                            "com.oppo.safe.permission.startup.StartupAppListActivity"));
                break;
            case "vivo":
                intent.setComponent(new ComponentName("com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                break;

        }

        // The settings screen is started only on a fresh start and when the intent resolves, so
        // recreation does not reopen it and devices without it never hit ActivityNotFoundException.
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0 && savedInstanceState == null) {
            startActivity(intent);

        }


        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the fragment it already held.
        if (savedInstanceState == null) {
            // The stored user type picks the home screen: a driver gets DriverHomeFragment, a
            // supervisor gets SupervisorHomeFragment and an FRMSUPERVISOR gets CitiesFragment. Any
            // other value leaves the container empty.
            if (mPresenter.getAppDataManager().getUserType() == DataManager.UserType.DRIVER.getType()) {

                FragmentUtil.gotoMainFragment(this, R.id.mHomeContent, DriverHomeFragment.newInstance(), DriverHomeFragment.TAG);
            } else if (mPresenter.getAppDataManager().getUserType() == DataManager.UserType.SUPERVISOR.getType()) {
                FragmentUtil.gotoMainFragment(this, R.id.mHomeContent, SupervisorHomeFragment.newInstance(), SupervisorHomeFragment.TAG);

            } else if (mPresenter.getAppDataManager().getUserType() == DataManager.UserType.FRMSUPERVISOR.getType()) {
                FragmentUtil.gotoMainFragment(this, R.id.mHomeContent, CitiesFragment.newInstance(), CitiesFragment.TAG);

            }
        }


    }

    @OnClick(R.id.mLogoutImage)
    public void onLogoutClicked() {
        // A driver whose stored trip is not finished must end it first. endTrip logs out by itself
        // once the server confirms, and on failure the user stays signed in and sees a retry
        // message.
        if (mPresenter.getAppDataManager().getUserType() == DataManager.UserType.DRIVER.getType() && !mPresenter.getAppDataManager().isTripFinished()) {
            mPresenter.endTrip();

        } else {
            mPresenter.logout();
        }
    }

    /**
     * This only defers to the superclass; init relies just on whether the restored bundle is null,
     * not on what it holds.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutResource() {
        // The toolbar and mLogoutImage are looked up in this layout, and it must contain the
        // mHomeContent container that the home fragment goes into.
        return R.layout.activity_main;
    }

    @Override
    public void navigateToLoginScreen() {
        startActivity(new Intent(this, LoginActivity.class));
        // finish removes this screen, so Back from the login screen does not return to a
        // signed-out home.
        finish();

    }

    /**
     * Overloads Activity.setTitle(CharSequence) to set the toolbar title, so it needs init to have
     * installed the toolbar as the support action bar.
     */
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);

    }
}
