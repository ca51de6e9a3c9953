/*
 * Lets Weex JS encrypt and decrypt through an AES key kept in the Android keystore, where each use
 * has to be unlocked by the user at a biometric prompt. createKey makes the key once per alias,
 * deleteKey removes it, and keyExistSync reports whether it is there. encrypted and decrypted each
 * build a Cipher and wrap it in a CryptoObject, then hand it to BiometricPrompt together with
 * EncryptedCallback or DecryptedCallback, which receive the JS callback and payload. Failures
 * before the prompt opens, such as a missing key, wrong context or bad input, are reported at once
 * with success false.
 */
package org.apache.weex.commons.module.biometric;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.security.Key;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class AESModule extends WXModule {
    /**
     * Resolves to "AES/CBC/PKCS7Padding". This must match the block mode and padding set in
     * generateSecretKey, or Cipher.init rejects the key.
     */
    private final String TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/"
            + KeyProperties.BLOCK_MODE_CBC + "/"
            + KeyProperties.ENCRYPTION_PADDING_PKCS7;

    /**
     * With uiThread=false the call runs on the JS thread and returns the map straight to JS
     * instead of using a callback.
     */
    @JSMethod(uiThread = false)
    public Map<String, Object> isSensorAvailableSync(JSONObject fns) {
        return BiometricUtils.isSensorAvailableSync(mWXSDKInstance.getContext(), fns);
    }

    @JSMethod
    public void encrypted(JSONObject fns, JSCallback cb) {
        try {
            SecretKey secretKey = getSecretKey();
            // getSecretKey returns null when no key has been created, or when the alias holds
            // something that is not a secret key.
            if (secretKey == null) {
                Map<String, Object> result = new HashMap<>();
                result.put("success", false);
                result.put("error", "biometric key not exist");
                // invokeAndKeepAlive keeps the JS callback registered, so later calls can reuse
                // it.
                cb.invokeAndKeepAlive(result);
                return;
            }

            String promptMessage = fns.getString("promptMessage");
            String payload = fns.getString("payload");
            String cancelButtonText = fns.getString("cancelButtonText");
            // fastjson returns a Boolean here, so a missing field throws NullPointerException on
            // unboxing. The catch below reports that as an error.
            boolean allowDeviceCredentials = fns.getBoolean("allowDeviceCredentials");

            SecureRandom secureRandom = new SecureRandom();
            byte[] iv = new byte[16];
            secureRandom.nextBytes(iv);

            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Because the key requires user authentication, the cipher can be initialised now but
            // cannot encrypt data until the prompt succeeds and unlocks it through the
            // CryptoObject.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, secureRandom);

            EncryptedCallback callback = new EncryptedCallback(cb, payload);
            FragmentActivity activity = (FragmentActivity) mWXSDKInstance.getContext();
            // A new single-thread executor is made for each call, so the authentication callback
            // runs on that thread rather than on the main thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // The Weex context must be a FragmentActivity; otherwise the cast throws and the catch
            // reports the failure.
            BiometricPrompt biometricPrompt = new BiometricPrompt(activity, executor, callback);
            BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(cipher);
            BiometricPrompt.PromptInfo promptInfo = BiometricUtils.getPromptInfo(promptMessage, cancelButtonText, allowDeviceCredentials);
            biometricPrompt.authenticate(promptInfo, cryptoObject);
        } catch (Exception e) {
            e.printStackTrace();
            Map<String, Object> result = new HashMap<>();
            result.put("success", false);
            result.put("error", "Error signing payload: " + e.getMessage());
            cb.invokeAndKeepAlive(result);
        }
    }

    @JSMethod
    public void decrypted(JSONObject fns, JSCallback cb) {
        try {
            SecretKey secretKey = getSecretKey();
            if (secretKey == null) {
                Map<String, Object> result = new HashMap<>();
                result.put("success", false);
                // A missing key is reported with only success false here, without an error
                // message.
                cb.invokeAndKeepAlive(result);
                return;
            }

            String promptMessage = fns.getString("promptMessage");
            String payload = fns.getString("payload");
            String ivStr = fns.getString("iv");
            String cancelButtonText = fns.getString("cancelButtonText");
            boolean allowDeviceCredentials = fns.getBoolean("allowDeviceCredentials");

            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // ivStr must be the Base64 form of the 16-byte IV used for encryption. A different
            // length makes init throw, which the catch reports.
            AlgorithmParameterSpec param = new IvParameterSpec(Base64.decode(ivStr, Base64.DEFAULT));
            cipher.init(Cipher.DECRYPT_MODE, secretKey, param);

            // The payload is passed on still encoded; the callback works on it only after
            // authentication unlocks the cipher.
            DecryptedCallback callback = new DecryptedCallback(cb, payload);
            FragmentActivity activity = (FragmentActivity) mWXSDKInstance.getContext();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            BiometricPrompt biometricPrompt = new BiometricPrompt(activity, executor, callback);
            BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(cipher);
            BiometricPrompt.PromptInfo promptInfo = BiometricUtils.getPromptInfo(promptMessage, cancelButtonText, allowDeviceCredentials);
            biometricPrompt.authenticate(promptInfo, cryptoObject);
        } catch (Exception e) {
            Map<String, Object> result = new HashMap<>();
            result.put("success", false);
            result.put("error", "Error signing payload: " + e.getMessage());
            cb.invokeAndKeepAlive(result);
        }
    }

    @JSMethod
    public void createKey(JSONObject fns, JSCallback cb) {
        Map<String, Object> result = new HashMap<>();
        try {
            SecretKey secretKey = generateSecretKey();
            // success is true both when a key already existed and when a new one was generated.
            result.put("success", secretKey != null);
        } catch (Exception e) {
            result.put("success", false);
            result.put("error", "Error generating secret key: " + e.getMessage());
        }
        cb.invokeAndKeepAlive(result);
    }

    @JSMethod
    public void deleteKey(JSCallback cb) {
        String keyAlias = getKeyAlias();
        Map<String, Object> result = new HashMap<>();
        // Neither helper throws: keystore errors make the existence check false, and the delete
        // returns false.
        boolean keyExist = BiometricUtils.doesBiometricKeyExist(keyAlias);
        if (keyExist) {
            boolean success = BiometricUtils.deleteBiometricKey(keyAlias);
            result.put("success", success);
        } else {
            result.put("success", false);
            result.put("error", "biometric key not exist");
        }
        cb.invokeAndKeepAlive(result);
    }

    /**
     * Runs synchronously on the JS thread; any failure comes back as false, the same as no key.
     */
    @JSMethod(uiThread = false)
    public boolean keyExistSync() {
        boolean keyExist = false;
        try {
            keyExist = BiometricUtils.doesBiometricKeyExist(getKeyAlias());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return keyExist;
    }

    private String getKeyAlias() {
        Context context = mWXSDKInstance.getContext();
        // Gives "<package>.biometric_aes_key". This differs from the RSA alias in BiometricModule,
        // so both keys can exist together.
        return context.getPackageName() + ".biometric_aes_key";
    }

    private SecretKey getSecretKey() throws Exception {
        String keyAlias = getKeyAlias();
        KeyStore keyStore = BiometricUtils.getKeyStore();
        // Android keystore entries have no password, hence null.
        Key key = keyStore.getKey(keyAlias, null);
        if (key instanceof SecretKey) {
            return (SecretKey) key;
        } else {
            return null;
        }
    }

    private SecretKey generateSecretKey() throws Exception {
        // Returns any existing key first, so createKey never replaces a key or invalidates data
        // encrypted with it.
        SecretKey secretKey = getSecretKey();
        if (secretKey != null) {
            return secretKey;
        }

        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // Requires user authentication with no validity duration set, so each encryption or
        // decryption needs its own prompt bound to the CryptoObject.
        keyGenerator.init(new KeyGenParameterSpec.Builder(getKeyAlias(), KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build());
        return keyGenerator.generateKey();
    }
}
