/*
 * Defines a square, flippable card image for the memory game grid. Each constructor takes the face
 * from a resource, Bitmap, Drawable or file path, then commonsSetters sizes the card, builds the
 * back from a fixed drawable and redraws the face into a size×size bitmap. setFaceVisible records
 * the state and starts a FlipAnimator that swaps the shown drawable midway. Any listener set
 * beforehand receives that animation's events.
 */
package es.callevik.android.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TableRow;

import es.callevik.android.memory.ConstantsApplication;
import es.callevik.android.memory.R;

import java.io.IOException;

public class CardView extends ImageView {


	/**
	 * Built once in commonsSetters unless setBack supplied one first.
	 */
	private Drawable back ; 
	/**
	 * Replaced by its rendered size×size bitmap in createFace.
	 */
	private Drawable face ;
	private Animation.AnimationListener mListener;

	/**
	 * Indicador de si està mostrant la cara o la part posterior
	 */
	private	boolean faceVisible = false ;

	/**
	 * Indicatiu de si el component respón al toque
	 */
	private boolean touchEnabled = true;

	/**
	 * Side length in pixels used for the layout params and both rendered bitmaps.
	 */
	private int size;

	public CardView(Context context, int face, int size) {
		super(context);
		this.size = size;
		this.face = getResources().getDrawable(face);
		commonsSetters();
	}

	public CardView(Context context, Bitmap face, int size) {  
		super(context);
		this.size = size;
		this.face = new BitmapDrawable(face);
		commonsSetters();
	}

	public CardView(Context context, Drawable face, int size) {
		super(context);
		this.face=face;
		this.size = size;
		commonsSetters();
	}

	/**
	 * Unlike the other constructors, this one does not call commonsSetters, so face, back and
	 * layout params stay unset.
	 */
	public CardView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public CardView(Context context, String path, int size){
		super(context);
		this.size = size;
		boolean correcte ;
		
		try {			
			Log.v("MEMORY","__PATH:"+path);
			// The path is turned into a file URI so that MediaStore can decode it through the
			// ContentResolver.
			Uri uri = Uri.parse("file://"+path);
			Log.v("MEMORY","__URI:"+uri);		
			Bitmap bitmap=MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
			
			if(bitmap!=null){
			Log.v("MEMORY","URI:"+uri+" bitmap="+bitmap.describeContents());
			} else {
				Log.v("MEMORY","NULL !! URI:"+uri);
			}
		
			this.face = new BitmapDrawable(bitmap);
			correcte=true;
		} catch (IOException e) {
			Log.v("MEMORY","PATH:"+path+" NO TROBAT ");
			correcte = false;
			e.printStackTrace();
		}
		
		// On an IOException the face is cleared and commonsSetters is skipped, so the card gets no
		// back, no layout params and no initial flip.
		if(correcte){
			commonsSetters();
		} else {
			this.face=null;
		}
		
	}


	public Animation.AnimationListener getmListener() {
		return mListener;
	}

	public void setAnimationListener(Animation.AnimationListener mListener) {
		this.mListener = mListener;
	}

	/**
	 * Must run after face and size are set, because createFace draws the current face at
	 * size×size.
	 */
	private void commonsSetters(){
		setScaleType(ScaleType.FIT_XY);

		
		setPadding(ConstantsApplication.CARDS_PADDING,
				    ConstantsApplication.CARDS_PADDING,
				    ConstantsApplication.CARDS_PADDING, 
				    ConstantsApplication.CARDS_PADDING);


		// TableRow params, so the card is sized for a TableRow parent.
		setLayoutParams(new TableRow.LayoutParams(size,size));
		if(back==null){
			back = createBack(size,size,true);	
		}
		// Replaces face with its rendered copy. Calling this again would redraw the already
		// rendered bitmap.
		createFace(size,size,true);

		// Leaves a new card face-down by running a flip from face to back.
		setFaceVisible(false);
	}

	public Drawable getBack() {
		return back;
	}

	public void setBack(Drawable back) {
		this.back = back;
	}

	public boolean isFaceVisible() {
		return faceVisible;
	} 


