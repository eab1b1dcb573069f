/*
 * Lists one row per element of the array API method getAllWestern_Pick_3 returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class WesternPick3HistoricalActivity extends DrawListActivity {
    public WesternPick3HistoricalActivity() {
        super("getAllWestern_Pick_3");
    }
}
