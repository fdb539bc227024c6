package logging;

import android.util.Log;

/** Writes Logger's lines to logcat; type is the android.util.Log priority (2 verbose … 7 assert). */
public final class LogPrinter {
    private LogPrinter() {
    }

    public static void print(int type, String tag, String msg) {
        Log.println(type < Log.VERBOSE || type > Log.ASSERT ? Log.DEBUG : type, tag == null ? "Logger" : tag, msg == null ? "null" : msg);
    }

    public static void printBorder(String tag, boolean top) {
        print(Log.DEBUG, tag, top ? "╔═══════════════════════════════════════════" : "╚═══════════════════════════════════════════");
    }
}
