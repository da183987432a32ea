/*
 * Plain menu-entry holder; HistoryHelper fills most fields from tracking items.
 */
package com.zalterel.base.entity;

public class QuickMenu {

	public String  value;
	public boolean isSelect;
	public String  name;
	public String  raw;
	public String  track_sumary;
	public String  data;
	public long    created_date;

}
