/*
 * Callback that hands a single boolean result to its listener.
 */
package com.easemob.easeui.adapter;

/**
 *  设置条目点击监听方案
 */
public interface OnBooleanListener {
  void onClick(boolean b);
}
