/*
 * Presents the bundled asset "c16.pdf" in a PDF viewer above a banner ad, restoring the reader's
 * last page. onCreate loads the ad, hides the action bar when "appData" has the full-screen flag,
 * and starts the viewer at the page index under "chapter_sixteen" in "bookData" if that key
 * exists. Callbacks from the viewer update the action bar, fit the width once rendered and show
 * errors. On back, pause and destroy, the current page index is stored again under the same key,
 * which the next onCreate reads.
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

public class sixteen extends AppCompatActivity implements OnPageChangeListener, OnPageErrorListener, OnRenderListener
{
    PDFView pdfView;
    /**
     * Banner view found in onCreate; it exists only to receive the ad request.
     */
    private AdView mAdView;


    private static  String pdf="c16.pdf";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sixteen);

        pdfView=findViewById(R.id.pdfView);

        //Admob

        mAdView = findViewById(R.id.adview);
        // A default request with no extra options; the ad loads asynchronously alongside the PDF.
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //admobend here


        //hide the action bar if the user chose fullscreen
        SharedPreferences appData=getSharedPreferences("appData", Context.MODE_PRIVATE);
        boolean isfullScreen=appData.getBoolean("isfullScreen",false);

        if(isfullScreen)
            getSupportActionBar().hide();



        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        int pageNumber=sharedPreferences.getInt("chapter_sixteen",0);
        // For instance a stored 15 opens index 15 and shows "Page: 16/N"; with no stored key the
        // viewer starts at index 0.
        if(sharedPreferences.contains("chapter_sixteen"))
        {
            // Only the start page differs between the two chains; both register this activity for
            // errors, page changes and rendering, and pass the same password.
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
        // Uses the application context to show the failing page index and error text for a long
        // toast.
        Toast.makeText(getApplicationContext(),"Cant load pdf : "+page+" ::: "+t, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPageChanged(int page, int pageCount)
    {
        ActionBar actionBar=getSupportActionBar();
        actionBar.setTitle("\u0985\u09a7\u09cd\u09af\u09be\u09af\u09bc-\u09e7\u09ec \u09aa\u09b0\u09bf\u09ae\u09bf\u09a4\u09bf");
        // For instance "Page: 9/33" when the viewer reports page 8 (counted from 0) of 33.
        actionBar.setSubtitle("Page: "+(page+1)+"/"+pageCount);
    }

    @Override
    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight)
    {
        // After the first render, fits the width of the current page, which is the restored page
        // when one was saved.
        pdfView.fitToWidth(pdfView.getCurrentPage());
    }

    @Override
    public void onBackPressed()
    {
        int pageNumber=pdfView.getCurrentPage();
        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("chapter_sixteen",pageNumber);
        // Written before calling super so the value is queued before the activity starts
        // finishing.
        editor.apply();

        super.onBackPressed();
    }

    @Override
    protected void onPause()
    {
        // Runs on every pause, so leaving the app keeps the place even if the process is later
        // killed.
        int pageNumber=pdfView.getCurrentPage();
        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("chapter_sixteen",pageNumber);
        editor.apply();

        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // Saves once more as the activity ends; apply lets the disk write complete in the
        // background.
        int pageNumber=pdfView.getCurrentPage();
        SharedPreferences sharedPreferences=getSharedPreferences("bookData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("chapter_sixteen",pageNumber);
        editor.apply();

        super.onDestroy();
    }



}
