/*
 * Lists one row per element of the array API method getAllQuebec_Banco returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class QuebecBancoHistoricalActivity extends DrawListActivity {
    public QuebecBancoHistoricalActivity() {
        super("getAllQuebec_Banco");
    }
}
