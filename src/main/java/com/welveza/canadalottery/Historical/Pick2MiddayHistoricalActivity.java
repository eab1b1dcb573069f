/*
 * Lists one row per element of the array API method getAllOntario_Pick_2_Midday returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class Pick2MiddayHistoricalActivity extends DrawListActivity {
    public Pick2MiddayHistoricalActivity() {
        super("getAllOntario_Pick_2_Midday");
    }
}
