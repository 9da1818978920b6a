/*
 * Drives the supervisor and frm screens: paging through cities with the network switched off and
 * back on, opening a city's areas, and walking from areas to sub-areas to contractors. It ends by
 * sending a collection of counted service items. Each step uses idleUntil to wait until the
 * fragment in mHomeContent and its RecyclerView have settled before reading rows, since lists fill
 * from network replies. main is set by each test's sign-in and read by every helper.
 */
package com.quaradex.adapttracking;

import static com.quaradex.adapttracking.stubs.AppHost.idleUntil;
import static com.quaradex.adapttracking.stubs.AppHost.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quaradex.adapttracking.ui.areas.AreaFragment;
import com.quaradex.adapttracking.ui.collection.CollectionFragment;
import com.quaradex.adapttracking.ui.contractors.ContractorsFragment;
import com.quaradex.adapttracking.ui.main.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * Cities, areas, contractors, collection.
 */
public class SupervisorScreensTest extends AppTestBase {

    private MainActivity main;

    /**
     * The fragment now in the home container, or null before one is added.
     */
    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.mHomeContent);
    }

    private RecyclerView list(int id, int count) throws InterruptedException {
        // Ready means the list exists, its adapter holds exactly count items, no adapter change is
        // waiting for layout, and at least one row is laid out so getChildAt can be used.
        idleUntil(() -> {
            RecyclerView list = current().getView() == null ? null : current().getView().findViewById(id);
            return list != null && list.getAdapter().getItemCount() == count && !list.hasPendingAdapterUpdates()
                    && list.getChildCount() > 0;
        });
        // Looked up again, because the lambda can only answer true or false.
        return current().getView().findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        // position is a laid-out child index, not an adapter position. The two match only while
        // the list is scrolled to the top.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private <F extends Fragment> F tap(RecyclerView list, int position, Class<F> next) throws InterruptedException {
        list.getChildAt(position).performClick();
        // Waits until the expected fragment is both current and resumed, then returns it cast to
        // that type.
        idleUntil(() -> next.isInstance(current()) && current().isResumed());
        return next.cast(current());
    }

    /**
     * A supervisor's way from the first area to a sub-area's contractors: "حي الورود" has child
     * sub-areas, and the given child has none.
     */
    private ContractorsFragment contractorsOfChildSubArea(int child) throws Exception {
        main = signIn("supervisor", "super123");
        home(main);
        // The supervisor home shows four areas and, for the first area, two sub-areas.
        RecyclerView areas = list(R.id.recyclerViewAreasHeader, 4);
        RecyclerView subAreas = list(R.id.recyclerViewSubAreas, 2);
        assertEquals("العليا", text(areas, 0, R.id.textViewLocation));
        assertEquals("حي الورود", text(subAreas, 1, R.id.textViewLocation));

        // Clicking a sub-area that has children replaces the sub-area list's rows in place with
        // those children.
        subAreas.getChildAt(1).performClick();
        idleUntil(() -> !subAreas.hasPendingAdapterUpdates() && text(subAreas, 0, R.id.textViewLocation).equals("شارع التحلية"));
        // Child 0 has contractors and child 1 has none. The tests below rely on this.
        return tap(list(R.id.recyclerViewSubAreas, 2), child, ContractorsFragment.class);
    }

    @Test
    public void citiesLoadPageByPageAndACityOpensItsAreas() throws Exception {
        main = signIn("frm", "frm123");
        home(main);
        // The first page holds ten cities.
        RecyclerView cities = list(R.id.recyclerViewAreasList, 10);
        assertEquals("الرياض", text(cities, 0, R.id.textViewLocation));

        // Offline, the next page is not fetched; it is once the network is back.
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, scrolling to the end shows the no-connection toast instead of
        // loading the next page.
        shadowOf(network).setActiveNetworkInfo(null);
        cities.scrollBy(0, 10_000);
        assertEquals("لا يوجد اتصال بالإنترنت", toast());
        shadowOf(network).setActiveNetworkInfo(online);
        // Scrolling up a little and back down triggers the end-of-list check again, and with the
        // network back the list grows to twelve.
        cities.scrollBy(0, -100);
        cities.scrollBy(0, 10_000);
        list(R.id.recyclerViewAreasList, 12);

        cities.scrollToPosition(0);
        // Waits until the first city is laid out at the top, so child index 0 in tap is that city.
        idleUntil(() -> cities.getChildAdapterPosition(cities.getChildAt(0)) == 0);
        tap(cities, 0, AreaFragment.class);
        RecyclerView areas = list(R.id.recyclerViewAreasHeader, 2);
        assertEquals("العليا", text(areas, 0, R.id.textViewLocation));
        assertEquals("الملز", text(areas, 1, R.id.textViewLocation));
        // The first area is chosen, so its sub-areas show.
        RecyclerView subAreas = list(R.id.recyclerViewSubAreas, 2);
        assertEquals("حي السليمانية", text(subAreas, 0, R.id.textViewLocation));
        assertEquals("المناطق", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void citiesShowTheEmptyTextAndTheOfflineError() throws Exception {
        // An empty cities array from the server makes the frm home show its empty view.
        server.data.put("cities", new JSONArray());
        main = signIn("frm", "frm123");
        idleUntil(() -> current() != null && current().getView().findViewById(R.id.mEmptyView).isShown());

        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A fresh MainActivity started with no network shows the no-connection toast.
        launch(MainActivity.class, null);
        assertEquals("لا يوجد اتصال بالإنترنت", toast());
    }

    @Test
    public void collectionIsSentWithTheCountedQuantitiesAndGoesBack() throws Exception {
        contractorsOfChildSubArea(0);
        RecyclerView contractors = list(R.id.recyclerViewContractorsList, 1);
        assertEquals("مؤسسة النظافة", text(contractors, 0, R.id.textViewName));

        tap(contractors, 0, CollectionFragment.class);
        RecyclerView items = list(R.id.recyclerViewServiceItems, 2);
        assertEquals("أكياس النفايات", text(items, 0, R.id.textViewServiceName));
        assertEquals("كيس", text(items, 0, R.id.textViewServiceType));
        View bags = items.getChildAt(0);
        // Three adds and one remove leave two steps. The row shows 4 while the request carries 2
        // for item 1, so the display is steps times two and the request carries the step count.
        bags.findViewById(R.id.imageBtnAdd).performClick();
        bags.findViewById(R.id.imageBtnAdd).performClick();
        bags.findViewById(R.id.imageBtnAdd).performClick();
        bags.findViewById(R.id.imageBtnMin).performClick();
        // points_per_unit 2.7 steps by 2.
        assertEquals("4", ((TextView) bags.findViewById(R.id.textViewQuantity)).getText().toString());
        // One add on the second item sends quantity 1 for item 2.
        items.getChildAt(1).findViewById(R.id.imageBtnAdd).performClick();

        current().getView().findViewById(R.id.btnSubmit).performClick();

        assertEquals("تم التجميع بنجاح", toast());
        // After a successful collection, the screen returns to the contractors list.
        idleUntil(() -> current() instanceof ContractorsFragment);
        JSONObject collect = server.collectRequests.get(0);
        // Quantities are keyed by item id written as a string.
        assertEquals("10", collect.getString("contractor_id"));
        assertEquals(2, collect.getJSONObject("quantities").getInt("1"));
        assertEquals(1, collect.getJSONObject("quantities").getInt("2"));
    }

    @Test
    public void collectionWithoutQuantitiesShowsTheServersDetail() throws Exception {
        contractorsOfChildSubArea(0);
        tap(list(R.id.recyclerViewContractorsList, 1), 0, CollectionFragment.class);
        list(R.id.recyclerViewServiceItems, 2);

        // Every quantity is still zero when submitting.
        current().getView().findViewById(R.id.btnSubmit).performClick();

        assertEquals("الرجاء إدخال كمية صنف واحد على الأقل", toast());
        // The screen stays on the collection form and no request reaches the server.
        assertTrue(current() instanceof CollectionFragment);
        assertTrue(server.collectRequests.isEmpty());
    }

    @Test
    public void subAreaWithoutContractorsShowsTheEmptyText() throws Exception {
        ContractorsFragment contractors = contractorsOfChildSubArea(1);

        // A sub-area without contractors shows the empty text and hides the list entirely.
        assertEquals(View.VISIBLE, contractors.getView().findViewById(R.id.textViewEmpty).getVisibility());
        assertEquals(View.GONE, contractors.getView().findViewById(R.id.recyclerViewContractorsList).getVisibility());
    }
}
