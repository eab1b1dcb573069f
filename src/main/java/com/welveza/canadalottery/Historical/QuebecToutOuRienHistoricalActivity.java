/*
 * Lists one row per element of the array API method getAllQuebec_tout_ou_rien returns.
 */
package com.welveza.canadalottery.Historical;

import com.welveza.canadalottery.DrawListActivity;

public class QuebecToutOuRienHistoricalActivity extends DrawListActivity {
    public QuebecToutOuRienHistoricalActivity() {
        super("getAllQuebec_tout_ou_rien");
    }
}
