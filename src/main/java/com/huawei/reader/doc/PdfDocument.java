package com.huawei.reader.doc;

import android.content.Context;
import android.graphics.Bitmap;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;

import unnamed.ErrorLogHelper;

/**
 * A PDF file opened for reading through PdfBox-Android. A file that cannot be read counts as a
 * document of no pages.
 */
public class PdfDocument {
    private static final String TAG = "PdfDocument";

    private PDDocument document;
    private PDFRenderer renderer;

    public PdfDocument(Context context, String path) {
        PDFBoxResourceLoader.init(context.getApplicationContext());
        try {
            document = PDDocument.load(new File(path));
            renderer = new PDFRenderer(document);
        } catch (IOException e) {
            ErrorLogHelper.logError(TAG, "open pdf failed: " + e.getMessage());
        }
    }

    public int countPages() {
        return document == null ? 0 : document.getNumberOfPages();
    }

    /**
     * The page drawn at the given scale (1 is 72 dpi), or null when it cannot be drawn.
     */
    public Bitmap renderPage(int index, float scale) {
        try {
            return renderer.renderImage(index, scale);
        } catch (IOException | RuntimeException e) {
            ErrorLogHelper.logError(TAG, "render page " + index + " failed: " + e.getMessage());
            return null;
        }
    }
}
