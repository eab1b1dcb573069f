/*
 * Lists one row per element of the array API method getPrizePayoutsAtlantic_49 returns.
 */
package com.welveza.canadalottery.PrizePayouts;

import com.welveza.canadalottery.DrawListActivity;

public class Atlantic49PrizePayoutsActivity extends DrawListActivity {
    public Atlantic49PrizePayoutsActivity() {
        super("getPrizePayoutsAtlantic_49");
    }
}
