/*
 * Installs a process-wide crash hook as soon as the base context is attached. Each uncaught
 * exception's thread name and stack trace are written to a file in internal storage, headed by the
 * app version and device details. The previously installed handler then still runs. The file is
 * overwritten on each crash, so only the latest report remains.
 */
package com.alrafen.app;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

public class Application extends android.app.Application {
    static final String CRASH_FILE = "last_crash.txt";

    @Override protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Captured before replacement so the prior handler, typically the platform's, still runs
        // after the report is written.
        var previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            // Any failure while saving is swallowed so it cannot mask the original error or skip
            // the delegation below.
            try { save(this, "Thread: " + thread.getName() + "\n" + trace(error)); } catch (Throwable ignored) {}
            if (previous != null) previous.uncaughtException(thread, error);
        });
    }
    static String trace(Throwable error) {
        var writer = new StringWriter();
        error.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
    static void save(Context context, String report) throws Exception {
        var version = "?";
        // If the package lookup fails, the version stays "?".
        try { version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName; } catch (Throwable ignored) {}
        var text = "App " + version + " · Android " + Build.VERSION.RELEASE + " · " + Build.MANUFACTURER + " " + Build.MODEL + "\n" + report;
        try (var output = new FileOutputStream(new File(context.getFilesDir(), CRASH_FILE))) {
            output.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
