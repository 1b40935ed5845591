/*
 * Hosts a two-tab pager whose pages are a ClassFragment and a BrandFragment, with a button for
 * each and a red cursor image under the selected one. Button clicks and page swipes both reach
 * cursorAnim, which sizes and places the cursor, while onPageSelected also turns the selected
 * button's text red. The search image opens Serach. The shopping-cart image, bound by ButterKnife,
 * starts CaptureActivity under request code 11002, and the scanned string comes back in
 * onActivityResult and is passed to web. Views are looked up from `view` in onActivityCreated, so
 * onCreateView must inflate it first.
 */
package com.pelrirex.quanminmayi_android2.classification;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.Serach;
import com.pelrirex.quanminmayi_android2.activity.web;
import com.pelrirex.quanminmayi_android2.classification.cla.ClassFragment;
import com.pelrirex.quanminmayi_android2.classification.cla.MyfragmentViewpageAdapter;
import com.pelrirex.quanminmayi_android2.google.zxing.activity.CaptureActivity;
import com.pelrirex.quanminmayi_android2.manager.ActivityManager;

import java.util.ArrayList;

/**
 * (分类)
 */

public class ClassificationFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {


    /**
     * Root view inflated in onCreateView; Init and the search-image lookup find their children in
     * it.
     */
    private View view;
    private Button one;
    private Button two;
    private ViewPager myviewpager;
    private ImageView cursor;

    /**
     * Page order fixes page indexes: 0 is ClassFragment and 1 is BrandFragment, matching the
     * buttonArray indexes.
     */
    private ArrayList<Fragment> list;
    private MyfragmentViewpageAdapter adapter;
    private FragmentManager fm;

    /**
     * Indexed by page position in onPageSelected and cursorAnim, so its order must match the
     * pager's pages.
     */
    private Button[] buttonArray;
    /**
     * Filled once, on whichever of onPageSelected or cursorAnim runs first, and never refreshed
     * after that.
     */
    private int[] buttonWidths;

    /**
     * Left offset of the cursor, rebuilt from zero on each cursorAnim call.
     */
    private float cursorX = 0;

  private ImageView srachimage;

    /**
     * ClassificationFragment_ViewBinding assigns this field and routes its clicks to
     * onViewClicked.
     */
    @BindView(R.id.shoppingcartimage)
    ImageView shoppingcartimage;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_classification, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * (将初始化逻辑放在这里)
     */
    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);

        // Skips all setup when the fragment is not attached to an activity.
        if (!isAdded()) {
            return;
        }
        // Child manager, so the pager's pages are nested under this fragment.
        fm = getChildFragmentManager();
        Init();


        srachimage=view.findViewById(R.id.srachimage);
        srachimage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),Serach.class);
                startActivity(intent);
            }
        });


    }


    /**
     * (初始化)
     */
    private void Init() {
        myviewpager = (ViewPager) view.findViewById(R.id.myviewpager);
        one = (Button) view.findViewById(R.id.one);
        two = (Button) view.findViewById(R.id.two);
        buttonArray = new Button[]{one, two};
        cursor = (ImageView) view.findViewById(R.id.cursor);
        cursor.setBackgroundColor(Color.RED);
        one.setOnClickListener(this);
        two.setOnClickListener(this);

        list = new ArrayList<Fragment>();
        list.add(new ClassFragment());
        list.add(new BrandFragment());
        adapter = new MyfragmentViewpageAdapter(fm, list);
        myviewpager.setAdapter(adapter);
        // Lets a swipe update the button colours and the cursor, not only a button click.
        myviewpager.setOnPageChangeListener(this);

        // Page 0 is shown first, so button one starts out red.
        resetButtonColor();
        one.setTextColor(Color.RED);
    }

    public void resetButtonColor() {
        one.setTextColor(Color.BLACK);
        two.setTextColor(Color.BLACK);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Maps button to page index; any other view id does nothing.
        if (id == R.id.one) {
            myviewpager.setCurrentItem(0);
            cursorAnim(0);

        } else if (id == R.id.two) {
            myviewpager.setCurrentItem(1);
            cursorAnim(1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (buttonWidths == null) {
            buttonWidths = new int[]{one.getWidth(), two.getWidth(), };
        }
        resetButtonColor();
        buttonArray[position].setTextColor(Color.RED);
        cursorAnim(position);
    }

    /**
     * (游标动画)
     */

    public void cursorAnim(int position) {
        cursorX = 0;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cursor.getLayoutParams();

        // Tapping the already selected tab fires no page change, so the widths may not be known yet
        if (buttonWidths == null) {
            buttonWidths = new int[]{one.getWidth(), two.getWidth(), };
        }
        // Cursor width is the button width less three times the first button's left padding, e.g.
        // 200 - 3 × 10 = 170.
        layoutParams.width = buttonWidths[position] - buttonArray[0].getPaddingLeft() * 3;
        cursor.setLayoutParams(layoutParams);
        // Sums the live widths of the buttons before this one; for position 1 with a first button
        // 200 wide, cursorX is 200 and the cursor is placed at 200 + padding.
        for (int i = 0; i < position; i++)
            cursorX += buttonArray[i].getWidth();
        cursor.setX(cursorX + buttonArray[position].getPaddingLeft());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityManager.destroy(getActivity());
    }

    @OnClick(R.id.shoppingcartimage)
    public void onViewClicked() {
        Intent intent1 = new Intent(getActivity(), CaptureActivity.class);
        // Request code 11002 must match the check in onActivityResult.
        startActivityForResult(intent1, 11002);
    }
    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);



        // Results with other codes, and cancelled scans, are ignored.
        if (requestCode == 11002 && resultCode == Activity.RESULT_OK){

            Bundle bundle = data.getExtras();

            // The scan text is read from the "qr_scan_result" extra and forwarded under
            // "scanResult".
            String result = bundle.getString("qr_scan_result");

            Intent intent=new Intent(getActivity(), web.class);
            intent.putExtra("scanResult",result);
            startActivity(intent);
        }

    }

}
