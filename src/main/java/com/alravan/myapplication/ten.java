/*
 * Shows the bundled asset "c10.pdf" with a banner ad and reopens it at the page last viewed.
 * onCreate requests the ad, hides the action bar if "appData" marks full screen, and starts the
 * viewer at the index under "chapter_ten" in "bookData", or index 0 when the key is absent. The
 * viewer reports page changes, the first render and page errors back to this activity. Back,
 * onPause and onDestroy each store the current page index under "chapter_ten" for the next start.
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

public class ten extends AppCompatActivity implements OnPageChangeListener, OnPageErrorListener, OnRenderListener
{
    PDFView pdfView;
    private AdView mAdView;


    /**
     * Static asset name read by fromAsset; all instances share this file.
     */
    private static  String pdf="c10.pdf";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ten);

        pdfView=findViewById(R.id.pdfView);

        //Admob

        mAdView = findViewById(R.id.adview);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //admobend here


        //hide the action bar if the user chose fullscreen
        SharedPreferences appData=getSharedPreferences("appData", Context.MODE_PRIVATE);
        // False when never set, so the action bar is shown by default.
        boolean isfullScreen=appData.getBoolean("isfullScreen",false);

        if(isfullScreen)
            getSupportActionBar().hide();



        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        // The index counts from 0; the fallback 0 is not what picks the start page, since
        // contains() below decides the branch.
        int pageNumber=sharedPreferences.getInt("chapter_ten",0);
        if(sharedPreferences.contains("chapter_ten"))
        {
            // A stored 2 opens the third page; both branches pass the same viewer options and
            // password and differ only in defaultPage.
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
        // Shows which page index failed and why, for a long toast; the viewer keeps running.
        Toast.makeText(getApplicationContext(),"Cant load pdf : "+page+" ::: "+t, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPageChanged(int page, int pageCount)
    {
        ActionBar actionBar=getSupportActionBar();
        actionBar.setTitle("\u0985\u09a7\u09cd\u09af\u09be\u09af\u09bc-\u09e7\u09e6 \u09a6\u09c2\u09b0\u09a4\u09cd\u09ac \u0993 \u0989\u099a\u09cd\u099a\u09a4\u09be");
        // Shows the reported page counted from 1 and the total, e.g. "Page: 1/12".
        actionBar.setSubtitle("Page: "+(page+1)+"/"+pageCount);
    }

    @Override
    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight)
    {
        // Fits the current page to the view's width once the first render is done, keeping a
        // resumed page in place.
        pdfView.fitToWidth(pdfView.getCurrentPage());
    }

    @Override
    public void onBackPressed()
    {
        int pageNumber=pdfView.getCurrentPage();
        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("chapter_ten",pageNumber);
        // apply commits to memory at once and to disk in the background, so the next onCreate
        // reads the new value.
        editor.apply();

        super.onBackPressed();
    }

    @Override
    protected void onPause()
    {
        // Saving on pause keeps the place whenever the activity leaves the foreground, not only on
        // back.
        int pageNumber=pdfView.getCurrentPage();
        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("chapter_ten",pageNumber);
        editor.apply();

        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        int pageNumber=pdfView.getCurrentPage();
        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("chapter_ten",pageNumber);
        editor.apply();

        super.onDestroy();
    }



}
