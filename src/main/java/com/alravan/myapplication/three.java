/*
 * Shows chapter three as a PDF read from the app's assets, together with a banner ad, and resumes
 * at the last page viewed. onCreate takes the page stored under "chapter_three" in the "bookData"
 * preferences and opens the viewer there. The viewer calls this activity back on page changes,
 * errors and the first render. Going back, pausing and destroying each save the viewer's current
 * page under that key.
 */
package com.alravan.myapplication;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class three extends AppCompatActivity implements OnPageChangeListener, OnPageErrorListener, OnRenderListener {
    PDFView pdfView;
    /**
     * Asset file name used by fromAsset in both load branches of onCreate.
     */
    private static String pdf = "c3.pdf";
    private AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three);

        pdfView = findViewById(R.id.pdfView);

        mAdView = findViewById(R.id.adview);
        AdRequest request = new AdRequest.Builder().build();
        // The banner from the layout is given an ad request built with default options.
        mAdView.loadAd(request);

        SharedPreferences appData = getSharedPreferences("appData", MODE_PRIVATE);
        // The flag defaults to false when it has not been stored, so the action bar stays visible
        // in that case.
        if (appData.getBoolean("isfullScreen", false)) {
            getSupportActionBar().hide();
        }
        SharedPreferences sp = getSharedPreferences("bookData", MODE_PRIVATE);
        // If "chapter_three" is absent, getInt yields 0, the same page the else branch opens at.
        int page = sp.getInt("chapter_three", 0);
        if (sp.contains("chapter_three")) {
            // The password opens the protected asset. The page-error, page-change and render
            // listeners are set on the builder before load(), so the first callbacks come here.
            pdfView.fromAsset(pdf).defaultPage(page).enableSwipe(true).enableDoubletap(true).scrollHandle(null).swipeHorizontal(false).invalidPageColor(Color.BLACK).onPageError(this).onPageChange(this).onRender(this).spacing(2).password("@14.66.15@METAn!@").load();
        } else
            pdfView.fromAsset(pdf).enableSwipe(true).enableDoubletap(true).defaultPage(0).scrollHandle(null).swipeHorizontal(false).invalidPageColor(Color.BLACK).onPageError(this).onPageChange(this).onRender(this).spacing(2).password("@14.66.15@METAn!@").load();

    }

    @Override
    public void onPageError(int page, Throwable t) {
        // A long toast shows the zero-based index of the page that failed and the throwable's
        // text.
        Toast.makeText(getApplicationContext(), "Cant load pdf : " + page + " ::: " + t, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        ActionBar bar = getSupportActionBar();
        // The title is written on each page change, including when the action bar has been hidden.
        bar.setTitle("অধ্যায়-৩ বীজগাণিতিক রাশি");
        // The index is zero-based, so with page 4 of 30 the subtitle reads "Page: 5/30".
        bar.setSubtitle("Page: " + (page + 1) + "/" + pageCount);
    }

    @Override
    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
        // Runs after the first render and fits the page the viewer started on, which may be the
        // restored page, to the view's width.
        pdfView.fitToWidth(pdfView.getCurrentPage());
    }

    @Override
    public void onBackPressed() {
        // The current page is stored before super runs. apply() changes the in-memory preferences
        // immediately and writes to disk asynchronously.
        int page = pdfView.getCurrentPage();
        SharedPreferences sp = getSharedPreferences("bookData", MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("chapter_three", page);
        ed.apply();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Storing the page on pause keeps it even if the process ends later without onDestroy
        // being called.
        int page = pdfView.getCurrentPage();
        SharedPreferences sp = getSharedPreferences("bookData", MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("chapter_three", page);
        ed.apply();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The same key is written again, and the next onCreate uses the most recent value.
        int page = pdfView.getCurrentPage();
        SharedPreferences sp = getSharedPreferences("bookData", MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("chapter_three", page);
        ed.apply();
        super.onDestroy();
    }
}
