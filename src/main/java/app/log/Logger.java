/*
 * Writes log lines prefixed with the caller's file, line number and method, all taken from a fixed
 * depth of the current thread's stack trace. printLog builds a tag and a message from its
 * arguments. Types 1 to 6 send the header plus message to LogPrinter in chunks of at most 4000
 * characters. Type 7 pretty-prints JSON and type 8 pretty-prints XML, each written line by line
 * between LogPrinter borders. The static flags enabled and showTag are global switches read on
 * every call.
 */
package app.log;

import android.text.TextUtils;
import android.util.Log;

import logging.LogPrinter;

import app.util.StringUtilsKt;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Locale;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***************************************************************
 * 带调用位置头信息的日志，长消息按4000字符分段输出
***************************************************************/
public final class Logger {
    /**
     * Used to split pretty-printed JSON and XML into separate logcat lines.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    public static boolean showTag = true;
    /**
     * When false, printLog returns before inspecting the stack or formatting anything.
     */
    public static boolean enabled = true;
    /** Second switch (set from Kotlin as Logger.logEnabled); both must be on to log. */
    public static boolean logEnabled = true;

    public static void log(Object message) {
        printLog(4, null, message);
    }

    public static void log(String tag, String message) {
        printLog(4, tag, message);
    }

    public static void log(int type, String tag, Object... objects) {
        printLog(type, tag, objects);
    }

    public static void e(Object message) {
        printLog(6, null, message);
    }

    public static void d(Object message) {
        printLog(3, null, message);
    }

    public static void debug(Object message) {
        printLog(3, null, message);
    }

    public static void logd(Object message) {
        printLog(3, null, message);
    }

    public static void info(Object message) {
        printLog(4, null, message);
    }

    public static void report(int priority, String tag, String message) {
        if (enabled && logEnabled) {
            LogPrinter.print(priority, tag, message);
        }
    }

    public static void logInfo(String message) {
        printLog(2, null, message);
    }

    public static void logInfoFormat(String tag, String message, Object... args) {
        // Formatting happens only when arguments are given, so a message containing a literal '%'
        // but no arguments is logged unchanged.
        if (args.length != 0)
            message = String.format(Locale.US, message, args);
        printLog(2, tag, message);
    }

    public static void logWarn(String message) {
        printLog(5, null, message);
    }

