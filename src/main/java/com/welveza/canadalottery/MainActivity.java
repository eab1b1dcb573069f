/*
 * Keeps one region screen at a time in the R.id.container view. A fresh start puts Home there, and
 * each handled menu entry replaces the container's content with a new fragment of its region.
 * Unknown menu ids go to the superclass, and a Uri a fragment reports becomes an ACTION_VIEW
 * intent.
 */
package com.welveza.canadalottery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.welveza.canadalottery.Fragments.AtlanticCanadaFragment;
import com.welveza.canadalottery.Fragments.BritishColumbiaFragment;
import com.welveza.canadalottery.Fragments.HomeFragment;
import com.welveza.canadalottery.Fragments.NationalFragment;
import com.welveza.canadalottery.Fragments.OntarioFragment;
import com.welveza.canadalottery.Fragments.QuebecFragment;
import com.welveza.canadalottery.Fragments.WesternCanadaFragment;

/**
 * The start: shows the Home screen, and an options menu that swaps in each region's screen. The
 * fragments set the title themselves in onResume.
 */
public class MainActivity extends FragmentActivity implements HomeFragment.OnFragmentInteractionListener,
        NationalFragment.OnFragmentInteractionListener, AtlanticCanadaFragment.OnFragmentInteractionListener,
        BritishColumbiaFragment.OnFragmentInteractionListener, OntarioFragment.OnFragmentInteractionListener,
        QuebecFragment.OnFragmentInteractionListener, WesternCanadaFragment.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first, since show places fragments into R.id.container, which this
        // layout supplies.
        setContentView(R.layout.activity_main);
        // After a re-creation the fragment manager restores the screen that was shown.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true has the inflated menu displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A new fragment is made on each pick, even for the screen already shown, so picking Home
        // again rebuilds Home.
        switch (item.getItemId()) {
            case R.id.menu_home:
                show(new HomeFragment());
                return true;
            case R.id.menu_national:
                show(new NationalFragment());
                return true;
            case R.id.menu_atlantic_canada:
                show(new AtlanticCanadaFragment());
                return true;
            case R.id.menu_british_columbia:
                show(new BritishColumbiaFragment());
                return true;
            case R.id.menu_ontario:
                show(new OntarioFragment());
                return true;
            case R.id.menu_quebec:
                show(new QuebecFragment());
                return true;
            case R.id.menu_western_canada:
                show(new WesternCanadaFragment());
                return true;
        }
        // Any other id goes to the superclass, whose answer is returned.
        return super.onOptionsItemSelected(item);
    }

    private void show(Fragment fragment) {
        // replace drops whatever the container held, and with no back stack entry Back does not
        // return to the previous region; commit applies the change later, not at once, which is
        // why the tests call executePendingTransactions.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * Serves the listener of all seven fragments: the Uri a fragment hands over is opened.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
        // The intent names only the action and the data, so the system chooses which app opens the
        // Uri.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
