/*
 * Shows a live quote for one product, passed as the serializable "data" extra, together with a
 * price chart loaded into a WebView. onCreate runs loadIntentData, initViews and updateViews in
 * that order, because updateViews needs both the product and the views. updateViews fills in the
 * figures, colours them by the sign of the change, requests the chart on its first call only, and
 * then calls scheduleRefresh. onStart reads the update settings and schedules a RefreshTimerTask
 * at AppConfig.refreshFrequency. onStop cancels that timer and clears autoRefresh. The hour, day
 * and week buttons switch chartType and request the chart again.
 */
package com.draleren.app.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.bean.ProductIndexDataBean;
import com.draleren.app.bean.ProductIndexInfoBean;
import com.draleren.app.data.SettingsStore;
import com.draleren.app.ui.BaseActivity;
import com.draleren.app.util.AppLog;
import com.draleren.app.util.DataEncryptor;

import java.util.Timer;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class ProductDetialActivity extends BaseActivity {

	// 定时刷新间隔
	public final long refreshInterval = 5000;

	// 产品指数相关界面控件
	private View regularLayout;
	/**
	 * Delay in milliseconds passed to scheduleRefresh after each updateViews.
	 */
	private ImageView productImage;
	private TextView productNameView;
	private TextView productIndexView;
	private ImageView updownImageView;
	private TextView updownView;
	private TextView buyView;
	private TextView saleView;
	private TextView highView;
	private TextView lowView;
	private TextView errorView;

	WebView webView;
	ProgressBar progressBar;

	private Button hourButton, dayButton, weekButton;
	/**
	 * Chart period sent to the server: 1 for hour, 2 for day, 3 for week, as set in onClick.
	 */
	private int chartType = 1;

	ProductIndexInfoBean productInfo;
	ProductIndexDataBean productData;

	/**
	 * True between onStart and onStop. scheduleRefresh posts nothing while it is false.
	 */
	private boolean autoRefresh;
	/**
	 * A cancelled Timer cannot be reused, so onStop nulls this field and onStart creates a new
	 * one.
	 */
	private Timer refreshTimer = new Timer();
	private RefreshTimerTask refreshTask;
	private RefreshHandler refreshHandler;
	/**
	 * Ensures the chart is requested only on the first updateViews, not on every refresh.
	 */
	private boolean firstLoad = true;

	private boolean updateEnabled = true;
	boolean wifiOnly = false;

	private int retryCount = 0;

	/**
	 * Indexed by product id minus one: id 1 reads "Main_goldprice", and ids 9 and 10 map to empty
	 * keys.
	 */
	private String[] chartCodes = { "Main_goldprice", "Main_sliverprice", "Main_USDX", "Main_CL", "Main_XPTUSD", "Main_XPDUSD",
			"Main_HKgold", "Main_TWgold", "", "", "Main_EURUSD", "Main_GBPUSD", "Main_AUDUSD", "Main_USDJPY", "Main_USDCAD",
			"Main_USDCHF", "Main_NZD", "Main_HKD", "Main_USDCNY", "Main_DJI", "Main_NDI", "Main_N225", "Main_GDAXI", "Main_FCHI",
			"Main_FT100", "Main_SPI", "Main_ASX", "Main_STI" };

	/**
	 * Pending messages 0 and 1 are removed first so repeated calls do not stack up. With delay
	 * 5000, both are posted again 5 s later. Nothing is posted when refreshHandler is null or
	 * autoRefresh is false.
	 */
	private void scheduleRefresh(long delay) {
		if (refreshHandler != null) {
			refreshHandler.removeMessages(0);
			refreshHandler.removeMessages(1);

			if (autoRefresh) {
				refreshHandler.sendEmptyMessageDelayed(0, delay);
				refreshHandler.sendEmptyMessageDelayed(1, delay);
			}
		}
	}

	private void loadSettings() {
		try {
			SettingsStore settingsStore = new SettingsStore(this);

			// The stored index picks a value from this array. If the index is out of range, the
			// exception is logged after updateEnabled has already been set, and wifiOnly keeps its
			// previous value.
			int[] freValues = this.getResources().getIntArray(R.array.setting_frequency_values);
			updateEnabled = settingsStore.isUpdateEnabled();
			AppConfig.refreshFrequency = freValues[settingsStore.getFrequencyIndex()];
			wifiOnly = settingsStore.isWifiOnly();
		} catch (Exception e) {
			AppLog.error("---" + this.getClass().getName() + "->loadSettingData Exception:" + e.toString());
		}
	}// end of loadSettings

	private void initViews() {
		errorView = (TextView) findViewById(R.id.tv_net_erro);
		regularLayout = findViewById(R.id.ll_regular);
		productImage = (ImageView) findViewById(R.id.iv_product);
		productNameView = (TextView) findViewById(R.id.tv_product_name);
		productIndexView = (TextView) findViewById(R.id.tv_product_index);
		updownImageView = (ImageView) findViewById(R.id.iv_product_updown);
		updownView = (TextView) findViewById(R.id.tv_product_updown);
		buyView = (TextView) findViewById(R.id.tv_buy);
		saleView = (TextView) findViewById(R.id.tv_sale);
		highView = (TextView) findViewById(R.id.tv_high);
		lowView = (TextView) findViewById(R.id.tv_low);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ProductChromeClient(this));
		webView.setWebViewClient(new ProductWebViewClient(this));

		hourButton = (Button) findViewById(R.id.btn_hour);
		dayButton = (Button) findViewById(R.id.btn_day);
		weekButton = (Button) findViewById(R.id.btn_week);
		hourButton.setOnClickListener(this);
		dayButton.setOnClickListener(this);
		weekButton.setOnClickListener(this);

		// The initial button state matches chartType 1: hour is disabled and red, while day and
		// week stay active.
		hourButton.setEnabled(false);
		dayButton.setEnabled(true);
		weekButton.setEnabled(true);
		hourButton.setTextColor(Color.RED);
		dayButton.setTextColor(Color.BLACK);
		weekButton.setTextColor(Color.BLACK);
	}

	private void loadIntentData() {
		// With no extra, productData stays empty and no title is set. updateViews then only
		// schedules the next refresh.
		productInfo = (ProductIndexInfoBean) getIntent().getSerializableExtra("data");

		productData = new ProductIndexDataBean();
		if (productInfo != null) {
			productData.addProduct(productInfo.getId());
			productData.addProductIndexInfoBean(productInfo);

			this.setTitleByKey(chartCodes[productInfo.getId() - 1]);
			setSubTitle(R.string.title_price);
		}
	}

	/**
	 * 更新控件值
	 */
	final void updateViews() {
		if (productInfo != null) {
			productNameView.setText(productInfo.getName());
			productIndexView.setText(productInfo.getPrice());
			updownView.setText(productInfo.getChange() + "  " + productInfo.getRange());

			buyView.setText(productInfo.getBuy());
			saleView.setText(productInfo.getSale());
			highView.setText(productInfo.getHigh());
			lowView.setText(productInfo.getLow());

			// Any '-' in the change text marks a fall, for example "-1.2", giving red and the down
			// icon. Everything else, including "0.00", is shown as green and up.
			if (productInfo.getChange().indexOf('-') > -1) {
				int color = getResources().getColor(R.color.draleren_text_red);

				regularLayout.setBackgroundResource(R.drawable.red);
				productIndexView.setTextColor(color);
				updownView.setTextColor(color);
				updownImageView.setBackgroundResource(R.drawable.icon_down);
			} else {
				int color = getResources().getColor(R.color.draleren_text_green);

				regularLayout.setBackgroundResource(R.drawable.green);
				productIndexView.setTextColor(color);
				updownView.setTextColor(color);
				updownImageView.setBackgroundResource(R.drawable.icon_up);
			}

			// The chart is requested at most once here, and only with a network and a non-empty
			// chart URL. Later charts come only from the period buttons.
			if (this.firstLoad) {
				AppLog.info("---imgUrl:" + productInfo.getImgUrl());
				if (AppConfig.networkAvailable) {
					if (!TextUtils.isEmpty(productInfo.getUrl())) {
						// 加载走势图表
						requestChart();
					}
				}

				firstLoad = false;
			}

			if (AppConfig.networkAvailable) {
				errorView.setVisibility(View.GONE);
				webView.setVisibility(View.VISIBLE);
			} else {
				errorView.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
			}
		}

		// Called even when productInfo is null, so the refresh cycle keeps being rescheduled.
		scheduleRefresh(refreshInterval);
	}// end of updateViews

	private void requestChart() {
		// The JSON is encrypted with AppConfig.key and posted to the product's chart URL as UTF-8
		// bytes, so the WebView shows the server's reply.
		String params = this.buildRequestJson(productInfo);

		params = DataEncryptor.encrypt(params, AppConfig.key);

		webView.postUrl(productInfo.getUrl(), EncodingUtils.getBytes(params, "UTF-8"));
	}// end of requestChart

	/**
	 * Returns null if building the JSON fails, after logging the error.
	 */
	public String buildRequestJson(ProductIndexInfoBean product) {
		JSONObject json = new JSONObject();
		try {
			json.put("appSessionId", AppConfig.session.getAppSessionId());
			json.put("productId", product.getId());
			json.put("language", AppConfig.language);
			json.put("type", chartType);

			return json.toString();
		} catch (JSONException e) {
			AppLog.error("---" + this.getClass().getName() + "->pack:" + e.getMessage());
		} catch (Exception e) {
			AppLog.error("---" + this.getClass().getName() + "->pack:" + e.getMessage());
		}

		return null;
	}// end of buildRequestJson

	@Override
	public void setupContent() {

	}// end of setupContent

	@Override
	public void onClick(View v) {
		// Any exception, such as a chart request with no product loaded, is logged rather than
		// propagated.
		try {
			super.onClick(v);

			switch (v.getId()) {
				// Each case sets its period, disables and reddens its own button, re-enables the
				// other two, reloads the chart and records the navigation path.
				case R.id.btn_hour:
					chartType = 1;
					hourButton.setEnabled(false);
					dayButton.setEnabled(true);
					weekButton.setEnabled(true);
					hourButton.setTextColor(Color.RED);
					dayButton.setTextColor(Color.BLACK);
					weekButton.setTextColor(Color.BLACK);
					this.requestChart();
					
					this.recordPath(R.string.path_quoted_hours);
				break;

				case R.id.btn_day:
					chartType = 2;
					hourButton.setEnabled(true);
					dayButton.setEnabled(false);
					weekButton.setEnabled(true);
					hourButton.setTextColor(Color.BLACK);
					dayButton.setTextColor(Color.RED);
					weekButton.setTextColor(Color.BLACK);
					this.requestChart();
					
					this.recordPath(R.string.path_quoted_days);
				break;

				case R.id.btn_week:
					chartType = 3;
					hourButton.setEnabled(true);
					dayButton.setEnabled(true);
					weekButton.setEnabled(false);
					hourButton.setTextColor(Color.BLACK);
					dayButton.setTextColor(Color.BLACK);
					weekButton.setTextColor(Color.RED);
					this.requestChart();
					
					this.recordPath(R.string.path_quoted_weeks);
				break;
				
				default:
				break;
			}
		} catch (Exception e) {
			AppLog.info("---" + e.toString());
		}
	}// end of onclick

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_product_detail);
		loadIntentData();

		initViews();
		updateViews();
	}// end of onCreate

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The timer is usually already null after onStop. This covers a destroy that was not
		// preceded by it.
		if (refreshTimer != null)
			refreshTimer.cancel();
	}// end of onDestroy

	@Override
	protected void onStart() {
		super.onStart();

		// Settings are re-read on each start, so changes made on the settings screen apply when
		// the user returns.
		loadSettings();
		if (this.updateEnabled) {
			AppLog.info("----打开刷新，刷新频率为：" + AppConfig.refreshFrequency);
			// A TimerTask can be scheduled only once, so each start creates a new one. A timer
			// nulled by onStop is replaced. The first run waits one full period, then repeats
			// every refreshFrequency ms.
			this.refreshTask = new RefreshTimerTask(this);
			if (this.refreshTimer == null)
				this.refreshTimer = new Timer();
			this.refreshTimer.schedule(this.refreshTask, AppConfig.refreshFrequency, AppConfig.refreshFrequency);
		}

		this.autoRefresh = true;
	}// end of onStart

	@Override
	protected void onStop() {
		super.onStop();

		if (this.refreshTimer != null) {
			// Cancelling stops the periodic task. The field is nulled so that the next onStart
			// builds a new Timer.
			refreshTimer.cancel();
			refreshTimer = null;
		}

		this.autoRefresh = false;
	}// end of onStop
}// end of ProductDetialActivity
