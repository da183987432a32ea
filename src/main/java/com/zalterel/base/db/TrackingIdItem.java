/*
 * Serializable record for one history row, with status set to 1 by the field default and by both
 * constructors. Its data field holds JSON that toItem turns back into a TrackingItem.
 */
package com.zalterel.base.db;

import com.google.gson.Gson;
import com.zalterel.android.act.royaltracking.ob.TrackingItem;

import java.io.Serializable;

public class TrackingIdItem
implements Serializable {
    public String track_id;
    public String name;
    public int status = 1;
    public String data;
    public String track_sumary;
    public long created_date;

    public TrackingIdItem() {
        this.status = 1;
    }

    public TrackingIdItem(String trackingid, String name) {
        this.track_id = trackingid;
        this.name = name;
        this.status = 1;
    }

    public String getTrack_id() {
        return this.track_id;
    }

    public void setTrack_id(String track_id) {
        this.track_id = track_id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null when data is null; otherwise Gson parses data, and malformed JSON throws from
     * Gson because nothing is caught here.
     */
    public TrackingItem toItem() {
        TrackingItem resval = null;
        if (this.data != null) {
            Gson gson = new Gson();
            resval = gson.fromJson(this.data, TrackingItem.class);
            if (resval != null) {
                return resval;
            }
            return null;
        }
        return resval;
    }
}
