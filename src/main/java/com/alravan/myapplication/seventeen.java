/*
 * Opens the bundled asset "c17.pdf" in a PDF viewer with a banner ad and keeps the reading
 * position between visits. In onCreate the ad is requested, the action bar is hidden if "appData"
 * says so, and the viewer starts at the page index stored as "chapter_seventeen" in "bookData"
 * when that key exists. Viewer callbacks set the title and page counter, fit the width after the
 * first render and show load errors. Three exit paths (back, pause, destroy) store the current
 * index back under the same key.
 */
package com.alravan.myapplication;

import android.content.Context;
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

public class seventeen extends AppCompatActivity implements OnPageChangeListener, OnPageErrorListener, OnRenderListener
{
    PDFView pdfView;
    private AdView mAdView;


    /**
     * Static asset name; every instance of this activity opens this one file.
     */
    private static  String pdf="c17.pdf";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seventeen);

        pdfView=findViewById(R.id.pdfView);

        //Admob

        mAdView = findViewById(R.id.adview);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //admobend here


        //hide the action bar if the user chose fullscreen
        SharedPreferences appData=getSharedPreferences("appData", Context.MODE_PRIVATE);
        // A missing flag reads as false, leaving the action bar shown.
        boolean isfullScreen=appData.getBoolean("isfullScreen",false);

        if(isfullScreen)
            getSupportActionBar().hide();



        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        int pageNumber=sharedPreferences.getInt("chapter_seventeen",0);
        // contains() separates "never saved" from a saved 0; both paths end on index 0 for a new
        // reader, but only the first uses the stored value.
        if(sharedPreferences.contains("chapter_seventeen"))
        {
            // This activity listens for errors, page changes and rendering, and the same password
            // is passed in both branches.
            pdfView.fromAsset(pdf)

                    .defaultPage(pageNumber)
                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .scrollHandle(null)
                    .swipeHorizontal(false)
                    .invalidPageColor(Color.BLACK)
                    .onPageError(this)
                    .onPageChange(this)
                    .onRender(this)
                    .spacing(2)
                    .password("@14.66.15@METAn!@")
                    .load();
        }else
        {
            pdfView.fromAsset(pdf)

                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .scrollHandle(null)
                    .swipeHorizontal(false)
                    .invalidPageColor(Color.BLACK)
                    .onPageError(this)
                    .onPageChange(this)
                    .onRender(this)
                    .spacing(2)
                    .password("@14.66.15@METAn!@")
                    .load();
        }


    }

    @Override
    public void onPageError(int page, Throwable t)
    {
        // Reports the failing page index and the error text; the viewer is left open.
        Toast.makeText(getApplicationContext(),"Cant load pdf : "+page+" ::: "+t, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPageChanged(int page, int pageCount)
    {
        ActionBar actionBar=getSupportActionBar();
        actionBar.setTitle("\u0985\u09a7\u09cd\u09af\u09be\u09af\u09bc-\u09e7\u09ed \u09aa\u09b0\u09bf\u09b8\u0982\u0996\u09cd\u09af\u09be\u09a8");
        // The viewer counts pages from 0, so its page 6 of 20 appears as "Page: 7/20".
        actionBar.setSubtitle("Page: "+(page+1)+"/"+pageCount);
    }

    @Override
    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight)
    {
        // Called once after the first render; using getCurrentPage keeps a restored start page
        // rather than jumping back to page 0.
        pdfView.fitToWidth(pdfView.getCurrentPage());
    }

    @Override
    public void onBackPressed()
    {
        int pageNumber=pdfView.getCurrentPage();
        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // The index counted from 0 is stored as is, matching what defaultPage reads on the next
        // start.
        editor.putInt("chapter_seventeen",pageNumber);
        editor.apply();

        super.onBackPressed();
    }

    @Override
    protected void onPause()
    {
        int pageNumber=pdfView.getCurrentPage();
        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("chapter_seventeen",pageNumber);
        editor.apply();

        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // The last write before teardown; apply may finish writing to disk after this method
        // returns.
        int pageNumber=pdfView.getCurrentPage();
        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("chapter_seventeen",pageNumber);
        editor.apply();

        super.onDestroy();
    }



}
