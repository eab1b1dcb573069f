/*
 * Lists one row per element of the array API method getAllOntario_KENO_Evening returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class KenoDaillyHistoricalActivity extends DrawListActivity {
    public KenoDaillyHistoricalActivity() {
        super("getAllOntario_KENO_Evening");
    }
}
