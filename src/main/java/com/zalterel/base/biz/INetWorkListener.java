/*
 * Callback pair receiving INetWorkBiz's parsed result or error code.
 */
package com.zalterel.base.biz;

import com.zalterel.base.entity.BaseEntity;

public interface INetWorkListener{
	void onSucces(BaseEntity result);

	void onFail(int ErrorCode);
}
