package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallenia.tools.activity.CurrencyLibActivity;

/**
 * Click listener that captures the activity and six views when it is created and hands them to
 * CurrencyLibActivity.onConvertClick.
 */
public final class CurrencyConvertClickListener implements View.OnClickListener {
    public final CurrencyLibActivity activity;
    public final EditText editText;
    public final TextView textView;
    public final ImageView imageView;
    public final TextView textView2;
    public final TextView textView3;
    public final EditText editText2;

    public CurrencyConvertClickListener(CurrencyLibActivity currencyLibActivity, EditText editText, TextView textView, ImageView imageView, TextView textView2, TextView textView3, EditText editText2) {
        this.activity = currencyLibActivity;
        this.editText = editText;
        this.textView = textView;
        this.imageView = imageView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.editText2 = editText2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Arguments must stay in the order of onConvertClick's parameters, with the clicked view
        // last. The listener keeps the activity reachable for as long as it is attached.
        CurrencyLibActivity.onConvertClick(this.activity, this.editText, this.textView, this.imageView, this.textView2, this.textView3, this.editText2, view);
    }
}
