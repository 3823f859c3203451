package es.melteren.android.contingut;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Utilitat per accedir a la BBDD de contingut multimèdia del sistema
 * 
 */
public final class MediaAccess {

	private static int albumColumn;
	private static int artistColumn;
	private static int composerColumn;
	private static int durationColumn;
	private static int titleColumn;
	private static int yearColumn;

	/**
	 * Returns a cursor over music rows only (IS_MUSIC non-zero) on external storage; the caller
	 * owns it and closes it. ContentResolver.query may return null.
	 */
	public static Cursor llistaDeCancons(Context context) {
		String[] mProjectionPublic = new String[] {
				MediaStore.Audio.Media._ID,
				MediaStore.Audio.Media.DATA,
				MediaStore.Audio.Media.TITLE,
				MediaStore.Audio.Media.ARTIST,
				MediaStore.Audio.Media.ALBUM,
				MediaStore.Audio.Media.COMPOSER,
				MediaStore.Audio.Media.DURATION,
				MediaStore.Audio.Media.ALBUM_KEY,
				MediaStore.Audio.Media.ALBUM_ID
		};
		String mSelection = MediaStore.Audio.Media.IS_MUSIC+" != 0";
		// Queries the existing music files on the device.
		ContentResolver cr = context.getContentResolver();

		Log.v("MUSICQUIZ", " Buscant cancons!" );
		return cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, // the user's media store audio
																// items
				mProjectionPublic, mSelection, null, null);
	}

	public List<ContentEntity> listOfContent(Context context){
		Cursor c = llistaAlbums(context);
		List<ContentEntity> mSet = new ArrayList<ContentEntity>();

		// On an empty cursor moveToFirst leaves it after the last row, so the loop adds nothing
		// and the list is empty.
		c.moveToFirst();
		while (!c.isAfterLast()) {

			// Media._ID and Albums._ID are both the "_id" column, so this reads the album id.
			String id = c.getString(c.getColumnIndex(MediaStore.Audio.Media._ID));
			String path = c.getString(c.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART));
			ContentEntity album = new AlbumContent( id, path );
			mSet.add(album);

			c.moveToNext();
		}
		c.close();

		return mSet;
	}

	public static Cursor llistaAlbums(Context context) {
		String[] mProjectionPublic = new String[] {
				MediaStore.Audio.Albums._ID,
				MediaStore.Audio.Albums.ALBUM_ART
		};
		// Queries the albums on the device.
		ContentResolver cr = context.getContentResolver();
		Cursor cAlbum = cr.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, // the user's media store albums
				mProjectionPublic, null, null, null);

		Log.v("MEMORY", " albums=" + cAlbum.getCount());
		return cAlbum;
	}

	public void contarCamps(Context context) {
	}

	/**
	 * c must be positioned on a song row that has ALBUM_ID, such as one from llistaDeCancons.
	 * Returns that album's art path, or null.
	 */
	public static String getImageFromAlbum(Context context, Cursor c){
		String uri = null;
		String[] mProjectionPublic = new String[] {
				MediaStore.Audio.Albums._ID,
				MediaStore.Audio.Albums.ALBUM_ART
		};

		String albumID = c.getString(c.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
		String mSelection = MediaStore.Audio.Albums._ID+"="+albumID;
		String[] mSelectionArgs = null;

		// Queries the album of the given song.
		ContentResolver cr = context.getContentResolver();
		Cursor cAlbum = cr.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, // the user's media store albums
				mProjectionPublic, mSelection, mSelectionArgs, null);

		cAlbum.moveToFirst();
		try{
			// Index 1 is ALBUM_ART by projection order. With no matching album the cursor is after
			// the last row, getString throws and null is returned.
			uri = cAlbum.getString(1);
		}catch (Exception e) {
			uri = null;
		}
		cAlbum.close();
		return uri;
	}


	/**
	 * Only readability is returned: true for MEDIA_MOUNTED and MEDIA_MOUNTED_READ_ONLY, false for
	 * any other state.
	 */
	public static boolean checkExternalStorage() {
		boolean mExternalStorageAvailable;
		boolean mExternalStorageWriteable;
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			mExternalStorageAvailable = mExternalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// We can only read the media
			mExternalStorageAvailable = true;
			mExternalStorageWriteable = false;
		} else {
			// Something else is wrong. It may be one of many other
			// states, but all we
			// need
			// to know is we can neither read nor write
			mExternalStorageAvailable = mExternalStorageWriteable = false;
		}
		return mExternalStorageAvailable;
	}


	/**
	 * Agafa els índexs del cursor i els desa en globals
	 * @param c 
	 */
	public static void establirIndexDeColumnesDelCursor(Cursor c) {
		// getColumnIndex gives -1 for a column the cursor lacks; the llistaDeCancons projection
		// has no YEAR, so yearColumn is -1 for its cursors.
		titleColumn = c.getColumnIndex(MediaStore.Audio.Media.TITLE);
		artistColumn = c.getColumnIndex(MediaStore.Audio.Media.ARTIST);
		albumColumn = c.getColumnIndex(MediaStore.Audio.Media.ALBUM);
		yearColumn = c.getColumnIndex(MediaStore.Audio.Media.YEAR);
		composerColumn = c.getColumnIndex(MediaStore.Audio.Media.COMPOSER);
		durationColumn = c.getColumnIndex(MediaStore.Audio.Media.DURATION);
	}

	/**
	 * AlbumContent is an inner class, so each instance needs an enclosing MediaAccess, which
	 * listOfContent supplies.
	 */
	public class AlbumContent implements ContentEntity{
		private String idAlbum;
		private String artPath;

		public AlbumContent(String id, String path) {
			this.idAlbum = id;
			this.artPath = path;
		}
		@Override
		public String getIdEntity() {
			return idAlbum;
		}
		@Override
		public String getSource() {
			return artPath;
		}
		
	}
}
