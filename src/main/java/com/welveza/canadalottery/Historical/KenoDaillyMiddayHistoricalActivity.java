/*
 * Lists one row per element of the array API method getAllOntario_KENO_Midday returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class KenoDaillyMiddayHistoricalActivity extends DrawListActivity {
    public KenoDaillyMiddayHistoricalActivity() {
        super("getAllOntario_KENO_Midday");
    }
}
