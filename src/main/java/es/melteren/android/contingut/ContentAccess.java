package es.melteren.android.contingut;

import android.content.Context;

import java.util.List;

/**
 * Subclasses decide where the images come from; callers pass how many items the game needs and a
 * decode sample size.
 */
public abstract class ContentAccess {
	
	/**
	 * Retorna una llista d'imatges amb el contingut que necessita un joc
	 * concret. Si el joc només disposa de 7 colors, contentNum sempre
	 * més 7.
	 * 
	 * @param context el context de l'activity que el crida
	 * @param contentNum el nombre de continguts
	 * @return una llista amb contentNum de continguts que necessita un joc
	 */
	public abstract List<ContentImage> listOfImages(Context context, int contentNum, int sampleSize);
}
