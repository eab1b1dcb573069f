/*
 * Lists one row per element of the array API method getAllAtlantic_Salsa_Bing returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class AtlanticSalsaHistoricalActivity extends DrawListActivity {
    public AtlanticSalsaHistoricalActivity() {
        super("getAllAtlantic_Salsa_Bing");
    }
}
