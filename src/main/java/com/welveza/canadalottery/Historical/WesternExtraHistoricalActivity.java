/*
 * Lists one row per element of the array API method getAllWestern_EXTRA returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class WesternExtraHistoricalActivity extends DrawListActivity {
    public WesternExtraHistoricalActivity() {
        super("getAllWestern_EXTRA");
    }
}
