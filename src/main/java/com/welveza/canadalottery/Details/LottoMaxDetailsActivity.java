/*
 * Lists one row per element of the array method getDetailsLottoMax returns.
 */
package com.welveza.canadalottery.Details;

import com.welveza.canadalottery.DrawListActivity;

public class LottoMaxDetailsActivity extends DrawListActivity {
    public LottoMaxDetailsActivity() {
        super("getDetailsLottoMax");
    }
}
