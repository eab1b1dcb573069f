/*
 * Lists one row per element of the array API method getAllQuebec_Lotto_D returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class QuebecLottoDHistoricalActivity extends DrawListActivity {
    public QuebecLottoDHistoricalActivity() {
        super("getAllQuebec_Lotto_D");
    }
}
