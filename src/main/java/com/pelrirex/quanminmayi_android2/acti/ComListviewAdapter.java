/*
 * Builds one row per spec group of a goods detail, each row a label and a radio group of that
 * group's values, and turns a tap on a value into a message on the handler the caller passes in.
 * The list is taken from the bean once in the constructor and never changed here, so the row count
 * stays as it was when the adapter was made. The adapter only packs the bundle and sends it; the
 * handler's owner acts on it.
 */
package com.pelrirex.quanminmayi_android2.acti;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.bean.GoodsDeilaListBean;

import java.util.List;

/**
 * The spec groups of GoodsDeila's dialog, a row each with the group's values. Choosing a value
 * sends the handler message 291 with the group ("type", as GoodsDeila keys it), the value's name
 * ("type_name") and its id ("type_url", a part of the SKU key).
 */
public class ComListviewAdapter extends BaseAdapter {

    /**
     * The "what" of every message this adapter sends, so the receiving handler must switch on this
     * same number.
     */
    private static final int SWITCH_PAGE = 291;
    private final List<GoodsDeilaListBean.DataBean.AttrDataBean> attrData;
    private final Context context;
    private final Handler handler;

    public ComListviewAdapter(GoodsDeilaListBean.DataBean data, Context context, Handler handler) {
        this.attrData = data.getAttrData();
        this.context = context;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return attrData.size();
    }

    @Override
    public Object getItem(int i) {
        return attrData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on each call, so its radio group starts empty and the loop below
        // adds each value's button exactly once.
        view = LayoutInflater.from(context).inflate(R.layout.item_spec_group, viewGroup, false);
        final GoodsDeilaListBean.DataBean.AttrDataBean group = attrData.get(i);
        ((TextView) view.findViewById(R.id.specname)).setText(group.getAttrkey());
        RadioGroup specvalues = (RadioGroup) view.findViewById(R.id.specvalues);
        // The buttons are inflated with attachToRoot false and added by hand, so they sit in one
        // radio group and only one value per group can be checked.
        for (final GoodsDeilaListBean.DataBean.AttrDataBean.AttrvalBean value : group.getAttrval()) {
            RadioButton button = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_spec_value, specvalues, false);
            button.setText(value.getAttr_val_name());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The group's label gets " :" appended, so the receiver can show it in front
                    // of the chosen value's name.
                    bundle.putString("type", group.getAttrkey() + " :");
                    bundle.putString("type_name", value.getAttr_val_name());
                    bundle.putString("type_url", value.getAttr_val_id());
                    // obtainMessage takes a pooled Message already targeted at this handler, so
                    // sendMessage delivers it there.
                    Message message = handler.obtainMessage(SWITCH_PAGE);
                    message.setData(bundle);
                    handler.sendMessage(message);
                }
            });
            specvalues.addView(button);
        }
        return view;
    }
}
