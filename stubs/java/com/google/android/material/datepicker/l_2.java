// Stands in for com.google.android.material.datepicker.MaterialDatePicker (material 1.4.0) under its
// renamed name, whose cancel-button lambda R8 merged into the app's ClickHandler (kind 24). The
// real class is final, so this is the dialog fragment it is: x0() dismisses it.
package com.google.android.material.datepicker;

public class l_2 extends androidx.fragment.app.n_2 {
}
