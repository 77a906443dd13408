/*
 * Renders the bundled asset "c6.pdf" under a banner ad and resumes at the last page viewed.
 * onCreate sends the ad request, reads the full-screen choice from "appData", and builds the
 * viewer with a start page taken from "chapter_six" in "bookData" when present. Page changes
 * refresh the action bar title and counter, the first render fits the page width, and page errors
 * raise a toast. Pressing back, pausing and destroying all save the current page index under
 * "chapter_six".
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

public class six extends AppCompatActivity implements OnPageChangeListener, OnPageErrorListener,
                                                        OnRenderListener
{
    PDFView pdfView;
    private AdView mAdView;


    /**
     * Name of the asset in the app's assets folder, read by fromAsset; static and shared by all
     * instances.
     */
    private static  String pdf="c6.pdf";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_six);

        pdfView=findViewById(R.id.pdfView);

        //Admob

        mAdView = findViewById(R.id.adview);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //admobend here


        //hide the action bar if the user chose fullscreen
        SharedPreferences appData=getSharedPreferences("appData", Context.MODE_PRIVATE);
        // The flag is only read here; when it is false or absent the action bar stays.
        boolean isfullScreen=appData.getBoolean("isfullScreen",false);

        if(isfullScreen)
            getSupportActionBar().hide();



        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        // Returns 0 when nothing is saved, but the start page is only taken from it when
        // contains() below is true.
        int pageNumber=sharedPreferences.getInt("chapter_six",0);
        if(sharedPreferences.contains("chapter_six"))
        {
            // A stored 9 opens index 9, the tenth page; the else branch opens index 0 with
            // otherwise the same options.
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
        // Long toast with the page index and the throwable; loading is not retried.
        Toast.makeText(getApplicationContext(),"Cant load pdf : "+page+" ::: "+t, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPageChanged(int page, int pageCount)
    {
        ActionBar actionBar=getSupportActionBar();
        actionBar.setTitle("\u0985\u09a7\u09cd\u09af\u09be\u09af\u09bc-\u09ec \u09b0\u09c7\u0996\u09be, \u0995\u09cb\u09a3 \u0993 \u09a4\u09cd\u09b0\u09bf\u09ad\u09c2\u099c");
        // The viewer counts pages from 0; the subtitle counts from 1, e.g. "Page: 5/40".
        actionBar.setSubtitle("Page: "+(page+1)+"/"+pageCount);
    }

    @Override
    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight)
    {
        // Scales to the view's width for the page the viewer starts on, so a resumed page is not
        // replaced by page 0.
        pdfView.fitToWidth(pdfView.getCurrentPage());
    }

    @Override
    public void onBackPressed()
    {
        int pageNumber=pdfView.getCurrentPage();
        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("chapter_six",pageNumber);
        // apply writes asynchronously; the value is in memory for the next read right away.
        editor.apply();

        super.onBackPressed();
    }

    @Override
    protected void onPause()
    {
        // Keeps the position each time the activity is paused, even if onDestroy never runs
        // afterwards.
        int pageNumber=pdfView.getCurrentPage();
        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("chapter_six",pageNumber);
        editor.apply();

        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        int pageNumber=pdfView.getCurrentPage();
        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("chapter_six",pageNumber);
        editor.apply();

        super.onDestroy();
    }



}
