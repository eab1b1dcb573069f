/*
 * Lists one row per element of the JSON array API method getAllQuebec_le_Quotidienne_4 returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class QuebecLaQuotidienne4HistoricalActivity extends DrawListActivity {
    public QuebecLaQuotidienne4HistoricalActivity() {
        super("getAllQuebec_le_Quotidienne_4");
    }
}
