/*
 * Names of the cache table and its four columns, used by both cache data classes and matching
 * DBHelper's create statement.
 */
package com.zalterel.base.db;

public class CacheFileScheme {
    public static final String TABLE_NAME = "tbl_cache";
    public static final String FIELD_ID = "id";
    public static final String FIELD_DATA = "data";
    public static final String FIELD_DATE = "createdate";
    public static final String FIELD_TYPE = "type";
}
