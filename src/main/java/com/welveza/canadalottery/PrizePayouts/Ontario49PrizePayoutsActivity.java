/*
 * Lists one row per element of the array API method getPrizePayoutsOntario_49 returns.
 */
package com.welveza.canadalottery.PrizePayouts;

import com.welveza.canadalottery.DrawListActivity;

public class Ontario49PrizePayoutsActivity extends DrawListActivity {
    public Ontario49PrizePayoutsActivity() {
        super("getPrizePayoutsOntario_49");
    }
}
