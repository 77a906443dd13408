/*
 * Shows chapter twelve as a PDF from the app's assets, with a banner ad, reopening it where the
 * reader stopped. onCreate reads the page saved as "chapter_twelve" in the "bookData" preferences
 * and passes it to the PDF viewer. The viewer calls this activity back on page changes, page
 * errors and the first render. The back, pause and destroy handlers write the viewer's current
 * page back to that key.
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

public class twelve extends AppCompatActivity implements OnPageChangeListener, OnPageErrorListener, OnRenderListener {
    PDFView pdfView;
    /**
     * Asset file name given to fromAsset in both load branches of onCreate.
     */
    private static String pdf = "c12.pdf";
    private AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twelve);

        pdfView = findViewById(R.id.pdfView);
        mAdView = findViewById(R.id.adview);
        // A default ad request is built and loaded into the banner found in the layout.
        AdRequest request = new AdRequest.Builder().build();
        mAdView.loadAd(request);

        SharedPreferences appData = getSharedPreferences("appData", MODE_PRIVATE);
        // An unstored flag reads as false, which leaves the action bar shown.
        if (appData.getBoolean("isfullScreen", false)) {
            getSupportActionBar().hide();
        }
        SharedPreferences sp = getSharedPreferences("bookData", MODE_PRIVATE);
        // Zero-based page; if the key was never written, getInt gives 0, matching the else
        // branch's start page.
        int page = sp.getInt("chapter_twelve", 0);
        if (sp.contains("chapter_twelve")) {
            // The password is what the viewer needs to open the protected asset, and the listeners
            // are registered on the builder ahead of load(), so even the first callbacks land in
            // this activity.
            pdfView.fromAsset(pdf).defaultPage(page).enableSwipe(true).enableDoubletap(true).scrollHandle(null).swipeHorizontal(false).invalidPageColor(Color.BLACK).onPageError(this).onPageChange(this).onRender(this).spacing(2).password("@14.66.15@METAn!@").load();
        } else
            pdfView.fromAsset(pdf).enableSwipe(true).enableDoubletap(true).defaultPage(0).scrollHandle(null).swipeHorizontal(false).invalidPageColor(Color.BLACK).onPageError(this).onPageChange(this).onRender(this).spacing(2).password("@14.66.15@METAn!@").load();

    }

    @Override
    public void onPageError(int page, Throwable t) {
        // A long toast shows the failing page's zero-based index and the throwable's text.
        Toast.makeText(getApplicationContext(), "Cant load pdf : " + page + " ::: " + t, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        ActionBar bar = getSupportActionBar();
        // The title is refreshed on every page change, even if onCreate hid the action bar.
        bar.setTitle("অধ্যায়-১২ দুই চলকবিশিষ্ট সরল সহসমীকরণ");
        // The zero-based index gets 1 added for display, so page 9 of 12 reads "Page: 10/12".
        bar.setSubtitle("Page: " + (page + 1) + "/" + pageCount);
    }

    @Override
    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
        // Called after the first render; it fits the page the viewer opened on, possibly the
        // restored one, to the width.
        pdfView.fitToWidth(pdfView.getCurrentPage());
    }

    @Override
    public void onBackPressed() {
        // The page is saved before super runs. apply() updates memory at once and writes to disk
        // in the background.
        int page = pdfView.getCurrentPage();
        SharedPreferences sp = getSharedPreferences("bookData", MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("chapter_twelve", page);
        ed.apply();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Saving on pause keeps the position if the process is later killed without onDestroy
        // being called.
        int page = pdfView.getCurrentPage();
        SharedPreferences sp = getSharedPreferences("bookData", MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("chapter_twelve", page);
        ed.apply();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // This writes the same key again, and the next onCreate reads the latest stored value.
        int page = pdfView.getCurrentPage();
        SharedPreferences sp = getSharedPreferences("bookData", MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("chapter_twelve", page);
        ed.apply();
        super.onDestroy();
    }
}
