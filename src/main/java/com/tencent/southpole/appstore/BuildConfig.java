package com.tencent.southpole.appstore;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.tencent.southpole.appstore";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "rog";

  public static final int VERSION_CODE = 3062136;

  public static final String VERSION_NAME = "3.6.2.136.0524.672c9cfbb.rb";

  public static final Boolean RDM_BUILD = false;
}
