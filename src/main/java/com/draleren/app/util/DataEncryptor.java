package com.draleren.app.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA for the request payloads: keys arrive as Base64 (X.509 public, PKCS#8 private), and a
 * payload longer than one RSA block is encrypted block by block, the result sent as Base64.
 */
public class DataEncryptor {
	private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

	public static PublicKey parsePublicKey(String key) {
		try {
			return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
		} catch (Exception e) {
			AppLog.error("parsePublicKey: " + e.getMessage());
			return null;
		}
	}

	public static PrivateKey parsePrivateKey(String key) {
		try {
			return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
		} catch (Exception e) {
			AppLog.error("parsePrivateKey: " + e.getMessage());
			return null;
		}
	}

	/**
	 * Encrypts the text with the Base64 public key; null when the key can't be used.
	 */
	public static String encrypt(String data, String key) {
		try {
			RSAPublicKey publicKey = (RSAPublicKey) parsePublicKey(key);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
			int block = publicKey.getModulus().bitLength() / 8 - 11;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			for (int offset = 0; offset < bytes.length; offset += block) {
				out.write(cipher.doFinal(bytes, offset, Math.min(block, bytes.length - offset)));
			}
			return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
		} catch (Exception e) {
			AppLog.error("encrypt: " + e.getMessage());
			return null;
		}
	}
}
