/*
 * Tests the three-step live-account flow and the two demo-account screens. Step one and the first
 * demo page are web views on the member site, with their own clients and mixed content refused.
 * Step two is a native form that validates on onClickNext and passes an OpenAccountData to step
 * three. Step three posts the form to SubmitOpenAccount and finishes once it is answered. The
 * click handlers are called directly with a null view.
 */
package com.draleren.app.ui.activity;

import static com.draleren.app.ui.activity.ContentScreensTest.await;
import static com.draleren.app.ui.activity.ContentScreensTest.lastData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.draleren.app.R;
import com.draleren.app.model.OpenAccountData;
import com.draleren.app.model.SimulateAccountData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenAccountScreensTest {
    @Rule
    public final ApiServer api = new ApiServer();

    @Test
    public void openAccountStepOneShowsTheOpenAccountPage() {
        OpenAccoutActivity1 activity = Robolectric.buildActivity(OpenAccoutActivity1.class).setup().get();
        WebView webView = activity.findViewById(R.id.web_account);
        // The exact URL, including its ComeFrom=apps query, is expected.
        assertEquals("https://member.broker.example/OpenTrueAccount/Index?ComeFrom=apps", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof OpenAccountWebViewClient);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        assertEquals("Open an Account", ContentScreensTest.title(activity));
    }

    /**
     * Gives the error text set on a field, or null when the field has none.
     */
    private static String error(OpenAccoutActivity2 activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void stepTwoMarksEveryEmptyFieldAtOnceAndStays() {
        // Only the name is filled in, so every other field should be marked.
        OpenAccoutActivity2 activity = Robolectric.buildActivity(OpenAccoutActivity2.class).setup().get();
        ((EditText) activity.findViewById(R.id.open_account_name_edit)).setText("Li Ming");
        // Every empty field must be marked in this one pass, not just the first.
        activity.onClickNext(null);

        assertNull(error(activity, R.id.open_account_name_edit));
        assertEquals("Please enter your ID number.", error(activity, R.id.open_account_id_number_edit));
        assertEquals("Please enter your address.", error(activity, R.id.open_account_address_edit));
        assertEquals("Please enter your postcode.", error(activity, R.id.open_account_post_code_edit));
        assertEquals("Please enter your phone number.", error(activity, R.id.open_account_phone_edit));
        // Spinners show their error on the selected item's view, which is expected to be a
        // TextView.
        for (int spinner : new int[] {R.id.open_account_account_type_spinner, R.id.open_account_occupation_spinner,
                R.id.open_account_source_spinner}) {
            View selected = ((Spinner) activity.findViewById(spinner)).getSelectedView();
            assertTrue(((TextView) selected).getError() != null);
        }
        // No started intent means step three was not opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void stepTwoHandsTheFormWithOccupationAndOtherSourceToStepThree() {
        OpenAccoutActivity2 activity = Robolectric.buildActivity(OpenAccoutActivity2.class).setup().get();
        ((Spinner) activity.findViewById(R.id.open_account_account_type_spinner)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.open_account_occupation_spinner)).setSelection(3);
        Spinner source = activity.findViewById(R.id.open_account_source_spinner);
        // The last source entry is the one that reveals the free-text source field.
        source.setSelection(source.getCount() - 1);
        // Idling lets the selection listener run and show that field.
        shadowOf(Looper.getMainLooper()).idle();
        EditText otherSource = activity.findViewById(R.id.open_account_other_source_edit);
        assertEquals(View.VISIBLE, otherSource.getVisibility());
        otherSource.setText("Radio");
        // Fields and values are paired by index.
        int[] fields = {R.id.open_account_name_edit, R.id.open_account_id_number_edit, R.id.open_account_address_edit,
                R.id.open_account_post_code_edit, R.id.open_account_phone_edit};
        String[] values = {"Li Ming", "A1234567", "1 Harbour Road", "999077", "13800000000"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        }
        activity.onClickNext(null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenAccoutActivity3.class.getName(), next.getComponent().getClassName());
        OpenAccountData data = (OpenAccountData) next.getSerializableExtra("data");
        assertEquals("Standard", data.getAccountType());
        assertEquals("Student", data.getOccupation());
        // The source comes from the free-text field, not from the spinner's label.
        assertEquals("Radio", data.getSource());
        assertEquals("A1234567", data.getCertificateNO());
        assertEquals("13800000000", data.getPhoneNO());
        // Step two finishes once it has handed the form on.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stepThreeSubmitsTheFormWithTheChoice() throws Exception {
        OpenAccountData data = new OpenAccountData();
        data.setName("Li Ming");
        data.setOccupation("Student");
        // The form reaches step three as the Serializable "data" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenAccoutActivity3.class).putExtra("data", data);
        OpenAccoutActivity3 activity = Robolectric.buildActivity(OpenAccoutActivity3.class, intent).setup().get();
        ((RadioGroup) activity.findViewById(R.id.open_account_option_group)).check(R.id.open_account_option_yes_radio_button);
        activity.onClickNext(null);

        // The screen finishes only after the submit request is answered, so this wait also covers
        // the request.
        await(activity::isFinishing);
        assertEquals(ContentScreensTest.API + "/SubmitOpenAccount.ashx", api.server.getRequests().get(0).url);
        // This endpoint's JSON travels in plain form, unlike the finance calendar's.
        assertTrue(lastData(api.server).contains("\"optionYes\":true"));
        assertTrue(lastData(api.server).contains("\"name\":\"Li Ming\""));
        assertTrue(lastData(api.server).contains("\"occupation\":\"Student\""));
    }

    @Test
    public void demoAccountPageHandsDownloadsToTheBrowser() {
        SimulateOpenAccoutActivity1 activity = Robolectric.buildActivity(SimulateOpenAccoutActivity1.class).setup().get();
        WebView webView = activity.findViewById(R.id.web_simulate_account);
        assertEquals("https://member.broker.example/OpenDemoAccount/index?ComeFrom=apps", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof SimulateAccountWebViewClient);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());

        // The arguments are url, user agent, content disposition, mime type and length. The page
        // must answer by starting an ACTION_VIEW intent for the url.
        shadowOf(webView).getDownloadListener().onDownloadStart("http://m.broker.example/mt4.apk", "", "", "application/vnd.android.package-archive", 10);
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://m.broker.example/mt4.apk", download.getDataString());
    }

    @Test
    public void demoAccountDetailsShowTheAccountAndPasswordAndOpenTheStore() {
        SimulateAccountData account = new SimulateAccountData();
        account.setMemberID("D5521");
        account.setPassword("pw7788");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimulateOpenAccoutActivity2.class).putExtra("data", account);
        SimulateOpenAccoutActivity2 activity = Robolectric.buildActivity(SimulateOpenAccoutActivity2.class, intent).setup().get();
        String description = ((TextView) activity.findViewById(R.id.running_resource_title_text_view)).getText().toString();
        // The account and password come from the extra, on two lines of the description.
        assertTrue(description.contains("Account: D5521\nPassword: pw7788"));

        activity.onClickDownloadHK(null);
        assertEquals("https://play.google.com/store/apps/details?id=net.metaquotes.metatrader4",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
