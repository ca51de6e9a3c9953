package com.draleren.app.ui.activity;

import com.draleren.app.AppConfig;
import com.draleren.app.bean.InitDataResultBean;

import org.junit.rules.ExternalResource;

import java.io.File;

import standin.StandInServer;

/**
 * For each test: a session open, and the stand-in API server answering from the test data.
 */
public class ApiServer extends ExternalResource {
    StandInServer server;

    @Override
    protected void before() throws Exception {
        AppConfig.session = new InitDataResultBean();
        AppConfig.session.setAppSessionId("s-1");
        server = new StandInServer(new File("src/test/resources/server"));
        server.useAsProxy();
    }

    @Override
    protected void after() {
        server.stop();
    }
}
