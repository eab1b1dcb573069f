/*
 * Lists one row per element of the array API method getAllQuebec_Astro returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class QuebecAstroHistoricalActivity extends DrawListActivity {
    public QuebecAstroHistoricalActivity() {
        super("getAllQuebec_Astro");
    }
}
