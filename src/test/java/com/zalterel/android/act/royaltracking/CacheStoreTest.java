/*
 * Checks the cache store: CacheDataSource.save replaces the entry for a known id, and
 * CacheMapper.update changes only the row whose id it carries.
 */
package com.zalterel.android.act.royaltracking;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zalterel.base.db.CacheDataSource;
import com.zalterel.base.db.CacheFile;
import com.zalterel.base.db.CacheMapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheStoreTest {
	Context context = RuntimeEnvironment.getApplication();

	@After
	public void tearDown() {
		// Statics are cleared so the next test does not reuse data sources made for this test's
		// application.
		AppRunner.forgetStatics();
	}

	private static CacheFile cacheFile(String id, String sumary) {
		CacheFile file = new CacheFile();
		file.id = id;
		// The data holds only a sumary field, which the assertions expect getSumary to return.
		file.data = "{\"sumary\":\"" + sumary + "\"}";
		file.type = "royal";
		return file;
	}

	@Test
	public void saveInsertsNewEntryAndUpdatesKnownOne() {
		CacheDataSource cache = CacheDataSource.getInstance(context);
		cache.save(cacheFile("RR123456785GB", "In transit"));
		assertEquals("In transit", cache.get("RR123456785GB").getSumary());
		// A second save under the same id must replace the first, so the summary reads Delivered
		// afterwards.
		cache.save(cacheFile("RR123456785GB", "Delivered"));
		assertEquals("Delivered", cache.get("RR123456785GB").getSumary());
	}

	@Test
	public void mapperUpdateChangesOnlyItsOwnEntry() {
		CacheMapper mapper = CacheMapper.getInstance(context);
		CacheFile first = new CacheFile();
		first.id = "RR123456785GB";
		first.data = "first";
		CacheFile second = new CacheFile();
		second.id = "JD000022340009876543";
		second.data = "second";
		mapper.insert(first);
		mapper.insert(second);
		first.data = "first again";
		// Only the first row's data changes; the second must keep its own text.
		mapper.update(first);
		assertEquals("first again", mapper.get("RR123456785GB").data);
		assertEquals("second", mapper.get("JD000022340009876543").data);
	}
}
