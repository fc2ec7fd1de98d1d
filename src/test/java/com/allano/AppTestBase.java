package com.allano;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.allano.api.HttpMethod;
import com.allano.service.IService;
import com.allano.socket.ConnManager;
import com.allano.standin.BackEnd;
import com.allano.view.MainActivity;
import com.allano.view.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the stand-in back end on 127.0.0.1. Replies arrive on other threads and
 * are handed to the main looper, so tests wait for what the user would see.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private ActivityController<MainActivity> mainController;
    private IService serverService;
    private Integer serverSocketPort;

    @Before
    public void startBackEnd() {
        // Runs before every test.
        BackEnd.start();
    }

    /** Pauses the main screen, which closes its data socket (ConnManager is one per process). */
    @After
    public void closeMainScreen() {
        // Only the last openMain is closed; a test that opens more screens must close the others
        // itself.
        if (mainController != null && !mainController.get().isDestroyed()) {
            mainController.pause().stop().destroy();
        }
    }

    /** A local port where nothing listens. */
    protected static int closedPort() throws IOException {
        // The port is free again once the socket closes, so nothing listens there unless another
        // process takes it.
        try (ServerSocket closed = new ServerSocket(0)) {
            return closed.getLocalPort();
        }
    }

    /** Points ConnManager's data socket at this local port until the test ends. */
    protected void socketPort(int port) {
        // The original is saved only on the first call, so several calls in one test still restore
        // the real port.
        if (serverSocketPort == null) {
            serverSocketPort = ReflectionHelpers.getStaticField(ConnManager.class, "dstPort");
        }
        ReflectionHelpers.setStaticField(ConnManager.class, "dstPort", port);
    }

    @After
    public void socketPortBack() {
        if (serverSocketPort != null) {
            ReflectionHelpers.setStaticField(ConnManager.class, "dstPort", serverSocketPort);
            serverSocketPort = null;
        }
    }

    /** Points the app's HTTP calls at a port where nothing listens, as when the network is down. */
    protected void networkDown() throws IOException {
        int port = closedPort();
        // The real service is kept for networkUp. The replacement has no cookie jar and no
        // timeouts of its own.
        serverService = ReflectionHelpers.getField(HttpMethod.getInstance(), "iService");
        // Connection refused on this port makes every call fail at once, with no reply at all.
        ReflectionHelpers.setField(HttpMethod.getInstance(), "iService", new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + port + "/api/").addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(IService.class));
    }

    @After
    public void networkUp() {
        if (serverService != null) {
            ReflectionHelpers.setField(HttpMethod.getInstance(), "iService", serverService);
            serverService = null;
        }
    }

    /** The main screen as LoginActivity opens it after a login. */
    protected ActivityController<MainActivity> openMain(int userId, int shipId, String shipName) {
        ((MyApplication) RuntimeEnvironment.getApplication()).user_id = userId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("U_ID", userId).putExtra("Ship_ID", shipId).putExtra("Ship_NAME", shipName);
        // setup drives create, start and resume, so the screen starts its requests right away.
        mainController = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return mainController;
    }

    /** Runs the main looper, moving its clock on, until the condition holds. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Fails after 15 s instead of hanging the build.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting");
            }
            // The sleep lets socket and HTTP threads hand over their results; idleFor then moves
            // the paused main clock on 100 ms and runs delayed posts.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The text a TextView of the activity shows. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks and runs the main looper, which also re-arms ButterKnife's click guard. */
    protected static void click(View view) {
        view.performClick();
        // Idling runs the posts a click queues, including the one that re-enables debounced
        // clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
