/*
 * Lists one row per element of the array method getAllBC_extra returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class BCExtraHistoricalActivity extends DrawListActivity {
    public BCExtraHistoricalActivity() {
        super("getAllBC_extra");
    }
}
