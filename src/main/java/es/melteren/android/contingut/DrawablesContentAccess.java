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
		// order, until there are contentNum. A file that cannot be opened is logged and skipped.
		for(String name:all){
			if (llista.size() >= contentNum) {
				break;
			}
			InputStream stream;
			try {
				stream = as.open(path + "/" + name);
				Bitmap bit;
				try{
					BitmapFactory.Options sample = new BitmapFactory.Options();
					sample.inSampleSize = sampleSize;
					bit = BitmapFactory.decodeStream(stream, null, sample);
				}catch (OutOfMemoryError e) {
					// Retry at half resolution
					BitmapFactory.Options options = new BitmapFactory.Options();
					// The first stream may already be partly read, so the retry opens the file
					// again. Twice the sample size halves each side once more, e.g. 800x600
					// decodes as 400x300 at a sample size of 1.
					options.inSampleSize = sampleSize * 2;
					stream.close();
					stream = as.open(path + "/" + name);
					bit = BitmapFactory.decodeStream(stream, null, options);
				}
				stream.close();
				ContentImage ci = new ContentImage(name, bit);
				llista.add(ci);
			} catch (IOException e) {
				Log.e("MEMORY", "Fitxer no trobat " + path + "/" + name);
			}

		}
		return llista;
	}

}
