/*
 * Runs the app outside a device from a plain main method. JUnit runs the nested Robolectric test,
 * which prepares the host and then follows the chain of screens from the launcher activity. It
 * prints each screen's tree and stops the stub server when the chain ends.
 */
package com.pelrirex.quanminmayi_android2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part and no more. It starts the stub server, turns GPS and the
 * network on, launches the manifest's launcher activity under Robolectric, follows each activity
 * that the app starts, and prints each screen's visible views with their texts.
 */
public class StartApp {

    /**
     * JUnitCore runs Host under its RunWith runner, so Robolectric sets up the Android
     * environment; each failure's stack trace is printed and the exit code is 0 on success and 1
     * otherwise.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Host.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {

        @Test
        public void start() throws Exception {
            // Runs before the first launch, so the first screen already finds the host prepared.
            AppTest.startHost();
            Context context = RuntimeEnvironment.getApplication();

            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The walk goes on only while the next intent names a component in the app's own
            // package; a null intent (nothing started), an implicit intent or another package's
            // activity ends it.
            while (intent != null && intent.getComponent() != null
                    && intent.getComponent().getPackageName().equals(context.getPackageName())) {
                // The started class is loaded by name; asSubclass throws ClassCastException if the
                // named class is not an Activity.
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = AppTest.launch(screen, intent);
                // Advances the main looper's clock by two seconds so that delayed posts, such as a
                // timed jump to the next screen, run before the screen is printed and its started
                // activity is read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                System.out.println("== " + screen.getSimpleName());
                print(activity.getWindow().getDecorView(), "  ");
                // Takes the next activity this screen started, or null if it started none, which
                // ends the loop.
                intent = shadowOf(activity).getNextStartedActivity();
            }
            StubServer.stop();
        }

        /**
         * Prints depth-first, one indent step per level; a view that is not shown returns early
         * and skips its whole subtree.
         */
        private static void print(View view, String indent) {
            if (!view.isShown()) {
                return;
            }
            // A view with the entry name "tabhome" gives " #tabhome"; a view without an id gives
            // an empty part.
            String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            // Views with neither an id nor a text get no line of their own, but their children are
            // still visited one level deeper.
            if (!id.isEmpty() || !text.isEmpty()) {
                System.out.println(indent + view.getClass().getSimpleName() + id + text);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
