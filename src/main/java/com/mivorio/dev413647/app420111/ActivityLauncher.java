/*
 * Starts activities for a caller activity, either from a ready intent or from a class name
 * resolved against the app's package. Both routes call ActivityLifecycleHelper.prepare and then
 * ActivityLifecycleHelper.launch with an IntentLauncher that wraps the caller and the intent. A
 * named class that is not an Activity is instead instantiated, and its runIntent methods are
 * invoked reflectively.
 */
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

    public static void launchActivityByName(Activity activity, String className, String title) {
        // The name is relative to the caller's package: package a.b with className Home looks up
        // a.b.Home.
        String qualifiedName = activity.getPackageName() + "." + className;
        try {
            Class<?> clazz = Class.forName(qualifiedName);
            if (Activity.class.isAssignableFrom(clazz)) {
                Intent intent = new Intent(activity, clazz);
                // If an instance of the target is already in the task, the activities above it are
                // finished and that instance is brought to the front.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityLifecycleHelper.prepare();
                ActivityLifecycleHelper.launch(activity, new IntentLauncher(activity, intent));
                return;
            }
            // Needs an accessible no-argument constructor; without one, the exception is caught
            // below and the call does nothing.
            Object instance = clazz.newInstance();
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.getName().equals("runIntent")) {
                    try {
                        // An exception thrown inside runIntent is swallowed here, so any further
                        // runIntent methods still run.
                        method.invoke(instance, activity);
                    } catch (InvocationTargetException exception) {
                    }
                }
            }
            return;
        } catch (ClassNotFoundException ex) {
        } catch (InstantiationException ex) {
        } catch (IllegalAccessException ex) {
        }
    }
}
