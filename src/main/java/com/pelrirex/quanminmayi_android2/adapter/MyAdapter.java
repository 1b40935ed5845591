/*
 * Fills a ListView with call-log rows from a CallLogInfo list. It inflates calllogitem only when
 * no recycled view is given and rebinds the texts on every call. Tapping a row's detail button
 * reports that row's position to the listener set through setOnDetailClickListener, which must be
 * set before any tap.
 */
package com.pelrirex.quanminmayi_android2.adapter;

import android.content.Context;
import android.provider.CallLog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.bean.CallLogInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The rows of the call log: who, the number, the kind of call and when; the detail button reports
 * the row through OnDetailClickListener.
 */
public class MyAdapter extends BaseAdapter {

    private final List<CallLogInfo> infos;
    private final Context context;
    private OnDetailClickListener mOnDetailClickListener;

    public MyAdapter(List<CallLogInfo> infos, Context context) {
        this.infos = infos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.calllogitem, parent, false);
        }
        // The name line falls back to the number when the contact name is null or empty. The date
        // is read as epoch milliseconds and shown as month-day hours:minutes, e.g. 03-07 14:05.
        CallLogInfo info = infos.get(position);
        ((TextView) convertView.findViewById(R.id.calllogname)).setText(TextUtils.isEmpty(info.name) ? info.number : info.name);
        ((TextView) convertView.findViewById(R.id.calllognumber)).setText(info.number);
        ((TextView) convertView.findViewById(R.id.calllogtype)).setText(type(info.type));
        ((TextView) convertView.findViewById(R.id.calllogtime)).setText(new SimpleDateFormat("MM-dd HH:mm").format(new Date(info.date)));
        // A new listener is set on each bind, so a recycled view always reports its current
        // position. The listener field is called with no null check.
        convertView.findViewById(R.id.calllogdetail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnDetailClickListener.onDetailClick(position);
            }
        });
        return convertView;
    }

    /**
     * Maps the CallLog.Calls type to the label shown for incoming, outgoing and missed calls; any
     * other type, such as a rejected call, gives an empty label.
     */
    private static String type(int type) {
        switch (type) {
            case CallLog.Calls.INCOMING_TYPE:
                return "呼入";
            case CallLog.Calls.OUTGOING_TYPE:
                return "呼出";
            case CallLog.Calls.MISSED_TYPE:
                return "未接";
            default:
                return "";
        }
    }

    public interface OnDetailClickListener {
        void onDetailClick(int i);
    }

    public void setOnDetailClickListener(OnDetailClickListener mListener) {
        this.mOnDetailClickListener = mListener;
    }
}
