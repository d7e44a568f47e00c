/*
 * Shows a swipeable pager of images whose URL arrays and starting index come from the launching
 * intent's extras. A second array under IMAGES_PROFILE selects a different ImagePagerAdapter
 * constructor. The current page is saved under "STATE_POSITION" and restored when the activity is
 * recreated. The saved page takes precedence over the index from the intent.
 */
package com.branomex.photoview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.SmoothViewPager;

import com.branomex.util.R;

public class ImagePagerActivity extends Activity {
    public static final String IMAGES = "images";
    public static final String IMAGES_PROFILE = "imagesProfile";
    public static final String IMAGE_POSITION = "image_index";

    SmoothViewPager viewPager;
    Context context;
    int imageIndex = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.image_pager_activity);
    	context = this;
    	
    	Bundle bundle = getIntent().getExtras();
        String[] imageUrls = bundle.getStringArray(IMAGES);
        String[] proImageUrls = bundle.getStringArray(IMAGES_PROFILE);
        
        // A missing IMAGE_POSITION extra starts at page 0.
        imageIndex = bundle.getInt(IMAGE_POSITION, 0);
        int pagerPosition = imageIndex;
        
        // After recreation, the saved page replaces the intent's index, so the user returns to the
        // page they were viewing.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt("STATE_POSITION");
        }
        
        viewPager = (SmoothViewPager)findViewById(R.id.pager);        
        
        // The two-array constructor is used only when IMAGES_PROFILE is present; otherwise only
        // IMAGES is passed.
        if(proImageUrls != null)
        {
        	viewPager.setAdapter(new ImagePagerAdapter(ImagePagerActivity.this,imageUrls,proImageUrls));
        }
        else
        {
        	viewPager.setAdapter(new ImagePagerAdapter(ImagePagerActivity.this,imageUrls));
        }
        viewPager.setCurrentItem(pagerPosition);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    } 
    
    
    @Override
    protected void onPause() {   
    	super.onPause();        
    }
    
    @Override    
    protected void onResume() {   
        super.onResume();            
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // This key must match the one read in onCreate for the position to survive recreation.
        outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
    }
}
