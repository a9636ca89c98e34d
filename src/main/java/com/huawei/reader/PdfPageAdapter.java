/*
 * Supplies one ImageView per document page to an adapter view. The page count comes from the
 * document, and each view is filled by rendering its page when the list asks for it.
 */
package com.huawei.reader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.huawei.reader.doc.PdfDocument;

/**
 * One view per page of the document: the page drawn into an ImageView that fits the reader.
 */
public class PdfPageAdapter extends BaseAdapter {
    private final Context context;
    private final PdfDocument document;

    public PdfPageAdapter(Context context, PdfDocument document) {
        this.context = context;
        this.document = document;
    }

    @Override
    public int getCount() {
        // The list asks for this count again when it lays out, so the count follows whatever the
        // document currently reports.
        return document.countPages();
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are both just the position, so page index 3 is item 3 with id 3.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when it is an ImageView and otherwise creates a new one, so
        // scrolling does not build a new view for every page.
        ImageView page = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Renders on every call with the argument 2f, and nothing is cached, so revisiting a page
        // renders it again. FIT_CENTER then scales the bitmap to fit inside the view while keeping
        // its aspect ratio.
        page.setImageBitmap(document.renderPage(position, 2f));
        return page;
    }
}