	/**
	 * Every call starts a flip animation, even if the state is unchanged.
	 */
	public void setFaceVisible(boolean faceVisible) {
		this.faceVisible = faceVisible;
		if(faceVisible){
			flipToFace();
		} else {
			flipToBack();
		}
	}


	private  void flipToFace() { 
		// Pivots on the view's current centre. mListener must be set before this runs to receive
		// this flip's start and end events.
		FlipAnimator flipAnimation = new FlipAnimator(this, back, face,
				getWidth() / 2, getHeight() / 2);
		flipAnimation.setAnimationListener(mListener);
		startAnimation(flipAnimation);
	}

	private void flipToBack() {
		FlipAnimator flipAnimation = new FlipAnimator(this, face, back,
				getWidth() / 2, getHeight() / 2);
		flipAnimation.setAnimationListener(mListener);
		startAnimation(flipAnimation);
	}

	public Drawable getFace() {
		return face;
	}

	public void setFace(Drawable face) {
		this.face = face;
	}


	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	public void setTouchEnabled(boolean touchEnabled) {
		// Only stored here, since no code in this class reads it.
		this.touchEnabled = touchEnabled;
	}



	/**
	 * Renders R.drawable.androide2 into a w×h bitmap. Only when simple is false is a rounded
	 * rectangle in BACK_COLOR drawn first, with SRC_ATOP limiting the image to that shape.
	 */
	private Drawable createBack(int w, int h, boolean simple){

		Drawable imageDrawable ;
		imageDrawable = this.getResources().getDrawable(R.drawable.androide2);
		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);


		RectF outerRect = new RectF(0, 0, w, h);
		// The corner radius is a ninth of the height, so a size of 90 gives rounded corners of
		// radius 10.
		float outerRadius = h/9.0f ;


		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); 

		if(!simple){
			// create the rect mask
			paint.setColor(ConstantsApplication.BACK_COLOR);
			canvas.drawRoundRect(outerRect, outerRadius, outerRadius, paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
		} 


		imageDrawable.setBounds(0, 0, w, h);
		// The layer uses the paint, so the SRC_ATOP mode set above applies when the image layer is
		// merged back.
		canvas.saveLayer(outerRect, paint, Canvas.ALL_SAVE_FLAG);
		imageDrawable.draw(canvas);
		canvas.restore();

		return new BitmapDrawable(output);
		
	}


	/**
	 * Draws a radial gradient from translucent grey at the origin to white into a fixed 400×400
	 * bitmap. The oval is 2w by 3h whatever that bitmap's size.
	 */
	private Bitmap makeRadGrad(int w, int h  ){

		RadialGradient rg = new RadialGradient(0,0, w, 0x66333333,0xffffffff, Shader.TileMode.CLAMP);


		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setDither(true);  
		p.setShader(rg);   


		// create the bitmap
		Bitmap handle_top = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(handle_top);

		// draw the gradient
		RectF ovalBounds = new RectF(0, 0, 2*w, 3*h);
		c.drawOval(ovalBounds, p);

		return handle_top;
	}


	/**
	 * Same rendering as createBack, but for the current face. The result is stored into face
	 * instead of being returned.
	 */
	private void createFace(int w, int h, boolean simple){

		Drawable imageDrawable ;
		imageDrawable = face;
		
		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);


		RectF outerRect = new RectF(0, 0, w, h);
		float outerRadius = h/9.0f ;


		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); 

		if(!simple){
			// create the rect mask
			paint.setColor(ConstantsApplication.FACE_COLOR);
			canvas.drawRoundRect(outerRect, outerRadius, outerRadius, paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
		} 


		imageDrawable.setBounds(0, 0, w, h);
		canvas.saveLayer(outerRect, paint, Canvas.ALL_SAVE_FLAG);
		imageDrawable.draw(canvas);
		canvas.restore();

		face = new BitmapDrawable(output);
	}
	
	  /**
	   * Reports exactly the sizes the parent offers, ignoring the drawable's own dimensions.
	   */
	  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		  super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
			int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
			this.setMeasuredDimension(parentWidth, parentHeight);
			Log.v("MESURE",  " w:"+parentWidth+" h:"+parentHeight);
		}
	
	
}
