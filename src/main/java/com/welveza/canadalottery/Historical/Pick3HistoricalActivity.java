/*
 * Lists one row per element of the array API method getAllOntario_Pick_3_Evening returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class Pick3HistoricalActivity extends DrawListActivity {
    public Pick3HistoricalActivity() {
        super("getAllOntario_Pick_3_Evening");
    }
}
