/*
 * Lists one row per element of the array method getPrizePayoutsBC_49 returns.
 */
package com.welveza.canadalottery.PrizePayouts;

import com.welveza.canadalottery.DrawListActivity;

public class BC49PrizePayoutActivity extends DrawListActivity {
    public BC49PrizePayoutActivity() {
        super("getPrizePayoutsBC_49");
    }
}
