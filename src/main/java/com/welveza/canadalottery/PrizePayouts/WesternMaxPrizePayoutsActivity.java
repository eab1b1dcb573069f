/*
 * Lists one row per element of the array API method getPrizePayoutsWestern_Max returns.
 */
package com.welveza.canadalottery.PrizePayouts;

import com.welveza.canadalottery.DrawListActivity;

public class WesternMaxPrizePayoutsActivity extends DrawListActivity {
    public WesternMaxPrizePayoutsActivity() {
        super("getPrizePayoutsWestern_Max");
    }
}
