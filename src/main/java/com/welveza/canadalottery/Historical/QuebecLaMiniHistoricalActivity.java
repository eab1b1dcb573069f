/*
 * Lists one row per element of the array API method getAllQuebec_la_Mini returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class QuebecLaMiniHistoricalActivity extends DrawListActivity {
    public QuebecLaMiniHistoricalActivity() {
        super("getAllQuebec_la_Mini");
    }
}
