package com.quaradex.adapttracking.utils;

/**
 * Argument keys the screens pass to each other, and the media upload endpoint.
 */
public final class Constants {

    public static final String CITY_ID_KEY = "city_id";
    public static final String CONTRACTORS_KEY = "contractors";
    public static final String ACTION_URL_KEY = "action_url";
    public static final String CONTRACTOR_ID_KEY = "contractor_id";

    /**
     * Relative to the server's base URL.
     */
    public static final String MEDIA_URL = "media";

    private Constants() {
    }
}
