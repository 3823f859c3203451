/*
 * Shows every stored high score in a list, highest first, with an ad banner and an OK button that
 * closes the screen. onCreate inflates the layout, finds the controls and wires the button. Each
 * onResume opens the table and binds a fresh SimpleCursorAdapter over returnAllScores. onPause
 * closes that cursor and the helper again. This pairing means the list never holds a cursor across
 * a pause.
 */
package es.callevik.android.memory.bd;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import es.callevik.android.memory.R;

/**
 * Ventana para visualizar los records
 */
public class HighScoresAct extends Activity {
	
	private Button mBtOk;

	private ListView mlistScores;

	boolean customTitleSupported;
	
	private Animation anim;
	
	AdView adview;

	AdRequest adRequest;

	/**
	 * Replaced on every onResume and closed on every onPause.
	 */
	HighScoreSql sql;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.highscores);

		assignarControls();

		listeners();


	}




	@Override
	protected void onResume() {

	
		// The table has to be opened before cargarScores queries it, since the query needs the
		// database handle.
		obrirDB();
		
		cargarScores();
		
		super.onResume();
	}

	private void cargarScores(){
		

		Cursor c = sql.returnAllScores();
		
		// onPause stops managing this cursor and closes it with the database, and the next
		// onResume queries a new one.
		startManagingCursor(c);
	
		
		// from and to arrays are matched by position: name goes to hsName, score to hsScore and
		// level to hsLevel.
		String[] columns = { HighScoreDB.F_NAME, HighScoreDB.F_SCORE, HighScoreDB.F_LEVEL };

		SimpleCursorAdapter mAdapter = new SimpleCursorAdapter(this,
				R.layout.highscorerow,
				c, 
				columns,
				new int[] { R.id.hsName,R.id.hsScore, R.id.hsLevel });

		mlistScores.setAdapter(mAdapter);
	}

	
	protected void onPause() {
		// Releases the list's cursor and the shared helper opened in onResume.
		if(sql!=null){
			// The cast works because cargarScores always installs a SimpleCursorAdapter before any
			// pause can happen.
			Cursor c = ((SimpleCursorAdapter) mlistScores.getAdapter()).getCursor();
			stopManagingCursor(c);
			c.close();
			sql.close();
		}
		super.onPause();
	}

	/**
	 * Obre la base de dades
	 */
	private void obrirDB() {
		// A new wrapper is built on each resume, but it uses the same singleton helper that the
		// previous onPause closed.
		sql = new HighScoreSql(this);
		sql.open();
	}

	
	private void assignarControls() {

	



		mBtOk = (Button) findViewById(R.id.highScoresBtOk);
		
		adview = (AdView) findViewById(R.id.adView);
		
		// The request marks the emulator and one listed device as test devices before the banner
		// loads it.
		adRequest = new AdRequest();

		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);      // emulator
        adRequest.addTestDevice("3237DD50AD3A95F49996378D2733EBB4");

		adview.loadAd(adRequest);
		
		
	
		
		mlistScores = (ListView) findViewById(R.id.listScores);

		
	}

	
	private void listeners() {

		mBtOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});	
	}



	/**
	 * Cursor adapter that fills only the name and score views, reading both from the cursor.
	 * newView reads its values from the adapter's own cursor, while bindView reads them from the
	 * cursor it is handed.
	 */
	private class HsCursorAdapter extends SimpleCursorAdapter {

		private Context context;
		private int layout;

		public HsCursorAdapter (Context context, int layout, Cursor c, String[] from, int[] to) {
			super(context, layout, c, from, to);
			this.context=context;
			this.layout=layout;
		}

	
		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			
		
			// getCursor() is the adapter's cursor, already moved to the row being created.
			Cursor c = getCursor();
			
			final LayoutInflater inflater = LayoutInflater.from(context);
			View v = inflater.inflate(layout, parent, false);

			int nameCol = c.getColumnIndex(HighScoreDB.F_NAME); 
			int scoreCol = c.getColumnIndex(HighScoreDB.F_SCORE); 

			
			String name = c.getString(nameCol);
			int score = c.getInt(scoreCol);
		
			
			TextView mtvName = (TextView) v.findViewById(R.id.hsName); 
			if (mtvName != null) {
				mtvName.setText(name);

			}

			TextView mtvScore = (TextView) v.findViewById(R.id.hsScore); 
			if (mtvScore != null) {
				mtvScore.setText(""+score);

			}
	

			return(v);
		}

	
		/**
		 * Recycled rows are refilled here, so the text must be set again for every bind, not only
		 * on creation.
		 */
		@Override
		public void bindView(View v, Context context, Cursor c) {
			
				int nameCol = c.getColumnIndex(HighScoreDB.F_NAME); 
				int scoreCol = c.getColumnIndex(HighScoreDB.F_SCORE); 
			
				String name = c.getString(nameCol);
				int score = c.getInt(scoreCol);
				
				
				TextView mtvName = (TextView) v.findViewById(R.id.hsName); 
				if (mtvName != null) {
					mtvName.setText(name);

				}

				TextView mtvScore = (TextView) v.findViewById(R.id.hsScore); 
				if (mtvScore != null) {
					mtvScore.setText(""+score);

				}
	
				
				
			
			
		}
	}




	
}
