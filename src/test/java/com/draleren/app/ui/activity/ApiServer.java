package com.draleren.app.ui.activity;

import com.draleren.app.AppConfig;
import com.draleren.app.bean.InitDataResultBean;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

import standin.StandInServer;

/**
 * For each test: a session open with its key (AppConfig.key, the public key requests are
 * encrypted with), and the stand-in API server answering from the test data.
 */
public class ApiServer extends ExternalResource {
    StandInServer server;
    private KeyPair keys;

    @Override
    protected void before() throws Exception {
        AppConfig.session = new InitDataResultBean();
        AppConfig.session.setAppSessionId("s-1");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        AppConfig.key = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        server = new StandInServer(new File("src/test/resources/server"));
        server.useAsProxy();
    }

    @Override
    protected void after() {
        server.stop();
        AppConfig.key = null;
    }

    /** Base64 text encrypted with the session's key, decrypted with its private key. */
    String decrypt(String encrypted) throws Exception {
        byte[] bytes = Base64.getDecoder().decode(encrypted);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i += 128) {
            out.write(cipher.doFinal(bytes, i, 128));
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
