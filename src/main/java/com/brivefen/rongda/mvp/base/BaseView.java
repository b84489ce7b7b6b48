package com.brivefen.rongda.mvp.base;

/**
 * 所有MVP页面接口的父接口
 */
public interface BaseView {
}
