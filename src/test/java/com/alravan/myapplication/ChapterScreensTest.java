/*
 * Runs every chapter screen under Robolectric and checks each one against its row in CHAPTERS. The
 * checks cover its launcher entry, the title and "Page: n/m" subtitle, and the page it reopens at
 * and saves in "bookData" under its own key. They also cover the fullscreen flag read from
 * "appData", the banner ad, and the toast for a PDF that fails to open. Every test loops over all
 * sixteen rows and builds a fresh activity each time. Preferences are cleared between cases
 * because what one row writes stays visible to the next within a test.
 */
package com.alravan.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The sixteen chapter screens, each started by Robolectric from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class ChapterScreensTest {
    /** Each screen, its PDF's page count and the title its file sets. */
    private static final Object[][] CHAPTERS = {
            {one.class,       4, "অধ্যায়-১ বাস্তব সংখ্যা"},
            {two.class,       5, "অধ্যায়-২ সেট ও ফাংশন"},
            {three.class,     3, "অধ্যায়-৩ বীজগাণিতিক রাশি"},
            {four.class,      4, "অধ্যায়-৪ সূচক ও লগারিদম"},
            {five.class,      5, "অধ্যায়-৫ এক চলক বিশিষ্ট সমীকরণ"},
            {six.class,       3, "অধ্যায়-৬ রেখা, কোণ ও ত্রিভূজ"},
            {seven.class,     4, "অধ্যায়-৭ ব্যবহারিক জ্যামিতি"},
            {nine.class,      3, "অধ্যায়-৯ ত্রিকোণমিতিক অনুপাত"},
            {ten.class,       4, "অধ্যায়-১০ দূরত্ব ও উচ্চতা"},
            {eleven.class,    5, "অধ্যায়-১১ বীজগণিতীয় অনুপাত ও সমানুপাত"},
            {twelve.class,    3, "অধ্যায়-১২ দুই চলকবিশিষ্ট সরল সহসমীকরণ"},
            {thirteen.class,  4, "অধ্যায়-১৩ সসীম ধারা"},
            {fourteen.class,  5, "অধ্যায়-১৪ অনুপাত, সদৃশতা ও প্রতিসমতা"},
            {fifteen.class,   3, "অধ্যায়-১৫ ক্ষেত্রফল সম্পর্কিত উপপাদ্য ও সম্পাদ্য"},
            {sixteen.class,   4, "অধ্যায়-১৬ পরিমিতি"},
            {seventeen.class, 5, "অধ্যায়-১৭ পরিসংখ্যান"},
    };

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences bookData = context.getSharedPreferences("bookData", Context.MODE_PRIVATE);

    /**
     * Throws ClassCastException if a row's first cell is not an AppCompatActivity subclass, so a
     * bad row breaks every test.
     */
    private static Class<? extends AppCompatActivity> screen(Object[] chapter) {
        return ((Class<?>) chapter[0]).asSubclass(AppCompatActivity.class);
    }

    private static String key(Object[] chapter) {
        // The key a screen saves its page under, e.g. "chapter_one" for one.class; renaming a
        // screen class changes its key.
        return "chapter_" + screen(chapter).getSimpleName();
    }

    private static ActivityController<? extends AppCompatActivity> open(Object[] chapter) {
        // setup drives a new instance through create, start, resume and becoming visible, so the
        // PDF is loaded and the action bar is set before any check.
        return Robolectric.buildActivity(screen(chapter)).setup();
    }

    /** Swipes up along the vertical scroll axis, which turns to the next page. */
    private static void swipe(Activity screen) {
        View pdfView = screen.findViewById(R.id.pdfView);
        long now = SystemClock.uptimeMillis();
        // Down at y 500 and up at y 100 is a 400-pixel upward move, well past the touch slop,
        // which turns forward exactly one page.
        pdfView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 500, 0));
        pdfView.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void launcherEntriesAreTheSixteenScreens() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Set<String> entries = new HashSet<>();
        for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            entries.add(entry.activityInfo.name);
        }
        Set<String> screens = new HashSet<>();
        for (Object[] chapter : CHAPTERS) {
            screens.add(screen(chapter).getName());
        }
        // Sixteen distinct names catch a row listed twice, which the set comparison alone would
        // hide.
        assertEquals(16, screens.size());
        // Set equality checks both ways: every screen has a launcher entry and the manifest
        // launches nothing outside the table.
        assertEquals(screens, entries);
    }

    @Test
    public void openingShowsTheChaptersTitleAndPageCount() {
        for (Object[] chapter : CHAPTERS) {
            ActionBar bar = open(chapter).get().getSupportActionBar();
            assertEquals(chapter[2], bar.getTitle().toString());
            // The subtitle counts from 1, so a fresh screen at index 0 shows "Page: 1/" plus the
            // page count.
            assertEquals("Page: 1/" + chapter[1], bar.getSubtitle().toString());
        }
    }

    @Test
    public void reopensAtThePageSavedUnderItsOwnKey() {
        for (Object[] chapter : CHAPTERS) {
            // Clearing first drops keys left by earlier rows; the saved index 2 is zero-based,
            // hence "Page: 3/".
            bookData.edit().clear().putInt(key(chapter), 2).commit();
            AppCompatActivity screen = open(chapter).get();
            assertEquals(2, ((PDFView) screen.findViewById(R.id.pdfView)).getCurrentPage());
            assertEquals("Page: 3/" + chapter[1], screen.getSupportActionBar().getSubtitle().toString());

            // Every key but this row's now holds 2, so reopening at 0 proves the screen reads only
            // its own key; rows are distinct arrays, so the identity test picks out this one.
            SharedPreferences.Editor others = bookData.edit().clear();
            for (Object[] other : CHAPTERS) {
                if (other != chapter) {
                    others.putInt(key(other), 2);
                }
            }
            others.commit();
            assertEquals(0, ((PDFView) open(chapter).get().findViewById(R.id.pdfView)).getCurrentPage());
        }
    }

    @Test
    public void backPauseAndDestroyEachSaveTheTurnedPageUnderItsOwnKey() {
        for (Object[] chapter : CHAPTERS) {
            bookData.edit().clear().commit();
            AppCompatActivity screen = open(chapter).get();
            swipe(screen);
            assertEquals("Page: 2/" + chapter[1], screen.getSupportActionBar().getSubtitle().toString());
            // The singleton map shows back saved index 1 under this key and wrote no other key.
            screen.onBackPressed();
            assertEquals(Collections.singletonMap(key(chapter), 1), bookData.getAll());

            bookData.edit().clear().commit();
            ActivityController<? extends AppCompatActivity> controller = open(chapter);
            swipe(controller.get());
            controller.pause();
            assertEquals(Collections.singletonMap(key(chapter), 1), bookData.getAll());

            // Pause saves page 0 first; only destroy can save the page turned to after it.
            bookData.edit().clear().commit();
            controller = open(chapter).pause();
            swipe(controller.get());
            // A single key holding 1 means the later save replaced pause's 0 rather than adding an
            // entry.
            controller.stop().destroy();
            assertEquals(Collections.singletonMap(key(chapter), 1), bookData.getAll());
        }
    }

    @Test
    public void fullscreenInAppDataHidesTheActionBar() {
        SharedPreferences appData = context.getSharedPreferences("appData", Context.MODE_PRIVATE);
        for (Object[] chapter : CHAPTERS) {
            // Set again on each row because the clear below removes it; with the key absent, the
            // action bar must show.
            appData.edit().putBoolean("isfullScreen", true).commit();
            assertFalse(open(chapter).get().getSupportActionBar().isShowing());
            appData.edit().clear().commit();
            assertTrue(open(chapter).get().getSupportActionBar().isShowing());
        }
    }

    @Test
    public void openingLoadsTheBannerAd() {
        for (Object[] chapter : CHAPTERS) {
            // AdView.loadAd sets the text "Ad", so finding it proves the screen asked for an ad
            // while opening.
            assertEquals("Ad", ((TextView) open(chapter).get().findViewById(R.id.adview)).getText().toString());
        }
    }

    @Test
    public void aPdfThatFailsToLoadShowsAToast() throws Exception {
        for (Object[] chapter : CHAPTERS) {
            // The asset name lives in a static field named pdf, read and written with a null
            // target; pointing it at a missing asset makes loading fail.
            Field pdf = screen(chapter).getDeclaredField("pdf");
            pdf.setAccessible(true);
            Object asset = pdf.get(null);
            pdf.set(null, "missing.pdf");
            try {
                open(chapter);
                // The 0 is the page passed to the error listener, the default page, since nothing
                // is saved in this test.
                assertEquals("Cant load pdf : 0 ::: java.io.FileNotFoundException: missing.pdf",
                        ShadowToast.getTextOfLatestToast());
            } finally {
                // Restored in finally, even when the assertion fails, because the static value
                // outlives the activity and later tests load the same class.
                pdf.set(null, asset);
            }
        }
    }
}
