/*
 * Lists one row per element of the array method getDetailsLotto649 returns.
 */
package com.welveza.canadalottery.Details;

import com.welveza.canadalottery.DrawListActivity;

public class Lotto649DetailsActivity extends DrawListActivity {
    public Lotto649DetailsActivity() {
        super("getDetailsLotto649");
    }
}
