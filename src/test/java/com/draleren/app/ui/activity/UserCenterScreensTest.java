/*
 * Robolectric tests for login, account opening, the tabbed user centre, its trade-record query and
 * results table, and the RSA test screen. The signed-in user lives in the static
 * AppConfig.currentUser. The login test fills it from the API answer, the user-centre test sets it
 * by hand, logout clears it, and tearDown nulls it so the signed-out test sees no user. Tab
 * contents are read through tabText, which switches tab and drains the main looper first.
 */
package com.draleren.app.ui.activity;

import static com.draleren.app.ui.activity.ContentScreensTest.await;
import static com.draleren.app.ui.activity.ContentScreensTest.lastData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.draleren.app.AppConfig;
import com.draleren.app.R;
import com.draleren.app.bean.BankInfoBean;
import com.draleren.app.bean.LoginResultBean;
import com.draleren.app.bean.PersonalInfoBean;
import com.draleren.app.bean.TrandingBean;
import com.draleren.app.bean.TrandingQueryResultBean;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;

import javax.crypto.Cipher;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserCenterScreensTest {
    @Rule
    public final ApiServer api = new ApiServer();

    @After
    public void tearDown() {
        // Clears the static user, so a test that leaves someone signed in cannot change what the
        // next test's screens show.
        AppConfig.currentUser = null;
    }

    @Test
    public void loginChecksTheAccountThenTheProductTypeAndOpensTheUserCentre() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText account = login.findViewById(R.id.et_tradingNO);
        EditText productType = login.findViewById(R.id.sp_product_type);

        // Validation runs in order: the account is checked first, and the product type only once
        // the account is filled. No request is sent until both pass.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter your trading account.", account.getError().toString());
        assertNull(productType.getError());
        account.setText("880012");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter the product type.", productType.getError().toString());
        assertTrue(api.server.getRequests().isEmpty());

        productType.setText("1");
        login.findViewById(R.id.btn_login).performClick();
        // Login is asynchronous; the user being set marks that the answer was received.
        await(() -> AppConfig.currentUser != null);
        assertEquals(ContentScreensTest.API + "/Login.ashx", api.server.getRequests().get(0).url);
        assertTrue(lastData(api.server).contains("\"memberID\":\"880012\""));
        assertTrue(lastData(api.server).contains("\"productType\":\"1\""));
        assertEquals("Li Ming", AppConfig.currentUser.getPersonalInfo().getName());
        // On success, the screen starts the user centre and closes itself.
        assertEquals(UserCenterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void signUpOpensAccountOpeningInPlaceOfLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Sign-up replaces the login screen rather than stacking on top of it, which is why login
        // finishes.
        login.findViewById(R.id.btn_signin).performClick();
        assertEquals(OpenAccoutActivity1.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    private static String tabText(UserCenterActivity activity, int tab) {
        ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
        // Idling lets the tab's fragment attach before the info text of the tab now shown is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.tv_info)).getText().toString();
    }

    @Test
    public void userCenterShowsTheUserInItsTabsQueriesRecordsAndLogsOut() throws Exception {
        // A signed-in user is built by hand, so the tabs have data to show without calling login.
        PersonalInfoBean person = new PersonalInfoBean();
        person.setMemberID("880012");
        person.setName("Li Ming");
        BankInfoBean bank = new BankInfoBean();
        bank.setBankName("City Bank");
        bank.setBankNO("6222020000");
        AppConfig.currentUser = new LoginResultBean();
        AppConfig.currentUser.setPersonalInfo(person);
        AppConfig.currentUser.setBankInfo(bank);
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();

        assertTrue(tabText(activity, 0).contains("Name: Li Ming"));
        assertTrue(tabText(activity, 1).contains("Account number: 6222020000"));

        ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // The looper is drained so the query tab's views exist before the start field is filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_query_start)).setText("2024-03-01");
        // The query request carries the current user's member id and the start time typed into the
        // field.
        activity.findViewById(R.id.btn_query).performClick();
        // peek waits without consuming the started intent, so getNextStartedActivity below still
        // returns it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ContentScreensTest.API + "/GetTradingRecords.ashx", api.server.getRequests().get(0).url);
        assertTrue(lastData(api.server).contains("\"memberID\":\"880012\""));
        assertTrue(lastData(api.server).contains("\"startTime\":\"2024-03-01\""));
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserCenterQueryResultActivity.class.getName(), results.getComponent().getClassName());
        // The results travel as a serialized TrandingQueryResultBean under the data extra, and
        // entry 1 comes from the API answer.
        assertEquals("Silver", ((TrandingQueryResultBean) results.getSerializableExtra("data")).getQueryResults().get(1).getProductName());

        ArrayList<View> logout = new ArrayList<>();
        // The logout control is found by its visible text rather than by an id.
        activity.getWindow().getDecorView().findViewsWithText(logout, "Log out", View.FIND_VIEWS_WITH_TEXT);
        logout.get(0).performClick();
        // Logout clears the user, returns to login and closes the user centre.
        assertNull(AppConfig.currentUser);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedOutAccountTabSaysSo() {
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        // Without a user, the account tab and the bank tab each show fallback text.
        assertEquals("You are not signed in.", tabText(activity, 0));
        assertEquals("No bank account on file.", tabText(activity, 1));
    }

    @Test
    public void queryResultShowsTheRecordsInTheIntentAsATable() {
        TrandingBean record = new TrandingBean();
        record.setTradingNO("T9");
        record.setProductName("Gold");
        record.setPrice("1930.5");
        TrandingQueryResultBean result = new TrandingQueryResultBean();
        result.addTrandingBean(record);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCenterQueryResultActivity.class).putExtra("data", result);
        UserCenterQueryResultActivity activity = Robolectric.buildActivity(UserCenterQueryResultActivity.class, intent).setup().get();

        // The table sits two containers below R.id.table, each time as child 0.
        TableLayout table = (TableLayout) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.table)).getChildAt(0)).getChildAt(0);
        // One header row plus one row per record, so a single record gives 2.
        assertEquals(2, table.getChildCount());
        TableRow header = (TableRow) table.getChildAt(0);
        TableRow row = (TableRow) table.getChildAt(1);
        // Column 2 holds the product and column 5 the price, in the header and in every row alike.
        assertEquals("Product", ((TextView) header.getChildAt(2)).getText().toString());
        assertEquals("Gold", ((TextView) row.getChildAt(2)).getText().toString());
        assertEquals("1930.5", ((TextView) row.getChildAt(5)).getText().toString());
        assertEquals("Trade Records", ContentScreensTest.title(activity));
    }

    @Test
    public void testRsaShowsTheKeysAndSendsTheSampleEncryptedWithThePublicKey() throws Exception {
        // A fresh 1024-bit key pair becomes the session keys under test, stored as Base64 without
        // line wraps.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        AppConfig.session.setPubkey(Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP));
        AppConfig.session.setPrvKey(Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.NO_WRAP));
        TestRSAActivity activity = Robolectric.buildActivity(TestRSAActivity.class).setup().get();
        // The screen shows the public key in the first field and the private key in the second.
        assertEquals(AppConfig.session.getPubkey(), ((EditText) activity.findViewById(R.id.et_tradingNO)).getText().toString());
        assertEquals(AppConfig.session.getPrvKey(), ((EditText) activity.findViewById(R.id.sp_product_type)).getText().toString());

        activity.findViewById(R.id.btn_signin).performClick();
        // The decrypted toast marks the end of the round trip, so the request is recorded by the
        // time it appears.
        await(() -> "decrypted".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Request sent = api.server.getRequests().get(0);
        assertEquals("http://devhost.example/mobile/GetChannelRSADecrypt.ashx", sent.url);
        // The body is form encoded as data=... The test strips the prefix, URL-decodes the rest,
        // then Base64-decodes it to get the ciphertext.
        byte[] encrypted = Base64.decode(URLDecoder.decode(sent.body.substring("data=".length()), StandardCharsets.UTF_8), Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        // A 1024-bit key gives 1024 / 8 = 128-byte cipher blocks. The ciphertext is therefore
        // decrypted one block at a time and the plaintexts are joined, so the sample may span
        // several blocks.
        for (int offset = 0; offset < encrypted.length; offset += 128) {
            plain.write(cipher.doFinal(encrypted, offset, 128));
        }
        // Decrypting with the private key must give back the activity's sample text exactly.
        assertEquals(activity.sampleData, plain.toString(StandardCharsets.UTF_8));
    }
}
