/*
 * Holds constants for the HTTP status codes 200 and 404.
 */
package com.zalterel.base.data;

public class ResponceCode {
    public static final int RESPONCE_OK = 200;
    public static final int RESPONCE_FAIL = 404;
}
