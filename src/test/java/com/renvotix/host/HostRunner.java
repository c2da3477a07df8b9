package com.renvotix.host;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import standin.StandInServer;

/**
 * Robolectric as the app's host: before any app starts, the stand-in server runs and the app's HTTP
 * clients point at it (system property standin.url), and the device key store is in place. The server
 * and the key store (and Gson, which the server speaks) live outside Robolectric's sandbox, so tests
 * and app share them.
 */
public class HostRunner extends RobolectricTestRunner {

    private static StandInServer server;

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        server();
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("standin.url", server.url());
            HostKeyStore.install();
        }
        return server;
    }

    /** Each test starts with the store as data.json fills it. */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        server().reset();
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("standin.")
                .doNotAcquirePackage("com.google.gson.")
                .doNotAcquireClass(HostKeyStore.class.getName())
                .doNotAcquireClass(HostKeyStore.Generator.class.getName())
                .doNotAcquireClass(HostKeyStore.Store.class.getName())
                .doNotAcquireClass(HostRunner.class.getName())
                .build();
    }
}
