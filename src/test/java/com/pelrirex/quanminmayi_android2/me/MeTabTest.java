package com.pelrirex.quanminmayi_android2.me;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.pelrirex.quanminmayi_android2.AppTest;
import com.pelrirex.quanminmayi_android2.MainActivity;
import com.pelrirex.quanminmayi_android2.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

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
}
