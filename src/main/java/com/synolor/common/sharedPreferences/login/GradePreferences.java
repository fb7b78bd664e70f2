/*
 * Persists the grade list as Gson JSON under the key "grade_list" in the private preferences file
 * "xjy_base_sp_v2". GradeHelper reads this entry on its first load and writes it after a network
 * update.
 */
package com.synolor.common.sharedPreferences.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synolor.common.network.bean.response.user.GradeInfoList;
import com.synolor.framework.BaseApplication;

public class GradePreferences {

	/**
	 * 获取年级列表
	 */
	public static GradeInfoList getGradeList(Context context) {
		// A null context falls back to the application context; if that is also null, the read
		// reports that nothing is stored.
		if (context == null) {
			context = BaseApplication.getApplication();
		}
		if (context == null) {
			return null;
		}
		SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
		String value = preferences.getString("grade_list", null);
		if (!TextUtils.isEmpty(value)) {
			return new Gson().fromJson(value, GradeInfoList.class);
		}
		return null;
	}

	public static void setGradeList(Context context, GradeInfoList gradeList) {
		if (context == null) {
			context = BaseApplication.getApplication();
		}
		if (context == null) {
			return;
		}
		SharedPreferences preferences = context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// Passing null deletes the entry, so a later load returns null and GradeHelper falls back
		// to its built-in list.
		if (gradeList == null) {
			editor.remove("grade_list");
		} else {
			editor.putString("grade_list", new Gson().toJson(gradeList));
		}
		editor.apply();
	}
}
