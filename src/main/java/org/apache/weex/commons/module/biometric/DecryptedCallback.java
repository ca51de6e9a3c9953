/*
 * Answers a biometric prompt that was opened to decrypt. On success, the cipher the prompt
 * unlocked decrypts the Base64 payload and the page receives the plain text. Errors and
 * cancellations are reported by the inherited handler.
 */
package org.apache.weex.commons.module.biometric;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Finishes decrypted once the prompt ends: the cipher the authentication unlocked turns the
 * Base64 payload back into the text that was encrypted.
 */
public class DecryptedCallback extends SimplePromptCallback {
    private final String payload;

    public DecryptedCallback(JSCallback cb, String payload) {
        super(cb);
        this.payload = payload;
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult authenticationResult) {
        Map<String, Object> result = new HashMap<>();
        try {
            Cipher cipher = authenticationResult.getCryptoObject().getCipher();
            // The Base64 is decoded before the cipher runs. A malformed Base64 string, a wrong key
            // or IV, or a result with no crypto object all fall into the catch and reach the page
            // as success false with the message.
            byte[] decrypted = cipher.doFinal(Base64.decode(payload, Base64.DEFAULT));
            result.put("success", true);
            result.put("payload", new String(decrypted));
        } catch (Exception e) {
            result.put("success", false);
            result.put("error", "Error decrypting payload: " + e.getMessage());
        }
        callback.invokeAndKeepAlive(result);
    }
}
