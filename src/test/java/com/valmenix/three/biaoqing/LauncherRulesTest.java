/*
 * Robolectric tests that start LauncherActivity against a local HTTP server and check how the
 * config reply sets the static AdConfig values before MainActivity opens. The server records each
 * request and answers with the status and body held in static fields, which launch sets before
 * starting the launcher. reset restores AdConfig and the request count between launches because
 * both are static. assertAds compares four values as one string, so a failure shows them all.
 */
package com.valmenix.three.biaoqing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.valmenix.three.biaoqing.activity.LauncherActivity;
import com.valmenix.three.biaoqing.ad.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class LauncherRulesTest {
    /**
     * These fields are volatile because the test thread writes them and the server's handler
     * thread reads them, or the other way round for lastRequest.
     */
    private static volatile int status;
    private static volatile String reply, lastRequest;
    private static final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;

    private static void reset(String appId, String splash) {
        AdConfig.setAdAppId(appId);
        AdConfig.setSplashCodeId(splash);
        AdConfig.setVideoCodeId("");
        AdConfig.setDialogCodeId("");
        AdConfig.setBannerCodeId("");
        AdConfig.setBannerCodeId_600x150("");
        AdConfig.adDisable = false;
        AdConfig.vacation = 0;
        AdConfig.rewardAmount = 8;
        AdConfig.dialogAdAmount = 6;
        requests.set(0);
    }

    @Before
    public void setUp() throws Exception {
        reset("1", "");
        // Port 18080 may still be held by the previous test's server, so binding is retried every
        // 100 ms and the error is rethrown after about 100 tries.
        for (int i = 0; server == null; i++) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
            } catch (BindException e) {
                if (i > 100) throw e;
                Thread.sleep(100);
            }
        }
        server.createContext("/", ex -> {
            // Records method, path and body, e.g. POST /api/queryConfigByKey key=5001.
            lastRequest = ex.getRequestMethod() + " " + ex.getRequestURI() + " "
                    + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.incrementAndGet();
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Runs the launcher against the reply until it opens MainActivity. */
    private static void launch(int httpStatus, String json) throws Exception {
        status = httpStatus;
        // Single quotes in the test strings become double quotes, which gives valid JSON.
        reply = json.replace('\'', '"');
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = null;
        // The loop runs up to 500 rounds of 100 ms simulated main-looper time plus 20 ms real
        // sleep, which lets the server thread answer.
        for (int i = 0; i < 500 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(launcher).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("MainActivity not opened", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    private static void assertAds(boolean disable, int vacation, int reward, int dialog) {
        assertEquals(disable + " " + vacation + " " + reward + " " + dialog, AdConfig.adDisable + " "
                + AdConfig.vacation + " " + AdConfig.rewardAmount + " " + AdConfig.dialogAdAmount);
    }

    /** Job 2: the reply fills the codes, huawei's closeAd 0 keeps ads on, vacation 1 gives 4/3 ("x" ignored), the failed splash ad still opens main. */
    @Test
    public void configQueryThenSplashPath() throws Exception {
        launch(200, "{'code':200,'closeAd':0,'vacation':1,'obj':{'appName':'5001','huawei':'s1','vivo':'v1',"
                + "'xiaomi':'x1','oppo':'o1','three':'t1','status':'1','baidu':'x'}}");
        // With the reset app id 1 the query key is the package name; a stored id such as 5001 is
        // sent instead, as initAdConfigRules shows.
        assertEquals("POST /api/queryConfigByKey key=com.valmenix.three.biaoqing", lastRequest);
        assertEquals(1, requests.get());
        // appName fills the app id, and huawei, vivo, xiaomi, oppo and three fill the splash,
        // video, dialog, banner and 600x150 banner codes in that order.
        assertEquals("5001 s1 v1 x1 o1 t1", String.join(" ", AdConfig.getAdAppId(), AdConfig.getSplashCodeId(),
                AdConfig.getVideoCodeId(), AdConfig.getDialogCodeId(), AdConfig.getBannerCodeId(),
                AdConfig.getBannerCodeId_600x150()));
        assertAds(false, 1, 4, 3);
    }

    /** closeAd -1 takes the "1.1" test, status "0" forces vacation 0, huawei takes closeAd == 1, vacation 2, "meizu"/"baidu" override, non-200 keeps codes and amounts. */
    @Test
    public void replyRules() throws Exception {
        launch(200, "{'code':200,'closeAd':-1,'vacation':2,'obj':{'huawei':'1.1','status':'0','meizu':'7'}}");
        assertAds(true, 0, 7, 8);

        // Reset between launches because AdConfig still holds the previous launch's values.
        reset("1", "");
        launch(200, "{'code':200,'closeAd':1,'vacation':2,'obj':{'huawei':'h','status':'1','baidu':'5'}}");
        assertAds(true, 2, 1, 5);

        reset("1", "s");
        // Here the body has code 500 inside an HTTP 200 response, and the stored splash code s
        // must survive.
        launch(200, "{'code':500,'closeAd':1,'vacation':2,'obj':{'huawei':'z'}}");
        assertEquals("s", AdConfig.getSplashCodeId());
        assertAds(true, 0, 8, 6);
    }

    /** Three HTTP failures, then main opens through the splash path (stored splash code keeps ads on). */
    @Test
    public void threeFailuresThenMain() throws Exception {
        reset("1", "s");
        // Every request gets HTTP 500 with an empty body; the launcher stops after three requests
        // and still opens MainActivity.
        launch(500, "");
        assertEquals(3, requests.get());
        assertFalse(AdConfig.adDisable);
    }

    /** initAdConfig (stored app id): status "0" with "1.1" turns ads off despite closeAd 0; otherwise vacation 1 gives 3/3. */
    @Test
    public void initAdConfigRules() throws Exception {
        reset("5001", "s");
        launch(200, "{'code':200,'closeAd':0,'vacation':1,'obj':{'huawei':'1.1','status':'0'}}");
        assertEquals("POST /api/queryConfigByKey key=5001", lastRequest);
        assertAds(true, 0, 10, 8);

        reset("5001", "s");
        launch(200, "{'code':200,'closeAd':0,'vacation':1,'obj':{'huawei':'1.1','status':'1'}}");
        assertAds(false, 1, 3, 3);
    }
}
