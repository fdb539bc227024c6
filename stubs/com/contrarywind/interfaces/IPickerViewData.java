/* STAND-IN for Android-PickerView (com.contrarywind:wheelview), not served by a registry: the text an item shows in a wheel. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
