/*
 * Lists one row per element of the array API method getPrizePayoutsQuebec_49 returns.
 */
package com.welveza.canadalottery.PrizePayouts;

import com.welveza.canadalottery.DrawListActivity;

public class Quebec49PrizePayoutsActivity extends DrawListActivity {
    public Quebec49PrizePayoutsActivity() {
        super("getPrizePayoutsQuebec_49");
    }
}
