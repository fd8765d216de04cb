package com.little.nightmares2.guide.Activities;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;
import data.DataServer;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** Test helpers: the main looper run until a condition holds, and the replacement data server. */
final class Screens {

    static final String GUIDE_URL = "https://www.guide-data.example/littlenightmares.json";

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("condition not met in 10 s");
    }

    /** Starts the data server on a free loopback port and points the app's setting at it. */
    static HttpServer serveGuideData() throws Exception {
        HttpServer server = DataServer.start(0, Paths.get("stubs/data"));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("dataServer", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
        return server;
    }
}
