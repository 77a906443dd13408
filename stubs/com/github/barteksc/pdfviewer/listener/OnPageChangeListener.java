// Stand-in for the PDF viewer library's listener, which isn't served at the API these screens call.
package com.github.barteksc.pdfviewer.listener;

/** Told the page shown and the document's page count whenever the page shown changes. */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
