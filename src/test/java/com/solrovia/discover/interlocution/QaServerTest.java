/*
 * Each test gets a fresh QaServer loaded from DATA, with the app's base URLs pointed at it, and
 * the server is stopped afterwards. fetch reads the server directly, while waitFor polls until
 * asynchronous replies reach the UI.
 */
package com.solrovia.discover.interlocution;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solrovia.resmodule.UrlConfig;
import com.solrovia.stubserver.QaServer;

import org.junit.After;
import org.junit.Before;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * Starts the back-end replacement on 127.0.0.1 with the test data and points UrlConfig at it.
 */
public abstract class QaServerTest {
    /**
     * A relative path, resolved against the directory the tests run in.
     */
    protected static final String DATA = "src/test/resources/qa-data.json";
    protected QaServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which port() reads back.
        server = QaServer.start(0, DATA);
        // Both base URLs are set, so news and act requests alike reach this server.
        UrlConfig.newsApiBaseUrl = UrlConfig.actBaseUrl = "http://127.0.0.1:" + server.port();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The body of a GET to the server, e.g. "/service?actionid=2301&questionid=1". */
    protected String fetch(String pathAndQuery) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds, failing after five seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling runs the callbacks posted to the main thread, where replies reach the views.
            // The 10 ms sleep gives network threads time to work between checks.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // fail throws an AssertionError, which is the only way out of the loop besides the
            // condition holding.
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }
}
