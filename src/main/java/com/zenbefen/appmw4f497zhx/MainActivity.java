/*
 * Entry activity that shows SeekhelpFragment as its whole content.
 */
package com.zenbefen.appmw4f497zhx;

import android.app.Activity;
import android.os.Bundle;

import com.alsavo.app.mc4.SeekhelpFragment;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On a restore the fragment manager re-adds the saved fragment itself, so adding another
		// here would stack a duplicate.
		if (savedInstanceState == null)
			getFragmentManager().beginTransaction()
					.add(android.R.id.content, new SeekhelpFragment()).commit();
	}
}
