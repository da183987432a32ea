/*
 * Plain holder for id, name and metadata text, with no behavior.
 */
package com.zalterel.base.entity;

public class HistoryFile {
    public String id;
    public String name;
    public String metadata;
}
