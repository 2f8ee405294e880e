// Stand-in for B4A's BA: subs are the public methods of the subs object.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Method;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static Locale cul = Locale.US;
    public final Activity activity, context;
    private final Object subs;

    public BA(Activity activity, Object subs) {
        this.activity = context = activity;
        this.subs = subs;
        applicationContext = activity.getApplicationContext();
    }

    private Method sub(String name) {
        for (Method m : subs.getClass().getMethods())
            if (m.getName().equals(name)) return m;
        return null;
    }

    public boolean subExists(String name) { return sub(name) != null; }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        Method m = sub(event);
        if (m == null || !allowDuringPause && !activity.isResumed()) return null;
        try {
            return m.invoke(subs, params);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public @interface Author { String value(); }
    public @interface Version { float value(); }
    public @interface ShortName { String value(); }
}
