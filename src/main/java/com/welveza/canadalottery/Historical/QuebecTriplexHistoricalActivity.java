/*
 * Lists one row per element of the array API method getAllQuebec_triplex returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class QuebecTriplexHistoricalActivity extends DrawListActivity {
    public QuebecTriplexHistoricalActivity() {
        super("getAllQuebec_triplex");
    }
}
