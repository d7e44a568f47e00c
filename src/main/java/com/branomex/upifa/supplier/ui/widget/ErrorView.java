/*
 * Places an error or empty-state view into a container and toggles its visibility. The constructor
 * takes the view from the listener's getErrorView when a listener is given, and otherwise inflates
 * the default layout. initialErrorView finds the text, image and button, adds the view to the
 * container if it has no parent, and wires click listeners built with this object. The listener
 * then gets onInitialErrorView, and setErrorView applies the text and image and shows the view.
 */
package com.branomex.upifa.supplier.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;

public class ErrorView {
    protected View viewErrorView;
    protected TextView tvErrorView;
    protected ImageView ivErrorView;
    protected Button btnErrorAction;

    protected int mImageRes;
    private Context context;
    private ViewGroup container;
    /**
     * Package-visible so the click listener classes can use it; setOnLoadErrorListener may replace
     * it later, but getErrorView and onInitialErrorView are called only during construction.
     */
    ErrorViewLoadErrorListener loadErrorListener;

    public ErrorView(Context context, ViewGroup containerParent){
        this(context,containerParent,R.string.error_view_default_tip, R.drawable.load_error_default,null);
    }
    

    @SuppressLint("InflateParams") 
    public ErrorView(Context context, ViewGroup containerParent, int tipText, int image, ErrorViewLoadErrorListener listener){
        this.context = context;
        container = containerParent;
        loadErrorListener = listener;
        if(loadErrorListener != null){
            viewErrorView  = loadErrorListener.getErrorView();
        }
        // Inflating is the fallback both when there is no listener and when the listener returns
        // null.
        if(viewErrorView == null){
            viewErrorView = LayoutInflater.from(context).inflate(R.layout.layout_error_view, null);
            
        }
        initialErrorView(viewErrorView);

        if(loadErrorListener != null){
            loadErrorListener.onInitialErrorView(viewErrorView);
        }
        setErrorView(tipText, image);
    
    }
    
    public ErrorView(Context context, ViewGroup containerParent,ErrorViewLoadErrorListener listener){
        this(context,containerParent,R.string.error_view_default_tip, R.drawable.load_error_default,listener);
    }

    public Button getActionButton() {
        return btnErrorAction;
    }

    public TextView getTextView() {
        return tvErrorView;
    }

    /**
     * hide and show only flip visibility; the view stays attached to the container.
     */
    public void hide() {
        if (viewErrorView != null) {
            viewErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * The parent check reads the viewErrorView field rather than v; the constructor passes that
     * same view as v.
     */
    public void initialErrorView(View v) {
        tvErrorView = (TextView) v.findViewById(R.id.tvErrorView);
        ivErrorView = (ImageView) v.findViewById(R.id.ivErrorView);
        btnErrorAction = (Button) v.findViewById(R.id.btnErrorAction);

        if (viewErrorView.getParent() == null) {
            // In a RelativeLayout the view goes to index 1, so it is drawn over the first child;
            // elsewhere it goes to index 0. Index 1 needs the container to already hold a child,
            // or addView throws IndexOutOfBoundsException.
            if(container instanceof RelativeLayout){
                container.addView(v, 1, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            }
            else{
                container.addView(v, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        v.setOnClickListener(new ErrorRetryClickListener(ErrorView.this));
        btnErrorAction.setOnClickListener(new ErrorEmptyClickListener(ErrorView.this));
    }

    /**
     * Ids of zero or below leave the current text or image unchanged, though mImageRes still
     * stores the given value; e.g. setErrorView(0, img) swaps only the image. Every call ends by
     * showing the view.
     */
    public void setErrorView(int text, int image) {
        if (text > 0) {
            tvErrorView.setText(text);
        }
        mImageRes = image;
        if (image > 0) {
            ivErrorView.setImageResource(image);
        }
        show();
    }
    
    public void setOnLoadErrorListener(ErrorViewLoadErrorListener listener){
        loadErrorListener = listener;
    }

    public void show() {
        if (viewErrorView != null) {
            viewErrorView.setVisibility(View.VISIBLE);
        }
    }
}
