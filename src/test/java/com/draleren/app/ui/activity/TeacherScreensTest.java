/*
 * Robolectric tests for the teacher list and a teacher's news page, both fed by CMS queries sent
 * to the ApiServer rule's server. lastUrl filters the recorded requests down to the newest CMS
 * query. The tests compare its parameters with what the screen should ask for: the channel, the
 * author, and Take/Skip paging by ten.
 */
package com.draleren.app.ui.activity;

import static com.draleren.app.ui.activity.ContentScreensTest.await;
import static com.draleren.app.ui.activity.FinanceCalendarTest.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.draleren.app.R;
import com.draleren.app.bean.TeacherInfoBean.ResultsBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TeacherScreensTest {
    /**
     * Every CMS query starts with this prefix, and the screens append their filters after it.
     */
    static final String CMS = "http://cms.example/api/Content/Site?format=json";

    @Rule
    public final ApiServer api = new ApiServer();

    /** The last request to the CMS (the teachers' pictures are asked for beside it). */
    private String lastUrl() {
        // Overwritten by each matching URL in recording order, so the newest CMS request wins. It
        // stays null if none matched.
        String last = null;
        for (StandInServer.Request request : api.server.getRequests()) {
            last = request.url.startsWith(CMS) ? request.url : last;
        }
        return last;
    }

    @Test
    public void teacherIntroduceListsTheTeachersAndOpensTheOneTapped() throws Exception {
        TeacherIntroduceActivity activity = Robolectric.buildActivity(TeacherIntroduceActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_teacherin);
        await(() -> list.getAdapter() != null);
        assertEquals(CMS + "&ChannelIds=12", lastUrl());
        assertEquals("Wong", list.getAdapter().getItem(1));

        // Tapping position 1 must hand the tapped teacher's name and text, plus the two-entry bean
        // list, to the item screen as extras.
        list.performItemClick(null, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeachersItemActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Wong", opened.getStringExtra("teachername"));
        assertEquals("Forex strategist.", opened.getStringExtra("teachercontent"));
        assertEquals(2, ((List<?>) opened.getSerializableExtra("lstBean")).size());
    }

    @Test
    public void teachersItemShowsTheNewsAndPagesByTenOnPull() throws Exception {
        ResultsBean lee = new ResultsBean();
        lee.setInertitle("Lee");
        // The item screen is started directly, with the same extra keys the list test saw passed,
        // so no list request is involved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeachersItemActivity.class).putExtra("teachername", "Lee").putExtra("teacherimage", "http://cms.example/img/lee.png")
                .putExtra("teachercontent", "Gold analyst since 2005.").putExtra("lstBean", new ArrayList<>(List.of(lee)));
        TeachersItemActivity activity = Robolectric.buildActivity(TeachersItemActivity.class, intent).setup().get();
        await(() -> activity.newsList.size() == 2);
        // The first page is Take=10 and Skip=0, filtered to the teacher's name as Author, and the
        // answer holds two items.
        assertEquals(CMS + "&OrderByDesc=AddDate&ChannelIds=34&Take=10&Skip=0&Author=Lee", lastUrl());
        assertEquals("Gold holds above 2000", activity.newsAdapter.getItem(0).getTitle());

        // The pull with arguments 300 then 20 asks for the next page. Skip rises by the page size
        // to 10, and the answer is appended, giving 2 + 2 = 4.
        pull(activity.listView, 300, 20);
        await(() -> activity.newsList.size() == 4);
        assertTrue(lastUrl().endsWith("&Skip=10&Author=Lee"));

        // The reverse pull reloads from Skip=0 and replaces the list instead of appending, which
        // leaves 2.
        pull(activity.listView, 20, 300);
        await(() -> activity.newsList.size() == 2);
        assertTrue(lastUrl().endsWith("&Skip=0&Author=Lee"));
    }
}
