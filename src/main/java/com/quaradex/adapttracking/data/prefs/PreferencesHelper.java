/*
 * Declares the get/set pairs of the persisted session: login mode, the user's profile fields, the
 * access token, and the current trip's id, reference id and finished flag. Setters that take an
 * enum pair with getters that return an int, so callers compare against the enums' type codes.
 */
package com.quaradex.adapttracking.data.prefs;

import com.quaradex.adapttracking.data.DataManager;

/**
 * The stored session: who is signed in, and the state of the driver's trip.
 */
public interface PreferencesHelper {

    int getCurrentUserLoggedInMode();

    void setCurrentUserLoggedInMode(DataManager.LoggedInMode mode);

    /**
     * Boxed so that null can mean no user id is stored.
     */
    Long getCurrentUserId();

    void setCurrentUserId(Long userId);

    String getCurrentUserName();

    void setCurrentUserName(String userName);

    int getUserType();

    void setUserType(DataManager.UserType userType);

    String getCurrentUserEmail();

    void setCurrentUserEmail(String email);

    String getCurrentUserPhone();

    void setCurrentUserPhone(String phone);

    String getCurrentUserProfilePicUrl();

    void setCurrentUserProfilePicUrl(String profilePicUrl);

    String getAccessToken();

    void setAccessToken(String accessToken);

    boolean isTripFinished();

    void setTripFinished(boolean isTripFinished);

    String getTripId();

    void setTripId(String tripId);

    String getRefId();

    void setRefId(String refId);
}
