/*
 * Shows two tabs over a ViewPager that holds two fragments, built once in Init. A tab click moves
 * the pager to the matching page, and each page change colours the selected tab red and the other
 * black. For that reason, buttonArray's order must match the order of the fragment list.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.classification.cla.MyfragmentViewpageAdapter;
import com.pelrirex.quanminmayi_android2.fragment.FreeTakeChannel;
import com.pelrirex.quanminmayi_android2.fragment.MeFreeTake;

import java.util.ArrayList;

public class UpdateActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    private RadioButton tv_tong;
    private RadioButton tv_lu;
    private View view;
    private ViewPager myviewpager;    //viewpager滑动view
    private FragmentManager fm;
    private ArrayList<Fragment> list;
    /**
     * Indexed by page position: 0 is tv_tong and 1 is tv_lu. A third page without a third button
     * would overflow this array in onPageSelected.
     */
    private Button[] buttonArray;          //实例化的button
    /**
     * Filled on the first page change, by which point the buttons have been laid out and getWidth
     * no longer returns 0.
     */
    private int[] buttonWidths;                //按钮的宽度
    private ImageView cursor;
    private float cursorX = 0;
    private MyfragmentViewpageAdapter adapter;  //滑动适配器
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
        headname.setText(R.string.app_name);
        // Init passes this manager to the adapter, so it must be set before Init runs.
        fm = getSupportFragmentManager();
        //初始化
        Init();

    }

    private void Init() {
        myviewpager = (ViewPager) findViewById(R.id.myviewpager);
        tv_tong = (RadioButton) findViewById(R.id.tv_tong);
        tv_lu = (RadioButton) findViewById(R.id.tv_lu);
        //保存控件元素
        buttonArray = new Button[]{tv_tong, tv_lu};
        //设置监听事件
        tv_tong.setOnClickListener(this);
        tv_lu.setOnClickListener(this);
        //ViewPage
        list = new ArrayList<>();
        list.add(new FreeTakeChannel());
        list.add(new MeFreeTake());
        // The adapter receives the fragments in list order, which fixes the page each tab selects.
        adapter = new MyfragmentViewpageAdapter(fm, list);
        myviewpager.setAdapter(adapter);
        //设置页面变化监听事件
        myviewpager.setOnPageChangeListener(this);

        // Colours the tabs directly so that the first tab starts out red before any page change.
        resetButtonColor();
        tv_tong.setTextColor(Color.RED);
    }


    //将所有的button颜色设置为黑色
    public void resetButtonColor() {
        tv_tong.setTextColor(Color.BLACK);
        tv_lu.setTextColor(Color.BLACK);
    }

    @Override
    public void onClick(View v) {
        // Only the two tab ids are handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.tv_tong:    //监听通按钮，滑动跳转到ViewPage的0 条目
                myviewpager.setCurrentItem(0);
                break;
            case R.id.tv_lu:   //监听路按钮，滑动跳转到ViewPage的1 条目
                myviewpager.setCurrentItem(1);
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {        //滚动时

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {        //监听滑动条目   条目改变时文字颜色改变
        if (buttonWidths == null) {
            buttonWidths = new int[2];
            //记录按钮的宽度
            buttonWidths[0] = tv_tong.getWidth();
            buttonWidths[1] = tv_lu.getWidth();
        }
        //重置所有颜色
        resetButtonColor();
        //选中项文字设为红色
        buttonArray[position].setTextColor(Color.RED);
    }
    @OnClick(R.id.headback)
    public void onViewClicked() {
        finish();
    }
}
