/*
 * Holds custom permission name strings, each made of the application id, then .permission. and a
 * suffix.
 */
package com.bratezo.superwish;

/**
 * 权限名字
 */
public final class PermissionNames {

  /**
   * MiPush reveive permission
   */
  public static final String MIPUSH_RECEIVE = "com.bratezo.superwish.permission.MIPUSH_RECEIVE";

  /**
   * Download manager permission
   */
  public static final String ACCESS_DOWNLOAD_MANAGER = "com.bratezo.superwish.permission.ACCESS_DOWNLOAD_MANAGER";

  /**
   * Permission checks compare the whole string, so a change of package name means updating every
   * value here.
   */
  public static final String ACCESS_DOWNLOAD_MANAGER_ADVANCED = "com.bratezo.superwish.permission.ACCESS_DOWNLOAD_MANAGER_ADVANCED";

  public static final String SEND_DOWNLOAD_COMPLETED_INTENTS = "com.bratezo.superwish.permission.SEND_DOWNLOAD_COMPLETED_INTENTS";
	
}
