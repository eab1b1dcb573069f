/*
 * Lists one row per element of the array API method getPrizePayoutsDailyGrand returns.
 */
package com.welveza.canadalottery.PrizePayouts;

import com.welveza.canadalottery.DrawListActivity;

public class DailyGrandPrizePayoutsActivity extends DrawListActivity {
    public DailyGrandPrizePayoutsActivity() {
        super("getPrizePayoutsDailyGrand");
    }
}
