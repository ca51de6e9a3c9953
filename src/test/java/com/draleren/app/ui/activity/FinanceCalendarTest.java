/*
 * Tests the finance calendar screen against the API rule, where the calendar and risk endpoints
 * carry encrypted payloads that payload decrypts. The first test checks the initial load, one
 * entry plus the risk notice. The second checks that the day buttons, the date picker and
 * pull-to-refresh each send a new calendar request for the shown date. Request counts serve as the
 * wait conditions, so each action must add one calendar request before the next step starts.
 */
package com.draleren.app.ui.activity;

import static com.draleren.app.ui.activity.ContentScreensTest.API;
import static com.draleren.app.ui.activity.ContentScreensTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.draleren.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FinanceCalendarTest {
    private static final String CALENDAR = API + "/GetFinanceCalendar.ashx";
    private static final String RISK = API + "/GetRisk.ashx";

    @Rule
    public final ApiServer api = new ApiServer();

    /**
     * Keeps arrival order, so the last element is the newest request to that url.
     */
    private List<StandInServer.Request> requests(String url) {
        return api.server.getRequests().stream().filter(r -> r.url.equals(url)).collect(Collectors.toList());
    }

    /** The payload of the last request to the url, decrypted with the private key. */
    private String payload(String url) throws Exception {
        List<StandInServer.Request> sent = requests(url);
        String body = sent.get(sent.size() - 1).body;
        // Unlike lastData, the URL-decoded body is then decrypted by the rule before any text is
        // compared.
        return api.decrypt(URLDecoder.decode(body.substring("data=".length()), StandardCharsets.UTF_8));
    }

    /**
     * Today shifted by offset days, as yyyy-MM-dd; -1 gives yesterday. The fixed locale keeps the
     * format the same whatever the default locale is.
     */
    private static String day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    }

    /** A finger drawn down (or up) the view from one height to another, as a pull to refresh. */
    static void pull(View view, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        // Four events: down at fromY, a move a quarter of the way, a move to toY, then up. From 20
        // to 300 the middle move lands at (60 + 300) / 4 = 90. The x position stays at 10.
        int[][] steps = {{MotionEvent.ACTION_DOWN, fromY}, {MotionEvent.ACTION_MOVE, (fromY * 3 + toY) / 4}, {MotionEvent.ACTION_MOVE, toY}, {MotionEvent.ACTION_UP, toY}};
        for (int[] step : steps) {
            // The arguments are downTime, eventTime, action, x, y and metaState; every event
            // shares time t.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 10, step[1], 0));
        }
        // Lets the refresh the gesture started post its work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void calendarShowsTheDaysEntriesAndTheRiskNotice() throws Exception {
        FinanceCalendarActivity activity = Robolectric.buildActivity(FinanceCalendarActivity.class).setup().get();
        // Waits for both answers, the calendar list and the risk text; the test reads the screen's
        // fields directly from the same package.
        await(() -> activity.items.size() == 1 && activity.riskContent.getText().length() > 0);
        assertEquals("Nonfarm Payrolls", activity.items.get(0).getIndicatorsName());
        assertEquals("Risk notice", activity.riskTitle.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_date)).getText().toString().startsWith(day(0) + " "));

        assertTrue(payload(CALENDAR).contains("\"appSessionId\":\"s-1\""));
        // Only the prefix is checked, because the sent date is the day followed by a space and
        // more text.
        assertTrue(payload(CALENDAR).contains("\"date\":\"" + day(0) + " "));
        assertTrue(payload(RISK).contains("\"appType\":\"101\""));
    }

    @Test
    public void calendarStepsDaysPicksADateAndRefreshesOnPull() throws Exception {
        FinanceCalendarActivity activity = Robolectric.buildActivity(FinanceCalendarActivity.class).setup().get();
        // The initial load must be counted first, so each later click can be checked as adding
        // exactly one request.
        await(() -> requests(CALENDAR).size() == 1);

        // imageButton1 steps back one day and imageButton2 steps forward one.
        activity.findViewById(R.id.imageButton1).performClick();
        await(() -> requests(CALENDAR).size() == 2);
        assertTrue(payload(CALENDAR).contains("\"date\":\"" + day(-1) + " "));
        assertTrue(((TextView) activity.findViewById(R.id.tv_date)).getText().toString().startsWith(day(-1)));
        activity.findViewById(R.id.imageButton2).performClick();
        await(() -> requests(CALENDAR).size() == 3);
        assertTrue(payload(CALENDAR).contains("\"date\":\"" + day(0) + " "));

        activity.findViewById(R.id.tv_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero here, so 0 is January and the screen must send 2024-01-15.
        picker.updateDate(2024, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> requests(CALENDAR).size() == 4);
        assertTrue(payload(CALENDAR).contains("\"date\":\"2024-01-15 "));

        // Pulling down the list from 20 to 300 must reload the picked date, not today.
        pull(activity.findViewById(R.id.pull_refresh_list), 20, 300);
        await(() -> requests(CALENDAR).size() == 5);
        assertTrue(payload(CALENDAR).contains("\"date\":\"2024-01-15 "));
    }
}
