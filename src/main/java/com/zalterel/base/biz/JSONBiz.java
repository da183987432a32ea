/*
 * Converts server JSON into PackageItem or NetWorkItem objects and returns null when parsing
 * fails.
 */
package com.zalterel.base.biz;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zalterel.base.entity.NetWorkItem;
import com.zalterel.base.entity.PackageItem;

import java.util.List;

import org.json.JSONObject;

public class JSONBiz {
	/**
	 * Gson target whose "package" key maps to a list; only its first entry is used.
	 */
	class PackageJson {
		@SerializedName("package")
		List<PackageItem> item;
	}

	public static PackageItem toPackageItem(String json) {
		PackageItem ret = null;
		try {
			Gson gson = new Gson();

			PackageJson item = gson.fromJson(json, PackageJson.class);

			if (item != null) {

				if (item.item != null && item.item.size() > 0)
					ret = item.item.get(0);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Needs both a "data" key and an integer "type" key; if either is missing or the JSON is
	 * invalid, the result is null rather than a partly filled item.
	 */
	public static NetWorkItem toNetWorkItem(String json) {
		NetWorkItem item = null;
		try {
			item = new NetWorkItem();
			JSONObject jsonObject = new JSONObject(json);

			item.setData(jsonObject.getString("data"));

			item.setType(jsonObject.getInt("type"));

		} catch (Exception e) {
			e.printStackTrace();
			item = null;
		}

		return item;
	}
}