    public static void printLog(int type, String tagStr, Object... objects) {
        if (!enabled || !logEnabled) {
            return;
        }
        // Index 5 is a fixed depth, so the frame reported depends on how many frames lie between
        // the caller and this method. Calling printLog directly reports a frame one level higher
        // than calling it through logInfo, logInfoFormat or logWarn.
        StackTraceElement tempStackTrace = Thread.currentThread().getStackTrace()[5];

        String className = tempStackTrace.getClassName();
        String fileName = tempStackTrace.getFileName();
        // Without a file name, one is derived from the class name. For example, "a.b.Foo$Bar"
        // becomes "Foo$Bar.java" and then "Foo.java".
        if (StringUtilsKt.isBlankString(fileName)) {
            String[] classNameInfo = className.split("\\.");
            if (classNameInfo.length > 0) {
                className = classNameInfo[classNameInfo.length - 1] + ".java";
            }

            if (className.contains("$")) {
                className = className.split("\\$")[0] + ".java";
            }
            fileName = className;
        }

        String methodName = tempStackTrace.getMethodName();
        int lineNumber = tempStackTrace.getLineNumber();
        // Negative line numbers, which the stack uses when the line is unknown, are shown as 0.
        lineNumber = lineNumber < 0 ? 0 : lineNumber;

        String tag = (tagStr == null ? fileName : tagStr);
        // An explicit tagStr overrides the file name. An empty tag becomes "KLog" while showTag is
        // set, and clearing showTag forces a null tag.
        if (showTag && TextUtils.isEmpty(tag)) {
            tag = "KLog";
        } else if (!showTag) {
            tag = null;
        }

        String msg;
        // No arguments gives a fixed text. Several arguments give one "Param[i] = value" line
        // each. A single argument gives its toString, or "null".
        if (objects.length == 0)
            msg = "Log with null object";
        else if (objects.length > 1) {
            StringBuilder sb = new StringBuilder("\n");
            for (int i = 0; i < objects.length; ++i) {
                Object object = objects[i];

                if (object == null) {
                    sb.append("Param").append("[").append(i).append("]")
                            .append(" = ").append("null").append("\n");
                } else {
                    sb.append("Param").append("[").append(i).append("]")
                            .append(" = ").append(object.toString()).append("\n");
                }
            }
            msg = sb.toString();
        } else {

            //objects.length == 1
            Object object = objects[0];
            msg = object != null ? object.toString() : "null";
        }
        String headString = "[ " +
                "(" +
                fileName +
                ":" +
                lineNumber +
                ")#" +
                methodName +
                " ] ";

        String[] contents = {tag, msg, headString};

        final String tagCopy = contents[0];
        final String msgCopy = contents[1];
        final String headStringCopy = contents[2];

        // Values 1 to 6 share the plain chunked path, 7 and 8 pretty-print, and any other type
        // logs nothing.
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                int index = 0;
                final int MAX_LENGTH = 4000;
                String headString1 = headStringCopy + msgCopy;
                int length = headString1.length();
                // Example: a combined length of 9500 gives count 2, printing characters 0–4000,
                // then 4000–8000, then the tail 8000–9500. At exactly 8000 the tail call prints an
                // empty string.
                int count = length / MAX_LENGTH;
                String sub;
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        int max = index + MAX_LENGTH;
                        sub = headString1.substring(index, max);
                        LogPrinter.print(type, tagCopy, sub);
                        index = max;
                    }
                    sub = headString1.substring(index, length);
                    LogPrinter.print(type, tagCopy, sub);
                } else {
                    LogPrinter.print(type, tagCopy, headString1);
                }
                break;
            // JSON
            case 7:
                String message;

                try {
                    // Text starting with '{' or '[' is re-indented by four spaces. Anything else,
                    // including text that fails to parse, is logged as given.
                    if (msgCopy.startsWith("{")) {
                        JSONObject jsonObject = new JSONObject(msgCopy);
                        message = jsonObject.toString(4);   //返回格式化的json字符串，其中的数字4是缩进字符数
                    } else if (msgCopy.startsWith("[")) {
                        JSONArray jsonArray = new JSONArray(msgCopy);
                        message = jsonArray.toString(4);
                    } else {
                        //不是json格式
                        message = msgCopy;
                    }
                } catch (JSONException e) {
                    //bad json
                    message = msgCopy;
                }

                final String jsonCopy = message;
                LogPrinter.printBorder(tagCopy, true); //open logcat structured output
                message = headStringCopy + LINE_SEPARATOR + jsonCopy;
                String[] lines = message.split(LINE_SEPARATOR);
                for (String line : lines) {
                    // Each line goes straight to Log.d with a box-drawing prefix, whatever the
                    // type value, rather than through LogPrinter.print.
                    Log.d(tagCopy, "\u2551" + line);
                }
                LogPrinter.printBorder(tagCopy, false); //close logcat structured output
                break;
            // XML
            case 8:
                String messageResult;
                if (msgCopy != null) {
                    try {
                        StreamSource xmlInput = new StreamSource(new StringReader(msgCopy));
                        StreamResult xmlOutput = new StreamResult(new StringWriter());
                        Transformer transformer = TransformerFactory.newInstance().newTransformer();
                        transformer.setOutputProperty("indent", "yes");
                        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
                        transformer.transform(xmlInput, xmlOutput);
                        // Inserting a line break after the first '>' puts the first tag on its own
                        // line. If the transform fails, the raw message is logged under the header
                        // instead.
                        String result = xmlOutput.getWriter().toString().replaceFirst(">", ">\n");
                        messageResult = headStringCopy + "\n" + result;
                    } catch (Exception e) {
                        e.printStackTrace();
                        messageResult = headStringCopy + "\n" + msgCopy;
                    }
                } else {
                    messageResult = headStringCopy + "Log with null object";
                }

                LogPrinter.printBorder(tagCopy, true); //open logcat structured output
                String[] lines1 = messageResult.split(LINE_SEPARATOR);
                for (String line : lines1) {
                    // Empty and whitespace-only lines left by the transformer's indentation are
                    // dropped.
                    if (!(TextUtils.isEmpty(line) ||
                            line.equals("\n") ||
                            line.equals("\t") ||
                            TextUtils.isEmpty(line.trim()))) {
                        Log.d(tagCopy, "\u2551 " + line);
                    }
                }
                LogPrinter.printBorder(tagCopy, false); //close logcat structured output
                break;
            default:
                break;
        }
    }
}
