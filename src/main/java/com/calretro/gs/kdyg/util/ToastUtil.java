/*
 * Shows short toasts through the stored context, from either a string resource id or plain text.
 */
package com.calretro.gs.kdyg.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具
 */
public final class ToastUtil {

	private Context context;

	public ToastUtil(Context context) {
		this.context = context;
	}

	public final void showToast(int id) {
		// getString throws for an unknown id.
		Toast.makeText(context, context.getString(id), Toast.LENGTH_SHORT).show();
	}

	public final void showToast(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
