// Stand-in for the push notification service's SDK: there is no server, so it only keeps the app id
// and the tags it is sent, and logs at the level it is given.
package com.onesignal;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.Iterator;

public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    private static LOG_LEVEL logLevel = LOG_LEVEL.WARN;
    private static String appId;
    private static final JSONObject tags = new JSONObject();

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
        logLevel = logCatLevel;
    }

    public static void initWithContext(Context context) {
        log(LOG_LEVEL.DEBUG, "initialised for " + context.getPackageName());
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
        log(LOG_LEVEL.DEBUG, "app id " + appId);
    }

    public static synchronized void sendTags(JSONObject keyValues) {
        try {
            for (Iterator<String> keys = keyValues.keys(); keys.hasNext(); ) {
                String key = keys.next();
                tags.put(key, keyValues.get(key));
            }
        } catch (org.json.JSONException e) {
            log(LOG_LEVEL.ERROR, e.toString());
        }
        log(LOG_LEVEL.VERBOSE, "tags " + tags);
    }

    private static void log(LOG_LEVEL level, String message) {
        if (level.ordinal() <= logLevel.ordinal()) {
            Log.println(level == LOG_LEVEL.ERROR ? Log.ERROR : Log.DEBUG, "OneSignal", message);
        }
    }
}
