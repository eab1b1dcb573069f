/*
 * Lists one row per element of the JSON array API method getAllQuebec_le_Quotidienne_3 returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class QuebecLaQuotidienne3HistoricalActivity extends DrawListActivity {
    public QuebecLaQuotidienne3HistoricalActivity() {
        super("getAllQuebec_le_Quotidienne_3");
    }
}
