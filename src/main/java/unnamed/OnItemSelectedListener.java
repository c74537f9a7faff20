package unnamed;

import android.view.View;

/**
 * Callback that receives the selected item's view and its position.
 */
public interface OnItemSelectedListener {
	void onItemSelected(View itemView, int position);
}
