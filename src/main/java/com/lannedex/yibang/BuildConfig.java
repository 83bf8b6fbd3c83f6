package com.lannedex.yibang;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = "com.lannedex.yibang";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "yingyongbao";
	public static final int VERSION_CODE = 56;
	public static final String VERSION_NAME = "3.5.5";
	public static final long BUILD_TIME = 201901160730L;
	public static final boolean ENABLE_FLAG = Boolean.parseBoolean("true");
}
