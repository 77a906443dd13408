/*
 * Stand-in for the PDF viewer library's view, whose API as these screens call it isn't served.
 * It opens the PDF for real with PDFBox, keeps the page shown and turns it by swipes; drawing a
 * page's content is a renderer's work, so a page shows as a plain white sheet with its number.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;
import java.io.InputStream;

/** Shows one page of a PDF from the app's assets at a time. */
public class PDFView extends View {
    private final Paint paint = new Paint();
    private int currentPage;
    private int pageCount;
    private float pageWidth;
    private float pageHeight;
    private boolean fitWidth;
    private boolean failed;
    private int invalidPageColor;
    private boolean swipeEnabled;
    private boolean swipeHorizontal;
    private OnPageChangeListener pageChangeListener;
    private float downX;
    private float downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the options for showing the named PDF of the app's assets. */
    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Zooms the pages to the view's width; the page shown stays. */
    public void fitToWidth(int page) {
        fitWidth = true;
        invalidate();
    }

    /** A swipe along the scroll axis turns to the next page, or back to the one before. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || pageCount == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float moved = swipeHorizontal ? event.getX() - downX : event.getY() - downY;
            if (Math.abs(moved) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                // One swipe turns exactly one page in this stub, whereas the library's view
                // scrolls the document along with the finger.
                int page = currentPage + (moved < 0 ? 1 : -1);
                if (page >= 0 && page < pageCount) {
                    showPage(page);
                }
            }
        }
        return true;
    }

    private void showPage(int page) {
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (failed) {
            canvas.drawColor(invalidPageColor);
        } else if (pageCount > 0) {
            float scale = fitWidth ? getWidth() / pageWidth : 1;
            canvas.drawColor(Color.LTGRAY);
            paint.setColor(Color.WHITE);
            canvas.drawRect(0, 0, pageWidth * scale, pageHeight * scale, paint);
            paint.setColor(Color.BLACK);
            paint.setTextSize(48);
            canvas.drawText(String.valueOf(currentPage + 1), 48, 96, paint);
        }
    }

    /** The options for showing one document; {@link #load()} opens and shows it. */
    public class Configurator {
        private final String assetName;
        private int defaultPage;
        private boolean enableSwipe;
        private boolean swipeHorizontal;
        private int invalidPageColor;
        private OnPageErrorListener onPageError;
        private OnPageChangeListener onPageChange;
        private OnRenderListener onRender;
        private String password;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        // enableDoubletap, scrollHandle and spacing are taken and not modelled: the stand-in has
        // no zoom, scroll handle or page gaps.
        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator scrollHandle(View scrollHandle) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator invalidPageColor(int invalidPageColor) {
            this.invalidPageColor = invalidPageColor;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageError) {
            this.onPageError = onPageError;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChange) {
            this.onPageChange = onPageChange;
            return this;
        }

        public Configurator onRender(OnRenderListener onRender) {
            this.onRender = onRender;
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        /**
         * Opens the document and shows its default page, kept within the document; a document
         * that can't be opened goes to the error listener and shows the invalid page colour.
         */
        public void load() {
            PDFView.this.invalidPageColor = invalidPageColor;
            PDFView.this.swipeHorizontal = swipeHorizontal;
            swipeEnabled = enableSwipe;
            pageChangeListener = onPageChange;
            // Loading happens synchronously here, so the page count and listeners are set before
            // load returns; the library decodes the document in a background task and reports the
            // result later.
            try (InputStream in = getContext().getAssets().open(assetName);
                 PDDocument document = Loader.loadPDF(in.readAllBytes(), password)) {
                pageCount = document.getNumberOfPages();
                PDRectangle size = document.getPage(0).getMediaBox();
                pageWidth = size.getWidth();
                pageHeight = size.getHeight();
                failed = false;
            } catch (IOException e) {
                pageCount = 0;
                failed = true;
                invalidate();
                if (onPageError != null) {
                    // This stub sends a document that fails to open to the page error listener;
                    // the library reports load failures to its OnErrorListener instead.
                    onPageError.onPageError(defaultPage, e);
                }
                return;
            }
            showPage(defaultPage);
            if (onRender != null) {
                onRender.onInitiallyRendered(pageCount, pageWidth, pageHeight);
            }
        }
    }
}
