/*
 * Holds app-wide constants: the base server URL and a debug switch, set off here.
 */
package com.zalterel.base.data;

public class BaseData {
    public final static String BASE_DOMAIN = "http://app-domain.example";
    public final static boolean DEBUG = false;
}
