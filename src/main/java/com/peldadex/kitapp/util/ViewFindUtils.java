package com.peldadex.kitapp.util;

import android.util.SparseArray;
import android.view.View;

/**
 * view 查找工具类
 * 
 */
public class ViewFindUtils {
	/**
	 * 查找view 
	 * @param src 父view 就是包含需要查找的view的上一级view
	 * @param resId 查找目标view的id 
	 */
	public static<T extends View> T hold(View src, int resId)
	{
		// 提升查找view速度，将view缓存到内存中
		SparseArray<View> viewTag = (SparseArray<View>) src.getTag();
		// The cache lives in the parent's tag, so later calls for the same parent and id skip
		// findViewById.
		if (viewTag == null) {
			viewTag = new SparseArray<View>();
			src.setTag(viewTag);
		}
		View childView = viewTag.get(resId);
		if (childView == null) {
			childView = src.findViewById(resId);
			viewTag.put(resId, childView);
		}

		return (T) childView;
	}
	
	/**
	 * 查找view 
	 * @param src 父view 就是包含需要查找的view的上一级view
	 * @param resId 查找目标view的id 
	 */
	public static<T extends View> T find(View src, int resId)
	{
		// Uncached lookup, which searches the view tree again on every call.
		return (T) src.findViewById(resId);
	}
}
