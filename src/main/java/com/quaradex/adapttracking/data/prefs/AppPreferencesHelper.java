/*
 * Keeps the signed-in session in a private SharedPreferences file, one key per value, with each
 * write applied in the background. String setters go through putString, and the enum setters store
 * the enum's integer type, so the matching getters return ints rather than enums. Absent keys read
 * as defaults: logged-out mode, a null user id, -1 for user type, null strings, and false for the
 * trip flag.
 */
package com.quaradex.adapttracking.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaradex.adapttracking.data.DataManager;

/**
 * PreferencesHelper over the app's SharedPreferences, one key per value. Setting null removes the
 * key, so the getter reads its default again.
 */
public class AppPreferencesHelper implements PreferencesHelper {

    /**
     * Name of the preferences file; renaming it or any key below leaves sessions already stored
     * unreadable.
     */
    private static final String PREF_NAME = "tracking_pref";
    private static final String PREF_KEY_USER_LOGGED_IN_MODE = "PREF_KEY_USER_LOGGED_IN_MODE";
    private static final String PREF_KEY_CURRENT_USER_ID = "PREF_KEY_CURRENT_USER_ID";
    private static final String PREF_KEY_CURRENT_USER_NAME = "PREF_KEY_CURRENT_USER_NAME";
    private static final String PREF_KEY_USER_TYPE = "PREF_KEY_USER_TYPE";
    private static final String PREF_KEY_CURRENT_USER_EMAIL = "PREF_KEY_CURRENT_USER_EMAIL";
    private static final String PREF_KEY_CURRENT_USER_PHONE = "PREF_KEY_CURRENT_USER_PHONE";
    private static final String PREF_KEY_CURRENT_USER_PROFILE_PIC_URL = "PREF_KEY_CURRENT_USER_PROFILE_PIC_URL";
    private static final String PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";
    private static final String PREF_KEY_TRIP_FINISHED = "PREF_KEY_TRIP_FINISHED";
    private static final String PREF_KEY_TRIP_ID = "PREF_KEY_TRIP_ID";
    private static final String PREF_KEY_REF_ID = "PREF_KEY_REF_ID";

    private final SharedPreferences mPrefs;

    public AppPreferencesHelper(Context context) {
        // MODE_PRIVATE makes the file readable only by this app.
        mPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Shared by every String setter so that null clears the key instead of storing a value. apply
     * writes to disk later, but getters in this process see the change at once.
     */
    private void putString(String key, String value) {
        if (value == null) mPrefs.edit().remove(key).apply();
        else mPrefs.edit().putString(key, value).apply();
    }

    @Override
    public int getCurrentUserLoggedInMode() {
        // The mode is stored as its int type, so callers compare against getType values; an absent
        // key reads as logged out.
        return mPrefs.getInt(PREF_KEY_USER_LOGGED_IN_MODE, DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType());
    }

    @Override
    public void setCurrentUserLoggedInMode(DataManager.LoggedInMode mode) {
        if (mode == null) mPrefs.edit().remove(PREF_KEY_USER_LOGGED_IN_MODE).apply();
        else mPrefs.edit().putInt(PREF_KEY_USER_LOGGED_IN_MODE, mode.getType()).apply();
    }

    @Override
    public Long getCurrentUserId() {
        // contains is checked first because getLong needs a primitive default; without that check
        // an unset id would read as 0 instead of null.
        return mPrefs.contains(PREF_KEY_CURRENT_USER_ID) ? mPrefs.getLong(PREF_KEY_CURRENT_USER_ID, 0) : null;
    }

    @Override
    public void setCurrentUserId(Long userId) {
        if (userId == null) mPrefs.edit().remove(PREF_KEY_CURRENT_USER_ID).apply();
        else mPrefs.edit().putLong(PREF_KEY_CURRENT_USER_ID, userId).apply();
    }

    @Override
    public String getCurrentUserName() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_NAME, null);
    }

    @Override
    public void setCurrentUserName(String userName) {
        putString(PREF_KEY_CURRENT_USER_NAME, userName);
    }

    /**
     * -1 while no user type is stored.
     */
    @Override
    public int getUserType() {
        return mPrefs.getInt(PREF_KEY_USER_TYPE, -1);
    }

    @Override
    public void setUserType(DataManager.UserType userType) {
        // Stores the int code, not the enum, so getUserType hands back that same number.
        if (userType == null) mPrefs.edit().remove(PREF_KEY_USER_TYPE).apply();
        else mPrefs.edit().putInt(PREF_KEY_USER_TYPE, userType.getType()).apply();
    }

    @Override
    public String getCurrentUserEmail() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_EMAIL, null);
    }

    @Override
    public void setCurrentUserEmail(String email) {
        putString(PREF_KEY_CURRENT_USER_EMAIL, email);
    }

    @Override
    public String getCurrentUserPhone() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_PHONE, null);
    }

    @Override
    public void setCurrentUserPhone(String phone) {
        putString(PREF_KEY_CURRENT_USER_PHONE, phone);
    }

    @Override
    public String getCurrentUserProfilePicUrl() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_PROFILE_PIC_URL, null);
    }

    @Override
    public void setCurrentUserProfilePicUrl(String profilePicUrl) {
        putString(PREF_KEY_CURRENT_USER_PROFILE_PIC_URL, profilePicUrl);
    }

    @Override
    public String getAccessToken() {
        return mPrefs.getString(PREF_KEY_ACCESS_TOKEN, null);
    }

    @Override
    public void setAccessToken(String accessToken) {
        putString(PREF_KEY_ACCESS_TOKEN, accessToken);
    }

    /**
     * False until a trip has been ended: a driver's trip counts as open until then.
     */
    @Override
    public boolean isTripFinished() {
        return mPrefs.getBoolean(PREF_KEY_TRIP_FINISHED, false);
    }

    @Override
    public void setTripFinished(boolean isTripFinished) {
        // Unlike the other setters, false is written rather than removed; in either case the
        // getter reads false.
        mPrefs.edit().putBoolean(PREF_KEY_TRIP_FINISHED, isTripFinished).apply();
    }

    @Override
    public String getTripId() {
        return mPrefs.getString(PREF_KEY_TRIP_ID, null);
    }

    @Override
    public void setTripId(String tripId) {
        putString(PREF_KEY_TRIP_ID, tripId);
    }

    @Override
    public String getRefId() {
        return mPrefs.getString(PREF_KEY_REF_ID, null);
    }

    @Override
    public void setRefId(String refId) {
        putString(PREF_KEY_REF_ID, refId);
    }
}
