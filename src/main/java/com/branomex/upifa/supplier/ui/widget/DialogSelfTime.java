/*
 * A dialog offering six time-slot rows. Each row gets a DialogSelfTimeOnTimeClick holding its
 * fixed number, 1 to 6, which is forwarded to the callback set with setOnItemClickListener.
 * onCreate hides the earlier slots according to the current hour. The static getCurrentTime uses
 * the same 9 and 15 o'clock boundaries to map the hour to one of three bands.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.branomex.upifa.supplier.R;

import java.util.Calendar;

public class DialogSelfTime extends Dialog {
	
	View timeSlot1;
	View timeSlot2;
	View timeSlot3;
	View timeSlot4;
	View timeSlot5;
	View timeSlot6;
	/**
	 * Package-visible so DialogSelfTimeOnTimeClick can read it at click time; while it is null,
	 * taps on the slots do nothing.
	 */
	DialogSelfTimeOnItemClickListener onItemClickListener;

    public DialogSelfTime(Context context) {
        super(context,R.style.buyDialogStyle);
    }
    
    public DialogSelfTime(Context context, int theme) {
        super(context, theme);
    }
    
    /**
     * Hours 0–8 give 1, hours 9–14 give 2, and 15 onward give 3; e.g. at 14:59 HOUR_OF_DAY is 14,
     * so the result is 2.
     */
    public static int getCurrentTime() {
    	Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if(hour < 9) {
        	return 1;
        }else if(hour < 15) {
        	return 2;
        }else {
        	return 3;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.dialog_self_time);
    	timeSlot1 = findViewById(R.id.time_slot_1);
		timeSlot2 = findViewById(R.id.time_slot_2);
		timeSlot3 = findViewById(R.id.time_slot_3);
		timeSlot4 = findViewById(R.id.time_slot_4);
		timeSlot5 = findViewById(R.id.time_slot_5);
		timeSlot6 = findViewById(R.id.time_slot_6);
		
		// These numbers are fixed by row position, not by which rows are visible, so slot 3 still
		// reports 3 after slots 1 and 2 are hidden.
		timeSlot1.setOnClickListener(new DialogSelfTimeOnTimeClick(DialogSelfTime.this, 1));
		timeSlot2.setOnClickListener(new DialogSelfTimeOnTimeClick(DialogSelfTime.this, 2));
		timeSlot3.setOnClickListener(new DialogSelfTimeOnTimeClick(DialogSelfTime.this, 3));
		timeSlot4.setOnClickListener(new DialogSelfTimeOnTimeClick(DialogSelfTime.this, 4));
		timeSlot5.setOnClickListener(new DialogSelfTimeOnTimeClick(DialogSelfTime.this, 5));
		timeSlot6.setOnClickListener(new DialogSelfTimeOnTimeClick(DialogSelfTime.this, 6));
		
		// Only the hour counts: at 8:59 all six slots stay, at 10:00 slot 1 is hidden, and from
		// 15:00 slots 1 and 2 are hidden.
		int currentTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		if(currentTime >=9) {
			if(currentTime < 15) {
				timeSlot1.setVisibility(View.GONE);
			}else {
				timeSlot1.setVisibility(View.GONE);
				timeSlot2.setVisibility(View.GONE);
			}
		}
    }
    
    public void setOnItemClickListener(DialogSelfTimeOnItemClickListener onItemClickListener) {
    	this.onItemClickListener = onItemClickListener;
    }
}
