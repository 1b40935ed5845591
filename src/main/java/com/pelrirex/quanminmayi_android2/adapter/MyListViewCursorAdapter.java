/*
 * Backs a ListView with rows read directly from a Cursor. Each getView call inflates
 * itemlist_adapter and writes column 1 of the matching cursor row into tv_number. The caller owns
 * the cursor, and getView moves its position on every call, so anything else sharing that cursor
 * sees the position changed.
 */
package com.pelrirex.quanminmayi_android2.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrirex.quanminmayi_android2.R;

/**
 * ListView adapter over a Cursor. The row count is the cursor's row count, and tapping the number
 * text reports it through OnNumberClickListener.
 */
public class MyListViewCursorAdapter extends BaseAdapter {
    private Cursor cursor;
    private Context context;

    public MyListViewCursorAdapter(Cursor cursor, Context context) {
        this.cursor = cursor;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count comes straight from the cursor, so the cursor must stay open while the
        // ListView displays rows.
        return cursor.getCount();
    }

    @Override
    public Object getItem(int position) {
        return cursor.getColumnName(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated on every call instead of reusing convertView; the null parent
        // means the row gets no layout params from the ListView.
        convertView=inflater.inflate(R.layout.itemlist_adapter,null);
        TextView number = (TextView)convertView.findViewById(R.id.tv_number);
        TextView name = (TextView)convertView.findViewById(R.id.tv_name);
        // moveToPosition must run before getString, which reads whichever row the cursor currently
        // points at.
        cursor.moveToPosition(position);
        // Kept final so the click listener captures this row's value instead of re-reading the
        // cursor, which later getView calls move.
        final String text = cursor.getString(1);
        number.setText(text);
        // setOnNumberClickListener must be called before any tap, because the listener is
        // invoked without a null check.
        number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    mOnNumberClickListener.onNumberClick(  text);
            }
        });
        return convertView;
    }
    /**
     * 点击号码的接口
     */
    public interface OnNumberClickListener{
        void onNumberClick(String number);
    }
    /**
     * Set through setOnNumberClickListener and read on each tap, so it can be replaced after rows
     * are built.
     */
    private OnNumberClickListener mOnNumberClickListener;
    public void setOnNumberClickListener(OnNumberClickListener mListener) {
        this.mOnNumberClickListener = mListener;
    }
}
