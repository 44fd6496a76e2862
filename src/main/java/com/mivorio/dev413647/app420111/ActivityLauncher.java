package com.mivorio.dev413647.app420111;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {
    public static void launchIntent(Activity activity, Intent intent) {
        ActivityLifecycleHelper.prepare();
        ActivityLifecycleHelper.launch(activity, new IntentLauncher(activity, intent));
    }

    /**
     * The class is resolved inside the app's package, so "Foo" in package a.b becomes a.b.Foo.
     * Activities are started. Any other class is instantiated, and every declared method named
     * runIntent is invoked with the activity.
     */
    public static void launchActivityByName(Activity activity, String str, String name) {
        String className = activity.getPackageName() + "." + str;
        try {
            Class clazz = Class.forName(className);
            if (Activity.class.isAssignableFrom(clazz)) {
                Intent intent = new Intent(activity, clazz);
                // CLEAR_TOP reuses an instance already on the back stack and finishes the
                // activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityLifecycleHelper.prepare();
                ActivityLifecycleHelper.launch(activity, new IntentLauncher(activity, intent));
                return;
            }
            Object instance = clazz.newInstance();
            Method[] methods = clazz.getDeclaredMethods();
            int length = methods.length;
            for (int i = 0; i < length; i++) {
                Method method = methods[i];
                if (method.getName().equals("runIntent")) {
                    try {
                        // An exception thrown inside runIntent is swallowed, and the loop goes on
                        // to the next method.
                        method.invoke(instance, activity);
                    } catch (InvocationTargetException exception) {
                    }
                }
            }
            return;
        } catch (ClassNotFoundException ex) {
            // Unknown classes and instantiation failures end silently, with nothing started.
            name = "Unknown class '" + className + "' for '" + name + "' activity.";
        } catch (InstantiationException castEx) {
        } catch (IllegalAccessException castEx) {
        }
    }
}
