package org.apache.weex.commons.module.biometric;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Finishes encrypted once the prompt ends: the cipher the authentication unlocked encrypts the
 * payload, and JS gets it with its IV, both Base64, in the fields decrypted reads back.
 */
public class EncryptedCallback extends SimplePromptCallback {
    private final String payload;

    public EncryptedCallback(JSCallback cb, String payload) {
        super(cb);
        this.payload = payload;
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult authenticationResult) {
        Map<String, Object> result = new HashMap<>();
        try {
            Cipher cipher = authenticationResult.getCryptoObject().getCipher();
            byte[] encrypted = cipher.doFinal(payload.getBytes());
            result.put("success", true);
            result.put("payload", Base64.encodeToString(encrypted, Base64.NO_WRAP));
            result.put("iv", Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP));
        } catch (Exception e) {
            result.put("success", false);
            result.put("error", "Error encrypting payload: " + e.getMessage());
        }
        callback.invokeAndKeepAlive(result);
    }
}
