/*
 * Logs the start of a coin purchase with its product_id as a quoted string. isIgnorable is
 * overridden to return false for this entry.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class Coin_StartPurchase extends Log {
    private final String productId;

    public Coin_StartPurchase(String productId) {
        actType = "coin.start_purchase";
        this.productId = productId;
    }

    @Override
    protected String getEntries() {
        return "\"product_id\":\"" + productId + "\"";
    }

    @Override
    public boolean isIgnorable() {
        return false;
    }
}
