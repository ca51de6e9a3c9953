/*
 * Receives the result of the biometric prompt opened by BiometricModule.createSignature and
 * reports back to JS through the stored callback. On success it takes the Signature unlocked by
 * authentication, signs the stored payload, and returns the signature as single-line Base64. On
 * error it returns success false with the error code and a message.
 */
package org.apache.weex.commons.module.biometric;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import com.taobao.weex.bridge.JSCallback;

import java.security.Signature;
import java.util.HashMap;
import java.util.Map;

public class CreateSignatureCallback extends BiometricPrompt.AuthenticationCallback {
    private final JSCallback callback;
    /**
     * The text to sign; it is converted to bytes with the default charset only after
     * authentication succeeds.
     */
    private final String payload;

    public CreateSignatureCallback(JSCallback cb, String payload) {
        callback = cb;
        this.payload = payload;
    }

    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        Map<String, Object> result = new HashMap<>();
        result.put("success", false);
        result.put("errorCode", errorCode);
        // Both the system cancel and the cancel button give the same message, but errorCode still
        // tells them apart.
        if (errorCode == BiometricPrompt.ERROR_USER_CANCELED || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            result.put("error", "User cancellation");
        } else {
            result.put("error", errString.toString());
        }
        callback.invokeAndKeepAlive(result);
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult authenticationResult) {
        super.onAuthenticationSucceeded(authenticationResult);

        Map<String, Object> result = new HashMap<>();
        try {
            // This is the Signature initialised in createSignature; authentication has now
            // unlocked its private key, so update and sign must happen within this callback.
            Signature updatedSignature = authenticationResult.getCryptoObject().getSignature();
            updatedSignature.update(payload.getBytes());
            byte[] signed = updatedSignature.sign();
            String signedStr = Base64.encodeToString(signed, Base64.DEFAULT);
            // Line breaks from Base64.DEFAULT are removed, so JS gets the same unbroken form
            // verifySignatureSync accepts.
            signedStr = signedStr.replaceAll("\r", "").replaceAll("\n", "");

            result.put("success", true);
            result.put("signature", signedStr);
        } catch (Exception e) {
            result.put("success", false);
            result.put("error", "Error creating signature: " + e.getMessage());
        }

        callback.invokeAndKeepAlive(result);
    }

    @Override
    public void onAuthenticationFailed() {
        // A single unrecognised attempt leaves the prompt open and sends nothing to JS; the final
        // outcome still arrives through the error or success callback.
        super.onAuthenticationFailed();
    }
}
