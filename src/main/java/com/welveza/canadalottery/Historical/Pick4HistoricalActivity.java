/*
 * Lists one row per element of the array API method getAllOntario_Pick_4_Evening returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class Pick4HistoricalActivity extends DrawListActivity {
    public Pick4HistoricalActivity() {
        super("getAllOntario_Pick_4_Evening");
    }
}
