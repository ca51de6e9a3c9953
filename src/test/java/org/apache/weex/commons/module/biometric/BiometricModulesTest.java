/*
 * Each test calls module methods as a page does and reads asynchronous answers from one shared
 * queue: call goes through WXSDKEngine, cb queues every map it is invoked with, and result idles
 * the main looper before taking the next answer, failing if none arrives within five seconds. Sync
 * methods return their answer directly instead. A prompt that carries a crypto object is completed
 * by CryptoPrompt.succeed after the call, and a plain prompt through ShadowBiometricPrompt's own
 * helpers.
 */
package org.apache.weex.commons.module.biometric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;
import android.os.Looper;

import com.draleren.app.IndexActivity;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.security.Security;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.AndroidKeyStore;

/**
 * BiometricModule and AESModule called as a page calls them, with the running IndexActivity as
 * context. Robolectric's ShadowBiometricPrompt answers the system prompt that androidx shows, but
 * with no crypto object; for the crypto jobs CryptoPrompt (that shadow, keeping what it was given)
 * answers through the same callback with the crypto object, as the system prompt does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BiometricModulesTest.CryptoPrompt.class)
public class BiometricModulesTest {
    /**
     * A blocking queue lets result wait for answers that arrive later and keeps them in the order
     * they came.
     */
    private final BlockingQueue<Map<String, Object>> results = new LinkedBlockingQueue<>();
    /**
     * Answers from invoke and from invokeAndKeepAlive both go to the queue; the cast expects every
     * module answer to be a map.
     */
    private final JSCallback cb = new JSCallback() {
        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Object data) {
            results.add((Map<String, Object>) data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            invoke(data);
        }
    };
    private IndexActivity activity;
    private WXSDKInstance instance;

    @Before
    public void setUp() {
        // Installed before the activity is built, so the keystore provider is there when the
        // modules first use it.
        AndroidKeyStore.install();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // A new instance per test, tied to the activity the modules use as context.
        instance = new WXSDKInstance(activity);
    }

    @Test
    public void sensorAvailability() throws Exception {
        Map<String, Object> fns = fns();
        Map<?, ?> result = (Map<?, ?>) call("BiometricModule", "isSensorAvailableSync", fns);
        assertEquals(true, result.get("available"));
        assertEquals("Biometrics", result.get("biometryType"));

        ((ShadowBiometricManager) Shadow.extract(activity.getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        result = (Map<?, ?>) call("BiometricModule", "isSensorAvailableSync", fns);
        assertEquals(false, result.get("available"));
        assertEquals("BIOMETRIC_ERROR_NO_HARDWARE", result.get("error"));
    }

    @Test
    public void rsaKeyIsCreatedAndDeleted() throws Exception {
        // createKey answers through cb, while keyExistSync returns its answer directly.
        call("BiometricModule", "createKey", fns(), cb);
        assertEquals(true, result().get("success"));
        assertEquals(true, call("BiometricModule", "keyExistSync"));

        call("BiometricModule", "deleteKey", cb);
        assertEquals(true, result().get("success"));
        assertEquals(false, call("BiometricModule", "keyExistSync"));
        // Deleting a key that is already gone is not a success: the module answers with an error
        // string instead.
        call("BiometricModule", "deleteKey", cb);
        assertEquals("biometric key not exist", result().get("error"));
    }

    @Test
    public void signatureAfterThePromptVerifiesWithThePublicKey() throws Exception {
        call("BiometricModule", "createKey", fns(), cb);
        // The public key from createKey is kept to verify the signature with later.
        Object publicKey = result().get("publicKey");
        call("BiometricModule", "createSignature", fns("payload", "order 42: buy 3 lots"), cb);
        // createSignature only shows the prompt; the signature is made once succeed hands the
        // crypto object back, so result must come after succeed.
        CryptoPrompt.succeed();
        Map<String, Object> signed = result();
        assertEquals(true, signed.get("success"));

        Map<String, Object> check = fns("payload", "order 42: buy 3 lots", "publicKey", publicKey, "signedString", signed.get("signature"));
        assertEquals(true, call("BiometricModule", "verifySignatureSync", check));
        // Changing 3 lots to 9 lots must make the same signature fail to verify.
        check.put("payload", "order 42: buy 9 lots");
        assertEquals(false, call("BiometricModule", "verifySignatureSync", check));
    }

    @Test
    public void simplePromptSucceedsOrReportsTheCancel() throws Exception {
        call("BiometricModule", "simplePrompt", fns(), cb);
        // A plain prompt has no crypto object, so the stock shadow's success is enough here.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertEquals(true, result().get("success"));

        call("BiometricModule", "simplePrompt", fns(), cb);
        // The module must turn BIOMETRIC_ERROR_USER_CANCELED into the text User cancellation and
        // pass the code through as errorCode.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
        Map<String, Object> result = result();
        assertEquals(false, result.get("success"));
        assertEquals("User cancellation", result.get("error"));
        assertEquals(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, result.get("errorCode"));
    }

    @Test
    public void promptWithoutAllowDeviceCredentialsFails() throws Exception {
        Map<String, Object> fns = fns();
        // Without this key the module answers failure and shows no prompt, as the null current
        // prompt below proves.
        fns.remove("allowDeviceCredentials");
        call("BiometricModule", "simplePrompt", fns, cb);
        assertEquals(false, result().get("success"));
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
    }

    @Test
    public void aesKeyIsCreatedAndDeleted() throws Exception {
        call("AESModule", "createKey", fns(), cb);
        assertEquals(true, result().get("success"));
        assertEquals(true, call("AESModule", "keyExistSync"));
        // The AES key and the RSA key are kept apart: making the AES key leaves BiometricModule's
        // keyExistSync false.
        assertEquals(false, call("BiometricModule", "keyExistSync"));

        call("AESModule", "deleteKey", cb);
        assertEquals(true, result().get("success"));
        assertEquals(false, call("AESModule", "keyExistSync"));
        call("AESModule", "deleteKey", cb);
        assertEquals("biometric key not exist", result().get("error"));

        // with no keystore to make it in, the page is told the key was not made
        Security.removeProvider(AndroidKeyStore.NAME);
        call("AESModule", "createKey", fns(), cb);
        assertEquals(false, result().get("success"));
    }

    @Test
    public void encryptedPayloadDecryptsWithItsIv() throws Exception {
        call("AESModule", "createKey", fns(), cb);
        // The createKey answer is taken off the queue so the next result is the one from
        // encrypted.
        result();
        call("AESModule", "encrypted", fns("payload", "account 8812, PIN 4077"), cb);
        CryptoPrompt.succeed();
        Map<String, Object> encrypted = result();
        assertEquals(true, encrypted.get("success"));
        // The encrypted payload must not contain the plaintext's digits.
        assertFalse(encrypted.get("payload").toString().contains("8812"));

        // Decrypting needs both the payload and the iv that encrypted returned, and it goes
        // through its own prompt.
        call("AESModule", "decrypted", fns("payload", encrypted.get("payload"), "iv", encrypted.get("iv")), cb);
        CryptoPrompt.succeed();
        Map<String, Object> decrypted = result();
        assertEquals(true, decrypted.get("success"));
        assertEquals("account 8812, PIN 4077", decrypted.get("payload"));
    }

    @Test
    public void encryptingWithoutAKeyShowsNoPrompt() throws Exception {
        // No key is made first in this test, so the module must fail before any prompt is shown.
        call("AESModule", "encrypted", fns("payload", "x"), cb);
        assertEquals("biometric key not exist", result().get("error"));
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
    }

    /**
     * The varargs reach the module method in order, so the callback comes after the options map.
     */
    private Object call(String module, String method, Object... args) throws Exception {
        return WXSDKEngine.callModuleMethod(instance, module, method, args);
    }

    private Map<String, Object> result() throws InterruptedException {
        // Idling first runs answers posted to the main looper; poll then waits up to five seconds
        // for answers from other threads, and null means none came.
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Object> result = results.poll(5, TimeUnit.SECONDS);
        assertNotNull(result);
        return result;
    }

    /**
     * Every options map has a prompt message, cancel text and allowDeviceCredentials false; pairs
     * are key then value in turn and override those defaults, so an odd count throws
     * ArrayIndexOutOfBoundsException and a non-String key throws ClassCastException.
     */
    private static Map<String, Object> fns(Object... pairs) {
        Map<String, Object> fns = new HashMap<>();
        fns.put("promptMessage", "Confirm it's you");
        fns.put("cancelButtonText", "Cancel");
        fns.put("allowDeviceCredentials", false);
        for (int i = 0; i < pairs.length; i += 2) {
            fns.put((String) pairs[i], pairs[i + 1]);
        }
        return fns;
    }

    /** The system prompt, answering a crypto prompt with the crypto object it was given. */
    @Implements(BiometricPrompt.class)
    public static class CryptoPrompt extends ShadowBiometricPrompt {
        /**
         * Static, because succeed is called with no shadow object at hand; only the latest
         * authenticate call is kept.
         */
        private static BiometricPrompt.CryptoObject crypto;
        private static Executor executor;
        private static BiometricPrompt.AuthenticationCallback callback;

        @Implementation
        @Override
        protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel, Executor executor, BiometricPrompt.AuthenticationCallback callback) {
            CryptoPrompt.crypto = crypto;
            CryptoPrompt.executor = executor;
            CryptoPrompt.callback = callback;
            // Calling super lets the stock shadow record the prompt as it would without this
            // override.
            super.authenticate(crypto, cancel, executor, callback);
        }

        static void succeed() {
            // Idling first lets the module reach authenticate, so crypto, executor and callback
            // are set; called before any prompt, executor is still null and this fails.
            shadowOf(Looper.getMainLooper()).idle();
            // AuthenticationResult is built by reflection with the kept crypto object, marked as a
            // biometric success rather than a device-credential one.
            BiometricPrompt.AuthenticationResult result = ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
                    ClassParameter.from(BiometricPrompt.CryptoObject.class, crypto),
                    ClassParameter.from(int.class, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
            BiometricPrompt.AuthenticationCallback prompted = callback;
            // Clearing the callback lets each prompt succeed once only; a second succeed without a
            // new prompt runs a null callback and fails.
            callback = null;
            // The success runs on the executor the module gave, as the system prompt does; result
            // then idles the looper in case that executor posted there.
            executor.execute(() -> prompted.onAuthenticationSucceeded(result));
        }
    }
}
