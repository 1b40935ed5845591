/*
 * Hosts a search view. A submitted query opens ClassList with the query under "shopname" and with
 * websum set to 2, and the view's back action closes this screen. The search view is looked up
 * only after setContentView, since findViewById needs the inflated layout.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.search.ICallBack;
import com.pelrirex.quanminmayi_android2.search.SearchView;
import com.pelrirex.quanminmayi_android2.search.bCallBack;

public class Serach extends AppCompatActivity {
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serach);
        searchView = (SearchView) findViewById(R.id.search_view);
        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void searchAction(String string) {

                Intent intent = new Intent(Serach.this, ClassList.class);
                // Each search starts a new ClassList activity, and this screen stays on the back
                // stack beneath it.
                intent.putExtra("websum", 2);
                intent.putExtra("shopname", string);
                startActivity(intent);

            }
        });
        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void backAction() {

                finish();

            }
        });
    }
}
