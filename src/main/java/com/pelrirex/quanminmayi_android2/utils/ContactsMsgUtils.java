/*
 * Two separate jobs on content providers. getCallLog turns each call-log row into a CallLogInfo
 * and returns them in a list. saveContacts opens phone.db through MyDatabaseHelper, empties its
 * phone table, then inserts each contact number from the contacts provider. Each method closes its
 * cursor once it has read every row.
 */
package com.pelrirex.quanminmayi_android2.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.pelrirex.quanminmayi_android2.bean.CallLogInfo;
import com.pelrirex.quanminmayi_android2.helper.MyDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's call log from the call-log content provider, oldest call first, and copies the
 * numbers of the phone's contacts into phone.db.
 */
public class ContactsMsgUtils {

    public List<CallLogInfo> getCallLog(Context context) {
        List<CallLogInfo> infos = new ArrayList<>();
        // The projection order fixes the column indexes read below: 0 is the number, 1 the cached
        // name, 2 the call type and 3 the date in milliseconds.
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.TYPE, CallLog.Calls.DATE},
                null, null, CallLog.Calls.DATE + " ASC");
        // The query can return null, and then the caller gets an empty list.
        if (cursor == null) {
            return infos;
        }
        // moveToFirst is false on an empty cursor, so the do-while never reads a row that isn't
        // there.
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

    /** Puts the numbers of the contacts provider into phone.db, one per row, in place of the rows there. */
    public void saveContacts(Context context) {
        // At version 1, MyDatabaseHelper.onCreate creates the phone table the first time the file
        // is opened.
        SQLiteDatabase db = new MyDatabaseHelper(context, "phone.db", null, 1).getWritableDatabase();
        // Removing every row first makes each save a full replacement, so running it twice doesn't
        // duplicate numbers; if the query below returns null, the table is left empty.
        db.delete("phone", null, null);
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return;
        }
        if (cursor.moveToFirst()) {
            do {
                ContentValues values = new ContentValues();
                // The number goes into the column called name. Each phone entry gives one row, so
                // a contact with two numbers gives two rows.
                values.put("name", cursor.getString(0));
                db.insert("phone", null, values);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }
}
