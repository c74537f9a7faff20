// Stands in for Android-PickerView's com.bigkoo.pickerview.listener.CustomListener (no registry
// serves the library): called once with the picker's own layout, to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
