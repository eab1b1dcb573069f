/*
 * Lists one row per element of the array API method getAllQuebec_Sprinto returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class QuebecSprintHistoricalActivity extends DrawListActivity {
    public QuebecSprintHistoricalActivity() {
        super("getAllQuebec_Sprinto");
    }
}
