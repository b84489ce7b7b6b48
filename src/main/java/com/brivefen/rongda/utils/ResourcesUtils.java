/*
 * Reads string arrays and typed arrays by resource id through the application context from
 * YunXZApplication.getInstance(), so callers need no Context of their own.
 */
package com.brivefen.rongda.utils;

import android.content.res.TypedArray;

import com.brivefen.rongda.YunXZApplication;

/**
 * 判断资源id来读取资源
 * @description ResourcesUtils类
 */
public class ResourcesUtils {


	public static String[] getStringArray(int resId) {
		return YunXZApplication.getInstance().getApplicationContext().getResources().getStringArray(resId);
	}
	
	/**
	 * 获取TypedArray资源
	 */
	public static TypedArray obtainTypeArray(int resId) {
		// A TypedArray returned here should be recycled by the caller once read.
		return YunXZApplication.getInstance().getApplicationContext().getResources().obtainTypedArray(resId);
	}
}
