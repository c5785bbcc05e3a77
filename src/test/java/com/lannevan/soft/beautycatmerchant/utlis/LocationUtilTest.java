package com.lannevan.soft.beautycatmerchant.utlis;

import static com.lannevan.soft.beautycatmerchant.StubTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.lannevan.soft.beautycatmerchant.beans.LoactionInfo;
import com.lannevan.soft.beautycatmerchant.bill.Acction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** LocationUtil's search, geocode and distance calls, on the Baidu stand-ins' places. */
@RunWith(RobolectricTestRunner.class)
public class LocationUtilTest {

    private final LocationUtil util = LocationUtil.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void poiSearchFindsPlacesByNameInTheCity() {
        final List<String> names = new ArrayList<>();
        // One-element arrays give the callbacks a slot they can write, since they may only capture
        // effectively final locals; the other tests do the same.
        final boolean[] done = {false};
        util.getPoiResult("北京市", "王府井", 0, new LocationUtil.PoiSearchs<PoiResult, PoiDetailResult, PoiIndoorResult>() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                for (PoiInfo poi : result.getAllPoi()) {
                    names.add(poi.name);
                }
                done[0] = true;
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult result) {
            }
        });
        // Only onGetPoiResult sets the flag, so the wait ends on the list result alone; detail and
        // indoor callbacks are ignored.
        await(() -> done[0]);
        assertTrue(names.contains("王府井百货大楼"));
        assertTrue(names.stream().noneMatch(name -> name.contains("东方明珠")));
    }

    @Test
    public void geocodeGivesTheStreetsCoordinates() {
        final String[] at = new String[2];
        util.getGeoCoder("上海市", "世纪大道", (latitude, longitude) -> {
            at[0] = latitude;
            at[1] = longitude;
        });
        // Waiting on the latitude alone relies on the callback setting both strings in the same
        // call, as the lambda does.
        await(() -> at[0] != null);
        // The values arrive as strings and are parsed; 0.1 degree either side, so 31.25 passes and
        // 31.35 fails.
        assertEquals(31.2, Double.parseDouble(at[0]), 0.1);
        assertEquals(121.5, Double.parseDouble(at[1]), 0.1);
    }

    /** A locating stopped before its fix starts again on the next call. */
    @Test
    public void aStoppedLocatingStartsAgain() {
        final String[] city = new String[1];
        // start and stop run with no looper turn between them, so no fix arrives before
        // getLocation; the city must come from locating that getLocation begins anew.
        util.start();
        util.stop();
        util.getLocation(new Acction<LoactionInfo>() {
            @Override
            public void ok(LoactionInfo rsl) {
                city[0] = rsl.getCity();
            }

            @Override
            public void err(LoactionInfo err) {
            }
        });
        await(() -> city[0] != null);
        assertEquals("北京市", city[0]);
    }

    @Test
    public void distanceIsTheGreatCircle() {
        final String[] metres = new String[1];
        // There is no await here: metres[0] is read right after the call, so getDistance must call
        // back before it returns, or parseDouble gets null and throws NullPointerException.
        util.getDistance(new LatLng(39.9, 116.4), new LatLng(31.2, 121.5), d -> metres[0] = d);
        // 1,067,000 m with 5,000 m either side, so any result from 1,062 km to 1,072 km passes.
        assertEquals(1067000, Double.parseDouble(metres[0]), 5000);
    }
}
