/*
 * Displays the bundled asset "c7.pdf" with a banner ad and reopens it where the reader left off.
 * onCreate loads the ad, applies the full-screen flag from "appData", then opens the file at the
 * page index saved under "chapter_seven" in "bookData", or at 0 if none is saved. The viewer calls
 * back here on page changes, on the first render and on page errors. The back handler, onPause and
 * onDestroy write the current index to the same key, closing the loop with the next onCreate.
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

public class seven extends AppCompatActivity implements OnPageChangeListener, OnPageErrorListener,
                                                        OnRenderListener
{
    PDFView pdfView;
    /**
     * Banner view from the layout; it is used only to send the ad request in onCreate.
     */
    private AdView mAdView;

    private static  String pdf="c7.pdf";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven);

        pdfView=findViewById(R.id.pdfView);

        //Admob

        mAdView = findViewById(R.id.adview);
        // loadAd fetches the ad asynchronously, so the PDF setup below does not wait for it.
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //admobend here


        //hide the action bar if the user chose fullscreen
        SharedPreferences appData=getSharedPreferences("appData", Context.MODE_PRIVATE);
        boolean isfullScreen=appData.getBoolean("isfullScreen",false);

        if(isfullScreen)
            getSupportActionBar().hide();



        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        int pageNumber=sharedPreferences.getInt("chapter_seven",0);
        // The saved value decides the start page; for example a stored 4 opens the fifth page, and
        // the subtitle then reads "Page: 5/N".
        if(sharedPreferences.contains("chapter_seven"))
        {
            // Apart from defaultPage the two chains are identical, so an option changed in one
            // must be changed in the other. The fixed password is handed to the loader for opening
            // the asset.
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
        // Shows the page index and the throwable's text for a long toast, using the application
        // context.
        Toast.makeText(getApplicationContext(),"Cant load pdf : "+page+" ::: "+t, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPageChanged(int page, int pageCount)
    {
        ActionBar actionBar=getSupportActionBar();
        actionBar.setTitle("\u0985\u09a7\u09cd\u09af\u09be\u09af\u09bc-\u09ed \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0\u09bf\u0995 \u099c\u09cd\u09af\u09be\u09ae\u09bf\u09a4\u09bf");
        // Example subtitle: "Page: 2/18" for the viewer's page 1 (counted from 0) of 18.
        actionBar.setSubtitle("Page: "+(page+1)+"/"+pageCount);
    }

    @Override
    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight)
    {
        // Fits the width of whatever page the viewer opened on, which may be the restored one.
        pdfView.fitToWidth(pdfView.getCurrentPage());
    }

    @Override
    public void onBackPressed()
    {
        int pageNumber=pdfView.getCurrentPage();
        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("chapter_seven",pageNumber);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a new onCreate already sees the value.
        editor.apply();

        super.onBackPressed();
    }

    @Override
    protected void onPause()
    {
        // Saving here keeps the position whenever the activity is paused, not only when the user
        // presses back.
        int pageNumber=pdfView.getCurrentPage();
        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("chapter_seven",pageNumber);
        editor.apply();

        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        int pageNumber=pdfView.getCurrentPage();
        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("chapter_seven",pageNumber);
        editor.apply();

        super.onDestroy();
    }



}
