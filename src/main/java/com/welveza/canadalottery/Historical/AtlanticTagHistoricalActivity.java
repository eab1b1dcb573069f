/*
 * Lists one row per element of the array API method getAllAtlantic_TAG returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class AtlanticTagHistoricalActivity extends DrawListActivity {
    public AtlanticTagHistoricalActivity() {
        super("getAllAtlantic_TAG");
    }
}
