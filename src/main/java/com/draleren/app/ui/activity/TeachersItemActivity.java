/*
 * Shows one teacher's photo, name and introduction from the launching intent, plus a
 * pull-to-refresh list of news items whose author is that teacher. Each load sends a CMS query for
 * ten items starting at pageOffset and hands the response to TeacherNewsCallback with a mode:
 * modeRefresh for the first page and modeLoadMore for later ones. Pulling from the top resets the
 * offset to zero, and pulling from the bottom advances it by ten.
 */
package com.draleren.app.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draleren.app.AppConfig;
import com.draleren.app.WXApplication;
import com.draleren.app.R;
import com.draleren.app.bean.TeacherInfoBean.ResultsBean;
import com.draleren.app.ui.BaseActivity;
import com.draleren.app.ui.adapter.TeacherListAdapter;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.util.LinkedList;
import java.util.List;

/**
 * @Package com.draleren.app.ui.activity
 * @Class TeachersItemActivity.java
 */
public class TeachersItemActivity extends BaseActivity implements
		OnRefreshListener<ListView> {

	ImageView teacherImage;
	Button  nameButton;
	TextView introView;
	List<ResultsBean> teacherBeans;

	ResultsBean selectedBean, currentBean;
	String teacherName;
	PullToRefreshListView listView;
	LinkedList<ResultsBean> newsList;
	TeacherListAdapter newsAdapter;
	private TextView emptyView;
	private final OkHttpClient httpClient = new OkHttpClient();
	String yesFlag = "yes";
	boolean refreshing;
	int selectedIndex;
	int pageOffset = 0;
	/**
	 * Mode codes passed to TeacherNewsCallback: 1 is used for loads from offset 0, and 2 for loads
	 * after advancing the offset.
	 */
	int modeRefresh = 1;
	int modeLoadMore = 2;

	private void initViews() {
		teacherImage = (ImageView) findViewById(R.id.iv_teacher_img);
		introView=(TextView) findViewById(R.id.tv_introduce);
		nameButton= (Button) findViewById(R.id.btn_itemname);
		listView = (PullToRefreshListView) findViewById(R.id.lv_teacher_item);
		emptyView = (TextView) findViewById(R.id.empty_data);
		// Toggles against the layout's mode. A list not already set to BOTH becomes BOTH, allowing
		// pulls from either end, and one set to BOTH drops to PULL_FROM_START.
		listView.setMode(listView.getMode() == Mode.BOTH ? Mode.PULL_FROM_START
				: Mode.BOTH);

		// Set a listener to be invoked when the list should be refreshed.
		listView.setOnRefreshListener(this);

		newsList = new LinkedList<ResultsBean>();

		// Runs after the views are found, because it writes into introView, nameButton and
		// teacherImage and starts the first load.
		readArguments();
		setListeners();
	}

	private void setListeners() {
		nameButton.setOnClickListener(new TeacherNameClickListener(this));
	}

	private void readArguments() {
		// Expects extras with teachername, teacherimage and teachercontent. teacherimage must be
		// non-null, since replace is called on it.
		Bundle bundle = getIntent().getExtras();// 获取携带的包。
		teacherName = bundle.getString("teachername");
		String imageUrl = bundle.getString("teacherimage");
		String introIntro=bundle.getString("teachercontent");
		introView.setText(introIntro);
		nameButton.setText(teacherName);
		WXApplication.getInstance()
				.getImageLoader()
				.displayImage(imageUrl.replace("http://", "https://"), teacherImage,
						R.color.translucent);
		teacherBeans = (List<ResultsBean>) getIntent().getSerializableExtra(
				"lstBean");
		loadNews(modeRefresh);
	}

	/**
	 * Keeps the bean whose inertitle equals teacherName as selectedBean and removes it from
	 * teacherBeans.
	 */
	private void selectTeacher(String result) {
		for (int i = 0; i < teacherBeans.size(); i++) {
			ResultsBean bean = teacherBeans.get(i);
			if (teacherName.equals(bean.getInertitle())) {
				selectedBean = bean;
				teacherBeans.remove(bean);
			}
		}

	}

	private OkHttpClient getHttpClient() {
		if (httpClient == null) {
			return new OkHttpClient();
		}
		return httpClient;
	}

	final void loadNews(int mode) {

		Log.e("Wann getTeacherNewsUrl()", getTeacherNewsUrl());
		Request request = new Request.Builder().header("User-Agent", "dralerenApp")
				.url(getTeacherNewsUrl()).build();
		getHttpClient().newCall(request).enqueue(new TeacherNewsCallback(this, mode));
	}

	/**
	 * Results come newest first by AddDate. With pageOffset 20 the query carries Take=10&Skip=20,
	 * which asks for items 21 to 30. Uri.encode percent-escapes the author name, so a space
	 * becomes %20.
	 */
	private String getTeacherNewsUrl() {
		return AppConfig.config.getCommonUrl().getCmsApi()
				+ "/Content/Site?format=json&OrderByDesc=AddDate&ChannelIds="
				+ AppConfig.config.getNodeIdList().getHomeNews() + "&Take=10"
				+ "&Skip=" + pageOffset + "&Author=" + Uri.encode(teacherName);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_teachers_item);
		initTitleBar(TeachersItemActivity.class, R.string.txt_teacher_item);
		initViews();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshView.getLoadingLayoutProxy();
		refreshing = true;

		// Do work to refresh the list here.

		if (Mode.PULL_FROM_START == listView.getCurrentMode()) {
			pageOffset = 0;
			loadNews(modeRefresh);
		} else if (Mode.PULL_FROM_END == listView.getCurrentMode()) {
			// The step of 10 matches Take=10, so each pull from the end requests the next page: 0,
			// then 10, then 20.
			pageOffset = pageOffset + 10;
			loadNews(modeLoadMore);
		}

	}
}
