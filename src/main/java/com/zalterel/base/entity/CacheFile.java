package com.zalterel.base.entity;

public class CacheFile {
    public String id;
    public long createdate;
    public String type;
    public String data;
}
