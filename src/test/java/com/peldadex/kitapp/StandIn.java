package com.peldadex.kitapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Server;

/**
 * Runner for tests that talk to the server stand-in: @RunWith(StandIn.class). The stand-in starts
 * once per JVM on a free port, and the app is pointed at it (kitapp.server, kitapp.publicKey)
 * before any sandbox loads AppApi or HttpParamsEncode. The server's classes and Gson stay outside
 * the sandbox, so a test sees the one running server and its state. Before each test the
 * server's state, endpoints and logins go back to the seed, AppManager's activity stack is
 * emptied and the fast-tap guard forgets its last tap.
 */
public class StandIn extends RobolectricTestRunner {

    public StandIn(Class<?> testClass) throws InitializationError {
        super(testClass);
        server().setSystemProperties();
    }

    /**
     * The running stand-in, to read or change its state (Server.section) or endpoints.
     */
    public static Server server() {
        return Server.start(0);
    }

    /**
     * Runs the main looper until done holds, as the stand-in's replies arrive on other threads;
     * fails after ten seconds.
     */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server stand-in");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Robolectric keeps one sandbox per configuration, and only the classes named here (not the
     * packages) tell this configuration apart from a plain runner's.
     */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(Server.class).doNotAcquirePackage("server.")
                .doNotAcquirePackage("com.google.gson.").build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        server().reset();
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // ButterKnife's taps are disabled until a posted runnable runs; one left by a test that
        // ended first would be dropped with its looper, and every tap after it ignored.
        ReflectionHelpers.setStaticField(sandbox.getRobolectricClassLoader()
                .loadClass("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        Class<?> appManager = sandbox.getRobolectricClassLoader().loadClass("com.liang530.manager.AppManager");
        ((List<?>) appManager.getMethod("getActivityStack").invoke(null)).clear();
        // The fast-tap guard's last tap, kept across tests while each test's clock starts anew.
        Class<?> application = sandbox.getRobolectricClassLoader().loadClass("com.liang530.application.BaseApplication");
        ReflectionHelpers.setStaticField(application, "lastClickTime", -1L);
    }
}
