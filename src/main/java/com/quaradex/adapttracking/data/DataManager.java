/*
 * Extends the preferences contract with a bulk write of the login record and a logout reset, and
 * defines two enums that pair each constant with a fixed int code.
 */
package com.quaradex.adapttracking.data;

import com.quaradex.adapttracking.data.prefs.PreferencesHelper;

public interface DataManager extends PreferencesHelper {

    /**
     * Apart from the two enums, the parameters are Strings or a Long, so swapping two String
     * arguments still compiles but fills the wrong fields.
     */
    void updateUserInfo(
            String accessToken,
            Long userId,
            LoggedInMode loggedInMode,
            String userName,
            UserType userType,
            String email,
            String profilePicPath,
            String mobileNumber);

    void setUserAsLoggedOut();

    /**
     * Each constant carries an int code read back through getType; changing a number changes what
     * every caller of getType receives.
     */
    enum LoggedInMode {

        LOGGED_IN_MODE_LOGGED_OUT(0),
        LOGGED_IN_MODE_SERVER(1);
        private final int mType;

        LoggedInMode(int type) {
            mType = type;
        }

        public int getType() {
            return mType;
        }

    }

    public enum UserType {
        DRIVER(0),
        SUPERVISOR(1),
        FRMSUPERVISOR(2);

        private final int mType;

        UserType(int type) {
            mType = type;
        }

        public int getType() {
            return mType;
        }
    }
}
