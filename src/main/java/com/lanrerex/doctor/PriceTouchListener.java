package com.lanrerex.doctor;

import android.view.MotionEvent;
import android.view.View;

import com.lanrerex.photopick.widgets.PriceItemView;

/**
 * Remembers which price row was tapped, so PriceListAdapter can focus that row's input the next
 * time it binds it.
 */
class PriceTouchListener implements View.OnTouchListener {
	final PriceListAdapter adapter;
	
    private final int position;
    private final PriceItemView priceView;

    PriceTouchListener(PriceListAdapter adapter, int position, PriceItemView priceView) {
		this.adapter = adapter;
        this.position = position;
        this.priceView = priceView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {
            adapter.selectedPosition = position;
            priceView.setActionUpFocus(true);
        }
        // Returning false leaves the touch unconsumed, so the EditText still handles it in the
        // usual way.
        return false;
    }
}
