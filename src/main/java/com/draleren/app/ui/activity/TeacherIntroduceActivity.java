/*
 * Fetches the teacher-introduction content list from the CMS and passes the asynchronous response
 * to TeacherIntroduceCallback along with this activity. The list view is looked up first, so it
 * exists before the request starts.
 */
package com.draleren.app.ui.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.ui.BaseActivity;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

/**
 * @Package com.draleren.app.ui.activity
 * @Class TeacherIntroduceActivity.java
 */
public class TeacherIntroduceActivity extends BaseActivity {

	ListView listView;
	private OkHttpClient httpClient;

	private void initViews() {
		listView = (ListView) findViewById(R.id.lv_teacherin);
	}

	private void loadTeachers() {
		// The fixed User-Agent header replaces OkHttp's default on this request.
		Request request = new Request.Builder().header("User-Agent", "dralerenApp")
				.url(getTeacherUrl()).build();
		getHttpClient().newCall(request).enqueue(new TeacherIntroduceCallback(this));
	}

	private OkHttpClient getHttpClient() {
		if (httpClient == null) {
			return new OkHttpClient();
		}
		return httpClient;
	}

	/**
	 * Joins the CMS API base, the content path with format=json, and the teacher-info channel id,
	 * so AppConfig.config must already be loaded.
	 */
	private String getTeacherUrl() {
		return AppConfig.config.getCommonUrl().getCmsApi()
				+ "/Content/Site?format=json&ChannelIds="
				+ AppConfig.config.getNodeIdList().getTeacherinfo();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_teacher_introduce);
		initTitleBar(TeacherIntroduceActivity.class, R.string.txt_teacher);
		initViews();
		loadTeachers();
	}
}
