package com.pelrirex.quanminmayi_android2.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.pelrirex.quanminmayi_android2.AppTest;
import com.pelrirex.quanminmayi_android2.MainActivity;
import com.pelrirex.quanminmayi_android2.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The seeded user's Me tab on the main screen, and the screens it opens. */
public abstract class MeTabTest extends AppTest {

    protected ActivityController<MainActivity> main;

    protected MainActivity meTab() {
        logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tabme);
        return main.get();
    }

    /** Clicks the item with the word in one of the Me tab's grids and opens the screen it starts. */
    protected <T extends Activity> T fromGrid(int grid, String word, Class<T> screen) {
        GridView view = main.get().findViewById(grid);
        for (int i = 0; i < view.getCount(); i++) {
            if (word.equals(view.getItemAtPosition(i))) {
                view.performItemClick(null, i, i);
            }
        }
        return follow(main.get(), screen);
    }

    /** Clicks the view and opens the screen it starts. */
    protected static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        click(from, id);
        return follow(from, screen);
    }

    /** Opens the next screen that the app started, which must be of the given class. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return launch(screen, intent);
    }

    /** Waits until the list shows the number of rows. */
    protected static void awaitRows(Activity activity, int list, int rows) {
        RecyclerView view = activity.findViewById(list);
        await(() -> view.getAdapter() != null && view.getAdapter().getItemCount() == rows);
    }

    /** A row of the list, once it is laid out. */
    protected static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        await(() -> view.findViewHolderForAdapterPosition(position) != null);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a view of a row and lets the main thread run. */
    protected static void clickRow(Activity activity, int list, int position, int id) {
        row(activity, list, position).findViewById(id).performClick();
        idle();
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
