/*
 * Lists one row per element of the JSON array API method getPrizePayoutsOntario_LOTTARIO returns.
 */
package com.welveza.canadalottery.PrizePayouts;

import com.welveza.canadalottery.DrawListActivity;

public class OntarioLottarioPrizePayoutsActivity extends DrawListActivity {
    public OntarioLottarioPrizePayoutsActivity() {
        super("getPrizePayoutsOntario_LOTTARIO");
    }
}
