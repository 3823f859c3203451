package es.callevik.android.views;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

/**
 * Rotates the view 180 degrees around the Y axis and swaps in toDrawable halfway through.
 */
public class FlipAnimator extends Animation {
	private Camera camera; 

	private ImageView view; 

	private Drawable fromDrawable;
	private Drawable toDrawable; 

	private float centerX; 
	private float centerY; 

	private boolean forward = true; 
	private boolean visibilitySwapped; 

	public FlipAnimator(ImageView iv, Drawable from, Drawable to,  
			int centerX, int centerY) { 
		this.view = iv;
		this.fromDrawable = from;
		this.toDrawable = to; 

		this.centerX = centerX; 
		this.centerY = centerY;  

		setDuration(500);  
		// Keeps the final transform applied after the animation ends.
		setFillAfter(true);  


		setInterpolator(new AccelerateDecelerateInterpolator());
	}  
	/**
	 * Must be called before the animation starts. It swaps the two drawables and turns the
	 * rotation the other way.
	 */
	public void reverse() { 
		forward = false; 
		Drawable temp = toDrawable; 
		toDrawable = fromDrawable; 
		fromDrawable = temp; 
	}   
	@Override 
	public void initialize(int width, int height, int parentWidth, int parentHeight) { 
		super.initialize(width, height, parentWidth, parentHeight); 
		camera = new Camera(); 
	}   
	@Override 
	protected void applyTransformation(float interpolatedTime, Transformation t) {  
		// Angle around the y-axis of the rotation at the given time 
		// calculated both in radians and degrees.
		final double radians = Math.PI * interpolatedTime; 
		// Runs from 0 to 180. For example, time 0.75 gives 135, minus 180 below gives -45, so the
		// new image comes in facing the viewer, not mirrored.
		float degrees = (float) (180.0 * radians / Math.PI);  
		// Once we reach the midpoint in the animation, we need to hide the  
		// source view and show the destination view. We also need to change  
		// the angle by 180 degrees so that the destination does not come in  
		// flipped around 
		if (interpolatedTime >= 0.5f) { 
			degrees -= 180.f; 
			// Ensures setImageDrawable runs only once. The flag is never reset, so an instance
			// serves only one run.
			if (!visibilitySwapped) {  
				view.setImageDrawable(toDrawable);
				visibilitySwapped = true; 
			} 
		}  
		if (forward) 
			degrees = -degrees; //determines direction of rotation when flip begins 
		final Matrix matrix = t.getMatrix();  
		camera.save(); 
		camera.translate(0, 0, 0.0f * (float)Math.sin(radians)); 
		camera.rotateY(degrees); 
		camera.getMatrix(matrix); 
		camera.restore();  
		// Moves the rotation pivot from the view origin to (centerX, centerY).
		matrix.preTranslate(-centerX, -centerY); 
		matrix.postTranslate(centerX, centerY);
	} 
}
