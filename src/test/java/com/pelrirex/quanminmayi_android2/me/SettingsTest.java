/*
 * Covers the settings screen: it shows the cache size and the version, and clears the cache.
 * Logging out must empty the login preferences and start the sign-up screen as a new task over a
 * cleared stack.
 */
package com.pelrirex.quanminmayi_android2.me;

import android.content.Context;
import android.content.Intent;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.RegisterActivity;
import com.pelrirex.quanminmayi_android2.activity.Seeting;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends MeTabTest {

    @Test
    public void showsTheVersionAndTheCacheSizeAndClearsTheCache() throws IOException {
        File images = new File(context().getCacheDir(), "images");
        images.mkdirs();
        // Writes 12 × 1024 = 12288 bytes, which the screen must show as 12288 / 1024 = 12.0KB.
        Files.write(new File(images, "a.png").toPath(), new byte[12 * 1024]);
        meTab();
        Seeting seeting = open(main.get(), R.id.setimage, Seeting.class);
        assertEquals("12.0KB", text(seeting, R.id.cleantext));
        await(() -> text(seeting, R.id.editiontext).equals("v1.0"));
        click(seeting, R.id.clean);
        assertEquals("清除成功", toast());
        assertEquals("0B", text(seeting, R.id.cleantext));
        // Clearing removes everything under the cache directory, including the images folder
        // itself.
        assertEquals(0, context().getCacheDir().list().length);
    }

    @Test
    public void logOutForgetsTheSessionAndStartsOverAtSignUp() {
        logIn();
        Seeting seeting = launch(Seeting.class);
        click(seeting, R.id.imagebacklogin);
        // Logging out must leave the login preferences empty.
        assertTrue(context().getSharedPreferences("login", Context.MODE_PRIVATE).getAll().isEmpty());
        Intent intent = shadowOf(seeting).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masks out any other flags, so the check only requires that both of these are set.
        assertEquals(flags, intent.getFlags() & flags);
    }
}
