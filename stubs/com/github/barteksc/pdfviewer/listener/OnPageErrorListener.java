// Stand-in for the PDF viewer library's listener, which isn't served at the API these screens call.
package com.github.barteksc.pdfviewer.listener;

/** Told the page that could not be shown and why. */
public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
