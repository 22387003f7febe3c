package talrenix.pk.resumemaker.utils;

import android.text.TextUtils;

/** Saved text as the resume pages print it: escaped for HTML, so it shows as typed. */
public class HtmlText {
    public static String esc(String s) {
        return s == null ? null : TextUtils.htmlEncode(s);
    }
}
