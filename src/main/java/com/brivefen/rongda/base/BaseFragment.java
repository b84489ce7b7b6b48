/*
 * Base class that inflates the subclass's layout, then calls initViews, initListener and initData
 * in that order once the view exists, and offers findView, which caches view lookups by id.
 */
package com.brivefen.rongda.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类：加载布局后依次调用 initViews、initListener、initData
 */
@SuppressWarnings("all")
public abstract class BaseFragment extends Fragment {

	protected final String TAG = getClass().getSimpleName();

	//加载layout布局文件
	public abstract int getLayoutId();
	//初始化控件
	public abstract void initViews();
	//初始化监听事件
	public abstract void initListener();
	//初始化数据
	public abstract void initData();

	private View mRootView;
	private SparseArray<View> mViews;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The cache is rebuilt with each new view, so views found in an earlier view of this
		// fragment are never returned.
		mViews = new SparseArray<>();
		mRootView = inflater.inflate(getLayoutId(), container, false);
		return mRootView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// This order lets listener and data setup rely on the views found in initViews.
		initViews();
		initListener();
		initData();
	}

	//查找控件
	public <E extends View> E findView(int id) {
		// A miss stores whatever findViewById returned, so an id with no view caches null and is
		// searched again next time; the unchecked cast fails only where the caller assigns a wrong
		// view type.
		E e = (E) mViews.get(id);
		if (e == null) {
			e = mRootView.findViewById(id);
			mViews.put(id, e);
		}
		return e;
	}
}
