/*
 * Lists one row per element of the array API method getPrizePayoutsQuebec_max returns.
 */
package com.welveza.canadalottery.PrizePayouts;

import com.welveza.canadalottery.DrawListActivity;

public class QuebecMaxPrizePayoutsActivity extends DrawListActivity {
    public QuebecMaxPrizePayoutsActivity() {
        super("getPrizePayoutsQuebec_max");
    }
}
