package es.melteren.android.contingut;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Accedir al contingut dibuixable des dels assets
 * 
 *
 */
public class DrawablesContentAccess extends ContentAccess {

	@Override
	public List<ContentImage> listOfImages(Context context, int contentNum, int sampleSize) {

		String path = "content";

		List<ContentImage> llista = new ArrayList<ContentImage>();

		AssetManager as = context.getAssets();
		String[] all = null;
		try {
			all = as.list(path);
			Log.v("MEMORY", " ASsets:" + all.length );
		} catch (IOException e) {
			e.printStackTrace();
		}
		// One ContentImage is added per file listed under the content assets folder, in listing
		// order. A file that cannot be opened is logged and skipped.
		for(String name:all){
			InputStream stream;
			try {
				stream = as.open(path + "/" + name);
				Bitmap bit;
				try{
					bit = BitmapFactory.decodeStream(stream);
				}catch (OutOfMemoryError e) {
					// Retry at half resolution
					BitmapFactory.Options options = new BitmapFactory.Options();
					// The first stream may already be partly read, so the retry opens the file
					// again. An inSampleSize of 2 halves each side, e.g. 800x600 decodes as
					// 400x300.
					options.inSampleSize = 2;
					bit = BitmapFactory.decodeStream(as.open(path + "/" + name), null, options);
				}
				ContentImage ci = new ContentImage(name, bit);
				llista.add(ci);
			} catch (IOException e) {
				Log.e("MEMORY", "Fitxer no trobat " + path + "/" + name);
			}

		}
		return llista;
	}

}
