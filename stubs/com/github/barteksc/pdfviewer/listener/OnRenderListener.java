// Stand-in for the PDF viewer library's listener, which isn't served at the API these screens call.
package com.github.barteksc.pdfviewer.listener;

/** Told once, when the document is first shown, its page count and its first page's size. */
public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
