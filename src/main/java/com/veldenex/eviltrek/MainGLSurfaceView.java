/*
 * Builds the renderer, links it both ways with the hosting MainActivity, and forwards touches to
 * it on the render thread. The attribute constructor, used by layout inflation, also publishes the
 * view in viewinstance.
 */
package com.veldenex.eviltrek;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MainGLSurfaceView extends GLSurfaceView {
	public MainActivity mMainActivity;
	private final MainGLRenderer mRenderer;
	
	public MainGLSurfaceView(Context context) {
		super(context);
		// The cast requires the context to be a MainActivity.
		mMainActivity = (MainActivity) context;
		mRenderer = new MainGLRenderer();
		mRenderer.mMainActivity = mMainActivity;
		mMainActivity.mGLRenderer = mRenderer;
		// Set the Renderer for drawing on the GLSurfaceView
        setRenderer(mRenderer);
        // Render the view continuously
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        
	}
	
	public MainGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mMainActivity = (MainActivity) context;
		mRenderer = new MainGLRenderer();
		mRenderer.mMainActivity = mMainActivity;
		mMainActivity.mGLRenderer = mRenderer;
		// Set the Renderer for drawing on the GLSurfaceView
        setRenderer(mRenderer);
        // Render the view continuously
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        
        viewinstance = this;
        
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {
		// The event is copied because the original is reused after this method returns, while
		// queueEvent runs ProcessInput later on the GL thread.
		final MotionEvent motionEvent = MotionEvent.obtain(event);
		queueEvent(new Runnable() {
	        public void run() {
	            mRenderer.ProcessInput(motionEvent);
	        }
	    });
        // Returning true consumes every touch, so later move and up events keep arriving.
        return true;
    }
	
	public static MainGLSurfaceView viewinstance;
}
