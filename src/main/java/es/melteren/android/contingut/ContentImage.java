package es.melteren.android.contingut;

import android.graphics.Bitmap;

/**
 * Una imatge de contingut: el nom amb què es troba i el seu bitmap.
 */
public class ContentImage {

	private String name;

	private Bitmap bitmap;

	public ContentImage(String name, Bitmap bitmap) {
		this.name = name;
		this.bitmap = bitmap;
	}

	public String getName() {
		return name;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
