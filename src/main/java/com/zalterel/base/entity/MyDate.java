/*
 * Holds a day, month, year and weekday read from the device calendar when the shared instance is
 * first built. getInstance hands out that one object every time, so the values stay as they were
 * at creation until a setter changes them.
 */
package com.zalterel.base.entity;

import com.zalterel.base.utils.AppHelper;

import java.io.Serializable;
import java.util.Calendar;

public class MyDate implements Serializable {
	private int dd, mm, yyyy, dow;

	public boolean currentDate;

	private MyDate() {
		Calendar cal = Calendar.getInstance();
		dd = cal.get(Calendar.DAY_OF_MONTH);
		// Calendar months count from zero, so one is added to give 1 to 12.
		mm = cal.get(Calendar.MONTH) + 1;
		yyyy = cal.get(Calendar.YEAR);
		dow = cal.get(Calendar.DAY_OF_WEEK);
	}

	public int getDd() {
		return dd;
	}

	public void setDd(int dd) {
		this.dd = dd;
	}

	public int getMm() {
		return mm;
	}

	public void setMm(int mm) {
		this.mm = mm;
	}

	public int getYyyy() {
		return yyyy;
	}

	public void setYyyy(int yyyy) {
		this.yyyy = yyyy;
	}

	public int getDow() {
		return dow;
	}

	public void setDow(int dow) {
		this.dow = dow;
	}

	public static MyDate instance;

	public static MyDate getInstance() {
		if (instance == null) {
			instance = new MyDate();
		}
		return instance;
	}

	/**
	 * Appends the two-digit month and day to the year and parses the result as a long. For
	 * example, mm 3 and dd 7 add "03" and "07" after the four-digit year, giving an eight-digit
	 * yyyymmdd number.
	 */
	public long toDateIdenty(){
		return Long.valueOf(yyyy + AppHelper.perfectNumber(mm) + AppHelper.perfectNumber(dd));
	}
}
