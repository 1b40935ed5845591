/*
 * Shows a screen with a header whose title is set in code and whose back area closes the screen;
 * ButterKnife fills the annotated view fields when onCreate binds the layout.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrirex.quanminmayi_android2.R;

public class SpecialOffer extends AppCompatActivity {
 @BindView(R.id.headback)
 RelativeLayout headback;
 @BindView(R.id.headname)
 TextView headname;
 @BindView(R.id.offerrecy)
 RecyclerView offerrecy;
 
 @Override protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_special_offer);
  // Binding must follow setContentView, because the views are looked up in the window's decor
  // view.
  ButterKnife.bind(this);
  initview();
  initrefro();
 }

 private void initview() {

  headname.setText("特价馆");
 }

 private void initrefro() {
  
 }

 @OnClick(R.id.headback) public void onViewClicked() {
  finish();
 }
}
