/*
 * Finds the launcher entry whose class name is the app's package plus the chapter property and
 * builds that activity with an explicit copy of the launcher intent. It prints the entry's label,
 * the title, the subtitle and the action-bar state. It then presses back and reads the saved page
 * from "bookData". Only the first matching entry is used; if none matches, a notice is printed
 * instead.
 */
package com.alravan.myapplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, with Robolectric as its host: opens the chapter named by -Dchapter (a screen's
 * class name) from its launcher entry, as a home screen would, prints what the screen shows, then
 * presses back and prints the page saved for it. Left out of the test run; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        // A simple class name such as "one"; without the system property, the first chapter opens.
        String chapter = System.getProperty("chapter", "one");
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo entry : packageManager.queryIntentActivities(launcher, 0)) {
            ActivityInfo info = entry.activityInfo;
            if (!info.name.equals(context.getPackageName() + "." + chapter)) {
                continue;
            }
            // The copy keeps the MAIN action and LAUNCHER category and adds the explicit
            // component, so the screen gets the intent a home screen would send.
            Intent intent = new Intent(launcher).setClassName(info.packageName, info.name);
            AppCompatActivity screen = (AppCompatActivity) Robolectric
                    .buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
            ActionBar bar = screen.getSupportActionBar();
            System.out.println("Launcher entry: " + info.loadLabel(packageManager));
            System.out.println("Title: " + bar.getTitle());
            System.out.println("Subtitle: " + bar.getSubtitle());
            System.out.println("Action bar " + (bar.isShowing() ? "shows" : "is hidden"));
            screen.onBackPressed();
            System.out.println("Back pressed; page saved in bookData: "
                    + context.getSharedPreferences("bookData", Context.MODE_PRIVATE).getInt("chapter_" + chapter, -1));
            return;
        }
        System.out.println("No launcher entry for chapter " + chapter);
    }
}
