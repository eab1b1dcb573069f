/*
 * Lists one row per element of the array API method getAllOntario_Pick_2_Evening returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class Pick2EveningHistoricalActivity extends DrawListActivity {
    public Pick2EveningHistoricalActivity() {
        super("getAllOntario_Pick_2_Evening");
    }
}
