/*
 * Checks that updateUserInfo writes every user field to storage that a fresh AppDataManager on the
 * same application can read back. It also checks that setUserAsLoggedOut clears the user while
 * leaving trip values set earlier untouched. Using two manager instances shows the values live in
 * shared storage rather than in one object's fields.
 */
package com.quaradex.adapttracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quaradex.adapttracking.data.AppDataManager;
import com.quaradex.adapttracking.data.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stored session.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDataManagerTest {

    @Test
    public void userFieldsAreStoredAndClearedTogetherWhileTheTripStays() {
        DataManager session = new AppDataManager(RuntimeEnvironment.getApplication());
        // Trip values are set before sign-in, so the later checks prove that signing out does not
        // reset them.
        session.setTripId("70");
        session.setRefId("REF-70");
        session.setTripFinished(true);

        session.updateUserInfo("token", 3L, DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER, "frm",
                DataManager.UserType.FRMSUPERVISOR, "frm@fleet.example", "http://pictures/3.png", "0500000003");
        // A second manager reads what the first stored.
        DataManager stored = new AppDataManager(RuntimeEnvironment.getApplication());
        assertEquals("token", stored.getAccessToken());
        assertEquals(Long.valueOf(3), stored.getCurrentUserId());
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER.getType(), stored.getCurrentUserLoggedInMode());
        assertEquals("frm", stored.getCurrentUserName());
        // The user type is stored and read back as its int code, not as the enum.
        assertEquals(DataManager.UserType.FRMSUPERVISOR.getType(), stored.getUserType());
        assertEquals("frm@fleet.example", stored.getCurrentUserEmail());
        assertEquals("http://pictures/3.png", stored.getCurrentUserProfilePicUrl());
        assertEquals("0500000003", stored.getCurrentUserPhone());

        // Sign-out goes through the second manager and is read through the first, again showing
        // both read the same stored values.
        stored.setUserAsLoggedOut();
        assertNull(session.getAccessToken());
        assertNull(session.getCurrentUserId());
        assertNull(session.getCurrentUserName());
        assertNull(session.getCurrentUserEmail());
        assertNull(session.getCurrentUserProfilePicUrl());
        assertNull(session.getCurrentUserPhone());
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), session.getCurrentUserLoggedInMode());
        // After sign-out the type falls back to DRIVER's code rather than null, and the mode to
        // the logged-out code.
        assertEquals(DataManager.UserType.DRIVER.getType(), session.getUserType());
        assertEquals("70", session.getTripId());
        assertEquals("REF-70", session.getRefId());
        assertTrue(session.isTripFinished());
    }
}
