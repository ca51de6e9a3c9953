package com.draleren.app.ui.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.ui.BaseActivity;

/**
 * @Package com.draleren.app.ui.activity
 * @Class TeacherIntroduceActivity.java
 */
public class TeacherIntroduceActivity extends BaseActivity {

	ListView listView;
	private com.a.a.ag httpClient;

	private void initViews() {
		listView = (ListView) findViewById(R.id.lv_teacherin);
	}

	private void loadTeachers() {
		com.a.a.aj request = new com.a.a.al().b("User-Agent", "dralerenApp")
				.a(getTeacherUrl()).b();
		getHttpClient().a(request).a(new TeacherIntroduceCallback(this));
	}

	private com.a.a.ag getHttpClient() {
		if (httpClient == null) {
			return new com.a.a.ag();
		}
		return httpClient;
	}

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
