/*
 * Lists one row per element of the array method getDetailsDailyGrand returns.
 */
package com.welveza.canadalottery.Details;

import com.welveza.canadalottery.DrawListActivity;

public class DailyGrandDetailsActivity extends DrawListActivity {
    public DailyGrandDetailsActivity() {
        super("getDetailsDailyGrand");
    }
}
