/*
 * Lists one row per element of the array API method getPrizePayoutsWestern_649 returns.
 */
package com.welveza.canadalottery.PrizePayouts;

import com.welveza.canadalottery.DrawListActivity;

public class Western649PrizePayoutsActivity extends DrawListActivity {
    public Western649PrizePayoutsActivity() {
        super("getPrizePayoutsWestern_649");
    }
}
