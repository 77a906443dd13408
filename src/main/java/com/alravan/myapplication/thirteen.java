/*
 * Shows chapter thirteen as a PDF taken from the app's assets, with a banner ad above or below it,
 * and reopens the chapter at the page the reader last left. onCreate reads the saved page from the
 * "bookData" preferences under "chapter_thirteen" and gives it to the PDF viewer. The viewer then
 * calls this activity back on page changes, page errors and the first render. The back, pause and
 * destroy handlers store the viewer's current page under the same key.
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

public class thirteen extends AppCompatActivity implements OnPageChangeListener, OnPageErrorListener, OnRenderListener {
    PDFView pdfView;
    /**
     * Asset file name passed to fromAsset in both load branches of onCreate.
     */
    private static String pdf = "c13.pdf";
    private AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thirteen);

        pdfView = findViewById(R.id.pdfView);

        mAdView = findViewById(R.id.adview);
        // The ad request is built with no extra options and loaded into the banner view from the
        // layout.
        AdRequest request = new AdRequest.Builder().build();
        mAdView.loadAd(request);

        SharedPreferences appData = getSharedPreferences("appData", MODE_PRIVATE);
        // A missing flag counts as false, so the action bar stays visible until "isfullScreen" has
        // been stored as true.
        if (appData.getBoolean("isfullScreen", false)) {
            getSupportActionBar().hide();
        }
        SharedPreferences sp = getSharedPreferences("bookData", MODE_PRIVATE);
        // Zero-based page index; when the key is missing, getInt returns 0, which is the same
        // start page the else branch uses.
        int page = sp.getInt("chapter_thirteen", 0);
        if (sp.contains("chapter_thirteen")) {
            // The password lets the viewer open the protected asset, and the listeners are
            // attached to the builder before load() starts rendering, so the first page-change and
            // render callbacks reach this activity.
            pdfView.fromAsset(pdf).defaultPage(page).enableSwipe(true).enableDoubletap(true).scrollHandle(null).swipeHorizontal(false).invalidPageColor(Color.BLACK).onPageError(this).onPageChange(this).onRender(this).spacing(2).password("@14.66.15@METAn!@").load();
        } else
            pdfView.fromAsset(pdf).enableSwipe(true).enableDoubletap(true).defaultPage(0).scrollHandle(null).swipeHorizontal(false).invalidPageColor(Color.BLACK).onPageError(this).onPageChange(this).onRender(this).spacing(2).password("@14.66.15@METAn!@").load();

    }

    @Override
    public void onPageError(int page, Throwable t) {
        // A long toast shows the failing zero-based page index and the throwable's text.
        Toast.makeText(getApplicationContext(), "Cant load pdf : " + page + " ::: " + t, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        ActionBar bar = getSupportActionBar();
        // The title is set again on every page change, even when onCreate has hidden the action
        // bar.
        bar.setTitle("অধ্যায়-১৩ সসীম ধারা");
        // The viewer's page index is zero-based, so page 0 of 24 shows as "Page: 1/24".
        bar.setSubtitle("Page: " + (page + 1) + "/" + pageCount);
    }

    @Override
    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
        // Runs after the first draw and fits the page the viewer opened on, which may be the
        // restored one, to the screen width.
        pdfView.fitToWidth(pdfView.getCurrentPage());
    }

    @Override
    public void onBackPressed() {
        // The page is read and saved before super runs. apply() updates the in-memory preferences
        // at once and writes them to disk in the background.
        int page = pdfView.getCurrentPage();
        SharedPreferences sp = getSharedPreferences("bookData", MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("chapter_thirteen", page);
        ed.apply();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Saving on pause keeps the position even if the process is later killed without onDestroy
        // being called.
        int page = pdfView.getCurrentPage();
        SharedPreferences sp = getSharedPreferences("bookData", MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("chapter_thirteen", page);
        ed.apply();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // This writes the same key once more, and the next onCreate reads whichever value was
        // stored last.
        int page = pdfView.getCurrentPage();
        SharedPreferences sp = getSharedPreferences("bookData", MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("chapter_thirteen", page);
        ed.apply();
        super.onDestroy();
    }
}
