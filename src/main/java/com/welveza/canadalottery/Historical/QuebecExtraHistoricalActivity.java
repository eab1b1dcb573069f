/*
 * Lists one row per element of the array API method getAllQuebec_Extra returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class QuebecExtraHistoricalActivity extends DrawListActivity {
    public QuebecExtraHistoricalActivity() {
        super("getAllQuebec_Extra");
    }
}
