/*
 * Shares one instance whose menuRestaurant is set through setPdfUrl; onCreateView reads its key
 * and value into two text views. setPdfUrl must therefore be called first, or a null pdfUrl throws
 * NullPointerException there.
 */
package com.project.rosewood.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.rosewood.R;
import com.project.rosewood.bean.menuRestaurant;

/** Plain stand-in for a PDF viewer (no PDF renderer here): shows the document set last, its label and address (getVal). */
public class PdfFragment extends BaseFragment {

    private static PdfFragment instance;
    private menuRestaurant pdfUrl;

    public static PdfFragment getInstance() {
        if (instance == null) instance = new PdfFragment();
        return instance;
    }

    /**
     * Keeps the reference, so a later setKey or setVal on the same object shows the next time the
     * view is built.
     */
    public void setPdfUrl(menuRestaurant pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pdf, container, false);
        ((TextView) v.findViewById(R.id.pdf_title)).setText(pdfUrl.getKey());
        ((TextView) v.findViewById(R.id.pdf_url)).setText(pdfUrl.getVal());
        return v;
    }
}
