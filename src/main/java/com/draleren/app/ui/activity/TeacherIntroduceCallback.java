/*
 * Fills TeacherIntroduceActivity's list with teacher names from an OkHttp answer and lets a tap
 * open TeachersItemActivity. onResponse parses the body with Gson and builds the name list off the
 * main thread, then sets the adapter and click listener through runOnUiThread. A failure is only
 * logged, and the list stays as it was.
 */
package com.draleren.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.draleren.app.bean.TeacherInfoBean;
import com.draleren.app.bean.TeacherInfoBean.ResultsBean;
import com.draleren.app.util.AppLog;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The CMS's teacher list: the teachers' names in the screen's list; a tap opens the teacher's
 * page with the teacher's name, image and introduction, and all the teachers.
 */
public class TeacherIntroduceCallback implements Callback {
	private final TeacherIntroduceActivity activity;

	public TeacherIntroduceCallback(TeacherIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Request request, IOException e) {
		AppLog.error("---TeacherIntroduceCallback:" + e);
	}

	@Override
	public void onResponse(Response response) throws IOException {
		TeacherInfoBean info = new Gson().fromJson(response.body().string(), TeacherInfoBean.class);
		// A body that parses to null, or one without results, leaves the list untouched.
		if (info == null || info.getResults() == null) {
			return;
		}
		// Copied into an ArrayList so the whole list can go into the intent as a serializable
		// extra; each position in names matches the same position in teachers.
		final ArrayList<ResultsBean> teachers = new ArrayList<ResultsBean>(info.getResults());
		final List<String> names = new ArrayList<String>();
		for (ResultsBean teacher : teachers) {
			names.add(teacher.getInertitle());
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
				activity.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						ResultsBean teacher = teachers.get(position);
						Intent intent = new Intent(activity, TeachersItemActivity.class);
						intent.putExtra("teachername", teacher.getInertitle());
						intent.putExtra("teacherimage", teacher.getImageUrl());
						intent.putExtra("teachercontent", teacher.getContent());
						// The whole list goes along so the next screen can offer every teacher.
						intent.putExtra("lstBean", teachers);
						activity.startActivity(intent);
					}
				});
			}
		});
	}
}
