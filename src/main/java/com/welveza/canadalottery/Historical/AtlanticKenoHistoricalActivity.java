/*
 * Lists one row per element of the array API method getAllAtlantic_KENO returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class AtlanticKenoHistoricalActivity extends DrawListActivity {
    public AtlanticKenoHistoricalActivity() {
        super("getAllAtlantic_KENO");
    }
}
