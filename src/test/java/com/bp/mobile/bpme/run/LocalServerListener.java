package com.bp.mobile.bpme.run;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;
import server.LocalServer;

/**
 * Surefire's listener (pom.xml): the local stand-in server (stubs/server) runs from the first test to the end of the
 * run, and the JVM's proxy properties name it. testStarted starts it too, in case a runner skips testRunStarted.
 */
public class LocalServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        LocalServer.startForThisJvm();
    }

    @Override
    public void testStarted(Description description) throws Exception {
        LocalServer.startForThisJvm();
    }

    @Override
    public void testRunFinished(Result result) {
        LocalServer.stopForThisJvm();
    }
}
