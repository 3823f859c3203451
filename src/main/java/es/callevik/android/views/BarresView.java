/*
 * Paints the view with randomly coloured stripes in one of three styles chosen by tipo. Vertical
 * draws numeroLinies columns and horizontal draws rows. Tapestry draws the columns and then
 * overlays rows of squares on alternate columns. onMeasure stores the size that onDraw divides
 * into stripes, and each stripe or row asks colorAleatori for a fresh colour, so every redraw
 * changes the pattern.
 */
package es.callevik.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.Random;

public class BarresView extends View {

	/**
	 * Number of stripes the width or height is divided into.
	 */
	private int numeroLinies = 18;
	/**
	 * Any value other than the three style strings makes onDraw paint nothing.
	 */
	private String tipo="tapestry";
	private static String VERTICAL = "vertical";
	private static String HORIZONTAL = "horizontal";
	private static String TAPESTRY = "tapestry";
	
	
	
	private int width;
	private int height;
	
	
	  public BarresView(Context context) {
	        super(context);
	    }

	  public BarresView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	    }

	  public BarresView(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	    }

		public void setNumeroLinies(int numero){
			numeroLinies=numero;
		}
		  
	  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		  super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		  // Caches the spec sizes that onDraw divides up.
		  width = MeasureSpec.getSize(widthMeasureSpec);
		  height = MeasureSpec.getSize(heightMeasureSpec);
		}
		
	  @Override
	    protected void onDraw(Canvas canvas) {

	    			
		  
		  if(tipo.equals(VERTICAL)) {
			  // at least 1px per bar, otherwise the loop never advances
			  int ample = Math.max(1, width/numeroLinies);
			  int residu = width%numeroLinies;
			  int xinicial = 0;
			  int linia = 0;
			  // Bars are added until they pass the width, so the remainder is covered by an extra
			  // bar. For example, width 110 with 18 lines gives ample 6 and 19 bars, and the last
			  // one runs from 108 to 114.
			  for(xinicial=0;xinicial<width;){
				  Paint paint = new Paint();
				 
				    paint.setColor(colorAleatori());
				
				    canvas.drawRect(xinicial, 0, xinicial+ample,height, paint);     
				    xinicial+=ample;
				    Log.v("LINIA",  " Linia:"+linia+" inici:"+xinicial);
				    linia++;
			  }
			  
			  
		  } else if(tipo.equals(HORIZONTAL)) {
			  // Same scheme as the vertical mode, but dividing the height into rows that span the
			  // full width.
			  int ample = Math.max(1, height/numeroLinies);
			  int yinicial = 0;
			  int linia = 0;
			  for(yinicial=0;yinicial<height;){
				  Paint paint = new Paint();			 
				  paint.setColor(colorAleatori());	
				  canvas.drawRect(0, yinicial,width,yinicial+ample, paint);     
				  yinicial+=ample;
				  Log.v("LINIA",  " Linia:"+linia+" inici:"+yinicial);
			      linia++;
			  }
			  
			  
		  } else if(tipo.equals(TAPESTRY)) {
			  // Tapestry stripes and squares both use this width-based size, so its cells stay
			  // square whatever the height.
			  int ample = Math.max(1, width/numeroLinies);
			  int residu = width%numeroLinies;
			  int xinicial = 0;
			  int linia = 0;
			  for(xinicial=0;xinicial<width;){
				  Paint paint = new Paint();
				  
				   
				    paint.setColor(colorAleatori());
				
				    canvas.drawRect(xinicial, 0, xinicial+ample,height, paint);     
				    xinicial+=ample;
				    Log.v("LINIA",  " Linia:"+linia+" inici:"+xinicial);
				    linia++;
			  }
			  int yinicial = 0;
			  linia = 0;
			  // Each row is ample tall and gets a single random colour for all of its squares.
			  for(yinicial=0;yinicial<height;){
				  Paint paint = new Paint();
				  xinicial=0;  
				    paint.setColor(colorAleatori());
				    int i=0;
				    while( xinicial<width){
				    canvas.drawRect(xinicial, yinicial, xinicial+ample,yinicial+ample, paint);     
				    // Stepping by two widths leaves every other column's stripe showing between
				    // squares, which gives the checkered look.
				    xinicial+=ample*2;
				    i++;
				    }
				    Log.v("LINIA",  " Linia:"+linia+" inici:"+yinicial);
				    yinicial+=ample;
				    linia ++;
	  			 }
			  
	  }
		  
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	private int colorAleatori(){
		// Alpha is fixed at 255, so every colour is opaque.
		Random rnd = new Random();
		int color =  Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
		Log.v("BARRES",  " color "+color);
		return color;
	}
}
