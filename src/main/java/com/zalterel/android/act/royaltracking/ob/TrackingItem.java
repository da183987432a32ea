/*
 * JSON model of a tracking reply: a summary and a list of timed event messages.
 */
package com.zalterel.android.act.royaltracking.ob;

import java.util.List;

public class TrackingItem {
	public String sumary;
	public List<Track> tracks;

	public static class Track {
		public String time;
		public String msg;
	}
}
