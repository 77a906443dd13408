/*
 * Shows chapter two as a PDF from the app's assets, together with a banner ad, and resumes at the
 * last page read. onCreate looks up "chapter_two" in the "bookData" preferences and opens the
 * viewer at that page. The viewer calls this activity back on page changes, errors and the first
 * render. Back, pause and destroy each store the current page under the same key for the next
 * launch.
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

public class two extends AppCompatActivity implements OnPageChangeListener, OnPageErrorListener, OnRenderListener {
    PDFView pdfView;
    /**
     * Asset file name passed to fromAsset in both load branches of onCreate.
     */
    private static String pdf = "c2.pdf";
    private AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two);

        pdfView = findViewById(R.id.pdfView);

        mAdView = findViewById(R.id.adview);
        AdRequest request = new AdRequest.Builder().build();
        // An ad request with default options is built and loaded into the layout's banner.
        mAdView.loadAd(request);

        SharedPreferences appData = getSharedPreferences("appData", MODE_PRIVATE);
        // With no stored value the flag is false, and the action bar stays visible.
        if (appData.getBoolean("isfullScreen", false)) {
            getSupportActionBar().hide();
        }
        SharedPreferences sp = getSharedPreferences("bookData", MODE_PRIVATE);
        // A missing key makes getInt return 0, the same page the else branch starts on; stored
        // values are zero-based.
        int page = sp.getInt("chapter_two", 0);
        if (sp.contains("chapter_two")) {
            // The password lets the viewer open the protected asset. The error, page-change and
            // render listeners are set before load(), so the first callbacks reach this activity.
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
        // The title is set on each page change, whether or not the action bar was hidden.
        bar.setTitle("অধ্যায়-২ সেট ও ফাংশন");
        // The viewer counts from zero, so page 0 of 18 is shown as "Page: 1/18".
        bar.setSubtitle("Page: " + (page + 1) + "/" + pageCount);
    }

    @Override
    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
        // Runs after the first render and fits the page the viewer opened on, which may be the
        // saved one, to the width.
        pdfView.fitToWidth(pdfView.getCurrentPage());
    }

    @Override
    public void onBackPressed() {
        // The page is stored before super runs. apply() changes the in-memory preferences
        // immediately and writes to disk asynchronously.
        int page = pdfView.getCurrentPage();
        SharedPreferences sp = getSharedPreferences("bookData", MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("chapter_two", page);
        ed.apply();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Saving on pause keeps the page even if the process later ends without onDestroy being
        // called.
        int page = pdfView.getCurrentPage();
        SharedPreferences sp = getSharedPreferences("bookData", MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("chapter_two", page);
        ed.apply();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The same key is written once more, and the next onCreate takes whichever value was
        // stored last.
        int page = pdfView.getCurrentPage();
        SharedPreferences sp = getSharedPreferences("bookData", MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("chapter_two", page);
        ed.apply();
        super.onDestroy();
    }
}
