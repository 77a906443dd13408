/*
 * Shows one chapter PDF from the app's assets in a vertically scrolling viewer with a banner ad,
 * and keeps the reader's position across visits. onCreate reads the page stored under
 * "chapter_fifteen" in the "bookData" preferences and opens the document at that page. The viewer
 * calls back into this activity on page changes, after its first render and on page errors. Back
 * press, pause and destroy each write the current page to that same key.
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

public class fifteen extends AppCompatActivity implements OnPageChangeListener,
		OnPageErrorListener, OnRenderListener {
	PDFView pdfView;
	private AdView mAdView;
	private static String pdf = "c15.pdf";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fifteen);
		pdfView = findViewById(R.id.pdfView);

		mAdView = findViewById(R.id.adview);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// The "appData" flag hides the action bar, but onPageChanged still updates the hidden
		// bar's title and subtitle.
		boolean isFullScreen = getSharedPreferences("appData", MODE_PRIVATE).getBoolean("isfullScreen", false);
		if(isFullScreen) {
			getSupportActionBar().hide();
		}

		SharedPreferences pref = getSharedPreferences("bookData", MODE_PRIVATE);
		// Defaults to 0 when the key is absent, matching the page the else branch opens.
		int presentPage = pref.getInt("chapter_fifteen", 0);

		if(pref.contains("chapter_fifteen")) {
			// The stored index is 0-based, as getCurrentPage returned it on exit: a stored 9
			// reopens the tenth page.
			pdfView.fromAsset(pdf)
					.defaultPage(presentPage)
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

		}else {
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
	public void onPageError(int page, Throwable t) {
		Toast.makeText(getApplicationContext(), "Cant load pdf : " + page + " " + ":::" + " " + t, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onPageChanged(int page, int pageCount) {
		 ActionBar actionBar = getSupportActionBar();
		 // Relies on the theme providing a support action bar, because the result is used without
		 // a check.
		 actionBar.setTitle("অধ্যায়-১৫ ক্ষেত্রফল সম্পর্কিত উপপাদ্য ও সম্পাদ্য");
		// For example, the third of 20 pages shows "Page: 3/20"; the viewer counts pages from 0
		// and the subtitle from 1.
		actionBar.setSubtitle("Page: " + (page + 1) + "/" + pageCount);
	}

	@Override
	public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
		// Runs after the first render, once page sizes exist, so the opened page, restored or not,
		// is fitted to the view's width.
		pdfView.fitToWidth(pdfView.getCurrentPage());
	}

	@Override
	public void onBackPressed(){
		int currentPage = pdfView.getCurrentPage();
		SharedPreferences pref = getSharedPreferences("bookData", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("chapter_fifteen", currentPage);
		// apply updates the in-memory preferences immediately and saves to disk in the background,
		// so the next onCreate in this process sees the page.
		editor.apply();

		// The page is stored before super, which normally closes the activity; onPause and
		// onDestroy then save it again.
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		int currentPage = pdfView.getCurrentPage();
		SharedPreferences pref = getSharedPreferences("bookData", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("chapter_fifteen", currentPage);
		editor.apply();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		int currentPage = pdfView.getCurrentPage();
		SharedPreferences pref = getSharedPreferences("bookData", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("chapter_fifteen", currentPage);
		editor.apply();
		super.onDestroy();
	}

}
