package com.bratevan.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  @Deprecated
  public static final String APPLICATION_ID = "com.bratevan.sdk";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";

  public static final String default_api_key = "YOUR_API_KEY";

  public static final String default_access_token = "YOUR_ACCESS_TOKEN";

  public static final String default_env = "env1";

  public static final String base_url = "cdn.contentstack.io";

  public static final String LIBRARY_PACKAGE_NAME = "com.bratevan.sdk";
}
