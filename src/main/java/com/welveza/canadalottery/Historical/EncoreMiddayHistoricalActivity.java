/*
 * Lists one row per element of the array API method getAllOntario_Encore_Midday returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class EncoreMiddayHistoricalActivity extends DrawListActivity {
    public EncoreMiddayHistoricalActivity() {
        super("getAllOntario_Encore_Midday");
    }
}
