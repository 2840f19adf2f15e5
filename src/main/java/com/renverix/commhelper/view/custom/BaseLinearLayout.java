/*
 * Abstract LinearLayout base that inflates the subclass's layout into itself during construction.
 * initViews and onBindEvents are never called here, so the subclass or its user must call them.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * view基类
 * <p>
 * 构造时膨胀<code>getLayoutResId</code>指定的布局
 */
public abstract class BaseLinearLayout extends LinearLayout {

	public BaseLinearLayout(Context context) {
		super(context);
		inflateLayout();
	}

	public BaseLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout();
	}

	/***
	 * 初始化View
	 */
	public abstract	void initViews(); 

	/** 绑定事件（页面显示时调用）。 */
	public abstract void onBindEvents();
	
	/***
	 * 获取布局的资源ID
	 * @return
	 */
	public abstract int getLayoutResId();
	 
	
	 
	private void inflateLayout(){
		// Runs inside the superclass constructor, before subclass field initializers, so
		// getLayoutResId must not depend on instance fields.
		LayoutInflater.from(getContext()).inflate(getLayoutResId(), this,true);
	}
}
