/*
 * Message payload whose public fields Gson fills from the JSON keys named in the SerializedName
 * annotations.
 */
package com.zalterel.base.entity;

import com.google.gson.annotations.SerializedName;

public class MyMessage {
    @SerializedName("action")
    public String action;

    @SerializedName("title")
    public String title;

    @SerializedName("body")
    public String body;

    @SerializedName("delay")
    public long delay;

    @SerializedName("track_id")
    public String track_id;

    @SerializedName("force")
    public boolean force;


}
