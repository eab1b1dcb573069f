/*
 * Lists one row per element of the array API method getPrizePayoutsLotto649 returns.
 */
package com.welveza.canadalottery.PrizePayouts;

import com.welveza.canadalottery.DrawListActivity;

public class Lotto649PrizePayoutsActivity extends DrawListActivity {
    public Lotto649PrizePayoutsActivity() {
        super("getPrizePayoutsLotto649");
    }
}
