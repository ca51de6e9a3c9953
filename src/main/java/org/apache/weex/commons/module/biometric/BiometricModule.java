/*
 * Lets Weex JS sign data with an RSA key pair kept in the Android keystore, where each signature
 * needs the user to pass a biometric prompt. createKey replaces the key pair and returns the
 * public key as single-line Base64. createSignature prepares a Signature bound to the private key
 * and opens the prompt; CreateSignatureCallback signs the payload once authentication succeeds.
 * verifySignatureSync checks such a signature locally with a public key, without using the
 * keystore. simplePrompt only asks the user to authenticate, with no key involved.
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

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BiometricModule extends WXModule {
    /**
     * SHA-512 digest with RSA. Used both for signing and for verifySignatureSync, and matched by
     * the digest and PKCS#1 padding the key is generated with.
     */
    private final String ALGORITHM = "SHA512withRSA";

    @JSMethod(uiThread = false)
    public Map<String, Object> isSensorAvailableSync(JSONObject fns) {
        return BiometricUtils.isSensorAvailableSync(mWXSDKInstance.getContext(), fns);
    }

    @JSMethod
    public void createKey(JSONObject fns, JSCallback cb) {
        Map<String, Object> result = new HashMap<>();
        try {
            // Removes any existing pair first, so each createKey makes a new key and old
            // signatures no longer verify against the new public key. The delete result is
            // ignored.
            BiometricUtils.deleteBiometricKey(getKeyAlias());

            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            // Creates a 2048-bit RSA key for signing only, with public exponent F4 (65537), that
            // needs user authentication for each use.
            AlgorithmParameterSpec keyGenSpec = new KeyGenParameterSpec.Builder(getKeyAlias(), KeyProperties.PURPOSE_SIGN)
                    .setDigests(KeyProperties.DIGEST_SHA512)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                    .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                    .setUserAuthenticationRequired(true)
                    .setRandomizedEncryptionRequired(true)
                    .build();
            keyPairGenerator.initialize(keyGenSpec);
            KeyPair keyPair = keyPairGenerator.generateKeyPair();
            // getEncoded gives the X.509 SubjectPublicKeyInfo bytes, which is the format
            // verifySignatureSync reads back with X509EncodedKeySpec.
            String publicKeyBase64 = Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.DEFAULT);
            // Base64.DEFAULT wraps long output and adds a trailing newline, so line breaks are
            // removed to give JS one unbroken string.
            publicKeyBase64 = publicKeyBase64.replaceAll("\r", "").replaceAll("\n", "");
            result.put("success", true);
            result.put("publicKey", publicKeyBase64);
        } catch (Exception e) {
            result.put("success", false);
            result.put("error", "Error generating public private keys: " + e.getMessage());
        }
        cb.invokeAndKeepAlive(result);
    }

    @JSMethod
    public void deleteKey(JSCallback cb) {
        Map<String, Object> result = new HashMap<>();
        String keyAlias = getKeyAlias();
        boolean keyExist = BiometricUtils.doesBiometricKeyExist(keyAlias);
        if (keyExist) {
            boolean deleted = BiometricUtils.deleteBiometricKey(keyAlias);
            if (deleted) {
                result.put("success", true);
            } else {
                result.put("success", false);
                result.put("error", "Error deleting biometric key from keystore");
            }
        } else {
            result.put("success", false);
            result.put("error", "biometric key not exist");
        }
        cb.invokeAndKeepAlive(result);
    }

    @JSMethod
    public void createSignature(JSONObject fns, JSCallback cb) {
        try {
            String promptMessage = fns.getString("promptMessage");
            String payload = fns.getString("payload");
            String cancelButtonText = fns.getString("cancelButtonText");
            boolean allowDeviceCredentials = fns.getBoolean("allowDeviceCredentials");

            Signature signature = Signature.getInstance(ALGORITHM);
            // If no key pair exists, getKey returns null, initSign fails, and the catch reports
            // the error before any prompt appears.
            PrivateKey privateKey = (PrivateKey) BiometricUtils.getKeyStore().getKey(getKeyAlias(), null);
            signature.initSign(privateKey);

            // The signature is initialised but has no data yet; CreateSignatureCallback feeds it
            // the payload after the prompt unlocks it.
            BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(signature);
            CreateSignatureCallback callback = new CreateSignatureCallback(cb, payload);
            FragmentActivity activity = (FragmentActivity) mWXSDKInstance.getContext();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            BiometricPrompt biometricPrompt = new BiometricPrompt(activity, executor, callback);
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
    public void simplePrompt(JSONObject fns, JSCallback cb) {
        try {
            String promptMessage = fns.getString("promptMessage");
            String cancelButtonText = fns.getString("cancelButtonText");
            boolean allowDeviceCredentials = fns.getBoolean("allowDeviceCredentials");

            SimplePromptCallback callback = new SimplePromptCallback(cb);
            FragmentActivity activity = (FragmentActivity) mWXSDKInstance.getContext();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            BiometricPrompt biometricPrompt = new BiometricPrompt(activity, executor, callback);
            BiometricPrompt.PromptInfo promptInfo = BiometricUtils.getPromptInfo(promptMessage, cancelButtonText, allowDeviceCredentials);
            // Authenticates without a CryptoObject, so success only confirms the user and no key
            // is used.
            biometricPrompt.authenticate(promptInfo);
        } catch (Exception e) {
            Map<String, Object> result = new HashMap<>();
            result.put("success", false);
            result.put("error", "Error displaying local biometric prompt: " + e.getMessage());
            cb.invokeAndKeepAlive(result);
        }
    }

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

    /**
     * Runs synchronously on the JS thread with any supplied public key. It needs no keystore
     * access or prompt, so it can check signatures made on other devices.
     */
    @JSMethod(uiThread = false)
    public boolean verifySignatureSync(JSONObject fns) {
        String payload = fns.getString("payload");
        String publicKey = fns.getString("publicKey");
        String signedString = fns.getString("signedString"); //base64
        try {
            // 加载公钥
            byte[] publicKeyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKeyObj = keyFactory.generatePublic(keySpec);

            // 初始化验证签名
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initVerify(publicKeyObj);
            // payload.getBytes() uses the platform default charset, the same conversion
            // CreateSignatureCallback uses when signing, so the bytes match.
            signature.update(payload.getBytes());

            // 验证签名
            return signature.verify(Base64.decode(signedString, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private String getKeyAlias() {
        Context context = mWXSDKInstance.getContext();
        // Gives "<package>.biometric_rsa_key", separate from the AES alias in AESModule.
        return context.getPackageName() + ".biometric_rsa_key";
    }
}
