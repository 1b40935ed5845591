/*
 * Opens the message list from the Me tab's second grid and checks that it shows the user's three
 * messages, reading the title, content and time of the first row.
 */
package com.pelrirex.quanminmayi_android2.me;

import android.view.View;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.Message;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MessagesTest extends MeTabTest {

    @Test
    public void listsTheUsersMessages() {
        meTab();
        Message message = fromGrid(R.id.metwogrid, "我的消息", Message.class);
        awaitRows(message, R.id.messagerecy, 3);
        // The first row is the one the assertions below expect, whatever order the server sent.
        View first = row(message, R.id.messagerecy, 0);
        assertEquals("订单已发货", text(first, R.id.messagetitle));
        assertEquals("您的订单 3 已发货，请注意查收。", text(first, R.id.messagecontent));
        assertEquals("2024-05-03 09:00:00", text(first, R.id.messagetime));
    }
}
