package com.quaradex.adapttracking;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.quaradex.adapttracking";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.12";
  public static final String BASE_URL = "https://system.fleet-portal.example/api/";
  public static final String SOCKET_URL = "ws://tracking.fleet-portal.example/ws/update-location?app_key=YOUR_APP_KEY";
}
