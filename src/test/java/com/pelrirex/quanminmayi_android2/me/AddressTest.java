/*
 * Opens the address list from the Me tab's second grid, checks its two rows and deletes the first.
 * A freshly launched address screen must also show one row, so the deletion reached the server.
 * The add button must open the web view on the add-address page with the session token.
 */
package com.pelrirex.quanminmayi_android2.me;

import android.webkit.WebView;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.activity.Address;
import com.pelrirex.quanminmayi_android2.activity.webViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends MeTabTest {

    @Test
    public void listsTheAddressesDeletesOneAndOpensTheAddPage() {
        meTab();
        Address address = fromGrid(R.id.metwogrid, "收货地址", Address.class);
        awaitRows(address, R.id.addressrecy, 2);
        assertEquals("北京市 东城区 东华门街道 1号", text(row(address, R.id.addressrecy, 0), R.id.addressregion));
        clickRow(address, R.id.addressrecy, 0, R.id.addressdelete);
        awaitToast("删除成功");
        awaitRows(address, R.id.addressrecy, 1);
        // A new screen reloads from the server, so the single row it shows proves the delete was
        // stored and not only dropped from the adapter.
        awaitRows(launch(Address.class), R.id.addressrecy, 1);

        webViewActivity add = open(address, R.id.addaddress, webViewActivity.class);
        assertEquals("https://shop.example/user/address-createf.html?token=token-1",
                shadowOf((WebView) add.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
