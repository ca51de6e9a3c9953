/*
 * Turns the outcome of a biometric prompt into a map for the page's JS callback: either success
 * true, or success false with the error code and a message. Subclasses replace only the success
 * path.
 */
package org.apache.weex.commons.module.biometric;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Finishes simplePrompt once the prompt ends: success, or the error as CreateSignatureCallback
 * reports it. The AES callbacks extend it with their own success.
 */
public class SimplePromptCallback extends BiometricPrompt.AuthenticationCallback {
    /**
     * The page's callback. Every outcome is sent with invokeAndKeepAlive, so the callback stays
     * registered after an answer.
     */
    protected final JSCallback callback;

    public SimplePromptCallback(JSCallback cb) {
        callback = cb;
    }

    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        Map<String, Object> result = new HashMap<>();
        result.put("success", false);
        result.put("errorCode", errorCode);
        // Both the negative button and a user cancellation get the same message, so the page can
        // tell them from other errors by text. errorCode still says which one it was.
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
        result.put("success", true);
        callback.invokeAndKeepAlive(result);
    }
}
