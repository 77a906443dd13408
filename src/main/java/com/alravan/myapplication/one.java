/*
 * Shows one bundled PDF asset in a vertically scrolling viewer under a banner ad, and remembers
 * the reader's place in it. onCreate requests the ad, hides the action bar when the "appData" flag
 * is set, and opens the asset at the page index stored under "chapter_one" in "bookData". The
 * viewer then calls back into this activity to update the title and page count, fit the page to
 * the width and report errors. Back, onPause and onDestroy each store the current page index under
 * that same key, and the next onCreate reads it.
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

public class one extends AppCompatActivity implements OnPageChangeListener, OnPageErrorListener,
                                                        OnRenderListener
{
    PDFView pdfView;
    private AdView mAdView;


    /**
     * Asset name passed to fromAsset; it is static, so every instance of this activity opens the
     * same file.
     */
    private static  String pdf="c1.pdf";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one);

        pdfView=findViewById(R.id.pdfView);

        //Admob

        mAdView = findViewById(R.id.adview);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //admobend here


        //hide the action bar if the user chose fullscreen
        SharedPreferences appData=getSharedPreferences("appData", Context.MODE_PRIVATE);
        // Defaults to false, so the bar stays visible until the flag has been stored as true.
        boolean isfullScreen=appData.getBoolean("isfullScreen",false);

        if(isfullScreen)
            getSupportActionBar().hide();



        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        int pageNumber=sharedPreferences.getInt("chapter_one",0);
        // The 0 fallback above never chooses the start page: with a stored 12 the first branch
        // opens index 12, shown as "Page: 13/N", and with nothing stored the second branch starts
        // at 0.
        if(sharedPreferences.contains("chapter_one"))
        {
            // Both branches set the same options except the start page; passing this activity as
            // listener routes errors, page changes and the first render to the methods below.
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
        Toast.makeText(getApplicationContext(),"Cant load pdf : "+page+" ::: "+t, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPageChanged(int page, int pageCount)
    {
        ActionBar actionBar=getSupportActionBar();
        actionBar.setTitle("\u0985\u09a7\u09cd\u09af\u09be\u09df-\u09e7 \u09ac\u09be\u09b8\u09cd\u09a4\u09ac \u09b8\u0982\u0996\u09cd\u09af\u09be");
        // The viewer counts pages from 0, the subtitle from 1, e.g. "Page: 4/30".
        actionBar.setSubtitle("Page: "+(page+1)+"/"+pageCount);
    }

    @Override
    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight)
    {
        // Runs after the first render; fitting the current page rather than page 0 keeps a
        // restored start page in view.
        pdfView.fitToWidth(pdfView.getCurrentPage());
    }

    @Override
    public void onBackPressed()
    {
        // Stored before super.onBackPressed, while the viewer still holds the page; the index
        // counts from 0, as defaultPage expects.
        int pageNumber=pdfView.getCurrentPage();
        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("chapter_one",pageNumber);
        editor.apply();

        super.onBackPressed();
    }

    @Override
    protected void onPause()
    {
        // onPause runs each time the activity leaves the foreground, so the place is kept even if
        // the process is later killed without onDestroy.
        int pageNumber=pdfView.getCurrentPage();
        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("chapter_one",pageNumber);
        editor.apply();

        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        int pageNumber=pdfView.getCurrentPage();
        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("chapter_one",pageNumber);
        editor.apply();

        super.onDestroy();
    }



}
