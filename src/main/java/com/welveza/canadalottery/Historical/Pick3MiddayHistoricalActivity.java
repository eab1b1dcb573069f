/*
 * Lists one row per element of the array API method getAllOntario_Pick_3_Midday returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class Pick3MiddayHistoricalActivity extends DrawListActivity {
    public Pick3MiddayHistoricalActivity() {
        super("getAllOntario_Pick_3_Midday");
    }
}
