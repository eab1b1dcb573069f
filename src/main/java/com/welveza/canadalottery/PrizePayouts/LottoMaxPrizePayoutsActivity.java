/*
 * Lists one row per element of the array API method getPrizePayoutsLottoMax returns.
 */
package com.welveza.canadalottery.PrizePayouts;

import com.welveza.canadalottery.DrawListActivity;

public class LottoMaxPrizePayoutsActivity extends DrawListActivity {
    public LottoMaxPrizePayoutsActivity() {
        super("getPrizePayoutsLottoMax");
    }
}
