/*
 * Lists one row per element of the array API method getAllAtlantic_Bucko returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class AtlanticBuckoHistoricalActivity extends DrawListActivity {
    public AtlanticBuckoHistoricalActivity() {
        super("getAllAtlantic_Bucko");
    }
}
