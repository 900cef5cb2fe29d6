package com.bp.mobile.bpme.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import server.LocalServer;

/**
 * main(): runs LauncherScreen under Robolectric's runner outside surefire (the README's start command), with the local
 * stand-in server for the app's *.example backends (stubs/server) running until the end.
 */
public final class RunLauncher {
    public static void main(String[] args) throws Exception {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        LocalServer.startForThisJvm();
        Result result = JUnitCore.runClasses(LauncherScreen.class);
        LocalServer.stopForThisJvm();
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
