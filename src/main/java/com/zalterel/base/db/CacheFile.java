/*
 * Plain holder for one cache row, whose data text is read as JSON by getSumary.
 */
package com.zalterel.base.db;

import org.json.JSONObject;

public class CacheFile{
    public String id;
    public String data;
    public long  createdate;
    public String type;
    public CacheFile(){
    }
    /**
     * Returns the "sumary" value from the JSON in data, or a single space when data is null,
     * unparsable or lacks that key.
     */
    public String getSumary() {
        if(data == null) return " ";
        try {
            JSONObject json = new JSONObject(data);
            if(json.has("sumary")){
                return json.getString("sumary");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return " ";
    }
}
