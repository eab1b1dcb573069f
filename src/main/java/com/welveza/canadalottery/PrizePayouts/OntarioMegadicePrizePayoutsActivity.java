/*
 * Lists one row per element of the JSON array API method getPrizePayoutsOntario_MegaDice returns.
 */
package com.welveza.canadalottery.PrizePayouts;

import com.welveza.canadalottery.DrawListActivity;

public class OntarioMegadicePrizePayoutsActivity extends DrawListActivity {
    public OntarioMegadicePrizePayoutsActivity() {
        super("getPrizePayoutsOntario_MegaDice");
    }
}
