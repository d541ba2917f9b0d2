/*
 * Robolectric tests for the app's crash saving: an uncaught error on any thread should be written
 * to a crash file under the app's files folder, replacing the last one and still reaching the
 * default handler that was installed before it. The saved text is expected to start with a header
 * of app version and device, then the thread name and the stack trace.
 */
package com.alrafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.os.Build;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
    /**
     * Filled from the crashing threads and read on the test thread. It is never cleared, so each
     * check looks for its own error object.
     */
    static final List<Throwable> earlierHandlerGot = new CopyOnWriteArrayList<>();
    /**
     * Device part of the expected header, which comes right after the app version.
     */
    static final String DEVICE = " · Android " + Build.VERSION.RELEASE + " · " + Build.MANUFACTURER + " " + Build.MODEL;

    // Runs before Robolectric starts the app from the manifest, so this is the default handler it replaces.
    @BeforeClass public static void installEarlierHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> earlierHandlerGot.add(error));
    }

    @Test public void crashOnAThreadIsSavedAndReplacesTheEarlierOne() throws Exception {
        var first = crash("first-worker");
        var report = read();
        var header = "App 1.0" + DEVICE;
        // The first stack frame should lie in this class, where the thread's lambda throws.
        assertTrue(report, report.startsWith(header + "\nThread: first-worker\n" + first + "\n\tat com.alrafen.app.ApplicationTest"));
        assertTrue(earlierHandlerGot.contains(first));

        var second = crash("second-worker");
        report = read();
        assertTrue(report.startsWith(header + "\nThread: second-worker\n" + second + "\n"));
        // A second crash overwrites the file and does not append to it.
        assertFalse(report.contains("first-worker"));
        assertTrue(earlierHandlerGot.contains(second));
    }

    @Test public void earlierHandlerGetsTheCrashWhenSavingFails() throws Exception {
        var folder = crashFile();
        // A folder at the crash file's path makes writing fail.
        assertTrue(folder.mkdirs());
        assertTrue(earlierHandlerGot.contains(crash("worker")));
        assertTrue(folder.isDirectory());
    }

    @Test public void headerKeepsQuestionMarkWhenVersionLookupFails() throws Exception {
        var notInstalled = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public String getPackageName() { return "com.alrafen.missing"; }
        };
        // Saving a plain string writes only the header and that text, with no thread line.
        Application.save(notInstalled, "report");
        assertEquals("App ?" + DEVICE + "\nreport", read());
    }

    private static Throwable crash(String threadName) throws InterruptedException {
        var error = new IllegalStateException("crash on " + threadName);
        // The error escapes the thread's run, so the default handler receives it before join
        // returns.
        var thread = new Thread(() -> { throw error; }, threadName);
        thread.start();
        thread.join();
        return error;
    }

    private static File crashFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), Application.CRASH_FILE);
    }

    private static String read() throws Exception {
        return Files.readString(crashFile().toPath());
    }
}
