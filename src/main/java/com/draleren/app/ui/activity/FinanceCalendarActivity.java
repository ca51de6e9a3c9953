/*
 * Shows the finance calendar for one day in a pull-to-refresh list, with a risk-notice footer. A
 * Calendar field holds the displayed day. shiftDate moves it one day or leaves it, updates the
 * date label and returns a timestamp string, which refresh passes to loadCalendar while loadRisk
 * fetches the footer data alongside. The calendar request encrypts the serialized session id and
 * date with AppConfig.key, and the risk request posts data from RiskDataProvider. Both run on the
 * shared OkHttpClient with callbacks that receive this activity. The arrows step the day, the date
 * label opens a picker, and a pull reloads the current day without the progress bar.
 */
package com.draleren.app.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.bean.FinanceCalendarBean;
import com.draleren.app.bean.FinanceCalendarDataBean;
import com.draleren.app.request.JsonSerializer;
import com.draleren.app.request.RiskDataProvider;
import com.draleren.app.ui.BaseActivity;
import com.draleren.app.ui.adapter.FinanceCalendarAdapter;
import com.draleren.app.util.DataEncryptor;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

public class FinanceCalendarActivity extends BaseActivity implements
        OnClickListener, OnRefreshListener<ListView> {
    ProgressBar progressBar;
    PullToRefreshListView listView;

    /**
     * The adapter is built over this same list instance, so changes to items are what the list
     * displays once the adapter is notified.
     */
    LinkedList<FinanceCalendarBean> items;
    FinanceCalendarAdapter adapter;

    private ImageButton prevButton;
    private ImageButton nextButton;
    private TextView dateText;
    private TextView emptyView;
    /**
     * Set from calendar after every shiftDate, so it always matches the displayed day.
     */
    private Date currentDate;
    /**
     * dateTimeFormat produces the request timestamp including the time of day, and dateFormat
     * produces the label text; both use Locale.CHINA.
     */
    private SimpleDateFormat dateTimeFormat;
    private SimpleDateFormat dateFormat;

    Calendar calendar;
    View footerView;

    TextView riskTitle;
    TextView riskContent;

    AlertDialog.Builder dialogBuilder = null;
    private OkHttpClient httpClient = new OkHttpClient();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_calendar);
        setHeaderTitle(R.string.left_menu_title4);

        initViews();
    }

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes a weeks array
     * that must have at least seven entries. For example, a Wednesday gives 4 - 1 = 3.
     */
    private String getWeekdayName(Date date) {
        String[] weekdayNames = getResources()
                .getStringArray(R.array.weeks);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return weekdayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private void loadCalendar(String date, boolean isShowProgress) {
        String url;
        String dataJson;
        String dataEncrypted;
        FinanceCalendarDataBean data;

        // The progress bar is only shown here; CalendarLoadCallback receives the same flag, so it
        // knows whether the bar was shown.
        if (isShowProgress) {
            progressBar.setVisibility(View.VISIBLE);
        }

        url = "http://api.example/mobile"
                + getString(R.string.url_get_calendar);
        data = buildDataBean(date);
        dataJson = JsonSerializer.getInstance().serialize(data);
        // The steps are: a bean with session id and date, then JSON from JsonSerializer, then
        // encryption with AppConfig.key, then posting as the single data form field.
        dataEncrypted = DataEncryptor.encrypt(dataJson, AppConfig.key);

        RequestBody formBody = new FormEncodingBuilder().add("data", dataEncrypted).build();

        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();

        httpClient.newCall(request).enqueue(new CalendarLoadCallback(this, isShowProgress));
    }

    private FinanceCalendarDataBean buildDataBean(String date) {
        FinanceCalendarDataBean data = new FinanceCalendarDataBean();
        data.setAppSessionId(AppConfig.session.getAppSessionId());
        data.setDate(date);
        return data;
    }

    /**
     * The order matters. The formats and calendar must exist, and dateText must be bound, before
     * the shiftDate(0) call at the end, which uses all of them.
     */
    private void initViews() {
        currentDate = new Date();
        calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.CHINA);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        progressBar = (ProgressBar) findViewById(R.id.progressBar1);

        prevButton = (ImageButton) findViewById(R.id.imageButton1);
        nextButton = (ImageButton) findViewById(R.id.imageButton2);
        dateText = (TextView) findViewById(R.id.tv_date);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        dateText.setOnClickListener(this);

        // Inflated without a parent; it is attached further down as a non-selectable footer that
        // scrolls after the list rows.
        footerView = getLayoutInflater().inflate(R.layout.footer_risk, null);

        riskTitle = (TextView) footerView.findViewById(R.id.tv_title);
        riskContent = (TextView) footerView.findViewById(R.id.tv_content);

        listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        emptyView = (TextView) findViewById(R.id.empty);
        listView.setEmptyView(emptyView);
        listView.setOnRefreshListener(this);

        ListView refreshableView = listView.getRefreshableView();
        registerForContextMenu(refreshableView);
        items = new LinkedList<FinanceCalendarBean>();
        adapter = new FinanceCalendarAdapter(this, items);
        // The footer is added before setAdapter because older ListView versions accept footers
        // only before an adapter is set.
        refreshableView.addFooterView(footerView, null, false);
        refreshableView.setAdapter(adapter);
        refresh(shiftDate(0), true);
    }

    /**
     * Only the sign of n counts: any positive n moves forward one day, any negative n back one
     * day, and zero keeps the day. So shiftDate(5) still moves just one day, and from the last day
     * of a month shiftDate(1) rolls into the next month because Calendar.add carries over.
     */
    final String shiftDate(int n) { // 前移或后移日期
        if (n > 0) {
            calendar.add(Calendar.DATE, 1);
        } else if (n < 0) {
            calendar.add(Calendar.DATE, -1);
        } else {
            // Adding zero leaves the date as it is, but the lines below still refresh currentDate
            // and the label.
            calendar.add(Calendar.DATE, 0);
        }
        currentDate = calendar.getTime();
        dateText.setText(dateFormat.format(currentDate) + " "
                + getWeekdayName(currentDate));

        // The time part is the time of day when initViews created the calendar, since only whole
        // days are ever added.
        return dateTimeFormat.format(currentDate);
    }

    private void loadRisk() {
        String dataEncrypted;
        String url = "http://api.example/mobile"
                + getString(R.string.url_getRisk);

        // The risk payload comes ready-made from RiskDataProvider and does not depend on the
        // selected date.
        dataEncrypted = RiskDataProvider.getInstance().getRiskData();

        RequestBody formBody = new FormEncodingBuilder().add("data", dataEncrypted).build();

        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();

        httpClient.newCall(request).enqueue(new RiskLoadCallback(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The arrows refresh first and then record the path; tapping the date label only opens the
        // picker.
        switch (v.getId()) {
            case R.id.tv_date:
                // 弹出日期选择对话框
                showDatePicker();
                break;
            case R.id.imageButton1: // 左
                refresh(shiftDate(-1), true);
                recordPath(R.string.path_Calendar_left);
                break;
            case R.id.imageButton2: // 右
                refresh(shiftDate(1), true);
                recordPath(R.string.path_Calendar_right);
                break;

        }
    }

    private void showDatePicker() {
        // The picker starts at today from a fresh Calendar, not at the displayed day held in the
        // calendar field.
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DateSetListener(this), year, month, day);
        datePickerDialog.show();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);

        // Uses the current date and time, abbreviated, as the pull header's last-updated text.
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Reloads the displayed day without the activity's progress bar; the pull-to-refresh
        // header shows its own loading state.
        refresh(shiftDate(0), false);
    }

    /**
     * Each call fires two independent requests, and their callbacks can complete in either order.
     */
    public void refresh(String date, boolean isShowProgress) {
        loadCalendar(date, isShowProgress);
        loadRisk();
    }

    @Override
    public void initData() {
        // nothing
    }
}
