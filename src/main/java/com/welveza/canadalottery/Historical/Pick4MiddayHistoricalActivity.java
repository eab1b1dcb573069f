/*
 * Lists one row per element of the array API method getAllOntario_Pick_4_Midday returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class Pick4MiddayHistoricalActivity extends DrawListActivity {
    public Pick4MiddayHistoricalActivity() {
        super("getAllOntario_Pick_4_Midday");
    }
}
