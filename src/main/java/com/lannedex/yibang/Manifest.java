package com.lannedex.yibang;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
	/**
	 * Permission name scoped to the application id, used for JPush messages.
	 */
	public static final class permission {
		public static final java.lang.String JPUSH_MESSAGE_PERMISSION = "com.lannedex.yibang.permission.JPUSH_MESSAGE";
	}
}
