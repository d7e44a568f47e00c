/*
 * Registers itself for a list of actions when built and forwards each matching broadcast to one
 * optional listener.
 */
package com.branomex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.branomex.util.SysUtil;

import java.util.List;

public class BroadcastManager extends BroadcastReceiver {

	OnBroadcastListener listener;
	List<String> actions;
	
	/**
	 * Registration happens here, before any listener can be set, so broadcasts arriving in between
	 * are dropped.
	 */
	public BroadcastManager(Context context,List<String> actions) {
		this.actions = actions;
		SysUtil.registerBroadcast(context, actions, this);
	}

	@Override
	public void onReceive(Context ctx, Intent intent) {
		// Each list entry equal to the intent's action triggers a call, so a duplicated action
		// fires the listener twice.
		for(String action:actions){
			if( action.equals(intent.getAction()) && listener != null){
				listener.doBroadcastAction(ctx, action, intent);					
			}
		}
	}
	
	public void setOnBroadcastListener(OnBroadcastListener listener){
		this.listener = listener;
	}

	public interface OnBroadcastListener {

		void doBroadcastAction(Context ctx, String action, Intent bundle);

	}
}
