/*
 * Shows one customer's position as a marker on a map. Latitude and longitude come from the "x" and
 * "y" intent extras, which default to 0 when missing, and the title is the customer name. MapView
 * lifecycle calls are forwarded from onPause, onResume and onDestroy.
 */
package com.branomex.upifa.supplier.customer;

import android.os.Bundle;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;

public class CustomerLocationActivity extends BaseActivity {

    private MapView mapView;
    private BaiduMap baiduMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK must be initialised with the application context before setContentView
        // inflates a layout that contains a MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.customer_location);

        double latitude = getIntent().getDoubleExtra("x", 0);
        double longitude = getIntent().getDoubleExtra("y", 0);
        String name = getIntent().getStringExtra("CustomerName");
        getTitleManager().getTvSubject().setText(name);

        mapView = (MapView) findViewById(R.id.bmap);
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        LatLng location = new LatLng(latitude, longitude);
        // One status update centres the camera on the point at zoom level 18.
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(location).zoom(18).build());
        baiduMap.setMapStatus(msu);
        BitmapDescriptor bitmap =BitmapDescriptorFactory.fromResource(R.drawable.address);
        MarkerOptions option = new MarkerOptions().position(location).icon(bitmap);
        // Places the marker, using the address drawable, at the same point the camera is centred
        // on.
        baiduMap.addOverlay(option);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        mapView.onDestroy();
    }
}
