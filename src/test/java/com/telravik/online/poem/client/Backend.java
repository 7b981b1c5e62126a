package com.telravik.online.poem.client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.Callable;

import backend.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in for tests (reached through the http.proxyHost/Port the build sets), and a wait
 * that runs the main looper until the app's answer has arrived.
 */
public class Backend {

    public static StubServer start() {
        try {
            return StubServer.start(Integer.getInteger("stub.port", 18080));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting for the backend");
    }
}
