/*
 * Static helpers shared by the AES and RSA biometric modules. They check whether the sensor is
 * available, build the prompt's settings, choose the allowed authenticators for the device's API
 * level, and open the Android keystore. getPromptInfo and getAllowedAuthenticators both branch on
 * isCurrentSDK29OrEarlier, so the prompt's cancel button always agrees with whether device
 * credentials are allowed.
 */
package org.apache.weex.commons.module.biometric;

import android.content.Context;
import android.os.Build;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Map;

public class BiometricUtils {
    /**
     * A missing allowDeviceCredentials field throws NullPointerException on unboxing, and it is
     * not caught here. The map always has "available"; known failure codes add an "error" name,
     * and any other code leaves only available false.
     */
    static Map<String, Object> isSensorAvailableSync(Context context, JSONObject fns) {
        Map<String, Object> result = new HashMap<>();
        boolean allowDeviceCredentials = fns.getBoolean("allowDeviceCredentials");

        int res = BiometricManager.from(context).canAuthenticate(BiometricUtils.getAllowedAuthenticators(allowDeviceCredentials));
        result.put("available", false);

        switch (res) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                result.put("available", true);
                result.put("biometryType", "Biometrics");
                break;
            case BiometricManager.BIOMETRIC_STATUS_UNKNOWN:
                result.put("error", "BIOMETRIC_STATUS_UNKNOWN");
                break;
            case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
                result.put("error", "BIOMETRIC_ERROR_UNSUPPORTED");
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                result.put("error", "BIOMETRIC_ERROR_HW_UNAVAILABLE");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                result.put("error", "BIOMETRIC_ERROR_NONE_ENROLLED");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                result.put("error", "BIOMETRIC_ERROR_NO_HARDWARE");
                break;
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                result.put("error", "BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED");
                break;
        }

        return result;
    }

    static BiometricPrompt.PromptInfo getPromptInfo(String promptMessage, String cancelButtonText, boolean allowDeviceCredentials) {
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(promptMessage);
        builder.setAllowedAuthenticators(getAllowedAuthenticators(allowDeviceCredentials));
        // The prompt builder rejects a cancel button when device credentials are allowed, and
        // requires one otherwise. For example, allow=true on API 30 gives STRONG|DEVICE_CREDENTIAL
        // and no button, while allow=true on API 29 gives STRONG only and shows the button.
        if (!allowDeviceCredentials || BiometricUtils.isCurrentSDK29OrEarlier()) {
            builder.setNegativeButtonText(cancelButtonText);
        }
        return builder.build();
    }

    static int getAllowedAuthenticators(boolean allowDeviceCredentials) {
        int authenticators = BiometricManager.Authenticators.BIOMETRIC_STRONG;
        // Strong biometrics combined with device credentials is not supported on API 29 and
        // earlier, so the flag is dropped there and only BIOMETRIC_STRONG remains.
        if (allowDeviceCredentials && !isCurrentSDK29OrEarlier()) {
            authenticators = authenticators | BiometricManager.Authenticators.DEVICE_CREDENTIAL;
        }
        return authenticators;
    }

    static boolean isCurrentSDK29OrEarlier() {
        // Build.VERSION_CODES.Q is API 29.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q;
    }

    static boolean doesBiometricKeyExist(String keyAlias) {
        try {
            // Any keystore error gives false, so a missing key and an unreadable keystore look the
            // same to callers.
            return getKeyStore().containsAlias(keyAlias);
        } catch (Exception e) {
            return false;
        }
    }

    static boolean deleteBiometricKey(String keyAlias) {
        try {
            KeyStore keyStore = getKeyStore();
            keyStore.deleteEntry(keyAlias);
            // Reports true whenever deleteEntry returns without throwing.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static KeyStore getKeyStore() throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        // A fresh keystore instance is opened and loaded on each call; nothing is cached between
        // calls.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // Before the keystore can be accessed, it must be loaded.
        keyStore.load(null);
        return keyStore;
    }
}
