package com.pelrirex.quanminmayi_android2.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import com.pelrirex.quanminmayi_android2.bean.CallLogInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's call log from the call-log content provider, oldest call first.
 */
public class ContactsMsgUtils {

    public List<CallLogInfo> getCallLog(Context context) {
        List<CallLogInfo> infos = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.TYPE, CallLog.Calls.DATE},
                null, null, CallLog.Calls.DATE + " ASC");
        if (cursor == null) {
            return infos;
        }
        if (cursor.moveToFirst()) {
            do {
                CallLogInfo info = new CallLogInfo();
                info.number = cursor.getString(0);
                info.name = cursor.getString(1);
                info.type = cursor.getInt(2);
                info.date = cursor.getLong(3);
                infos.add(info);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return infos;
    }
}
