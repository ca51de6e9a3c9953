/*
 * Checks the course screen's week tab strip and the PagerTab widget. The first test expects seven
 * day tabs that begin with Monday of the current week. A tap on a tab must move the pager, the
 * selection and the static AppConfig.currentPosition, and the visible fragment must name that day.
 * The second test adds a PagerTab in a themed context after layout and checks where its tabs land.
 * Both idle the main looper after setup and after each change, so pager and fragment work has run
 * before the asserts.
 */
package com.draleren.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.ui.widget.PagerTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CourseScreenTest {

    @Test
    public void courseShowsTheWeeksDaysAsTabsAndATapTurnsToItsDay() {
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PagerTab tabs = activity.findViewById(R.id.indicator);
        ViewPager pager = activity.findViewById(R.id.pager);
        // With weeks counted from Monday, this resolves to the Monday of the week that holds
        // today; the first tab must show that date as MM-dd.
        Calendar monday = Calendar.getInstance();
        monday.setFirstDayOfWeek(Calendar.MONDAY);
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        assertEquals(7, tabs.getChildCount());
        assertEquals(new SimpleDateFormat("MM-dd", Locale.getDefault()).format(monday.getTime()),
                ((TextView) tabs.getChildAt(0).findViewById(R.id.tab_text_month)).getText());
        assertTrue(tabs.getChildAt(0).isSelected());

        // Index 3 is the fourth day of the week.
        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(3).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        // The screen keeps the chosen page in static shared state as well as in the pager.
        assertEquals(3, AppConfig.currentPosition);
        // Monday plus 3 days is Thursday, the date the visible fragment must show in yyyy-MM-dd
        // form.
        monday.add(Calendar.DATE, 3);
        String thursday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(monday.getTime());
        // The shown page is taken to be the resumed fragment whose user-visible hint is set, and
        // its root view is expected to be a TextView.
        assertEquals("Courses on " + thursday, ((TextView) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isResumed() && f.getUserVisibleHint()).findFirst().get().getView()).getText());
    }

    @Test
    public void tabsGivenAfterLayoutInAThemedContextAreLaidOutInsideThePadding() {
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        // Built outside the screen's layout, in an AppTheme wrapper, so the widget cannot rely on
        // the activity's own theme.
        PagerTab tabs = new PagerTab(new ContextThemeWrapper(activity, R.style.AppTheme));
        tabs.setPadding(20, 0, 20, 0);
        // The 30 px margin moves the strip itself, but child positions are relative to the strip,
        // so the first tab must start at the 20 px left padding.
        FrameLayout.LayoutParams place = new FrameLayout.LayoutParams(700, 100);
        place.leftMargin = 30;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(tabs, place);
        shadowOf(Looper.getMainLooper()).idle();

        // The pager is given only after the strip is already laid out, so the strip must build and
        // lay out its tabs at that point.
        tabs.setViewPager(activity.findViewById(R.id.pager));
        shadowOf(Looper.getMainLooper()).idle();
        View first = tabs.getChildAt(0);
        assertEquals(20, first.getLeft());
        assertTrue(first.getWidth() > 0);
        // Neighbouring tabs must touch, with no gap between them.
        assertEquals(first.getRight(), tabs.getChildAt(1).getLeft());
    }
}
