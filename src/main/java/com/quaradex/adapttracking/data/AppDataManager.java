/*
 * Routes the user and trip values through one AppPreferencesHelper built in the constructor, and
 * each getter and setter forwards a single call to it. updateUserInfo writes the whole login
 * record as eight setter calls in a fixed order. setUserAsLoggedOut reuses that path with null
 * values, the logged-out mode and DRIVER as the user type, so one method resets the record.
 */
package com.quaradex.adapttracking.data;

import android.content.Context;

import com.quaradex.adapttracking.data.prefs.AppPreferencesHelper;

public class AppDataManager implements DataManager {

    private final Context mContext;
    private AppPreferencesHelper mPreferencesHelper;

    public AppDataManager(Context context) {
        mContext = context;
        // The helper receives the given context, and every accessor below depends on it being set
        // here.
        if (mPreferencesHelper == null)
            mPreferencesHelper = new AppPreferencesHelper(mContext);

    }

    @Override
    public void setUserAsLoggedOut() {
        // Token, id, name, email, picture and phone are cleared by passing null. The user type is
        // written as DRIVER rather than cleared.
        updateUserInfo(null, null,
                LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT, null,
                UserType.DRIVER, null, null, null);
    }

    @Override
    public void updateUserInfo(
            String accessToken,
            Long userId,
            LoggedInMode loggedInMode,
            String userName,
            UserType userType,
            String email,
            String profilePicPath,
            String phone) {

        // Each value goes through its own helper setter, so one call here amounts to eight
        // separate writes in this order.
        setAccessToken(accessToken);
        setCurrentUserId(userId);
        setCurrentUserLoggedInMode(loggedInMode);
        setCurrentUserName(userName);
        setUserType(userType);
        setCurrentUserEmail(email);
        setCurrentUserProfilePicUrl(profilePicPath);
        setCurrentUserPhone(phone);
    }

    @Override
    public int getCurrentUserLoggedInMode() {
        // This returns an int although setCurrentUserLoggedInMode takes a LoggedInMode; the enum's
        // getType values are 0 for logged out and 1 for server.
        return mPreferencesHelper.getCurrentUserLoggedInMode();
    }

    @Override
    public Long getCurrentUserId() {
        return mPreferencesHelper.getCurrentUserId();
    }

    @Override
    public void setCurrentUserId(Long userId) {
        mPreferencesHelper.setCurrentUserId(userId);
    }

    @Override
    public String getCurrentUserName() {
        return mPreferencesHelper.getCurrentUserName();
    }

    @Override
    public void setCurrentUserName(String userName) {
        mPreferencesHelper.setCurrentUserName(userName);
    }

    @Override
    public int getUserType() {
        // This is also an int while setUserType takes a UserType; the enum numbers DRIVER 0,
        // SUPERVISOR 1 and FRMSUPERVISOR 2.
        return mPreferencesHelper.getUserType();
    }

    @Override
    public void setUserType(UserType userType) {
        mPreferencesHelper.setUserType(userType);
    }

    @Override
    public String getCurrentUserEmail() {
        return mPreferencesHelper.getCurrentUserEmail();
    }

    @Override
    public void setCurrentUserEmail(String email) {
        mPreferencesHelper.setCurrentUserEmail(email);
    }

    @Override
    public String getCurrentUserPhone() {
        return mPreferencesHelper.getCurrentUserPhone();
    }

    @Override
    public void setCurrentUserPhone(String phone) {
        mPreferencesHelper.setCurrentUserPhone(phone);
    }

    @Override
    public String getCurrentUserProfilePicUrl() {
        return mPreferencesHelper.getCurrentUserProfilePicUrl();
    }

    @Override
    public void setCurrentUserProfilePicUrl(String profilePicUrl) {
        mPreferencesHelper.setCurrentUserProfilePicUrl(profilePicUrl);
    }

    @Override
    public String getAccessToken() {
        return mPreferencesHelper.getAccessToken();
    }

    @Override
    public void setAccessToken(String accessToken) {
        mPreferencesHelper.setAccessToken(accessToken);
    }

    /**
     * The trip finished flag, trip id and ref id are stored on their own, and updateUserInfo never
     * touches them, so setUserAsLoggedOut leaves them as they were.
     */
    @Override
    public boolean isTripFinished() {
        return mPreferencesHelper.isTripFinished();
    }

    @Override
    public void setTripFinished(boolean isTripFinished) {
        mPreferencesHelper.setTripFinished(isTripFinished);
    }

    @Override
    public String getTripId() {
        return mPreferencesHelper.getTripId();
    }

    @Override
    public void setTripId(String tripId) {
        mPreferencesHelper.setTripId(tripId);
    }

    @Override
    public void setRefId(String refId) {
        mPreferencesHelper.setRefId(refId);
    }

    @Override
    public String getRefId() {
        return mPreferencesHelper.getRefId();
    }

    @Override
    public void setCurrentUserLoggedInMode(LoggedInMode mode) {
        mPreferencesHelper.setCurrentUserLoggedInMode(mode);
    }
}
