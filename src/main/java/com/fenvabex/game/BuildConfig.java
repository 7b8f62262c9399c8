package com.fenvabex.game;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenvabex.candydesserthouse.mi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomiNone";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.1.0";
  public static final long BUILD_TIME = 1582775942016L;
  public static final String FLAVOR_base_version = "xiaomi";
  public static final String FLAVOR_objective_store = "none";
  public static final String APP_SCREEN_ORIENTATION = "landscape";
}
