/*
 * Reads all tracking entries from HistotyDataSource.instance and returns them either as raw items
 * or as QuickMenu entries. Both methods return null, not an empty list, when nothing is stored.
 */
package com.zalterel.base.utils;

import com.zalterel.base.db.HistotyDataSource;
import com.zalterel.base.db.TrackingIdItem;
import com.zalterel.base.entity.QuickMenu;

import java.util.ArrayList;
import java.util.List;

public class HistoryHelper {
	public static List<QuickMenu> getHistoryListMenu(){
		List<TrackingIdItem> histories = HistotyDataSource.instance.list();
		List<QuickMenu> ret = null;
		
		if (histories != null && histories.size() > 0) {
			ret = new ArrayList<>(histories.size());
			for (TrackingIdItem trackItem : histories) {
				// Copies name, track_id as value, data, summary and creation time; isSelect and
				// raw keep their defaults.
				QuickMenu m = new QuickMenu();
				m.name = trackItem.name;
				m.value = trackItem.track_id;
				m.data = trackItem.data;
				m.track_sumary = trackItem.track_sumary;
				m.created_date = trackItem.created_date;
				ret.add(m);
			}
		}
		return ret;
	}

	public static List<TrackingIdItem> getHistoryList(){
		List<TrackingIdItem> histories = HistotyDataSource.instance.list();
		// An empty list is turned into null, so callers must check for null before iterating.
		if (histories == null || histories.size() <= 0) {
			histories = null;
		}
		return histories;
	}
}
