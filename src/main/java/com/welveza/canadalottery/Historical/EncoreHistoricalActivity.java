/*
 * Lists one row per element of the array API method getAllOntario_Encore_Evening returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class EncoreHistoricalActivity extends DrawListActivity {
    public EncoreHistoricalActivity() {
        super("getAllOntario_Encore_Evening");
    }
}
