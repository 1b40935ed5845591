/*
 * Inflates search_layout into this LinearLayout and wires its two buttons to callbacks that the
 * host supplies. The search button sends the field's current text to the ICallBack, and the back
 * button calls the bCallBack. Both setters have to be called before the buttons can be clicked,
 * because the listeners call the fields directly.
 */
package com.pelrirex.quanminmayi_android2.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelrirex.quanminmayi_android2.R;

/**
 * The search box: a back button, the text field and a search button. The search button hands the typed
 * words on; the back button leaves.
 */
public class SearchView extends LinearLayout {

    private final EditText searchtext;
    private ICallBack searchCallBack;
    private bCallBack backCallBack;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root makes the layout's views children of this view, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.search_layout, this);
        searchtext = (EditText) findViewById(R.id.searchtext);
        findViewById(R.id.searchback).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                backCallBack.backAction();
            }
        });
        findViewById(R.id.searchbtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read at click time and passed on as typed; an empty field sends an
                // empty string.
                searchCallBack.searchAction(searchtext.getText().toString());
            }
        });
    }

    public void setOnClickSearch(ICallBack searchCallBack) {
        this.searchCallBack = searchCallBack;
    }

    public void setOnClickBack(bCallBack backCallBack) {
        this.backCallBack = backCallBack;
    }
}
